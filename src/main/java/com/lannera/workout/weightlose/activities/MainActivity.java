/*
 * Runs the home screen. It shows overall progress from the database, loads a native banner ad when
 * a network is active, and runs one-time setup on the first launch. The options menu opens the
 * other screens, the share and rating flows, and an upgrade dialog. Two flags in the "userPref"
 * preferences control one-time behaviour: setup on first launch, and the rating dialog on the
 * first back press. Progress is read in onCreate and read again whenever a result with
 * AppConstants.REQUEST_CODE comes back. The ad object lives from onCreate until onDestroy releases
 * it.
 */
package com.lannera.workout.weightlose.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.codemybrainsout.ratingdialog.RatingDialog;

import app.ui.AdConfig;
import app.ui.database.DatabaseHelper;
import app.ui.listener.MediumClickListener;
import app.ui.listener.MyTrainingClickListener;
import app.ui.listener.TipsClickListener;
import app.ui.common.AppConstants;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.lannera.workout.weightlose.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public DatabaseHelper progressDatabase;
    public ArrayList<Integer> progressValues;
    public ProgressBar dayProgressBar;
    public TextView progressPercentView;
    public TextView currentDayView;
    public CardView mediumLayout;
    public CardView tipsLayout;
    public CardView myTrainingLayout;
    public NativeBannerAd nativeBannerAd;
    public LinearLayout nativeBannerView;
    public NativeAdLayout nativeAdContainer;
    /**
     * Stays empty until onCreate builds the store link; showRateUsDialog and the share item both
     * read it after that.
     */
    public String shareUrl = "";
    public String rateUsMessage = "If you enjoy using Lose Weight in 30 days - Home Workout for women App, would you mind taking a moment to rate it? It won’t take more than a minute.";

    @Override
    public void onBackPressed() {
        // The rate dialog is offered once, on the first back press
        if (!getApplicationContext().getSharedPreferences("userPref", Context.MODE_PRIVATE).getBoolean("IS_RATE_US_SHOWN", false)) {
            // The flag is saved with commit, which writes synchronously, before the dialog opens.
            // A later back press therefore finishes the activity even if this dialog was never
            // answered.
            SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("userPref", Context.MODE_PRIVATE).edit();
            editor.putBoolean("IS_RATE_US_SHOWN", true);
            editor.commit();
            // The activity stays open on this press; a second back press is needed to leave.
            showRateUsDialog();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The ad is requested only if a network is active at creation time; otherwise
        // nativeBannerAd stays null, which onDestroy checks for.
        if (isNetworkAvailable()) {
            nativeBannerAd = new NativeBannerAd(this, AdConfig.NATIVE_BANNER_ID);
            nativeBannerAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("NativeBanner", "Failed to load");
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.e("NativeBanner", "Load Ads");
                    // Ignores callbacks for any ad object other than the current one, so a stale
                    // load cannot inflate views.
                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        return;
                    }
                    inflateNativeBanner(nativeBannerAd);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                }
            });

            // Request an ad
            nativeBannerAd.loadAd();
        }

        shareUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();

        // The key is used as spelled. The flag defaults to false, so this block runs once until
        // the app data is cleared, and the flag is written before the setup calls run.
        if (!getApplicationContext().getSharedPreferences("userPref", Context.MODE_PRIVATE).getBoolean("IS_FIRST_LUNCH", false)) {
            SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("userPref", Context.MODE_PRIVATE).edit();
            editor.putBoolean("IS_FIRST_LUNCH", true);
            editor.commit();
            AppConstants.initOnFirstLaunch(MainActivity.this);
            AppConstants.setupOnFirstLaunch(MainActivity.this);
        }

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        progressDatabase = new DatabaseHelper(this);


        mediumLayout = findViewById(R.id.mediumlayout);
        tipsLayout = findViewById(R.id.tipslayout);
        myTrainingLayout = findViewById(R.id.mytraining);
        dayProgressBar = findViewById(R.id.dayprogressbar);
        progressPercentView = findViewById(R.id.progressper);
        currentDayView = findViewById(R.id.currentday);
        // A maximum of 100 lets the percentage from the database be used directly as the progress
        // value.
        dayProgressBar.setMax(100);


        mediumLayout.setOnClickListener(new MediumClickListener(MainActivity.this));
        tipsLayout.setOnClickListener(new TipsClickListener(MainActivity.this));
        myTrainingLayout.setOnClickListener(new MyTrainingClickListener(MainActivity.this));

        // Must run after progressDatabase and the progress views are assigned above, because
        // refreshProgress uses all of them.
        refreshProgress();
    }

    /**
     * Builds the rating dialog from the builder fields. The dialog is shown only while "shownever"
     * is false in the separate package-named preferences file; otherwise the user only sees a
     * toast.
     */
    public final void showRateUsDialog() {
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("com.lannera.workout.weightlose", Context.MODE_PRIVATE);
        RatingDialog.Builder builder = new RatingDialog.Builder(this);
        builder.session = 1;
        builder.threshold = 4f;
        builder.title = rateUsMessage;
        builder.drawable = getResources().getDrawable(R.drawable.app_icon);
        // These color fields receive resource ids exactly as written, not resolved color values.
        builder.titleTextColor = R.color.colorPrimary;
        builder.negativeText = "Never";
        builder.positiveTextColor = R.color.colorPrimary;
        builder.negativeTextColor = R.color.colorPrimary;
        builder.feedBackTextColor = R.color.colorPrimary;
        builder.formTitle = "Submit Feedback";
        builder.feedbackFormHint = "Tell us where we can improve";
        builder.submitText = "Submit";
        builder.cancelText = "Cancel";
        builder.ratingBarColor = R.color.colorAccent;
        builder.playstoreUrl = shareUrl;
        // Text entered in the dialog's feedback form is sent on to sendFeedbackEmail.
        builder.ratingDialogFormListener = new RatingDialog.Builder.RatingDialogFormListener() {
            @Override
            public void onFormSubmitted(String feedback) {
                sendFeedbackEmail(feedback);
            }
        };

        RatingDialog ratingDialog = new RatingDialog(builder.context, builder);
        if (sharedPreferences.getBoolean("shownever", false)) {
            Toast.makeText(MainActivity.this, "Already Submitted", Toast.LENGTH_SHORT).show();
        } else {
            ratingDialog.show();
        }
    }

    /**
     * Unregisters any earlier view binding before binding this ad to new views. Each call inflates
     * another banner layout and appends it to the container.
     */
    public final void inflateNativeBanner(NativeBannerAd nativeBannerAd) {
        nativeBannerAd.unregisterView();

        nativeAdContainer = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        nativeBannerView = (LinearLayout) inflater.inflate(R.layout.native_banner_fb, nativeAdContainer, false);
        nativeAdContainer.addView(nativeBannerView);

        RelativeLayout adChoicesContainer = nativeBannerView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdContainer);
        // The container is cleared first, so only one options view sits at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = nativeBannerView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeBannerView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdSponsoredLabel = nativeBannerView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = nativeBannerView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeBannerView.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        nativeAdSponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Only the title and the call-to-action button respond to clicks; the icon view is passed
        // separately to registerViewForInteraction.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeBannerAd.registerViewForInteraction(nativeBannerView, nativeAdIconView, clickableViews);
    }

    /**
     * Opens a mail compose view for the feedback address. The subject holds the app name and
     * package, and the body holds the feedback followed by the device manufacturer, model and
     * Android release. Any failure, including no app handling mailto, is only logged.
     */
    public void sendFeedbackEmail(String feedback) {
        try {
            String deviceModelName = Build.MODEL;
            String deviceManufacturer = Build.MANUFACTURER;
            Intent emailIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("mailto:feedback@mail.example"));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Your Suggestion would be appreciate - " + getString(R.string.app_name) + "(" + getPackageName() + ")");
            emailIntent.putExtra(Intent.EXTRA_TEXT, feedback + "\n\nDevice Manufacturer : " + deviceManufacturer + "\nDevice Model : " + deviceModelName + "\nAndroid Version : " + Build.VERSION.RELEASE);
            // Request code 9 leads to a progress refresh in onActivityResult only if it equals
            // AppConstants.REQUEST_CODE.
            startActivityForResult(emailIntent, 9);
        } catch (Exception e) {
            Log.d("", e.toString());
        }
    }

    /**
     * Opens the URL in a new task. If no app can handle it, the code tries the developer store
     * page instead, and that second start has no catch around it.
     */
    public void openUrl(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio")));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Progress is reloaded for this request code whatever the resultCode or data.
        if (requestCode == AppConstants.REQUEST_CODE)
            refreshProgress();
    }

    @Override
    public void onDestroy() {
        // Releases the ad before the activity is torn down; the null check covers launches made
        // without a network.
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intent intent;

        // Each case starts at most one screen or dialog, and then every path falls through to the
        // super call.
        switch (item.getItemId()) {
            case R.id.allActivity:
                intent = new Intent(MainActivity.this, InformationOfExercise.class);
                // CLEAR_TOP reuses an existing instance of the target screen in the task instead
                // of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.reminder:
                intent = new Intent(MainActivity.this, Reminder.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.rateus:
                showRateUsDialog();
                break;
            case R.id.privarcypolicy:
                openUrl("http://privacy.example/privacy.php?app=fitness%20workout");
                break;
            case R.id.share:
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT,
                            "Lose Weight in 30 days - Home Workout for women\n" +
                                    "- All in one women specific workout without no equipment\n" +
                                    "- Quick and effective workouts maximize fat burning.\n" +
                                    "- Home Fitness Workout, No Equipment, Daily Home Workout\n" +
                                    "- You can also customize your own training and exercise sets" + "\n\n" + shareUrl);
                    // The chooser lets the user pick the app to share with; any exception is
                    // logged under an empty tag.
                    startActivityForResult(Intent.createChooser(share, "Share via"), 9);
                } catch (Exception e) {
                    Log.d("", e.toString());
                }
                break;
            case R.id.upgrade:
                showUpgradeDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active; the null check
        // short-circuits before isConnectedOrConnecting is called on the second lookup.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    /**
     * Reads the progress list for PROGRESS_KEY, which must hold at least two entries. Index 1 is
     * the percentage for the bar and label, and index 0 is subtracted from TOTAL_DAYS to get the
     * day. For example, with a total of 30 and index 0 holding 25, the label reads "(Day 5)". A
     * value of 0 or less at index 0 makes currDay at least the total, and the label stays blank.
     */
    public void refreshProgress() {
        // This list is replaced by the database result on the next line.
        progressValues = new ArrayList<>();

        progressValues = progressDatabase.getProgress(AppConstants.PROGRESS_KEY);

        dayProgressBar.setProgress(progressValues.get(1));
        progressPercentView.setText(String.valueOf(progressValues.get(1)) + "%");
        int currDay = AppConstants.TOTAL_DAYS - progressValues.get(0);
        if (currDay >= AppConstants.TOTAL_DAYS) {
            currentDayView.setText("");
        } else
            currentDayView.setText("(Day " + (currDay) + ")");


    }

    public void showUpgradeDialog() {
        AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(MainActivity.this);
        // The dialog view is inflated with no parent, and the button is looked up before the
        // dialog is created, so the listener set after show still attaches to the visible button.
        View dialogview = getLayoutInflater().inflate(R.layout.pro_dialog, null);
        dialogbuilder.setView(dialogview);
        Button submitButton = dialogview.findViewById(R.id.submit);
        final AlertDialog dialog = dialogbuilder.create();
        // A transparent window background lets the dialog layout's own background define how it
        // looks.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    // Tries the market scheme first and falls back to the web store link when no
                    // app handles that scheme.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lannera.workout.weightlosepro")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lannera.workout.weightlosepro")));
                }

            }
        });
    }


}
