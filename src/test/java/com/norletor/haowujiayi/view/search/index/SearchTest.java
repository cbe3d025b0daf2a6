/*
 * Signs in, opens search from the main screen's search bar and runs keyword searches against the
 * test server. It checks the matching products, the keyword history and the empty state. Each
 * start builds a fresh SearchActivity, so the history checks show that keywords are kept outside a
 * single screen: two searches leave two keys, newest first, and clearing removes them for later
 * screens as well.
 */
package com.norletor.haowujiayi.view.search.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.norletor.haowujiayi.AppTestSupport.click;
import static com.norletor.haowujiayi.AppTestSupport.openNext;
import static com.norletor.haowujiayi.AppTestSupport.signIn;
import static com.norletor.haowujiayi.AppTestSupport.start;
import static com.norletor.haowujiayi.AppTestSupport.type;
import static com.norletor.haowujiayi.AppTestSupport.waitFor;
import static com.norletor.haowujiayi.view.category.CategoryTest.waitForFirst;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void historyIsKeptShownAndClearedAndAKeywordListsTheMatchingProducts() {
        click(signIn(), R.id.ll_search);
        SearchActivity search = openNext(SearchActivity.class);
        // With no keywords searched yet, the empty-history hint shows.
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_empty).getVisibility());
        type(search, R.id.et_search, "精华");
        click(search, R.id.tv_search);
        RecyclerView list = search.findViewById(R.id.rv_product);
        waitForFirst(list, "烟酰胺美白精华");
        // Exactly one product matches this keyword.
        assertEquals(1, list.getAdapter().getItemCount());

        // a brand is matched too, and the newest keyword comes first
        search = start(SearchActivity.class);
        type(search, R.id.et_search, "花颜");
        click(search, R.id.tv_search);
        RecyclerView brand = search.findViewById(R.id.rv_product);
        // Results arrive asynchronously, so the count of six matches for the brand is polled.
        waitFor(() -> brand.getAdapter().getItemCount() == 6);

        search = start(SearchActivity.class);
        ViewGroup keys = search.findViewById(R.id.ll_keys);
        // The two keywords from the searches above, read back by a new screen, so they did not
        // live only in the earlier activity.
        assertEquals(2, keys.getChildCount());
        assertEquals("花颜", ((TextView) keys.getChildAt(0)).getText().toString());
        // The hint hides once there is history.
        assertEquals(View.GONE, search.findViewById(R.id.tv_empty).getVisibility());
        click(search, R.id.tv_clear);
        assertEquals(0, keys.getChildCount());
        // A fresh screen also shows no keys, so clearing reached the kept history and not just the
        // row on screen.
        assertEquals(0, ((ViewGroup) start(SearchActivity.class).findViewById(R.id.ll_keys)).getChildCount());

        // a keyword that matches nothing shows the empty state and ends the refresh
        search = start(SearchActivity.class);
        type(search, R.id.et_search, "无此商品");
        click(search, R.id.tv_search);
        EmptyLayout empty = search.findViewById(R.id.view_empty);
        waitFor(() -> empty.getState() == 1);
        // The refresh indicator must have stopped even though nothing was listed.
        assertFalse(((SmartRefreshLayout) search.findViewById(R.id.refresh)).isRefreshing());
    }
}
