/*
 * Process-wide holder for three SDK service references that the app binds once and its screens
 * share. Whoever binds a service stores it with the setter and can store null to mark it gone.
 * Each isXConnected method only checks its field for null. The getters return null until a service
 * is set, so callers check the matching isXConnected first.
 */
package com.ce.android.base.app.util;

import com.ce.sdk.services.appcontent.AppContentService;
import com.ce.sdk.services.offers.DistributedOfferService;
import com.ce.sdk.services.stores.StoresService;

/**
 * Holds the SDK services that the application binds once and the screens share. A service set to
 * null counts as not connected.
 */
public class ServiceConnectionsHolder {

    /**
     * Created lazily on the first getInstance call and kept for the rest of the process; the
     * constructor is private, so this is the only instance.
     */
    private static ServiceConnectionsHolder instance;

    private StoresService storesService;
    private AppContentService appContentService;
    private DistributedOfferService distributedOfferService;

    private ServiceConnectionsHolder() {
    }

    /**
     * Synchronized so that two threads calling it at the same time before any instance exists end
     * up with the same object, not one each.
     */
    public static synchronized ServiceConnectionsHolder getInstance() {
        if (instance == null) {
            instance = new ServiceConnectionsHolder();
        }
        return instance;
    }

    public boolean isStoresServiceConnected() {
        // Reports only whether a reference was stored; it never asks the service itself whether
        // its binding is still live.
        return storesService != null;
    }

    public StoresService getStoresService() {
        return storesService;
    }

    public void setStoresService(StoresService storesService) {
        this.storesService = storesService;
    }

    public boolean isAppContentServiceConnected() {
        return appContentService != null;
    }

    public AppContentService getAppContentService() {
        return appContentService;
    }

    public void setAppContentService(AppContentService appContentService) {
        this.appContentService = appContentService;
    }

    public boolean isDistributedOfferServiceConnected() {
        return distributedOfferService != null;
    }

    public DistributedOfferService getDistributedOfferService() {
        return distributedOfferService;
    }

    public void setDistributedOfferService(DistributedOfferService distributedOfferService) {
        this.distributedOfferService = distributedOfferService;
    }
}
