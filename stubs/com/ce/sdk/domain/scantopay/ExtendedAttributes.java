// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.domain.scantopay;

import java.io.Serializable;

/**
 * Extra attributes of a payment instrument; for a gift card its balance as a "0.00" string.
 */
public class ExtendedAttributes implements Serializable {

    private final String CARDLASTFOUR;
    private final String GIFTCARDBALANCE;
    private final String GIFTCARDCURRENCY;
    private final String GIFTCARDNUMBER;
    private final String GIFTCARDPIN;

    public ExtendedAttributes(String CARDLASTFOUR, String GIFTCARDBALANCE, String GIFTCARDCURRENCY,
                              String GIFTCARDNUMBER, String GIFTCARDPIN) {
        this.CARDLASTFOUR = CARDLASTFOUR;
        this.GIFTCARDBALANCE = GIFTCARDBALANCE;
        this.GIFTCARDCURRENCY = GIFTCARDCURRENCY;
        this.GIFTCARDNUMBER = GIFTCARDNUMBER;
        this.GIFTCARDPIN = GIFTCARDPIN;
    }

    public String getGIFTCARDBALANCE() {
        return GIFTCARDBALANCE;
    }
}
