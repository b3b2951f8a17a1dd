// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.services.offers;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.ce.sdk.domain.Offers.DistributedOfferStatusUpdateRequest;
import com.ce.sdk.domain.Offers.OfferStatusUpdateResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.server.Platform;
import com.ce.sdk.util.LocalBinder;

/**
 * Changes the status of the user's distributed offers. Answers reach the listener on the main thread.
 */
public class DistributedOfferService extends Service {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DistributedOfferUpdateStatusListener updateStatusListener;

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder<>(this);
    }

    public void setDistributedOfferUpdateStatusListener(DistributedOfferUpdateStatusListener updateStatusListener) {
        this.updateStatusListener = updateStatusListener;
    }

    public void updateDistributedOfferStatus(DistributedOfferStatusUpdateRequest request) throws IncentivioException {
        try {
            OfferStatusUpdateResponse response = Platform.get().updateOfferStatus(request);
            mainHandler.post(() -> {
                if (updateStatusListener != null) {
                    updateStatusListener.onDistributedOfferUpdateStatusSuccess(response);
                }
            });
        } catch (IncentivioException e) {
            mainHandler.post(() -> {
                if (updateStatusListener != null) {
                    updateStatusListener.onDistributedOfferUpdateStatusError(e);
                }
            });
        }
    }
}
