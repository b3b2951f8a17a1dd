// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.domain.stores;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A store's postal address.
 */
public class Address implements Parcelable {

    private String streetAddress1;
    private String streetAddress2;
    private String city;
    private String region;
    private String postalCode;

    public Address() {
    }

    protected Address(Parcel in) {
        streetAddress1 = in.readString();
        streetAddress2 = in.readString();
        city = in.readString();
        region = in.readString();
        postalCode = in.readString();
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(streetAddress1);
        dest.writeString(streetAddress2);
        dest.writeString(city);
        dest.writeString(region);
        dest.writeString(postalCode);
    }

    public String getStreetAddress1() {
        return streetAddress1;
    }

    public void setStreetAddress1(String streetAddress1) {
        this.streetAddress1 = streetAddress1;
    }

    public String getStreetAddress2() {
        return streetAddress2;
    }

    public void setStreetAddress2(String streetAddress2) {
        this.streetAddress2 = streetAddress2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }
}
