// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.domain.Offers;

/**
 * Asks the platform to set the status (for example "DELETED") of one distributed offer.
 */
public class DistributedOfferStatusUpdateRequest {

    private final String distributedOfferId;
    private final String status;

    public DistributedOfferStatusUpdateRequest(String distributedOfferId, String status) {
        this.distributedOfferId = distributedOfferId;
        this.status = status;
    }

    public String getDistributedOfferId() {
        return distributedOfferId;
    }

    public String getStatus() {
        return status;
    }
}
