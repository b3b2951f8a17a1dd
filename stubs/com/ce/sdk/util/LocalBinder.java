// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.util;

import android.app.Service;
import android.os.Binder;

/**
 * Binder returned by every SDK service's onBind; hands the bound service to the caller in the same process.
 */
public class LocalBinder<T extends Service> extends Binder {

    private final T service;

    public LocalBinder(T service) {
        this.service = service;
    }

    public T getService() {
        return service;
    }
}
