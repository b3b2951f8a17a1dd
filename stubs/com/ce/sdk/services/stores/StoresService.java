// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.services.stores;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.ce.sdk.domain.stores.StoresRequest;
import com.ce.sdk.domain.stores.StoresResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.server.Platform;
import com.ce.sdk.util.LocalBinder;

/**
 * Finds the stores near a location. Answers reach the listener on the main thread.
 */
public class StoresService extends Service {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private StoresListener storesListener;

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder<>(this);
    }

    public void setStoresServiceListener(StoresListener storesListener) {
        this.storesListener = storesListener;
    }

    /**
     * Answers with the stores within the request's radius of its location, nearest first.
     */
    public void getStores(StoresRequest request) throws IncentivioException {
        try {
            StoresResponse response = Platform.get().searchStores(request);
            mainHandler.post(() -> {
                if (storesListener != null) {
                    storesListener.onStoreServiceSuccess(response);
                }
            });
        } catch (IncentivioException e) {
            mainHandler.post(() -> {
                if (storesListener != null) {
                    storesListener.onStoreServiceError(e);
                }
            });
        }
    }
}
