// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.services.appcontent;

/**
 * Listener for the app's messages. The stand-in serves no messages, so nothing is called on it.
 */
public interface AppContentListener {
}
