// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.domain.scantopay;

import java.io.Serializable;

/**
 * A saved payment instrument of the user. cardType and paymentType are "Gift Card" for gift cards;
 * payment cards have paymentType "Card" and their brand as cardType. The card number is what the
 * scan-to-pay QR code encodes.
 */
public class PaymentInstrument implements Serializable {

    private final String cardType;
    private final String cardNumber;
    private final int expirationMonth;
    private final int expirationYear;
    private final ExtendedAttributes extendedAttributes;
    private final String imageUrl;
    private final boolean isDefault;
    private final String locationId;
    private String nickname;
    private final String paymentProcessor;
    private final String paymentToken;
    private final String paymentInstrumentId;
    private final String paymentType;
    private final String accountId;

    public PaymentInstrument(String cardType, String cardNumber, int expirationMonth, int expirationYear,
                             ExtendedAttributes extendedAttributes, String imageUrl, boolean isDefault,
                             String locationId, String nickname, String paymentProcessor, String paymentToken,
                             String paymentInstrumentId, String paymentType, String accountId) {
        this.cardType = cardType;
        this.cardNumber = cardNumber;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.extendedAttributes = extendedAttributes;
        this.imageUrl = imageUrl;
        this.isDefault = isDefault;
        this.locationId = locationId;
        this.nickname = nickname;
        this.paymentProcessor = paymentProcessor;
        this.paymentToken = paymentToken;
        this.paymentInstrumentId = paymentInstrumentId;
        this.paymentType = paymentType;
        this.accountId = accountId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public ExtendedAttributes getExtendedAttributes() {
        return extendedAttributes;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPaymentInstrumentId() {
        return paymentInstrumentId;
    }

    public String getPaymentType() {
        return paymentType;
    }
}
