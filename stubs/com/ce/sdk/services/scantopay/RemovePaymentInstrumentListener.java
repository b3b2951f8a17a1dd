// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.services.scantopay;

import com.ce.sdk.exception.IncentivioException;

/**
 * Receives the answer of ScanToPayService.removePaymentInstrument on the main thread.
 */
public interface RemovePaymentInstrumentListener {

    void onRemovePaymentInstrumentSuccess();

    void onRemovePaymentInstrumentError(IncentivioException e);
}
