// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.domain.appconfig;

import java.io.Serializable;

/**
 * The tip title in English, French and Spanish. The fields are public because Kotlin callers read them
 * as eN, fR and eS (a getter getEN() would read as "en").
 */
public class TipHeader implements Serializable {

    public String eN;
    public String fR;
    public String eS;
}
