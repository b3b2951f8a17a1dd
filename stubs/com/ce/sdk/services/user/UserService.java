// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.services.user;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.ce.sdk.domain.user.UserDetailsResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.server.Platform;
import com.ce.sdk.util.LocalBinder;

/**
 * Serves the signed-in user's details. Answers reach the listener on the main thread.
 */
public class UserService extends Service {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UserDetailsListener userDetailsListener;

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder<>(this);
    }

    public void setUserDetailsListener(UserDetailsListener userDetailsListener) {
        this.userDetailsListener = userDetailsListener;
    }

    public void getUserDetails() {
        try {
            UserDetailsResponse response = Platform.get().userDetails();
            mainHandler.post(() -> {
                if (userDetailsListener != null) {
                    userDetailsListener.onUserDetailsSuccess(response);
                }
            });
        } catch (IncentivioException e) {
            mainHandler.post(() -> {
                if (userDetailsListener != null) {
                    userDetailsListener.onUserDetailsError(e);
                }
            });
        }
    }
}
