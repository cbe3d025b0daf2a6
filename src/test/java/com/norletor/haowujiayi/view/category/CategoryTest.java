/*
 * Drives the category screens against the StubServer's seeded catalogue. The first test goes from
 * the main screen's category entry through the parents and children to a child's product list, and
 * checks the marks, the sold-out cover and paging. The second opens the result screen straight
 * from an intent and checks that each sort control changes which product the server returns first.
 * Rows are read with HomeTabTest.rowText, and paging is driven with HomeTabTest.loadMore.
 */
package com.norletor.haowujiayi.view.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.entities.response.CategoryEntity;
import com.norletor.haowujiayi.view.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.norletor.haowujiayi.AppTestSupport.click;
import static com.norletor.haowujiayi.AppTestSupport.openNext;
import static com.norletor.haowujiayi.AppTestSupport.server;
import static com.norletor.haowujiayi.AppTestSupport.signIn;
import static com.norletor.haowujiayi.AppTestSupport.waitFor;
import static com.norletor.haowujiayi.view.main.home.HomeTabTest.loadMore;
import static com.norletor.haowujiayi.view.main.home.HomeTabTest.rowText;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    /** Waits for the list's first product, then lets the refresh end. */
    public static void waitForFirst(RecyclerView list, String name) {
        // Both checks are needed, since a non-empty list alone could still hold the previous
        // order's rows.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && name.equals(rowText(list, 0, R.id.tv_name)));
        // Advances the looper clock by one second, so tasks that were posted with a delay run now.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void topCategoriesListedChildrenOfTheChosenOneShownAndAChildOpensItsProducts() {
        MainActivity main = signIn();
        click(main, R.id.itv_type);
        CategoryActivity categories = openNext(CategoryActivity.class);
        RecyclerView parents = categories.findViewById(R.id.rv_parent);
        RecyclerView children = categories.findViewById(R.id.rv_child);
        // by their numeric order, with the first one's children
        waitFor(() -> parents.getAdapter().getItemCount() == 3 && children.getAdapter().getItemCount() == 2);
        assertEquals("母婴用品", rowText(parents, 0, R.id.text));
        assertEquals("美妆护肤", rowText(parents, 1, R.id.text));
        assertEquals("食品保健", rowText(parents, 2, R.id.text));
        assertEquals("奶粉", rowText(children, 0, R.id.tv_category));

        // Clicking another parent row reloads the child list for that parent.
        parents.findViewHolderForAdapterPosition(1).itemView.performClick();
        // the hidden child is left out
        waitFor(() -> "面膜".equals(rowText(children, 0, R.id.tv_category)));
        assertEquals(2, children.getAdapter().getItemCount());

        children.findViewHolderForAdapterPosition(0).itemView.performClick();
        CategoryResultActivity result = openNext(CategoryResultActivity.class);
        assertEquals("面膜", ((TextView) result.findViewById(R.id.titleTv)).getText().toString());
        RecyclerView list = result.findViewById(R.id.rv_product);
        waitForFirst(list, "玻尿酸补水面膜");
        // The first page holds ten products, and the eleventh only arrives after loadMore.
        assertEquals(10, list.getAdapter().getItemCount());
        // the seckill and full-reduce marks
        waitFor(() -> "秒杀".equals(rowText(list, 1, R.id.tv_mark)));
        assertEquals("满100减20", rowText(list, 2, R.id.tv_mark));
        // a product with a coupon and a seckill shows its coupon
        assertEquals("满30减5", rowText(list, 6, R.id.tv_mark));
        // the sold-out cover only on the product whose stock is 0
        assertEquals("睡眠面膜", rowText(list, 3, R.id.tv_name));
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_saleout).getVisibility());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.rl_saleout).getVisibility());
        SmartRefreshLayout refresh = result.findViewById(R.id.refresh);
        loadMore(refresh);
        // A null load-more listener shows the screen has stopped offering more pages after
        // reaching 11.
        waitFor(() -> list.getAdapter().getItemCount() == 11 && refresh.getLoadMoreListener() == null);
    }

    @Test
    public void sortingByPriceAndEarningsUpAndDownChangesWhatTheServerReturns() {
        // Started first, so the app's API address is set before the activity is built without
        // signing in.
        server();
        CategoryEntity masks = new CategoryEntity();
        masks.setName("面膜");
        masks.setOfficialIdx("11");
        // The intent is built from a hand-made CategoryEntity holding only a name and an official
        // idx, which skips the category screens.
        CategoryResultActivity result = Robolectric.buildActivity(CategoryResultActivity.class,
                CategoryResultActivity.createIntent(RuntimeEnvironment.getApplication(), masks, null)).setup().get();
        RecyclerView list = result.findViewById(R.id.rv_product);
        waitForFirst(list, "玻尿酸补水面膜");
        // Each control is clicked twice, and the two clicks bring different products to the top,
        // so each click switches the order's direction.
        click(result, R.id.ll_price);
        waitForFirst(list, "金箔紧致面膜");
        click(result, R.id.ll_price);
        waitForFirst(list, "绿茶面膜");
        click(result, R.id.ll_earn);
        waitForFirst(list, "金箔紧致面膜");
        click(result, R.id.ll_earn);
        waitForFirst(list, "绿茶面膜");
        // tv_all returns to the default order, with the same first product as before any sorting.
        click(result, R.id.tv_all);
        waitForFirst(list, "玻尿酸补水面膜");
    }
}
