// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.services.payment;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.ce.sdk.domain.payment.CreditCard;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.server.Platform;
import com.ce.sdk.util.LocalBinder;

/**
 * Saves a payment card or a gift card for the user. Answers reach the listener on the main thread.
 */
public class AddCardService extends Service {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AddCardListener addCardListener;

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder<>(this);
    }

    public void setAddCardListener(AddCardListener addCardListener) {
        this.addCardListener = addCardListener;
    }

    /**
     * @param captchaToken the reCAPTCHA token when the brand guards payments with it, else null.
     */
    public void addCard(CreditCard creditCard, String captchaToken) throws IncentivioException {
        try {
            Platform.get().addCard(creditCard);
            mainHandler.post(() -> {
                if (addCardListener != null) {
                    addCardListener.onAddCardSuccess(true);
                }
            });
        } catch (IncentivioException e) {
            mainHandler.post(() -> {
                if (addCardListener != null) {
                    addCardListener.onAddCardError(e);
                }
            });
        }
    }
}
