/*
 * Exercises the main screen's menu, back button and native banner. Most tests revolve around the
 * rating dialog. Its stored shownever flag decides whether the menu or back opens the dialog or
 * only shows an Already Submitted toast, and the userPref flag IS_RATE_US_SHOWN makes only the
 * first back press of the app offer it. The link tests read the intents the screen starts, and the
 * fallback test registers resolvers so that only the web pages can be opened.
 */
package com.lannera.workout.weightlose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.codemybrainsout.ratingdialog.RatingDialog;

import com.lannera.workout.weightlose.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest extends AppRun {

    /**
     * The store page that both sharing and a rating at the threshold are expected to open.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.lannera.workout.weightlose";

    /** Clicks the menu item and returns the rate dialog it shows. */
    static RatingDialog rateUs(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.rateus);
        idle();
        // The cast fails the test if the menu item showed some other dialog.
        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Reads the flag from the prefs file named after the package; it is false when the flag was
     * never written.
     */
    static boolean shownNever(Context context) {
        return context.getSharedPreferences("com.lannera.workout.weightlose", 0).getBoolean("shownever", false);
    }

    // Rate us: a low rating's feedback goes out by mail, and the dialog is not offered again.
    @Test
    public void rateUsMailsFeedbackThenSaysAlreadySubmitted() throws Exception {
        MainActivity main = launch();
        RatingDialog dialog = rateUs(main);
        assertEquals(main.rateUsMessage, dialog.titleText.getText().toString());
        assertEquals(View.VISIBLE, dialog.ratingBar.getVisibility());

        // Two stars is below the threshold, so the dialog switches to the feedback box instead of
        // closing.
        dialog.ratingBar.setRating(2);
        assertEquals(View.VISIBLE, dialog.feedbackText.getVisibility());
        dialog.feedbackText.setText("More stretching please");
        dialog.submitButton.performClick();
        idle();
        // Submitting sends the feedback out as a mail intent rather than storing it.
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Uri.parse("mailto:feedback@mail.example"), mail.getData());
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body is the typed text, a blank line, then lines for the device manufacturer and
        // model.
        assertTrue(text, text.startsWith("More stretching please\n\nDevice Manufacturer : "));
        assertTrue(text, text.contains("\nDevice Model : "));
        assertFalse(dialog.isShowing());
        // Sending feedback also sets shownever, just as the never button does.
        assertTrue(shownNever(main));

        shadowOf(main).clickMenuItem(R.id.rateus);
        idle();
        assertEquals("Already Submitted", ShadowToast.getTextOfLatestToast());
        // The latest dialog is still the old one, which shows the second click opened no new
        // dialog.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    // The threshold: 4 stars open the store and keep the dialog on offer, 3 stars ask for feedback.
    @Test
    public void ratingAtThresholdOpensStoreBelowItAsksFeedback() throws Exception {
        MainActivity main = launch();
        RatingDialog dialog = rateUs(main);
        // Four stars is enough on its own: without any submit click, the store opens at once and
        // the dialog closes.
        dialog.ratingBar.setRating(4);
        idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
        assertFalse(dialog.isShowing());
        // A good rating leaves shownever unset, so the dialog will be offered again.
        assertFalse(shownNever(main));

        // rateUs shows a new dialog here, which also confirms the gate is still open.
        dialog = rateUs(main);
        dialog.ratingBar.setRating(3);
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        // At three stars the bar hides and submit appears, which is the feedback stage, and
        // nothing has been started yet.
        assertEquals(View.GONE, dialog.ratingBar.getVisibility());
        assertEquals(View.VISIBLE, dialog.submitButton.getVisibility());
        assertFalse(shownNever(main));
    }

    // The shownever gate: "Never" stores it, and later offers (menu or back) only toast.
    @Test
    public void neverStopsTheDialogFromMenuAndBack() throws Exception {
        MainActivity main = launch();
        RatingDialog dialog = rateUs(main);
        dialog.neverButton.performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(shownNever(main));

        // Cleared so the next check sees only a toast raised by this click.
        ShadowToast.reset();
        shadowOf(main).clickMenuItem(R.id.rateus);
        idle();
        assertEquals("Already Submitted", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Back is gated by the same flag, so it shows the toast instead of offering the dialog.
        main.onBackPressed();
        idle();
        assertEquals("Already Submitted", ShadowToast.getTextOfLatestToast());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        // That back press neither showed a dialog nor left the screen.
        assertFalse(main.isFinishing());
    }

    // Back: the first press offers the rate dialog, the next leaves, also on a later start.
    @Test
    public void firstBackOffersRatingNextBackLeaves() throws Exception {
        MainActivity main = launch();
        main.onBackPressed();
        idle();
        assertTrue(((RatingDialog) ShadowDialog.getLatestDialog()).isShowing());
        // The first offer is recorded in the userPref file, and that record is what lets the next
        // press leave.
        assertTrue(main.getSharedPreferences("userPref", 0).getBoolean("IS_RATE_US_SHOWN", false));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        Dialog shown = ShadowDialog.getLatestDialog();
        // A fresh MainActivity reads the stored flag, so its very first back press leaves without
        // showing a dialog.
        MainActivity again = open(new Intent(main, MainActivity.class), MainActivity.class);
        again.onBackPressed();
        idle();
        assertTrue(again.isFinishing());
        assertEquals(shown, ShadowDialog.getLatestDialog());
    }

    // Share: a chooser around the text that carries the store link.
    @Test
    public void shareOffersTextWithStoreLink() throws Exception {
        MainActivity main = launch();
        shadowOf(main).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n\n" + STORE));
    }

    // Privacy policy opens its URL; upgrade's button opens the pro version's market link.
    @Test
    public void privacyPolicyAndUpgradeOpenTheirLinks() throws Exception {
        MainActivity main = launch();
        shadowOf(main).clickMenuItem(R.id.privarcypolicy);
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals("http://privacy.example/privacy.php?app=fitness%20workout", privacy.getDataString());
        // The test also requires the new-task flag on the privacy intent.
        assertTrue((privacy.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        shadowOf(main).clickMenuItem(R.id.upgrade);
        idle();
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(upgrade.isShowing());
        // Submit closes the upgrade dialog and opens the pro package in the store app.
        upgrade.findViewById(R.id.submit).performClick();
        assertFalse(upgrade.isShowing());
        assertEquals("market://details?id=com.lannera.workout.weightlosepro",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    // With no app for a link, privacy falls back to the developer page and upgrade to the web store.
    @Test
    public void unhandledLinksFallBackToWebPages() throws Exception {
        MainActivity main = launch();
        // With activity checking on, starting an intent that nothing resolves throws, and that is
        // what drives the app to its fallback links.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Only these two web URLs get a handler, so the first-choice links stay unresolved.
        handle(main, "https://play.google.com/store/apps/developer?id=ExampleStudio");
        handle(main, "https://play.google.com/store/apps/details?id=com.lannera.workout.weightlosepro");

        shadowOf(main).clickMenuItem(R.id.privarcypolicy);
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleStudio",
                shadowOf(main).getNextStartedActivity().getDataString());
        shadowOf(main).clickMenuItem(R.id.upgrade);
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.lannera.workout.weightlosepro",
                shadowOf(main).getNextStartedActivity().getDataString());
        // Nothing beyond the two fallbacks remains queued.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Registers a browser for the URL only. */
    static void handle(MainActivity main, String url) {
        // Builds a ResolveInfo naming a browser activity and registers it for ACTION_VIEW on
        // exactly this URI.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "browser.example";
        info.activityInfo.name = "browser.example.Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
    }

    // The native banner fills the container while online and stays away offline.
    @Test
    public void nativeBannerShowsOnlyOnline() throws Exception {
        MainActivity main = launch();
        View container = main.findViewById(R.id.native_banner_ad_container);
        // The one child is the inflated ad view; the texts checked below are the ad's title,
        // sponsored label and call to action.
        assertEquals(1, ((ViewGroup) container).getChildCount());
        assertEquals("Advertiser", text(container, R.id.native_ad_title));
        assertEquals("Sponsored", text(container, R.id.native_ad_sponsored_label));
        assertEquals("Install", text(container, R.id.native_ad_call_to_action));
        assertEquals(View.VISIBLE, container.findViewById(R.id.native_ad_call_to_action).getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the app's connectivity check reports that it is offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // A new activity is needed because the existing one already decided on its banner when it
        // was created.
        MainActivity offline = open(new Intent(main, MainActivity.class), MainActivity.class);
        assertEquals(0, ((ViewGroup) offline.findViewById(R.id.native_banner_ad_container)).getChildCount());
        // nativeBannerAd stays null, so while offline no ad object is created at all.
        assertNull(offline.nativeBannerAd);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
