// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.services.scantopay;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.server.Platform;
import com.ce.sdk.util.LocalBinder;

/**
 * Stores the tip the user adds to a scan-to-pay payment. Answers reach the listener on the main thread.
 */
public class GratuityService extends Service {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GratuityListener gratuityListener;

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder<>(this);
    }

    public void setGratuityListenerListener(GratuityListener gratuityListener) {
        this.gratuityListener = gratuityListener;
    }

    /**
     * @param thousandths the tip in thousandths of a dollar (.50 is 500).
     */
    public void updateTipAmount(int thousandths) {
        try {
            Platform.get().storeTip(thousandths);
            mainHandler.post(() -> {
                if (gratuityListener != null) {
                    gratuityListener.onSuccessFullGratuityUpdate();
                }
            });
        } catch (IncentivioException e) {
            mainHandler.post(() -> {
                if (gratuityListener != null) {
                    gratuityListener.onFailedToUpdatedGratuity(e);
                }
            });
        }
    }
}
