// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.services.scantopay;

import com.ce.sdk.domain.scantopay.ScanToPayCardListResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Receives the answer of ScanToPayService.getScanToPayList on the main thread.
 */
public interface ScanToPayListener {

    void onRetrieveScanToPayListSuccess(ScanToPayCardListResponse response);

    void onFailedToRetrieveScanToPayList(IncentivioException exception);
}
