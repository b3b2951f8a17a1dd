package com.ce.android.base.app.util;

import com.ce.sdk.domain.scantopay.PaymentInstrument;

/**
 * Actions a card page of the scan-to-pay pager reports to its host.
 */
public interface CreditCardActionsListener {

    void viewCard(PaymentInstrument card);

    void addFundCreditCard(PaymentInstrument card);

    void manageCardTextView(PaymentInstrument card);

    void selectCard(PaymentInstrument card);

    /**
     * Asks the host to move the pager to the given card position.
     */
    void smoothScroll(int adapterPosition);
}
