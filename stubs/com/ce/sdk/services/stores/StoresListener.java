// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.services.stores;

import com.ce.sdk.domain.stores.StoresResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Receives the answer of StoresService.getStores on the main thread.
 */
public interface StoresListener {

    void onStoreServiceSuccess(StoresResponse response);

    void onStoreServiceError(IncentivioException exception);
}
