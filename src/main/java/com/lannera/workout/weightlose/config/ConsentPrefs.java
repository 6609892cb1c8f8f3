/*
 * A static flag readable from anywhere; it is false again at each process start.
 */
package com.lannera.workout.weightlose.config;

/**
 * The user's ad consent: true when only non-personalized ads may be shown.
 */
public class ConsentPrefs {
    public static boolean nonPersonalized = false;
}
