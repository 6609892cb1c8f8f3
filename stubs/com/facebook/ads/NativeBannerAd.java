// Plain stand-in for the Facebook Audience Network SDK: a native banner ad that always loads.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import java.util.List;

/**
 * Every load succeeds on the next main-looper turn and the ad texts are fixed. Registering views
 * does nothing, so clicks and impressions never report.
 */
public class NativeBannerAd implements Ad {
    public final Context context;
    public final String placementId;
    public NativeAdListener listener;

    public NativeBannerAd(Context context, String placementId) { this.context = context; this.placementId = placementId; }

    public void setAdListener(NativeAdListener listener) { this.listener = listener; }

    // Reports onAdLoaded(this) from the main looper
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.onAdLoaded(this); });
    }

    // Drops the listener, so a pending load reports nothing
    public void destroy() { listener = null; }

    public void unregisterView() {}

    public void registerViewForInteraction(View view, AdIconView icon, List<View> clickableViews) {}

    public String getAdCallToAction() { return "Install"; }

    public boolean hasCallToAction() { return true; }

    public String getAdvertiserName() { return "Advertiser"; }

    public String getAdSocialContext() { return ""; }

    public String getSponsoredTranslation() { return "Sponsored"; }
}
