/*
 * Robolectric tests that open the theme and banner pages from the header of the home tab's hot
 * list and page through their products. The helper pages clicks an opener, takes the activity that
 * was started, and checks its toolbar title. It then waits for the first page, loads more once for
 * the rest, and loads again. That last load is expected to clear the load-more listener, which
 * marks a finished list. The second test starts each page with no ad behind it and checks that a
 * refresh also leaves no load-more listener.
 */
package com.norletor.haowujiayi.view.main.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norletor.haowujiayi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import static com.norletor.haowujiayi.AppTestSupport.openNext;
import static com.norletor.haowujiayi.AppTestSupport.signIn;
import static com.norletor.haowujiayi.AppTestSupport.start;
import static com.norletor.haowujiayi.AppTestSupport.waitFor;
import static com.norletor.haowujiayi.view.main.home.HomeTabTest.loadMore;
import static com.norletor.haowujiayi.view.main.home.HomeTabTest.page;
import static com.norletor.haowujiayi.view.main.home.HomeTabTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ThemeBannerTest {

    /** Opens a page from the recommend page's head and pages through its products. */
    private static void pages(View opener, Class<? extends Activity> type, int first, int all, String firstName) {
        // first is the first page's size and all the total: with 6 and 8, the second load adds the
        // last 2 rows and the third finds nothing more.
        opener.performClick();
        Activity screen = openNext(type);
        RecyclerView list = screen.findViewById(R.id.rv);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh);
        assertEquals("活动详情", ((TextView) screen.findViewById(R.id.toolbar).findViewById(R.id.titleTv)).getText().toString());
        // Waiting for the exact count, not just a non-empty list, keeps the row check below from
        // reading a half-filled page.
        waitFor(() -> list.getAdapter().getItemCount() == first);
        assertEquals(firstName, rowText(list, 0, R.id.tv_name));
        loadMore(refresh);
        waitFor(() -> list.getAdapter().getItemCount() == all);
        loadMore(refresh);
        // The null listener is the proof that the list has run out; the test waits for it because
        // it may arrive after the last load's request returns.
        waitFor(() -> refresh.getLoadMoreListener() == null);
    }

    @Test
    public void themeAndBannerPagesOpenFromTheirAdsAndPage() {
        View page = page(signIn(), 0);
        RecyclerView hot = page.findViewById(R.id.rv_hot);
        // More than one item means the header at position 0 and at least one product are bound, so
        // position 0 has a view holder to read.
        waitFor(() -> hot.getAdapter().getItemCount() > 1);
        View header = hot.findViewHolderForAdapterPosition(0).itemView;
        // The theme area has its one child only after the theme ad arrives; clicking its
        // background before then would open nothing.
        waitFor(() -> ((ViewGroup) header.findViewById(R.id.ll_specil)).getChildCount() == 1);
        // theme 1: eight products, six a page
        pages(header.findViewById(R.id.iv_bg), ThemeActivity.class, 6, 8, "玻尿酸补水面膜");
        // the first banner by weight (banner 1): seven products
        View banner = ((ViewGroup) header.findViewById(R.id.fl_banner)).getChildAt(0);
        // Banner 1 has 7 products, so after a first page of 6 the second load brings one row.
        pages(banner, BannerActivity.class, 6, 7, "婴儿配方奶粉");
    }

    @Test
    public void pagesOpenedWithoutTheirAdIgnorePulls() {
        for (Class<? extends Activity> type : Arrays.asList(ThemeActivity.class, BannerActivity.class)) {
            // Each activity is started directly, without the extras an ad click would give it.
            SmartRefreshLayout refresh = start(type).findViewById(R.id.refresh);
            refresh.autoRefresh();
            // Idling the main looper lets the refresh's callbacks finish before the listener is
            // checked.
            ShadowLooper.idleMainLooper();
            assertNull(refresh.getLoadMoreListener());
        }
    }
}
