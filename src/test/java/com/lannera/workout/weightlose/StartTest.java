/*
 * Checks the app's start: the splash seeds the exercise catalogue and the 30-day plan, sets up the
 * interstitial, and opens the main screen, both on a first start and when the ad request fails. A
 * second splash run checks that seeding happens once and that the splash waits before moving on.
 * cardTitle and menuTitles only build the line printed from the main screen.
 */
package com.lannera.workout.weightlose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lannera.workout.weightlose.activities.MainActivity;
import com.lannera.workout.weightlose.activities.Splash_activity;
import com.lannera.workout.weightlose.utils.BaseApp;

import app.ui.AdConfig;
import app.ui.database.DatabaseHelper;

import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppRun {

    @Test
    public void firstStartSeedsFetchesAdsAndOpensMain() throws Exception {
        MainActivity main = launch();

        DatabaseHelper db = new DatabaseHelper(main);
        // 26 catalogue rows and 30 plan days under type 2 show that seeding finished.
        assertEquals(26, db.getRowCount("ActivityInformation"));
        assertEquals(30, db.getDayItems(2).size());
        // The interstitial id is set and the ad object exists by the time the main screen shows.
        assertEquals("interstitial-1", AdConfig.interstitialId);
        assertNotNull(BaseApp.interstitialAd);

        TextView percent = main.findViewById(R.id.progressper);
        ProgressBar bar = main.findViewById(R.id.dayprogressbar);
        assertEquals("0%", percent.getText().toString());
        assertEquals(0, bar.getProgress());
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        // Prints the main screen's state to the test output; it asserts nothing.
        System.out.println("MainActivity started: plan " + percent.getText() + ", cards: "
                + cardTitle(main.findViewById(R.id.mediumlayout)) + ", "
                + cardTitle(main.findViewById(R.id.tipslayout)) + ", "
                + cardTitle(main.findViewById(R.id.mytraining)) + "; menu:"
                + menuTitles(menu));
        assertEquals(6, menu.size());

        // A second start finds the catalogue seeded and goes on after its one-second wait.
        Splash_activity again = Robolectric.buildActivity(Splash_activity.class).setup().get();
        // Idling without moving the clock runs only what is due now, and nothing may start before
        // the one-second wait.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(again).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), awaitStarted(again).getComponent().getClassName());
        // The count is unchanged, so the second start did not seed again.
        assertEquals(26, db.getRowCount("ActivityInformation"));
    }

    // Offline or with the ad server failing, the start still opens the main screen.
    @Test
    public void failedAdRequestStillOpensMain() throws Exception {
        // Points the HTTP proxy port at a port that was free and is closed again, so connections
        // there are refused; the old value is put back in finally.
        String port = System.getProperty("http.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            Splash_activity splash = Robolectric.buildActivity(Splash_activity.class).setup().get();
            assertEquals(MainActivity.class.getName(), awaitStarted(splash).getComponent().getClassName());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    // The text of the first TextView in a card, depth first: its title
    public static String cardTitle(View card) {
        // A TextView ends the search; a group is searched child by child and the first title found
        // wins; any other view gives null.
        if (card instanceof TextView) {
            return ((TextView) card).getText().toString();
        }
        if (card instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) card;
            for (int i = 0; i < group.getChildCount(); i++) {
                String title = cardTitle(group.getChildAt(i));
                if (title != null) {
                    return title;
                }
            }
        }
        return null;
    }

    /**
     * Each title gets a leading space, for the log line.
     */
    public static String menuTitles(Menu menu) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            titles.append(' ').append(menu.getItem(i).getTitle());
        }
        return titles.toString();
    }
}
