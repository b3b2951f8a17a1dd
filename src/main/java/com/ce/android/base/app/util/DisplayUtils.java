package com.ce.android.base.app.util;

import android.content.Context;

/**
 * Unit conversions for the screen's density.
 */
public class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     * @return the given dp value in pixels, for example 16dp is 32px at density 2
     */
    public static float pxFromDp(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
