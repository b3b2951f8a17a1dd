// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.services.offers;

import com.ce.sdk.domain.Offers.OfferStatusUpdateResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Receives the answer of DistributedOfferService.updateDistributedOfferStatus on the main thread.
 */
public interface DistributedOfferUpdateStatusListener {

    void onDistributedOfferUpdateStatusSuccess(OfferStatusUpdateResponse response);

    void onDistributedOfferUpdateStatusError(IncentivioException exception);
}
