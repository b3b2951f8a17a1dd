/*
 * Robolectric tests that add a gift card through the home screen's bottom sheet and a payment card
 * through SpreedlyPaymentActivity's web form. Each test sets up the platform state with
 * ScanToPayTest.load and the AppHost helpers. It then checks the outcome in three places: what
 * Platform holds as payment instruments, the card titles scan to pay lists, and the form's
 * activity result. fromWeb stands in for the form page's script calling the JavaScript bridge.
 * PageRequest feeds page load errors to the form's WebViewClient.
 */
package com.ce.android.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ce.android.base.app.activity.MainActivity;
import com.ce.android.base.app.activity.PaymentSpreedly3DSActivity;
import com.ce.android.base.app.activity.ScanToPayActivity;
import com.ce.android.base.app.activity.SpreedlyPaymentActivity;
import com.ce.android.base.app.fragment.AddGiftCardFragmentBottomSheet;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.sdk.server.Platform;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** Adding a gift card from the home screen and a payment card from the card form. */
@RunWith(RobolectricTestRunner.class)
public class AddCardTest {

    @After
    public void closeScreens() {
        // Runs after every test, whether it passed or failed, and calls ScanToPayTest.closeOpened.
        ScanToPayTest.closeOpened();
    }

    /**
     * Launches the home screen, taps the gift card button and returns the bottom sheet's root
     * view, found by its tag. AppHost.idle runs first so that the sheet's fragment transaction has
     * happened before the lookup.
     */
    private static View giftCardSheet() {
        MainActivity home = AppHost.launch().get();
        home.findViewById(R.id.giftCardButton).performClick();
        AppHost.idle();
        return ((DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(AddGiftCardFragmentBottomSheet.Companion.getTAG())).requireView();
    }

    @Test
    public void giftCardFromHomeIsListedInScanToPay() {
        ScanToPayTest.load("[]", true);
        View sheet = giftCardSheet();
        EditText number = sheet.findViewById(R.id.et_card_no);
        // Digits are appended one at a time, as typing would add them, so the field's formatting
        // sees each change; 16 digits come out as four groups of four.
        for (char digit : "6006491234567777".toCharArray()) {
            number.append(String.valueOf(digit));
        }
        assertEquals("6006 4912 3456 7777", number.getText().toString());
        ((EditText) sheet.findViewById(R.id.et_card_code)).setText("321");
        sheet.findViewById(R.id.done_button).performClick();
        AppHost.idle();
        ScanToPayActivity scanToPay = ScanToPayTest.openScanToPay();
        // The first gift card gets the default title numbered 1; the list holds only that card,
        // with no placeholder beside it.
        assertEquals(Collections.singletonList(scanToPay.getString(R.string.gift_card_defualt_tittle) + " 1"),
                ScanToPayTest.titles(scanToPay));
        // The stored number has no spaces; the grouping exists only in the field.
        assertEquals("6006491234567777", Platform.get().getPaymentInstruments().get(0).getCardNumber());
    }

    @Test
    public void shortNumberAndEmptyCodeShowFieldErrors() {
        ScanToPayTest.load("[]", true);
        View sheet = giftCardSheet();
        EditText number = sheet.findViewById(R.id.et_card_no);
        EditText code = sheet.findViewById(R.id.et_card_code);
        // "12 34" is too short, so the number field gets the error. "600649" then passes the
        // number check, and the empty code field fails instead.
        number.setText("12 34");
        sheet.findViewById(R.id.done_button).performClick();
        assertEquals(sheet.getContext().getString(R.string.gift_card_no_invalid), number.getError().toString());
        number.setText("600649");
        sheet.findViewById(R.id.done_button).performClick();
        assertEquals(sheet.getContext().getString(R.string.gift_card_code_invalid), code.getError().toString());
        AppHost.idle();
        // Neither rejected click stored a card.
        assertTrue(Platform.get().getPaymentInstruments().isEmpty());
    }

    /** The card form as its callers start it, for a signed-in user or a guest. */
    private static SpreedlyPaymentActivity cardForm(boolean signedIn, boolean secure) {
        // Starts from an empty card list. For a guest, the platform state is then loaded with
        // signedIn false, before the services are registered and the activity is built and set up.
        ScanToPayTest.load("[]", true);
        if (!signedIn) {
            Platform.load("{\"signedIn\": false}");
        }
        AppHost.registerSdkServices();
        // The extras carry a minimal form page, a store id and the flag that decides whether the
        // PaymentSpreedly3DSActivity step follows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpreedlyPaymentActivity.class)
                .putExtra("extra_html_content", "<html><body><form></form></body></html>")
                .putExtra("extra_location_id", "store-1")
                .putExtra("extra_payment_secure_enable", secure);
        return Robolectric.buildActivity(SpreedlyPaymentActivity.class, intent).setup().get();
    }

    /** What the form's script does: key_js_obj.textFromWeb(message), on the WebView's JavaScript thread. */
    private static void fromWeb(SpreedlyPaymentActivity form, String message) throws Exception {
        // Gets the object registered on the WebView under KEY_JS_OBJ and looks up textFromWeb by
        // name, making it accessible before calling it by reflection.
        WebView webView = form.findViewById(R.id.payment_web_view);
        Object js = shadowOf(webView).getJavascriptInterface(SpreedlyPaymentActivity.KEY_JS_OBJ);
        Method textFromWeb = js.getClass().getDeclaredMethod("textFromWeb", String.class);
        textFromWeb.setAccessible(true);
        Throwable[] thrown = new Throwable[1];
        // The bridge method is called on its own thread, off the main thread. join waits for it to
        // finish. Any exception it throws is unwrapped from the reflection wrapper and rethrown on
        // the test thread, so the test fails instead of the error being lost.
        Thread bridge = new Thread(() -> {
            try {
                textFromWeb.invoke(js, message);
            } catch (Exception e) {
                thrown[0] = e.getCause();
            }
        });
        bridge.start();
        bridge.join();
        if (thrown[0] != null) {
            throw new AssertionError(thrown[0]);
        }
        // Runs what the bridge call posted to the main thread, so the caller's assertions see the
        // dialog or result.
        AppHost.idle();
    }

    private static View dialog(SpreedlyPaymentActivity form) {
        // Root view of the CustomAlertDialog now shown; fails with an exception if no fragment has
        // that tag.
        return ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag(CustomAlertDialog.TAG)).requireView();
    }

    @Test
    public void signedInUsersCardIsSavedAndListed() throws Exception {
        SpreedlyPaymentActivity form = cardForm(true, false);
        // The message fields are separated by '&': cardholder name, expiry month, expiry year and
        // card token, four fields in all.
        fromWeb(form, "Jane Doe&12&2031&tok_signed_in");
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertTrue(form.isFinishing());
        ScanToPayActivity scanToPay = ScanToPayTest.openScanToPay();
        // No gift card yet: the placeholder gift card comes first.
        assertEquals(Arrays.asList(scanToPay.getString(R.string.qr_card_dummy_title), "Jane Doe"), ScanToPayTest.titles(scanToPay));
    }

    @Test
    public void signedInCardOfflineShowsNoInternet() throws Exception {
        SpreedlyPaymentActivity form = cardForm(true, false);
        // With no active network, the form finds no connection when it tries to save the card.
        shadowOf((ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        fromWeb(form, "Jane Doe&12&2031&tok_offline");
        assertEquals(form.getString(R.string.util_alert_no_internet_message),
                ((TextView) dialog(form).findViewById(R.id.custom_alert_dialog_message)).getText().toString());
        // Nothing reaches the platform while offline.
        assertTrue(Platform.get().getPaymentInstruments().isEmpty());
    }

    @Test
    public void guestGetsTheOneTimeCard() throws Exception {
        SpreedlyPaymentActivity form = cardForm(false, false);
        // A guest's card comes back in the result: month "7" as the int 7, year "2031" as 2031,
        // the token unchanged, and the one-time flag set.
        fromWeb(form, "Jane Doe&7&2031&tok_guest");
        Intent result = shadowOf(form).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertTrue(result.getBooleanExtra("extra_is_onetime_payment", false));
        assertEquals(7, result.getIntExtra("extra_expiration_month", 0));
        assertEquals(2031, result.getIntExtra("extra_expiration_year", 0));
        assertEquals("tok_guest", result.getStringExtra("extra_order_card_token"));
    }

    @Test
    public void secureGuestCardCarriesTheBrowserInfo() throws Exception {
        SpreedlyPaymentActivity form = cardForm(false, true);
        fromWeb(form, "Jane Doe&7&2031&tok_guest");
        // With the secure flag on, the form first starts PaymentSpreedly3DSActivity for a result.
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(PaymentSpreedly3DSActivity.class.getName(), started.intent.getComponent().getClassName());
        PaymentSpreedly3DSActivity threeDs = Robolectric.buildActivity(PaymentSpreedly3DSActivity.class, started.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(threeDs).getResultCode());
        // Hands the 3-D Secure screen's result back to the form. The form then finishes with
        // browser info as a JSON string extra: a positive width and height plus depth, language,
        // timezone and user_agent.
        shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(threeDs).getResultIntent());
        JSONObject browserInfo = new JSONObject(shadowOf(form).getResultIntent().getStringExtra("spreedly_browser_info_extra"));
        assertTrue(browserInfo.getInt("width") > 0 && browserInfo.getInt("height") > 0);
        assertTrue(browserInfo.has("depth") && browserInfo.has("language") && browserInfo.has("timezone")
                && browserInfo.has("user_agent"));
    }

    @Test
    public void messageOfAnotherLengthShowsTheError() throws Exception {
        SpreedlyPaymentActivity form = cardForm(true, false);
        // Only two fields instead of four: the first field becomes the dialog's message, and no
        // card is stored.
        fromWeb(form, "Card declined&12");
        assertEquals("Card declined",
                ((TextView) dialog(form).findViewById(R.id.custom_alert_dialog_message)).getText().toString());
        assertTrue(Platform.get().getPaymentInstruments().isEmpty());
    }

    @Test
    public void pageErrorShowsTheDialogThatClosesTheScreen() {
        SpreedlyPaymentActivity form = cardForm(true, false);
        WebView webView = form.findViewById(R.id.payment_web_view);
        WebResourceError error = new WebResourceError() {
            @Override public int getErrorCode() { return -2; }
            @Override public CharSequence getDescription() { return "host not found"; }
        };
        // One of the page's images failing leaves the form open.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, new PageRequest(false), error);
        AppHost.idle();
        assertNull(form.getSupportFragmentManager().findFragmentByTag(CustomAlertDialog.TAG));
        // The same error on the main frame shows the secure-card error, and tapping OK on that
        // dialog finishes the form.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, new PageRequest(true), error);
        AppHost.idle();
        View dialog = dialog(form);
        assertEquals(form.getString(R.string.credit_card_secure_error),
                ((TextView) dialog.findViewById(R.id.custom_alert_dialog_message)).getText().toString());
        dialog.findViewById(R.id.custom_alert_dialog_ok_button).performClick();
        AppHost.idle();
        assertTrue(form.isFinishing());
    }

    /** The form page's own (main frame) request, or one of its resources'. */
    private static final class PageRequest implements WebResourceRequest {
        /**
         * Only isForMainFrame differs between the two requests the test sends; the URL and other
         * answers are fixed values.
         */
        private final boolean isForMainFrame;

        PageRequest(boolean isForMainFrame) {
            this.isForMainFrame = isForMainFrame;
        }

        @Override public Uri getUrl() { return Uri.parse("https://example.com/form"); }
        @Override public boolean isForMainFrame() { return isForMainFrame; }
        @Override public boolean isRedirect() { return false; }
        @Override public boolean hasGesture() { return false; }
        @Override public String getMethod() { return "GET"; }
        @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
    }
}
