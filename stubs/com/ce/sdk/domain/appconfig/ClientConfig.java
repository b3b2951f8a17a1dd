// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.domain.appconfig;

import java.io.Serializable;

/**
 * Client-side settings of the app configuration.
 */
public class ClientConfig implements Serializable {

    private ScanToPay scanToPay;

    public ScanToPay getScanToPay() {
        return scanToPay;
    }

    public void setScanToPay(ScanToPay scanToPay) {
        this.scanToPay = scanToPay;
    }
}
