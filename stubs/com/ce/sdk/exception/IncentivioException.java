// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.exception;

import android.content.Context;

/**
 * An error answered by the platform: a short code (for example "NOT_FOUND") and a readable description.
 */
public class IncentivioException extends Exception {

    private final String errorMessage;
    private final String errorDescription;

    public IncentivioException(String errorMessage, String errorDescription) {
        super(errorMessage + ": " + errorDescription);
        this.errorMessage = errorMessage;
        this.errorDescription = errorDescription;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    /**
     * The description for display; the platform sends it ready to show, so the context is not needed.
     */
    public String getErrorDescription(Context context) {
        return errorDescription;
    }
}
