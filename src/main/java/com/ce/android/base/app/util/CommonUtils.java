package com.ce.android.base.app.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.adapters.MessageArrayAdaptor;
import com.ce.android.base.app.util.brand.IBrandProperties;
import com.ce.sdk.domain.appcontent.AppContentOffer;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * Helpers the screens share: text styles, alerts, connectivity, keyboard, accessibility and
 * screen transitions.
 */
public class CommonUtils {

    private CommonUtils() {
    }

    /**
     * Applies the brand's text size, typeface and, where the brand sets one, colour for the kind
     * of text view.
     */
    public static void setTextViewStyle(Context context, TextView textView, TextViewUtils.TextViewTypes textViewType) {
        IBrandProperties.TextStyle textStyle = IncentivioAplication.getIncentivioAplicationInstance().getBrand().getTextStyle(textViewType);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textStyle.textSizeSp);
        textView.setTypeface(textStyle.typeface);
        if (textStyle.textColorResId != 0) {
            textView.setTextColor(ContextCompat.getColor(context, textStyle.textColorResId));
        }
    }

    public static boolean isUpperCaseTitlesEnabled() {
        return IncentivioAplication.getIncentivioAplicationInstance().getBrand().isUpperCaseTitlesEnabled();
    }

    /**
     * Shows a cancelable CustomAlertDialog of the type. A null message uses the type's own text.
     */
    public static void displayAlertDialog(FragmentManager fragmentManager, CustomAlertDialog.CustomAlertDialogListener listener,
                                          CustomAlertDialog.CustomAlertDialogType alertType, String message) {
        displayAlertDialog(fragmentManager, listener, alertType, message, true);
    }

    /**
     * Shows a CustomAlertDialog of the type under CustomAlertDialog.TAG. When not cancelable, only
     * its buttons close it.
     */
    public static void displayAlertDialog(FragmentManager fragmentManager, CustomAlertDialog.CustomAlertDialogListener listener,
                                          CustomAlertDialog.CustomAlertDialogType alertType, String message, boolean cancelable) {
        CustomAlertDialog customAlertDialog = CustomAlertDialog.newInstance(alertType, message, cancelable);
        customAlertDialog.setCustomAlertDialogListener(listener);
        // Service answers may arrive after the screen saved its state; the alert is still shown.
        fragmentManager.beginTransaction().add(customAlertDialog, CustomAlertDialog.TAG).commitAllowingStateLoss();
    }

    public static boolean isConnectionAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * True when the device can place phone calls.
     */
    public static boolean isTelephonyEnabled(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null && telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * True for null or "". Blank text is not empty.
     */
    public static boolean isStringEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * Joins the parts that are not empty.
     */
    public static String join(String separator, String... parts) {
        return Arrays.stream(parts).filter(part -> !isStringEmpty(part)).collect(Collectors.joining(separator));
    }

    /**
     * Starts every word with a capital letter, for example "jane doe" becomes "Jane Doe".
     */
    public static String getFormattedText(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder formattedText = new StringBuilder(text.length());
        boolean isWordStart = true;
        for (char c : text.toCharArray()) {
            formattedText.append(isWordStart ? Character.toUpperCase(c) : c);
            isWordStart = Character.isWhitespace(c);
        }
        return formattedText.toString();
    }

    /**
     * Leaves a screen whose request was refused for an expired or invalid sign-in: pops the given
     * back stack when it has entries, otherwise goes back in the activity.
     */
    public static void goToBackOnAuthFailed(Activity activity, FragmentManager fragmentManager) {
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Fills a list item from the offer.
     *
     * @param appContentArrayItem the item to fill, or null for a new one
     * @param itemType            the item's type, or null for OFFER
     */
    public static MessageArrayAdaptor.AppContentArrayItem getSelectedOffer(MessageArrayAdaptor.AppContentArrayItem appContentArrayItem,
                                                                           MessageArrayAdaptor.AppContentItemType itemType,
                                                                           AppContentOffer offer) {
        MessageArrayAdaptor.AppContentArrayItem item = appContentArrayItem != null ? appContentArrayItem : new MessageArrayAdaptor.AppContentArrayItem();
        item.itemType = itemType != null ? itemType : MessageArrayAdaptor.AppContentItemType.OFFER;
        item.itemID = offer.getOfferId();
        item.distributedItemID = offer.getDistributedOfferId();
        item.itemStatus = offer.getStatus();
        item.eligible = offer.isEligible();
        item.universalOffer = offer.isUniversalOffer();
        item.title = offer.getTitle();
        item.description = offer.getShortDescription();
        item.imageUrl = offer.getImageUrl();
        item.endDate = offer.getRedemptionEndDate();
        return item;
    }

    /**
     * Has a screen reader speak the message, when one is on.
     */
    public static void announceScreensAccessibility(Activity activity, String message) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (accessibilityManager != null && accessibilityManager.isEnabled()) {
            activity.getWindow().getDecorView().announceForAccessibility(message);
        }
    }

    /**
     * The closing screen slides out to the right while the one below slides in from the left.
     */
    public static void makeScreenBackTransitionAnimation(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
