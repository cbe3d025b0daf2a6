/*
 * Checks the invitation screens reached from the mine tab: the user's own invite code, copying it
 * to the clipboard, sharing it, and the list of invited people. Sharing is observed through
 * ShareAction.last, the most recent share action the screen built, and the clipboard and toasts
 * through Robolectric. The records test creates a new inviter and one user invited by them, so
 * both lists start from a known state.
 */
package com.norletor.haowujiayi.view.invitation;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.norletor.haowujiayi.AppTestSupport.click;
import static com.norletor.haowujiayi.AppTestSupport.newUser;
import static com.norletor.haowujiayi.AppTestSupport.openNext;
import static com.norletor.haowujiayi.AppTestSupport.signIn;
import static com.norletor.haowujiayi.AppTestSupport.waitFor;
import static com.norletor.haowujiayi.MineTestSupport.newUserInvitedBy;
import static com.norletor.haowujiayi.MineTestSupport.row;
import static com.norletor.haowujiayi.view.main.mine.MineTabTest.tapMineEntry;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class InvitationTest {

    @Test
    public void theInviteCodeIsShownCopiedAndSharedToWeChatAndMoments() {
        // The seed user's invite code is HWJY01.
        tapMineEntry(signIn(), R.id.itv_invite_code);
        InvitationActivity invitation = openNext(InvitationActivity.class);
        TextView code = invitation.findViewById(R.id.tv_my_int_code);
        assertEquals("HWJY01", code.getText().toString());

        click(invitation, R.id.tv_copy);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HWJY01", clipboard.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // the link to share is the "android_link" ad, once it has arrived
        waitFor(() -> {
            // Each click builds a new ShareAction, so clicking again until its url matches picks
            // up the link once it has loaded.
            click(invitation, R.id.btn_int);
            return "http://www.app-download.example/invite".equals(((UMWeb) ShareAction.last.media).url);
        });
        ShareAction share = ShareAction.last;
        // Only WeChat and Moments are offered, in that order, and the title carries the code.
        assertArrayEquals(new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE}, share.displayList);
        assertEquals("我的邀请码是:HWJY01", ((UMWeb) share.media).title);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theInviteRecordsListThePeopleWhoOpenedAShopAndThoseWhoDidNot() {
        String inviter = newUser();
        // The one invited user appears under the first tab; the second tab has no rows, and the
        // empty layout reaches state 1.
        String invited = newUserInvitedBy(inviter);
        tapMineEntry(signIn(inviter), R.id.iv_mine_invite);
        click(openNext(InvitationActivity.class), R.id.rightTv);
        InviteRecordActivity records = openNext(InviteRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_record);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(invited, ((TextView) row(list, 0).findViewById(R.id.tv_phone)).getText().toString());

        ((TabLayout) records.findViewById(R.id.tl_status)).getTabAt(1).select();
        EmptyLayout empty = records.findViewById(R.id.view_empty);
        waitFor(() -> list.getAdapter().getItemCount() == 0 && empty.getState() == 1);
    }
}
