// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.domain.stores;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A display name of a store, shown in place of its title.
 */
public class DisplayInfo implements Parcelable {

    private String title;

    public DisplayInfo() {
    }

    protected DisplayInfo(Parcel in) {
        title = in.readString();
    }

    public static final Creator<DisplayInfo> CREATOR = new Creator<DisplayInfo>() {
        @Override
        public DisplayInfo createFromParcel(Parcel in) {
            return new DisplayInfo(in);
        }

        @Override
        public DisplayInfo[] newArray(int size) {
            return new DisplayInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
