/*
 * Lists the user's saved trainings from the database in a vertical RecyclerView and shows an
 * empty-state layout when there are none. When a network is up, it also loads a native banner ad
 * and shows it once loaded. Tapping a row opens the day view for that training, and the add menu
 * item opens AddTraining; both are started for a result. onActivityResult then appends, removes or
 * replaces entries in the trainings list, notifies the adapter through its observable and
 * refreshes the empty view.
 */
package com.lannera.workout.weightlose.activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AdConfig;
import app.ui.adapter.TrainingAdapter;
import app.ui.database.DatabaseHelper;
import app.ui.common.AppConstants;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.lannera.workout.weightlose.R;
import com.workout.app.core.model.TrainingData;
import com.workout.app.core.util.ActivityClickListener;

import java.util.ArrayList;
import java.util.List;

public class MyTraining extends AppCompatActivity implements ActivityClickListener {

    public Toolbar toolbar;

    public RecyclerView recyclerView;
    public RelativeLayout noListLayout;

    /**
     * Rows shown by the list and indexed by adapter positions; it is set from the database in
     * onCreate and changed afterwards only in onActivityResult.
     */
    public ArrayList<TrainingData> trainings;
    public DatabaseHelper database;

    public TrainingAdapter adapter;

    /**
     * Non-null only if a network was available in onCreate; onDestroy relies on this null check.
     */
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout adContainer;
    public LinearLayout adView;

    /**
     * Opens the day view at day 1 for the tapped row, sending its typeId, name and position so the
     * result can point back at the same row; for example, tapping row 2 sends position 2.
     */
    @Override
    public void onItemClick(int position) {
        int typeId=trainings.get(position).typeId;
        Intent intent=new Intent(MyTraining.this, Day_wise_ActivityInformation.class);
        intent.putExtra(getString(R.string.Day),1);
        intent.putExtra(getString(R.string.typeId),typeId);
        intent.putExtra(getString(R.string.TrainingName),trainings.get(position).name);
        intent.putExtra("position",position);
        // If the day view is already in the task, the activities above it are cleared rather than
        // a new copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, AppConstants.REQUEST_DAY_INFO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5001: result of adding a new training
        if (requestCode == 5001 && data != null) {
            TrainingData trainingData = data.getParcelableExtra(getString(R.string.TrainingData));
            if (trainingData != null) {
                trainings.add(trainingData);
                // notify the adapter that its data changed
                adapter.mObservable.notifyChanged();
            }
            updateEmptyView();
        }
        // The day view's reply decides the outcome: isActivityFinish closes this screen as well;
        // otherwise code 1 removes the row at the returned position, code 2 replaces it with the
        // returned TrainingData, and any other code leaves the list unchanged.
        if (requestCode==AppConstants.REQUEST_DAY_INFO && data!=null){
            int code=data.getIntExtra("code",0);
            int position=data.getIntExtra("position",1);
            boolean isActivityFinish=data.getBooleanExtra("isActivityFinish",false);

            if (isActivityFinish){
                finish();
            }
            else {
                if (code==1){
                    trainings.remove(position);
                    updateEmptyView();
                }
                else if (code==2){
                    trainings.set(position,data.getParcelableExtra(getString(R.string.TrainingData)));
                }
            }
            if (trainings!=null) {
                adapter.mObservable.notifyChanged();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_training);
        // The ad is requested only when connected; offline, nativeBannerAd stays null and the
        // container gets no view.
        if (isNetworkAvailable()){
            nativeBannerAd = new NativeBannerAd(MyTraining.this, AdConfig.NATIVE_BANNER_ID);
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
                    // Ignores a callback for any ad other than the one this activity currently
                    // holds.
                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        return;
                    }
                    showNativeBannerAd(nativeBannerAd);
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
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView=findViewById(R.id.mytraining);
        noListLayout = findViewById(R.id.nolistlayout);
        trainings=new ArrayList<>();
        database =new DatabaseHelper(MyTraining.this);
        // The adapter below is built over this reference, and onActivityResult edits it and then
        // notifies the adapter.
        trainings= database.getTrainings();
        adapter=new TrainingAdapter(MyTraining.this,trainings,this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // Run after loading so the empty layout matches the initial count.
        updateEmptyView();
    }


    /**
     * Called from onAdLoaded. It inflates the banner layout into its container, fills the text
     * from the ad, and registers the title and button for clicks. unregisterView runs first to
     * drop any earlier registration of this ad.
     */
    public final void showNativeBannerAd(NativeBannerAd nativeBannerAd) {
        nativeBannerAd.unregisterView();

        adContainer = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(MyTraining.this);
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner_fb, adContainer, false);
        adContainer.addView(adView);

        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);

        AdOptionsView adOptionsView = new AdOptionsView(MyTraining.this, nativeBannerAd, adContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Only the title and button take taps; the icon view is passed to
        // registerViewForInteraction separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeBannerAd.registerViewForInteraction(
                adView, nativeAdIconView, clickableViews);
    }

    @Override
    public void onDestroy() {
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mytraining_menu, menu);
        return true;
    }

    /**
     * The add item opens AddTraining with isEdit false, and its result comes back under the
     * request code handled first in onActivityResult.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add) {
            Intent intent = new Intent(MyTraining.this, AddTraining.class);
            intent.putExtra("isEdit", false);
            startActivityForResult(intent, 5001);
            updateEmptyView();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
    /**
     * Returns false when there is no active network at all, and true only if it is connected or
     * connecting.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Shows the empty layout for a null or empty list and hides it whenever at least one training
     * exists.
     */
    public final void updateEmptyView() {
        if (trainings != null && trainings.size() > 0) {
            noListLayout.setVisibility(View.GONE);
        } else {
            noListLayout.setVisibility(View.VISIBLE);
        }
    }
}
