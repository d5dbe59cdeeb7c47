/*
 * Carries one video between the media store, the picker list and the tool screens, and can be put
 * in a Bundle through Parcelable.
 */
package com.tordatia.lkejla.bofang.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A video on the phone: its file, the name and length (ms) the picker shows. */
public class MediaModel implements Parcelable {
    public String path;
    public String name;
    public long duration;

    public MediaModel(String path, String name, long duration) {
        this.path = path;
        this.name = name;
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of path, name and duration must match the reads in createFromParcel.
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(duration);
    }

    public static final Creator<MediaModel> CREATOR = new Creator<MediaModel>() {
        @Override
        public MediaModel createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads come back in write order.
            return new MediaModel(in.readString(), in.readString(), in.readLong());
        }

        @Override
        public MediaModel[] newArray(int size) {
            return new MediaModel[size];
        }
    };
}
