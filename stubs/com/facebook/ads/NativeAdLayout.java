// Plain stand-in for the Facebook Audience Network SDK: the native ad container (vertical).
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NativeAdLayout extends LinearLayout {
    public NativeAdLayout(Context context) { super(context); setOrientation(VERTICAL); }

    public NativeAdLayout(Context context, AttributeSet attrs) { super(context, attrs); setOrientation(VERTICAL); }
}
