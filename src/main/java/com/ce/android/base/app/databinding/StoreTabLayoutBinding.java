/*
 * Binds the store_tab_layout layout, a LinearLayout root holding a checkbox with its label, a
 * TabLayout with two TabItem entries and a ViewPager. Each inflate path hands its root to bind,
 * which finds every child by id before calling the private constructor, so every field of a
 * returned binding is non-null. The first child that cannot be found makes bind throw a
 * NullPointerException with that child's resource name.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ce.android.base.app.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public final class StoreTabLayoutBinding implements ViewBinding {
  /**
   * Root of the layout. storeTabMainLayout refers to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox showCateringCheckbox;

  @NonNull
  public final TextView showCateringCheckboxText;

  @NonNull
  public final LinearLayout showCateringLayout;

  @NonNull
  public final TabLayout storeTabLayout;

  @NonNull
  public final TabItem storeTabLayoutListButton;

  @NonNull
  public final TabItem storeTabLayoutMapButton;

  /**
   * Not looked up. bind casts the root and stores it here, so this equals getRoot().
   */
  @NonNull
  public final LinearLayout storeTabMainLayout;

  @NonNull
  public final ViewPager viewPagerStoreTab;

  /**
   * Private. Instances come only from bind, after all lookups have passed.
   */
  private StoreTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox showCateringCheckbox, @NonNull TextView showCateringCheckboxText,
      @NonNull LinearLayout showCateringLayout, @NonNull TabLayout storeTabLayout,
      @NonNull TabItem storeTabLayoutListButton, @NonNull TabItem storeTabLayoutMapButton,
      @NonNull LinearLayout storeTabMainLayout, @NonNull ViewPager viewPagerStoreTab) {
    this.rootView = rootView;
    this.showCateringCheckbox = showCateringCheckbox;
    this.showCateringCheckboxText = showCateringCheckboxText;
    this.showCateringLayout = showCateringLayout;
    this.storeTabLayout = storeTabLayout;
    this.storeTabLayoutListButton = storeTabLayoutListButton;
    this.storeTabLayoutMapButton = storeTabLayoutMapButton;
    this.storeTabMainLayout = storeTabMainLayout;
    this.viewPagerStoreTab = viewPagerStoreTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it.
   */
  @NonNull
  public static StoreTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root. A non-null
    // parent still provides layout params for it.
    View root = inflater.inflate(R.layout.store_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, and a missing view stops the checks at that point, so later ids
   * are not examined.
   */
  @NonNull
  public static StoreTabLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in "id".
    int id;
    missingId: {
      id = R.id.show_catering_checkbox;
      MaterialCheckBox showCateringCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (showCateringCheckbox == null) {
        break missingId;
      }

      id = R.id.show_catering_checkbox_text;
      TextView showCateringCheckboxText = ViewBindings.findChildViewById(rootView, id);
      if (showCateringCheckboxText == null) {
        break missingId;
      }

      id = R.id.show_catering_layout;
      LinearLayout showCateringLayout = ViewBindings.findChildViewById(rootView, id);
      if (showCateringLayout == null) {
        break missingId;
      }

      id = R.id.store_tab_layout;
      TabLayout storeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeTabLayout == null) {
        break missingId;
      }

      id = R.id.store_tab_layout_list_button;
      // The TabItem entries are found with the same descendant search as the other views, so a
      // missing TabItem ends bind like any other missing child.
      TabItem storeTabLayoutListButton = ViewBindings.findChildViewById(rootView, id);
      if (storeTabLayoutListButton == null) {
        break missingId;
      }

      id = R.id.store_tab_layout_map_button;
      TabItem storeTabLayoutMapButton = ViewBindings.findChildViewById(rootView, id);
      if (storeTabLayoutMapButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout storeTabMainLayout = (LinearLayout) rootView;

      id = R.id.view_pager_store_tab;
      ViewPager viewPagerStoreTab = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerStoreTab == null) {
        break missingId;
      }

      return new StoreTabLayoutBinding((LinearLayout) rootView, showCateringCheckbox,
          showCateringCheckboxText, showCateringLayout, storeTabLayout, storeTabLayoutListButton,
          storeTabLayoutMapButton, storeTabMainLayout, viewPagerStoreTab);
    }
    // Example: if view_pager_store_tab is missing, the six lookups before it pass, and the message
    // names the package:id/view_pager_store_tab resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
