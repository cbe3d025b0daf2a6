/*
 * Opens the seed user's VIP page from the plan tab and checks the level strip, the level pager and
 * a privilege detail page. The strip's progress bars and the pager's per-level privilege lists are
 * read back through small helpers. privileges finds a page's list by how many items it holds,
 * since the pager keeps only some pages as children. The second test changes the server's
 * top-level privilege ads so that the list fails, swipes away mid-load and expects no RxJava
 * error, then a retry state. It restores the error handler and the ads in finally.
 */
package com.norletor.haowujiayi.view.vip;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.norletor.haowujiayi.AppTestSupport;
import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.main.MainActivity;
import com.norletor.haowujiayi.view.main.plan.PlanTest;
import com.norletor.haowujiayi.view.privilege.PrivilegeInfoActivity;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.norletor.haowujiayi.AppTestSupport.click;
import static com.norletor.haowujiayi.AppTestSupport.openNext;
import static com.norletor.haowujiayi.AppTestSupport.post;
import static com.norletor.haowujiayi.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VipTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The privilege list of the pager's page that has loaded this many privileges. */
    private static RecyclerView privileges(ViewPager pager, int count) {
        // A one-element array lets the polling lambda hand the found list out.
        RecyclerView[] found = new RecyclerView[1];
        waitFor(() -> {
            // Pages are matched by item count, not by child index, because a ViewPager's child
            // order need not follow page order; if several match, the last one wins.
            for (int i = 0; i < pager.getChildCount(); i++) {
                RecyclerView list = pager.getChildAt(i).findViewById(R.id.rv_pri);
                if (list.getAdapter().getItemCount() == count) found[0] = list;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static int progress(LinearLayout strip, int child) {
        return ((ProgressBar) strip.getChildAt(child).findViewById(R.id.pl_level)).getProgress();
    }

    /** The seed user's VIP page, opened from the plan tab's level tile. */
    private static VipIndexActivity openVip() {
        MainActivity main = PlanTest.openPlan(AppTestSupport.SEED_PHONE);
        // the level tile opens the VIP page once the user's growth (its own request) is in
        waitFor(() -> text(main, R.id.tv_level_target).equals("目标：银牌店主")
                && ((TextView) main.findViewById(R.id.oil_sale).findViewById(R.id.tv_total_count)).getText().toString().equals("4500 元 /"));
        click(main, R.id.rl_level);
        return openNext(VipIndexActivity.class);
    }

    @Test
    public void theVipPageShowsTheLevelsAndAPageOfPrivilegesPerLevel() {
        VipIndexActivity vip = openVip();
        assertEquals("320", text(vip, R.id.tv_grownth));
        assertEquals("铜牌店主", text(vip, R.id.tv_level));
        waitFor(() -> ((ViewPager) vip.findViewById(R.id.vp_vip)).getAdapter() != null);
        LinearLayout strip = vip.findViewById(R.id.fl_content);
        // Four level views plus two other children; the level views sit at indexes 1 to 4.
        assertEquals(4 + 2, strip.getChildCount());
        assertEquals("金牌店主", ((TextView) strip.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        // The highest level shows an empty bar and a level already passed (child 3) a full one.
        assertEquals(0, progress(strip, 1));
        // the next level's bar: growth 320 has come 55% of the way from 100 (铜牌) to 500 (银牌)
        assertEquals(55, progress(strip, 2));
        assertEquals(100, progress(strip, 3));
        // the strip reads from the lowest level (added last) to the highest, left to right
        assertTrue(strip.getChildAt(4).getLeft() < strip.getChildAt(1).getLeft());
        ViewPager pager = vip.findViewById(R.id.vp_vip);
        assertEquals(4, pager.getAdapter().getCount());
        // The pager has one page per level and opens on page 1.
        assertEquals(1, pager.getCurrentItem());
        privileges(pager, 2);
        pager.setCurrentItem(2);
        RecyclerView level2 = privileges(pager, 3);
        // Measuring and laying out the list creates its rows, without which
        // findViewHolderForAdapterPosition would give null.
        level2.measure(0, 0);
        level2.layout(0, 0, 1000, 1000);
        // The second privilege of this page opens its info screen, whose title is the level the
        // privilege starts from.
        level2.findViewHolderForAdapterPosition(1).itemView.performClick();
        PrivilegeInfoActivity info = openNext(PrivilegeInfoActivity.class);
        waitFor(() -> text(info, R.id.tv_title).equals("全场包邮"));
        assertEquals("铜牌店主", ((TextView) info.findViewById(R.id.toolbar).findViewById(R.id.titleTv)).getText().toString());
        assertEquals("铜牌店主起，店内订单全场包邮。", text(info, R.id.tv_content));
        waitFor(() -> ((ImageView) info.findViewById(R.id.iv_table)).getDrawable() != null);
    }

    @Test
    public void aPageLeftWhileItsPrivilegesLoadTakesTheirFailureQuietly() {
        // the top level's privilege links a product that is gone, so its list fails
        JsonElement old = post("stub/ads", "{\"name\":\"3_privilege\",\"ads\":[{\"name\":\"专属导师\",\"weight\":1,"
                + "\"image\":\"pri_teacher\",\"info\":\"privilege_teacher\",\"items\":[999999]}]}").get("data");
        Throwable[] crash = new Throwable[1];
        // RxJava hands errors that no subscriber can take to this handler; recording them instead
        // of letting them crash lets the test assert that none came.
        RxJavaPlugins.setErrorHandler(e -> crash[0] = e);
        try {
            ViewPager pager = openVip().findViewById(R.id.vp_vip);
            privileges(pager, 2);
            // the user swipes up to the top level and back before its answer comes
            for (int page : new int[]{2, 3, 2, 1}) pager.setCurrentItem(page);
            privileges(pager, 3);
            long until = System.currentTimeMillis() + 1000;
            // One second of real time lets the failing answer for the abandoned page arrive.
            waitFor(() -> System.currentTimeMillis() > until);
            // The failure that came after the page was left was not turned into an error nobody
            // could take.
            assertNull(crash[0]);
            // back on the top level, its page asks again and offers a retry
            pager.setCurrentItem(2);
            pager.setCurrentItem(3);
            waitFor(() -> {
                for (int i = 0; i < pager.getChildCount(); i++) {
                    TextView state = pager.getChildAt(i).findViewById(R.id.view_empty).findViewById(R.id.tv_text);
                    if (state.getText().toString().equals("服务器开小差了，请点击重试")) return true;
                }
                return false;
            });
        } finally {
            // Both the handler and the ads are restored even when an assertion fails, so later
            // tests see the usual setup.
            RxJavaPlugins.setErrorHandler(null);
            post("stub/ads", "{\"name\":\"3_privilege\",\"ads\":" + old + "}");
        }
    }
}
