// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.domain.stores;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A store's hours for one day of the week ("MONDAY".."SUNDAY"): the day's start and end as "HH:mm" and its
 * time slots.
 */
public class OrderHours implements Parcelable {

    private String dayOfWeek;
    private String startTime;
    private String endTime;
    private List<TimeSlot> timeSlots;

    public OrderHours() {
    }

    protected OrderHours(Parcel in) {
        dayOfWeek = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        timeSlots = in.createTypedArrayList(TimeSlot.CREATOR);
    }

    public static final Creator<OrderHours> CREATOR = new Creator<OrderHours>() {
        @Override
        public OrderHours createFromParcel(Parcel in) {
            return new OrderHours(in);
        }

        @Override
        public OrderHours[] newArray(int size) {
            return new OrderHours[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dayOfWeek);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeTypedList(timeSlots);
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<TimeSlot> getTimeSlots() {
        return timeSlots;
    }

    public void setTimeSlots(List<TimeSlot> timeSlots) {
        this.timeSlots = timeSlots;
    }
}
