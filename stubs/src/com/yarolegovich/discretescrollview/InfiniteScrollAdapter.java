// Stand-in for DiscreteScrollView: the infinite-scroll adapter wrapper (wrap(adapter) wraps, getRealCurrentPosition() = the wrapped adapter's position of the current item).
package com.yarolegovich.discretescrollview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Repeats the wrapped adapter's items without end in both directions: it reports a very large
 * count, maps each position to position % count, and starts the view in the middle.
 */
public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    /**
     * Unlike the library's wrapper, this adapter registers no observer on the wrapped adapter, so
     * a notifyDataSetChanged made there does not reach the view.
     */
    private final RecyclerView.Adapter<T> wrapped;
    private DiscreteScrollView view;

    private InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
    }

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    /** The wrapped adapter's position of the view's current item, or -1 when there is none. */
    public int getRealCurrentPosition() {
        if (view == null || view.currentPosition() == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        return real(view.currentPosition());
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(real(position));
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        wrapped.onBindViewHolder(holder, real(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        view = (DiscreteScrollView) recyclerView;
        int count = wrapped.getItemCount();
        if (count > 0) {
            // Start on a multiple of count near the middle, so the wrapped item 0 comes first and
            // there is as much to scroll backwards as forwards.
            int middle = Integer.MAX_VALUE / 2;
            recyclerView.scrollToPosition(middle - middle % count);
        }
    }

    private int real(int position) {
        return position % wrapped.getItemCount();
    }
}
