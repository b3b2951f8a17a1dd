/*
 * Binds the order_transaction_item_header layout, whose RelativeLayout root contains a nested
 * child section with its own binding. bind first resolves that section by finding child_view and
 * passing it to OrderTransactionItemChildBinding.bind. It then looks up the remaining header
 * views. headerLayout is not searched for, because it is the root itself. Any absent id ends bind
 * with a NullPointerException naming it, and the inflate overloads feed bind the freshly inflated
 * root.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class OrderTransactionItemHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a view. Reach the child section's views through this
   * object's own fields.
   */
  @NonNull
  public final OrderTransactionItemChildBinding childView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateDivider;

  /**
   * The same object that getRoot returns, exposed under a second name.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout headerParent;

  @NonNull
  public final ImageView orderHistoryIndicator;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final TextView orderType;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView userName;

  private OrderTransactionItemHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull OrderTransactionItemChildBinding childView, @NonNull TextView date,
      @NonNull TextView dateDivider, @NonNull RelativeLayout headerLayout,
      @NonNull LinearLayout headerParent, @NonNull ImageView orderHistoryIndicator,
      @NonNull TextView orderTitle, @NonNull TextView orderType, @NonNull TextView price,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.childView = childView;
    this.date = date;
    this.dateDivider = dateDivider;
    this.headerLayout = headerLayout;
    this.headerParent = headerParent;
    this.orderHistoryIndicator = orderHistoryIndicator;
    this.orderTitle = orderTitle;
    this.orderType = orderType;
    this.price = price;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTransactionItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTransactionItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the header root itself, which bind needs. The
    // caller's attachToParent is honoured afterwards through addView, so a true value requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.order_transaction_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTransactionItemHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.child_view;
      // Found as a plain View, because only its subtree is needed, and the nested binding does its
      // own typed lookups.
      View childView = ViewBindings.findChildViewById(rootView, id);
      if (childView == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from this call unchanged. It does not go
      // through this method's missing-id message.
      OrderTransactionItemChildBinding childView_binding = OrderTransactionItemChildBinding.bind(childView);

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_divider;
      TextView dateDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateDivider == null) {
        break missingId;
      }

      // No lookup happens here, and id keeps the previous value. If the root is not a
      // RelativeLayout, the cast throws a ClassCastException before the later lookups run.
      RelativeLayout headerLayout = (RelativeLayout) rootView;

      id = R.id.header_parent;
      LinearLayout headerParent = ViewBindings.findChildViewById(rootView, id);
      if (headerParent == null) {
        break missingId;
      }

      id = R.id.order_history_indicator;
      ImageView orderHistoryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryIndicator == null) {
        break missingId;
      }

      id = R.id.order_title;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.order_type;
      TextView orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new OrderTransactionItemHeaderBinding((RelativeLayout) rootView, childView_binding,
          date, dateDivider, headerLayout, headerParent, orderHistoryIndicator, orderTitle,
          orderType, price, userName);
    }
    // id holds the first absent id. For example, if user_name is the only missing view, every
    // earlier lookup succeeds and the message names id/user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
