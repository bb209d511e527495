/*
 * Walks the app from its launcher activity through at most ten screens. Each pass prints the
 * current activity, any dialog showing over it, and the visible texts, then saves the activity
 * window as a PNG. If a showing dialog has a tv_next view, it is tapped and the loop stays on the
 * same activity. Otherwise the next started activity is built and becomes current, and the walk
 * ends when none starts within about five seconds. At the end, every request the server received
 * is listed.
 */
package com.rensano.msh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The program's start (README): launches the manifest's launcher activity under Robolectric
 * against the stand-in game server, agrees where a person would be asked to, and prints each
 * screen reached with its visible texts; the last screen is saved as target/screens/last.png.
 * Not one of the tests: run it with -Dtest=RunApp.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp extends AppTest {

    @Test
    public void run() throws Exception {
        // The launch intent comes from the package manager, so the walk starts at the activity the
        // manifest marks as launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.rensano.msh");
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        for (int screen = 1; screen <= 10; screen++) {
            // Because the condition always holds, this idles the main looper once and returns at
            // once.
            waitUntil("the screen to settle", () -> true);
            Dialog dialog = latestDialog();
            // When a dialog is showing, its decor view is the screen described; otherwise the
            // activity's own window is used.
            View shown = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
            System.out.println("== Screen " + screen + ": " + activity.getClass().getSimpleName()
                    + (shown != activity.getWindow().getDecorView() ? " with " + dialog.getClass().getSimpleName() : ""));
            for (String text : visibleTexts(shown)) {
                System.out.println("   " + text);
            }
            // Every pass overwrites the same file, so only the image of the last screen remains.
            save(activity.getWindow().getDecorView());
            // Only a showing dialog is searched for tv_next, and a view found there is treated as
            // the button to agree with.
            View agree = dialog != null && dialog.isShowing() ? dialog.findViewById(R.id.tv_next) : null;
            if (agree != null) {
                System.out.println("-- tapping " + ((android.widget.TextView) agree).getText());
                agree.performClick();
                // The loop stays on the same activity but uses up one of the ten passes, and the
                // next pass reads the latest dialog again.
                continue;
            }
            Intent next = nextStarted(activity);
            if (next == null) {
                break;
            }
            // Robolectric only records that an activity was started, so the recorded intent is
            // built into an activity and taken through setup here.
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("== Requests the app sent to the stand-in server:");
        for (stubs.server.GameServer.Request request : server.requests()) {
            System.out.println("   " + request.method + " " + request.path + " " + request.query + " " + request.body);
        }
    }

    /**
     * The next start may wait for a server answer, so this polls for up to 5 s, idling the looper
     * once and sleeping 100 ms per round. It returns null when nothing with a component was
     * started in time, or when the thread is interrupted.
     */
    private static Intent nextStarted(Activity activity) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            waitUntil("a moment", () -> true);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return null;
            }
        }
        return null;
    }

    private static void save(View view) throws IOException {
        // A view that has not been laid out has zero size, and Bitmap.createBitmap rejects a zero
        // width or height, so nothing is saved in that case.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/last.png");
        // The target/screens directory is created on the first save; the result of mkdirs is not
        // checked.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
