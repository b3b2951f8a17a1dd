package com.ce.android.base.app.fragment;

import com.ce.sdk.domain.scantopay.PaymentInstrument;

import java.util.Comparator;

/**
 * Orders the scan to pay cards that follow the defaults: gift cards before bank cards, and within
 * each kind by nickname, ignoring letter case. Nicknames are filled in before the sort, so none is
 * null here.
 */
public class PaymentInstrumentComparator implements Comparator<PaymentInstrument> {

    @Override
    public int compare(PaymentInstrument first, PaymentInstrument second) {
        boolean isFirstGiftCard = "Gift Card".equals(first.getCardType());
        boolean isSecondGiftCard = "Gift Card".equals(second.getCardType());
        if (isFirstGiftCard != isSecondGiftCard) {
            return isFirstGiftCard ? -1 : 1;
        }
        return first.getNickname().compareToIgnoreCase(second.getNickname());
    }
}
