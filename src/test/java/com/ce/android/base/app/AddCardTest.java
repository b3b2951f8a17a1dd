package com.ce.android.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;

/** J16 (a gift card from the home screen) and J17 (a payment card from the card form). */
@RunWith(RobolectricTestRunner.class)
public class AddCardTest {

    private static void loadUser(boolean signedIn) {
        ScanToPayTest.load("[]", true);
        if (!signedIn) {
            Platform.load("{\"signedIn\": false}");
        }
    }

    // ---- J16 ----

    private static View giftCardSheet() {
        ActivityController<MainActivity> home = AppHost.launch();
        home.get().findViewById(R.id.giftCardButton).performClick();
        AppHost.idle();
        DialogFragment sheet = (DialogFragment) home.get().getSupportFragmentManager()
                .findFragmentByTag(AddGiftCardFragmentBottomSheet.Companion.getTAG());
        assertTrue(sheet.getDialog().isShowing());
        return sheet.requireView();
    }

    @Test
    public void giftCardFromHomeIsListedInScanToPay() {
        loadUser(true);
        View sheet = giftCardSheet();
        ((EditText) sheet.findViewById(R.id.et_card_no)).setText("6006 4912 3456 7777");
        ((EditText) sheet.findViewById(R.id.et_card_code)).setText("321");
        sheet.findViewById(R.id.done_button).performClick();
        AppHost.idle();

        ScanToPayActivity scanToPay = ScanToPayTest.openScanToPay().get();
        assertEquals(Collections.singletonList(scanToPay.getString(R.string.gift_card_defualt_tittle) + " 1"),
                ScanToPayTest.titles(scanToPay));
        assertEquals("6006491234567777", Platform.get().getPaymentInstruments().get(0).getCardNumber());
    }

    @Test
    public void shortNumberAndEmptyCodeShowFieldErrors() {
        loadUser(true);
        View sheet = giftCardSheet();
        EditText number = sheet.findViewById(R.id.et_card_no);
        EditText code = sheet.findViewById(R.id.et_card_code);
        number.setText("12 34");
        sheet.findViewById(R.id.done_button).performClick();
        assertEquals(number.getContext().getString(R.string.gift_card_no_invalid), number.getError().toString());

        number.setText("600649");
        sheet.findViewById(R.id.done_button).performClick();
        assertEquals(code.getContext().getString(R.string.gift_card_code_invalid), code.getError().toString());
        AppHost.idle();
        assertTrue(Platform.get().getPaymentInstruments().isEmpty());
    }

    // ---- J17 ----

    private static ActivityController<SpreedlyPaymentActivity> cardForm(boolean secure) {
        AppHost.registerSdkServices();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpreedlyPaymentActivity.class)
                .putExtra("extra_html_content", "<html><body><form id=\"card\"></form></body></html>")
                .putExtra("extra_location_id", "store-1")
                .putExtra("extra_payment_secure_enable", secure);
        return Robolectric.buildActivity(SpreedlyPaymentActivity.class, intent).setup();
    }

    private static WebView webView(Activity activity) {
        return activity.findViewById(R.id.payment_web_view);
    }

    /** What the form's script does: key_js_obj.textFromWeb(message). */
    private static void fromWeb(Activity activity, String message) throws Exception {
        Object js = shadowOf(webView(activity)).getJavascriptInterface(SpreedlyPaymentActivity.KEY_JS_OBJ);
        Method textFromWeb = js.getClass().getDeclaredMethod("textFromWeb", String.class);
        textFromWeb.setAccessible(true);
        textFromWeb.invoke(js, message);
        AppHost.idle();
    }

    private static String dialogMessage(Activity activity) {
        DialogFragment dialog = (DialogFragment) ((SpreedlyPaymentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(CustomAlertDialog.TAG);
        assertNotNull(dialog);
        return ((TextView) dialog.requireView().findViewById(R.id.custom_alert_dialog_message)).getText().toString();
    }

    @Test
    public void signedInUsersCardIsSavedAndListed() throws Exception {
        loadUser(true);
        SpreedlyPaymentActivity form = cardForm(false).get();
        fromWeb(form, "Jane Doe&12&2031&tok_signed_in");
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertTrue(form.isFinishing());
        assertEquals(Collections.singletonList("Jane Doe"), ScanToPayTest.titles(ScanToPayTest.openScanToPay().get()));
    }

    @Test
    public void guestGetsTheOneTimeCard() throws Exception {
        loadUser(false);
        SpreedlyPaymentActivity form = cardForm(false).get();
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
        loadUser(false);
        SpreedlyPaymentActivity form = cardForm(true).get();
        fromWeb(form, "Jane Doe&7&2031&tok_guest");
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(PaymentSpreedly3DSActivity.class.getName(), started.intent.getComponent().getClassName());

        PaymentSpreedly3DSActivity threeDs = Robolectric.buildActivity(PaymentSpreedly3DSActivity.class, started.intent).setup().get();
        assertTrue(threeDs.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(threeDs).getResultCode());
        shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(threeDs).getResultIntent());

        JSONObject browserInfo = new JSONObject(shadowOf(form).getResultIntent().getStringExtra("spreedly_browser_info_extra"));
        assertTrue(browserInfo.getInt("width") > 0 && browserInfo.getInt("height") > 0);
        assertEquals(24, browserInfo.getInt("depth"));
        assertTrue(browserInfo.has("language") && browserInfo.has("timezone") && browserInfo.has("user_agent"));
        assertEquals("tok_guest", shadowOf(form).getResultIntent().getStringExtra("extra_order_card_token"));
    }

    @Test
    public void messageOfAnotherLengthShowsTheError() throws Exception {
        loadUser(true);
        SpreedlyPaymentActivity form = cardForm(false).get();
        fromWeb(form, "Card declined&12");
        assertEquals("Card declined", dialogMessage(form));
        assertTrue(Platform.get().getPaymentInstruments().isEmpty());
    }

    @Test
    public void pageErrorShowsTheDialogThatClosesTheScreen() {
        loadUser(true);
        SpreedlyPaymentActivity form = cardForm(false).get();
        WebView webView = webView(form);
        shadowOf(webView).getWebViewClient().onReceivedError(webView, new MainFrameRequest(), new LoadError());
        AppHost.idle();
        assertEquals(form.getString(R.string.credit_card_secure_error), dialogMessage(form));
        DialogFragment dialog = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag(CustomAlertDialog.TAG);
        dialog.requireView().findViewById(R.id.custom_alert_dialog_ok_button).performClick();
        AppHost.idle();
        assertTrue(form.isFinishing());
    }

    private static final class MainFrameRequest implements WebResourceRequest {
        @Override public Uri getUrl() { return Uri.parse("https://example.com/card-form"); }
        @Override public boolean isForMainFrame() { return true; }
        @Override public boolean isRedirect() { return false; }
        @Override public boolean hasGesture() { return false; }
        @Override public String getMethod() { return "GET"; }
        @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
    }

    private static final class LoadError extends WebResourceError {
        @Override public int getErrorCode() { return -2; }
        @Override public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
    }
}
