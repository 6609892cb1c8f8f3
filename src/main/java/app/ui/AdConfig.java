/*
 * Holds ad unit ids in static fields, shared by every screen for the life of the process.
 */
package app.ui;

/**
 * Ad unit ids. NATIVE_BANNER_ID is fixed; the others are replaced by the ids the splash screen
 * fetches from the ad-config server.
 */
public class AdConfig {
    public static final String NATIVE_BANNER_ID = "YOUR_NATIVE_BANNER_ID";
    /**
     * Empty strings until set at run time; being static, they are empty again at each new process.
     */
    public static String nativeId = "";
    public static String nativeBannerId1 = "";
    public static String nativeBannerId2 = "";
    public static String nativeBannerId3 = "";
    public static String interstitialId = "";
}
