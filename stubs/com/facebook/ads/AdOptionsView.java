// Plain stand-in for the Facebook Audience Network SDK: the ad choices view.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Ignores the ad and layout and stays empty.
 */
public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout layout) { super(context); }
}
