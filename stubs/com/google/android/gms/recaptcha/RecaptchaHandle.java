// Stand-in for the reCAPTCHA handle of Play services: a plain handle holding the site key id.
package com.google.android.gms.recaptcha;

public class RecaptchaHandle {

    private final String siteKey;

    public RecaptchaHandle(String siteKey) {
        this.siteKey = siteKey;
    }

    public String getSiteKey() {
        return siteKey;
    }
}
