/*
 * Test helpers that build on AppTestSupport and its shared server store. They answer the app's
 * photo picker with a real image file, register users under a chosen inviter and post with the
 * signed-in user's token. They also force a RecyclerView to lay out so that its rows can be
 * inspected.
 */
package com.norletor.haowujiayi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.core.util.photo.PhotoPickActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the mine and WeChat-group tests: answering the photo picker, laying out a list. */
public final class MineTestSupport {
    /**
     * Kept separate from AppTestSupport's counter; it only has to keep numbers made in the same
     * microsecond apart.
     */
    private static long invited;

    private MineTestSupport() {
    }

    /**
     * Answers the photo picker that the app opened with a small PNG written for the test, and
     * waits until the app has uploaded it and its loading indicator is gone.
     */
    public static void pickImage() {
        // The file count before the pick; the final wait needs it to grow, which shows the upload
        // reached the server.
        int files = AppTestSupport.server().store.files.size();
        try {
            File file = File.createTempFile("pick", ".png", RuntimeEnvironment.getApplication().getCacheDir());
            // ImageIO writes a real 4×4 RGB PNG, which is all black because a new image's pixels
            // start at zero.
            ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
            PhotoPickActivity picker = AppTestSupport.openNext(PhotoPickActivity.class);
            // The picker screen launched a system intent of its own; answering that intent with
            // RESULT_OK and the file's Uri hands the photo back.
            Intent system = shadowOf(picker).getNextStartedActivity();
            shadowOf(picker).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Both must hold: a new file in the store and the loading dialog gone; this needs some
        // dialog to have been shown, since getLatestDialog is dereferenced.
        AppTestSupport.waitFor(() -> AppTestSupport.server().store.files.size() > files && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Registers a new user invited by the user of inviterPhone (password 123456); gives back its phone. */
    public static String newUserInvitedBy(String inviterPhone) {
        // The 137 prefix keeps these numbers apart from the 139 ones made by
        // AppTestSupport.newUser.
        String phone = "137" + String.format("%08d", (System.nanoTime() / 1000 + invited++) % 100_000_000L);
        AppTestSupport.post("api/channeluser/sms?tel=" + phone + "&type=0", "");
        // The referrer is the inviter's invite code read from the server store, so the inviter
        // must already be registered.
        AppTestSupport.post("api/ggpo/channeluser/reg", "{\"loginId\":\"" + phone + "\",\"password\":\"123456\",\"valifyCode\":\""
                + AppTestSupport.smsCodeOf(phone) + "\",\"referrer\":\"" + AppTestSupport.server().store.byPhone(inviterPhone).inviteCode + "\"}");
        return phone;
    }

    /** A POST to the server as the signed-in user, as the app would make it; gives back the answer's data. */
    public static JsonElement postAs(String path, String json) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(AppTestSupport.server().baseUrl() + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            // Needs a signed-in account; the token header makes the server treat the request as
            // that user's.
            http.setRequestProperty("token", HWJYApp.getInstance().getAccount().getToken());
            http.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            try (InputStream in = http.getInputStream()) {
                return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("data");
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lays the list out on a phone-sized screen and gives back its row at position. */
    public static View row(RecyclerView list, int position) {
        // Exact specs of 1080×6000 px give the list a size without a window, and the tall height
        // binds many rows at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        // A position beyond what fits in 6000 px has no view holder, so this call then fails.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
