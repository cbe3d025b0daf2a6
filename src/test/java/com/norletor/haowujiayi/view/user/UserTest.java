/*
 * Opens the profile screen from the mine tab's avatar and edits sex, birthday, address and avatar
 * through their dialogs. After each edit it checks both the screen and the server's stored user,
 * then that the mine tab reopens the profile with the saved values. openProfile keeps tapping
 * until the started intent carries the "entity" extra and builds UserActivity from that intent.
 * The second test checks that cancelling the log-out dialog keeps the account and confirming it
 * clears the account and leads to the login form.
 */
package com.norletor.haowujiayi.view.user;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.stub.Store;
import com.norletor.haowujiayi.view.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.norletor.haowujiayi.AppTestSupport.click;
import static com.norletor.haowujiayi.AppTestSupport.newUser;
import static com.norletor.haowujiayi.AppTestSupport.openNext;
import static com.norletor.haowujiayi.AppTestSupport.server;
import static com.norletor.haowujiayi.AppTestSupport.signIn;
import static com.norletor.haowujiayi.AppTestSupport.waitFor;
import static com.norletor.haowujiayi.MineTestSupport.pickImage;
import static com.norletor.haowujiayi.MineTestSupport.row;
import static com.norletor.haowujiayi.view.main.mine.MineTabTest.mineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserTest {

    /** Taps the avatar of the mine tab (once the tab has the user) and gives back the profile. */
    private static UserActivity openProfile(View mineTab) {
        // A one-element array lets the polling lambda hand the captured intent out.
        Intent[] opened = new Intent[1];
        waitFor(() -> {
            // The tap is repeated on every poll: an intent without the entity extra went out
            // before the tab had the user, and the loop asks again until one has it.
            mineTab.findViewById(R.id.iv_cover).performClick();
            ShadowLooper.idleMainLooper();
            opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return opened[0].getSerializableExtra("entity") != null;
        });
        // Building from the captured intent gives the profile the same extras the app sent.
        return Robolectric.buildActivity(UserActivity.class, opened[0]).setup().get();
    }

    private static String text(UserActivity user, int id) {
        return ((TextView) user.findViewById(id)).getText().toString();
    }

    /** Taps the row of the address picker's list that shows name. */
    private static void pickArea(Dialog picker, String name) {
        RecyclerView list = picker.findViewById(R.id.rv_area);
        row(list, 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
            // this loop relies on every row of the list being bound.
            TextView area = (TextView) list.findViewHolderForAdapterPosition(i).itemView;
            if (name.equals(area.getText().toString())) {
                assertTrue(area.performClick());
                return;
            }
        }
        // A missing name fails the test instead of leaving the picker at a wrong level.
        throw new AssertionError("no area " + name);
    }

    @Test
    public void sexBirthdayAddressAndAvatarAreSavedOnTheServer() {
        String phone = newUser();
        View mineTab = mineTab(signIn(phone));
        UserActivity user = openProfile(mineTab);
        // The server's user object is read again after each edit, so its fields show what the
        // server holds at that point.
        Store.User saved = server().store.byPhone(phone);
        assertEquals("保密", text(user, R.id.tv_sex));

        click(user, R.id.ll_sex);
        Dialog sexDialog = ShadowDialog.getLatestDialog();
        assertTrue(sexDialog.findViewById(R.id.tv_female).performClick());
        waitFor(() -> "女".equals(text(user, R.id.tv_sex)));
        // Choosing female makes the server store sex as "2".
        assertEquals("2", saved.sex);
        // the same dialog shown again after it closed holds its content once
        sexDialog.show();
        assertEquals(1, ((ViewGroup) sexDialog.findViewById(R.id.content)).getChildCount());
        sexDialog.dismiss();

        click(user, R.id.ll_birth);
        // Confirming the date picker without changing it picks today.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        waitFor(() -> today.equals(text(user, R.id.tv_birth)));
        // The server keeps the birthday as epoch milliseconds in a string, so it is parsed and
        // formatted back to compare with today.
        assertEquals(today, new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(saved.birthday))));

        click(user, R.id.ll_address);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Province, city and district are picked in turn in the same list; the server's area field
        // ends up holding only the district.
        pickArea(picker, "广东省");
        pickArea(picker, "深圳市");
        pickArea(picker, "南山区");
        assertTrue(picker.findViewById(R.id.tv_select).performClick());
        waitFor(() -> "广东省深圳市南山区".equals(text(user, R.id.tv_address)));
        assertEquals("南山区", saved.area);

        click(user, R.id.ll_header);
        pickImage();
        // The avatar counts as saved once the user's image URL points at the server's files/
        // route.
        waitFor(() -> saved.headimgurl.startsWith(server().baseUrl() + "files/"));
        // the upload's loader and the save's loader, opened before the upload's closes, both close
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == user));

        // the mine tab has the saved profile: it opens the profile with it again
        user.finish();
        UserActivity again = openProfile(mineTab);
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals(today, text(again, R.id.tv_birth));
        assertEquals("广东省深圳市南山区", text(again, R.id.tv_address));
    }

    @Test
    public void logOutAfterConfirmingClearsTheAccountAndShowsTheLoginForm() {
        UserActivity user = openProfile(mineTab(signIn(newUser())));
        click(user, R.id.btn_exit);
        // Cancelling leaves the account in place.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertNotNull(HWJYApp.getInstance().getAccount());

        click(user, R.id.btn_exit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertNull(HWJYApp.getInstance().getAccount());
        // Confirming clears the account, finishes the profile and starts the login screen with its
        // form visible.
        assertTrue(user.isFinishing());
        LoginActivity login = openNext(LoginActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_login).getVisibility());
    }
}
