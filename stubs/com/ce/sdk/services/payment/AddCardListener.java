// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.services.payment;

import com.ce.sdk.exception.IncentivioException;

/**
 * Receives the answer of AddCardService.addCard on the main thread.
 */
public interface AddCardListener {

    void onAddCardSuccess(Boolean status);

    void onAddCardError(IncentivioException exception);
}
