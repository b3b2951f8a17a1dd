/*
 * Binds the stores layout, a LinearLayout root with a SwipeRefreshLayout and a RecyclerView among
 * its descendants. The inflate overloads and bind all produce an instance only after both children
 * are found by id. A missing child makes bind throw a NullPointerException with its resource name.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class StoresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up. bind casts the root and stores it here, so this equals getRoot().
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView storesList;

  @NonNull
  public final SwipeRefreshLayout storesSwipeContainer;

  private StoresBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView storesList,
      @NonNull SwipeRefreshLayout storesSwipeContainer) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.storesList = storesList;
    this.storesSwipeContainer = storesSwipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it.
   */
  @NonNull
  public static StoresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root. A non-null
    // parent still provides layout params for it.
    View root = inflater.inflate(R.layout.stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoresBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in "id".
    int id;
    missingId: {
      // The cast comes before any lookup, so a non-LinearLayout root fails with ClassCastException
      // before any id is checked. No break can run before id is first assigned below, which keeps
      // id definitely assigned after the block.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.storesList;
      RecyclerView storesList = ViewBindings.findChildViewById(rootView, id);
      if (storesList == null) {
        break missingId;
      }

      id = R.id.stores_swipe_container;
      SwipeRefreshLayout storesSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (storesSwipeContainer == null) {
        break missingId;
      }

      return new StoresBinding((LinearLayout) rootView, mainLayout, storesList,
          storesSwipeContainer);
    }
    // Example: if stores_swipe_container is missing, the storesList lookup has passed, id holds
    // R.id.stores_swipe_container, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
