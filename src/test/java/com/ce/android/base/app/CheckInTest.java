/*
 * Drives check-in through the real MainActivity. Before each test, launch resets the platform,
 * grants the camera permission, starts the app through AppHost and clicks the home enter-code
 * button, which leaves the code-entry screen in content_frame. A test then either types a code and
 * presses done, or opens the scanner and feeds the shadow camera NV21 preview frames built by
 * qrFrame. Each test ends by checking the result screen, the fragment back stack or the cached
 * user details. After every click or frame, AppHost.idle runs the main looper, so posted work and
 * fragment transactions finish before anything is read. Scanner tests need the RecordingCamera
 * shadow to reach the camera the screen opened.
 */
package com.ce.android.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ce.android.base.app.activity.MainActivity;
import com.ce.android.base.app.fragment.CheckInCodeFragment;
import com.ce.android.base.app.fragment.CheckInFragment;
import com.ce.android.base.app.fragment.CheckInResultFragment;
import com.ce.sdk.domain.user.UserDetailsResponse;
import com.ce.sdk.server.Platform;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

/** Check in by code and by scanning, from the home enter-code button. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {
    /**
     * Set anew by launch before every test and closed by close after it.
     */
    private ActivityController<MainActivity> app;

    @Before
    public void launch() {
        // Resets platform state before every test, so this test does not start from what an
        // earlier one left behind, such as a point balance already raised by a check-in.
        Platform.reset();
        // The permission is granted before launch, so the scan tests reach the camera without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        app = AppHost.launch();
        // performClick returns true only when a click listener handled the click, so this also
        // proves the button is wired.
        assertTrue(app.get().findViewById(R.id.custom_home_enter_code_horizontal_img_button).performClick());
        AppHost.idle();
    }

    @After
    public void close() {
        app.close();
    }

    @Test
    public void enteredCodeShowsThePointsEarnedAndDoneGoesHome() {
        // After idle, "BONUS25" must replace the code screen with the result screen, and the
        // result must show 25 points.
        submitCode("BONUS25");
        assertTrue(screen() instanceof CheckInResultFragment);
        assertEquals("You earned 25 points.", text(R.id.check_in_result_message_text_view));
        assertTrue(app.get().findViewById(R.id.check_in_result_done_button).performClick());
        AppHost.idle();
        // An empty back stack after done means every screen pushed from home was popped.
        assertEquals(0, app.get().getSupportFragmentManager().getBackStackEntryCount());
        // Back home, the points the loyalty screen starts from include the check-in.
        assertEquals(145, ((UserDetailsResponse) IncentivioAplication.getIncentivioAplicationInstance()
                .getSimpleCacheManager().get("user_details_cache")).getPointBalance());
    }

    @Test
    public void unknownCodeShowsTheError() {
        // The error result reuses the result screen: its title must be the error title, and its
        // message must contain the rejected code itself.
        submitCode("NOPE");
        assertEquals(app.get().getString(R.string.check_in_error_title), text(R.id.check_in_result_title_text_view));
        assertTrue(text(R.id.check_in_result_message_text_view).contains("NOPE"));
    }

    @Test
    public void emptyCodeDoesNothing() {
        // An empty code must not leave the code-entry screen, so it is still the fragment in
        // content_frame after idle.
        submitCode("");
        assertTrue(screen() instanceof CheckInCodeFragment);
    }

    @Test
    @Config(shadows = RecordingCamera.class)
    public void scannedQrCodeOpensTheResultForThatCode() throws Exception {
        // The scan button opens the scanner screen, and its camera is recorded by RecordingCamera.
        assertTrue(app.get().findViewById(R.id.scan_button).performClick());
        AppHost.idle();
        assertTrue(screen() instanceof CheckInFragment);
        Camera.Size size = RecordingCamera.opened.getParameters().getPreviewSize();
        // A blank frame is all zero bytes at NV21 size, width*height*3/2. For a 640x480 preview
        // that is 460800 bytes. It holds no code, so the scanner must stay on screen.
        shadowOf(RecordingCamera.opened).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        assertTrue(screen() instanceof CheckInFragment);

        // A frame that holds the WELCOME10 code must lead, after idle, to the result for that
        // code, which is 10 points.
        shadowOf(RecordingCamera.opened).invokePreviewCallback(qrFrame("WELCOME10", size.width, size.height));
        AppHost.idle();
        assertEquals("You earned 10 points.", text(R.id.check_in_result_message_text_view));
    }

    @Test
    @Config(shadows = RecordingCamera.class)
    public void scannerKeepsTheCallersChoiceNotToGoHome() throws Exception {
        // A code screen whose request_to_load_home_fragment argument is false is pushed over the
        // one opened from home. The scanner started from it should carry that false value on to
        // the result screen.
        CheckInCodeFragment codeScreen = new CheckInCodeFragment();
        Bundle args = new Bundle();
        args.putBoolean("request_to_load_home_fragment", false);
        codeScreen.setArguments(args);
        app.get().replaceFragment(codeScreen, "code", "");
        AppHost.idle();
        assertTrue(app.get().findViewById(R.id.scan_button).performClick());
        AppHost.idle();
        Camera.Size size = RecordingCamera.opened.getParameters().getPreviewSize();
        shadowOf(RecordingCamera.opened).invokePreviewCallback(qrFrame("WELCOME10", size.width, size.height));
        AppHost.idle();
        assertTrue(app.get().findViewById(R.id.check_in_result_done_button).performClick());
        AppHost.idle();
        // Back one screen, to the scanner, not home.
        assertTrue(screen() instanceof CheckInFragment);
        // The test expects three entries on the back stack: done removes only the result screen,
        // and the entries below it stay.
        assertEquals(3, app.get().getSupportFragmentManager().getBackStackEntryCount());
    }

    /** Keeps the camera the screen opens, so the test can feed it preview frames. */
    @Implements(Camera.class)
    public static class RecordingCamera extends ShadowCamera {
        /**
         * Static so that the test method can read it. It holds the camera from the latest open
         * call and is replaced on each open.
         */
        static Camera opened;

        @Implementation
        protected static Camera open() {
            // Delegating to ShadowCamera.open keeps the normal shadow camera behaviour, so
            // invokePreviewCallback works on the returned camera.
            opened = ShadowCamera.open();
            return opened;
        }
    }

    /** An NV21 frame: the code, height x height, in the middle of a white luminance plane; grey chroma. */
    private static byte[] qrFrame(String code, int width, int height) throws Exception {
        // The code is encoded as a height x height square so that it fits the shorter side of a
        // landscape frame. The layout below assumes width is at least height.
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, height, height);
        // NV21 puts a width*height luminance plane first, followed by interleaved chroma half that
        // size. For 640x480 that is 307200 + 153600 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // Filling the whole buffer with 0xFF makes the luminance white. The chroma part is
        // overwritten again below.
        Arrays.fill(frame, (byte) 0xFF);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < height; x++) {
                if (matrix.get(x, y)) {
                    // Each dark module becomes luminance 0. The offset (width - height) / 2
                    // centres the square horizontally: for 640x480, each dark row starts 80 bytes
                    // into its frame row.
                    frame[y * width + (width - height) / 2 + x] = 0;
                }
            }
        }
        // Every chroma byte from width*height to the end is set to 128, the neutral value, so the
        // frame has no colour.
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        return frame;
    }

    /**
     * Types the code into the entry field, presses done, then idles so the submission and any
     * screen change finish.
     */
    private void submitCode(String code) {
        ((EditText) app.get().findViewById(R.id.checkin_code_edittext)).setText(code);
        assertTrue(app.get().findViewById(R.id.done_button).performClick());
        AppHost.idle();
    }

    /**
     * The screen currently shown is whatever fragment content_frame holds.
     */
    private Fragment screen() {
        return app.get().getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private String text(int id) {
        return ((TextView) app.get().findViewById(id)).getText().toString();
    }
}
