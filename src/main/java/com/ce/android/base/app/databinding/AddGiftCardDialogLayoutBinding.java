/*
 * Gives typed, non-null references to the nine views of add_gift_card_dialog_layout under its
 * LinearLayout root. inflate inflates the layout without attaching it, adds the root to the parent
 * by hand when asked, then passes it to bind. bind looks up each view by id in a fixed order and
 * builds the binding only when every one is found. The first id that is not found ends the search
 * and is named in a NullPointerException.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CreditCardEditText;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Binding for add_gift_card_dialog_layout, the gift card form of the add gift card bottom sheet.
 * The security code views start hidden in the layout.
 */
public final class AddGiftCardDialogLayoutBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accessibilityText;

  @NonNull
  public final TextView accessibilityTextCode;

  @NonNull
  public final MaterialCheckBox chIsDefault;

  @NonNull
  public final TextView chIsDefaultText;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final EditText etCardCode;

  @NonNull
  public final CreditCardEditText etCardNo;

  @NonNull
  public final TextView tvDialogCodeMessage;

  @NonNull
  public final TextView tvDialogMessage;

  private AddGiftCardDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accessibilityText, @NonNull TextView accessibilityTextCode,
      @NonNull MaterialCheckBox chIsDefault, @NonNull TextView chIsDefaultText,
      @NonNull Button doneButton, @NonNull EditText etCardCode,
      @NonNull CreditCardEditText etCardNo, @NonNull TextView tvDialogCodeMessage,
      @NonNull TextView tvDialogMessage) {
    this.rootView = rootView;
    this.accessibilityText = accessibilityText;
    this.accessibilityTextCode = accessibilityTextCode;
    this.chIsDefault = chIsDefault;
    this.chIsDefaultText = chIsDefaultText;
    this.doneButton = doneButton;
    this.etCardCode = etCardCode;
    this.etCardNo = etCardNo;
    this.tvDialogCodeMessage = tvDialogCodeMessage;
    this.tvDialogMessage = tvDialogMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGiftCardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGiftCardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards makes root always the layout's own root,
    // which bind expects; inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.add_gift_card_dialog_layout, parent, false);
    // parent must not be null when attachToParent is true, or addView cannot be called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGiftCardDialogLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // A labelled block: break missingId skips the constructor call and falls through to the error
    // below.
    missingId: {
      id = R.id.accessibility_text;
      TextView accessibilityText = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityText == null) {
        break missingId;
      }

      id = R.id.accessibility_text_code;
      TextView accessibilityTextCode = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityTextCode == null) {
        break missingId;
      }

      id = R.id.ch_is_default;
      MaterialCheckBox chIsDefault = ViewBindings.findChildViewById(rootView, id);
      if (chIsDefault == null) {
        break missingId;
      }

      id = R.id.ch_is_default_text;
      TextView chIsDefaultText = ViewBindings.findChildViewById(rootView, id);
      if (chIsDefaultText == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.et_card_code;
      EditText etCardCode = ViewBindings.findChildViewById(rootView, id);
      if (etCardCode == null) {
        break missingId;
      }

      // The layout must declare this view as a CreditCardEditText, or the assignment throws
      // ClassCastException.
      id = R.id.et_card_no;
      CreditCardEditText etCardNo = ViewBindings.findChildViewById(rootView, id);
      if (etCardNo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_code_message;
      TextView tvDialogCodeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCodeMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AddGiftCardDialogLayoutBinding((LinearLayout) rootView, accessibilityText,
          accessibilityTextCode, chIsDefault, chIsDefaultText, doneButton, etCardCode, etCardNo,
          tvDialogCodeMessage, tvDialogMessage);
    }
    // getResourceName gives the package:type/name form, so the message names the missing id in
    // full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
