package com.ce.android.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ce.android.base.app.activity.MainActivity;
import com.ce.android.base.app.activity.ScanToPayActivity;
import com.ce.sdk.server.Platform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J10-J13: scan to pay from the home screen, on cards each test loads into the platform. */
@RunWith(RobolectricTestRunner.class)
public class ScanToPayTest {

    private static final String CONFIG = "\"appConfig\": {\"clientConfig\": {\"scanToPay\": {\"tippingEnabled\": true,"
            + " \"tipValues\": [1, 2, 5]}}, \"giftCard\": {\"isActive\": true, \"purchaseWithGiftCard\": %s,"
            + " \"reloadGiftCard\": true, \"securityCodeEnabled\": true}, \"loyaltyCardCodeType\": \"QRCODE\"}";
    private static final String CARDS = "["
            + card("pi-1", "Card", "Visa", "Zed Visa", false, "9000000000000001", null) + ","
            + card("pi-2", "Gift Card", "Gift Card", "", false, "6006000000000002", "3.00") + ","
            + card("pi-3", "Gift Card", "Gift Card", "Main Gift", true, "6006000000000003", "%s") + ","
            + card("pi-4", "Card", "Visa", "Work Visa", true, "9000000000000004", null) + ","
            + card("pi-5", "Card", "Amex", null, false, "9000000000000005", null) + "]";

    static String card(String id, String paymentType, String cardType, String nickname, boolean isDefault,
                       String number, String balance) {
        return "{\"paymentInstrumentId\": \"" + id + "\", \"paymentType\": \"" + paymentType + "\", \"cardType\": \""
                + cardType + "\", \"nickname\": " + (nickname == null ? "null" : "\"" + nickname + "\"")
                + ", \"isDefault\": " + isDefault + ", \"cardNumber\": \"" + number + "\", \"expirationMonth\": 12,"
                + " \"expirationYear\": 2040" + (balance == null ? "" : ", \"giftCardBalance\": \"" + balance + "\"") + "}";
    }

    /** Platform state of a signed-in user with these cards; gift cards usable unless giftCardsOn is false. */
    static void load(String cards, boolean giftCardsOn) {
        Platform.load("{\"signedIn\": true, \"user\": {\"firstName\": \"Alex\", \"loyaltyId\": \"1\"},"
                + " \"paymentInstruments\": " + cards + ", " + String.format(CONFIG, giftCardsOn) + "}");
    }

    /** Home screen, scan-to-pay button, then the activity it starts. */
    static ActivityController<ScanToPayActivity> openScanToPay() {
        ActivityController<MainActivity> home = AppHost.launch();
        home.get().findViewById(R.id.scanToPayButton).performClick();
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        ActivityController<ScanToPayActivity> controller = Robolectric.buildActivity(ScanToPayActivity.class, next).setup();
        AppHost.idle();
        return controller;
    }

    /** The pages' titles in order, each page built by the adapter. */
    static List<String> titles(ScanToPayActivity activity) {
        PagerAdapter adapter = ((ViewPager) activity.findViewById(R.id.viewpager_qr_cards)).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View page = (View) adapter.instantiateItem(new FrameLayout(activity), i);
            titles.add(((TextView) page.findViewById(R.id.titleTextView)).getText().toString());
        }
        return titles;
    }

    /** The page on screen whose title is the given one. */
    private static View page(ScanToPayActivity activity, String title) {
        ViewGroup pager = activity.findViewById(R.id.viewpager_qr_cards);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (title.equals(((TextView) page.findViewById(R.id.titleTextView)).getText().toString())) {
                return page;
            }
        }
        throw new AssertionError("no page " + title);
    }

    private static View sheet(ScanToPayActivity activity, String tag) {
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, sheet);
        assertTrue(sheet.getDialog().isShowing());
        return sheet.requireView();
    }

    @Test
    public void listsDefaultGiftCardThenDefaultCardThenTheRest() {
        load(String.format(CARDS, "25.00"), true);
        ScanToPayActivity activity = openScanToPay().get();
        String gift = activity.getString(R.string.gift_card_defualt_tittle);
        String bank = activity.getString(R.string.bank_card_defualt_tittle);
        assertEquals(Arrays.asList("Main Gift", "Work Visa", gift + " 1", bank + " 1", "Zed Visa"), titles(activity));
        assertEquals(5, ((ViewGroup) activity.findViewById(R.id.dotIndicatorView)).getChildCount());
        assertNotNull(((android.widget.ImageView) page(activity, "Main Gift").findViewById(R.id.qrImageView)).getDrawable());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AddFundBottomSheet"));
    }

    @Test
    public void dropsGiftCardsWhenTheConfigDisablesThem() {
        load(String.format(CARDS, "25.00"), false);
        ScanToPayActivity activity = openScanToPay().get();
        String bank = activity.getString(R.string.bank_card_defualt_tittle);
        assertEquals(Arrays.asList("Work Visa", bank + " 1", "Zed Visa"), titles(activity));
    }

    @Test
    public void showsTheEmptyMessageWithoutCards() {
        load("[]", true);
        ScanToPayActivity activity = openScanToPay().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyCardsErrorMessages).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.scanToPayContentLayout).getVisibility());
    }

    @Test
    public void tipsReachGratuityServiceInThousandths() {
        load(String.format(CARDS, "25.00"), true);
        ScanToPayActivity activity = openScanToPay().get();
        int[] options = {R.id.tipOption2, R.id.tipOption3, R.id.tipOption4, R.id.tipOption1};
        int[] expected = {1000, 2000, 5000, 0};
        for (int i = 0; i < options.length; i++) {
            activity.findViewById(options[i]).performClick();
            AppHost.idle();
            assertEquals(expected[i], Platform.get().getTipAmount());
        }

        EditText tip = activity.findViewById(R.id.tip_editText);
        activity.findViewById(R.id.tipOption5).performClick();
        tip.setText("$4.50");
        tip.onEditorAction(EditorInfo.IME_ACTION_DONE);
        keyboard(activity, false);
        assertEquals(4500, Platform.get().getTipAmount());

        // Closing the keyboard without Done drops the custom amount.
        activity.findViewById(R.id.tipOption5).performClick();
        tip.setText("$7.00");
        keyboard(activity, false);
        assertEquals(0, Platform.get().getTipAmount());
        assertEquals("$0.00", tip.getText().toString());
    }

    private static void keyboard(ScanToPayActivity activity, boolean open) {
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("soft_keyboard_event").putExtra("is_open", open));
        AppHost.idle();
    }

    @Test
    public void addedFundsRaiseTheBalanceShown() {
        load(String.format(CARDS, "25.00"), true);
        ScanToPayActivity activity = openScanToPay().get();
        page(activity, "Main Gift").findViewById(R.id.giftCardAddFundTextView).performClick();
        AppHost.idle();
        View sheet = sheet(activity, "AddFundBottomSheet");
        assertEquals("Main Gift", ((TextView) sheet.findViewById(R.id.add_fund_title_text_view)).getText().toString());
        assertEquals(View.GONE, sheet.findViewById(R.id.add_fund_heads_up_text_view).getVisibility());
        ((EditText) sheet.findViewById(R.id.add_fund_amount_edit_text)).setText("15");
        sheet.findViewById(R.id.add_fund_done_button).performClick();
        AppHost.idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AddFundBottomSheet"));
        assertEquals("$40.00", ((TextView) page(activity, "Main Gift").findViewById(R.id.cardBalanceTextView)).getText().toString());
    }

    @Test
    public void removedCardIsGone() {
        load(String.format(CARDS, "25.00"), true);
        ScanToPayActivity activity = openScanToPay().get();
        page(activity, "Main Gift").findViewById(R.id.manageCardTextView).performClick();
        AppHost.idle();
        View sheet = sheet(activity, "ManageGiftCardBottomSheet");
        assertEquals("6006000000000003", ((TextView) sheet.findViewById(R.id.manage_gift_card_number_text_view)).getText().toString());
        sheet.findViewById(R.id.manage_gift_card_remove_button).performClick();
        AppHost.idle();
        assertFalse(titles(activity).contains("Main Gift"));
        assertNull(Platform.get().findPaymentInstrument("pi-3"));
    }

    @Test
    public void lowDefaultGiftCardBalancePromptsOnceForFunds() {
        load(String.format(CARDS, "4.00"), true);
        ScanToPayActivity activity = openScanToPay().get();
        assertTrue(activity.isRefillBottomSheetPopped);
        View sheet = sheet(activity, "AddFundBottomSheet");
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.add_fund_heads_up_text_view).getVisibility());

        EditText amount = sheet.findViewById(R.id.add_fund_amount_edit_text);
        amount.setText("0");
        sheet.findViewById(R.id.add_fund_done_button).performClick();
        AppHost.idle();
        assertEquals(activity.getString(R.string.add_fund_amount_invalid), amount.getError().toString());
        assertEquals("4.00", Platform.get().findPaymentInstrument("pi-3").getExtendedAttributes().getGIFTCARDBALANCE());

        amount.setText("2");
        sheet.findViewById(R.id.add_fund_done_button).performClick();
        AppHost.idle();
        // Still below the threshold after the refresh, but the prompt is not shown a second time.
        assertEquals("$6.00", ((TextView) page(activity, "Main Gift").findViewById(R.id.cardBalanceTextView)).getText().toString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AddFundBottomSheet"));
    }
}
