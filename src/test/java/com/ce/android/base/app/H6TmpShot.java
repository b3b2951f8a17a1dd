package com.ce.android.base.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ce.android.base.app.activity.MainActivity;
import com.ce.android.base.app.fragment.StoresTabFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class H6TmpShot {
    @Test
    public void shots() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Class<?>[] all = {com.ce.sdk.services.stores.StoresService.class, com.ce.sdk.services.appcontent.AppContentService.class,
                com.ce.sdk.services.offers.DistributedOfferService.class, com.ce.sdk.services.appconfig.AppConfigService.class,
                com.ce.sdk.services.user.UserService.class};
        for (Class<?> c : all) {
            @SuppressWarnings("unchecked") Class<? extends android.app.Service> cls = (Class<? extends android.app.Service>) c;
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new android.content.Intent(app, cls), new android.content.ComponentName(app, cls),
                    Robolectric.setupService(cls).onBind(new android.content.Intent(app, cls)));
        }
        ActivityController<MainActivity> c = AppHost.launch();
        c.get().findViewById(R.id.customOrderButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shot(c, "/tmp/h6_list.png");
        StoresTabFragment tab = (StoresTabFragment) c.get().getSupportFragmentManager().findFragmentByTag("StoresTabFragment");
        ((TabLayout) tab.requireView().findViewById(R.id.store_tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        shot(c, "/tmp/h6_map.png");
        for (androidx.fragment.app.Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof com.ce.android.base.app.fragment.StroresMapFragment) {
                androidx.recyclerview.widget.RecyclerView rv = f.requireView().findViewById(R.id.storesList);
                System.out.println("H6DBG rv h=" + rv.getHeight() + " w=" + rv.getWidth() + " children=" + rv.getChildCount() + " count=" + rv.getAdapter().getItemCount() + " vis=" + rv.getVisibility() + " y=" + rv.getY() + " parentH=" + ((View) rv.getParent()).getHeight());
                if (rv.getChildCount() > 0) System.out.println("H6DBG child0 " + rv.getChildAt(0).getWidth() + "x" + rv.getChildAt(0).getHeight() + " at " + rv.getChildAt(0).getX());
            }
        }
    }

    static void shot(ActivityController<MainActivity> c, String f) throws Exception {
        View root = c.get().getWindow().getDecorView();
        refresh(root);
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(f)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }

    static void refresh(View v) {
        if (v.getBackground() != null) { v.getBackground().setState(new int[0]); v.refreshDrawableState(); }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) refresh(((ViewGroup) v).getChildAt(i));
    }
}
