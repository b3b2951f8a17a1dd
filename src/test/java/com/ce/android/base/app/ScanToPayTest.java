/*
 * Drives the scan-to-pay screen under Robolectric. Each test seeds Platform with a JSON profile
 * built by load and cards, then opens the screen from the home activity through openScanToPay. It
 * clicks pages, bottom sheets and tip options and checks page titles, balances and the platform's
 * tip amount. Every controller that openScanToPay opens goes into the shared OPENED list, and
 * closeScreens closes them after each test. load, openScanToPay, closeOpened and titles are
 * package-private statics, so other tests in the package can call them.
 */
package com.ce.android.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Scan to pay from the home screen, on cards each test loads into the platform. */
@RunWith(RobolectricTestRunner.class)
public class ScanToPayTest {

    /**
     * Static, so entries stay across calls until closeOpened empties the list. openScanToPay adds
     * the home controller first and the scan-to-pay controller second;
     * leavingReleasesTheServicesItBound relies on that order when it removes the last entry.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** Five cards; the default gift card (pi-3, "Main Gift") has the given balance. */
    private static String cards(String balance) {
        // Covers each case the ordering depends on: a named non-default card (pi-1), a gift card
        // with an empty nickname (pi-2), the default gift card (pi-3), a named default card (pi-4)
        // and a card with a null nickname (pi-5). The first test shows that both unnamed kinds get
        // a numbered default title.
        return "[" + card("pi-1", "Card", "Zed Visa", false, null) + "," + card("pi-2", "Gift Card", "", false, "3.00")
                + "," + card("pi-3", "Gift Card", "Main Gift", true, balance) + ","
                + card("pi-4", "Card", "Work Visa", true, null) + "," + card("pi-5", "Card", null, false, null) + "]";
    }

    private static String card(String id, String type, String nickname, boolean isDefault, String balance) {
        // Written with single quotes, which load turns into double quotes. The card number is
        // "600" plus the id's fourth character, so "pi-3" gives '3' and "6003", the number
        // removedCardIsGone reads on the manage sheet. A null nickname becomes JSON null. A null
        // balance is concatenated as the quoted text null.
        return "{'paymentInstrumentId': '" + id + "', 'paymentType': '" + type + "', 'cardType': '" + type
                + "', 'nickname': " + (nickname == null ? "null" : "'" + nickname + "'") + ", 'isDefault': " + isDefault
                + ", 'cardNumber': '600" + id.charAt(3) + "', 'giftCardBalance': '" + balance + "'}";
    }

    /** A signed-in user with these cards; gift cards usable for purchases unless giftCardsOn is false. */
    static void load(String cards, boolean giftCardsOn) {
        // Gift card reload and tipping stay enabled in this shorter form.
        load(cards, giftCardsOn, true, true);
    }

    /**
     * As above; reloadOn says whether gift cards can be reloaded (and the placeholder gift card offered), tippingOn
     * whether scan to pay offers tips.
     */
    static void load(String cards, boolean giftCardsOn, boolean reloadOn, boolean tippingOn) {
        // All quotes in the assembled text are swapped at the end, including any inside a
        // nickname. tipValues [1, 2, 5] are the amounts that the tip test expects as 1000, 2000
        // and 5000.
        Platform.load(("{'signedIn': true, 'user': {'loyaltyId': '1'}, 'paymentInstruments': " + cards
                + ", 'appConfig': {'clientConfig': {'scanToPay': {'tippingEnabled': " + tippingOn
                + ", 'tipValues': [1, 2, 5]}},"
                + " 'giftCard': {'isActive': true, 'purchaseWithGiftCard': " + giftCardsOn
                + ", 'reloadGiftCard': " + reloadOn + ", 'securityCodeEnabled': true}}}").replace('\'', '"'));
    }

    /** Home screen, scan-to-pay button, then the activity it starts. */
    static ScanToPayActivity openScanToPay() {
        ActivityController<MainActivity> home = AppHost.launch();
        home.get().findViewById(R.id.scanToPayButton).performClick();
        // The click only queues an intent. The scan-to-pay activity is built by hand from that
        // intent, because Robolectric does not launch it.
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        ActivityController<ScanToPayActivity> controller = Robolectric.buildActivity(ScanToPayActivity.class, next).setup();
        // Runs the work the new screen posted (loading, service callbacks) before the test asserts
        // on it.
        AppHost.idle();
        // Both controllers are recorded so that the @After step destroys them.
        OPENED.add(home);
        OPENED.add(controller);
        return controller.get();
    }

    /** Destroys the screens, so their fragments leave LocalBroadcastManager, which outlives a test. */
    @After
    public void closeScreens() {
        closeOpened();
    }

    static void closeOpened() {
        // Closes in insertion order, so the home screen is closed before the scan-to-pay screen it
        // started.
        OPENED.forEach(ActivityController::close);
        OPENED.clear();
    }

    /** The pages' titles in order, each page built by the adapter. */
    static List<String> titles(ScanToPayActivity activity) {
        PagerAdapter adapter = ((ViewPager) activity.findViewById(R.id.viewpager_qr_cards)).getAdapter();
        List<String> titles = new ArrayList<>();
        // Yields an empty list when the pager has no adapter. Each page is instantiated into a
        // throwaway FrameLayout, so every position is read, including pages the pager has not
        // attached.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            titles.add(text((View) adapter.instantiateItem(new FrameLayout(activity), i), R.id.titleTextView));
        }
        return titles;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The page with this title among the pages on screen. */
    private static View page(ScanToPayActivity activity, String title) {
        // Unlike titles, searches only the children the pager has attached. A page that is not on
        // screen ends in an AssertionError.
        ViewGroup pager = activity.findViewById(R.id.viewpager_qr_cards);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (text(pager.getChildAt(i), R.id.titleTextView).equals(title)) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no " + title + " page");
    }

    private static View sheet(ScanToPayActivity activity, String tag) {
        // If no fragment has the tag, the cast yields null and the next line fails the test with
        // an exception.
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(sheet.getDialog().isShowing());
        return sheet.requireView();
    }

    @Test
    public void listsDefaultGiftCardThenDefaultCardThenTheRest() {
        load(cards("25.00"), true);
        ScanToPayActivity activity = openScanToPay();
        String gift = activity.getString(R.string.gift_card_defualt_tittle);
        String bank = activity.getString(R.string.bank_card_defualt_tittle);
        // pi-3 comes first as the default gift card and pi-4 next as the default card. The unnamed
        // gift card pi-2 becomes gift + " 1" and the unnamed pi-5 becomes bank + " 1". Zed Visa
        // comes last. There is one dot per page.
        assertEquals(Arrays.asList("Main Gift", "Work Visa", gift + " 1", bank + " 1", "Zed Visa"), titles(activity));
        assertEquals(5, ((ViewGroup) activity.findViewById(R.id.dotIndicatorView)).getChildCount());
    }

    @Test
    public void dropsGiftCardsWhenTheConfigDisablesThem() {
        load(cards("25.00"), false);
        ScanToPayActivity activity = openScanToPay();
        String bank = activity.getString(R.string.bank_card_defualt_tittle);
        // With purchases by gift card off, pi-2 and pi-3 disappear and the cards keep their
        // relative order.
        assertEquals(Arrays.asList("Work Visa", bank + " 1", "Zed Visa"), titles(activity));
    }

    @Test
    public void showsTheEmptyMessageWithoutCardsWhenGiftCardsCannotBeReloaded() {
        // No cards and no reload, so no placeholder gift card is offered and the empty message
        // replaces the content.
        load("[]", true, false, true);
        ScanToPayActivity activity = openScanToPay();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyCardsErrorMessages).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.scanToPayContentLayout).getVisibility());
    }

    @Test
    public void placeholderGiftCardBuysTheFirstGiftCard() {
        // A single card and no gift card, with reload on, so a placeholder page comes before it.
        load("[" + card("pi-1", "Card", "Zed Visa", true, null) + "]", true);
        ScanToPayActivity activity = openScanToPay();
        String placeholder = activity.getString(R.string.qr_card_dummy_title);
        assertEquals(Arrays.asList(placeholder, "Zed Visa"), titles(activity));

        // The placeholder opens the add-fund sheet. Funding 25 replaces the placeholder with a
        // real gift card titled gift + " 1", showing $25.00.
        page(activity, placeholder).findViewById(R.id.cardLayout).performClick();
        AppHost.idle();
        View sheet = sheet(activity, "AddFundBottomSheet");
        ((EditText) sheet.findViewById(R.id.add_fund_amount_edit_text)).setText("25");
        sheet.findViewById(R.id.add_fund_done_button).performClick();
        AppHost.idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AddFundBottomSheet"));
        String gift = activity.getString(R.string.gift_card_defualt_tittle) + " 1";
        assertEquals(Arrays.asList(gift, "Zed Visa"), titles(activity));
        assertEquals("$25.00", text(page(activity, gift), R.id.cardBalanceTextView));
    }

    @Test
    public void tipsReachGratuityServiceInThousandths() {
        load(cards("25.00"), true);
        ScanToPayActivity activity = openScanToPay();
        // Options 2 to 4 pair with tipValues 1, 2 and 5, stored as thousandths (1000, 2000, 5000).
        // tipOption1 comes last and brings the amount back to 0 before the custom-tip checks.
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
        // Done commits the typed "$4.50" as 4500.
        tip.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The screen acts on the keyboard-closed broadcast, not on the Done action alone. Here it
        // follows Done and keeps 4500.
        keyboardClosed(activity);
        assertEquals(4500, Platform.get().getTipAmount());

        // Closing the keyboard without Done drops the custom amount.
        activity.findViewById(R.id.tipOption5).performClick();
        tip.setText("$7.00");
        keyboardClosed(activity);
        assertEquals(0, Platform.get().getTipAmount());
        assertEquals("$0.00", tip.getText().toString());
    }

    @Test
    public void tipRowStaysHiddenWhenTippingIsDisabled() {
        load(cards("25.00"), true, true, false);
        ScanToPayActivity activity = openScanToPay();
        assertEquals(View.GONE, activity.findViewById(R.id.tipTitleTextView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tip_percentage).getVisibility());
    }

    @Test
    public void leavingReleasesTheServicesItBound() {
        load(cards("25.00"), true);
        ScanToPayActivity activity = openScanToPay();
        activity.findViewById(R.id.tipOption2).performClick();
        AppHost.idle();
        // Counts bound connections while the screen is open, after a tip click has bound the tip
        // service.
        int bound = shadowOf(activity.getApplication()).getBoundServiceConnections().size();
        // Removes the scan-to-pay controller, the last one added, so the @After step does not
        // close it a second time.
        OPENED.remove(OPENED.size() - 1).close();
        // The card list's and the tip's.
        assertEquals(bound - 2, shadowOf(activity.getApplication()).getBoundServiceConnections().size());
    }

    private static void keyboardClosed(ScanToPayActivity activity) {
        // Same action and extra that the screen's receiver expects; is_open false means the
        // keyboard has closed.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("soft_keyboard_event").putExtra("is_open", false));
        AppHost.idle();
    }

    @Test
    public void addedFundsRaiseTheBalanceShown() {
        load(cards("25.00"), true);
        ScanToPayActivity activity = openScanToPay();
        // Opening the sheet by hand: the heads-up text stays hidden, unlike the automatic
        // low-balance prompt. 25.00 plus 15 gives $40.00.
        page(activity, "Main Gift").findViewById(R.id.giftCardAddFundTextView).performClick();
        AppHost.idle();
        View sheet = sheet(activity, "AddFundBottomSheet");
        assertEquals("Main Gift", text(sheet, R.id.add_fund_title_text_view));
        assertEquals(View.GONE, sheet.findViewById(R.id.add_fund_heads_up_text_view).getVisibility());
        ((EditText) sheet.findViewById(R.id.add_fund_amount_edit_text)).setText("15");
        sheet.findViewById(R.id.add_fund_done_button).performClick();
        AppHost.idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AddFundBottomSheet"));
        assertEquals("$40.00", text(page(activity, "Main Gift"), R.id.cardBalanceTextView));
    }

    @Test
    public void removedCardIsGone() {
        load(cards("25.00"), true);
        ScanToPayActivity activity = openScanToPay();
        page(activity, "Main Gift").findViewById(R.id.manageCardTextView).performClick();
        AppHost.idle();
        View sheet = sheet(activity, "ManageGiftCardBottomSheet");
        // "6003" is the number card() derives from "pi-3".
        assertEquals("6003", text(sheet, R.id.manage_gift_card_number_text_view));
        sheet.findViewById(R.id.manage_gift_card_remove_button).performClick();
        AppHost.idle();
        assertFalse(titles(activity).contains("Main Gift"));
        // Removal also drops the instrument from the platform, not only from the pager.
        assertNull(Platform.get().findPaymentInstrument("pi-3"));
    }

    @Test
    public void lowDefaultGiftCardBalancePromptsOnceForFunds() {
        // A default gift balance of 4.00 makes the add-fund sheet open on its own when the screen
        // opens, with the heads-up visible.
        load(cards("4.00"), true);
        ScanToPayActivity activity = openScanToPay();
        assertTrue(activity.isRefillBottomSheetPopped);
        View sheet = sheet(activity, "AddFundBottomSheet");
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.add_fund_heads_up_text_view).getVisibility());

        EditText amount = sheet.findViewById(R.id.add_fund_amount_edit_text);
        // An amount of zero is rejected with an error on the field, and the sheet stays open.
        amount.setText("0");
        sheet.findViewById(R.id.add_fund_done_button).performClick();
        AppHost.idle();
        assertEquals(activity.getString(R.string.add_fund_amount_invalid), amount.getError().toString());

        // 4.00 plus 2 gives $6.00.
        amount.setText("2");
        sheet.findViewById(R.id.add_fund_done_button).performClick();
        AppHost.idle();
        // Still below the threshold after the refresh, but the prompt is not shown a second time.
        assertEquals("$6.00", text(page(activity, "Main Gift"), R.id.cardBalanceTextView));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AddFundBottomSheet"));
    }
}
