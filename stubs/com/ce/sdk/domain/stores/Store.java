// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.domain.stores;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A store as the platform returns it for a StoresRequest. Distance (miles) and the within-delivery-radius flag
 * are computed for the request's location; the close flag and the status (0 closed, 1 closing within the hour,
 * 2 open, 3 opening within the hour) are set by the app.
 */
public class Store implements Parcelable {

    private String storeId;
    private String title;
    private String shortDescription;
    private String phoneNumber;
    private Address address;
    private double latitude;
    private double longitude;
    private String timeZone;
    private List<OrderHours> pickupOrderHours;
    private List<OrderHours> deliveryOrderHours;
    private boolean pickupOrdersAccepted;
    private boolean deliveryOrdersAccepted;
    private boolean withInDeliveryRadius;
    private boolean storeClose;
    private int storeStatus;
    private double distance;
    private List<DisplayInfo> displayInfo;
    private boolean catering;

    public Store() {
    }

    protected Store(Parcel in) {
        storeId = in.readString();
        title = in.readString();
        shortDescription = in.readString();
        phoneNumber = in.readString();
        address = in.readTypedObject(Address.CREATOR);
        latitude = in.readDouble();
        longitude = in.readDouble();
        timeZone = in.readString();
        pickupOrderHours = in.createTypedArrayList(OrderHours.CREATOR);
        deliveryOrderHours = in.createTypedArrayList(OrderHours.CREATOR);
        pickupOrdersAccepted = in.readInt() == 1;
        deliveryOrdersAccepted = in.readInt() == 1;
        withInDeliveryRadius = in.readInt() == 1;
        storeClose = in.readInt() == 1;
        storeStatus = in.readInt();
        distance = in.readDouble();
        displayInfo = in.createTypedArrayList(DisplayInfo.CREATOR);
        catering = in.readInt() == 1;
    }

    public static final Creator<Store> CREATOR = new Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel in) {
            return new Store(in);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(storeId);
        dest.writeString(title);
        dest.writeString(shortDescription);
        dest.writeString(phoneNumber);
        dest.writeTypedObject(address, flags);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(timeZone);
        dest.writeTypedList(pickupOrderHours);
        dest.writeTypedList(deliveryOrderHours);
        dest.writeInt(pickupOrdersAccepted ? 1 : 0);
        dest.writeInt(deliveryOrdersAccepted ? 1 : 0);
        dest.writeInt(withInDeliveryRadius ? 1 : 0);
        dest.writeInt(storeClose ? 1 : 0);
        dest.writeInt(storeStatus);
        dest.writeDouble(distance);
        dest.writeTypedList(displayInfo);
        dest.writeInt(catering ? 1 : 0);
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public List<OrderHours> getPickupOrderHours() {
        return pickupOrderHours;
    }

    public void setPickupOrderHours(List<OrderHours> pickupOrderHours) {
        this.pickupOrderHours = pickupOrderHours;
    }

    public List<OrderHours> getDeliveryOrderHours() {
        return deliveryOrderHours;
    }

    public void setDeliveryOrderHours(List<OrderHours> deliveryOrderHours) {
        this.deliveryOrderHours = deliveryOrderHours;
    }

    public boolean isPickupOrdersAccepted() {
        return pickupOrdersAccepted;
    }

    public void setPickupOrdersAccepted(boolean pickupOrdersAccepted) {
        this.pickupOrdersAccepted = pickupOrdersAccepted;
    }

    public boolean isDeliveryOrdersAccepted() {
        return deliveryOrdersAccepted;
    }

    public void setDeliveryOrdersAccepted(boolean deliveryOrdersAccepted) {
        this.deliveryOrdersAccepted = deliveryOrdersAccepted;
    }

    public boolean isWithInDeliveryRadius() {
        return withInDeliveryRadius;
    }

    public void setWithInDeliveryRadius(boolean withInDeliveryRadius) {
        this.withInDeliveryRadius = withInDeliveryRadius;
    }

    public boolean isStoreClose() {
        return storeClose;
    }

    public void setStoreClose(boolean storeClose) {
        this.storeClose = storeClose;
    }

    public int getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(int storeStatus) {
        this.storeStatus = storeStatus;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public List<DisplayInfo> getDisplayInfo() {
        return displayInfo;
    }

    public void setDisplayInfo(List<DisplayInfo> displayInfo) {
        this.displayInfo = displayInfo;
    }

    public boolean isCatering() {
        return catering;
    }

    public void setCatering(boolean catering) {
        this.catering = catering;
    }
}
