// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.domain.stores;

import java.util.List;

/**
 * The stores found for a StoresRequest, nearest first.
 */
public class StoresResponse {

    private final List<Store> stores;

    public StoresResponse(List<Store> stores) {
        this.stores = stores;
    }

    public List<Store> getStores() {
        return stores;
    }
}
