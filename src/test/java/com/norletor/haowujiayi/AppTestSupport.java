/*
 * Gives every Robolectric test one StubServer, started lazily on a free port and announced to the
 * app through the hwjy.api.url system property. Helpers drive the screens the way a user would:
 * start or openNext builds an activity, type and click act on views, and waitFor pumps the main
 * looper until network answers arrive. Other helpers talk to the server directly over HTTP to
 * register users, read SMS codes and make stub calls. signIn ties these together.
 */
package com.norletor.haowujiayi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norletor.haowujiayi.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.view.login.LoginActivity;
import com.norletor.haowujiayi.view.main.MainActivity;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: one stand-in server on a free loopback port for the whole run (the app's
 * ApiClient is pointed at it), waiting for the screen, and following the screens the app opens.
 */
public final class AppTestSupport {
    public static final String SEED_PHONE = "13800000000";
    /**
     * Created once and kept for the whole run, so tests register fresh users instead of relying on
     * an empty server.
     */
    private static StubServer server;
    /**
     * Added to the time-based number, so two users made in the same microsecond still get
     * different phones.
     */
    private static long users;

    private AppTestSupport() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                // Port 0 lets the OS pick a free port, and baseUrl is then used for every request.
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // start() calls server() first, so this property is in place before any activity makes
            // its first request.
            System.setProperty("hwjy.api.url", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // Checked before each pump, so a condition that never holds fails the test with this
            // message after ten seconds.
            assertTrue("timed out waiting for the screen", System.currentTimeMillis() < end);
            // Runs whatever has been posted to the main looper; the sleep lets other threads make
            // progress between checks.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void waitForToast(String text) {
        // Only the latest toast is compared, so a toast that a newer one replaces before the check
        // is missed.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for a showing dialog that holds the view id, and gives back the newest such one. */
    public static Dialog dialogWith(int id) {
        waitFor(() -> showingWith(id) != null);
        // Searched a second time because waitFor gives no value back.
        return showingWith(id);
    }

    private static Dialog showingWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog back to the oldest, skipping any already dismissed.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        return null;
    }

    /** Starts the activity that the app asked to open next. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openNext(Class<T> type) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees the
        // next screen that was opened.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no screen was opened", intent != null);
        assertTrue("opened " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        // setup() takes the activity through create, start and resume with the app's own intent,
        // so the intent's extras reach it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> type) {
        server();
        return Robolectric.buildActivity(type).setup().get();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick returns true only when a listener ran, so clicking a view without one fails
        // here; the idle then runs whatever the click posted.
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Makes a test-only call (a path under stub/) and gives back the answer's data. */
    public static JsonElement stubCall(String pathAndQuery) {
        try {
            URL url = new URL(server().baseUrl() + pathAndQuery);
            try (InputStream in = url.openStream()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // Only the envelope's data member is returned; for stub/sms that is the code
                // string that smsCodeOf reads.
                return new JsonParser().parse(body).getAsJsonObject().get("data");
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Registers a new user (no shop yet) with password 123456 through the server's own calls, with
     * the seed user's invite code, and gives back its phone number.
     */
    public static String newUser() {
        // If nanoTime/1000 plus the counter is 1234567890123, the remainder 67890123 gives
        // 13967890123; a remainder of 42 is zero-padded to 13900000042.
        String phone = "139" + String.format("%08d", (System.nanoTime() / 1000 + users++) % 100_000_000L);
        // The SMS is requested first, so the server holds a code for smsCodeOf to read.
        post("api/channeluser/sms?tel=" + phone + "&type=0", "");
        post("api/ggpo/channeluser/reg", "{\"loginId\":\"" + phone + "\",\"password\":\"123456\",\"valifyCode\":\""
                + smsCodeOf(phone) + "\",\"referrer\":\"HWJY01\"}");
        return phone;
    }

    /**
     * Logs in through the login form and gives back the main screen once the start-up loading
     * (user info, and the shop where the user has one) has arrived.
     */
    public static MainActivity signIn(String phone) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_mobile, phone);
        type(login, R.id.et_pwd, "123456");
        // Login is asynchronous, and the form finishing is the sign that the main screen has been
        // requested.
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        MainActivity main = openNext(MainActivity.class);
        // Read from the server's store, so the wait below only expects a shop for users who have
        // one.
        boolean hasShop = server().store.byPhone(phone).shop != null;
        waitFor(() -> HWJYApp.getInstance().getUserInfo() != null && (!hasShop || HWJYApp.getInstance().getShopOpen() != null));
        // One more pump, so work posted when that data arrived is done before the test inspects
        // the screen.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Signs in as the seed user, whose shop is open (audit status 4). */
    public static MainActivity signIn() {
        return signIn(SEED_PHONE);
    }

    /** A POST to the server, as the app would make it; gives back the answer's whole envelope. */
    public static JsonObject post(String path, String json) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            // No token header is sent, unlike in MineTestSupport.postAs, so this suits calls made
            // before anyone signs in.
            http.setRequestProperty("Content-Type", "application/json");
            http.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            try (InputStream in = http.getInputStream()) {
                // An error status makes getInputStream throw, which surfaces as an
                // IllegalStateException.
                return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last SMS code that the server sent to the phone. */
    public static String smsCodeOf(String phone) {
        return stubCall("stub/sms?tel=" + phone).getAsString();
    }
}
