// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview): a horizontal RecyclerView that snaps one item at a time, scales items with a transformer and reports the current item.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, which uses its own layout manager and a public getCurrentItem(), this view
 * uses LinearLayoutManager and PagerSnapHelper. Its current position is readable only inside the
 * package.
 */
public class DiscreteScrollView extends RecyclerView {

    /** Told the holder and adapter position of the new current item. */
    public interface OnItemChangedListener {
        void onCurrentItemChanged(RecyclerView.ViewHolder holder, int adapterPosition);
    }

    private final List<OnItemChangedListener> listeners = new ArrayList<>();
    private final PagerSnapHelper snapHelper = new PagerSnapHelper() {
        @Override
        protected LinearSmoothScroller createSnapScroller(LayoutManager layoutManager) {
            return new LinearSmoothScroller(getContext()) {
                @Override
                protected void onTargetFound(View target, State state, Action action) {
                    int[] distance = calculateDistanceToFinalSnap(layoutManager, target);
                    int millis = transitionMillis > 0
                            ? transitionMillis : calculateTimeForDeceleration(Math.abs(distance[0]));
                    action.update(distance[0], distance[1], millis, mDecelerateInterpolator);
                }
            };
        }
    };
    private ScaleTransformer transformer;
    private int transitionMillis;
    private int current = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    /** How long the snap to the next item takes. */
    public void setItemTransitionTimeMillis(int millis) {
        transitionMillis = millis;
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        this.transformer = transformer;
        applyTransformer();
    }

    /** Adds an item-changed listener. */
    public void addOnItemChangedListener(OnItemChangedListener listener) {
        listeners.add(listener);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        current = NO_POSITION;
    }

    /** The adapter position of the current item, or NO_POSITION before the first layout. */
    int currentPosition() {
        return current;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (current == NO_POSITION && getChildCount() > 0) {
            // The first item laid out (the one the adapter scrolled to) is the first current item;
            // it is moved to the centre, as far as there are items before it.
            View first = getChildAt(0);
            changeCurrent(first);
            int[] distance = snapHelper.calculateDistanceToFinalSnap(getLayoutManager(), first);
            // With items before it, as under InfiniteScrollAdapter, this scroll centres the item.
            // With none, LinearLayoutManager stops at the start and the item stays at the left
            // edge, unlike the library, which centres even the first item.
            if (distance[0] != 0) {
                scrollBy(distance[0], 0);
            }
        }
        applyTransformer();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyTransformer();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            View snapped = snapHelper.findSnapView(getLayoutManager());
            if (snapped != null && getChildAdapterPosition(snapped) != current) {
                changeCurrent(snapped);
            }
        }
    }

    private void changeCurrent(View item) {
        current = getChildAdapterPosition(item);
        ViewHolder holder = getChildViewHolder(item);
        for (OnItemChangedListener listener : new ArrayList<>(listeners)) {
            listener.onCurrentItemChanged(holder, current);
        }
    }

    private void applyTransformer() {
        if (transformer == null) {
            return;
        }
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() == 0) {
                continue;
            }
            float childCentre = child.getLeft() + child.getWidth() / 2f;
            transformer.transform(child, (childCentre - centre) / child.getWidth());
        }
    }
}
