/*
 * Holds typed references to every view that bind requires from the fragment_scan_and_pay layout,
 * so callers reach the tip controls, the QR card pager and the indicator views without doing their
 * own lookups. Callers either pass an already inflated root to bind or call an inflate overload,
 * which inflates R.layout.fragment_scan_and_pay and then hands the root to bind. bind resolves
 * each required id in a fixed order and builds an instance only when all of them are found; the
 * first missing id stops the lookups and ends in a NullPointerException naming that id. Every
 * field is final and set once in the private constructor, so an instance never changes which views
 * it points to.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ce.android.base.app.R;

/**
 * Instances come only from the static inflate and bind factories because the constructor is
 * private; getRoot satisfies the ViewBinding contract.
 */
public final class FragmentScanAndPayBinding implements ViewBinding {
  /**
   * Same object as parentView, since bind passes the one root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout customTipInsertSection;

  @NonNull
  public final LinearLayout dotIndicatorView;

  @NonNull
  public final TextView emptyCardsErrorMessages;

  /**
   * Not looked up by id: bind assigns the root view itself, so parentView and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final LinearLayout scanToPayContentLayout;

  @NonNull
  public final EditText tipEditText;

  /**
   * tipOption1 to tipOption5 each line up with the tipPercentageOptionN TextView and
   * tipPercentageOptionNCheckedIcon ImageButton of the same number, and bind requires all fifteen
   * of these views.
   */
  @NonNull
  public final ConstraintLayout tipOption1;

  @NonNull
  public final ConstraintLayout tipOption2;

  @NonNull
  public final ConstraintLayout tipOption3;

  @NonNull
  public final ConstraintLayout tipOption4;

  @NonNull
  public final ConstraintLayout tipOption5;

  @NonNull
  public final LinearLayout tipPercentage;

  @NonNull
  public final TextView tipPercentageOption1;

  @NonNull
  public final ImageButton tipPercentageOption1CheckedIcon;

  @NonNull
  public final TextView tipPercentageOption2;

  @NonNull
  public final ImageButton tipPercentageOption2CheckedIcon;

  @NonNull
  public final TextView tipPercentageOption3;

  @NonNull
  public final ImageButton tipPercentageOption3CheckedIcon;

  @NonNull
  public final TextView tipPercentageOption4;

  @NonNull
  public final ImageButton tipPercentageOption4CheckedIcon;

  @NonNull
  public final TextView tipPercentageOption5;

  @NonNull
  public final ImageButton tipPercentageOption5CheckedIcon;

  @NonNull
  public final TextView tipTitleTextView;

  @NonNull
  public final ViewPager viewpagerQrCards;

  /**
   * Receives views already checked for null by bind, which is its only caller.
   */
  private FragmentScanAndPayBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout customTipInsertSection, @NonNull LinearLayout dotIndicatorView,
      @NonNull TextView emptyCardsErrorMessages, @NonNull RelativeLayout parentView,
      @NonNull LinearLayout scanToPayContentLayout, @NonNull EditText tipEditText,
      @NonNull ConstraintLayout tipOption1, @NonNull ConstraintLayout tipOption2,
      @NonNull ConstraintLayout tipOption3, @NonNull ConstraintLayout tipOption4,
      @NonNull ConstraintLayout tipOption5, @NonNull LinearLayout tipPercentage,
      @NonNull TextView tipPercentageOption1, @NonNull ImageButton tipPercentageOption1CheckedIcon,
      @NonNull TextView tipPercentageOption2, @NonNull ImageButton tipPercentageOption2CheckedIcon,
      @NonNull TextView tipPercentageOption3, @NonNull ImageButton tipPercentageOption3CheckedIcon,
      @NonNull TextView tipPercentageOption4, @NonNull ImageButton tipPercentageOption4CheckedIcon,
      @NonNull TextView tipPercentageOption5, @NonNull ImageButton tipPercentageOption5CheckedIcon,
      @NonNull TextView tipTitleTextView, @NonNull ViewPager viewpagerQrCards) {
    this.rootView = rootView;
    this.customTipInsertSection = customTipInsertSection;
    this.dotIndicatorView = dotIndicatorView;
    this.emptyCardsErrorMessages = emptyCardsErrorMessages;
    this.parentView = parentView;
    this.scanToPayContentLayout = scanToPayContentLayout;
    this.tipEditText = tipEditText;
    this.tipOption1 = tipOption1;
    this.tipOption2 = tipOption2;
    this.tipOption3 = tipOption3;
    this.tipOption4 = tipOption4;
    this.tipOption5 = tipOption5;
    this.tipPercentage = tipPercentage;
    this.tipPercentageOption1 = tipPercentageOption1;
    this.tipPercentageOption1CheckedIcon = tipPercentageOption1CheckedIcon;
    this.tipPercentageOption2 = tipPercentageOption2;
    this.tipPercentageOption2CheckedIcon = tipPercentageOption2CheckedIcon;
    this.tipPercentageOption3 = tipPercentageOption3;
    this.tipPercentageOption3CheckedIcon = tipPercentageOption3CheckedIcon;
    this.tipPercentageOption4 = tipPercentageOption4;
    this.tipPercentageOption4CheckedIcon = tipPercentageOption4CheckedIcon;
    this.tipPercentageOption5 = tipPercentageOption5;
    this.tipPercentageOption5CheckedIcon = tipPercentageOption5CheckedIcon;
    this.tipTitleTextView = tipTitleTextView;
    this.viewpagerQrCards = viewpagerQrCards;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanAndPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no layout params from a parent and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanAndPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks to attach, because attaching
    // inside inflate would return the parent instead of the layout root, and bind must receive the
    // layout root for its casts.
    View root = inflater.inflate(R.layout.fragment_scan_and_pay, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanAndPayBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding the id that was not found.
    int id;
    // Each step sets id before searching, so a break leaves id holding exactly the failing one;
    // for example, if tipOption3 is absent, id is R.id.tipOption3 when control leaves the block
    // and the later lookups never run.
    missingId: {
      id = R.id.customTipInsertSection;
      // A null result means no view with this id exists under rootView, and that is the only
      // failure each check tests for.
      FrameLayout customTipInsertSection = ViewBindings.findChildViewById(rootView, id);
      if (customTipInsertSection == null) {
        break missingId;
      }

      id = R.id.dotIndicatorView;
      LinearLayout dotIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicatorView == null) {
        break missingId;
      }

      id = R.id.emptyCardsErrorMessages;
      TextView emptyCardsErrorMessages = ViewBindings.findChildViewById(rootView, id);
      if (emptyCardsErrorMessages == null) {
        break missingId;
      }

      // Taken by a cast, not a lookup, so a root that is not a RelativeLayout fails here with
      // ClassCastException rather than through the missing-id path.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.scanToPayContentLayout;
      LinearLayout scanToPayContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanToPayContentLayout == null) {
        break missingId;
      }

      // Snake_case ids map to camelCase fields, so tip_editText becomes tipEditText and
      // tip_percentage_option_1_checked_icon becomes tipPercentageOption1CheckedIcon.
      id = R.id.tip_editText;
      EditText tipEditText = ViewBindings.findChildViewById(rootView, id);
      if (tipEditText == null) {
        break missingId;
      }

      id = R.id.tipOption1;
      ConstraintLayout tipOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tipOption1 == null) {
        break missingId;
      }

      id = R.id.tipOption2;
      ConstraintLayout tipOption2 = ViewBindings.findChildViewById(rootView, id);
      if (tipOption2 == null) {
        break missingId;
      }

      id = R.id.tipOption3;
      ConstraintLayout tipOption3 = ViewBindings.findChildViewById(rootView, id);
      if (tipOption3 == null) {
        break missingId;
      }

      id = R.id.tipOption4;
      ConstraintLayout tipOption4 = ViewBindings.findChildViewById(rootView, id);
      if (tipOption4 == null) {
        break missingId;
      }

      id = R.id.tipOption5;
      ConstraintLayout tipOption5 = ViewBindings.findChildViewById(rootView, id);
      if (tipOption5 == null) {
        break missingId;
      }

      id = R.id.tip_percentage;
      LinearLayout tipPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentage == null) {
        break missingId;
      }

      id = R.id.tip_percentage_option_1;
      TextView tipPercentageOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageOption1 == null) {
        break missingId;
      }

      id = R.id.tip_percentage_option_1_checked_icon;
      ImageButton tipPercentageOption1CheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageOption1CheckedIcon == null) {
        break missingId;
      }

      id = R.id.tip_percentage_option_2;
      TextView tipPercentageOption2 = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageOption2 == null) {
        break missingId;
      }

      id = R.id.tip_percentage_option_2_checked_icon;
      ImageButton tipPercentageOption2CheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageOption2CheckedIcon == null) {
        break missingId;
      }

      id = R.id.tip_percentage_option_3;
      TextView tipPercentageOption3 = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageOption3 == null) {
        break missingId;
      }

      id = R.id.tip_percentage_option_3_checked_icon;
      ImageButton tipPercentageOption3CheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageOption3CheckedIcon == null) {
        break missingId;
      }

      id = R.id.tip_percentage_option_4;
      TextView tipPercentageOption4 = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageOption4 == null) {
        break missingId;
      }

      id = R.id.tip_percentage_option_4_checked_icon;
      ImageButton tipPercentageOption4CheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageOption4CheckedIcon == null) {
        break missingId;
      }

      id = R.id.tip_percentage_option_5;
      TextView tipPercentageOption5 = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageOption5 == null) {
        break missingId;
      }

      id = R.id.tip_percentage_option_5_checked_icon;
      ImageButton tipPercentageOption5CheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageOption5CheckedIcon == null) {
        break missingId;
      }

      id = R.id.tipTitleTextView;
      TextView tipTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTitleTextView == null) {
        break missingId;
      }

      // Last required lookup; passing this check means every view the constructor needs was found.
      id = R.id.viewpager_qr_cards;
      ViewPager viewpagerQrCards = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerQrCards == null) {
        break missingId;
      }

      // Casts rootView again, so the stored root and parentView end up as the same RelativeLayout.
      return new FragmentScanAndPayBinding((RelativeLayout) rootView, customTipInsertSection,
          dotIndicatorView, emptyCardsErrorMessages, parentView, scanToPayContentLayout, tipEditText,
          tipOption1, tipOption2, tipOption3, tipOption4, tipOption5, tipPercentage,
          tipPercentageOption1, tipPercentageOption1CheckedIcon, tipPercentageOption2,
          tipPercentageOption2CheckedIcon, tipPercentageOption3, tipPercentageOption3CheckedIcon,
          tipPercentageOption4, tipPercentageOption4CheckedIcon, tipPercentageOption5,
          tipPercentageOption5CheckedIcon, tipTitleTextView, viewpagerQrCards);
    }
    // Reached only after a break; getResourceName turns the numeric id into its full resource name
    // so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The label missingId is reused as a local String name here, which Java allows because labels
    // and variables are kept in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
