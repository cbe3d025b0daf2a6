/*
 * Keeps a wrap-content row of TextViews inside a horizontal scroll view and ties it to a ViewPager
 * in both directions. Tapping a title sets the pager's page, and the pager's onPageSelected calls
 * select. select recolours the titles, scrolls the chosen one toward the centre and stores its
 * index in current. onDraw reads current to draw the underline. setViewPager must be called before
 * titles exist or taps reach a pager.
 */
package com.norletor.haowujiayi.core.widget.tablayout;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of titles over a ViewPager of android.app fragments: tapping a title shows its page, and the
 * title of the page shown is highlighted and underlined.
 */
public class ViewPagerSlidingTabLayout extends HorizontalScrollView {
    /**
     * Opaque ARGB colours. SELECTED is used for both the chosen title and the underline.
     */
    private static final int SELECTED = 0xFFE8373D;
    private static final int NORMAL = 0xFF333333;

    private final LinearLayout tabs;
    private final Paint indicator = new Paint();
    private ViewPager viewPager;
    private int current;

    public ViewPagerSlidingTabLayout(Context context) {
        this(context, null);
    }

    public ViewPagerSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Needed so onDraw runs and the underline gets drawn.
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        // The only child is the row, and it can be wider than the view, which is what gives it
        // something to scroll.
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicator.setColor(SELECTED);
    }

    /** Fills the pager with the fragments (page i = fragments i) and shows one title per page. */
    public void setViewPager(ViewPager pager, String[] titles, FragmentManager manager, List<Fragment> fragments) {
        viewPager = pager;
        pager.setAdapter(new FragmentPagerAdapter(manager) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Clearing first lets a later call replace the titles instead of adding to them.
        tabs.removeAllViews();
        int padding = dp(12);
        for (int i = 0; i < titles.length; i++) {
            // The lambda needs an effectively final copy; each title keeps its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(v -> setCurrentTab(position));
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Highlights the page already shown, since onPageSelected fires only on later changes.
        select(pager.getCurrentItem());
    }

    /** Shows the page at position and highlights its title. */
    public void setCurrentTab(int position) {
        if (viewPager != null) {
            // setCurrentItem reports through onPageSelected only when the page changes, so select
            // is also called directly below. That call still works when no pager is set.
            viewPager.setCurrentItem(position);
        }
        select(position);
    }

    private void select(int position) {
        current = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? SELECTED : NORMAL);
        }
        View tab = tabs.getChildAt(position);
        if (tab != null) {
            // Centres the title where possible. With tab left 600, width 200 and view width 1080,
            // it scrolls to 600 - 440 = 160. max keeps the first titles from asking for a negative
            // scroll.
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(current);
        if (tab != null) {
            // The 12dp inset on each side matches the title padding, so the 2dp bar spans only the
            // text. The canvas already follows the scroll, so the bar moves with its title.
            canvas.drawRect(tab.getLeft() + dp(12), getHeight() - dp(2), tab.getRight() - dp(12), getHeight(), indicator);
        }
    }

    private int dp(float value) {
        // The result is truncated: 2dp at density 2.625 is 5.25, giving 5px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
