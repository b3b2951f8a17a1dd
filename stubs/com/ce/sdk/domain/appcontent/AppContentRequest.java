// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.domain.appcontent;

import com.ce.sdk.domain.Paging;

/**
 * Asks for one page of the user's app content (offers) in a language.
 */
public class AppContentRequest {

    private final String languageCode;
    private final Paging paging;

    public AppContentRequest(String languageCode, Paging paging) {
        this.languageCode = languageCode;
        this.paging = paging;
    }

    public Paging getPaging() {
        return paging;
    }
}
