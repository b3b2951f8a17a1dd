// Stand-in for the reCAPTCHA entry point of Play services: the reCAPTCHA service (Play services and its
// network verification) is not available on this host; the client it returns works locally.
package com.google.android.gms.recaptcha;

import android.app.Activity;

public final class Recaptcha {

    private Recaptcha() {
    }

    public static RecaptchaClient getClient(Activity activity) {
        return new RecaptchaClient();
    }
}
