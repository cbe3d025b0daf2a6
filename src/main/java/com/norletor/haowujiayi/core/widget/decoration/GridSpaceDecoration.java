/*
 * Draws grid lines around the cells of a RecyclerView laid out by a GridLayoutManager, with or
 * without an outer border. getItemOffsets gives each cell padding: offset, about half of
 * strokeWidth, on inner sides and the full strokeWidth on outer sides when includeEdge is set.
 * onDraw then strokes lines through the middle of those gaps. Row and column come from the adapter
 * position and spanCount, so every item is treated as taking one span. The shared offset and paint
 * are set up once, in initPaint, by the constructor.
 */
package com.norletor.haowujiayi.core.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norletor.haowujiayi.core.util.MathUtil;

public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    private final String colorHex = "#CCCCCC";
    private int strokeWidth;
    /**
     * Selects between the bordered pair getOffsetsWithEdge and drawWithEdge and the inner-only
     * pair getOffsetsWithoutEdge and drawWithoutEdge.
     */
    private boolean includeEdge;
    /**
     * Half-gap given to each side of an inner boundary; the two neighbouring cells together leave
     * about strokeWidth between them.
     */
    private int offset;
    private Paint paint;
    @ColorInt
    private int color = Color.parseColor(colorHex);

    /**
     * Uses no outer border; only lines between cells are drawn.
     */
    public GridSpaceDecoration(int strokeWidth, @ColorInt int color) {
        this(strokeWidth, color, false);
    }

    /**
     * @param strokeWidth 网格线宽度
     * @param color       网格线颜色
     * @param includeEdge 是否包括边界
     */
    public GridSpaceDecoration(int strokeWidth, @ColorInt int color, boolean includeEdge) {
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.includeEdge = includeEdge;
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        // Half of strokeWidth as returned by MathUtil.divide, truncated to int by the cast.
        offset = (int) MathUtil.divide(strokeWidth, 2.0, 0);
    }

    /**
     * 没有边界情况下获取四周的padding
     */
    private void getOffsetsWithoutEdge(int offset, Rect outRect, View itemView, RecyclerView parent,
                                       int spanCount, int total) {
        // Outer sides get no padding and inner sides get offset. With spanCount 3 and 7 items,
        // position 4 sits in the middle row and column and gets offset on all four sides, while
        // position 6 is in the last row and first column and gets (0, offset, offset, 0). A lone
        // row takes the first-row branch, so it keeps a bottom offset.
        if (isFirstRow(parent.getChildAdapterPosition(itemView), spanCount)) {
            if (isFirstColumn(parent.getChildAdapterPosition(itemView), spanCount)) {
                outRect.set(0, 0, offset, offset);
            } else if (isLastColumn(parent.getChildAdapterPosition(itemView), spanCount)) {
                outRect.set(offset, 0, 0, offset);
            } else {
                outRect.set(offset, 0, offset, offset);
            }
        } else if (isLastRow(parent.getChildAdapterPosition(itemView), total, spanCount)) {
            if (isFirstColumn(parent.getChildAdapterPosition(itemView), spanCount)) {
                outRect.set(0, offset, offset, 0);
            } else if (isLastColumn(parent.getChildAdapterPosition(itemView), spanCount)) {
                outRect.set(offset, offset, 0, 0);
            } else {
                outRect.set(offset, offset, offset, 0);
            }
        } else {
            if (isFirstColumn(parent.getChildAdapterPosition(itemView), spanCount)) {
                outRect.set(0, offset, offset, offset);
            } else if (isLastColumn(parent.getChildAdapterPosition(itemView), spanCount)) {
                outRect.set(offset, offset, 0, offset);
            } else {
                outRect.set(offset, offset, offset, offset);
            }
        }
    }

    private void getOffsetsWithEdge(Rect outRect, View itemView, RecyclerView parent,
                                    int spanCount, int total) {
        int left, top, bottom, right;
        // Outer sides get the full strokeWidth, so the border line has room; inner sides get
        // offset. With strokeWidth 4 and offset 2, the top-left cell gets left 4, top 4, right 2
        // and bottom 2.
        if (isFirstRow(parent.getChildAdapterPosition(itemView), spanCount)) {
            if (isFirstColumn(parent.getChildAdapterPosition(itemView), spanCount)) {
                left = strokeWidth;
                top = strokeWidth;
                bottom = offset;
                right = offset;
            } else if (isLastColumn(parent.getChildAdapterPosition(itemView), spanCount)) {
                left = offset;
                top = strokeWidth;
                bottom = offset;
                right = strokeWidth;
            } else {
                left = offset;
                top = strokeWidth;
                bottom = offset;
                right = offset;
            }
        } else if (isLastRow(parent.getChildAdapterPosition(itemView), total, spanCount)) {
            if (isFirstColumn(parent.getChildAdapterPosition(itemView), spanCount)) {
                left = strokeWidth;
                top = offset;
                bottom = strokeWidth;
                right = offset;
            } else if (isLastColumn(parent.getChildAdapterPosition(itemView), spanCount)) {
                left = offset;
                top = offset;
                bottom = strokeWidth;
                right = strokeWidth;
            } else {
                left = offset;
                top = offset;
                bottom = strokeWidth;
                right = offset;
            }
        } else {
            if (isFirstColumn(parent.getChildAdapterPosition(itemView), spanCount)) {
                left = strokeWidth;
                top = offset;
                bottom = offset;
                right = offset;
            } else if (isLastColumn(parent.getChildAdapterPosition(itemView), spanCount)) {
                left = offset;
                top = offset;
                bottom = offset;
                right = strokeWidth;
            } else {
                left = offset;
                top = offset;
                bottom = offset;
                right = offset;
            }
        }
        outRect.set(left, top, right, bottom);
    }


    /**
     * 判断是否是第一列
     */
    private boolean isFirstColumn(int pos, int spanCount) {
        // Column is pos % spanCount, so with spanCount 3 the first column holds 0, 3, 6. A
        // spanCount of 1 makes every position both first and last column, and the first-column
        // branches win.
        return pos % spanCount == 0;
    }

    /**
     * 判断是否是最后一列
     */
    private boolean isLastColumn(int pos, int spanCount) {
        // With spanCount 3, the last column holds 2, 5, 8.
        return (pos + 1) % spanCount == 0;
    }

    private boolean isFirstRow(int pos, int spanCount) {
        return pos / spanCount == 0;
    }

    private boolean isLastRow(int pos, int itemCount, int spanCount) {
        // Compares the item's row with the row of the last index. With spanCount 3 and 7 items, (7
        // - 1) / 3 is 2, so only position 6 is in the last row, and position 5 (row 1) is not.
        return pos / spanCount == (itemCount - 1) / spanCount;
    }

    private void drawWithoutEdge(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        // Requires a GridLayoutManager; any other layout manager makes this cast throw
        // ClassCastException.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int total = parent.getAdapter().getItemCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // child index differs from adapter position once the list is scrolled
            int position = parent.getChildAdapterPosition(child);
            if (!isLastColumn(position, spanCount)) {
                // The vertical line sits in the middle of the right gap and extends strokeWidth
                // above and below the child, so it meets the horizontal lines at the crossings.
                c.drawLine(child.getRight() + offset,
                        child.getTop() - strokeWidth,
                        child.getRight() + offset,
                        child.getBottom() + strokeWidth, paint);
            }
            if (!isLastRow(position, total, spanCount)) {
                // The horizontal line sits in the middle of the gap under the child and extends
                // strokeWidth past both sides.
                c.drawLine(child.getLeft() - strokeWidth,
                        child.getBottom() + offset,
                        child.getRight() + strokeWidth,
                        child.getBottom() + offset, paint);
            }
        }
    }

    private void drawWithEdge(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int total = parent.getAdapter().getItemCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Every child draws its top line and its right line. First-column children also draw
            // the left border, and last-row children the bottom border, so each outer side and
            // each shared gap gets a line.
            if (isFirstRow(parent.getChildAdapterPosition(child), spanCount)) {
                if (isFirstColumn(parent.getChildAdapterPosition(child), spanCount)) {
                    // drawLine centers the stroke on its coordinate, so with strokeWidth 4 and
                    // offset 2 this line covers about left - 4 to left, the border space reserved
                    // by getOffsetsWithEdge.
                    c.drawLine(child.getLeft() - offset,
                            child.getTop() - strokeWidth,
                            child.getLeft() - offset,
                            child.getBottom() + strokeWidth,
                            paint);
                }
                c.drawLine(child.getLeft() - strokeWidth,
                        child.getTop() - offset,
                        child.getRight() + strokeWidth,
                        child.getTop() - offset, paint);
                // A single row is also the last row, so it draws the bottom border too.
                if (isLastRow(parent.getChildAdapterPosition(child), total, spanCount)) {
                    c.drawLine(child.getLeft() - strokeWidth,
                            child.getBottom() + offset,
                            child.getRight() + strokeWidth,
                            child.getBottom() + offset, paint);
                }
            } else if (isLastRow(parent.getChildAdapterPosition(child), total, spanCount)) {
                if (isFirstColumn(parent.getChildAdapterPosition(child), spanCount)) {
                    c.drawLine(child.getLeft() - offset,
                            child.getTop() - strokeWidth,
                            child.getLeft() - offset,
                            child.getBottom() + strokeWidth,
                            paint);
                }
                c.drawLine(child.getLeft() - strokeWidth,
                        child.getTop() - offset,
                        child.getRight() + strokeWidth,
                        child.getTop() - offset, paint);
                c.drawLine(child.getLeft() - strokeWidth,
                        child.getBottom() + offset,
                        child.getRight() + strokeWidth,
                        child.getBottom() + offset, paint);
            } else {
                if (isFirstColumn(parent.getChildAdapterPosition(child), spanCount)) {
                    c.drawLine(child.getLeft() - offset,
                            child.getTop() - strokeWidth,
                            child.getLeft() - offset,
                            child.getBottom() + strokeWidth,
                            paint);
                }
                // For an inner row, this top line lands in the middle of the gap formed by the
                // upper row's bottom offset and this row's top offset.
                c.drawLine(child.getLeft() - strokeWidth,
                        child.getTop() - offset,
                        child.getRight() + strokeWidth,
                        child.getTop() - offset, paint);
            }
            // Drawn for every child. For last-column children it fills the strokeWidth border on
            // the right; for others it splits the gap with the next column.
            c.drawLine(child.getRight() + offset,
                    child.getTop() - strokeWidth,
                    child.getRight() + offset,
                    child.getBottom() + strokeWidth, paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
        // Same GridLayoutManager requirement as the draw methods; total is passed on so the
        // last-row check can run.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int total = parent.getAdapter().getItemCount();
        if (includeEdge) {
            getOffsetsWithEdge(outRect, itemView, parent, spanCount, total);
        } else {
            getOffsetsWithoutEdge(offset, outRect, itemView, parent, spanCount, total);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw runs before the item views are drawn, so the lines show only in the padding that
        // getItemOffsets creates.
        paint.setColor(color);
        if (includeEdge) {
            drawWithEdge(c, parent);
        } else {
            drawWithoutEdge(c, parent);
        }
    }
}
