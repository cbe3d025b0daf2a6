/*
 * Adds solid divider bars between RecyclerView items, and optionally along the outer edges, for
 * linear, grid and staggered grid layouts. getItemOffsets reserves dividerSize of space on one
 * axis, chosen by the orientation field. onDraw then paints bars into those gaps. Both rely on the
 * same isTop, isBottom, isLeft and isRight checks, which read the layout manager's type and
 * orientation to place each position. The edges value decides whether the first and last items
 * also get an outer bar and its space.
 */
package com.norletor.haowujiayi.core.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    //分割线尺寸
    private int dividerSize;
    private int color;
    //1左，2右，3左右
    private int edges = 0;
    /**
     * When this equals GridLayoutManager.VERTICAL, items are separated by horizontal bars below
     * each one; otherwise by vertical bars to their right. It is set by the caller and never read
     * from the layout manager.
     */
    private int orientation;
    private Paint paint;
    /**
     * startInset and endInset shorten each bar at its two ends; for example, a horizontal bar
     * spans from left + startInset to right - endInset. They stay 0 unless the five-argument
     * constructor is used.
     */
    private int startInset;
    private int endInset;

    /**
     * Leaves edges at 0, so no outer bars are drawn and no outer space is reserved.
     */
    public DividerItemDecoration(int dividerSize, int color, int orientation) {
        this.dividerSize = dividerSize;
        this.color = color;
        this.orientation = orientation;
        initPaint();
    }

    public DividerItemDecoration(int dividerSize, int color, int orientation, int edges) {
        this.dividerSize = dividerSize;
        this.color = color;
        this.orientation = orientation;
        this.edges = edges;
        initPaint();
    }

    public DividerItemDecoration(int dividerSize, int color, int orientation,
                                 int startInset, int endInset) {
        this.dividerSize = dividerSize;
        this.color = color;
        this.orientation = orientation;
        this.startInset = startInset;
        this.endInset = endInset;
        initPaint();
    }

    private int getSpanCount(RecyclerView parent) {
        // Stays -1 for a plain LinearLayoutManager. The is*Item checks ignore spanCount in that
        // case, so the -1 never reaches a modulo.
        int spanCount = -1;
        // 列数
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    private void drawVerticalDivider(int top, int bottom, View child, RecyclerView.LayoutParams params, Canvas c) {
        // Places the bar just past the child's right margin, filling the gap that getItemOffsets
        // reserves on the right.
        int left = child.getRight() + params.rightMargin;
        int right = left + dividerSize;
        c.drawRect(left, top + startInset, right, bottom - endInset, paint);
    }

    /**
     * 是否是顶部元素
     */
    private boolean isTopItem(RecyclerView parent, int position, int spanCount) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Grid and staggered managers must be tested before LinearLayoutManager, because
        // GridLayoutManager extends it; swapping the order would send grids into the linear
        // branch.
        if (lm instanceof GridLayoutManager ||
                lm instanceof StaggeredGridLayoutManager) {
            int orientation;
            if (lm instanceof GridLayoutManager) {
                orientation = ((GridLayoutManager) lm).getOrientation();
            } else {
                orientation = ((StaggeredGridLayoutManager) lm).getOrientation();
            }
            // A vertical grid's top row is its first spanCount positions. In a horizontal grid,
            // the top row is every multiple of spanCount, e.g. 0, 3, 6 for spanCount 3.
            if (orientation == GridLayoutManager.VERTICAL) {
                if (position < spanCount) {
                    return true;
                }
            } else if (position % spanCount == 0) {
                return true;
            }
        } else if (lm instanceof LinearLayoutManager) {
            // In a horizontal list every item touches the top; in a vertical list only position 0
            // does.
            if (((LinearLayoutManager) lm).getOrientation() != GridLayoutManager.VERTICAL
                    || position == 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * 是否是底部元素
     */
    private boolean isBottomItem(RecyclerView parent, int position, int spanCount, int itemCount) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager ||
                lm instanceof StaggeredGridLayoutManager) {
            int orientation;
            if (lm instanceof GridLayoutManager) {
                orientation = ((GridLayoutManager) lm).getOrientation();
            } else {
                orientation = ((StaggeredGridLayoutManager) lm).getOrientation();
            }

            if (orientation == GridLayoutManager.VERTICAL) {
                // Both conditions select the last row. With spanCount 3 and itemCount 6, it is
                // positions 3 to 5. With itemCount 7, 7 % 3 is 1, so it starts at 3 * (7 / 3) = 6
                // and holds only position 6.
                if (position >= itemCount - spanCount && itemCount % spanCount == 0) {
                    return true;
                } else if (itemCount % spanCount != 0 && position >= spanCount * (itemCount / spanCount)) {
                    return true;
                }
            } else if ((position + 1) % spanCount == 0) {
                return true;
            }
        } else if (lm instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) lm).getOrientation() != GridLayoutManager.VERTICAL
                    || position == itemCount - 1) {
                return true;
            }
        }
        return false;
    }

    private void drawHorizontalDivider(int left, int right, View child, RecyclerView.LayoutParams params, Canvas c) {
        // Places the bar just below the child's bottom margin, in the gap getItemOffsets reserves
        // under the child.
        int top = child.getBottom() + params.bottomMargin;
        int bottom = top + dividerSize;
        c.drawRect(left + startInset, top, right - endInset, bottom, paint);
    }

    /**
     * 是否是左边元素
     */
    private boolean isLeftItem(RecyclerView parent, int position, int spanCount) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();

        if (lm instanceof GridLayoutManager ||
                lm instanceof StaggeredGridLayoutManager) {

            int orientation;
            if (lm instanceof GridLayoutManager) {
                orientation = ((GridLayoutManager) lm).getOrientation();
            } else {
                orientation = ((StaggeredGridLayoutManager) lm).getOrientation();
            }
            // In a vertical grid the first column holds the multiples of spanCount; in a
            // horizontal grid it holds the first spanCount positions.
            if (orientation == GridLayoutManager.VERTICAL) {
                if (position % spanCount == 0) {
                    return true;
                }
            } else if (position < spanCount) {
                return true;
            }
        } else if (lm instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) lm).getOrientation() == GridLayoutManager.VERTICAL) {
                //纵列
                return true;
            } else {
                if (position == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否是右边元素
     */
    private boolean isRightItem(RecyclerView parent, int position, int spanCount, int itemCount) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager ||
                lm instanceof StaggeredGridLayoutManager) {
            int orientation;
            if (lm instanceof GridLayoutManager) {
                orientation = ((GridLayoutManager) lm).getOrientation();
            } else {
                orientation = ((StaggeredGridLayoutManager) lm).getOrientation();
            }
            // Mirrors isBottomItem with the axes swapped: a horizontal grid's last column uses the
            // same last-row arithmetic, so spanCount 3 and itemCount 7 gives only position 6.
            if (orientation == GridLayoutManager.VERTICAL) {
                if ((position + 1) % spanCount == 0) {
                    return true;
                }
            } else if (position >= itemCount - spanCount && itemCount % spanCount == 0) {
                return true;
            } else if (itemCount % spanCount != 0 && position >= spanCount * (itemCount / spanCount)) {
                return true;
            }
        } else if (lm instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) lm).getOrientation() == GridLayoutManager.VERTICAL) {
                //纵列
                return true;
            } else {
                if (position == itemCount - 1) {
                    return true;
                }
            }
        }
        return false;
    }

    private void drawVerticalDividers(Canvas c, RecyclerView parent) {
        // Bars run the full padded height of the RecyclerView, not just the child's height.
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // A child that is both left and right, such as a lone item, takes this branch: it
            // draws the left edge when asked, then its normal right bar below.
            if (isLeftItem(parent, params.getViewLayoutPosition(), getSpanCount(parent))) {
                //最左侧特殊处理
                if (edges == 1 || edges == 3) {
                    // The edge bar is drawn at canvas x 0 to dividerSize, not beside the child.
                    c.drawRect(0, top + startInset, dividerSize, bottom - endInset, paint);
                }
            } else if (isRightItem(parent, params.getViewLayoutPosition(), getSpanCount(parent), parent.getAdapter().getItemCount())) {
                //最右侧特殊处理
                if (edges == 2 || edges == 3) {
                    // Only the outer right bar is drawn here. The break that follows ends the
                    // loop, so this child skips the common bar and later children in child order
                    // draw nothing.
                    drawVerticalDivider(top, bottom, child, params, c);
                }
                //最右侧
                break;
            }
            // Reached by every child that is not a right item, including left items after any edge
            // bar.
            drawVerticalDivider(top, bottom, child, params, c);

        }
    }

    private void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Mirrors drawVerticalDividers on the other axis, with top and bottom in place of left
            // and right.
            if (isTopItem(parent, params.getViewLayoutPosition(), getSpanCount(parent))) {
                //最顶部特殊处理
                if (edges == 1 || edges == 3) {
                    // The edge bar sits directly above the child's top edge, in the space
                    // getItemOffsets reserves when edges is 1 or 3.
                    c.drawRect(left + startInset, child.getTop() - dividerSize, right - endInset, child.getTop(), paint);
                }
            } else if (isBottomItem(parent, params.getViewLayoutPosition(), getSpanCount(parent), parent.getAdapter().getItemCount())) {
                //最底部处理
                if (edges == 2 || edges == 3) {
                    drawHorizontalDivider(left, right, child, params, c);
                }
                // Ends the loop as in the right-edge case, so children after the bottom item in
                // child order get no bar.
                break;
            }
            drawHorizontalDivider(left, right, child, params, c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter().getItemCount();
        int pos = ((RecyclerView.LayoutParams) itemView.getLayoutParams()).getViewLayoutPosition();
        if (orientation == GridLayoutManager.VERTICAL) {
            //纵向
            if (isTopItem(parent, pos, spanCount)) {
                //顶部
                if (edges == 1 || edges == 3) {
                    outRect.set(0, dividerSize, 0, dividerSize);
                    return;
                } else {
                    outRect.set(0, 0, 0, dividerSize);
                    return;
                }
            } else if (isBottomItem(parent, pos, spanCount, itemCount)) {
                //底部
                if (edges != 2 && edges != 3) {
                    outRect.set(0, 0, 0, 0);
                    return;
                }
            }
            outRect.set(0, 0, 0, dividerSize);
        } else {
            // Same scheme on the horizontal axis: left and right replace top and bottom, and the
            // gap goes on the right.
            if (isLeftItem(parent, pos, spanCount)) {
                //左边
                if (edges == 1 || edges == 3) {
                    outRect.set(dividerSize, 0, dividerSize, 0);
                    return;
                } else {
                    outRect.set(0, 0, dividerSize, 0);
                    return;
                }
            } else if (isRightItem(parent, pos, spanCount, itemCount)) {
                //右边
                if (edges != 2 && edges != 3) {
                    outRect.set(0, 0, 0, 0);
                    return;
                }
            }
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw runs before the item views are drawn, so bars show only in the gaps that
        // getItemOffsets leaves.
        super.onDraw(c, parent, state);
        if (orientation == GridLayoutManager.VERTICAL) {
            //纵向
            drawHorizontalDividers(c, parent);
        } else {
            drawVerticalDividers(c, parent);
        }
    }
}
