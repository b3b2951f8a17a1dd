package com.ce.android.base.app.util.brand;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.sdk.domain.appconfig.AppConfigResponse;
import com.ce.sdk.domain.appconfig.Recaptcha;

/**
 * Reads parts of the app config the application has loaded from the platform.
 */
public class AppConfigs {

    private AppConfigs() {
    }

    /**
     * @return the reCAPTCHA settings, or null while the app config is not loaded
     */
    public static Recaptcha getRecaptcha() {
        AppConfigResponse appConfigResponse = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();
        if (appConfigResponse == null) {
            return null;
        }
        return appConfigResponse.getRecaptcha();
    }
}
