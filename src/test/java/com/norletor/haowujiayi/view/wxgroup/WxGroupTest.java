/*
 * Tests the mine tab's group manager against the test server: paging through the seed user's
 * groups, adding a group, and updating an approved group's code image. Rows are read through
 * MineTestSupport.row and the adapter's items through BaseRecyclerAdapter. The add screen is
 * started for a result, and Robolectric does not hand that result back by itself, so the test
 * passes it to the manager to trigger the reload. The update case builds its user's group through
 * the API, approves it with a test-only call, and predicts the uploaded file's URL from the
 * server's file count.
 */
package com.norletor.haowujiayi.view.wxgroup;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.adapter.BaseRecyclerAdapter;
import com.norletor.haowujiayi.entities.response.WXGroupEntity;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.norletor.haowujiayi.view.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.norletor.haowujiayi.AppTestSupport.click;
import static com.norletor.haowujiayi.AppTestSupport.newUser;
import static com.norletor.haowujiayi.AppTestSupport.openNext;
import static com.norletor.haowujiayi.AppTestSupport.signIn;
import static com.norletor.haowujiayi.AppTestSupport.stubCall;
import static com.norletor.haowujiayi.AppTestSupport.type;
import static com.norletor.haowujiayi.AppTestSupport.waitFor;
import static com.norletor.haowujiayi.AppTestSupport.waitForToast;
import static com.norletor.haowujiayi.AppTestSupport.server;
import static com.norletor.haowujiayi.MineTestSupport.pickImage;
import static com.norletor.haowujiayi.MineTestSupport.postAs;
import static com.norletor.haowujiayi.MineTestSupport.row;
import static com.norletor.haowujiayi.view.main.mine.MineTabTest.tapMineEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WxGroupTest {

    private static GroupManagerActivity open(MainActivity main) {
        tapMineEntry(main, R.id.itv_weichat_group_manager);
        return openNext(GroupManagerActivity.class);
    }

    private static RecyclerView list(Activity manager) {
        return manager.findViewById(R.id.rv_group);
    }

    @SuppressWarnings("unchecked")
    private static WXGroupEntity group(Activity manager, int position) {
        // The cast holds only while the list's adapter is a BaseRecyclerAdapter of WXGroupEntity.
        return ((BaseRecyclerAdapter<WXGroupEntity>) list(manager).getAdapter()).getItem(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheGroupsTenAPageWithTheirStates() {
        GroupManagerActivity manager = open(signIn());
        // The first page holds 10 of the seed user's 12 groups, while the size label shows all 12.
        waitFor(() -> list(manager).getAdapter().getItemCount() == 10);
        assertEquals("12", ((TextView) manager.findViewById(R.id.tv_size)).getText().toString());
        // Newest first: row 0 is the twelfth group.
        View newest = row(list(manager), 0);
        assertEquals("微信群名称：好物分享12群", text(newest, R.id.tv_name));
        assertEquals("已通过", text(newest, R.id.tv_state));
        assertEquals(View.VISIBLE, newest.findViewById(R.id.itv_update).getVisibility());
        assertEquals("未通过", text(row(list(manager), 1), R.id.tv_state));
        View review = row(list(manager), 2);
        assertEquals("审核中", text(review, R.id.tv_state));
        // A group still in review offers no update button, unlike an approved one.
        assertEquals(View.GONE, review.findViewById(R.id.itv_update).getVisibility());

        SmartRefreshLayout refresh = manager.findViewById(R.id.refresh);
        // Calling the listener directly stands in for the load-more gesture.
        refresh.getLoadMoreListener().onLoadMore(refresh);
        waitFor(() -> list(manager).getAdapter().getItemCount() == 12);
        assertEquals("微信群名称：好物分享1群", text(row(list(manager), 11), R.id.tv_name));
        // After the last page the layout has no load-more listener left, so no further page is
        // asked for.
        assertNull(refresh.getLoadMoreListener());
    }

    @Test
    public void addsAGroupUnderReviewOnlyWithANameAndAnImage() {
        GroupManagerActivity manager = open(signIn(newUser()));
        EmptyLayout empty = manager.findViewById(R.id.view_empty);
        waitFor(() -> empty.getState() == 1);

        click(manager, R.id.tv_add);
        // Peeking leaves the intent queued, so openNext below can still take it.
        Intent asked = shadowOf(manager).peekNextStartedActivityForResult().intent;
        assertEquals(10004, shadowOf(manager).peekNextStartedActivityForResult().requestCode);
        AddGroupActivity add = openNext(AddGroupActivity.class);
        click(add, R.id.tv_how);
        openNext(HowFindEwmActivity.class);

        // The name is checked before the image: an empty form gets the name toast, and a named
        // form without an image gets the image toast.
        click(add, R.id.btn_commit);
        assertEquals("请输入微信群名称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_name, "宝妈交流群");
        click(add, R.id.btn_commit);
        assertEquals("请上传微信群二维码", ShadowToast.getTextOfLatestToast());
        click(add, R.id.iv_code);
        pickImage();
        click(add, R.id.btn_commit);
        waitForToast("提交成功，请等待审核");
        assertTrue(add.isFinishing());
        // Hands the add screen's result code back to the manager, which then reloads and lists the
        // new group in review.
        shadowOf(manager).receiveResult(asked, shadowOf(add).getResultCode(), null);

        waitFor(() -> list(manager).getAdapter().getItemCount() == 1);
        assertEquals("审核中", text(row(list(manager), 0), R.id.tv_state));
        assertEquals("1", ((TextView) manager.findViewById(R.id.tv_size)).getText().toString());
    }

    @Test
    public void anApprovedGroupTakesANewQrImage() {
        String phone = newUser();
        MainActivity main = signIn(phone);
        postAs("api/ggpo/channeluser/uploadWXChatGroup", "{\"wxGroupName\":\"tuan1\",\"wxGroupProveImage\":\"qr\"}");
        // The test-only call marks the group with status 1, which the list shows as approved.
        stubCall("stub/wxgroup/audit?tel=" + phone + "&name=tuan1&status=1");
        GroupManagerActivity manager = open(main);
        waitFor(() -> list(manager).getAdapter().getItemCount() == 1);
        View approved = row(list(manager), 0);
        assertEquals("已通过", text(approved, R.id.tv_state));

        assertTrue(approved.findViewById(R.id.itv_update).performClick());
        pickImage();
        waitForToast("更新成功");
        // Uploads are named by the server's file count plus one; with 7 files held before, the new
        // image is stored as 8.jpg and the count becomes 8, so size() after the upload gives the
        // name.
        String url = server().baseUrl() + "files/" + server().store.files.size() + ".jpg";
        ((SmartRefreshLayout) manager.findViewById(R.id.refresh)).autoRefresh();
        // The refresh reloads the list, and the first item must then carry the new image URL.
        waitFor(() -> url.equals(group(manager, 0).getWxGroupProveImage()));
    }
}
