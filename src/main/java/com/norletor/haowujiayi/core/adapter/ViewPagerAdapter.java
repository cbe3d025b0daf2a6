/*
 * A PagerAdapter over a fixed list of already-built page views, with null treated as no pages.
 * instantiateItem adds the view at that position to the container and returns the view itself as
 * the page key, so isViewFromObject compares by identity; destroyItem removes the view at the same
 * position.
 */
package com.norletor.haowujiayi.core.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: viewpager 简单适配器
 *
 */
public class ViewPagerAdapter extends PagerAdapter {

    private List<View> views;

    public ViewPagerAdapter(List<View> views) {
        if (views == null)
            views = new ArrayList<>();
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }
}
