/*
 * Holds one saved custom training for listing and for passing to other screens as a Parcelable.
 * getTitle returns name under another label. The Parcel constructor reads typeId, name and
 * exerciseCount in the order writeToParcel writes them.
 */
package com.workout.app.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved custom training: its type id in DayWiseActivity, its name and how many exercises it has.
 */
public class TrainingData implements Parcelable {
    public int typeId;
    public String name;
    public int exerciseCount;

    /**
     * Leaves typeId and exerciseCount at 0 and name null until the caller sets them.
     */
    public TrainingData() {
    }

    public TrainingData(Parcel in) {
        typeId = in.readInt();
        name = in.readString();
        exerciseCount = in.readInt();
    }

    public String getTitle() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(typeId);
        dest.writeString(name);
        dest.writeInt(exerciseCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrainingData> CREATOR = new Creator<TrainingData>() {
        @Override
        public TrainingData createFromParcel(Parcel in) {
            return new TrainingData(in);
        }

        @Override
        public TrainingData[] newArray(int size) {
            return new TrainingData[size];
        }
    };
}
