// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.domain.appcontent;

import java.io.Serializable;

/**
 * An offer distributed to the user. Status is for example "ACTIVE", "USER_REDEEMED", "SYSTEM_REDEEMED",
 * "EXPIRED" or "DELETED"; the redemption end date reads "yyyy-MM-ddTHH:mm:ss" (UTC), optionally followed by ".SSSZ".
 */
public class AppContentOffer implements Serializable {

    private String offerId;
    private String distributedOfferId;
    private String title;
    private String shortDescription;
    private String longDescription;
    private String status;
    private String redemptionEndDate;
    private boolean eligible;
    private boolean universalOffer;
    private String imageUrl;

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getDistributedOfferId() {
        return distributedOfferId;
    }

    public void setDistributedOfferId(String distributedOfferId) {
        this.distributedOfferId = distributedOfferId;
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

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRedemptionEndDate() {
        return redemptionEndDate;
    }

    public void setRedemptionEndDate(String redemptionEndDate) {
        this.redemptionEndDate = redemptionEndDate;
    }

    public boolean isEligible() {
        return eligible;
    }

    public void setEligible(boolean eligible) {
        this.eligible = eligible;
    }

    public boolean isUniversalOffer() {
        return universalOffer;
    }

    public void setUniversalOffer(boolean universalOffer) {
        this.universalOffer = universalOffer;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
