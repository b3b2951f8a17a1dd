/*
 * One brand's answers to IBrandProperties, all fixed values: milestone points and their fonts, a
 * text style per text view type, feature flags, intent action strings and a default location. Each
 * call builds a fresh array, TextStyle or Location, so a caller that changes what it receives does
 * not change later results.
 */
package com.ce.android.base.app.util.brand;

import android.graphics.Typeface;
import android.location.Location;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.TextViewUtils;

/**
 * The brand this app is built for.
 */
public class BrandProperties implements IBrandProperties {

    /**
     * getIntentAction hands out these strings for the IntentAction constants of the same names;
     * anything that listens for these screens must use the same strings.
     */
    private static final String ACTION_OPEN_ORDERS_TAB = "com.ce.android.base.app.action.OPEN_ORDERS_TAB";
    private static final String ACTION_OPEN_CATEGORY_LIST = "com.ce.android.base.app.action.OPEN_CATEGORY_LIST";

    @Override
    public int[] loyaltyMileStones() {
        // Ascending, as the interface requires; 1000 is the last value and so the arc's maximum.
        return new int[]{100, 250, 500, 1000};
    }

    @Override
    public Typeface getLoyaltyMileStonesFontStyle() {
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }

    @Override
    public Typeface getLoyaltyMileStonesPointFontStyle() {
        return Typeface.create("sans-serif", Typeface.BOLD);
    }

    @Override
    public Typeface getLoyaltyMileDescriptionFontStyle() {
        return Typeface.create("sans-serif-light", Typeface.NORMAL);
    }

    @Override
    public Typeface getLoyaltyMileTireFontStyle() {
        return Typeface.create("sans-serif-medium", Typeface.BOLD);
    }

    @Override
    public AppTextViewDisplayType getMileStoneTextDisplayType() {
        return AppTextViewDisplayType.UPPER_CASE;
    }

    @Override
    public String loyaltyMileStoneDescriptionURL() {
        // Null makes the tier description come from the bundled asset file.
        return null;
    }

    @Override
    public boolean isPointsDescriptionTextDisabled() {
        return false;
    }

    @Override
    public boolean isLoyaltyCardUserNameUpperCase() {
        return true;
    }

    @Override
    public boolean isUpperCaseTitlesEnabled() {
        // False leaves titles in the case they are written in.
        return false;
    }

    /**
     * Titles and headings are large and bold, buttons and the action bar bold in their own
     * colours, edit texts medium, everything else body text.
     */
    @Override
    public TextStyle getTextStyle(TextViewUtils.TextViewTypes type) {
        // A colour of 0 keeps the view's own colour, so only titles and descriptions are
        // recoloured. For example, STORE_TITLE gives 18sp bold sans-serif in
        // brand_title_text_color, while BUTTON gives 16sp bold sans-serif-medium in the button's
        // own colour.
        switch (type) {
            case ACTION_BAR:
                return new TextStyle(18, Typeface.create("sans-serif-medium", Typeface.BOLD), 0);
            case TITLE:
            case TITLE_ALTERNATE:
            case SECTION_HEADING_TITLE:
            case STORE_TITLE:
                return new TextStyle(18, Typeface.create("sans-serif", Typeface.BOLD), R.color.brand_title_text_color);
            case LOYALTY_CARD_ID_TITLE:
            case NAVIGATION_DRAWER_HEADER:
                return new TextStyle(18, Typeface.create("sans-serif", Typeface.BOLD), 0);
            case BUTTON:
            case CUSTOM_BUTTON:
            case TAB_BUTTON:
            case LOYALTY_BOTTOM_SHEET:
                return new TextStyle(16, Typeface.create("sans-serif-medium", Typeface.BOLD), 0);
            case EDIT_TEXT:
            case GIFT_CARD_EDIT:
            case SPECIAL_INFO_EDIT_TEXT:
                return new TextStyle(16, Typeface.create("sans-serif", Typeface.NORMAL), 0);
            case SHORT_DESCRIPTION:
            case LONG_DESCRIPTION:
                return new TextStyle(14, Typeface.create("sans-serif", Typeface.NORMAL), R.color.brand_body_text_color);
            case LABELS_ITALIC:
                return new TextStyle(14, Typeface.create("sans-serif", Typeface.ITALIC), 0);
            default:
                // Any type not named above gets 14sp regular sans-serif and keeps its own colour.
                return new TextStyle(14, Typeface.create("sans-serif", Typeface.NORMAL), 0);
        }
    }

    @Override
    public boolean hasCustomMapMarker() {
        return false;
    }

    @Override
    public boolean isMapFilterEnabled() {
        return true;
    }

    @Override
    public boolean isSegmentEventsTrackEnabled() {
        // False makes SegmentEvents.callPaymentInfoAdd return before it builds Analytics, so no
        // event is queued.
        return false;
    }

    @Override
    public boolean addDummyGiftCard() {
        // True is why a signed-in user with no gift card sees the placeholder gift card in scan to
        // pay.
        return true;
    }

    @Override
    public boolean showHeadsUpInScanToPay() {
        return true;
    }

    @Override
    public double refillPromptAmount() {
        // The balance has to be below this, so a default gift card holding 9.99 prompts a refill
        // and one holding exactly 10.00 does not.
        return 10.0;
    }

    @Override
    public String getIntentAction(IntentAction intentAction) {
        switch (intentAction) {
            case ACTION_OPEN_ORDERS_TAB:
                return ACTION_OPEN_ORDERS_TAB;
            case ACTION_OPEN_CATEGORY_LIST:
                return ACTION_OPEN_CATEGORY_LIST;
            default:
                // Reached only by an IntentAction constant with no case above; the caller then
                // gets null.
                return null;
        }
    }

    /**
     * Boston.
     */
    @Override
    public Location getDefaultLocation() {
        // The provider name only labels the Location; no location provider is asked for a fix.
        Location location = new Location("brand_default");
        location.setLatitude(42.3601);
        location.setLongitude(-71.0589);
        return location;
    }
}
