/*
 * Binds the payment-method bottom sheet, rooted in a CardView, to typed fields for five
 * MaterialButtons, a heading label and a top image. inflate funnels into bind, and bind resolves
 * the seven child ids one by one, returning a fully populated binding or throwing with the name of
 * the first id it cannot find, so no field is null on a returned instance.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.google.android.material.button.MaterialButton;

/**
 * Callers obtain instances only through the static inflate and bind methods; getRoot returns the
 * CardView that must be the layout's root.
 */
public final class FragmentPaymentSelectionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnCreditOrDebitCard;

  @NonNull
  public final MaterialButton btnGooglePay;

  @NonNull
  public final MaterialButton btnMyCard;

  @NonNull
  public final MaterialButton btnOtherCard;

  @NonNull
  public final MaterialButton btnPayLater;

  @NonNull
  public final TextView lblHeadingChoosePaymentMethodTitle;

  @NonNull
  public final ImageView topMoveView;

  private FragmentPaymentSelectionBottomSheetBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnCreditOrDebitCard, @NonNull MaterialButton btnGooglePay,
      @NonNull MaterialButton btnMyCard, @NonNull MaterialButton btnOtherCard,
      @NonNull MaterialButton btnPayLater, @NonNull TextView lblHeadingChoosePaymentMethodTitle,
      @NonNull ImageView topMoveView) {
    this.rootView = rootView;
    this.btnCreditOrDebitCard = btnCreditOrDebitCard;
    this.btnGooglePay = btnGooglePay;
    this.btnMyCard = btnMyCard;
    this.btnOtherCard = btnOtherCard;
    this.btnPayLater = btnPayLater;
    this.lblHeadingChoosePaymentMethodTitle = lblHeadingChoosePaymentMethodTitle;
    this.topMoveView = topMoveView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentSelectionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the inflated root, not parent, is what bind receives;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_selection_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentSelectionBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // All five buttons are required: a layout that drops one, say btn_pay_later, makes bind
      // throw naming that id instead of returning a binding with a null button.
      id = R.id.btn_credit_or_debit_card;
      MaterialButton btnCreditOrDebitCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCreditOrDebitCard == null) {
        break missingId;
      }

      id = R.id.btn_google_pay;
      MaterialButton btnGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (btnGooglePay == null) {
        break missingId;
      }

      id = R.id.btn_my_card;
      MaterialButton btnMyCard = ViewBindings.findChildViewById(rootView, id);
      if (btnMyCard == null) {
        break missingId;
      }

      id = R.id.btn_other_card;
      MaterialButton btnOtherCard = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherCard == null) {
        break missingId;
      }

      id = R.id.btn_pay_later;
      MaterialButton btnPayLater = ViewBindings.findChildViewById(rootView, id);
      if (btnPayLater == null) {
        break missingId;
      }

      id = R.id.lbl_heading_choose_payment_method_title;
      TextView lblHeadingChoosePaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblHeadingChoosePaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.top_move_view;
      ImageView topMoveView = ViewBindings.findChildViewById(rootView, id);
      if (topMoveView == null) {
        break missingId;
      }

      // The cast requires a CardView root; other root types throw ClassCastException here, after
      // every child lookup has passed.
      return new FragmentPaymentSelectionBottomSheetBinding((CardView) rootView,
          btnCreditOrDebitCard, btnGooglePay, btnMyCard, btnOtherCard, btnPayLater,
          lblHeadingChoosePaymentMethodTitle, topMoveView);
    }
    // Only reached by a break, with id set to the failed lookup; the message appends its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
