// Stand-in for the reCAPTCHA client of Play services: no network; init hands back a handle for the
// site key, execute hands back a plain token derived from the key and the action. Listeners are
// called before the method returns.
package com.google.android.gms.recaptcha;

import com.google.android.gms.tasks.OnSuccessListener;

public class RecaptchaClient {

    RecaptchaClient() {
    }

    public void init(String keyId, OnSuccessListener<RecaptchaHandle> listener) {
        listener.onSuccess(new RecaptchaHandle(keyId));
    }

    public void execute(RecaptchaHandle handle, RecaptchaAction action, OnSuccessListener<String> tokenListener) {
        tokenListener.onSuccess("token:" + handle.getSiteKey() + ":" + action.getAction());
    }

    public void close(RecaptchaHandle handle) {
    }
}
