/*
 * Exercises the loyalty screens reached from the home buttons, on a tall 400x1200dp screen so that
 * more list rows are laid out at once. A test may first replace the platform state with JSON built
 * by state, offers and offer. It then launches through openLoyalty or openLoyaltyCard, which store
 * the controller in app, and close releases it after the test. A test that launches twice closes
 * the first controller itself before loading new state. Input is simulated with raw MotionEvents,
 * and the ListView is measured and laid out on demand so that rows exist as children. Assertions
 * read adapter titles, offer status stored in the platform, toasts, and fragments found by id or
 * tag.
 */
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ce.android.base.app.activity.MainActivity;
import com.ce.android.base.app.activity.OfferDetailActivity;
import com.ce.android.base.app.adapters.MessageArrayAdaptor.AppContentArrayItem;
import com.ce.android.base.app.fragment.LoyaltyCardBottomSheetFragment;
import com.ce.android.base.app.fragment.LoyaltyTierDetailsBottomSheet;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.sdk.server.Platform;
import com.shinelw.colorarcprogressbar.ColorArcProgressBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Loyalty offers, delete, detail, tier sheet and loyalty card, from the home buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class LoyaltyTest {
    /**
     * Assigned by each launch helper; close closes only the controller held last, so every test
     * must launch at least once.
     */
    private ActivityController<MainActivity> app;

    @Before
    public void resetPlatform() {
        // Restores the default platform state. Tests that call Platform.load replace it
        // afterwards, before launching.
        Platform.reset();
    }

    @After
    public void close() {
        app.close();
    }

    @Test
    public void offersLeaveOutRedeemedExpiredAndPastOnes() {
        // The list must hold exactly these titles, in this order. Any redeemed, expired or past
        // offer appearing would break the equality.
        assertEquals(Arrays.asList("Free drink with any bowl", "$5 off $25", "Free side at 200 points"), titles(openLoyalty()));
    }

    @Test
    public void swipeDeletesAnOfferButNotAUniversalOne() {
        ListView list = openLoyalty();
        // A swipe on "$5 off $25" must set doffer-2 to DELETED in the platform, show the deleted
        // toast, and drop the row from the same list adapter.
        swipe(row(list, "$5 off $25"));
        assertEquals("DELETED", Platform.get().findOffer("doffer-2").getStatus());
        assertEquals(app.get().getString(R.string.toast_offer_deleted_successfully_message), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Free drink with any bowl", "Free side at 200 points"), titles(list));

        // The universal offer refuses deletion: doffer-1 stays ACTIVE, the refusal toast shows,
        // and the titles are unchanged.
        swipe(row(list, "Free drink with any bowl"));
        assertEquals("ACTIVE", Platform.get().findOffer("doffer-1").getStatus());
        assertEquals(app.get().getString(R.string.cant_delete_universal_offer), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Free drink with any bowl", "Free side at 200 points"), titles(list));
    }

    @Test
    public void tapOpensTheDetailOfAnEligibleOffer() {
        ListView list = openLoyalty();
        View row = row(list, "Free side at 200 points");
        // A press and release both at x = 10 is a tap, not a swipe. The 200-point offer starts no
        // activity.
        touch(row, 10, 10, row.getHeight() / 2f);
        assertNull(shadowOf(app.get()).getNextStartedActivity());

        row = row(list, "$5 off $25");
        touch(row, 10, 10, row.getHeight() / 2f);
        // The intent MainActivity tried to start is replayed into a real OfferDetailActivity, to
        // check what the detail screen builds from it.
        Intent intent = shadowOf(app.get()).getNextStartedActivity();
        try (ActivityController<OfferDetailActivity> detail = Robolectric.buildActivity(OfferDetailActivity.class, intent).setup()) {
            View screen = detail.get().getWindow().getDecorView();
            assertEquals("$5 off $25", text(screen, R.id.offer_detail_title_text_view));
            assertEquals("On your next order", text(screen, R.id.offer_detail_description_text_view));
            // offer_status is a format string, and the expected text is that string filled in with
            // "ACTIVE".
            assertEquals(detail.get().getString(R.string.offer_status, "ACTIVE"), text(screen, R.id.offer_detail_status_text_view));
        }
    }

    @Test
    public void tierTapOpensTheTierSheet() {
        openLoyalty();
        ColorArcProgressBar arc = app.get().findViewById(R.id.arcProgress);
        // The arc is drawn once on an off-screen bitmap before its tier text bounds are read, so
        // those bounds come from a drawn arc.
        arc.draw(new Canvas(Bitmap.createBitmap(arc.getWidth(), arc.getHeight(), Bitmap.Config.ARGB_8888)));
        RectF tier = arc.getTireTextBounds();
        // Down and up both land at the centre x of the tier text, which makes a tap on it.
        touch(arc, tier.centerX(), tier.centerX(), tier.centerY());

        // The sheet is found by the tag "tire_detail_fragment", spelled exactly as the test looks
        // it up.
        Fragment sheet = app.get().getSupportFragmentManager().findFragmentByTag("tire_detail_fragment");
        assertTrue(sheet instanceof LoyaltyTierDetailsBottomSheet);
        assertEquals(app.get().getString(R.string.current_loylaty_tire_titile, "Silver"), text(sheet.requireView(), R.id.currentStatusTextView));
    }

    @Test
    public void bottomActionShowsTheLoyaltyCardWithAQrCode() {
        openLoyalty();
        // The bottom action opens the card sheet as a child of the loyalty screen, and the card
        // view lives in that sheet's loyalty_card_container.
        assertTrue(app.get().findViewById(R.id.bottom_action).performClick());
        AppHost.idle();
        Fragment sheet = screen().getChildFragmentManager().findFragmentByTag("cardBottomSheetFragment");
        assertTrue(sheet instanceof LoyaltyCardBottomSheetFragment);
        View card = sheet.getChildFragmentManager().findFragmentById(R.id.loyalty_card_container).requireView();
        assertEquals("100200300400", text(card, R.id.cardNumberTextView));
        // The loyalty card shows a QR code as a 400x400 bitmap.
        assertCode(card, 400, 400);
    }

    @Test
    public void loyaltyCardShowsABarcodeOrNoCodeAsTheConfigSays() {
        // With the BARCODE config the code bitmap is 500x250. The first controller is closed here
        // because openLoyaltyCard overwrites app.
        Platform.load(state(true, "{\"loyaltyCardCodeType\": \"BARCODE\"}"));
        assertCode(openLoyaltyCard(), 500, 250);
        app.close();
        Platform.load(state(true, "{\"hideLoyaltyScanCode\": true, \"loyaltyCardCodeType\": \"QRCODE\"}"));
        // hideLoyaltyScanCode wins over the QRCODE code type, so the image is GONE.
        assertEquals(View.GONE, openLoyaltyCard().findViewById(R.id.qrImageView).getVisibility());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // With 101 offers the first page shows 100 titles. Scrolling to the end loads the 101st,
        // "Offer 101", at index 100.
        Platform.load(state(true, "{}", offers(101)));
        ListView list = openLoyalty();
        assertEquals(100, titles(list).size());
        scrollToEnd(list);
        assertEquals(101, titles(list).size());
        assertEquals("Offer 101", titles(list).get(100));
    }

    @Test
    public void aPageErrorKeepsTheListAndRetryReloads() {
        Platform.load(state(true, "{}", offers(101)));
        ListView list = openLoyalty();
        // After the first page loads, the state is switched to signed out, so the next page
        // request fails and the 100 titles already shown remain.
        Platform.load(state(false, "{}", offers(101)));
        scrollToEnd(list);
        assertEquals(100, titles(list).size());

        // The state is loaded before retry is pressed, so the reload sees only "Fresh". The list
        // then holds just that offer, which shows that retry reloads from the first page.
        Platform.load(state(true, "{}", offer("Fresh", null)));
        DialogFragment alert = (DialogFragment) app.get().getSupportFragmentManager().findFragmentByTag(CustomAlertDialog.TAG);
        assertTrue(alert.requireDialog().findViewById(R.id.custom_alert_dialog_retry_button).performClick());
        AppHost.idle();
        assertEquals(Arrays.asList("Fresh"), titles(list));
    }

    @Test
    public void offersPastTheirEndDateInUtcAreLeftOut() {
        // End dates are written in UTC in the app's pattern, either bare or with ".000Z". If now
        // is 12:00:00 UTC, the two bare ends are 13:00:00 and 11:00:00, and only the future ones
        // and the offer with no end remain.
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
        Platform.load(state(true, "{}",
                offer("Hour left", now.plusHours(1).format(format)),
                offer("Hour ago", now.minusHours(1).format(format)),
                offer("Zoned hour left", now.plusHours(1).format(format) + ".000Z"),
                offer("Zoned minute ago", now.minusMinutes(1).format(format) + ".000Z"),
                offer("No end", null)));
        assertEquals(Arrays.asList("Hour left", "Zoned hour left", "No end"), titles(openLoyalty()));
    }

    @Test
    public void noOffersOrOnlyFilteredOnesShowTheNoOffersText() {
        // Both an empty offer list and a list where every offer has ended must show the no-offers
        // text. The first controller is closed before the second state is loaded.
        Platform.load(state(true, "{}"));
        assertNoOffersShown(openLoyalty());
        app.close();
        Platform.load(state(true, "{}", offer("Ended", "2020-01-01T00:00:00")));
        assertNoOffersShown(openLoyalty());
    }

    private void assertNoOffersShown(ListView list) {
        // The list is laid out first, so that isShown reflects a laid-out view. The no-offers text
        // is looked up inside the list's own view tree.
        layout(list);
        TextView noOffers = list.findViewById(R.id.no_messages_text_view);
        assertTrue(noOffers.isShown());
        assertEquals(app.get().getString(R.string.error_no_offers_and_messages), noOffers.getText().toString());
        // With no offers, the rewards list title is hidden as well.
        assertEquals(View.GONE, app.get().findViewById(R.id.rewardsListTitle).getVisibility());
    }

    /**
     * Launches, opens the loyalty screen from the home button, and returns the offers list from
     * that screen's view.
     */
    private ListView openLoyalty() {
        app = AppHost.launch();
        assertTrue(app.get().findViewById(R.id.customLoyaltyButton).performClick());
        AppHost.idle();
        return screen().requireView().findViewById(R.id.appContentList);
    }

    /**
     * Launches and opens the loyalty card screen, returning its root view for code checks.
     */
    private View openLoyaltyCard() {
        app = AppHost.launch();
        assertTrue(app.get().findViewById(R.id.loyaltyIDCardButton).performClick());
        AppHost.idle();
        return screen().requireView();
    }

    private Fragment screen() {
        return app.get().getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static void assertCode(View card, int width, int height) {
        ImageView code = card.findViewById(R.id.qrImageView);
        assertEquals(View.VISIBLE, code.getVisibility());
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // Comparing one "WxH" string means a failure shows both sizes at once, for example
        // "400x400".
        assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    private static String state(boolean signedIn, String appConfig, String... offers) {
        // For example, state(true, "{}") gives {"signedIn": true, "user": {"loyaltyId": "7"},
        // "appConfig": {}, "offers": []}. appConfig is inserted as raw text, so it must already be
        // a JSON object.
        return "{\"signedIn\": " + signedIn + ", \"user\": {\"loyaltyId\": \"7\"}, \"appConfig\": " + appConfig
                + ", \"offers\": [" + String.join(",", offers) + "]}";
    }

    private static String[] offers(int count) {
        String[] offers = new String[count];
        // The titles run from "Offer 1" to "Offer N", and none of the offers has an end date.
        for (int i = 0; i < count; i++) {
            offers[i] = offer("Offer " + (i + 1), null);
        }
        return offers;
    }

    private static String offer(String title, String endDate) {
        // The title doubles as the offer's distributedOfferId. A null end date is written as JSON
        // null and any other value is quoted. offer("Fresh", null) gives {"distributedOfferId":
        // "Fresh", "title": "Fresh", "status": "ACTIVE", "redemptionEndDate": null}.
        return "{\"distributedOfferId\": \"" + title + "\", \"title\": \"" + title + "\", \"status\": \"ACTIVE\","
                + " \"redemptionEndDate\": " + (endDate == null ? "null" : "\"" + endDate + "\"") + "}";
    }

    private static void scrollToEnd(ListView list) {
        // Selects the last adapter position, which needs at least one item, because an empty
        // adapter gives -1.
        list.setSelection(list.getAdapter().getCount() - 1);
        // Laying out applies the selection to the rows, and idle then delivers any page load the
        // scroll started.
        layout(list);
        AppHost.idle();
    }

    private static void layout(ListView list) {
        // Re-measures at the list's current size and lays it out at its current bounds. A ListView
        // only holds views for visible rows, so this creates the children that row and the
        // no-offers check search.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** The laid-out row that shows this title. */
    private static View row(ListView list, String title) {
        // Only laid-out children are searched, so the wanted row must be visible. A missing row
        // fails with its title.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View titleView = list.getChildAt(i).findViewById(R.id.message_title_text_view);
            if (titleView != null && title.equals(((TextView) titleView).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static void swipe(View row) {
        // The finger goes down 10px from the left edge and comes up 10px from the right, at half
        // the height, which makes a rightward drag across almost the whole row.
        touch(row, 10, row.getWidth() - 10, row.getHeight() / 2f);
    }

    /** A press at downX and a release at upX, then the answers are delivered. */
    private static void touch(View view, float downX, float upX, float y) {
        // Both events share a down time of 0. The release comes 100 ms later, and both have no
        // meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, downX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, upX, y, 0));
        // Idles so that click or swipe handlers, and the platform answers they wait on, finish
        // before anything is checked.
        AppHost.idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Titles are read from the adapter, not from the views, so rows off screen count too. Only
     * AppContentArrayItem entries are kept, and other item types are skipped.
     */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof AppContentArrayItem) {
                titles.add(((AppContentArrayItem) list.getAdapter().getItem(i)).title);
            }
        }
        return titles;
    }
}
