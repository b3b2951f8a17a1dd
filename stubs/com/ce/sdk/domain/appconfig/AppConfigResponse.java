// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.domain.appconfig;

import java.io.Serializable;

/**
 * The brand's app configuration as the platform serves it.
 */
public class AppConfigResponse implements Serializable {

    private ClientConfig clientConfig;
    private GiftCard giftCard;
    private Images images;
    private boolean hideLoyaltyScanCode;
    private String loyaltyCardCodeType;
    private Recaptcha recaptcha;

    public ClientConfig getClientConfig() {
        return clientConfig;
    }

    public void setClientConfig(ClientConfig clientConfig) {
        this.clientConfig = clientConfig;
    }

    public GiftCard getGiftCard() {
        return giftCard;
    }

    public void setGiftCard(GiftCard giftCard) {
        this.giftCard = giftCard;
    }

    public Images getImages() {
        return images;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    public boolean isHideLoyaltyScanCode() {
        return hideLoyaltyScanCode;
    }

    public void setHideLoyaltyScanCode(boolean hideLoyaltyScanCode) {
        this.hideLoyaltyScanCode = hideLoyaltyScanCode;
    }

    /**
     * @return "QRCODE" for a QR code; any other value asks for a barcode.
     */
    public String getLoyaltyCardCodeType() {
        return loyaltyCardCodeType;
    }

    public void setLoyaltyCardCodeType(String loyaltyCardCodeType) {
        this.loyaltyCardCodeType = loyaltyCardCodeType;
    }

    public Recaptcha getRecaptcha() {
        return recaptcha;
    }

    public void setRecaptcha(Recaptcha recaptcha) {
        this.recaptcha = recaptcha;
    }
}
