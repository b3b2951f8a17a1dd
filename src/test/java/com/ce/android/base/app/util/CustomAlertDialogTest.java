/*
 * Shows CustomAlertDialog through CommonUtils.displayAlertDialog in a bare AppCompatActivity and
 * checks the message, which buttons appear, and the callbacks. The listener records each callback
 * as "event/type" in events, so every test compares the exact sequence. show idles the main looper
 * so the fragment transaction has committed before the dialog is looked up by
 * CustomAlertDialog.TAG.
 */
package com.ce.android.base.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ce.android.base.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The alert CommonUtils.displayAlertDialog shows in an AppCompat host, as the app's screens are:
 * which buttons each type offers, readable on the dialog, and what the listener hears.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomAlertDialogTest {

    private AppCompatActivity activity;
    /**
     * JUnit creates a new instance per test, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private CustomAlertDialog show(CustomAlertDialog.CustomAlertDialogType type, String message, boolean cancelable) {
        CommonUtils.displayAlertDialog(activity.getSupportFragmentManager(),
                (event, alertType) -> events.add(event + "/" + alertType), type, message, cancelable);
        // displayAlertDialog commits asynchronously; without this idle the lookup finds nothing.
        shadowOf(Looper.getMainLooper()).idle();
        return (CustomAlertDialog) activity.getSupportFragmentManager().findFragmentByTag(CustomAlertDialog.TAG);
    }

    @Test
    public void noInternetOffersRetryAndReportsItWithTheType() {
        View view = show(CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null, true).requireView();

        assertEquals(activity.getString(R.string.util_alert_no_internet_message),
                ((TextView) view.findViewById(R.id.custom_alert_dialog_message)).getText().toString());
        View retry = view.findViewById(R.id.custom_alert_dialog_retry_button);
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("RETRY/NO_INTERNET"), events);
        // Retry both reports the event and removes the dialog.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(CustomAlertDialog.TAG));
    }

    @Test
    public void customErrorShowsTheMessageWithAReadableOkOnly() {
        CustomAlertDialog alert = show(CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, "No phone number", true);
        View view = alert.requireView();

        assertEquals("No phone number", ((TextView) view.findViewById(R.id.custom_alert_dialog_message)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.custom_alert_dialog_retry_button).getVisibility());
        Button ok = view.findViewById(R.id.custom_alert_dialog_ok_button);
        // The window background is an InsetDrawable wrapping a GradientDrawable. Comparing its
        // fill with the OK text color checks that the text differs from the background.
        GradientDrawable background = (GradientDrawable) ((InsetDrawable) alert.requireDialog().getWindow().getDecorView().getBackground()).getDrawable();
        assertNotEquals(background.getColor().getDefaultColor(), ok.getCurrentTextColor());
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("OK/CUSTOM_ERROR"), events);
    }

    @Test
    public void backCancelsOnlyACancelableAlertAndReportsDismiss() {
        CustomAlertDialog fixed = show(CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null, false);
        // A non-cancelable alert ignores back: it stays showing and reports nothing.
        fixed.requireDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fixed.requireDialog().isShowing());
        assertTrue(events.isEmpty());

        // OK closes the first alert so that only one fragment holds the tag. Its
        // "OK/GENERIC_ERROR" event is then cleared before the cancelable case.
        fixed.requireView().findViewById(R.id.custom_alert_dialog_ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        events.clear();
        CustomAlertDialog cancelable = show(CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null, true);
        cancelable.requireDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("DISMISS/GENERIC_ERROR"), events);
    }
}
