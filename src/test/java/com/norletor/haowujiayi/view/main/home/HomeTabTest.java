/*
 * Tests the home tab of the main screen. It covers the channel tabs, each channel page with its
 * header and hot-product list, paging and pull to refresh, and the empty state shown when there
 * are no channels. Some tests rewrite server ads through the stub/ads endpoint. They keep the
 * previous data from the response and post it back in a finally block, so later tests see the
 * seeded state. The helpers page, rowText and loadMore are public and static, so other test
 * classes can call them.
 */
package com.norletor.haowujiayi.view.main.home;

import android.app.Fragment;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.norletor.haowujiayi.view.category.CategoryResultActivity;
import com.norletor.haowujiayi.view.product.detail.ProductDetailActivity;
import com.norletor.haowujiayi.view.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.norletor.haowujiayi.AppTestSupport.openNext;
import static com.norletor.haowujiayi.AppTestSupport.post;
import static com.norletor.haowujiayi.AppTestSupport.signIn;
import static com.norletor.haowujiayi.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /** The page fragment of a channel tab, once the tabs have arrived. */
    public static View page(MainActivity main, int tab) {
        ViewPager pager = main.findViewById(R.id.vp_content);
        // The pager gets its adapter only once the tabs have arrived, so the wait has to come
        // before setCurrentItem.
        waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(tab);
        // Runs the pending main-looper work so that the page switch takes effect before the
        // fragment's view is awaited.
        ShadowLooper.idleMainLooper();
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        waitFor(() -> fragment.getView() != null);
        return fragment.getView();
    }

    /** The text of a row of a list, laid out. */
    public static String rowText(RecyclerView list, int position, int id) {
        // Lays the list out 20000 pixels tall so every row of these short lists gets a view
        // holder; a hidden text reads as an empty string, so a missing mark compares equal to "".
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        TextView text = list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : "";
    }

    /**
     * Calls the listener directly instead of scrolling; once paging has ended and the listener is
     * removed, this throws a NullPointerException.
     */
    public static void loadMore(SmartRefreshLayout refresh) {
        refresh.getLoadMoreListener().onLoadMore(refresh);
    }

    @Test
    public void recommendPageShowsItsSectionsAndPullAndPushReload() {
        MainActivity main = signIn();
        // The first child of the TabLayout holds the tab views, and three channels are expected.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_home_type)).getChildAt(0);
        View page = page(main, 0);
        assertEquals("推荐", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("美妆", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals(3, tabs.getChildCount());

        RecyclerView hot = page.findViewById(R.id.rv_hot);
        SmartRefreshLayout refresh = page.findViewById(R.id.sr_home_refresh);
        // the header, then the first ten hot products
        waitFor(() -> hot.getAdapter().getItemCount() == 11);
        // the group buy comes with the product, the seckill with the activities' own request
        waitFor(() -> "团购".equals(rowText(hot, 1, R.id.view_mark)) && "秒杀".equals(rowText(hot, 2, R.id.view_mark)));
        // Row 3 shows the product's discount text, and row 4 shows no mark at all.
        assertEquals("满100减20", rowText(hot, 3, R.id.view_mark));
        assertEquals("", rowText(hot, 4, R.id.view_mark));
        // 105 is both in a seckill and in a group buy that has not begun: it shows its seckill price
        assertEquals("29.00", rowText(hot, 5, R.id.tv_price));

        View header = hot.findViewHolderForAdapterPosition(0).itemView;
        waitFor(() -> ((ViewGroup) header.findViewById(R.id.ll_specil)).getChildCount() == 1);
        assertEquals(View.VISIBLE, header.findViewById(R.id.fl_banner).getVisibility());
        // seckill and group-buy blocks: their titles and products
        assertEquals("限时秒杀", ((TextView) ((ViewGroup) header.findViewById(R.id.rl_seckill_title)).findViewById(R.id.tv_title)).getText().toString());
        RecyclerView seckill = header.findViewById(R.id.rv_seckill);
        waitFor(() -> seckill.getAdapter().getItemCount() == 2);
        RecyclerView theme = header.findViewById(R.id.rv_special);
        // Waits until neither price starts with ¥; after that, both rows must read the seckill
        // price 29.00.
        waitFor(() -> !rowText(seckill, 1, R.id.tv_price).startsWith("¥") && !rowText(theme, 4, R.id.tv_price).startsWith("¥"));
        assertEquals("29.00", rowText(seckill, 1, R.id.tv_price));
        assertEquals("29.00", rowText(theme, 4, R.id.tv_price));

        // Pages hold ten products: the second load brings the list from 11 to 13 items, and the
        // third finds none and removes the listener.
        loadMore(refresh);
        waitFor(() -> hot.getAdapter().getItemCount() == 13);
        loadMore(refresh);
        waitFor(() -> refresh.getLoadMoreListener() == null);
        assertEquals(13, hot.getAdapter().getItemCount());

        // a pull reloads from the first page
        refresh.autoRefresh();
        waitFor(() -> hot.getAdapter().getItemCount() == 11 && refresh.getLoadMoreListener() != null);

        // a pull to a seckill that has not begun shows its start time, and the earlier countdown stops
        TextView seckillBar = header.findViewById(R.id.tl_seckill).findViewById(R.id.tv_start_info);
        waitFor(() -> "距离活动结束:".equals(seckillBar.getText().toString()));
        // Makes the seckill one that has not begun; the response's data holds the previous ads,
        // which the finally block posts back.
        JsonElement seckillAds = post("stub/ads", "{\"name\":\"miaosha_product\",\"ads\":[{\"name\":\"秒杀\",\"weight\":1,\"info\":null,\"items\":[105,102]}]}").get("data");
        try {
            refresh.autoRefresh();
            waitFor(() -> seckillBar.getText().toString().startsWith("开抢时间"));
            // Advancing two seconds shows that the earlier countdown no longer rewrites the bar.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertTrue(seckillBar.getText().toString().startsWith("开抢时间"));
        } finally {
            post("stub/ads", "{\"name\":\"miaosha_product\",\"ads\":" + seckillAds + "}");
        }
    }

    @Test
    public void anotherChannelShowsItsShortcutsAndHotProducts() {
        View page = page(signIn(), 1);
        RecyclerView hot = page.findViewById(R.id.rv_hot);
        // The header row plus three hot products.
        waitFor(() -> hot.getAdapter().getItemCount() == 4);
        assertEquals("烟酰胺美白精华", rowText(hot, 1, R.id.tv_name));
        RecyclerView types = hot.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_type);
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 3);
        assertEquals("面膜", rowText(types, 0, R.id.tv_name));
        assertEquals("更多", rowText(types, 2, R.id.tv_name));
        // a shortcut opens its category's products, a product its detail
        types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_icon).performClick();
        CategoryResultActivity masks = openNext(CategoryResultActivity.class);
        assertEquals("面膜", ((TextView) masks.findViewById(R.id.titleTv)).getText().toString());
        // Called only for its layout pass, so row 1 has a view holder again before it is clicked.
        rowText(hot, 1, R.id.tv_name);
        hot.findViewHolderForAdapterPosition(1).itemView.performClick();
        openNext(ProductDetailActivity.class);
    }

    @Test
    public void aLoadMoreThatFailedAsksForTheSamePageAgain() {
        // Twelve items at ten per page: %s fills the eleventh slot, so with 999, a product the
        // server lacks, the second page is the one that fails.
        String ads = "{\"name\":\"美妆_hotProduct\",\"ads\":[{\"name\":\"美妆热卖\",\"weight\":1,\"info\":null,\"items\":[112,103,101,102,104,105,106,107,108,109,%s,110]}]}";
        JsonElement hot = post("stub/ads", String.format(ads, 999)).get("data");
        try {
            View page = page(signIn(), 1);
            RecyclerView list = page.findViewById(R.id.rv_hot);
            SmartRefreshLayout refresh = page.findViewById(R.id.sr_home_refresh);
            waitFor(() -> list.getAdapter().getItemCount() == 11);
            // the second page holds a product the server no longer has, so it fails
            loadMore(refresh);
            // Waits one real second so the failed answer has come back before the ads are fixed;
            // the next load must then ask for page two again and add its 2 rows.
            long answered = System.currentTimeMillis() + 1000;
            waitFor(() -> System.currentTimeMillis() > answered);
            post("stub/ads", String.format(ads, 111));
            loadMore(refresh);
            waitFor(() -> list.getAdapter().getItemCount() == 13);
        } finally {
            post("stub/ads", "{\"name\":\"美妆_hotProduct\",\"ads\":" + hot + "}");
        }
    }

    @Test
    public void noChannelsShowTheEmptyStateAndItsRetryLoadsThem() {
        // An empty home_table leaves the main screen with no channels; the previous tabs come back
        // in the response's data.
        JsonElement tabs = post("stub/ads", "{\"name\":\"home_table\",\"ads\":[]}").get("data");
        try {
            MainActivity main = signIn();
            EmptyLayout empty = main.findViewById(R.id.view_empty);
            waitFor(() -> empty.getState() == 1);
            post("stub/ads", "{\"name\":\"home_table\",\"ads\":" + tabs + "}");
            // A tap on the empty layout retries, and the restored channels let page 0 load.
            empty.performClick();
            page(main, 0);
        } finally {
            post("stub/ads", "{\"name\":\"home_table\",\"ads\":" + tabs + "}");
        }
    }
}
