/*
 * Holds one catalogue exercise and lets it travel between screens inside an Intent or Bundle as a
 * Parcelable. A Parcel has no field names, so writeToParcel and the Parcel constructor must handle
 * key, name and description in the same order. CREATOR is what the platform calls to rebuild the
 * object.
 */
package com.workout.app.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One exercise of the catalogue as the info screens show it. The key is the exercise id, which
 * also picks its image.
 */
public class ActivityItem implements Parcelable {
    public int key;
    public String name;
    public String description;

    public ActivityItem(int key_, String name_, String description_) {
        key = key_;
        name = name_;
        description = description_;
    }

    /**
     * Reads the fields back in writeToParcel's order, so a new field has to be added at the same
     * place in both.
     */
    public ActivityItem(Parcel in) {
        key = in.readInt();
        name = in.readString();
        description = in.readString();
    }

    public int getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(key);
        dest.writeString(name);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ActivityItem> CREATOR = new Creator<ActivityItem>() {
        @Override
        public ActivityItem createFromParcel(Parcel in) {
            return new ActivityItem(in);
        }

        @Override
        public ActivityItem[] newArray(int size) {
            return new ActivityItem[size];
        }
    };
}
