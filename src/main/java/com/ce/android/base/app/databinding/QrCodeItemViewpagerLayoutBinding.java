/*
 * Holds typed references to the child views of the qr_code_item_viewpager_layout layout, whose
 * root is a CardView. Both inflate overloads end in bind, and a caller can also pass bind a root
 * that was inflated elsewhere. bind looks up each required child by id in a fixed order and calls
 * the private constructor only after every lookup has succeeded. A returned binding therefore has
 * only non-null, final fields that stay fixed for its lifetime. The first id that cannot be found
 * stops the build with a NullPointerException that names that view's resource.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

/**
 * Implements ViewBinding so that code written for any binding can reach the inflated root through
 * getRoot without knowing this class.
 */
public final class QrCodeItemViewpagerLayoutBinding implements ViewBinding {
  /**
   * Root of the layout. bind stores this same object in cardLayout as well, so both fields refer
   * to one CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView addFundsTextView;

  @NonNull
  public final ImageView addGiftCardImageView;

  @NonNull
  public final TextView cardBalanceLabelTextView;

  @NonNull
  public final TextView cardBalanceTextView;

  /**
   * This view is not found by a lookup. bind casts the root itself to CardView and stores it here,
   * so this field is the same object that getRoot returns.
   */
  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ImageView cardTypeImageView;

  @NonNull
  public final LinearLayout creditCardDetailLayout;

  @NonNull
  public final TextView creditCardDetailTextView;

  @NonNull
  public final TextView creditCardHolderNameTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView giftCardAddFundTextView;

  @NonNull
  public final LinearLayout giftCardDetailLayout;

  @NonNull
  public final TextView giftCardNumberTextView;

  @NonNull
  public final TextView manageCardTextView;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final Guideline qrImageGuideline;

  @NonNull
  public final ImageView qrImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The constructor is private, so bind is the only way to get an instance. It receives views that
   * bind has already checked for null, and it only stores them.
   */
  private QrCodeItemViewpagerLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView addFundsTextView, @NonNull ImageView addGiftCardImageView,
      @NonNull TextView cardBalanceLabelTextView, @NonNull TextView cardBalanceTextView,
      @NonNull CardView cardLayout, @NonNull ImageView cardTypeImageView,
      @NonNull LinearLayout creditCardDetailLayout, @NonNull TextView creditCardDetailTextView,
      @NonNull TextView creditCardHolderNameTextView, @NonNull TextView descriptionTextView,
      @NonNull TextView giftCardAddFundTextView, @NonNull LinearLayout giftCardDetailLayout,
      @NonNull TextView giftCardNumberTextView, @NonNull TextView manageCardTextView,
      @NonNull LinearLayout optionLayout, @NonNull ConstraintLayout parentLayout,
      @NonNull Guideline qrImageGuideline, @NonNull ImageView qrImageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addFundsTextView = addFundsTextView;
    this.addGiftCardImageView = addGiftCardImageView;
    this.cardBalanceLabelTextView = cardBalanceLabelTextView;
    this.cardBalanceTextView = cardBalanceTextView;
    this.cardLayout = cardLayout;
    this.cardTypeImageView = cardTypeImageView;
    this.creditCardDetailLayout = creditCardDetailLayout;
    this.creditCardDetailTextView = creditCardDetailTextView;
    this.creditCardHolderNameTextView = creditCardHolderNameTextView;
    this.descriptionTextView = descriptionTextView;
    this.giftCardAddFundTextView = giftCardAddFundTextView;
    this.giftCardDetailLayout = giftCardDetailLayout;
    this.giftCardNumberTextView = giftCardNumberTextView;
    this.manageCardTextView = manageCardTextView;
    this.optionLayout = optionLayout;
    this.parentLayout = parentLayout;
    this.qrImageGuideline = qrImageGuideline;
    this.qrImageView = qrImageView;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the stored root without any lookup. After the one-argument inflate, or with
   * attachToParent false, this view is in no hierarchy until the caller adds it.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The layout_* attributes on the root are then not turned into layout
   * params, so the container that later takes this view supplies its own.
   */
  @NonNull
  public static QrCodeItemViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static QrCodeItemViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still lets the inflater build layout
    // params for the root. Attaching is done separately below, because inflating with attachToRoot
    // true returns the parent, and bind would then receive the parent instead of this layout's
    // CardView.
    View root = inflater.inflate(R.layout.qr_code_item_viewpager_layout, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, using the layout params built during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the fields. When several views are missing, only the first one in
   * that order is reported.
   */
  @NonNull
  public static QrCodeItemViewpagerLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in "id".
    int id;
    missingId: {
      id = R.id.addFundsTextView;
      // findChildViewById searches the root's descendants, not the root itself. A view of another
      // class under this id causes a ClassCastException on the assignment, not a null.
      TextView addFundsTextView = ViewBindings.findChildViewById(rootView, id);
      if (addFundsTextView == null) {
        break missingId;
      }

      id = R.id.addGiftCardImageView;
      ImageView addGiftCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (addGiftCardImageView == null) {
        break missingId;
      }

      id = R.id.cardBalanceLabelTextView;
      TextView cardBalanceLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardBalanceLabelTextView == null) {
        break missingId;
      }

      id = R.id.cardBalanceTextView;
      TextView cardBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardBalanceTextView == null) {
        break missingId;
      }

      // The root needs no lookup and is cast directly. A root that is not a CardView throws
      // ClassCastException here, not the NullPointerException below.
      CardView cardLayout = (CardView) rootView;

      id = R.id.cardTypeImageView;
      ImageView cardTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeImageView == null) {
        break missingId;
      }

      id = R.id.creditCardDetailLayout;
      LinearLayout creditCardDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditCardDetailLayout == null) {
        break missingId;
      }

      id = R.id.creditCardDetailTextView;
      TextView creditCardDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardDetailTextView == null) {
        break missingId;
      }

      id = R.id.creditCardHolderNameTextView;
      TextView creditCardHolderNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardHolderNameTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.giftCardAddFundTextView;
      TextView giftCardAddFundTextView = ViewBindings.findChildViewById(rootView, id);
      if (giftCardAddFundTextView == null) {
        break missingId;
      }

      id = R.id.giftCardDetailLayout;
      LinearLayout giftCardDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftCardDetailLayout == null) {
        break missingId;
      }

      id = R.id.giftCardNumberTextView;
      TextView giftCardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (giftCardNumberTextView == null) {
        break missingId;
      }

      id = R.id.manageCardTextView;
      TextView manageCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageCardTextView == null) {
        break missingId;
      }

      id = R.id.optionLayout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.qrImageGuideline;
      Guideline qrImageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (qrImageGuideline == null) {
        break missingId;
      }

      id = R.id.qrImageView;
      ImageView qrImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the rootView field and cardLayout end up
      // holding the same object.
      return new QrCodeItemViewpagerLayoutBinding((CardView) rootView, addFundsTextView,
          addGiftCardImageView, cardBalanceLabelTextView, cardBalanceTextView, cardLayout,
          cardTypeImageView, creditCardDetailLayout, creditCardDetailTextView,
          creditCardHolderNameTextView, descriptionTextView, giftCardAddFundTextView,
          giftCardDetailLayout, giftCardNumberTextView, manageCardTextView, optionLayout,
          parentLayout, qrImageGuideline, qrImageView, titleTextView);
    }
    // Example: if giftCardDetailLayout is missing, the ten earlier lookups pass, id holds
    // R.id.giftCardDetailLayout, and getResourceName returns it in the
    // package:id/giftCardDetailLayout form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the readable resource name rather than the raw integer id, so a stack
    // trace shows which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
