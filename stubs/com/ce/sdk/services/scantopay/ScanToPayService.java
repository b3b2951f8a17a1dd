// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.services.scantopay;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.ce.sdk.domain.scantopay.PaymentInstrument;
import com.ce.sdk.domain.scantopay.ScanToPayCardListResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.server.Platform;
import com.ce.sdk.util.LocalBinder;

/**
 * Lists the user's payment instruments, reloads gift cards and removes instruments. Answers reach the
 * listeners on the main thread.
 */
public class ScanToPayService extends Service {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ScanToPayListener scanToPayListener;
    private GiftCardReloadListener giftCardReloadListener;
    private RemovePaymentInstrumentListener removePaymentInstrumentListener;

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder<>(this);
    }

    public void setScanToPayListener(ScanToPayListener scanToPayListener) {
        this.scanToPayListener = scanToPayListener;
    }

    public void setGiftCardReloadListener(GiftCardReloadListener giftCardReloadListener) {
        this.giftCardReloadListener = giftCardReloadListener;
    }

    public void setRemovePaymentInstrumentListener(RemovePaymentInstrumentListener removePaymentInstrumentListener) {
        this.removePaymentInstrumentListener = removePaymentInstrumentListener;
    }

    public void getScanToPayList() {
        try {
            ScanToPayCardListResponse response = Platform.get().listPaymentInstruments();
            mainHandler.post(() -> {
                if (scanToPayListener != null) {
                    scanToPayListener.onRetrieveScanToPayListSuccess(response);
                }
            });
        } catch (IncentivioException e) {
            mainHandler.post(() -> {
                if (scanToPayListener != null) {
                    scanToPayListener.onFailedToRetrieveScanToPayList(e);
                }
            });
        }
    }

    /**
     * Adds the amount (dollars) to a gift card's balance; answers with the card and its new balance.
     */
    public void reloadGiftCard(String paymentInstrumentId, double amount) {
        try {
            PaymentInstrument card = Platform.get().reloadGiftCard(paymentInstrumentId, amount);
            mainHandler.post(() -> {
                if (giftCardReloadListener != null) {
                    giftCardReloadListener.onGiftCardReloadSuccess(card);
                }
            });
        } catch (IncentivioException e) {
            mainHandler.post(() -> {
                if (giftCardReloadListener != null) {
                    giftCardReloadListener.onGiftCardReloadError(e);
                }
            });
        }
    }

    public void removePaymentInstrument(String paymentInstrumentId) {
        try {
            Platform.get().removePaymentInstrument(paymentInstrumentId);
            mainHandler.post(() -> {
                if (removePaymentInstrumentListener != null) {
                    removePaymentInstrumentListener.onRemovePaymentInstrumentSuccess();
                }
            });
        } catch (IncentivioException e) {
            mainHandler.post(() -> {
                if (removePaymentInstrumentListener != null) {
                    removePaymentInstrumentListener.onRemovePaymentInstrumentError(e);
                }
            });
        }
    }
}
