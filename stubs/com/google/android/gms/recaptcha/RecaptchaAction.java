// Stand-in for the reCAPTCHA action of Play services: names the action a token is asked for.
package com.google.android.gms.recaptcha;

public class RecaptchaAction {

    private final String action;

    public RecaptchaAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
