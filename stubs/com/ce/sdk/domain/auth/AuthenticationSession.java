// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.domain.auth;

import java.io.Serializable;

/**
 * The session of a signed-in user. The stand-in carries no token: its presence alone means "signed in".
 */
public class AuthenticationSession implements Serializable {
}
