// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.domain.Offers;

/**
 * Answer to an offer status update; 200 when the status was set.
 */
public class OfferStatusUpdateResponse {

    private final int statusCode;

    public OfferStatusUpdateResponse(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
