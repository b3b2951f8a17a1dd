// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.services.appcontent;

import com.ce.sdk.domain.appcontent.AppOffersResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Receives the answer of AppContentService.getAppOffers on the main thread.
 */
public interface AppOffersListener {

    void onAppOffersServiceSuccess(AppOffersResponse response);

    void onAppOffersServiceError(IncentivioException exception);
}
