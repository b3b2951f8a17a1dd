/*
 * Runs the shared util classes under Robolectric and pins their rules through assertions. Each
 * test builds its own view, activity or fragment from the application context. It drives that
 * object through shadows (connectivity, permissions, simulated locations, the main looper) and
 * checks the visible result. LocationUtil and ImageCacheStore are reached through getInstance, so
 * their state carries over from one test to the next. tearDown stops location updates after every
 * test so that a listener started in one test does not keep running into the others.
 */
package com.ce.android.base.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ce.android.base.app.R;
import com.ce.android.base.app.fragment.BaseFragment;
import com.ce.android.base.app.util.cache.ImageCacheStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Rules of the shared util classes: input formatting, connectivity, going back, location, the
 * image cache and the progress dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        LocationUtil.getInstance().stopLocationUpdates();
    }

    @Test
    public void amountFieldTypesFromTheRightAndStaysParseable() {
        EditText tip = new EditText(app);
        tip.setText("$0.00");
        List<String> seen = new ArrayList<>();
        // The listener is attached after the initial text is set, so "$0.00" itself is not
        // recorded; seen gets one entry per change, already formatted.
        EditTextExtensionsKt.afterNumberChanged(tip, () -> {
            seen.add(tip.getText().toString());
            return Unit.INSTANCE;
        });

        // Digits enter as cents from the right: "$0.00" plus 5 gives "$0.05", then plus 0 shifts
        // it to "$0.50".
        tip.append("5");
        tip.append("0");
        assertEquals("$0.50", tip.getText().toString());
        // Replacing the whole text also reads the digits as cents: 125000 cents is 1,250.00, shown
        // with a grouping comma.
        tip.setText("125000");
        assertEquals("$1,250.00", tip.getText().toString());
        // Clearing the field resets it to zero instead of leaving it empty, so the text always
        // parses as an amount.
        tip.setText("");
        assertEquals("$0.00", tip.getText().toString());
        assertEquals(List.of("$0.05", "$0.50", "$1,250.00", "$0.00"), seen);
    }

    @Test
    public void onDoneRunsForTheDoneKeyOnly() {
        EditText editText = new EditText(app);
        // A one-slot array lets the lambda increment the count, since captured locals must be
        // effectively final.
        int[] runs = {0};
        EditTextExtensionsKt.onDone(editText, () -> {
            runs[0]++;
            return Unit.INSTANCE;
        });

        // Another editor action, such as Next, must not run the callback.
        editText.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertEquals(0, runs[0]);
        editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(1, runs[0]);
    }

    @Test
    public void cardFieldGroupsWhatIsTyped() {
        CreditCardEditText card = new CreditCardEditText(app);
        // Nine digits become groups of four separated by single spaces, and the last partial group
        // is kept as typed.
        card.setText("123456789");
        assertEquals("1234 5678 9", card.getText().toString());
    }

    @Test
    public void noActiveNetworkMeansNoConnection() {
        // Robolectric starts with an active network, so the check passes first; clearing the
        // active network info then makes it fail.
        assertTrue(CommonUtils.isConnectionAvailable(app));
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(CommonUtils.isConnectionAvailable(app));
    }

    @Test
    public void authFailurePopsTheBackStackElseLeavesTheScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(new Fragment(), "stores").addToBackStack("stores").commit();
        // The commit is asynchronous; idling the main looper applies it so the back stack really
        // holds one entry.
        shadowOf(Looper.getMainLooper()).idle();

        // With an entry on the back stack the call pops it, and the idle runs that pop, leaving
        // the activity open.
        CommonUtils.goToBackOnAuthFailed(activity, activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(activity.isFinishing());

        // With the back stack now empty, the same call finishes the activity instead.
        CommonUtils.goToBackOnAuthFailed(activity, activity.getSupportFragmentManager());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void locationNeedsPermissionThenFollowsTheUpdates() {
        Location boston = new Location(LocationManager.GPS_PROVIDER);
        boston.setLatitude(42.36);
        boston.setLongitude(-71.06);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // A fix already exists before permission is given, so the null below shows that the denial
        // blocks it, not a lack of data.
        shadowOf(locationManager).simulateLocation(boston);

        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationUtil.getInstance().startLocationUpdates();
        assertNull(LocationUtil.getInstance().getCurrentLocation());

        // Fine location alone is enough for updates to start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationUtil.getInstance().startLocationUpdates();
        Location moved = new Location(LocationManager.GPS_PROVIDER);
        moved.setLatitude(42.35);
        moved.setLongitude(-71.05);
        shadowOf(locationManager).simulateLocation(moved);
        // Updates arrive on the main looper, so it must be idled before reading; the assertion
        // expects the newer latitude 42.35, not the earlier 42.36.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(42.35, LocationUtil.getInstance().getCurrentLocation().getLatitude(), 1e-9);
    }

    @Test
    public void imageCacheReturnsOnlySavedUrls() throws Exception {
        ImageCacheStore store = ImageCacheStore.getInstance(app.getPackageName());
        store.saveCacheFile("https://example.com/pin.png", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));

        assertNotNull(store.getCacheFile("https://example.com/pin.png"));
        // A URL that was never saved yields null, so entries are looked up by their exact URL.
        assertNull(store.getCacheFile("https://example.com/other.png"));
    }

    @Test
    public void progressDialogShowsTheMessageAndClosesOnlyWhenShown() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseFragment fragment = new BaseFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "base").commitNow();

        // Closing before any dialog was shown must do nothing rather than fail.
        fragment.closeCustomProgressDialog();
        fragment.showCustomProgressDialog("Updating Tip");
        // ShadowDialog records the most recently shown dialog, which is the one the fragment just
        // created.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Updating Tip", ((TextView) dialog.findViewById(R.id.custom_progress_dialog_message)).getText().toString());
        assertTrue(dialog.isShowing());

        fragment.closeCustomProgressDialog();
        assertFalse(dialog.isShowing());
    }
}
