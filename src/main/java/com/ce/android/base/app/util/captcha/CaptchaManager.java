package com.ce.android.base.app.util.captcha;

import android.app.Activity;

import com.google.android.gms.recaptcha.Recaptcha;
import com.google.android.gms.recaptcha.RecaptchaAction;
import com.google.android.gms.recaptcha.RecaptchaHandle;

/**
 * reCAPTCHA for payment requests: a handle for the site key, a token per request, then closing
 * the handle.
 */
public class CaptchaManager {

    /**
     * Action the token is asked for; reCAPTCHA is enabled for payment only.
     */
    private static final String ACTION_PAYMENT = "payment";

    public interface CaptchaInitListener {
        void onCaptchaInitialized(RecaptchaHandle recaptchaHandle);
    }

    public interface CaptchaTokenListener {
        void onCaptchaToken(String captchaToken);
    }

    private CaptchaManager() {
    }

    public static void initCaptcha(Activity activity, String keyId, CaptchaInitListener listener) {
        Recaptcha.getClient(activity).init(keyId, listener::onCaptchaInitialized);
    }

    public static void getCaptchaToken(Activity activity, RecaptchaHandle recaptchaHandle, CaptchaTokenListener listener) {
        Recaptcha.getClient(activity).execute(recaptchaHandle, new RecaptchaAction(ACTION_PAYMENT), listener::onCaptchaToken);
    }

    public static void closeCaptcha(Activity activity, RecaptchaHandle recaptchaHandle) {
        Recaptcha.getClient(activity).close(recaptchaHandle);
    }
}
