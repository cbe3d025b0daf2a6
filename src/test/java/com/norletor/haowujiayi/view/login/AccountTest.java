/*
 * Exercises login, registration, password reset and the double-back exit, using the seeded account
 * and newly made users. The login helper fills in and submits the form, and assertLoggedIn checks
 * that the login screen finishes and then that MainActivity was started. SMS codes are read back
 * with smsCodeOf only after the screen reports that the code was sent. The exit test traps
 * System.exit with a temporary SecurityManager.
 */
package com.norletor.haowujiayi.view.login;

import android.view.KeyEvent;
import android.view.View;

import com.norletor.haowujiayi.AppTestSupport;
import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.entities.local.AccountEntity;
import com.norletor.haowujiayi.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

import static com.norletor.haowujiayi.AppTestSupport.click;
import static com.norletor.haowujiayi.AppTestSupport.newUser;
import static com.norletor.haowujiayi.AppTestSupport.openNext;
import static com.norletor.haowujiayi.AppTestSupport.smsCodeOf;
import static com.norletor.haowujiayi.AppTestSupport.start;
import static com.norletor.haowujiayi.AppTestSupport.type;
import static com.norletor.haowujiayi.AppTestSupport.waitFor;
import static com.norletor.haowujiayi.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String SEED_PHONE = AppTestSupport.SEED_PHONE;

    /** Logs in through the login form and gives back the login screen. */
    private static LoginActivity login(String phone, String password) {
        // Starts a new LoginActivity on every call, so no earlier attempt leaves text in the form.
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_mobile, phone);
        type(login, R.id.et_pwd, password);
        click(login, R.id.btn_login);
        return login;
    }

    private static void assertLoggedIn(LoginActivity login) {
        waitFor(login::isFinishing);
        openNext(MainActivity.class);
    }

    @Test
    public void startShowsTheFormAndAStoredAccountOpensTheMainScreen() {
        LoginActivity login = start(LoginActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_login).getVisibility());
        // With no account stored, the login screen shows its form and starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        login(SEED_PHONE, "123456");
        waitFor(() -> HWJYApp.getInstance().getAccount() != null);
        AccountEntity stored = HWJYApp.getInstance().getAccount();
        // Clears the recorded starts so that openNext below sees only what the second login screen
        // launches.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        LoginActivity again = start(LoginActivity.class);
        // With an account stored, the login screen finishes at once and opens the main screen,
        // which then loads the shop, the user info and the audit status for the same token.
        assertTrue(again.isFinishing());
        openNext(MainActivity.class);
        HWJYApp app = HWJYApp.getInstance();
        waitFor(() -> app.getShopOpen() != null && app.getUserInfo() != null);
        assertEquals(stored.getToken(), app.getAccount().getToken());
        assertEquals(4, app.getAuditStatus());
        assertEquals(SEED_PHONE, app.getUserInfo().getTel());
    }

    @Test
    public void loginOpensTheMainScreenAndRefusesBadInput() {
        // A 5-digit number fails the phone check on the device, so the toast is there without
        // waiting and the screen stays open.
        LoginActivity malformed = login("12345", "123456");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(malformed.isFinishing());

        LoginActivity wrong = login(SEED_PHONE, "654321");
        waitForToast("账号或密码错误");
        assertFalse(wrong.isFinishing());
        // A refused login leaves no account stored.
        assertNull(HWJYApp.getInstance().getAccount());

        assertLoggedIn(login(SEED_PHONE, "123456"));
    }

    @Test
    public void registerWithSmsAndInviteCodeThenLogIn() {
        // Builds an 11-digit phone from 137 and the last eight digits of nanoTime / 1000; for
        // example 123456789 gives 13723456789, so each run registers a new number.
        String phone = "137" + String.format("%08d", System.nanoTime() / 1000 % 100_000_000L);
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.et_mobile, phone);
        click(register, R.id.tv_get_code);
        waitForToast(register.getString(R.string.phoneCode_complete));
        String code = smsCodeOf(phone);
        type(register, R.id.et_pwd, "abc123");

        type(register, R.id.et_smscode, code);
        click(register, R.id.btn_register);
        // With no invite code the form is refused before any request, so the invite prompt is
        // already the latest toast.
        assertEquals(register.getString(R.string.register_invite), ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_code, "HWJY01");
        // Picks a code sure to differ from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(register, R.id.et_smscode, code.equals("000000") ? "111111" : "000000");
        click(register, R.id.btn_register);
        waitForToast("验证码错误");
        assertFalse(register.isFinishing());

        type(register, R.id.et_smscode, code);
        click(register, R.id.btn_register);
        waitFor(register::isFinishing);
        assertEquals("注册成功!", ShadowToast.getTextOfLatestToast());

        assertLoggedIn(login(phone, "abc123"));
        HWJYApp app = HWJYApp.getInstance();
        waitFor(() -> app.getUserInfo() != null);
        // Even after the user info has loaded, a newly registered user has no shop, so getShopOpen
        // stays null.
        assertNull(app.getShopOpen());
    }

    @Test
    public void resetPasswordWithSmsCode() {
        String phone = newUser();
        FindPwdActivity reset = start(FindPwdActivity.class);
        type(reset, R.id.et_mobile, phone);
        click(reset, R.id.tv_get_code);
        waitForToast(reset.getString(R.string.phoneCode_complete));
        type(reset, R.id.et_smscode, smsCodeOf(phone));
        type(reset, R.id.et_pwd, "new123");
        // A confirmation that does not match is refused on the device, before any request is sent.
        type(reset, R.id.et_pwd_check, "new124");
        click(reset, R.id.btn_commit);
        assertEquals("两次密码不相同", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_pwd_check, "new123");
        click(reset, R.id.btn_commit);
        waitFor(reset::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());

        // After the reset, the old password 123456 is refused and only the new one logs in.
        LoginActivity old = login(phone, "123456");
        waitForToast("账号或密码错误");
        assertFalse(old.isFinishing());
        assertLoggedIn(login(phone, "new123"));
    }

    @Test
    public void exitNeedsTwoBackPressesWithinTwoSeconds() {
        LoginActivity login = start(LoginActivity.class);
        // A second activity is open so the test can show that the exit finishes every activity,
        // not just the login screen.
        RegisterActivity other = start(RegisterActivity.class);
        // The clock of a new test starts near zero; the app compares against wall-clock time.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        // The first back press only shows the hint toast and keeps the screen open.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出好物加一", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        // The manager records the exit status and throws instead of ending the test JVM;
        // checkPermission is left empty so that this manager can be installed and the old one
        // restored.
        SecurityManager before = System.getSecurityManager();
        int[] exitStatus = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        // The second press within two seconds on the same clock finishes all activities and asks
        // to exit with status 0; the finally block restores the previous manager in every case.
        try {
            login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(login.isFinishing());
        assertTrue(other.isFinishing());
        assertEquals(0, exitStatus[0]);
    }
}
