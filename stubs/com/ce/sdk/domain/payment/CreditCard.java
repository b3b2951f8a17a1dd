// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.domain.payment;

/**
 * A card to save for the user: a payment card ("Card", by its processor token and expiry) or a gift card
 * ("Gift Card", by its number and, when the brand asks, its security code).
 */
public class CreditCard {

    private String paymentType;
    private String nickname;
    private int expirationMonth;
    private int expirationYear;
    private String paymentToken;
    private String locationId;
    private boolean isDefault;
    private String cardNumber;
    private String securityCode;

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getExpirationMonth() {
        return expirationMonth;
    }

    public void setExpirationMonth(int expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    public int getExpirationYear() {
        return expirationYear;
    }

    public void setExpirationYear(int expirationYear) {
        this.expirationYear = expirationYear;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }
}
