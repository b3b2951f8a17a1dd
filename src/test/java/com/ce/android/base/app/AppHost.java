package com.ce.android.base.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.ce.android.base.app.activity.MainActivity;
import com.ce.sdk.services.appconfig.AppConfigService;
import com.ce.sdk.services.appcontent.AppContentService;
import com.ce.sdk.services.checkin.CheckInService;
import com.ce.sdk.services.offers.DistributedOfferService;
import com.ce.sdk.services.payment.AddCardService;
import com.ce.sdk.services.scantopay.GratuityService;
import com.ce.sdk.services.scantopay.ScanToPayService;
import com.ce.sdk.services.stores.StoresService;
import com.ce.sdk.services.user.UserService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part under Robolectric, which creates no bound service by itself: each SDK service's
 * binder is registered for the intent that binds it, then the app starts from the launcher intent.
 */
public final class AppHost {

    private static final Class<?>[] SDK_SERVICES = {
            StoresService.class, AppContentService.class, DistributedOfferService.class,
            ScanToPayService.class, GratuityService.class, AddCardService.class,
            CheckInService.class, AppConfigService.class, UserService.class
    };

    private AppHost() {
    }

    @SuppressWarnings("unchecked")
    public static void registerSdkServices() {
        Application app = RuntimeEnvironment.getApplication();
        for (Class<?> cls : SDK_SERVICES) {
            Class<? extends Service> serviceClass = (Class<? extends Service>) cls;
            // Keyed by the intent: the plain setComponentNameAndServiceForBindService sets one binder
            // for every bindService call.
            Intent intent = new Intent(app, serviceClass);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, serviceClass),
                    Robolectric.setupService(serviceClass).onBind(intent));
        }
    }

    /** Starts MainActivity as the launcher does; the app config and user details are loaded on return. */
    public static ActivityController<MainActivity> launch() {
        registerSdkServices();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
