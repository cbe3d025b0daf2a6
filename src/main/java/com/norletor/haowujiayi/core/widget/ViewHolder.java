/*
 * Wraps one inflated item view and offers chained setters that find a child by id and change its
 * text, color, image, background, visibility or listeners. Each setter returns the same holder so
 * calls can be strung together. Each id-based setter resolves its child through findView against
 * the root view held here.
 */
package com.norletor.haowujiayi.core.widget;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.text.Spannable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    /**
     * Keyed by view id; findView checks it before searching the root view's hierarchy.
     */
    private final SparseArray<View> views;
    private View view;
    private Context context;

    public ViewHolder(View view) {
        this.context = view.getContext();
        this.view = view;
        this.views = new SparseArray<>();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns null when neither the views array nor the root's hierarchy holds the id, and every
     * id-based setter below would then throw NullPointerException. The cast to T is unchecked, so
     * a wrong type fails only where the caller uses the result.
     */
    public <T extends View> T findView(@IdRes int id) {
        View view = views.get(id);
        if (view == null) {
            view = this.view.findViewById(id);
        }
        return (T) view;
    }

    public ViewHolder setVisibility(@IdRes int id, int visibility) {
        findView(id).setVisibility(visibility);
        return this;
    }

    public ViewHolder setSpannableText(@IdRes int id, Spannable text) {
        ((TextView) findView(id)).setText(text);
        return this;
    }

    public ViewHolder setOnLongClickListener(@IdRes int id, View.OnLongClickListener listener) {
        findView(id).setOnLongClickListener(listener);
        return this;
    }

    /**
     * The id must name a TextView or a subclass, or the cast throws ClassCastException. The same
     * holds for the other text setters, and setImageResource needs an ImageView.
     */
    public ViewHolder setText(@IdRes int id, String text) {
        ((TextView) findView(id)).setText(text);
        return this;
    }

    /**
     * Unlike the overload that takes an id, this attaches the listener to the root item view
     * itself.
     */
    public ViewHolder setOnClickListener(View.OnClickListener listener) {
        this.view.setOnClickListener(listener);
        return this;
    }

    public View getRootView() {
        return view;
    }

    /**
     * Resolves the color resource through the holder's context at call time, then applies it as
     * setTextColor does.
     */
    public ViewHolder setTextColorRes(@IdRes int id, @ColorRes int colorRes) {
        ((TextView) findView(id)).setTextColor(context.getResources().getColor(colorRes));
        return this;
    }

    public ViewHolder setOnClickListener(@IdRes int id, View.OnClickListener listener) {
        findView(id).setOnClickListener(listener);
        return this;
    }

    public ViewHolder setTextColor(@IdRes int id, @ColorInt int color) {
        ((TextView) findView(id)).setTextColor(color);
        return this;
    }

    public ViewHolder setBackgroundResource(@IdRes int id, @DrawableRes int drawableResId) {
        findView(id).setBackgroundResource(drawableResId);
        return this;
    }

    public ViewHolder setImageResource(@IdRes int id, @DrawableRes int drawableResId) {
        ((ImageView) findView(id)).setImageResource(drawableResId);
        return this;
    }
}
