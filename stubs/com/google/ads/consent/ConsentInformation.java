// Plain stand-in for Google's consent SDK: always UNKNOWN.
package com.google.ads.consent;

import android.content.Context;

/**
 * Always reports UNKNOWN, whatever consent was stored.
 */
public class ConsentInformation {
    private static final ConsentInformation INSTANCE = new ConsentInformation();

    public static ConsentInformation getInstance(Context context) { return INSTANCE; }

    public ConsentStatus getConsentStatus() { return ConsentStatus.UNKNOWN; }
}
