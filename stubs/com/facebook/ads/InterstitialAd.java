// Plain stand-in for the Facebook Audience Network SDK: an interstitial that loads at once and
// "shows" by reporting displayed then dismissed from the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * loadAd succeeds at once and never calls onAdLoaded. show() reports displayed and dismissed
 * together, with no real ad.
 */
public class InterstitialAd implements Ad {
    public final Context context;
    public final String placementId;
    public InterstitialAdListener listener;
    public boolean loaded;

    public InterstitialAd(Context context, String placementId) { this.context = context; this.placementId = placementId; }

    public void loadAd() { loaded = true; }

    public boolean isAdLoaded() { return loaded; }

    public void setAdListener(InterstitialAdListener listener) { this.listener = listener; }

    // The listener is read when the post runs (the app sets it right after show())
    public void show() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) { listener.onInterstitialDisplayed(this); listener.onInterstitialDismissed(this); }
        });
    }
}
