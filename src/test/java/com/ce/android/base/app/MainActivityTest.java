/*
 * Launches MainActivity through AppHost and checks where each home button leads. A screen button
 * must put its fragment in content_frame, scan to pay must start ScanToPayActivity, and gift card
 * must show its bottom sheet. A second test loads a guest state by switching signedIn off in the
 * seed JSON, then checks that loyalty stays home and that the gift card request shows the SDK's
 * error. Every click goes through click, which requires a visible button with a listener and idles
 * afterwards. assertOpens pops back after each screen, so the next button is clicked on the home
 * screen again.
 */
package com.ce.android.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ce.android.base.app.activity.MainActivity;
import com.ce.android.base.app.activity.ScanToPayActivity;
import com.ce.android.base.app.fragment.AddGiftCardFragmentBottomSheet;
import com.ce.android.base.app.fragment.CheckInCodeFragment;
import com.ce.android.base.app.fragment.MilestoneFragment;
import com.ce.android.base.app.fragment.ScanForRewardsFragment;
import com.ce.android.base.app.fragment.StoresTabFragment;
import com.ce.android.base.app.util.CustomAlertDialog;

import com.ce.sdk.server.Platform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The app starts on the home screen and each home button opens its screen; the home's guest branches. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeButtonsOpenTheirScreens() {
        // Resets the platform so this test starts signed in on the default state, whatever the
        // other test loaded.
        Platform.reset();
        try (ActivityController<MainActivity> controller = AppHost.launch()) {
            MainActivity activity = controller.get();

            // Each check pops its screen off again before returning, which keeps the home buttons
            // on screen for the next one.
            assertOpens(activity, R.id.customOrderButton, StoresTabFragment.class);
            assertOpens(activity, R.id.orderCateringButton, StoresTabFragment.class);
            assertOpens(activity, R.id.customLoyaltyButton, MilestoneFragment.class);
            assertOpens(activity, R.id.loyaltyIDCardButton, ScanForRewardsFragment.class);
            assertOpens(activity, R.id.custom_home_enter_code_horizontal_img_button, CheckInCodeFragment.class);

            // Scan to pay is a separate activity, so it is checked through the next started intent
            // and not through content_frame.
            click(activity, R.id.scanToPayButton);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(ScanToPayActivity.class.getName(), started.getComponent().getClassName());

            // The gift card sheet is a dialog fragment found by its companion TAG, and its dialog
            // must be showing.
            click(activity, R.id.giftCardButton);
            Fragment sheet = activity.getSupportFragmentManager()
                    .findFragmentByTag(AddGiftCardFragmentBottomSheet.Companion.getTAG());
            assertTrue(sheet instanceof AddGiftCardFragmentBottomSheet);
            assertTrue(((AddGiftCardFragmentBottomSheet) sheet).getDialog().isShowing());
        }
    }

    /** A guest has no user details, so the loyalty button stays home, and the SDK refuses the gift card. */
    @Test
    public void guestGetsTheSdkErrorForAGiftCard() throws Exception {
        // The replace only matches "\"signedIn\": true" with this exact spacing. Any other
        // spelling in seed.json would leave the user signed in.
        try (InputStream seed = Platform.class.getResourceAsStream("seed.json")) {
            String json = new String(seed.readAllBytes(), StandardCharsets.UTF_8);
            Platform.load(json.replace("\"signedIn\": true", "\"signedIn\": false"));
        }
        try (ActivityController<MainActivity> controller = AppHost.launch()) {
            MainActivity activity = controller.get();
            // For a guest, the loyalty click adds nothing to content_frame, so it stays empty.
            click(activity, R.id.customLoyaltyButton);
            assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame));

            click(activity, R.id.giftCardButton);
            DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(AddGiftCardFragmentBottomSheet.Companion.getTAG());
            ((EditText) sheet.requireView().findViewById(R.id.et_card_no)).setText("6006491234567777");
            ((EditText) sheet.requireView().findViewById(R.id.et_card_code)).setText("321");
            // The done click's result is not asserted. The failure is checked through the alert
            // that appears after idle.
            sheet.requireView().findViewById(R.id.done_button).performClick();
            AppHost.idle();

            // The SDK's "unauthorized" error text reaches the alert message unchanged.
            DialogFragment alert = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(CustomAlertDialog.TAG);
            TextView message = alert.getDialog().findViewById(R.id.custom_alert_dialog_message);
            assertEquals("unauthorized", message.getText().toString());
        }
    }

    /** Clicks a home button, checks the screen shown in content_frame, and goes back home. */
    private static void assertOpens(MainActivity activity, int buttonId, Class<? extends Fragment> screen) {
        // The assertion message names the button's resource entry and the fragment that was
        // actually shown.
        click(activity, buttonId);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(activity.getResources().getResourceEntryName(buttonId) + " opened " + shown, screen.isInstance(shown));
        // popBackStackImmediate returns to home; idle lets any work posted by the screen that was
        // left finish.
        activity.getSupportFragmentManager().popBackStackImmediate();
        AppHost.idle();
    }

    private static void click(MainActivity activity, int buttonId) {
        View button = activity.findViewById(buttonId);
        // isShown fails for a hidden button or a button with a hidden parent, so a guest or config
        // branch that hides it fails here instead of clicking an unseen view.
        assertTrue(button.isShown());
        assertTrue(button.performClick());
        AppHost.idle();
    }
}
