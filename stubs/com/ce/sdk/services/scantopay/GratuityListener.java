// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.services.scantopay;

import com.ce.sdk.exception.IncentivioException;

/**
 * Receives the answer of GratuityService.updateTipAmount on the main thread.
 */
public interface GratuityListener {

    void onSuccessFullGratuityUpdate();

    void onFailedToUpdatedGratuity(IncentivioException exception);
}
