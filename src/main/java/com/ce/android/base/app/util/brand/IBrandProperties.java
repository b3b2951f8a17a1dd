package com.ce.android.base.app.util.brand;

import android.graphics.Typeface;
import android.location.Location;

import com.ce.android.base.app.util.TextViewUtils;

/**
 * What a brand decides about the app: loyalty milestones and their fonts, text styles, feature
 * flags, intent actions and the default location.
 */
public interface IBrandProperties {

    /**
     * Screens opened by intent action, so a brand can route them to its own activities.
     */
    enum IntentAction {
        ACTION_OPEN_ORDERS_TAB,
        ACTION_OPEN_CATEGORY_LIST
    }

    /**
     * Letter case of the milestone texts. NORMAL leaves the texts as written.
     */
    enum AppTextViewDisplayType {
        UPPER_CASE,
        LOWER_CASE,
        NORMAL,
        CAMEL_CASE
    }

    /**
     * Size, typeface and colour a text view of one kind gets. A colour of 0 keeps the view's own
     * colour.
     */
    final class TextStyle {
        public final float textSizeSp;
        public final Typeface typeface;
        public final int textColorResId;

        public TextStyle(float textSizeSp, Typeface typeface, int textColorResId) {
            this.textSizeSp = textSizeSp;
            this.typeface = typeface;
            this.textColorResId = textColorResId;
        }
    }

    /**
     * Point values of the loyalty milestones in ascending order; the last one is the arc's
     * maximum, so at least one value is needed.
     */
    int[] loyaltyMileStones();

    Typeface getLoyaltyMileStonesFontStyle();

    Typeface getLoyaltyMileStonesPointFontStyle();

    Typeface getLoyaltyMileDescriptionFontStyle();

    Typeface getLoyaltyMileTireFontStyle();

    AppTextViewDisplayType getMileStoneTextDisplayType();

    /**
     * URL of the loyalty tier description, or null to use the bundled asset file.
     */
    String loyaltyMileStoneDescriptionURL();

    boolean isPointsDescriptionTextDisabled();

    boolean isLoyaltyCardUserNameUpperCase();

    boolean isUpperCaseTitlesEnabled();

    TextStyle getTextStyle(TextViewUtils.TextViewTypes type);

    boolean hasCustomMapMarker();

    boolean isMapFilterEnabled();

    boolean isSegmentEventsTrackEnabled();

    /**
     * Adds a placeholder gift card to scan to pay when the user has no gift card.
     */
    boolean addDummyGiftCard();

    boolean showHeadsUpInScanToPay();

    /**
     * A default gift card balance below this amount prompts the user to add funds.
     */
    double refillPromptAmount();

    String getIntentAction(IntentAction intentAction);

    /**
     * Location used when the device's location is unknown.
     */
    Location getDefaultLocation();
}
