// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.util;

import com.ce.sdk.domain.auth.AuthenticationSession;
import com.ce.sdk.server.Platform;

/**
 * Sign-in stand-in: the platform state says whether a user is signed in.
 */
public final class SessionManager {

    private SessionManager() {
    }

    /**
     * @return the session of the signed-in user, or null for a guest.
     */
    public static AuthenticationSession getAuthenticationSession() {
        return Platform.get().isSignedIn() ? new AuthenticationSession() : null;
    }
}
