// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.services.checkin;

import com.ce.sdk.domain.checkin.CheckInResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Receives the answer of CheckInService.submitCheckInCode on the main thread.
 */
public interface CheckInListener {

    void onCheckInSuccess(CheckInResponse response);

    void onCheckInError(IncentivioException e);
}
