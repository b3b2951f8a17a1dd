/*
 * Wraps the root of order_transaction_item_child as a typed LinearLayout and looks up no child
 * view. inflate inflates without attaching, adds the root to the parent when asked, and then bind
 * casts it.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ce.android.base.app.R;

/**
 * Binding for order_transaction_item_child, the layout included as child_view in
 * order_transaction_item_header. It looks no view up; only the root is held.
 */
public final class OrderTransactionItemChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OrderTransactionItemChildBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTransactionItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTransactionItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so root is always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.order_transaction_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTransactionItemChildBinding bind(@NonNull View rootView) {
    // The check is written out because nothing else here dereferences rootView, and casting null
    // would succeed without an error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new OrderTransactionItemChildBinding((LinearLayout) rootView);
  }
}
