package com.ce.android.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ce.android.base.app.activity.MainActivity;
import com.ce.android.base.app.activity.OfferDetailActivity;
import com.ce.android.base.app.adapters.MessageArrayAdaptor;
import com.ce.android.base.app.fragment.LoyaltyCardBottomSheetFragment;
import com.ce.android.base.app.fragment.LoyaltyTierDetailsBottomSheet;
import com.ce.android.base.app.fragment.MilestoneFragment;
import com.ce.sdk.server.Platform;
import com.shinelw.colorarcprogressbar.ColorArcProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J5-J9: loyalty offers, delete, detail, tier sheet and loyalty card, from the home loyalty button. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyTest {

    @Before
    public void resetPlatform() {
        Platform.reset();
    }

    @Test
    public void offersListLeavesOutRedeemedExpiredAndPastOffers() {
        try (ActivityController<MainActivity> controller = AppHost.launch()) {
            ListView list = openLoyalty(controller.get());
            assertEquals(Arrays.asList("Free drink with any bowl", "$5 off $25", "Free side at 200 points"), titles(list));
        }
    }

    private static ListView openLoyalty(MainActivity activity) {
        assertTrue(activity.findViewById(R.id.customLoyaltyButton).performClick());
        AppHost.idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(shown instanceof MilestoneFragment);
        return shown.requireView().findViewById(R.id.appContentList);
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof MessageArrayAdaptor.AppContentArrayItem) {
                titles.add(((MessageArrayAdaptor.AppContentArrayItem) item).title);
            }
        }
        return titles;
    }
}
