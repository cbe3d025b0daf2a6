/*
 * Drives the group-buy screens under Robolectric against seeded server data. It covers three
 * screens: the records list opened from the main screen, the progress list opened from a product's
 * detail, and the analysis of one group with its paged journal. Each test signs in, navigates
 * through Navigator or a tap, takes the started activity with openNext, and waits for the
 * asynchronous loads before asserting on laid-out rows. The static helpers lay lists out at a
 * fixed size so that view holders exist, and they format seeded timestamps so the expected text
 * follows the machine's time zone.
 */
package com.norletor.haowujiayi.view.gbuy;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.navigation.Navigator;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.norletor.haowujiayi.view.gbuy.analyze.GBuyAnalyzeActivity;
import com.norletor.haowujiayi.view.gbuy.note.GBuyNoteActivity;
import com.norletor.haowujiayi.view.gbuy.progress.GBuyProgressActivity;
import com.norletor.haowujiayi.view.main.MainActivity;
import com.norletor.haowujiayi.view.product.detail.ProductDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static com.norletor.haowujiayi.AppTestSupport.click;
import static com.norletor.haowujiayi.AppTestSupport.openNext;
import static com.norletor.haowujiayi.AppTestSupport.signIn;
import static com.norletor.haowujiayi.AppTestSupport.stubCall;
import static com.norletor.haowujiayi.AppTestSupport.waitFor;
import static com.norletor.haowujiayi.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupBuyTest {

    /** The row at an adapter position, laid out. */
    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Waits for at least position + 1 items, because findViewHolderForAdapterPosition gives
        // null for a position the adapter does not have yet.
        waitFor(() -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        // scrollToPosition only takes effect at the next layout, so the list is measured and laid
        // out at 1080 by 4000 pixels to bind the holder for that position; without this the lookup
        // below finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The main or sub text of a DualTextView. */
    private static String dual(Activity activity, int id, int part) {
        // Finds the DualTextView by id, then its inner TextView by part, which the call sites pass
        // as R.id.tv_main or R.id.tv_sub.
        return text(activity.findViewById(id), part);
    }

    /** A seeded time as the screens show it, in this machine's time zone. */
    private static String time(long millis) {
        // The pattern keeps only month, day, hour and minute, so a seeded value such as
        // 1704160800000L is compared to the minute in the default time zone.
        return new SimpleDateFormat("MM/dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * Every analysis opened here belongs to the group buy g101; only the group id changes.
     */
    private static GBuyAnalyzeActivity analyze(MainActivity main, String openGidx) {
        Navigator.openGroupAnalyze(main, "g101", openGidx);
        GBuyAnalyzeActivity analyze = openNext(GBuyAnalyzeActivity.class);
        // A loaded screen shows either the success badge for a finished group or a progress text
        // ending in %, so either one means the data has arrived.
        waitFor(() -> analyze.findViewById(R.id.iv_gbuy_succeed).isShown() || text(analyze, R.id.tv_point_progress).endsWith("%"));
        return analyze;
    }

    @Test
    public void recordsOpenTheProductAndTheCoverSaysThereIsNoWeChat() {
        MainActivity main = signIn();
        Navigator.openGroup(main);
        GBuyNoteActivity notes = openNext(GBuyNoteActivity.class);
        View row = row(notes, R.id.rv_gbuy_note, 0);
        assertEquals("玻尿酸补水面膜", text(row, R.id.tv_name));
        assertEquals("¥79.00", text(row, R.id.tv_price_gbuy));
        assertEquals("需要 2 人参团", text(row, R.id.tv_people));
        assertEquals("共推广 3 个群，1 个群拼团成功", text(row, R.id.tv_group_num));
        assertTrue(text(row, R.id.tv_date).startsWith("首次推广时间：2024-01-02"));

        // A tap on the row starts the product detail with the record's product id; the Intent is
        // read from the shadow application, not opened with openNext.
        assertTrue(row.performClick());
        Intent product = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.norletor.haowujiayi.view.product.detail.ProductDetailActivity", product.getComponent().getClassName());
        assertEquals("101", product.getStringExtra("productId"));

        // The cover tap ends in the no-WeChat toast and starts nothing, so the next started
        // activity stays null.
        assertTrue(row.findViewById(R.id.iv_cover).performClick());
        waitForToast("您还没有安装微信，请安装后再试");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void productDetailsProgressLinkListsTheGroupsAndAGroupOpensItsAnalysis() {
        Navigator.openProductDetail(signIn(), "101");
        ProductDetailActivity detail = openNext(ProductDetailActivity.class);
        // The progress button shows only once the detail has loaded, so the click must wait for
        // it.
        waitFor(() -> detail.findViewById(R.id.btn_group_progress).isShown());
        click(detail, R.id.btn_group_progress);
        GBuyProgressActivity progress = openNext(GBuyProgressActivity.class);
        // Position 0 is the product header and the groups follow it, so one header plus three
        // groups gives the 4 items checked below.
        View header = row(progress, R.id.rv_list, 0);
        waitFor(header::isShown);
        assertEquals("玻尿酸补水面膜", text(header, R.id.tv_name));
        assertEquals("共推广 3 个群，1 个群拼团成功", text(header, R.id.tv_group_num));
        // Newest group first: 邻里团购群, 好物分享群, 宝妈交流群.
        assertEquals(4, ((RecyclerView) progress.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        // Position 2 is the middle group, still gathering with one member; position 3, the oldest,
        // has succeeded.
        View group = row(progress, R.id.rv_list, 2);
        assertEquals("好物分享群", text(group, R.id.tv_name));
        assertEquals("已参团 1 人", text(group, R.id.tv_count));
        assertEquals("拼团中", text(group, R.id.tv_state));
        assertEquals("拼团成功", text(row(progress, R.id.rv_list, 3), R.id.tv_state));

        // Tapping a group passes the group-buy id g101 and that group's id wg12 to the analysis
        // screen.
        assertTrue(group.performClick());
        GBuyAnalyzeActivity analyze = openNext(GBuyAnalyzeActivity.class);
        assertEquals("g101", analyze.getPid());
        assertEquals("wg12", analyze.getGid());
    }

    @Test
    public void anUnknownGroupBuyShowsTheServersMessage() {
        MainActivity main = signIn();
        // g999 is an id the server does not know, so the list does not load and the empty layout
        // carries the server's own message.
        Navigator.startGroupProgress(main, "g999");
        GBuyProgressActivity progress = openNext(GBuyProgressActivity.class);
        EmptyLayout empty = progress.findViewById(R.id.view_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(3, empty.getState());
        assertEquals("拼团活动不存在", text(empty, R.id.tv_text));
    }

    @Test
    public void analysisShowsCountsProgressAndSuccess() {
        MainActivity main = signIn();
        // wg11 is the finished group: both needed people joined, so progress reads 100%, nobody is
        // missing and the badge shows.
        GBuyAnalyzeActivity done = analyze(main, "wg11");
        assertEquals("2人", dual(done, R.id.dtv_review_count, R.id.tv_main));
        assertEquals("2人", dual(done, R.id.dtv_in_count, R.id.tv_main));
        assertEquals("1人", dual(done, R.id.dtv_share_count, R.id.tv_main));
        // The sub text of dtv_lost holds how many people are still missing: 0 for wg11 here, and 1
        // for wg12 below.
        assertEquals("0人", dual(done, R.id.dtv_lost, R.id.tv_sub));
        assertEquals("100%", text(done, R.id.tv_point_progress));
        assertEquals("79.00", text(done, R.id.dtv_money));
        assertEquals(time(1704160800000L), dual(done, R.id.tv_date, R.id.tv_sub));
        assertEquals(View.VISIBLE, done.findViewById(R.id.iv_gbuy_succeed).getVisibility());
        // The journal, newest first, numbered down from its size.
        View first = row(done, R.id.rv_all, 1);
        assertEquals("5", text(first, R.id.iv_pos));
        assertEquals("阿花 " + time(1704163200000L), text(first, R.id.tv_date));
        assertEquals("参与群团购+1", text(first, R.id.tv_des));

        // wg12 has one of the two people it needs, so progress is 1 / 2 = 50%, one person is
        // missing and the badge stays hidden.
        GBuyAnalyzeActivity half = analyze(main, "wg12");
        assertEquals("50%", text(half, R.id.tv_point_progress));
        assertEquals("1人", dual(half, R.id.dtv_lost, R.id.tv_sub));
        assertEquals(View.GONE, half.findViewById(R.id.iv_gbuy_succeed).getVisibility());
    }

    @Test
    public void theJournalIsPagedTwentyAtATime() {
        // Adds 44 join events to wg13, browse for even i and share for odd i; with the entry it
        // already has, the journal holds 45 entries.
        for (int i = 0; i < 44; i++) {
            stubCall("stub/gbuy/join?openGidx=wg13&type=" + (i % 2 == 0 ? "browse" : "share") + "&user=u" + i);
        }
        GBuyAnalyzeActivity analyze = analyze(signIn(), "wg13");
        RecyclerView list = analyze.findViewById(R.id.rv_all);
        SmartRefreshLayout refresh = analyze.findViewById(R.id.refresh);
        // The first page brings 20 entries after the header, and the newest is numbered 45.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 20);
        assertEquals("45", text(row(analyze, R.id.rv_all, 1), R.id.iv_pos));
        // Calls the load-more listener directly: the second page brings the total to 40 entries,
        // the third adds the last 5, and the oldest entry is numbered 1.
        refresh.getLoadMoreListener().onLoadMore(refresh);
        assertEquals(1 + 40, list.getAdapter().getItemCount());
        refresh.getLoadMoreListener().onLoadMore(refresh);
        assertEquals(1 + 45, list.getAdapter().getItemCount());
        assertEquals("1", text(row(analyze, R.id.rv_all, 45), R.id.iv_pos));
        // A fourth load finds nothing more; once the main looper has run, the listener is gone and
        // the count stays at 46 rows.
        refresh.getLoadMoreListener().onLoadMore(refresh);
        ShadowLooper.idleMainLooper();
        assertNull(refresh.getLoadMoreListener());
        assertEquals(1 + 45, list.getAdapter().getItemCount());
        // A pull to refresh shows the first page again, and paging works anew.
        refresh.autoRefresh();
        waitFor(() -> refresh.getLoadMoreListener() != null);
        assertEquals(1 + 20, list.getAdapter().getItemCount());
    }

    @Test
    public void recordsArrivingAfterAnEmptyListHideTheEmptyState() {
        // 小美's shop has no group buys; the seed user's shop, signed in next, has one.
        Navigator.openGroup(signIn("13800000002"));
        GBuyNoteActivity notes = openNext(GBuyNoteActivity.class);
        EmptyLayout empty = notes.findViewById(R.id.view_empty);
        // Waits for the empty state of the list for 小美's shop.
        waitFor(() -> empty.getState() == 1);
        // Swaps the session to the seed user while the screen stays open, so the next refresh
        // returns one record and the empty layout must be hidden rather than left over the list.
        HWJYApp.getInstance().clearSession();
        signIn();
        ((SmartRefreshLayout) notes.findViewById(R.id.refresh)).autoRefresh();
        waitFor(() -> ((RecyclerView) notes.findViewById(R.id.rv_gbuy_note)).getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, empty.getVisibility());
    }
}
