/*
 * Gives the Robolectric tests one shared way to drive the real screens. launch starts the splash
 * screen and waits for it to open MainActivity. next and open build each screen from the intent
 * the previous one started, and answer returns a child's result to its parent. Every step idles
 * the main looper so that posted work has run before a test checks views.
 */
package com.lannera.workout.weightlose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lannera.workout.weightlose.activities.MainActivity;
import com.lannera.workout.weightlose.activities.Splash_activity;

import adserver.AdConfigServer;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * Runs the app as a user does: from the launcher, with the ad-config stand-in answering, one
 * screen after another through the intents the screens start.
 */
public class AppRun {

    @BeforeClass
    public static void startAdServer() throws Exception {
        // Starts the AdConfigServer only once per JVM. Port 0 lets the system choose a free port,
        // and the proxy properties send the app's HTTP requests to that server.
        if (System.getProperty("http.proxyPort") == null) {
            int port = AdConfigServer.start(0).getAddress().getPort();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(port));
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits, idling the main looper, until the activity has started another one. */
    public static Intent awaitStarted(Activity from) throws InterruptedException {
        ShadowActivity shadow = shadowOf(from);
        // Polls up to 500 times with 20 ms pauses, about ten seconds, because the start may come
        // only after background work. peek leaves the intent queued until one exists, and get then
        // takes it.
        for (int i = 0; i < 500; i++) {
            idle();
            Intent next = shadow.peekNextStartedActivity();
            if (next != null) {
                return shadow.getNextStartedActivity();
            }
            Thread.sleep(20);
        }
        throw new AssertionError("nothing started by " + from);
    }

    /** Starts the launcher activity and follows it to MainActivity. */
    public static MainActivity launch() throws InterruptedException {
        Splash_activity splash = Robolectric.buildActivity(Splash_activity.class).setup().get();
        return open(awaitStarted(splash), MainActivity.class);
    }

    public static <T extends Activity> T open(Intent intent, Class<T> type) {
        // Fails at once if the intent targets a different screen from the one the caller expects.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen that the activity started last. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Peeks first only to give a clear failure message; getNextStartedActivity then removes
        // the intent from the queue.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertNotNull("nothing started", intent);
        return open(shadowOf(from).getNextStartedActivity(), type);
    }

    /** Hands the finished child's result back to the screen that started it. */
    public static void answer(Activity parent, Activity child) {
        ShadowActivity shadow = shadowOf(child);
        shadowOf(parent).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }
}
