/*
 * Shows the summary screen after a workout: the exercises passed in through the intent, the
 * elapsed time in whole minutes, and a share action that turns the whole scrollable summary into a
 * JPEG. onCreate calls initViews first, because that step both binds the views and reads the
 * intent extras that the adapter and the time label need. The finish button goes through the
 * shared interstitial ad held in BaseApp, and every exit path ends in onBackPressed. That method
 * hands FINISH_RESULT back to the calling screen.
 */
package com.lannera.workout.weightlose.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.FinishAdapter;
import app.ui.common.AppConstants;
import app.ui.util.ExerciseCallback;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.lannera.workout.weightlose.R;
import com.lannera.workout.weightlose.utils.BaseApp;
import com.workout.app.core.model.DayExerciseItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class Finish_Exercise extends AppCompatActivity implements ExerciseCallback {

    public Toolbar toolbar;
    public long startTime;
    public ArrayList<DayExerciseItem> exercises;
    public TextView totalTimeView;
    public Button finishButton;
    public FinishAdapter exerciseAdapter;
    public RecyclerView exerciseRecyclerView;
    public NestedScrollView screenshotLayout;

    /**
     * Draws the full content of the scroll view into a bitmap, including the part that is
     * off-screen, and saves it as a JPEG in the app image directory. It then offers the file
     * through a share chooser. The outer catch absorbs any failure along the way, and the only
     * trace is a printed stack trace.
     */
    public void shareScreenshot(NestedScrollView view) {
        try {
            Toast.makeText(getApplicationContext(), "Share your results", Toast.LENGTH_LONG).show();
            Bitmap bitmap;
            // The size is taken from the scroll view's first child rather than from the view
            // itself, so the bitmap covers all scrollable content and not only what is visible.
            int totalHeight = view.getChildAt(0).getHeight();
            int totalWidth = view.getChildAt(0).getWidth();
            bitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The background is painted first, so the JPEG, which has no alpha channel, gets an
            // opaque backdrop behind the content; the color resource is used when the view has no
            // background drawable.
            Drawable bgDrawable = view.getBackground();
            if (bgDrawable != null)
                bgDrawable.draw(canvas);
            else
                canvas.drawColor(getResources().getColor(R.color.bgcolor));
            view.draw(canvas);

            // The file name never changes, so each share overwrites the image from the previous
            // one.
            File imgFile = new File(AppConstants.getImageDirectory(getApplicationContext()), "WorkoutImg.jpg");
            FileOutputStream fos = null;
            try {
                // Only FileNotFoundException is handled here; an IOException from flush or close
                // reaches the outer catch and skips the sharing steps.
                fos = new FileOutputStream(imgFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // Builds a content URI from the provider authority so the receiving app can read the
            // image without access to the file path; the authority string must match the provider
            // declared for this app.
            Uri imgUri = FileProvider.getPathStrategy(getApplicationContext(), "com.lannera.workout.weightlose.provider").getUriForFile(imgFile);
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            i.setType("image/*");
            i.putExtra(Intent.EXTRA_SUBJECT, "");
            // The text extra carries a store link built from the package name, and the stream
            // extra below carries the image URI.
            String shareText = "Thanks to Home Workout \n";
            shareText += "https://play.google.com/store/apps/details?id=" + getPackageName();
            i.putExtra(Intent.EXTRA_TEXT, shareText);
            i.putExtra(Intent.EXTRA_STREAM, imgUri);
            try {
                // The chooser lets the user pick the target app; the catch covers the case where
                // no app accepts image sends.
                startActivity(Intent.createChooser(i, "Share Screenshot"));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), "No App Available", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both the finish button and the toolbar up arrow leave the screen through here, so the caller
     * always receives FINISH_RESULT from this screen.
     */
    @Override
    public void onBackPressed() {
        setResult(AppConstants.FINISH_RESULT);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish__exercise);
        initViews();

        // Depends on initViews having filled exercises and bound exerciseRecyclerView; moving this
        // above initViews would pass nulls.
        exerciseAdapter = new FinishAdapter(this, exercises);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        exerciseRecyclerView.setLayoutManager(manager);
        exerciseRecyclerView.setAdapter(exerciseAdapter);

        // Elapsed minutes come from integer division, so the remainder is dropped. For example,
        // 150000 ms gives 2. Anything under 60000 ms gives 0, and the else branch below shows 0 as
        // "1 minute".
        long totalTime = (System.currentTimeMillis() - startTime) / 60000;
        int exerciseTime = (int) Math.ceil(totalTime);
        if (exerciseTime > 0)
            totalTimeView.setText("Time : " + exerciseTime + " minute");
        else
            totalTimeView.setText("Time : 1 minute");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.finishactivitymenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the share item is handled here; every item, share included, is still passed on to
        // super.
        if (id == R.id.share) {
            shareScreenshot(screenshotLayout);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow reuses the back path so it sets the same result code.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    public void initViews() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // startTime defaults to 0L when the extra is missing.
        startTime = getIntent().getLongExtra(getString(R.string.startExerciseTime), 0L);
        exercises = new ArrayList<>();
        // The list created on the previous line is replaced by the intent extra.
        exercises = getIntent().getParcelableArrayListExtra(getString(R.string.Pendingexercise));
        int day = getIntent().getIntExtra(getString(R.string.Day), 0);

        TextView dayName = findViewById(R.id.finshDayTv);
        finishButton = findViewById(R.id.finish);
        exerciseRecyclerView = findViewById(R.id.finishview);
        totalTimeView = findViewById(R.id.totaltime);
        screenshotLayout = findViewById(R.id.screenshortlayout);

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When an ad is ready it is shown, and leaving waits for the dismiss callback;
                // otherwise a new ad is requested and the screen closes at once.
                if (BaseApp.interstitialAd.isAdLoaded()) {
                    BaseApp.interstitialAd.show();
                } else {
                    BaseApp.interstitialAd.loadAd();
                    onBackPressed();
                }
                // Leave the screen once the interstitial has been closed
                BaseApp.interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    // Queues the next ad load before leaving, so a later finish screen may find an
                    // ad already loaded.
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        BaseApp.interstitialAd.loadAd();
                        onBackPressed();
                    }
                });
            }
        });

    }

}
