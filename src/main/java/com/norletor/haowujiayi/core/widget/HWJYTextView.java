/*
 * Draws its own text in onDraw and never calls super.onDraw. Each line that the layout
 * soft-wrapped is stretched to the full view width by adding equal gaps between its characters.
 * onDraw takes the line breaks from the Layout that TextView has already computed and updates
 * viewWidth and baselineY. It then hands each wrapped line to drawJustifiedLine, which draws the
 * line one character at a time at the shared baselineY. Lines that end in a newline, and the last
 * layout line, are drawn unchanged from x = 0.
 */
package com.norletor.haowujiayi.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

public class HWJYTextView extends AppCompatTextView {
    /**
     * Set to the measured width at the start of each onDraw; drawJustifiedLine divides the spare
     * width by the gap count against it.
     */
    private int viewWidth;
    //当前绘制行的基线Y坐标
    private int baselineY;

    public HWJYTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 绘制一行
     *
     * @param canvas    画布
     * @param lineStart 开始绘制的索引
     * @param line      要绘制的内容
     * @param lineWidth 行宽
     */
    private void drawJustifiedLine(Canvas canvas, int lineStart, String line, float lineWidth) {

        float startX = 0;

        //带缩进的单独处理
        if (hasIndent(lineStart, line)) {
            //为缩进部分填充空数据
            String pad = "  ";
            // For a line longer than 3 characters that starts with two ASCII spaces, the spaces
            // are drawn and then cut off, so the justification loop starts after them.
            canvas.drawText(pad, startX, baselineY, getPaint());
            startX += StaticLayout.getDesiredWidth(pad, getPaint());
            line = line.substring(2);
        }

        //注意：这里要减去最后一个字,android是单行布局，最后一个字后面不占用空间，所以要减去
        int numGap = line.length() - 1;

        //字符之间的间距
        float gapWidth = (viewWidth - lineWidth) / numGap;

        //判断是否有两个字符的缩进  
        int start = 0;
        // Two leading ideographic spaces are drawn together at their natural width, with no gap
        // added after them.
        if (line.length() > 2 && line.charAt(0) == '　' && line.charAt(1) == '　') {
            String indent = line.substring(0, 2);
            float charWidth = StaticLayout.getDesiredWidth(indent, getPaint());
            canvas.drawText(indent, startX, baselineY, getPaint());
            startX += charWidth;
            start = 2;
        }
        // Each character advances startX by its own width plus gapWidth. gapWidth spreads the
        // spare width (viewWidth minus lineWidth) over length minus 1 gaps. Example: 100 px spare
        // across 5 characters gives 4 gaps of 25 px, so the last character ends at the right edge.
        for (int i = start; i < line.length(); i++) {
            String c = String.valueOf(line.charAt(i));
            float cw = StaticLayout.getDesiredWidth(c, getPaint());
            canvas.drawText(c, startX, baselineY, getPaint());
            startX += cw + gapWidth;
        }
    }

    private boolean hasIndent(int lineStart, String line) {
        return line.length() > 3 && line.charAt(0) == ' ' && line.charAt(1) == ' ';
    }

    /**
     * A non-empty line that does not end in a newline was broken by the layout rather than by the
     * text, so it is justified.
     */
    private boolean isSoftWrapped(String lineText) {
        return lineText != null && lineText.length() != 0 && lineText.charAt(lineText.length() - 1) != '\n';
    }

    @Override
    protected void onDraw(Canvas canvas) {

        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        viewWidth = getMeasuredWidth();
        String text = getText().toString();
        // The first baseline sits one text size below the top, with no top padding added.
        baselineY = 0;
        //计算初始偏移量
        baselineY += getTextSize();

        Layout layout = getLayout();
        if (layout == null) {
            return;
        }

        Paint.FontMetrics fm = paint.getFontMetrics();
        // Line advance is the ascent-to-descent height rounded up, then scaled by the layout's
        // spacing multiplier and add. Example: 40.3 rounds up to 41, and 41 × 1.2 + 4 = 53.2,
        // which truncates to 53.
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        textHeight = (int) (textHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());
        /*
         * 遍历每一行 进行绘制
         */
        for (int i = 0; i < layout.getLineCount(); i++) {

            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);

            float lineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
            String line = text.substring(lineStart, lineEnd);
            // The final layout line is drawn plainly even when it has no trailing newline.
            if (isSoftWrapped(line) && i < layout.getLineCount() - 1) {
                drawJustifiedLine(canvas, lineStart, line, lineWidth);
            } else {
                //最后一行以及每段最后一行结束时不做处理直接显示  
                canvas.drawText(line, 0, baselineY, paint);
            }
            baselineY += textHeight;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
