// Plain stand-in for the Facebook Audience Network SDK: an ad error.
package com.facebook.ads;

/**
 * Empty, unlike the SDK's error with a code and message.
 */
public class AdError {}
