// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.services.checkin;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.ce.sdk.domain.checkin.CheckInResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.server.Platform;
import com.ce.sdk.util.LocalBinder;

/**
 * Redeems check-in codes for loyalty points. Answers reach the listener on the main thread.
 */
public class CheckInService extends Service {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CheckInListener checkInListener;

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder<>(this);
    }

    public void setCheckInListener(CheckInListener checkInListener) {
        this.checkInListener = checkInListener;
    }

    /**
     * Answers with the points earned and the new balance; an unknown or used code is an error.
     */
    public void submitCheckInCode(String code) throws IncentivioException {
        try {
            CheckInResponse response = Platform.get().redeemCheckInCode(code);
            mainHandler.post(() -> {
                if (checkInListener != null) {
                    checkInListener.onCheckInSuccess(response);
                }
            });
        } catch (IncentivioException e) {
            mainHandler.post(() -> {
                if (checkInListener != null) {
                    checkInListener.onCheckInError(e);
                }
            });
        }
    }
}
