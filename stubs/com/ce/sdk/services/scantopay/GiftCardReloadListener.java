// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.services.scantopay;

import com.ce.sdk.domain.scantopay.PaymentInstrument;
import com.ce.sdk.exception.IncentivioException;

/**
 * Receives the answer of ScanToPayService.reloadGiftCard on the main thread: the card with its new balance.
 */
public interface GiftCardReloadListener {

    void onGiftCardReloadSuccess(PaymentInstrument card);

    void onGiftCardReloadError(IncentivioException e);
}
