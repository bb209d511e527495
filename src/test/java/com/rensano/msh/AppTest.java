package com.rensano.msh;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.commonui.baseui.ActivityManager;
import com.jaldador.netword.utils.UserInfoUtil;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.GameServer;

/**
 * Base of the app's tests: the app runs under Robolectric against the stand-in game server, which
 * starts once (with the data of stubs/data) and which the settings point at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Shared by every test class in the JVM. It is started on first use and afterwards only
     * cleared between tests.
     */
    protected static GameServer server;

    @Before
    public void startServer() {
        // The URL properties are set from the server's own addresses, so the app reaches it
        // wherever it listens.
        if (server == null) {
            server = GameServer.start(0, 0, new File("stubs/data"));
            System.setProperty("msh.api.url", server.apiUrl());
            System.setProperty("msh.ws.url", server.wsUrl());
        }
        // Per-test reset of server state, user info, leftover screens and throttle times, so no
        // test depends on the order tests run in.
        server.clear();
        UserInfoUtil.clearUserInfo();
        forgetEarlierScreens();
        resetThrottles();
    }

    /**
     * ButterKnife's click listeners drop a click until the main looper has run after the last
     * one, and ToastUtils (PictureSelector) and ClickUtils keep the time of the last toast or click
     * in static fields: a test that ends right after a tap or a toast would leave them set.
     * UserInfoUtil drops a user-info request within 10 s of the last one.
     */
    protected static void resetThrottles() {
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        setStatic("com.luck.picture.lib.tools.ToastUtils", "lastToastTime", 0L);
        setStatic("com.rensano.msh.utils.ClickUtils", "mTime", 0L);
        setStatic("com.jaldador.netword.utils.UserInfoUtil", "lastUserInfoRequestTime", 0L);
    }

    /**
     * Writes a private static field by class name. A renamed field or class fails the test with an
     * AssertionError instead of being skipped.
     */
    private static void setStatic(String type, String name, Object value) {
        try {
            Field field = Class.forName(type).getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Robolectric never destroys the screens of earlier tests: they would stay on the event bus
     * and in the activity list, so each test starts with a new bus and an empty list.
     */
    private static void forgetEarlierScreens() {
        ActivityManager.getActivityList().clear();
        try {
            // Nulling the cached default instance makes the next EventBus.getDefault() build a new
            // bus, without the old subscribers.
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Answers each API path with the JSON file of that path under src/test/resources/FOLDER, for
     * tests whose screens need other data than stubs/data.
     */
    protected static void answerFrom(String folder) {
        Path root = Paths.get("src/test/resources", folder);
        try (Stream<Path> files = Files.walk(root)) {
            // Subfolders are walked too: FOLDER/user/user/show.json answers user/user/show, with
            // '/' as the separator on every platform.
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json"))::iterator) {
                String path = root.relativize(file).toString().replace(File.separatorChar, '/');
                server.answer(path.substring(0, path.length() - ".json".length()),
                        new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper until the condition holds, while answers arrive from the server. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // Gives up after 10 s. The condition is checked before the deadline, so one that already
        // holds passes at once.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                // The pause lets server threads deliver answers, which the next idle() then
                // handles.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForRequest(String path) {
        waitUntil("a request to " + path, () -> server.lastRequest(path) != null);
    }

    /** The activity that the given one started last, created and shown. */
    protected static <T extends Activity> T startedActivity(Activity from, Class<T> type) {
        // Only peeks, so a start is consumed only once it has the expected class. A start of
        // another class at the head makes the wait time out.
        waitUntil("the start of " + type.getSimpleName(), () -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName());
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Robolectric records starts without running them, so the activity is built here from the
        // recorded intent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The texts a person sees on a view tree, in order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not visible hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
