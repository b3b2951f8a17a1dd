// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.domain.appconfig;

import java.io.Serializable;
import java.util.List;

/**
 * Scan-to-pay settings: whether tipping is offered, its header per language and the preset tip amounts (dollars).
 */
public class ScanToPay implements Serializable {

    private boolean tippingEnabled;
    private TipHeader tipHeader;
    private List<Double> tipValues;

    public boolean getTippingEnabled() {
        return tippingEnabled;
    }

    public void setTippingEnabled(boolean tippingEnabled) {
        this.tippingEnabled = tippingEnabled;
    }

    public TipHeader getTipHeader() {
        return tipHeader;
    }

    public void setTipHeader(TipHeader tipHeader) {
        this.tipHeader = tipHeader;
    }

    public List<Double> getTipValues() {
        return tipValues;
    }

    public void setTipValues(List<Double> tipValues) {
        this.tipValues = tipValues;
    }
}
