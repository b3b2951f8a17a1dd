/*
 * Shows a card-entry HTML form in a WebView, injects JavaScript that hooks the page's tokenization
 * callback, and receives the cardholder name, expiry month, expiry year and card token through a
 * JavaScript bridge. For a signed-in session it binds AddCardService, optionally fetches a
 * reCAPTCHA token, and sends the card, with AddCardListener closing the screen on success. For a
 * guest it puts the expiry and token into the launching intent and returns it, first passing
 * through the 3DS screen when secure mode is on. The bridge writes dataArray, which addCard and
 * getCreditCard read later; recaptchaHandle arrives asynchronously, so an add started before it
 * arrives goes without a captcha token.
 */
package com.ce.android.base.app.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.SegmentEvents;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.brand.AppConfigs;
import com.ce.android.base.app.util.captcha.CaptchaManager;
import com.ce.sdk.domain.appconfig.Recaptcha;
import com.ce.sdk.domain.payment.CreditCard;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.payment.AddCardListener;
import com.ce.sdk.services.payment.AddCardService;
import com.ce.sdk.util.LocalBinder;
import com.google.android.gms.recaptcha.RecaptchaHandle;

public class SpreedlyPaymentActivity extends AppCompatActivity {

    /**
     * Intent extra holding raw HTML; onCreate Base64-encodes it and loads it as page data, not as
     * a URL.
     */
    public static final String EXTRA_KEY_HTML_CONTENT = "extra_html_content";

    private WebView mWebView;
    private ProgressBar progressBar;
    /**
     * Filled by textFromWeb as name, month, year, token in that index order, matching the order
     * the injected script joins them; getCreditCard and the guest path read it by index.
     */
    private String[] dataArray;
    /**
     * The injected script calls key_js_obj.textFromWeb, so this name and the literal in
     * InjectJsScript must stay the same.
     */
    public static final String KEY_JS_OBJ = "key_js_obj";
    private AddCardService addCardService;
    /**
     * Read once in onCreate; only the guest path uses it, to decide whether to go through the 3DS
     * screen.
     */
    private boolean isSecureEnable = false;
    /**
     * This is the activity's own launching intent with guest extras added; onActivityResult adds
     * the 3DS browser info to it and returns it as the result.
     */
    private Intent guestIntentData;
    /**
     * Stays null until initRecaptcha's callback fires, and stays null when reCAPTCHA is not
     * enabled for payment; addCard uses null to mean send no captcha token.
     */
    private RecaptchaHandle recaptchaHandle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeMaterial);
        setContentView(R.layout.activity_payment_web_card);
        initActionBar();

        mWebView = findViewById(R.id.payment_web_view);
        progressBar = findViewById(R.id.payment_pb);
        isSecureEnable = getIntent().getBooleanExtra("extra_payment_secure_enable", false);

        // The progress bar replaces the WebView until onPageFinished calls stopProgress.
        showProgress();
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setDomStorageEnabled(true);


        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // The script calls SpreedlyExpress, which only the loaded page defines, so
                // injection has to wait until the page has finished; it runs again on every
                // finished load.
                InjectJsScript();
                stopProgress();
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only the form page itself failing closes the screen, not one of its resources.
                if (request.isForMainFrame()) {
                    showErrorDialog();
                }
                super.onReceivedError(view, request, error);
            }


        });

        // Registered before the page loads, so the object already exists when the injected
        // callback calls it.
        mWebView.addJavascriptInterface(new JavaScriptInterface(), KEY_JS_OBJ);
        String html = getIntent().getStringExtra(EXTRA_KEY_HTML_CONTENT);
        // When the extra is missing or empty nothing loads, onPageFinished never fires, and the
        // progress bar stays on screen.
        if (html != null && !html.isEmpty()) {
            // Passing the HTML as Base64 with the "base64" encoding keeps characters such as '#'
            // and '%' in the markup from being read as URL syntax.
            String data = Base64.encodeToString(html.getBytes(), Base64.DEFAULT);
            mWebView.loadData(data, "text/html; charset=UTF-8", "base64");
        }
        initRecaptcha();
    }



    private class JavaScriptInterface {

        @JavascriptInterface
        public void textFromWeb(String data) {
            if (data != null && !data.isEmpty()) {
                // Split at the last three '&' only, so a name that holds '&' stays whole.
                dataArray = data.split("&(?=([^&]*&){0,2}[^&]*$)");
                // String.split drops trailing empty parts, so "Jo&12&2030&" yields 3 parts and
                // "&&&" yields 0, and a 0-length result takes the generic error branch below.
                if (dataArray.length > 0) {
                    // Four parts mean a full tokenization result; any other count is taken as a
                    // message from the page and shown as given, e.g. a text with no '&' shows as
                    // dataArray[0].
                    if (dataArray.length == 4) {
                        // A session means the card is saved to the account; without one it becomes
                        // a one-time guest payment that is handed back to the caller.
                        if (IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession() != null) {
                            // This runs on the page's JavaScript thread; addCard changes views.
                            runOnUiThread(() -> addCard());
                        } else {
                            guestIntentData = getIntent();
                            guestIntentData.putExtra("extra_is_onetime_payment", true);
                            guestIntentData.putExtra("extra_expiration_month", Integer.parseInt(dataArray[1]));
                            guestIntentData.putExtra("extra_expiration_year", Integer.parseInt(dataArray[2]));
                            guestIntentData.putExtra("extra_order_card_token", dataArray[3]);
                            if (isSecureEnable) {
                                Intent intent = new Intent(SpreedlyPaymentActivity.this, PaymentSpreedly3DSActivity.class);
                                // Request code 1282 is the one onActivityResult matches to finish
                                // the guest flow.
                                startActivityForResult(intent, 1282);
                            } else {
                                SpreedlyPaymentActivity.this.setResult(RESULT_OK, guestIntentData);
                                SpreedlyPaymentActivity.this.finish();
                            }

                        }
                    } else {
                        CommonUtils.displayAlertDialog(getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, dataArray[0]);
                    }

                } else {
                    // This listener closes the screen when OK is pressed.
                    CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.credit_card_add_error));
                }
            }
        }
    }

    private void InjectJsScript() {
        // A "javascript:" URL runs in the current page instead of navigating. The callback joins
        // full_name, month, year and token with '&', e.g. "Jo Al&12&2030&abc", which textFromWeb
        // splits back into four parts.
        String jsScript = "javascript:var onTokenizationSuccess = " +
                "function(token, formData) { var data = formData;" +
                "data['token']=token; key_js_obj.textFromWeb(data['full_name']+'&'" +
                "+data['month']+'&'+data['year']+'&'+data['token'])};" +
                "SpreedlyExpress.onPaymentMethod(onTokenizationSuccess);";
        mWebView.loadUrl(jsScript);
    }


    @Override
    protected void onPostResume() {
        super.onPostResume();
        CommonUtils.announceScreensAccessibility(this, this.getString(R.string.accessbility_announcement_add_payment));
    }

    private void initActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        TextView title = findViewById(R.id.action_bar_title);
        title.setText(R.string.title_add_payment_method);
        CommonUtils.setTextViewStyle(getApplicationContext(), title, TextViewUtils.TextViewTypes.ACTION_BAR);
        if (CommonUtils.isUpperCaseTitlesEnabled()) {
            title.setAllCaps(true);
        }
        ImageButton backButton = findViewById(R.id.action_bar_back_image_button);
        // The back button finishes directly, so no result is set and the caller gets
        // RESULT_CANCELED.
        backButton.setOnClickListener(v -> finish());
    }

    /**
     * Needs dataArray from the bridge. On first call the service is not bound yet, so it binds and
     * onServiceConnected calls addCard again; the result then arrives through addCardListener.
     */
    private void addCard() {
        if (CommonUtils.isConnectionAvailable(this)) {
            if (addCardService != null) {
                showProgress();
                /**
                 *  When reCAPTCHA is set up, a captcha token is fetched first and sent together with the Spreedly token.
                 *  */
                if (recaptchaHandle != null) {
                    // The captcha token arrives in a callback, and the progress bar stays visible
                    // until addCardListener or the catch hides it.
                    CaptchaManager.getCaptchaToken(this, recaptchaHandle, captchaToken -> {
                        try {
                            addCardService.addCard(getCreditCard(), captchaToken);
                        } catch (IncentivioException e) {
                            stopProgress();
                            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
                        }
                    });
                } else {
                    try {
                        addCardService.addCard(getCreditCard(), null);
                    } catch (IncentivioException e) {
                        stopProgress();
                        CommonUtils.displayAlertDialog(getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
                    }
                }

            } else {
                // When the binding never connects, the progress bar stays visible, because only
                // onServiceConnected continues the flow.
                Intent intent = new Intent(this, AddCardService.class);
                bindService(intent, addCardConnection, Context.BIND_AUTO_CREATE);
            }
        } else {
            stopProgress();
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
        }
    }

    /**
     * Builds the request from the bridge parts, always as the default card. A non-numeric month or
     * year is only logged, so those expiry fields are left unset.
     */
    private CreditCard getCreditCard() {
        CreditCard creditCard = new CreditCard();
        creditCard.setPaymentType("Card");
        creditCard.setNickname(dataArray[0]);
        try {
            creditCard.setExpirationMonth(Integer.parseInt(dataArray[1]));
            creditCard.setExpirationYear(Integer.parseInt(dataArray[2]));
        } catch (Exception e) {
            e.printStackTrace();
        }
        creditCard.setPaymentToken(dataArray[3]);
        creditCard.setLocationId(getIntent().getStringExtra("extra_location_id"));
        creditCard.setIsDefault(true);
        return creditCard;
    }

    /**
     * showProgress and stopProgress swap the two views, so exactly one of progress bar and WebView
     * is visible.
     */
    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.GONE);
    }

    private void stopProgress() {
        progressBar.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
    }

    /**
     * Used for main-frame load failures; any button press leaves the screen through onBackPressed.
     */
    private void showErrorDialog() {
        stopProgress();
        CommonUtils.displayAlertDialog(getSupportFragmentManager(), new CustomAlertDialog.CustomAlertDialogListener() {
                    @Override
                    public void onCustomAlertDialogClicked(CustomAlertDialog.ButtonEvent event, CustomAlertDialog.CustomAlertDialogType alertType) {
                        onBackPressed();
                    }
                }, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                getString(R.string.credit_card_secure_error), false);
    }

    @Override
    protected void onDestroy() {
        // The interface is removed first so that it still happens when unbindService throws
        // because addCard never bound the service.
        try {
            mWebView.removeJavascriptInterface(KEY_JS_OBJ);
            unbindService(addCardConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The handle exists only if initRecaptcha's callback has already fired.
        if (recaptchaHandle!=null){
            CaptchaManager.closeCaptcha(this,recaptchaHandle);
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        CommonUtils.makeScreenBackTransitionAnimation(this);
    }

    /**
     * Created once per activity; onDestroy unbinds with this same object.
     */
    private ServiceConnection addCardConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Bound to the service: cast the IBinder and get the service instance
            LocalBinder binder = (LocalBinder) service;
            addCardService = (AddCardService) binder.getService();
            if (addCardService != null) {
                // The listener is attached before addCard runs, so the add result comes back to
                // this activity.
                addCardService.setAddCardListener(addCardListener);
            }
            addCard();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            addCardService = null;
        }
    };

    /**
     * Both callbacks hide the progress bar; only a true status sets RESULT_OK and closes the
     * screen, optionally sending the Segment payment event first.
     */
    private AddCardListener addCardListener = new AddCardListener() {
        @Override
        public void onAddCardSuccess(Boolean status) {
            stopProgress();
            // A false status keeps the result unset and shows an error whose OK closes the screen.
            if (status) {
                if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isSegmentEventsTrackEnabled()) {
                    SegmentEvents.getInstance().callPaymentInfoAdd(getApplicationContext());
                }
                SpreedlyPaymentActivity.this.setResult(RESULT_OK);
                SpreedlyPaymentActivity.this.finish();
            } else {
                CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.credit_card_add_error));
            }
        }

        @Override
        public void onAddCardError(IncentivioException exception) {
            stopProgress();
            if (exception != null && exception.getErrorDescription(SpreedlyPaymentActivity.this) != null) {
                // A server error gets the generic dialog that closes on OK; any other description
                // is shown with no listener, so the form stays open for another try.
                if (exception.getErrorMessage() != null && exception.getErrorMessage().contains("INTERNAL_SERVER_ERROR")) {
                    CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
                } else {
                    CommonUtils.displayAlertDialog(getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, exception.getErrorDescription(SpreedlyPaymentActivity.this));
                }
            } else {
                CommonUtils.displayAlertDialog(getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.credit_card_add_error));
            }
        }
    };


    /**
     * Shared by the error dialogs that should end the screen; only OK goes back, so any other
     * button just leaves the dialog to close.
     */
    private CustomAlertDialog.CustomAlertDialogListener customAlertDialogListener = new CustomAlertDialog.CustomAlertDialogListener() {
        @Override
        public void onCustomAlertDialogClicked(CustomAlertDialog.ButtonEvent event, CustomAlertDialog.CustomAlertDialogType alertType) {
            if (event == CustomAlertDialog.ButtonEvent.OK) {
                onBackPressed();
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful 3DS result finishes the guest flow; a cancelled one returns to the
        // still-open form.
        if (requestCode == 1282 && resultCode == RESULT_OK) {
            String spreedlyBrowserInfo = data.getStringExtra(PaymentSpreedly3DSActivity.Companion.getEXTRA_SPREEDLY_BROWSER_INFO());
            guestIntentData.putExtra("spreedly_browser_info_extra", spreedlyBrowserInfo);
            SpreedlyPaymentActivity.this.setResult(RESULT_OK, guestIntentData);
            SpreedlyPaymentActivity.this.finish();
        }
    }


    /**
     * initRecaptcha method for init GReCaptcha service to get recaptcha token.
     */
    private void initRecaptcha() {
        // reCAPTCHA starts only when config exists, is active, has a non-empty key and is enabled
        // for payment. The handle is stored in the callback, so a card added before that callback
        // sends no captcha token.
        Recaptcha recaptchaData = AppConfigs.getRecaptcha();
        if (recaptchaData != null && recaptchaData.getIsActive()
                && recaptchaData.getKeyId() != null && !recaptchaData.getKeyId().isEmpty()
                && recaptchaData.getEnableFor() != null && recaptchaData.getEnableFor().isPayment()) {
            CaptchaManager.initCaptcha(this, recaptchaData.getKeyId(), recaptchaHandle -> {
                this.recaptchaHandle = recaptchaHandle;
            });
        }

    }

}
