// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.domain.appconfig;

import java.io.Serializable;

/**
 * The flows reCAPTCHA guards.
 */
public class EnableFor implements Serializable {

    private boolean payment;

    public boolean isPayment() {
        return payment;
    }

    public void setPayment(boolean payment) {
        this.payment = payment;
    }
}
