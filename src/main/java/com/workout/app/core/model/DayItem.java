/*
 * Holds one plan day. Both status and dayType start as the constructor's second argument, and
 * after that each changes on its own.
 */
package com.workout.app.core.model;

/**
 * One day of a plan. status and dayType are 0 while the day has work left, 2 once it is done and
 * 3 once it is a rest day that is done.
 */
public class DayItem {
    public int day;
    public int status;
    public int dayType;

    public DayItem(int day_, int status_) {
        day = day_;
        status = status_;
        dayType = status_;
    }

    public int getDay() {
        return day;
    }
}
