// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.services.appcontent;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.ce.sdk.domain.appcontent.AppContentRequest;
import com.ce.sdk.domain.appcontent.AppOffersResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.server.Platform;
import com.ce.sdk.util.LocalBinder;

/**
 * Serves the user's offers page by page. Answers reach the listener on the main thread.
 */
public class AppContentService extends Service {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AppContentListener appContentListener;
    private AppOffersListener appOffersListener;

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder<>(this);
    }

    public void setAppContentListener(AppContentListener appContentListener) {
        this.appContentListener = appContentListener;
    }

    public void setAppOffersListener(AppOffersListener appOffersListener) {
        this.appOffersListener = appOffersListener;
    }

    /**
     * Answers with the page of offers the request's paging asks for, deleted offers left out.
     *
     * @param offersOnly accepted as the SDK takes it; the stand-in serves offers only.
     */
    public void getAppOffers(AppContentRequest request, boolean offersOnly) throws IncentivioException {
        try {
            AppOffersResponse response = Platform.get().listOffers(request);
            mainHandler.post(() -> {
                if (appOffersListener != null) {
                    appOffersListener.onAppOffersServiceSuccess(response);
                }
            });
        } catch (IncentivioException e) {
            mainHandler.post(() -> {
                if (appOffersListener != null) {
                    appOffersListener.onAppOffersServiceError(e);
                }
            });
        }
    }
}
