/*
 * Holds typed references to the views of the order_history_exp_child_card layout, so callers reach
 * them without repeated lookups. Either inflate overload parses the layout and hands its root to
 * bind. bind finds each required child by id in a fixed order and stops at the first one that is
 * absent. When all 28 are present, it wraps them and the root in an instance whose fields are
 * final. Otherwise it throws a NullPointerException naming the missing id. getRoot returns the
 * LinearLayout root that callers attach or show.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.TightTextView;

/**
 * Instances come only from bind, because the constructor is private. Each field is set once, from
 * views that bind has already checked for null.
 */
public final class OrderHistoryExpChildCardBinding implements ViewBinding {
  /**
   * Root of the inflated card. It is kept private and reached through getRoot, which satisfies the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryInstructionDetailTextView;

  @NonNull
  public final LinearLayout deliveryInstructionLayout;

  @NonNull
  public final TextView deliveryInstructionTitleTextView;

  @NonNull
  public final LinearLayout imHereButtonLayout;

  @NonNull
  public final FrameLayout imHereButtonRootLayout;

  @NonNull
  public final Button orderHistoryCallButton;

  @NonNull
  public final Button orderHistoryImHere;

  @NonNull
  public final Button orderHistoryReorderButton;

  @NonNull
  public final RelativeLayout orderIdBlock;

  @NonNull
  public final TextView orderIdLabel;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView orderInstructionDetailTextView;

  @NonNull
  public final LinearLayout orderInstructionLayout;

  @NonNull
  public final TextView orderInstructionTitleTextView;

  @NonNull
  public final LinearLayout orderItemView;

  /**
   * Declared as the app's TightTextView rather than TextView, so callers can use that type's
   * members without a cast.
   */
  @NonNull
  public final TightTextView orderOptionInfo;

  @NonNull
  public final LinearLayout orderPayment;

  @NonNull
  public final LinearLayout orderSummary;

  @NonNull
  public final RelativeLayout orderTimeBlock;

  @NonNull
  public final TextView orderTimeLabel;

  @NonNull
  public final TextView orderTimeText;

  @NonNull
  public final TextView specialInstructionDetailTextView;

  @NonNull
  public final LinearLayout specialInstructionLayout;

  @NonNull
  public final TextView specialInstructionTitleTextView;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final RelativeLayout storeNameBlock;

  @NonNull
  public final TextView storeNameLabel;

  @NonNull
  public final Button trackOrderButton;

  /**
   * Takes the root plus one view per field, in field order. bind is the only caller, and it
   * null-checks every argument before calling.
   */
  private OrderHistoryExpChildCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deliveryInstructionDetailTextView,
      @NonNull LinearLayout deliveryInstructionLayout,
      @NonNull TextView deliveryInstructionTitleTextView,
      @NonNull LinearLayout imHereButtonLayout, @NonNull FrameLayout imHereButtonRootLayout,
      @NonNull Button orderHistoryCallButton, @NonNull Button orderHistoryImHere,
      @NonNull Button orderHistoryReorderButton, @NonNull RelativeLayout orderIdBlock,
      @NonNull TextView orderIdLabel, @NonNull TextView orderIdText,
      @NonNull TextView orderInstructionDetailTextView,
      @NonNull LinearLayout orderInstructionLayout,
      @NonNull TextView orderInstructionTitleTextView, @NonNull LinearLayout orderItemView,
      @NonNull TightTextView orderOptionInfo, @NonNull LinearLayout orderPayment,
      @NonNull LinearLayout orderSummary, @NonNull RelativeLayout orderTimeBlock,
      @NonNull TextView orderTimeLabel, @NonNull TextView orderTimeText,
      @NonNull TextView specialInstructionDetailTextView,
      @NonNull LinearLayout specialInstructionLayout,
      @NonNull TextView specialInstructionTitleTextView, @NonNull TextView storeName,
      @NonNull RelativeLayout storeNameBlock, @NonNull TextView storeNameLabel,
      @NonNull Button trackOrderButton) {
    this.rootView = rootView;
    this.deliveryInstructionDetailTextView = deliveryInstructionDetailTextView;
    this.deliveryInstructionLayout = deliveryInstructionLayout;
    this.deliveryInstructionTitleTextView = deliveryInstructionTitleTextView;
    this.imHereButtonLayout = imHereButtonLayout;
    this.imHereButtonRootLayout = imHereButtonRootLayout;
    this.orderHistoryCallButton = orderHistoryCallButton;
    this.orderHistoryImHere = orderHistoryImHere;
    this.orderHistoryReorderButton = orderHistoryReorderButton;
    this.orderIdBlock = orderIdBlock;
    this.orderIdLabel = orderIdLabel;
    this.orderIdText = orderIdText;
    this.orderInstructionDetailTextView = orderInstructionDetailTextView;
    this.orderInstructionLayout = orderInstructionLayout;
    this.orderInstructionTitleTextView = orderInstructionTitleTextView;
    this.orderItemView = orderItemView;
    this.orderOptionInfo = orderOptionInfo;
    this.orderPayment = orderPayment;
    this.orderSummary = orderSummary;
    this.orderTimeBlock = orderTimeBlock;
    this.orderTimeLabel = orderTimeLabel;
    this.orderTimeText = orderTimeText;
    this.specialInstructionDetailTextView = specialInstructionDetailTextView;
    this.specialInstructionLayout = specialInstructionLayout;
    this.specialInstructionTitleTextView = specialInstructionTitleTextView;
    this.storeName = storeName;
    this.storeNameBlock = storeNameBlock;
    this.storeNameLabel = storeNameLabel;
    this.trackOrderButton = trackOrderButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryExpChildCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryExpChildCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so the parent only supplies
    // layout params. Inflating with attach set to true would return the parent instead of the card
    // root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.order_history_exp_child_card, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryExpChildCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared throw below. Only the
    // final return leaves the block normally, so the constructor never sees a null view.
    missingId: {
      id = R.id.deliveryInstructionDetailTextView;
      TextView deliveryInstructionDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionDetailTextView == null) {
        break missingId;
      }

      id = R.id.deliveryInstructionLayout;
      LinearLayout deliveryInstructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionLayout == null) {
        break missingId;
      }

      id = R.id.deliveryInstructionTitleTextView;
      TextView deliveryInstructionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionTitleTextView == null) {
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

      // From here the resource ids are snake_case while the field names stay camelCase. When
      // tracing a missing view, search the layout by the R.id name, not by the field name.
      id = R.id.order_history_call_button;
      Button orderHistoryCallButton = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryCallButton == null) {
        break missingId;
      }

      id = R.id.order_history_im_here;
      Button orderHistoryImHere = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryImHere == null) {
        break missingId;
      }

      id = R.id.order_history_reorder_button;
      Button orderHistoryReorderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryReorderButton == null) {
        break missingId;
      }

      id = R.id.order_id_block;
      RelativeLayout orderIdBlock = ViewBindings.findChildViewById(rootView, id);
      if (orderIdBlock == null) {
        break missingId;
      }

      id = R.id.order_id_label;
      TextView orderIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderIdLabel == null) {
        break missingId;
      }

      id = R.id.order_id_text;
      TextView orderIdText = ViewBindings.findChildViewById(rootView, id);
      if (orderIdText == null) {
        break missingId;
      }

      id = R.id.orderInstructionDetailTextView;
      TextView orderInstructionDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderInstructionDetailTextView == null) {
        break missingId;
      }

      id = R.id.orderInstructionLayout;
      LinearLayout orderInstructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderInstructionLayout == null) {
        break missingId;
      }

      id = R.id.orderInstructionTitleTextView;
      TextView orderInstructionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderInstructionTitleTextView == null) {
        break missingId;
      }

      id = R.id.order_item_view;
      LinearLayout orderItemView = ViewBindings.findChildViewById(rootView, id);
      if (orderItemView == null) {
        break missingId;
      }

      // The generic lookup is cast on assignment. If the view with this id is not a TightTextView,
      // this line throws a ClassCastException instead of the missing-view exception.
      id = R.id.order_option_info;
      TightTextView orderOptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderOptionInfo == null) {
        break missingId;
      }

      id = R.id.order_payment;
      LinearLayout orderPayment = ViewBindings.findChildViewById(rootView, id);
      if (orderPayment == null) {
        break missingId;
      }

      id = R.id.order_summary;
      LinearLayout orderSummary = ViewBindings.findChildViewById(rootView, id);
      if (orderSummary == null) {
        break missingId;
      }

      id = R.id.order_time_block;
      RelativeLayout orderTimeBlock = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeBlock == null) {
        break missingId;
      }

      id = R.id.order_time_label;
      TextView orderTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeLabel == null) {
        break missingId;
      }

      id = R.id.order_time_text;
      TextView orderTimeText = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeText == null) {
        break missingId;
      }

      id = R.id.specialInstructionDetailTextView;
      TextView specialInstructionDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionDetailTextView == null) {
        break missingId;
      }

      id = R.id.specialInstructionLayout;
      LinearLayout specialInstructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionLayout == null) {
        break missingId;
      }

      id = R.id.specialInstructionTitleTextView;
      TextView specialInstructionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionTitleTextView == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.store_name_block;
      RelativeLayout storeNameBlock = ViewBindings.findChildViewById(rootView, id);
      if (storeNameBlock == null) {
        break missingId;
      }

      id = R.id.store_name_label;
      TextView storeNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (storeNameLabel == null) {
        break missingId;
      }

      id = R.id.track_order_button;
      Button trackOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (trackOrderButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Binding a view of another root type therefore fails
      // here, but only after all 28 child lookups have succeeded.
      return new OrderHistoryExpChildCardBinding((LinearLayout) rootView,
          deliveryInstructionDetailTextView, deliveryInstructionLayout,
          deliveryInstructionTitleTextView, imHereButtonLayout, imHereButtonRootLayout,
          orderHistoryCallButton, orderHistoryImHere, orderHistoryReorderButton, orderIdBlock,
          orderIdLabel, orderIdText, orderInstructionDetailTextView, orderInstructionLayout,
          orderInstructionTitleTextView, orderItemView, orderOptionInfo, orderPayment, orderSummary,
          orderTimeBlock, orderTimeLabel, orderTimeText, specialInstructionDetailTextView,
          specialInstructionLayout, specialInstructionTitleTextView, storeName, storeNameBlock,
          storeNameLabel, trackOrderButton);
    }
    // id still holds the last id tried, which is the first one that was absent. For example, if
    // order_id_text is missing, id is R.id.order_id_text. getResourceName then yields its
    // package:type/entry form for the message, and the views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
