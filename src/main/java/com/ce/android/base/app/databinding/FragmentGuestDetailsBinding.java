/*
 * Holds typed references to the guest details form under a FrameLayout root: name, email and
 * masked phone fields with their labels, a terms checkbox with its text, a continue button and two
 * containers. Both inflate overloads end in bind, which can also be called on a root inflated
 * elsewhere. bind checks thirteen child ids in a fixed order and either returns a binding with
 * every field set or throws naming the first missing id, so code holding an instance can use any
 * field without a null check.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.masked_edit_text.MaskedEditText;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class FragmentGuestDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final Button continueGuestButton;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView emailLbl;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final TextView firstNameLbl;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final TextView lastNameLbl;

  @NonNull
  public final LinearLayout parentCardView;

  /**
   * Typed as the app's MaskedEditText, so bind fails with a ClassCastException, not the
   * missing-view error, if the layout puts a plain EditText under this id.
   */
  @NonNull
  public final MaskedEditText phone;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final TextView termOfUse;

  @NonNull
  public final MaterialCheckBox termsAndCondition;

  private FragmentGuestDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomRow, @NonNull Button continueGuestButton, @NonNull EditText email,
      @NonNull TextView emailLbl, @NonNull EditText firstName, @NonNull TextView firstNameLbl,
      @NonNull EditText lastName, @NonNull TextView lastNameLbl,
      @NonNull LinearLayout parentCardView, @NonNull MaskedEditText phone,
      @NonNull TextView phoneNumberLabel, @NonNull TextView termOfUse,
      @NonNull MaterialCheckBox termsAndCondition) {
    this.rootView = rootView;
    this.bottomRow = bottomRow;
    this.continueGuestButton = continueGuestButton;
    this.email = email;
    this.emailLbl = emailLbl;
    this.firstName = firstName;
    this.firstNameLbl = firstNameLbl;
    this.lastName = lastName;
    this.lastNameLbl = lastNameLbl;
    this.parentCardView = parentCardView;
    this.phone = phone;
    this.phoneNumberLabel = phoneNumberLabel;
    this.termOfUse = termOfUse;
    this.termsAndCondition = termsAndCondition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes get no container to resolve
    // against until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true; the view is added afterward
    // with addView, which keeps the inflated root as the value handed to bind, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guest_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestDetailsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field names, which decides which id is reported when
      // several are absent: if both email and phone are missing, id still holds R.id.email at the
      // break.
      id = R.id.bottom_row;
      LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = R.id.continue_guest_button;
      Button continueGuestButton = ViewBindings.findChildViewById(rootView, id);
      if (continueGuestButton == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLbl;
      TextView emailLbl = ViewBindings.findChildViewById(rootView, id);
      if (emailLbl == null) {
        break missingId;
      }

      id = R.id.firstName;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.firstNameLbl;
      TextView firstNameLbl = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLbl == null) {
        break missingId;
      }

      id = R.id.lastName;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.lastNameLbl;
      TextView lastNameLbl = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLbl == null) {
        break missingId;
      }

      id = R.id.parent_card_view;
      LinearLayout parentCardView = ViewBindings.findChildViewById(rootView, id);
      if (parentCardView == null) {
        break missingId;
      }

      id = R.id.phone;
      MaskedEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_number_label;
      TextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.termOfUse;
      TextView termOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termOfUse == null) {
        break missingId;
      }

      id = R.id.termsAndCondition;
      MaterialCheckBox termsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (termsAndCondition == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; bind on any other root type
      // throws a ClassCastException after all lookups succeed.
      return new FragmentGuestDetailsBinding((FrameLayout) rootView, bottomRow, continueGuestButton,
          email, emailLbl, firstName, firstNameLbl, lastName, lastNameLbl, parentCardView, phone,
          phoneNumberLabel, termOfUse, termsAndCondition);
    }
    // Reached only through a break, so id is the first absent view; getResourceName turns it into
    // the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
