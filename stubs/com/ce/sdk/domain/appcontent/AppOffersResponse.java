// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.domain.appcontent;

import com.ce.sdk.domain.Paging;

import java.util.List;

/**
 * One page of the user's offers with its paging.
 */
public class AppOffersResponse {

    private final List<AppContentOffer> offers;
    private final Paging paging;

    public AppOffersResponse(List<AppContentOffer> offers, Paging paging) {
        this.offers = offers;
        this.paging = paging;
    }

    public List<AppContentOffer> getOffers() {
        return offers;
    }

    public Paging getPaging() {
        return paging;
    }
}
