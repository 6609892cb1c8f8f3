/*
 * Shows the day-by-day plan of one training as a four-column grid, with days left, percent done, a
 * projected end date and an optional native banner ad. The typeId from the intent selects the
 * plan: getDayItems fills the grid and getDayStats the progress header, and both are read again
 * after a reset. A tapped day opens only when every activity of the day before is finished and the
 * day's dayType is not 3. The day screen may return isActivityFinish, which closes this screen as
 * well. The ad is requested only while a network is connected and is destroyed with the activity.
 */
package com.lannera.workout.weightlose.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.DayProgressAdapter;

import app.ui.database.DatabaseHelper;
import com.workout.app.core.model.DayItem;
import com.workout.app.core.util.ActivityClickListener;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AllDayDetails extends AppCompatActivity implements ActivityClickListener {
    public RecyclerView dayRecycler;
    public Toolbar toolbar;
    public DatabaseHelper database;
    public ArrayList<DayItem> dayItems;
    /**
     * Index 0 holds the days left and index 1 the percent done; refreshProgress reads both.
     */
    public ArrayList<Integer> dayStats;
    public DayProgressAdapter dayAdapter;
    public ProgressBar progressBar;
    public TextView daysLeftText,endDateText,progressPercentText;
    /**
     * 0 when the intent has no typeId extra.
     */
    public int typeId;

    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout adContainer;
    public LinearLayout adView;
    /**
     * Today plus the days left, recomputed on each refresh.
     */
    public Calendar endDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_day_details);

        // Offline the ad is never requested and its container stays empty.
        if (isNetworkAvailable()) {
            nativeBannerAd = new NativeBannerAd(this, "YOUR_FB_PLACEMENT_ID");
            nativeBannerAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("NativeBanner", "Failed to load");
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.e("NativeBanner", "Load Ads");
                    // Ignores callbacks for any ad other than the current one.
                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        return;
                    }
                    // Inflate Native Banner Ad into Container
                    showNativeAd(nativeBannerAd);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });

            nativeBannerAd.loadAd();
        }

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        database = new DatabaseHelper(AllDayDetails.this);
        dayRecycler = findViewById(R.id.daywiseView);
        daysLeftText = findViewById(R.id.dayleft);
        endDateText = findViewById(R.id.dayremain);
        progressPercentText = findViewById(R.id.mainprogressPer);
        progressBar = findViewById(R.id.dayprogressbar);
        dayItems = new ArrayList<>();

        typeId = getIntent().getIntExtra(getString(R.string.typeId),0);
        // The adapter keeps this list's reference, which is why a reset refills it in place
        // instead of reassigning it.
        dayItems = database.getDayItems(typeId);
        dayAdapter = new DayProgressAdapter(AllDayDetails.this,dayItems,this);
        // GridLayoutManager extends LinearLayoutManager, so the declared type holds it; 4 is the
        // column count.
        LinearLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(),4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        dayRecycler.setLayoutManager(layoutManager);
        dayRecycler.setAdapter(dayAdapter);

        refreshProgress();
    }

    @Override
    public void onDestroy() {
        // The ad is null when none was requested offline.
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.allday_detailsmenu, menu);
        return true;
    }

    public void showResetDialog(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(AllDayDetails.this);
        // Builder parameters are set directly on its P field, with the same effect as setMessage
        // and the button setters.
        builder.P.mMessage = "Are you sure to reset your exercise ?";

        DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Resets the plan, then refills dayItems in place so the adapter's reference stays
                // valid, redraws every cell and recomputes the header.
                database.resetDay(typeId);
                dayItems.clear();
                dayItems.addAll(database.getDayItems(typeId));
                dayAdapter.mObservable.notifyChanged();
                refreshProgress();
            }
        };
        builder.P.mPositiveButtonText = "YES";
        builder.P.mPositiveButtonListener = yesListener;
        builder.P.mNegativeButtonText = "NO";
        // The NO button only closes the dialog, as any AlertDialog button does.
        DialogInterface.OnClickListener noListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        };
        builder.P.mNegativeButtonListener = noListener;
        final AlertDialog dialog = builder.create();
        dialog.show();

    }
    /**
     * Reads the stats, shows days left and percent, sets the bar to the percent and formats today
     * plus the days left as the end date. Example: stats [5, 40] show "5 Days Left" and "40%", put
     * the bar at 40, and give the date five days from now.
     */
    public void refreshProgress(){
        dayStats = new ArrayList<>();
        dayStats = database.getDayStats(typeId);
        daysLeftText.setText(String.valueOf(dayStats.get(0)) + " Days Left");
        progressPercentText.setText(String.valueOf(dayStats.get(1))+"%");
        progressBar.setProgress(dayStats.get(1));
        endDate = Calendar.getInstance();
        endDate.add(Calendar.DAY_OF_MONTH,dayStats.get(0));
        endDateText.setText(AppConstants.DATE_FORMAT.format(new Date(endDate.getTimeInMillis())));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==R.id.reset){
            showResetDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }


    @Override
    public void onItemClick(int position) {
        // The item's own day number is used, not its grid position.
        int day = dayItems.get(position).day;

        // 1 when every activity of the day before is finished, else 0
        SQLiteDatabase readableDatabase = database.getReadableDatabase();
        // If no rows match day - 1, the sum is NULL, the WHEN test is not true and the result is
        // 1, so such a day is open. The aggregate always returns one row.
        String query = "select case when (sum(case when finishactivity = 0 then 1 else 0 end) > 0) then 0 else 1 end result from DayWiseActivity where dayid = "
                + (day - 1) + " and typeid =  " + typeId;
        Cursor cursor = readableDatabase.rawQuery(query, null);
        // Stays 0, meaning blocked, if no row can be read.
        int previousStatus = 0;
        if (cursor != null) {
            Log.d("query", query);
            if (cursor.moveToFirst()) {
                previousStatus = cursor.getInt(0);
            }
            cursor.close();
        }
        // The previous-day check comes before the dayType test, so an unfinished previous day also
        // blocks a dayType 3 day.
        if (previousStatus == 0){
            showInfoDialog(getString(R.string.dialogPriviousDay));
        }else if (dayItems.get(position).dayType == 3){
            showInfoDialog("Rest is done");
        }else{
            Intent i = new Intent(AllDayDetails.this, Day_wise_ActivityInformation.class);
            i.putExtra(getString(R.string.Day), day);
            i.putExtra(getString(R.string.typeId), typeId);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The result for REQUEST_DAY_INFO is handled in onActivityResult.
            startActivityForResult(i, AppConstants.REQUEST_DAY_INFO);
        }
    }
    public final void showNativeAd(NativeBannerAd nativeBannerAd) {
        // Unregisters any earlier binding first; each call adds one more inflated view to the
        // container.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        adContainer = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner_fb, adContainer, false);
        adContainer.addView(adView);

        // Create native UI using the ad metadata.
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, adContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Set the Text.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // The title and the call-to-action button are the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The icon view is passed separately, and only the title and the call-to-action respond to
        // clicks.
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    /**
     * Shows the text in a custom dialog whose single button dismisses it; the transparent window
     * lets the layout draw its own background.
     */
    public void showInfoDialog(String text){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        final View view = layoutInflater.inflate(R.layout.dialoginfo,null);
        builder.setView(view);

        TextView info = view.findViewById(R.id.infotext);
        Button submit = view.findViewById(R.id.submit);
        info.setText(text);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.REQUEST_DAY_INFO && data != null)
        {
            // True means the day screen asks this list to close as well; a missing extra leaves it
            // open.
            boolean isActivityFinish = data.getBooleanExtra("isActivityFinish",false);
            if (isActivityFinish){
                finish();
            }
        }
    }

    /**
     * True when there is an active network that is connected or connecting; the connectivity
     * service is asked twice.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();

    }
}
