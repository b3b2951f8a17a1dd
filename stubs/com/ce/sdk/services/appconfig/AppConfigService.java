// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.services.appconfig;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.ce.sdk.domain.appconfig.AppConfigResponse;
import com.ce.sdk.server.Platform;
import com.ce.sdk.util.LocalBinder;

/**
 * Serves the brand's app configuration. Answers reach the listener on the main thread.
 */
public class AppConfigService extends Service {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AppConfigListener appConfigListener;

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder<>(this);
    }

    public void setAppConfigListener(AppConfigListener appConfigListener) {
        this.appConfigListener = appConfigListener;
    }

    public void getAppConfig() {
        AppConfigResponse response = Platform.get().appConfig();
        mainHandler.post(() -> {
            if (appConfigListener != null) {
                appConfigListener.onAppConfigSuccess(response);
            }
        });
    }
}
