/*
 * Draws the items as stacked text rows centred on the selected index, shifted by a pixel drag
 * offset, and turns touches into changes of that offset. Touch handling moves offset, nearestIndex
 * turns it back into an index, and release folds it into selected and resets it to 0. setData and
 * setSelect change this state silently; only touches reach the listener.
 */
package com.norletor.haowujiayi.core.widget.dialog.dateselect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of texts. The selected item sits in the middle between two lines; dragging
 * moves the list and releasing it snaps to the nearest item and reports it through
 * onItemSelected. onItemChanged reports each item that reaches the middle while dragging.
 */
public class WheelView extends View {

    public interface OnWheelSelectListener {
        void onItemSelected(int position, String value);

        void onItemChanged(int position, String value);
    }

    /**
     * Sets the preferred height: five 40dp rows make 200dp.
     */
    private static final int VISIBLE_ITEMS = 5;

    private List<String> data = new ArrayList<>();
    private int selected;
    /**
     * Pixels dragged away from the selected row. A positive value moves rows down, so earlier
     * items near the middle. It is 0 whenever no drag is under way.
     */
    private float offset;
    private float lastY;
    /**
     * Index last sent to onItemChanged in the current drag. -1 means none has been sent yet.
     */
    private int changed = -1;
    private OnWheelSelectListener listener;

    private Paint textPaint;
    private Paint linePaint;
    private float itemHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(density);
    }

    /**
     * Replaces the items; the selection keeps its index, clamped into the new list. No listener
     * call follows.
     */
    public void setData(List<String> data) {
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
        // On an empty list size-1 is -1, so the clamp gives 0. Selected 7 with a new 5-item list
        // becomes 4.
        selected = Math.max(0, Math.min(selected, this.data.size() - 1));
        offset = 0;
        invalidate();
    }

    /**
     * Selects the item whose text is the given value (not its index), e.g. setSelect(2020) on a
     * year wheel. An absent value leaves the selection as it is. No listener call follows.
     */
    public void setSelect(int value) {
        // Text must match exactly: setSelect(5) looks for "5", so it does not find a row reading
        // "05".
        int index = data.indexOf(String.valueOf(value));
        if (index >= 0) {
            selected = index;
            offset = 0;
            invalidate();
        }
    }

    public void setOnSelectListener(OnWheelSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the five-row height unless the parent's spec is exact or smaller.
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // ascent is negative, so subtracting this average moves the baseline down and centres each
        // text on its row's y.
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < data.size(); i++) {
            float y = centerY + (i - selected) * itemHeight + offset;
            if (y < -itemHeight || y > getHeight() + itemHeight)
                continue;
            // Items fade with their distance from the middle.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * 3));
            // Only the selected row at rest is dark; while dragging every row is grey. setAlpha
            // must come after setColor, because setColor resets alpha.
            textPaint.setColor(i == selected && offset == 0 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            // At the middle alpha is 255. Three or more rows away it is 255 * (1 - 0.7) = 76.5,
            // cut to 76.
            textPaint.setAlpha((int) (255 * (1 - distance * 0.7f)));
            canvas.drawText(data.get(i), centerX, y - textOffset, textPaint);
        }
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty())
            return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking the drag. Returning true is what lets the
                // MOVE and UP events arrive.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // The list stops at its first and last item.
                offset = Math.min(offset, selected * itemHeight);
                // Example: 10 items, selected 3, 80px rows. The offset stays between -480 (item 9
                // in the middle) and 240 (item 0).
                offset = Math.max(offset, -(data.size() - 1 - selected) * itemHeight);
                int middle = nearestIndex();
                // The first move after touch-down reports even the unchanged item, because changed
                // is -1 then.
                if (middle != changed) {
                    changed = middle;
                    if (listener != null)
                        listener.onItemChanged(middle, data.get(middle));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // CANCEL commits like UP. onItemSelected fires even when the index is unchanged,
                // as after a plain tap.
                selected = nearestIndex();
                offset = 0;
                changed = -1;
                invalidate();
                if (listener != null)
                    listener.onItemSelected(selected, data.get(selected));
                return true;
        }
        return super.onTouchEvent(event);
    }

    private int nearestIndex() {
        // Rounds the drag to whole rows. With 80px rows, offset 130 is 1.625 rows, rounding to 2,
        // so selected 3 gives 1. Half a row rounds up: offset 40 picks the item above, and -40
        // stays put.
        int index = selected - Math.round(offset / itemHeight);
        return Math.max(0, Math.min(index, data.size() - 1));
    }
}
