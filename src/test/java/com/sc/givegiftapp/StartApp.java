/*
 * Boots the app headless: after Backend.start and an optional sign-in it builds the manifest's
 * launcher activity, then each activity the current one starts until none is queued, and reports
 * the last one built. Its texts, and those of the latest dialog while it shows, come from a
 * depth-first walk of their view trees.
 */
package com.sc.givegiftapp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the backend stand-in and the app's launcher activity under
 * Robolectric; prints what shows and, with -Drobolectric.graphicsMode=NATIVE (Robolectric's native
 * graphics), writes target/start.png. With -Dphone=... the account (password
 * 123456) is logged in first, as after consent and login.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend.start();
        if (System.getProperty("phone") != null) {
            Backend.signIn(System.getProperty("phone"));
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        Intent next;
        // Waits for a dialog, such as the first-run consent, or for a started activity, such as
        // HomeActivity after a saved sign-in; peek leaves the intent queued for the loop below.
        Backend.waitUntil("the first screen", () -> ShadowDialog.getLatestDialog() != null
                || shadowOf(app).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent it returns, so each started screen is built
        // once, and the loop stops when a screen starts nothing more.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            Backend.waitUntil("the screen", () -> true);
        }
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        }
        System.out.println("Showing: " + activity.getClass().getName() + "\n" + String.join("\n", texts));
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // The dialog has its own window and view tree, so it is drawn separately and centred
            // by half the size difference: a 1080x1920 screen and a 960x600 dialog give an offset
            // of (60, 660).
            canvas.translate((root.getWidth() - dialog.getWidth()) / 2f, (root.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Pre-order walk: a view that is not VISIBLE is skipped with all its children, and a TextView
     * with empty text adds nothing, so button labels count but blank fields do not.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
