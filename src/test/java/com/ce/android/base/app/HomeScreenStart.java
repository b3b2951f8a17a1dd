package com.ce.android.base.app;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.ce.android.base.app.activity.MainActivity;

import com.ce.sdk.server.Platform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start in its host: MainActivity from the launcher intent on the seed data in stubs/,
 * with only the host's part done (the SDK services' binders registered). The home screen is saved
 * as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeScreenStart {

    @Test
    public void drawsTheHomeScreen() throws Exception {
        Platform.reset();
        try (ActivityController<MainActivity> controller = AppHost.launch()) {
            View root = controller.get().getWindow().getDecorView();
            refreshStates(root);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/home.png")) {
                assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
            }
        }
    }

    /** Under NATIVE graphics a RippleDrawable does not pass its state on to its layers (MaterialButton draws grey). */
    private static void refreshStates(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setState(new int[0]);
            view.refreshDrawableState();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                refreshStates(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
