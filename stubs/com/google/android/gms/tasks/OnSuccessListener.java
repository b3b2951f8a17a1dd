// Stand-in for Play services' OnSuccessListener (play-services-tasks): the reCAPTCHA stand-in hands its
// results to this listener; the Play services task library is not part of this build.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
