/*
 * Robolectric tests of the product detail screen. Products come from the server's product query
 * and are opened three ways: from a category list, by id the way group-buy records do, or as an
 * edited `ProductEntity` parsed with Gson. The tests check which price strip each activity shows
 * (group buy, seckill, coupon discount or plain), along with its prices, share label, income
 * dialog and progress link. One test changes the default time zone, so the zone is saved per
 * instance and restored after every test.
 */
package com.norletor.haowujiayi.view.product.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.entities.response.CategoryEntity;
import com.norletor.haowujiayi.entities.response.ProductEntity;
import com.norletor.haowujiayi.navigation.Navigator;
import com.norletor.haowujiayi.view.category.CategoryResultActivity;
import com.norletor.haowujiayi.view.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.TimeZone;

import static com.norletor.haowujiayi.AppTestSupport.dialogWith;
import static com.norletor.haowujiayi.AppTestSupport.click;
import static com.norletor.haowujiayi.AppTestSupport.openNext;
import static com.norletor.haowujiayi.AppTestSupport.post;
import static com.norletor.haowujiayi.AppTestSupport.signIn;
import static com.norletor.haowujiayi.AppTestSupport.waitFor;
import static com.norletor.haowujiayi.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
    /**
     * Captured when the test instance is built, before any test body can change the default zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** A product as the server's product query gives it to the list screens. */
    static JsonObject productJson(String id) {
        // Filters the query by `itemidx` and takes the first entry of `data.retList`. An empty
        // list makes `get(0)` throw.
        JsonObject data = post("api/ggpo/item/base/queryAll", "{\"itemidx\":\"" + id + "\"}").getAsJsonObject("data");
        return data.getAsJsonArray("retList").get(0).getAsJsonObject();
    }

    static ProductEntity product(String id) {
        return new Gson().fromJson(productJson(id), ProductEntity.class);
    }

    /** The text of a view inside the view with the given id (ids repeat across the price strips). */
    static String text(View root, int parent, int id) {
        // Scopes the lookup to the parent view, because the price strips repeat child ids such as
        // `tv_group_price`.
        return ((TextView) root.findViewById(parent).findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Opens the detail of a product by its id, as the group-buy records do, once it has its price strip. */
    static ProductDetailActivity openById(MainActivity main, String id, int strip) {
        Navigator.openProductDetail(main, id);
        ProductDetailActivity detail = openNext(ProductDetailActivity.class);
        // Waits for both the expected strip and the bottom bar. A product opened by id is loaded
        // by the screen itself, so these appear only later.
        waitFor(() -> shown(detail, strip) && shown(detail, R.id.ll_bottom));
        return detail;
    }

    @Test
    public void aRunningGroupBuyFromAListShowsItsStripCountdownAttributesIncomeAndProgressLink() {
        CategoryEntity masks = new CategoryEntity();
        masks.setName("面膜");
        // Category official idx "11" is the one holding the running group-buy mask.
        masks.setOfficialIdx("11");
        Navigator.toCategoryResult(signIn(), masks);
        RecyclerView list = openNext(CategoryResultActivity.class).findViewById(R.id.rv_product);
        waitFor(() -> list.getChildCount() > 0);
        assertTrue(list.getChildAt(0).performClick());
        ProductDetailActivity detail = openNext(ProductDetailActivity.class);
        waitFor(() -> shown(detail, R.id.view_price_group));
        assertEquals("玻尿酸补水面膜", text(detail, R.id.tv_product_detail_name));
        assertTrue(shown(detail, R.id.view_start) && shown(detail, R.id.btn_group_progress));
        assertEquals("79.00", text(detail.getWindow().getDecorView(), R.id.view_start, R.id.tv_group_price));
        assertEquals("立省20.00元", text(detail.getWindow().getDecorView(), R.id.view_start, R.id.tv_group_off));
        assertEquals("已团 2 件", text(detail, R.id.tv_group_num));
        assertEquals("分享拼团", text(detail, R.id.btn_share));
        assertEquals("收益15%", text(detail, R.id.tv_earn));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_attr)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_images)).getAdapter().getItemCount());

        click(detail, R.id.itv_view_income);
        Dialog profit = dialogWith(R.id.tv_user_profit);
        // Both figures are 15 % of a price: 14.85 of 99.00 (79.00 plus the 20.00 saved) and 11.85
        // of 79.00.
        assertEquals("¥14.85", ((TextView) profit.findViewById(R.id.tv_user_profit)).getText().toString());
        assertEquals("¥11.85", ((TextView) profit.findViewById(R.id.tv_group_profit)).getText().toString());

        click(detail, R.id.btn_group_progress);
        // Only the target class name of the started intent is checked. The progress screen is
        // never created.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith(".GBuyProgressActivity"));
    }

    @Test
    public void byIdTheStripFollowsTheActivity() {
        // The app reads the server's seckill times (UTC) as China time (its users' clock).
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        MainActivity main = signIn();
        // Product 102 has a running seckill, limited to 50 units.
        ProductDetailActivity seckill = openById(main, "102", R.id.view_seckill_start);
        assertEquals("限购50件", text(seckill, R.id.tv_limit));
        assertEquals("89.00", text(seckill.getWindow().getDecorView(), R.id.view_seckill_start, R.id.tv_group_price));
        // The saving of 83.00 on the 89.00 seckill price puts the original at 172.00.
        assertEquals("立省83.00元", text(seckill.getWindow().getDecorView(), R.id.view_seckill_start, R.id.tv_group_off));
        assertEquals("分享商品", text(seckill, R.id.btn_share));

        // Product 103 carries a coupon offer shown in `tv_offer` instead of a strip.
        ProductDetailActivity discount = openById(main, "103", R.id.tv_offer);
        assertEquals("满100减20", text(discount, R.id.tv_offer));
        assertEquals("¥59.00", text(discount, R.id.tv_selling));
        // a seckill not yet begun leaves the coupon in force
        assertEquals("满30减5", text(openById(main, "107", R.id.tv_offer), R.id.tv_offer));

        // Product 106 has no activity, so only the plain strip with selling and original prices
        // shows.
        ProductDetailActivity plain = openById(main, "106", R.id.view_price_normal);
        assertEquals("¥45.00", text(plain, R.id.tv_selling));
        assertEquals("¥60.00", text(plain, R.id.tv_original));
        assertTrue(!shown(plain, R.id.tv_offer) && !shown(plain, R.id.view_seckill_start) && !shown(plain, R.id.view_start));
    }

    @Test
    public void theIncomeOfAProductTheServerDoesNotKnowIsRefused() {
        JsonObject gone = productJson("106");
        // Points the product at an official idx the server has no entry for, so the income query
        // finds nothing and a toast reports it.
        gone.addProperty("itemOfficialIdx", "999");
        Navigator.openProduct(signIn(), new Gson().fromJson(gone, ProductEntity.class));
        ProductDetailActivity detail = openNext(ProductDetailActivity.class);
        click(detail, R.id.itv_view_income);
        waitForToast("没有查询到收益信息！");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNameIndentedWithTwoSpacesDrawsAllItsCharactersWhenItWraps() {
        JsonObject indented = productJson("106");
        String name = "竹炭控油面膜，清爽不油腻，适合混合肌与油性肌的日常护理，每周两到三次";
        // Two leading spaces make the indented name under test.
        indented.addProperty("cnName", "  " + name);
        Navigator.openProduct(signIn(), new Gson().fromJson(indented, ProductEntity.class));
        TextView title = openNext(ProductDetailActivity.class).findViewById(R.id.tv_product_detail_name);
        // Waits until the title is laid out and wraps onto more than one line.
        waitFor(() -> title.getLayout() != null && title.getLayout().getLineCount() > 1);
        StringBuilder drawn = new StringBuilder();
        // The canvas subclass records every `drawText(String, …)` call, so the drawn pieces joined
        // in order must equal the full name with nothing dropped. Other `drawText` overloads are
        // not recorded.
        title.draw(new Canvas(Bitmap.createBitmap(title.getWidth(), title.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.append(text);
            }
        });
        assertEquals("  " + name, drawn.toString());
    }
}
