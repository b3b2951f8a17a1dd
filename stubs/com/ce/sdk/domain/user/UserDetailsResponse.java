// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.domain.user;

import java.io.Serializable;

/**
 * The signed-in user's details: name, loyalty id, point balance and loyalty tier.
 */
public class UserDetailsResponse implements Serializable {

    private String firstName;
    private String lastName;
    private String loyaltyId;
    private int pointBalance;
    private String loyaltyTier;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLoyaltyId() {
        return loyaltyId;
    }

    public void setLoyaltyId(String loyaltyId) {
        this.loyaltyId = loyaltyId;
    }

    public int getPointBalance() {
        return pointBalance;
    }

    public void setPointBalance(int pointBalance) {
        this.pointBalance = pointBalance;
    }

    public String getLoyaltyTier() {
        return loyaltyTier;
    }

    public void setLoyaltyTier(String loyaltyTier) {
        this.loyaltyTier = loyaltyTier;
    }
}
