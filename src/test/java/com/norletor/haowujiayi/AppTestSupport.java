package com.norletor.haowujiayi;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norletor.haowujiayi.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: one stand-in server on a free loopback port for the whole run (the app's
 * ApiClient is pointed at it), waiting for the screen, and following the screens the app opens.
 */
public final class AppTestSupport {
    private static StubServer server;

    private AppTestSupport() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("hwjy.api.url", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for the screen", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Starts the activity that the app asked to open next. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openNext(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no screen was opened", intent != null);
        assertTrue("opened " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> type) {
        server();
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        return controller.get();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Makes a test-only call (a path under stub/) and gives back the answer's data. */
    public static JsonElement stubCall(String pathAndQuery) {
        try {
            URL url = new URL(server().baseUrl() + pathAndQuery);
            try (InputStream in = url.openStream()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                return new JsonParser().parse(body).getAsJsonObject().get("data");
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
