/*
 * Binds the activity_gift_card_card layout to typed fields: inflate builds the view tree, bind
 * finds every required child by id, and the private constructor stores them. The root must be a
 * LinearLayout and is exposed twice, through getRoot and as activityAddPaymentMethod. If any child
 * id is absent, bind stops at the first missing one and throws a NullPointerException carrying
 * that view's resource name instead of returning a partial binding.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ActivityGiftCardCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root to fill it rather than searching for it by id.
   */
  @NonNull
  public final LinearLayout activityAddPaymentMethod;

  @NonNull
  public final Button btnAddCard;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final Button btnPurchaseHorizontalView;

  @NonNull
  public final RelativeLayout btnPurchaseLayout;

  @NonNull
  public final Button btnSendGiftCard;

  @NonNull
  public final LinearLayout buttonView;

  @NonNull
  public final Button giftCardBtnAddCard;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout sendGiftCardLayout;

  @NonNull
  public final TextView tvLabelConfig;

  private ActivityGiftCardCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityAddPaymentMethod, @NonNull Button btnAddCard,
      @NonNull Button btnClose, @NonNull Button btnPurchase,
      @NonNull Button btnPurchaseHorizontalView, @NonNull RelativeLayout btnPurchaseLayout,
      @NonNull Button btnSendGiftCard, @NonNull LinearLayout buttonView,
      @NonNull Button giftCardBtnAddCard, @NonNull ScrollView scrollView,
      @NonNull LinearLayout sendGiftCardLayout, @NonNull TextView tvLabelConfig) {
    this.rootView = rootView;
    this.activityAddPaymentMethod = activityAddPaymentMethod;
    this.btnAddCard = btnAddCard;
    this.btnClose = btnClose;
    this.btnPurchase = btnPurchase;
    this.btnPurchaseHorizontalView = btnPurchaseHorizontalView;
    this.btnPurchaseLayout = btnPurchaseLayout;
    this.btnSendGiftCard = btnSendGiftCard;
    this.buttonView = buttonView;
    this.giftCardBtnAddCard = giftCardBtnAddCard;
    this.scrollView = scrollView;
    this.sendGiftCardLayout = sendGiftCardLayout;
    this.tvLabelConfig = tvLabelConfig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes have no container to resolve
   * against.
   */
  @NonNull
  public static ActivityGiftCardCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind needs; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_gift_card_card, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException, so callers that
    // attach must supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCardCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Throws ClassCastException when the given view is not a LinearLayout, before any child
      // lookup runs.
      LinearLayout activityAddPaymentMethod = (LinearLayout) rootView;

      // Lookups run in field order, so when several ids are missing the error names the first:
      // with btn_add_card and btn_close both absent, btn_add_card is reported.
      id = R.id.btn_add_card;
      Button btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_purchase;
      Button btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.btn_purchase_horizontal_view;
      Button btnPurchaseHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseHorizontalView == null) {
        break missingId;
      }

      id = R.id.btn_purchase_layout;
      RelativeLayout btnPurchaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseLayout == null) {
        break missingId;
      }

      id = R.id.btn_send_gift_card;
      Button btnSendGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (btnSendGiftCard == null) {
        break missingId;
      }

      id = R.id.button_view;
      LinearLayout buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.gift_card_btn_add_card;
      Button giftCardBtnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (giftCardBtnAddCard == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_gift_card_layout;
      LinearLayout sendGiftCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftCardLayout == null) {
        break missingId;
      }

      id = R.id.tv_label_config;
      TextView tvLabelConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelConfig == null) {
        break missingId;
      }

      // Reached only when all eleven children were found; rootView is cast again because the
      // constructor takes the typed root.
      return new ActivityGiftCardCardBinding((LinearLayout) rootView, activityAddPaymentMethod,
          btnAddCard, btnClose, btnPurchase, btnPurchaseHorizontalView, btnPurchaseLayout,
          btnSendGiftCard, buttonView, giftCardBtnAddCard, scrollView, sendGiftCardLayout,
          tvLabelConfig);
    }
    // Reached only through a break, so id is the failing lookup; getResourceName gives the
    // package:type/entry form, so a missing close button yields a message ending in id/btn_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
