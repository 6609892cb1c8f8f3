/*
 * Runs a day's list of pending exercises as a guided session: a countdown shown over the intro
 * layout leads into each exercise, and the exercise's details are then shown in the progress
 * layout. One CountDownTimer at a time lives in countDownTimer; its onFinish calls
 * showCurrentExercise, moveToNextExercise marks the exercise done and starts the next rest
 * countdown, and pauseTimer and resumeTimer stop it and rebuild it from remainingTime. When the
 * list is used up, Finish_Exercise is opened for a result, and this screen then returns the list
 * to its caller with a flag saying whether all exercises finished.
 */
package com.lannera.workout.weightlose.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

import app.ui.AdConfig;
import workout.app.common.core.listeners.PauseClickListener;
import workout.app.common.core.listeners.RestClickListener;
import workout.app.common.core.listeners.StartClickListener;
import app.ui.database.DatabaseHelper;
import app.ui.common.AppConstants;
import app.ui.util.ExerciseCallback;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.lannera.workout.weightlose.R;
import com.lannera.workout.weightlose.utils.ArcProgress;
import com.lannera.workout.weightlose.utils.BaseApp;
import com.workout.app.core.model.DayExerciseItem;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The click listeners receive this activity and reach it through the ExerciseCallback methods it
 * overrides.
 */
public class Day_wise_ExerciseCountDown extends AppCompatActivity implements ExerciseCallback{
    public ArrayList<DayExerciseItem> exercises;

    /**
     * Index into exercises of the exercise being prepared for or shown; equal to exercises.size()
     * once every exercise has been marked done.
     */
    public int currentIndex = 0;
    public TextView toolbarText, subExerciseName, exerciseName, information,headingText,totalSet;
    public ImageView exerciseImage,subImage;
    public LinearLayout introLayout;

    public RelativeLayout progressLayout;
    public ArcProgress subProgress;
    public Button startExerciseButton,pausePlayButton;
    public FloatingActionButton startRestButton;
    public Toolbar toolbar;
    /**
     * Holds both the preparation and rest countdowns, since only one runs at a time; each path
     * that starts a new one or leaves the screen cancels it first.
     */
    public CountDownTimer countDownTimer;
    public DatabaseHelper dbHelper;

    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout adContainer;
    public LinearLayout nativeBannerView;
    /**
     * Read from the launching intent and only passed on unchanged to the finish screen.
     */
    public long startTime;
    /**
     * Set false by pauseTimer and true by resumeTimer or when a rest countdown starts, matching
     * the Pause/Play button text.
     */
    public boolean isRunning=true;
    /**
     * Updated on every tick so that resumeTimer can build a new timer for the time that was left
     * at the last tick.
     */
    public long remainingTime=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_wise__exercise_countdown);
        // Without a connection no ad is created, so nativeBannerAd stays null, which onDestroy
        // checks before destroying it.
        if (isNetworkAvailable()) {
            //Native(Small)Add
            nativeBannerAd = new NativeBannerAd(this, AdConfig.NATIVE_BANNER_ID);
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.e("NativeBanner", "Load Ads");

                    // Ignores a load callback for an ad object other than the one held in the
                    // field.
                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        return;
                    }
                    populateNativeAd(nativeBannerAd);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("NativeBanner", "Failed to load");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                }
            };

            // load the ad
            nativeBannerAd.setAdListener(nativeAdListener);
            nativeBannerAd.loadAd();
        }


        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        exercises=new ArrayList<>();
        dbHelper=new DatabaseHelper(this);
        // The launching intent must carry a non-empty list under this key, or the
        // get(currentIndex) calls below fail.
        exercises = getIntent().getParcelableArrayListExtra(getString(R.string.Pendingexercise));
        startTime=getIntent().getLongExtra(getString(R.string.startExerciseTime),0);

        subProgress = findViewById(R.id.subProgress);
        exerciseImage = findViewById(R.id.exersiceImage);
        introLayout=findViewById(R.id.introlayout);
        progressLayout= findViewById(R.id.progresslayout);
        headingText=findViewById(R.id.headingofSubActivity);
        TextView subnextText = findViewById(R.id.subnextText);
        subExerciseName = findViewById(R.id.subExersiceName);
        toolbarText=findViewById(R.id.toolbarText);
        exerciseName = findViewById(R.id.exerciseName);
        subImage=findViewById(R.id.subimage);
        totalSet=findViewById(R.id.totalset);
        information =findViewById(R.id.information_exercise);
        startExerciseButton =findViewById(R.id.startExercise);
        pausePlayButton=findViewById(R.id.paushplay);
        startRestButton =findViewById(R.id.startRest);
        // The arc shows whole seconds left, set in onTick; for example 2999 ms left gives 2999 /
        // 1000 = 2 of 15.
        subProgress.setMax(15);
        // The first countdown starts at once; when it finishes, onFinish shows the first exercise.
        countDownTimer=new ExerciseTimer(AppConstants.COUNTDOWN_TIME,AppConstants.COUNTDOWN_INTERVAL).start();

        // The intro layout previews the upcoming exercise's name and image while the countdown
        // runs.
        headingText.setText("Preparation");
        subExerciseName.setText(exercises.get(currentIndex).name);
        Glide.with(getApplicationContext()).load(AppConstants.getImageResource(exercises.get(currentIndex).key)).into(subImage);

        startExerciseButton.setOnClickListener(new StartClickListener(this));
        startRestButton.setOnClickListener(new RestClickListener(this));
        pausePlayButton.setOnClickListener(new PauseClickListener(this));

    }


    @Override
    public void showCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.P.mMessage = "Are you sure to cancel Exercise?";

        // YES stops the countdown and returns the list, whose finished entries have status 1, with
        // the all-finished flag false, reusing the launching intent as result data.
        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Handle the positive button press
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                Intent intent = getIntent();
                intent.putParcelableArrayListExtra(getString(R.string.Pendingexercise), exercises);
                intent.putExtra(getString(R.string.isAllExersiceFinish), false);
                setResult(AppConstants.RESULT_CODE, intent);
                finish();
            }
        };

        builder.P.mPositiveButtonText = "YES";
        builder.P.mPositiveButtonListener = positiveListener;

        // NO has no action, so the dialog only closes and the session goes on.
        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };

        builder.P.mNegativeButtonText = "NO";
        builder.P.mNegativeButtonListener = negativeListener;

        builder.create().show();

    }


    @Override
    public void showCurrentExercise() {
        // Cancelling first stops any countdown still running, so its onFinish cannot show this
        // screen again once the exercise is up.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (currentIndex < exercises.size()) {
            // Counter is one-based; with five exercises and currentIndex 0 it reads "1/5".
            toolbarText.setText(String.valueOf(currentIndex+1)+"/"+exercises.size());
            progressLayout.setVisibility(View.VISIBLE);
            introLayout.setVisibility(View.GONE);
            exerciseName.setText(exercises.get(currentIndex).name);
            information.setText(exercises.get(currentIndex).description);
            totalSet.setText(String.valueOf(exercises.get(currentIndex).count)+" times");
            Glide.with(getApplicationContext()).load(AppConstants.getImageResource(exercises.get(currentIndex).key)).into(exerciseImage);
        }
    }


    @Override
    public void moveToNextExercise() {
        // Guards against a call made after the list has run out, so no index past the end is
        // marked or skipped over.
        if (currentIndex < exercises.size()) {
            exercises.get(currentIndex).status=1;
            dbHelper.markExerciseDone(exercises.get(currentIndex).id);
            currentIndex++;
        }
        // For example, with three exercises and currentIndex 2, the third is marked done, the
        // index becomes 3, and the else branch opens the finish screen.
        if (currentIndex < exercises.size()) {
            progressLayout.setVisibility(View.GONE);
            introLayout.setVisibility(View.VISIBLE);
            // Starting a rest countdown also resets the pause state below, since a pause on the
            // previous exercise no longer applies.
            countDownTimer=new ExerciseTimer(AppConstants.COUNTDOWN_TIME,AppConstants.COUNTDOWN_INTERVAL).start();
            subExerciseName.setText(exercises.get(currentIndex).name);
            headingText.setText("Rest");
            Glide.with(getApplicationContext()).load(AppConstants.getImageResource(exercises.get(currentIndex).key)).into(subImage);
            isRunning=true;
            pausePlayButton.setText("Pause");
        } else {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            //open exercise finish page
            Intent intent=new Intent(this, Finish_Exercise.class);
            // The session start time and the updated list go to the finish screen, whose result is
            // handled in onActivityResult.
            intent.putExtra(getString(R.string.startExerciseTime),startTime);
            intent.putParcelableArrayListExtra(getString(R.string.Pendingexercise), exercises);
            startActivityForResult(intent, AppConstants.FINISH_REQUEST_CODE);
        }

    }


    /**
     * Inner class, so each tick writes remainingTime and the arc of the enclosing activity
     * directly.
     */
    public class ExerciseTimer extends CountDownTimer {

        public ExerciseTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            remainingTime = millisUntilFinished;
            // Integer division truncates, so any time from 3000 to 3999 ms counts as 3 seconds.
            long secondsLeft = millisUntilFinished / 1000;
            subProgress.setProgress((int) secondsLeft);

            // The spoken cues follow secondsLeft, and each matching tick speaks again.
            if (secondsLeft == 3) {
                BaseApp.speak("three");
            }
            if (secondsLeft == 2) {
                BaseApp.speak("two");
            }
            if (secondsLeft == 1) {
                BaseApp.speak("one");
            }
            // Reached by a tick with under 1000 ms left, just before onFinish.
            if (secondsLeft == 0) {
                BaseApp.speak("lets start");
            }

        }

        /**
         * Ending the countdown, whether preparation or rest, always moves on to showing the
         * current exercise.
         */
        @Override
        public void onFinish() {
            showCurrentExercise();

        }
    }

    /**
     * Fills the ad container with an inflated native banner layout and hands the ad its views for
     * click and impression tracking; unregisterView first detaches the ad from any views it was
     * registered with before.
     */
    public final void populateNativeAd(NativeBannerAd ad) {
        // Unregister last ad
        ad.unregisterView();

        // Add the Ad view into the ad container.
        adContainer = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        nativeBannerView = (LinearLayout) inflater.inflate(R.layout.native_banner_fb, adContainer, false);
        adContainer.addView(nativeBannerView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = nativeBannerView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, ad, adContainer);
        // Clearing the choices container keeps a repeat call from stacking a second options view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = nativeBannerView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeBannerView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeBannerView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = nativeBannerView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeBannerView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and call-to-action button are passed as clickable; the icon view is
        // registered separately as the ad's icon.
        ad.registerViewForInteraction(nativeBannerView, nativeAdIconView, clickableViews);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the finish screen, whatever its code, ends this screen reporting that
        // all exercises finished.
        if (requestCode == AppConstants.FINISH_REQUEST_CODE) {
            Intent intent = getIntent();
            intent.putExtra(getString(R.string.isAllExersiceFinish), true);
            setResult(AppConstants.RESULT_CODE, intent);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // A running timer would go on ticking, speaking and updating this gone screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Null when there was no network in onCreate, since the ad is only created then.
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Back never leaves directly; leaving goes through the YES path of the cancel dialog.
     */
    @Override
    public void onBackPressed() {
        showCancelDialog();
    }

    /**
     * The toolbar's up arrow shows the same cancel dialog as back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * True only when an active network exists and is connected or connecting.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting());
    }

    /**
     * Cancelling discards the timer, so remainingTime from its last tick is all that is kept for
     * resuming.
     */
    @Override
    public void pauseTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        pausePlayButton.setText("Play");
        isRunning=false;
    }

    @Override
    public void resumeTimer() {
        // A new timer is built rather than restarting the old one, since a cancelled
        // CountDownTimer keeps its original length; it still calls showCurrentExercise when it
        // ends.
        countDownTimer = new ExerciseTimer(remainingTime, AppConstants.COUNTDOWN_INTERVAL).start();
        pausePlayButton.setText("Pause");
        isRunning=true;
    }

}
