/*
 * Binds the activity_gift_card_view_card layout, a LinearLayout root with twenty-eight required
 * descendants, to typed fields. inflate produces the view tree and hands its root to bind; bind
 * looks up each id in a fixed order and passes all views to the private constructor, which only
 * stores them. The layout holds parallel views such as tvBalanceValue and tvBalanceValueNoQr, and
 * both members of each pair must be present for bind to succeed. The first absent id aborts bind
 * with a NullPointerException naming that resource.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ActivityGiftCardViewCardBinding implements ViewBinding {
  /**
   * The inflated root; returned by getRoot and also stored as activityAddPaymentMethod.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of the root, not a separate child view: bind fills it by casting rootView.
   */
  @NonNull
  public final LinearLayout activityAddPaymentMethod;

  @NonNull
  public final RelativeLayout balanceView;

  /**
   * Counterpart of balanceView; bind requires both, with no fallback from one to the other.
   */
  @NonNull
  public final RelativeLayout balanceViewNoQr;

  @NonNull
  public final Button btnAddValue;

  @NonNull
  public final RelativeLayout btnAddValueLayout;

  @NonNull
  public final Button btnAddValueWithGiftCard;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnRecheck;

  @NonNull
  public final Button btnSendGiftCard;

  @NonNull
  public final LinearLayout buttonView;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout sendGiftCardLayout;

  @NonNull
  public final TextView tvBalanceText;

  @NonNull
  public final TextView tvBalanceTextNoQr;

  @NonNull
  public final TextView tvBalanceValue;

  @NonNull
  public final TextView tvBalanceValueNoQr;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCardNoQr;

  @NonNull
  public final TextView tvCardNoQrSecurityCode;

  @NonNull
  public final TextView tvCardSecurityCode;

  @NonNull
  public final TextView tvChangeText;

  @NonNull
  public final TextView tvChangeTextNoQr;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageNoQr;

  @NonNull
  public final RelativeLayout vwMain;

  @NonNull
  public final RelativeLayout vwNoQr;

  /**
   * Performs no checks; the constructor is private and bind calls it only after every lookup
   * returned a non-null view.
   */
  private ActivityGiftCardViewCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityAddPaymentMethod, @NonNull RelativeLayout balanceView,
      @NonNull RelativeLayout balanceViewNoQr, @NonNull Button btnAddValue,
      @NonNull RelativeLayout btnAddValueLayout, @NonNull Button btnAddValueWithGiftCard,
      @NonNull Button btnClose, @NonNull Button btnRecheck, @NonNull Button btnSendGiftCard,
      @NonNull LinearLayout buttonView, @NonNull ImageView ivQr,
      @NonNull RelativeLayout mainLayout, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollView, @NonNull LinearLayout sendGiftCardLayout,
      @NonNull TextView tvBalanceText, @NonNull TextView tvBalanceTextNoQr,
      @NonNull TextView tvBalanceValue, @NonNull TextView tvBalanceValueNoQr,
      @NonNull TextView tvCardNo, @NonNull TextView tvCardNoQr,
      @NonNull TextView tvCardNoQrSecurityCode, @NonNull TextView tvCardSecurityCode,
      @NonNull TextView tvChangeText, @NonNull TextView tvChangeTextNoQr,
      @NonNull TextView tvMessage, @NonNull TextView tvMessageNoQr,
      @NonNull RelativeLayout vwMain, @NonNull RelativeLayout vwNoQr) {
    this.rootView = rootView;
    this.activityAddPaymentMethod = activityAddPaymentMethod;
    this.balanceView = balanceView;
    this.balanceViewNoQr = balanceViewNoQr;
    this.btnAddValue = btnAddValue;
    this.btnAddValueLayout = btnAddValueLayout;
    this.btnAddValueWithGiftCard = btnAddValueWithGiftCard;
    this.btnClose = btnClose;
    this.btnRecheck = btnRecheck;
    this.btnSendGiftCard = btnSendGiftCard;
    this.buttonView = buttonView;
    this.ivQr = ivQr;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.sendGiftCardLayout = sendGiftCardLayout;
    this.tvBalanceText = tvBalanceText;
    this.tvBalanceTextNoQr = tvBalanceTextNoQr;
    this.tvBalanceValue = tvBalanceValue;
    this.tvBalanceValueNoQr = tvBalanceValueNoQr;
    this.tvCardNo = tvCardNo;
    this.tvCardNoQr = tvCardNoQr;
    this.tvCardNoQrSecurityCode = tvCardNoQrSecurityCode;
    this.tvCardSecurityCode = tvCardSecurityCode;
    this.tvChangeText = tvChangeText;
    this.tvChangeTextNoQr = tvChangeTextNoQr;
    this.tvMessage = tvMessage;
    this.tvMessageNoQr = tvMessageNoQr;
    this.vwMain = vwMain;
    this.vwNoQr = vwNoQr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, so the root's layout_ attributes are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityGiftCardViewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCardViewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the LinearLayout root that bind
    // casts; attaching happens afterwards.
    View root = inflater.inflate(R.layout.activity_gift_card_view_card, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCardViewCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails this cast with ClassCastException before any
      // lookup runs.
      LinearLayout activityAddPaymentMethod = (LinearLayout) rootView;

      // Each step records the id before searching, so a break leaves id naming the failing view;
      // with both balance_view and vw_no_qr missing, balance_view is reported because it is
      // checked first.
      id = R.id.balance_view;
      RelativeLayout balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      // Required just like balance_view; a layout that defines only one of the pair cannot be
      // bound.
      id = R.id.balance_view_no_qr;
      RelativeLayout balanceViewNoQr = ViewBindings.findChildViewById(rootView, id);
      if (balanceViewNoQr == null) {
        break missingId;
      }

      id = R.id.btn_add_value;
      Button btnAddValue = ViewBindings.findChildViewById(rootView, id);
      if (btnAddValue == null) {
        break missingId;
      }

      id = R.id.btn_add_value_layout;
      RelativeLayout btnAddValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnAddValueLayout == null) {
        break missingId;
      }

      id = R.id.btn_add_value_with_gift_card;
      Button btnAddValueWithGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddValueWithGiftCard == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_recheck;
      Button btnRecheck = ViewBindings.findChildViewById(rootView, id);
      if (btnRecheck == null) {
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

      // iv_qr is required as well, so any layout variant lacking this ImageView fails here.
      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.tv_balance_text;
      TextView tvBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceText == null) {
        break missingId;
      }

      id = R.id.tv_balance_text_no_qr;
      TextView tvBalanceTextNoQr = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTextNoQr == null) {
        break missingId;
      }

      id = R.id.tv_balance_value;
      TextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_balance_value_no_qr;
      TextView tvBalanceValueNoQr = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValueNoQr == null) {
        break missingId;
      }

      // Card number and security code each exist in a plain and a Qr-suffixed form, and all four
      // views must be found.
      id = R.id.tv_card_no;
      TextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_card_no_qr;
      TextView tvCardNoQr = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNoQr == null) {
        break missingId;
      }

      id = R.id.tv_card_no_qr_security_code;
      TextView tvCardNoQrSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNoQrSecurityCode == null) {
        break missingId;
      }

      id = R.id.tv_card_security_code;
      TextView tvCardSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCardSecurityCode == null) {
        break missingId;
      }

      // The change, message and balance text views follow the same plain and NoQr pairing, checked
      // plain first.
      id = R.id.tv_change_text;
      TextView tvChangeText = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeText == null) {
        break missingId;
      }

      id = R.id.tv_change_text_no_qr;
      TextView tvChangeTextNoQr = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTextNoQr == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_no_qr;
      TextView tvMessageNoQr = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNoQr == null) {
        break missingId;
      }

      id = R.id.vw_main;
      RelativeLayout vwMain = ViewBindings.findChildViewById(rootView, id);
      if (vwMain == null) {
        break missingId;
      }

      // Last lookup; getting past it means all twenty-eight ids were found.
      id = R.id.vw_no_qr;
      RelativeLayout vwNoQr = ViewBindings.findChildViewById(rootView, id);
      if (vwNoQr == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; swapping two views of the
      // same type, such as two TextViews, would still compile but bind the wrong widgets.
      return new ActivityGiftCardViewCardBinding((LinearLayout) rootView, activityAddPaymentMethod,
          balanceView, balanceViewNoQr, btnAddValue, btnAddValueLayout, btnAddValueWithGiftCard,
          btnClose, btnRecheck, btnSendGiftCard, buttonView, ivQr, mainLayout, progressBar,
          scrollView, sendGiftCardLayout, tvBalanceText, tvBalanceTextNoQr, tvBalanceValue,
          tvBalanceValueNoQr, tvCardNo, tvCardNoQr, tvCardNoQrSecurityCode, tvCardSecurityCode,
          tvChangeText, tvChangeTextNoQr, tvMessage, tvMessageNoQr, vwMain, vwNoQr);
    }
    // Reached only through a break, so id is the failing lookup; for R.id.tv_message
    // getResourceName gives a name ending in id/tv_message, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
