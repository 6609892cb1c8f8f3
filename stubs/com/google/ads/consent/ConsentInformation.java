// Plain stand-in for Google's consent SDK (obfuscated getInstance/getConsentStatus): always UNKNOWN.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static final ConsentInformation INSTANCE = new ConsentInformation();

    public static ConsentInformation a(Context context) { return INSTANCE; }

    public ConsentStatus a() { return ConsentStatus.UNKNOWN; }
}
