/*
 * Binds the order_history_exp_header_card layout. The inflate overloads parse it and hand the root
 * to bind. bind looks up eight required children by id and wraps them with the root. A missing
 * child stops bind at the first gap with a NullPointerException naming that id, and getRoot gives
 * back the LinearLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class OrderHistoryExpHeaderCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View customDivider;

  @NonNull
  public final TextView date;

  /**
   * Bound as a TextView, so the layout entry with this id must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView dividerOne;

  /**
   * Found among the root's descendants, so it is a different view from rootView.
   */
  @NonNull
  public final LinearLayout headerParent;

  @NonNull
  public final ImageView orderHistoryIndicator;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView status;

  private OrderHistoryExpHeaderCardBinding(@NonNull LinearLayout rootView,
      @NonNull View customDivider, @NonNull TextView date, @NonNull TextView dividerOne,
      @NonNull LinearLayout headerParent, @NonNull ImageView orderHistoryIndicator,
      @NonNull TextView orderId, @NonNull TextView price, @NonNull TextView status) {
    this.rootView = rootView;
    this.customDivider = customDivider;
    this.date = date;
    this.dividerOne = dividerOne;
    this.headerParent = headerParent;
    this.orderHistoryIndicator = orderHistoryIndicator;
    this.orderId = orderId;
    this.price = price;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryExpHeaderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryExpHeaderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the value returned is the card root rather
    // than the parent. Attaching is left to addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.order_history_exp_header_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryExpHeaderCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null check breaks out to the throw that follows the block. Lookups run in the listed
    // order, so the first absent id is the one reported.
    missingId: {
      id = R.id.custom_divider;
      View customDivider = ViewBindings.findChildViewById(rootView, id);
      if (customDivider == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider_one;
      TextView dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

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

      id = R.id.order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws a ClassCastException if bind is handed a view of
      // another type.
      return new OrderHistoryExpHeaderCardBinding((LinearLayout) rootView, customDivider, date,
          dividerOne, headerParent, orderHistoryIndicator, orderId, price, status);
    }
    // Converts the failing id to its package:type/entry resource name. For example, a missing
    // price view produces a message ending in id/price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
