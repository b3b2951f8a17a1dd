// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.domain.scantopay;

import java.util.List;

/**
 * The user's payment instruments.
 */
public class ScanToPayCardListResponse {

    private final List<PaymentInstrument> paymentInstruments;

    public ScanToPayCardListResponse(List<PaymentInstrument> paymentInstruments) {
        this.paymentInstruments = paymentInstruments;
    }

    public List<PaymentInstrument> getPaymentInstruments() {
        return paymentInstruments;
    }
}
