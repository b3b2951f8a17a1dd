/*
 * Wraps one inflated copy of the activity_main layout and exposes its views as typed, non-null
 * fields, so callers never look views up by ID themselves. Callers either inflate the layout
 * through one of the two inflate overloads or hand an already inflated tree to bind. Both routes
 * end in bind, which finds every required view under the root in a fixed order. If all are found,
 * bind builds one immutable instance. If any is missing, bind stops at the first gap and throws
 * with that view's resource name, so a partly filled binding never exists. The root must be a
 * DrawerLayout, and getRoot and the drawerLayout field both return that same root object.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

/**
 * Instances come only from bind, because the constructor is private. After construction every
 * field is final and non-null. The fields refer to the live views in the inflated tree rather than
 * to copies, so a change made through a field shows on screen.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Same object as drawerLayout. It is stored under its own name because getRoot must return it
     * as the ViewBinding root.
     */
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Filled from R.id.content_frame. Each field name is the camelCase form of its layout ID, so
     * renaming an ID in the layout renames the field.
     */
    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Its ID is written in camelCase in the layout (customBrowseButton), unlike most IDs here,
     * which are snake_case. The field name is the same either way.
     */
    @NonNull
    public final Button customBrowseButton;

    @NonNull
    public final TextView customEnterCodeHorizontalImgButtonText;

    /**
     * The catering button is a CardView rather than a Button. Its label is a separate TextView
     * held in the next-but-one field rather than text on the card itself.
     */
    @NonNull
    public final CardView customHomeCateringHorizontalImgButton;

    @NonNull
    public final TextView customHomeCateringHorizontalImgButtonText;

    @NonNull
    public final CardView customHomeEnterCodeHorizontalImgButton;

    @NonNull
    public final CardView customHomeGiftCardHorizontalImgButton;

    @NonNull
    public final TextView customHomeGiftCardHorizontalImgButtonText;

    /**
     * This gift card button is a card with a title TextView and a body TextView, found separately
     * below. The horizontal gift card variant instead has a single text view.
     */
    @NonNull
    public final CardView customHomeGiftCardImgButton;

    @NonNull
    public final TextView customHomeGiftCardImgButtonBodyText;

    @NonNull
    public final TextView customHomeGiftCardImgButtonTitleText;

    /**
     * A third gift card card, separate from the image and horizontal variants. It also has its own
     * title and body text fields.
     */
    @NonNull
    public final CardView customHomeGiftCardOnlyButton;

    @NonNull
    public final TextView customHomeGiftCardOnlyButtonBodyText;

    @NonNull
    public final TextView customHomeGiftCardOnlyButtonTitleText;

    @NonNull
    public final CardView customHomeLoyaltyCardImgButton;

    @NonNull
    public final TextView customHomeLoyaltyCardImgButtonBodyText;

    @NonNull
    public final TextView customHomeLoyaltyCardImgButtonTitleText;

    @NonNull
    public final CardView customHomeLoyaltyHorizontalImgButton;

    @NonNull
    public final TextView customHomeLoyaltyHorizontalImgButtonText;

    /**
     * A separate card from customHomeOrderNowImgButton. Its label is in
     * customHomeOrderNowOnlyImgButtonText, whose ID word order differs from this card's ID.
     */
    @NonNull
    public final CardView customHomeOnlyOrderNowImgButton;

    @NonNull
    public final CardView customHomeOrderNowImgButton;

    @NonNull
    public final TextView customHomeOrderNowImgButtonText;

    @NonNull
    public final TextView customHomeOrderNowOnlyImgButtonText;

    @NonNull
    public final CardView customHomePastOrderImgButton;

    @NonNull
    public final TextView customHomePastOrderImgButtonText;

    /**
     * Like the gift card and loyalty card image buttons, this card has separate title and body
     * text views.
     */
    @NonNull
    public final CardView customHomeQrImgButton;

    @NonNull
    public final TextView customHomeQrImgButtonBodyText;

    @NonNull
    public final TextView customHomeQrImgButtonTitleText;

    /**
     * The label for this card is stored in customScanLoyaltyHorizontalImgButtonText. That ID lacks
     * the word "home", so the two are not next to each other in the alphabetical field order.
     */
    @NonNull
    public final CardView customHomeScanLoyaltyHorizontalImgButton;

    @NonNull
    public final CardView customHomeScanToPayHorizontalButton;

    @NonNull
    public final TextView customHomeScanToPayHorizontalButtonText;

    /**
     * Container layouts such as this one are held alongside the buttons they contain. Code can
     * then show or hide a whole group through one field.
     */
    @NonNull
    public final LinearLayout customHomeScreenButtonWithIconsLayout;

    @NonNull
    public final LinearLayout customHomeScreenOffersLayout;

    @NonNull
    public final CardView customHomeUrlHorizontalImgButton;

    @NonNull
    public final TextView customHomeUrlHorizontalImgButtonText;

    @NonNull
    public final Button customLoyaltyButton;

    @NonNull
    public final Button customOrderButton;

    @NonNull
    public final LinearLayout customOrderNowLayout;

    @NonNull
    public final TextView customScanLoyaltyHorizontalImgButtonText;

    @NonNull
    public final LinearLayout customTwoImgButtonLayout;

    /**
     * The trailing 1 comes straight from the layout ID custom_two_img_button_layout1. It is a
     * distinct view from customTwoImgButtonLayout, not an alias of it.
     */
    @NonNull
    public final LinearLayout customTwoImgButtonLayout1;

    @NonNull
    public final Button customURLButton;

    /**
     * Never looked up by ID. bind fills it by casting the root itself, so it is always the same
     * object as rootView.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final Button giftCardButton;

    /**
     * The enter-code card has an ImageView and a TextView child, each held in its own field. The
     * order and past-order cards below follow the same pattern.
     */
    @NonNull
    public final CardView homeScreenEnterCodeButton;

    @NonNull
    public final ImageView homeScreenEnterCodeButtonImage;

    @NonNull
    public final TextView homeScreenEnterCodeButtonText;

    @NonNull
    public final ImageView homeScreenOrderButtonImage;

    @NonNull
    public final CardView homeScreenOrderImageButton;

    @NonNull
    public final TextView homeScreenOrderImageButtonText;

    @NonNull
    public final ImageView homeScreenPastOrderImage;

    @NonNull
    public final CardView homeScreenPastOrderImageButton;

    @NonNull
    public final TextView homeScreenPastOrderImageButtonText;

    @NonNull
    public final Button imHereButton;

    @NonNull
    public final LinearLayout imHereButtonLayout;

    @NonNull
    public final FrameLayout imHereButtonRootLayout;

    /**
     * A ListView with ID left_drawer. It is a child of the DrawerLayout root, not the root itself.
     */
    @NonNull
    public final ListView leftDrawer;

    @NonNull
    public final Button loyaltyIDCardButton;

    @NonNull
    public final Button orderCateringButton;

    @NonNull
    public final Button pastOrdersButton;

    /**
     * A RecyclerView for the bottom tab menu. This binding holds only the view, so an adapter and
     * layout manager must be set elsewhere before it shows items.
     */
    @NonNull
    public final RecyclerView rvBottomTabMenu;

    @NonNull
    public final Button scanToPayButton;

    @NonNull
    public final LinearLayout viewButtonsOffers;

    /**
     * Last field in the alphabetical order the constructor and bind also follow. Adding a view
     * means keeping all three lists in step.
     */
    @NonNull
    public final RelativeLayout viewTabs;

    /**
     * Only bind calls this. Its arguments are matched purely by position, and many share a type:
     * there are many TextView, CardView and Button parameters. Swapping two arguments of the same
     * type in the call from bind would still compile but wire the wrong views to the fields. Any
     * edit must therefore keep this parameter list, the field list and the call in bind in the
     * same order.
     */
    private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout contentFrame,
            @NonNull Button customBrowseButton,
            @NonNull TextView customEnterCodeHorizontalImgButtonText,
            @NonNull CardView customHomeCateringHorizontalImgButton,
            @NonNull TextView customHomeCateringHorizontalImgButtonText,
            @NonNull CardView customHomeEnterCodeHorizontalImgButton,
            @NonNull CardView customHomeGiftCardHorizontalImgButton,
            @NonNull TextView customHomeGiftCardHorizontalImgButtonText,
            @NonNull CardView customHomeGiftCardImgButton,
            @NonNull TextView customHomeGiftCardImgButtonBodyText,
            @NonNull TextView customHomeGiftCardImgButtonTitleText,
            @NonNull CardView customHomeGiftCardOnlyButton,
            @NonNull TextView customHomeGiftCardOnlyButtonBodyText,
            @NonNull TextView customHomeGiftCardOnlyButtonTitleText,
            @NonNull CardView customHomeLoyaltyCardImgButton,
            @NonNull TextView customHomeLoyaltyCardImgButtonBodyText,
            @NonNull TextView customHomeLoyaltyCardImgButtonTitleText,
            @NonNull CardView customHomeLoyaltyHorizontalImgButton,
            @NonNull TextView customHomeLoyaltyHorizontalImgButtonText,
            @NonNull CardView customHomeOnlyOrderNowImgButton,
            @NonNull CardView customHomeOrderNowImgButton,
            @NonNull TextView customHomeOrderNowImgButtonText,
            @NonNull TextView customHomeOrderNowOnlyImgButtonText,
            @NonNull CardView customHomePastOrderImgButton,
            @NonNull TextView customHomePastOrderImgButtonText,
            @NonNull CardView customHomeQrImgButton,
            @NonNull TextView customHomeQrImgButtonBodyText,
            @NonNull TextView customHomeQrImgButtonTitleText,
            @NonNull CardView customHomeScanLoyaltyHorizontalImgButton,
            @NonNull CardView customHomeScanToPayHorizontalButton,
            @NonNull TextView customHomeScanToPayHorizontalButtonText,
            @NonNull LinearLayout customHomeScreenButtonWithIconsLayout,
            @NonNull LinearLayout customHomeScreenOffersLayout,
            @NonNull CardView customHomeUrlHorizontalImgButton,
            @NonNull TextView customHomeUrlHorizontalImgButtonText,
            @NonNull Button customLoyaltyButton, @NonNull Button customOrderButton,
            @NonNull LinearLayout customOrderNowLayout,
            @NonNull TextView customScanLoyaltyHorizontalImgButtonText,
            @NonNull LinearLayout customTwoImgButtonLayout,
            @NonNull LinearLayout customTwoImgButtonLayout1, @NonNull Button customURLButton,
            @NonNull DrawerLayout drawerLayout, @NonNull Button giftCardButton,
            @NonNull CardView homeScreenEnterCodeButton,
            @NonNull ImageView homeScreenEnterCodeButtonImage,
            @NonNull TextView homeScreenEnterCodeButtonText,
            @NonNull ImageView homeScreenOrderButtonImage,
            @NonNull CardView homeScreenOrderImageButton,
            @NonNull TextView homeScreenOrderImageButtonText,
            @NonNull ImageView homeScreenPastOrderImage,
            @NonNull CardView homeScreenPastOrderImageButton,
            @NonNull TextView homeScreenPastOrderImageButtonText, @NonNull Button imHereButton,
            @NonNull LinearLayout imHereButtonLayout,
            @NonNull FrameLayout imHereButtonRootLayout, @NonNull ListView leftDrawer,
            @NonNull Button loyaltyIDCardButton, @NonNull Button orderCateringButton,
            @NonNull Button pastOrdersButton, @NonNull RecyclerView rvBottomTabMenu,
            @NonNull Button scanToPayButton, @NonNull LinearLayout viewButtonsOffers,
            @NonNull RelativeLayout viewTabs) {
        // Plain field stores with no checks. Non-null values are guaranteed only because bind
        // returns early with an exception before calling this if any lookup failed.
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.customBrowseButton = customBrowseButton;
        this.customEnterCodeHorizontalImgButtonText = customEnterCodeHorizontalImgButtonText;
        this.customHomeCateringHorizontalImgButton = customHomeCateringHorizontalImgButton;
        this.customHomeCateringHorizontalImgButtonText = customHomeCateringHorizontalImgButtonText;
        this.customHomeEnterCodeHorizontalImgButton = customHomeEnterCodeHorizontalImgButton;
        this.customHomeGiftCardHorizontalImgButton = customHomeGiftCardHorizontalImgButton;
        this.customHomeGiftCardHorizontalImgButtonText = customHomeGiftCardHorizontalImgButtonText;
        this.customHomeGiftCardImgButton = customHomeGiftCardImgButton;
        this.customHomeGiftCardImgButtonBodyText = customHomeGiftCardImgButtonBodyText;
        this.customHomeGiftCardImgButtonTitleText = customHomeGiftCardImgButtonTitleText;
        this.customHomeGiftCardOnlyButton = customHomeGiftCardOnlyButton;
        this.customHomeGiftCardOnlyButtonBodyText = customHomeGiftCardOnlyButtonBodyText;
        this.customHomeGiftCardOnlyButtonTitleText = customHomeGiftCardOnlyButtonTitleText;
        this.customHomeLoyaltyCardImgButton = customHomeLoyaltyCardImgButton;
        this.customHomeLoyaltyCardImgButtonBodyText = customHomeLoyaltyCardImgButtonBodyText;
        this.customHomeLoyaltyCardImgButtonTitleText = customHomeLoyaltyCardImgButtonTitleText;
        this.customHomeLoyaltyHorizontalImgButton = customHomeLoyaltyHorizontalImgButton;
        this.customHomeLoyaltyHorizontalImgButtonText = customHomeLoyaltyHorizontalImgButtonText;
        this.customHomeOnlyOrderNowImgButton = customHomeOnlyOrderNowImgButton;
        this.customHomeOrderNowImgButton = customHomeOrderNowImgButton;
        this.customHomeOrderNowImgButtonText = customHomeOrderNowImgButtonText;
        this.customHomeOrderNowOnlyImgButtonText = customHomeOrderNowOnlyImgButtonText;
        this.customHomePastOrderImgButton = customHomePastOrderImgButton;
        this.customHomePastOrderImgButtonText = customHomePastOrderImgButtonText;
        this.customHomeQrImgButton = customHomeQrImgButton;
        this.customHomeQrImgButtonBodyText = customHomeQrImgButtonBodyText;
        this.customHomeQrImgButtonTitleText = customHomeQrImgButtonTitleText;
        this.customHomeScanLoyaltyHorizontalImgButton = customHomeScanLoyaltyHorizontalImgButton;
        this.customHomeScanToPayHorizontalButton = customHomeScanToPayHorizontalButton;
        this.customHomeScanToPayHorizontalButtonText = customHomeScanToPayHorizontalButtonText;
        this.customHomeScreenButtonWithIconsLayout = customHomeScreenButtonWithIconsLayout;
        this.customHomeScreenOffersLayout = customHomeScreenOffersLayout;
        this.customHomeUrlHorizontalImgButton = customHomeUrlHorizontalImgButton;
        this.customHomeUrlHorizontalImgButtonText = customHomeUrlHorizontalImgButtonText;
        this.customLoyaltyButton = customLoyaltyButton;
        this.customOrderButton = customOrderButton;
        this.customOrderNowLayout = customOrderNowLayout;
        this.customScanLoyaltyHorizontalImgButtonText = customScanLoyaltyHorizontalImgButtonText;
        this.customTwoImgButtonLayout = customTwoImgButtonLayout;
        this.customTwoImgButtonLayout1 = customTwoImgButtonLayout1;
        this.customURLButton = customURLButton;
        // Receives the same object as rootView, passed twice by bind: once cast as the root and
        // once as this local.
        this.drawerLayout = drawerLayout;
        this.giftCardButton = giftCardButton;
        this.homeScreenEnterCodeButton = homeScreenEnterCodeButton;
        this.homeScreenEnterCodeButtonImage = homeScreenEnterCodeButtonImage;
        this.homeScreenEnterCodeButtonText = homeScreenEnterCodeButtonText;
        this.homeScreenOrderButtonImage = homeScreenOrderButtonImage;
        this.homeScreenOrderImageButton = homeScreenOrderImageButton;
        this.homeScreenOrderImageButtonText = homeScreenOrderImageButtonText;
        this.homeScreenPastOrderImage = homeScreenPastOrderImage;
        this.homeScreenPastOrderImageButton = homeScreenPastOrderImageButton;
        this.homeScreenPastOrderImageButtonText = homeScreenPastOrderImageButtonText;
        this.imHereButton = imHereButton;
        this.imHereButtonLayout = imHereButtonLayout;
        this.imHereButtonRootLayout = imHereButtonRootLayout;
        this.leftDrawer = leftDrawer;
        this.loyaltyIDCardButton = loyaltyIDCardButton;
        this.orderCateringButton = orderCateringButton;
        this.pastOrdersButton = pastOrdersButton;
        this.rvBottomTabMenu = rvBottomTabMenu;
        this.scanToPayButton = scanToPayButton;
        this.viewButtonsOffers = viewButtonsOffers;
        this.viewTabs = viewTabs;
    }

    /**
     * Fulfils the ViewBinding contract with the narrower type DrawerLayout. Callers such as an
     * activity can therefore pass it to setContentView or use drawer methods without a cast.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        // Returns the tree root stored at construction. The result is the same object every call.
        return rootView;
    }

    /**
     * Convenience form for an activity: inflates with no parent and no attachment. The root is
     * then created without parent layout params and must be attached by the caller, for example
     * through setContentView(getRoot()).
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegating with a null parent and false is the only combination of the three-argument
        // form that is safe without a container, since attachToParent true would need a non-null
        // parent.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null. Otherwise parent.addView
     * throws a NullPointerException after the layout has already been inflated.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachment. The inflater then returns the layout's own root
        // rather than the parent. That root is what bind needs, and passing true would make
        // inflate return parent instead. A non-null parent is still passed so the root gets layout
        // params generated by that parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // Attachment is done by hand after inflation, which keeps root pointing at the
        // DrawerLayout whether or not it is attached.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every view lookup and all validation happen in bind. A layout missing a required ID
        // therefore fails here, after inflation and, if requested, after the root was already
        // added to parent.
        return bind(root);
    }

    /**
     * Accepts an already inflated tree, for example one produced by a framework rather than by
     * inflate. The root must be a DrawerLayout, or the casts further down throw
     * ClassCastException. Each required child must be present with the exact ID and a compatible
     * view type. The method never returns null: it either returns a full binding or throws.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the ID of the
        // lookup that failed. The error message after the block depends on this.
        int id;
        // A labelled block used as a single exit for failure. Each lookup sets id first and then
        // tests the result, and any null breaks straight to the error code below. For example, if
        // content_frame is absent, the break happens at the first check with id equal to
        // R.id.content_frame. None of the remaining lookups run, and only that one ID is reported
        // even if others are missing too.
        missingId: {
            id = R.id.content_frame;
            // findChildViewById returns a generic View subtype inferred from the variable's type.
            // If the layout has this ID on a view that is not a FrameLayout, the assignment throws
            // ClassCastException rather than returning null.
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            // Each lookup repeats the same three steps: record the ID, search the tree, break on
            // null. A new required view must follow the same pattern, or a missing view would
            // reach the constructor as null.
            id = R.id.customBrowseButton;
            Button customBrowseButton = ViewBindings.findChildViewById(rootView, id);
            if (customBrowseButton == null) {
                break missingId;
            }

            id = R.id.custom_enter_code_horizontal_img_button_text;
            TextView customEnterCodeHorizontalImgButtonText = ViewBindings.findChildViewById(rootView, id);
            if (customEnterCodeHorizontalImgButtonText == null) {
                break missingId;
            }

            // Card and label are looked up as separate IDs. A layout that keeps the card but drops
            // its text view still fails bind.
            id = R.id.custom_home_catering_horizontal_img_button;
            CardView customHomeCateringHorizontalImgButton = ViewBindings.findChildViewById(rootView, id);
            if (customHomeCateringHorizontalImgButton == null) {
                break missingId;
            }

            id = R.id.custom_home_catering_horizontal_img_button_text;
            TextView customHomeCateringHorizontalImgButtonText = ViewBindings.findChildViewById(rootView, id);
            if (customHomeCateringHorizontalImgButtonText == null) {
                break missingId;
            }

            id = R.id.custom_home_enter_code_horizontal_img_button;
            CardView customHomeEnterCodeHorizontalImgButton = ViewBindings.findChildViewById(rootView, id);
            if (customHomeEnterCodeHorizontalImgButton == null) {
                break missingId;
            }

            id = R.id.custom_home_gift_card_horizontal_img_button;
            CardView customHomeGiftCardHorizontalImgButton = ViewBindings.findChildViewById(rootView, id);
            if (customHomeGiftCardHorizontalImgButton == null) {
                break missingId;
            }

            id = R.id.custom_home_gift_card_horizontal_img_button_text;
            TextView customHomeGiftCardHorizontalImgButtonText = ViewBindings.findChildViewById(rootView, id);
            if (customHomeGiftCardHorizontalImgButtonText == null) {
                break missingId;
            }

            // Each of the three gift card cards and their text views is required. A layout variant
            // that shows only one of them must still contain the others, for example as hidden
            // views, or bind throws.
            id = R.id.custom_home_gift_card_img_button;
            CardView customHomeGiftCardImgButton = ViewBindings.findChildViewById(rootView, id);
            if (customHomeGiftCardImgButton == null) {
                break missingId;
            }

            id = R.id.custom_home_gift_card_img_button_body_text;
            TextView customHomeGiftCardImgButtonBodyText = ViewBindings.findChildViewById(rootView, id);
            if (customHomeGiftCardImgButtonBodyText == null) {
                break missingId;
            }

            id = R.id.custom_home_gift_card_img_button_title_text;
            TextView customHomeGiftCardImgButtonTitleText = ViewBindings.findChildViewById(rootView, id);
            if (customHomeGiftCardImgButtonTitleText == null) {
                break missingId;
            }

            id = R.id.custom_home_gift_card_only_button;
            CardView customHomeGiftCardOnlyButton = ViewBindings.findChildViewById(rootView, id);
            if (customHomeGiftCardOnlyButton == null) {
                break missingId;
            }

            id = R.id.custom_home_gift_card_only_button_body_text;
            TextView customHomeGiftCardOnlyButtonBodyText = ViewBindings.findChildViewById(rootView, id);
            if (customHomeGiftCardOnlyButtonBodyText == null) {
                break missingId;
            }

            id = R.id.custom_home_gift_card_only_button_title_text;
            TextView customHomeGiftCardOnlyButtonTitleText = ViewBindings.findChildViewById(rootView, id);
            if (customHomeGiftCardOnlyButtonTitleText == null) {
                break missingId;
            }

            id = R.id.custom_home_loyalty_card_img_button;
            CardView customHomeLoyaltyCardImgButton = ViewBindings.findChildViewById(rootView, id);
            if (customHomeLoyaltyCardImgButton == null) {
                break missingId;
            }

            id = R.id.custom_home_loyalty_card_img_button_body_text;
            TextView customHomeLoyaltyCardImgButtonBodyText = ViewBindings.findChildViewById(rootView, id);
            if (customHomeLoyaltyCardImgButtonBodyText == null) {
                break missingId;
            }

            id = R.id.custom_home_loyalty_card_img_button_title_text;
            TextView customHomeLoyaltyCardImgButtonTitleText = ViewBindings.findChildViewById(rootView, id);
            if (customHomeLoyaltyCardImgButtonTitleText == null) {
                break missingId;
            }

            id = R.id.custom_home_loyalty_horizontal_img_button;
            CardView customHomeLoyaltyHorizontalImgButton = ViewBindings.findChildViewById(rootView, id);
            if (customHomeLoyaltyHorizontalImgButton == null) {
                break missingId;
            }

            id = R.id.custom_home_loyalty_horizontal_img_button_text;
            TextView customHomeLoyaltyHorizontalImgButtonText = ViewBindings.findChildViewById(rootView, id);
            if (customHomeLoyaltyHorizontalImgButtonText == null) {
                break missingId;
            }

            // Both order-now cards are required at the same time, so the layout has to carry both
            // even if only one is shown.
            id = R.id.custom_home_only_order_now_img_button;
            CardView customHomeOnlyOrderNowImgButton = ViewBindings.findChildViewById(rootView, id);
            if (customHomeOnlyOrderNowImgButton == null) {
                break missingId;
            }

            id = R.id.custom_home_order_now_img_button;
            CardView customHomeOrderNowImgButton = ViewBindings.findChildViewById(rootView, id);
            if (customHomeOrderNowImgButton == null) {
                break missingId;
            }

            id = R.id.custom_home_order_now_img_button_text;
            TextView customHomeOrderNowImgButtonText = ViewBindings.findChildViewById(rootView, id);
            if (customHomeOrderNowImgButtonText == null) {
                break missingId;
            }

            id = R.id.custom_home_order_now_only_img_button_text;
            TextView customHomeOrderNowOnlyImgButtonText = ViewBindings.findChildViewById(rootView, id);
            if (customHomeOrderNowOnlyImgButtonText == null) {
                break missingId;
            }

            id = R.id.custom_home_past_order_img_button;
            CardView customHomePastOrderImgButton = ViewBindings.findChildViewById(rootView, id);
            if (customHomePastOrderImgButton == null) {
                break missingId;
            }

            id = R.id.custom_home_past_order_img_button_text;
            TextView customHomePastOrderImgButtonText = ViewBindings.findChildViewById(rootView, id);
            if (customHomePastOrderImgButtonText == null) {
                break missingId;
            }

            id = R.id.custom_home_qr_img_button;
            CardView customHomeQrImgButton = ViewBindings.findChildViewById(rootView, id);
            if (customHomeQrImgButton == null) {
                break missingId;
            }

            id = R.id.custom_home_qr_img_button_body_text;
            TextView customHomeQrImgButtonBodyText = ViewBindings.findChildViewById(rootView, id);
            if (customHomeQrImgButtonBodyText == null) {
                break missingId;
            }

            id = R.id.custom_home_qr_img_button_title_text;
            TextView customHomeQrImgButtonTitleText = ViewBindings.findChildViewById(rootView, id);
            if (customHomeQrImgButtonTitleText == null) {
                break missingId;
            }

            id = R.id.custom_home_scan_loyalty_horizontal_img_button;
            CardView customHomeScanLoyaltyHorizontalImgButton = ViewBindings.findChildViewById(rootView, id);
            if (customHomeScanLoyaltyHorizontalImgButton == null) {
                break missingId;
            }

            id = R.id.custom_home_scan_to_pay_horizontal_button;
            CardView customHomeScanToPayHorizontalButton = ViewBindings.findChildViewById(rootView, id);
            if (customHomeScanToPayHorizontalButton == null) {
                break missingId;
            }

            id = R.id.custom_home_scan_to_pay_horizontal_button_text;
            TextView customHomeScanToPayHorizontalButtonText = ViewBindings.findChildViewById(rootView, id);
            if (customHomeScanToPayHorizontalButtonText == null) {
                break missingId;
            }

            id = R.id.custom_home_screen_button_with_icons_layout;
            LinearLayout customHomeScreenButtonWithIconsLayout = ViewBindings.findChildViewById(rootView, id);
            if (customHomeScreenButtonWithIconsLayout == null) {
                break missingId;
            }

            id = R.id.custom_home_screen_offers_layout;
            LinearLayout customHomeScreenOffersLayout = ViewBindings.findChildViewById(rootView, id);
            if (customHomeScreenOffersLayout == null) {
                break missingId;
            }

            id = R.id.custom_home_url_horizontal_img_button;
            CardView customHomeUrlHorizontalImgButton = ViewBindings.findChildViewById(rootView, id);
            if (customHomeUrlHorizontalImgButton == null) {
                break missingId;
            }

            id = R.id.custom_home_url_horizontal_img_button_text;
            TextView customHomeUrlHorizontalImgButtonText = ViewBindings.findChildViewById(rootView, id);
            if (customHomeUrlHorizontalImgButtonText == null) {
                break missingId;
            }

            // Button IDs in this stretch use camelCase in the layout while the surrounding IDs are
            // snake_case. The lookup code must use whichever form the layout declares, since the
            // generated R constant follows the layout spelling.
            id = R.id.customLoyaltyButton;
            Button customLoyaltyButton = ViewBindings.findChildViewById(rootView, id);
            if (customLoyaltyButton == null) {
                break missingId;
            }

            id = R.id.customOrderButton;
            Button customOrderButton = ViewBindings.findChildViewById(rootView, id);
            if (customOrderButton == null) {
                break missingId;
            }

            id = R.id.custom_order_now_layout;
            LinearLayout customOrderNowLayout = ViewBindings.findChildViewById(rootView, id);
            if (customOrderNowLayout == null) {
                break missingId;
            }

            id = R.id.custom_scan_loyalty_horizontal_img_button_text;
            TextView customScanLoyaltyHorizontalImgButtonText = ViewBindings.findChildViewById(rootView, id);
            if (customScanLoyaltyHorizontalImgButtonText == null) {
                break missingId;
            }

            id = R.id.custom_two_img_button_layout;
            LinearLayout customTwoImgButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (customTwoImgButtonLayout == null) {
                break missingId;
            }

            // The ID ends in 1 and is distinct from custom_two_img_button_layout above. Both must
            // exist.
            id = R.id.custom_two_img_button_layout1;
            LinearLayout customTwoImgButtonLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (customTwoImgButtonLayout1 == null) {
                break missingId;
            }

            // Last lookup before the root cast. Anything found up to here is discarded if a later
            // lookup fails, since the locals go out of scope at the break.
            id = R.id.customURLButton;
            Button customURLButton = ViewBindings.findChildViewById(rootView, id);
            if (customURLButton == null) {
                break missingId;
            }

            // The drawer is the root itself, not a child, so it is taken by cast instead of a
            // lookup. No null check is needed because rootView is non-null by contract. A root of
            // any other type throws ClassCastException here rather than producing the missing-view
            // error.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            // Lookups resume after the cast in the same alphabetical order as the fields,
            // following the drawerLayout entry.
            id = R.id.giftCardButton;
            Button giftCardButton = ViewBindings.findChildViewById(rootView, id);
            if (giftCardButton == null) {
                break missingId;
            }

            // The enter-code card, its image and its text are three separate required IDs. The
            // order and past-order groups that follow are laid out the same way.
            id = R.id.home_screen_enter_code_button;
            CardView homeScreenEnterCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (homeScreenEnterCodeButton == null) {
                break missingId;
            }

            id = R.id.home_screen_enter_code_button_image;
            ImageView homeScreenEnterCodeButtonImage = ViewBindings.findChildViewById(rootView, id);
            if (homeScreenEnterCodeButtonImage == null) {
                break missingId;
            }

            id = R.id.home_screen_enter_code_button_text;
            TextView homeScreenEnterCodeButtonText = ViewBindings.findChildViewById(rootView, id);
            if (homeScreenEnterCodeButtonText == null) {
                break missingId;
            }

            id = R.id.home_screen_order_button_image;
            ImageView homeScreenOrderButtonImage = ViewBindings.findChildViewById(rootView, id);
            if (homeScreenOrderButtonImage == null) {
                break missingId;
            }

            id = R.id.home_screen_order_image_button;
            CardView homeScreenOrderImageButton = ViewBindings.findChildViewById(rootView, id);
            if (homeScreenOrderImageButton == null) {
                break missingId;
            }

            id = R.id.home_screen_order_image_button_text;
            TextView homeScreenOrderImageButtonText = ViewBindings.findChildViewById(rootView, id);
            if (homeScreenOrderImageButtonText == null) {
                break missingId;
            }

            id = R.id.home_screen_past_order_image;
            ImageView homeScreenPastOrderImage = ViewBindings.findChildViewById(rootView, id);
            if (homeScreenPastOrderImage == null) {
                break missingId;
            }

            id = R.id.home_screen_past_order_image_button;
            CardView homeScreenPastOrderImageButton = ViewBindings.findChildViewById(rootView, id);
            if (homeScreenPastOrderImageButton == null) {
                break missingId;
            }

            id = R.id.home_screen_past_order_image_button_text;
            TextView homeScreenPastOrderImageButtonText = ViewBindings.findChildViewById(rootView, id);
            if (homeScreenPastOrderImageButtonText == null) {
                break missingId;
            }

            id = R.id.imHereButton;
            Button imHereButton = ViewBindings.findChildViewById(rootView, id);
            if (imHereButton == null) {
                break missingId;
            }

            id = R.id.imHereButtonLayout;
            LinearLayout imHereButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (imHereButtonLayout == null) {
                break missingId;
            }

            id = R.id.imHereButtonRootLayout;
            FrameLayout imHereButtonRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (imHereButtonRootLayout == null) {
                break missingId;
            }

            // The drawer's ListView must carry the ID left_drawer. A drawer panel of another type,
            // such as a navigation view, fails the ListView cast.
            id = R.id.left_drawer;
            ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
            if (leftDrawer == null) {
                break missingId;
            }

            id = R.id.loyaltyIDCardButton;
            Button loyaltyIDCardButton = ViewBindings.findChildViewById(rootView, id);
            if (loyaltyIDCardButton == null) {
                break missingId;
            }

            id = R.id.orderCateringButton;
            Button orderCateringButton = ViewBindings.findChildViewById(rootView, id);
            if (orderCateringButton == null) {
                break missingId;
            }

            id = R.id.pastOrdersButton;
            Button pastOrdersButton = ViewBindings.findChildViewById(rootView, id);
            if (pastOrdersButton == null) {
                break missingId;
            }

            // The RecyclerView is found only as a view here. Whether it has an adapter is up to
            // the caller.
            id = R.id.rv_bottom_tab_menu;
            RecyclerView rvBottomTabMenu = ViewBindings.findChildViewById(rootView, id);
            if (rvBottomTabMenu == null) {
                break missingId;
            }

            id = R.id.scanToPayButton;
            Button scanToPayButton = ViewBindings.findChildViewById(rootView, id);
            if (scanToPayButton == null) {
                break missingId;
            }

            id = R.id.view_buttons_offers;
            LinearLayout viewButtonsOffers = ViewBindings.findChildViewById(rootView, id);
            if (viewButtonsOffers == null) {
                break missingId;
            }

            // Final required lookup. Reaching the return below means every lookup in the block
            // succeeded, so no argument can be null.
            id = R.id.view_tabs;
            RelativeLayout viewTabs = ViewBindings.findChildViewById(rootView, id);
            if (viewTabs == null) {
                break missingId;
            }

            // rootView is cast again here for the root parameter, and drawerLayout is passed as
            // well, so both fields point at one object. The argument order must match the
            // constructor parameter by parameter, since same-typed neighbours would not be caught
            // by the compiler.
            return new ActivityMainBinding((DrawerLayout) rootView, contentFrame, customBrowseButton,
                    customEnterCodeHorizontalImgButtonText, customHomeCateringHorizontalImgButton,
                    customHomeCateringHorizontalImgButtonText, customHomeEnterCodeHorizontalImgButton,
                    customHomeGiftCardHorizontalImgButton, customHomeGiftCardHorizontalImgButtonText,
                    customHomeGiftCardImgButton, customHomeGiftCardImgButtonBodyText,
                    customHomeGiftCardImgButtonTitleText, customHomeGiftCardOnlyButton,
                    customHomeGiftCardOnlyButtonBodyText, customHomeGiftCardOnlyButtonTitleText,
                    customHomeLoyaltyCardImgButton, customHomeLoyaltyCardImgButtonBodyText,
                    customHomeLoyaltyCardImgButtonTitleText, customHomeLoyaltyHorizontalImgButton,
                    customHomeLoyaltyHorizontalImgButtonText, customHomeOnlyOrderNowImgButton,
                    customHomeOrderNowImgButton, customHomeOrderNowImgButtonText,
                    customHomeOrderNowOnlyImgButtonText, customHomePastOrderImgButton,
                    customHomePastOrderImgButtonText, customHomeQrImgButton,
                    customHomeQrImgButtonBodyText, customHomeQrImgButtonTitleText,
                    customHomeScanLoyaltyHorizontalImgButton, customHomeScanToPayHorizontalButton,
                    customHomeScanToPayHorizontalButtonText, customHomeScreenButtonWithIconsLayout,
                    customHomeScreenOffersLayout, customHomeUrlHorizontalImgButton,
                    customHomeUrlHorizontalImgButtonText, customLoyaltyButton, customOrderButton,
                    customOrderNowLayout, customScanLoyaltyHorizontalImgButtonText,
                    customTwoImgButtonLayout, customTwoImgButtonLayout1, customURLButton,
                    drawerLayout, giftCardButton, homeScreenEnterCodeButton,
                    homeScreenEnterCodeButtonImage, homeScreenEnterCodeButtonText,
                    homeScreenOrderButtonImage, homeScreenOrderImageButton,
                    homeScreenOrderImageButtonText, homeScreenPastOrderImage,
                    homeScreenPastOrderImageButton, homeScreenPastOrderImageButtonText, imHereButton,
                    imHereButtonLayout, imHereButtonRootLayout, leftDrawer, loyaltyIDCardButton,
                    orderCateringButton, pastOrdersButton, rvBottomTabMenu, scanToPayButton,
                    viewButtonsOffers, viewTabs);
        }
        // Reached only through a break, with id still holding the failing lookup. getResourceName
        // turns the integer into its full package, type and entry name, so the message names the
        // missing view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException whose message starts with the fixed prefix followed by
        // the resource name. The exception type suits callers that treat a missing view like any
        // other null failure, and the message tells a maintainer which ID to restore in the
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
