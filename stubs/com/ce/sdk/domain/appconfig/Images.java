// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.domain.appconfig;

import java.io.Serializable;

/**
 * Image URLs of the app configuration.
 */
public class Images implements Serializable {

    private String mapPin;

    public String getMapPin() {
        return mapPin;
    }

    public void setMapPin(String mapPin) {
        this.mapPin = mapPin;
    }
}
