// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.services.user;

import com.ce.sdk.domain.user.UserDetailsResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Receives the answer of UserService.getUserDetails on the main thread.
 */
public interface UserDetailsListener {

    void onUserDetailsSuccess(UserDetailsResponse response);

    void onUserDetailsError(IncentivioException exception);
}
