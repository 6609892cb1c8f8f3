/*
 * Keeps app-wide objects in static fields; the speech engine is created once, when the application
 * starts.
 */
package com.lannera.workout.weightlose.utils;

import android.app.Application;
import android.speech.tts.TextToSpeech;

import com.facebook.ads.InterstitialAd;

/**
 * Holds what the screens share: the interstitial ad made by the splash screen and the voice that
 * counts the workout down.
 */
public class BaseApp extends Application {
    public static InterstitialAd interstitialAd;
    public static TextToSpeech textToSpeech;

    @Override
    public void onCreate() {
        super.onCreate();
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
            }
        });
    }

    public static void speak(String text) {
        // QUEUE_FLUSH drops anything still being spoken, so each call replaces the last; the text
        // doubles as the utterance id.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
    }
}
