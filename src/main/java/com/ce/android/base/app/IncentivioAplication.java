/*
 * Keeps one process-wide instance, set in onCreate, that the static getters read, so getContext
 * and getAppConfig work only after onCreate has run. bindService(int) starts a binding whose
 * connection puts the service into ServiceConnectionsHolder on connect and sets it back to null on
 * disconnect. loadAppConfigAndUserDetails binds AppConfigService, which gets a listener on connect
 * and is then asked for the config. It also calls loadUserDetails, which reuses a connected
 * UserService or binds one. Each successful answer lands in appConfigs or in simpleCacheManager,
 * where the screens read it.
 */
package com.ce.android.base.app;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.IBinder;

import com.ce.android.base.app.util.ServiceConnectionsHolder;
import com.ce.android.base.app.util.brand.BrandProperties;
import com.ce.android.base.app.util.brand.IBrandProperties;
import com.ce.sdk.domain.appconfig.AppConfigResponse;
import com.ce.sdk.domain.auth.AuthenticationSession;
import com.ce.sdk.domain.user.UserDetailsResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.appconfig.AppConfigListener;
import com.ce.sdk.services.appconfig.AppConfigService;
import com.ce.sdk.services.appcontent.AppContentService;
import com.ce.sdk.services.offers.DistributedOfferService;
import com.ce.sdk.services.stores.StoresService;
import com.ce.sdk.services.user.UserDetailsListener;
import com.ce.sdk.services.user.UserService;
import com.ce.sdk.util.LocalBinder;
import com.ce.sdk.util.SessionManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The application: holds the brand, the app config and the cached user details, and binds the SDK
 * services that the screens share through ServiceConnectionsHolder.
 */
public class IncentivioAplication extends Application {

    /**
     * Null until onCreate runs; getContext and getAppConfig dereference it, so they need onCreate
     * to have run first.
     */
    private static IncentivioAplication incentivioAplicationInstance;

    private final IBrandProperties brand = new BrandProperties();
    /**
     * Written only by the AppConfigListener success callback below; read through getAppConfig and
     * getAppConfigs.
     */
    private AppConfigResponse appConfigs;
    // Keyed values kept for the app's lifetime; "user_details_cache" holds the UserDetailsResponse.
    private final Map<String, Object> simpleCacheManager = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored after super.onCreate so any class can reach this Application through the static
        // accessors without holding a Context.
        incentivioAplicationInstance = this;
    }

    public static IncentivioAplication getIncentivioAplicationInstance() {
        return incentivioAplicationInstance;
    }

    public static Context getContext() {
        // The application context outlives every activity, so long-lived holders can keep it.
        return incentivioAplicationInstance.getApplicationContext();
    }

    /**
     * The app config, or null until loadAppConfigAndUserDetails has had its answer.
     */
    public static AppConfigResponse getAppConfig() {
        return incentivioAplicationInstance.getAppConfigs();
    }

    public AppConfigResponse getAppConfigs() {
        return appConfigs;
    }

    public IBrandProperties getBrand() {
        return brand;
    }

    /**
     * Null for a guest.
     */
    public AuthenticationSession getAuthenticationSession() {
        return SessionManager.getAuthenticationSession();
    }

    public Map<String, Object> getSimpleCacheManager() {
        return simpleCacheManager;
    }

    public String getLanguageCode() {
        // Read from the default locale on each call, giving the ISO language code, for example
        // "en".
        return Locale.getDefault().getLanguage();
    }

    public Location getDefaultLocation() {
        return brand.getDefaultLocation();
    }

    /**
     * Binds a shared SDK service: 6 = StoresService, 7 = AppContentService, 10 =
     * DistributedOfferService. The service reaches ServiceConnectionsHolder once it is connected;
     * other ids bind nothing.
     */
    public void bindService(int serviceId) {
        // Each case pairs a service class with its own connection field, so the binder that
        // arrives later is cast to the matching service type.
        switch (serviceId) {
            case 6:
                // BIND_AUTO_CREATE creates the service if it is not running; the connection
                // arrives asynchronously, after this method has returned.
                bindService(new Intent(this, StoresService.class), storesServiceConnection, Context.BIND_AUTO_CREATE);
                break;
            case 7:
                bindService(new Intent(this, AppContentService.class), appContentServiceConnection, Context.BIND_AUTO_CREATE);
                break;
            case 10:
                bindService(new Intent(this, DistributedOfferService.class), distributedOfferServiceConnection, Context.BIND_AUTO_CREATE);
                break;
            default:
                break;
        }
    }

    /**
     * Asks the SDK for the app config and the user's details. Each answer replaces the one held
     * before; an error keeps it.
     */
    public void loadAppConfigAndUserDetails() {
        // Binding is asynchronous and the config request is sent from onServiceConnected, so
        // appConfigs keeps its old value (null at first) until the listener answers.
        bindService(new Intent(this, AppConfigService.class), appConfigServiceConnection, Context.BIND_AUTO_CREATE);
        // Runs alongside the config binding; neither waits for the other.
        loadUserDetails();
    }

    /**
     * Asks the SDK for the user's details again, for example after a check-in has changed the points.
     */
    public void loadUserDetails() {
        // Once connected, the service already carries the listener set in onServiceConnected, so a
        // direct request is enough and the answer still reaches the cache.
        if (userService != null) {
            userService.getUserDetails();
        } else {
            // Taken on the first call, or after a disconnect has cleared the field;
            // onServiceConnected then makes the request.
            bindService(new Intent(this, UserService.class), userServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    private final ServiceConnection storesServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is a LocalBinder, a service in this process; its service is cast to the
            // type this connection was bound for.
            ServiceConnectionsHolder.getInstance().setStoresService((StoresService) ((LocalBinder) service).getService());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Set to null when the connection drops, so screens reading the holder can tell that
            // the service is not available.
            ServiceConnectionsHolder.getInstance().setStoresService(null);
        }
    };

    private final ServiceConnection appContentServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ServiceConnectionsHolder.getInstance().setAppContentService((AppContentService) ((LocalBinder) service).getService());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            ServiceConnectionsHolder.getInstance().setAppContentService(null);
        }
    };

    private final ServiceConnection distributedOfferServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ServiceConnectionsHolder.getInstance().setDistributedOfferService((DistributedOfferService) ((LocalBinder) service).getService());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            ServiceConnectionsHolder.getInstance().setDistributedOfferService(null);
        }
    };

    private final ServiceConnection appConfigServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            AppConfigService appConfigService = (AppConfigService) ((LocalBinder) service).getService();
            // The listener is set before getAppConfig is called below, so the answer always has a
            // receiver.
            appConfigService.setAppConfigListener(new AppConfigListener() {
                @Override
                public void onAppConfigSuccess(AppConfigResponse response) {
                    // Replaces any earlier config whole; nothing is merged.
                    appConfigs = response;
                }

                @Override
                public void onAppConfigError(IncentivioException exception) {
                }
            });
            appConfigService.getAppConfig();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Kept so that loadUserDetails can ask again without rebinding; non-null only between connect
     * and disconnect.
     */
    private UserService userService;

    private final ServiceConnection userServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            userService = (UserService) ((LocalBinder) service).getService();
            // Set before the request below, as with the config service, so the first answer is not
            // lost.
            userService.setUserDetailsListener(new UserDetailsListener() {
                @Override
                public void onUserDetailsSuccess(UserDetailsResponse response) {
                    // HashMap.put replaces the earlier details under this key; MainActivity's
                    // loyalty buttons read the same key.
                    simpleCacheManager.put("user_details_cache", response);
                }

                @Override
                public void onUserDetailsError(IncentivioException exception) {
                }
            });
            // The first request after binding; later requests come straight from loadUserDetails.
            userService.getUserDetails();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With the field null, the next loadUserDetails goes back through bindService.
            userService = null;
        }
    };
}
