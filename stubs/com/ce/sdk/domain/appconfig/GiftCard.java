// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.domain.appconfig;

import java.io.Serializable;

/**
 * Gift card settings of the app configuration.
 */
public class GiftCard implements Serializable {

    private boolean isActive;
    private boolean purchaseWithGiftCard;
    private boolean reloadGiftCard;
    private boolean securityCodeEnabled;

    public boolean isIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean isPurchaseWithGiftCard() {
        return purchaseWithGiftCard;
    }

    public void setPurchaseWithGiftCard(boolean purchaseWithGiftCard) {
        this.purchaseWithGiftCard = purchaseWithGiftCard;
    }

    public boolean isReloadGiftCard() {
        return reloadGiftCard;
    }

    public void setReloadGiftCard(boolean reloadGiftCard) {
        this.reloadGiftCard = reloadGiftCard;
    }

    public boolean isSecurityCodeEnabled() {
        return securityCodeEnabled;
    }

    public void setSecurityCodeEnabled(boolean securityCodeEnabled) {
        this.securityCodeEnabled = securityCodeEnabled;
    }
}
