// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.domain.appconfig;

import java.io.Serializable;

/**
 * reCAPTCHA settings: whether it is active, its site key and the flows it guards.
 */
public class Recaptcha implements Serializable {

    private boolean isActive;
    private String keyId;
    private EnableFor enableFor;

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public EnableFor getEnableFor() {
        return enableFor;
    }

    public void setEnableFor(EnableFor enableFor) {
        this.enableFor = enableFor;
    }
}
