/*
 * Binds one screen's layout to typed view references: inflate builds the view tree from
 * R.layout.order_delivery_layout_material, and bind looks up each required child by id. Each
 * lookup runs in a fixed order inside one labeled block. The first id that finds no view ends the
 * block, and its resource name goes into a NullPointerException. Only when every lookup succeeds
 * is the private constructor called, so a returned instance never holds a null view. Callers then
 * use the public final fields to read and change the screen, and getRoot to place the whole tree,
 * a NestedScrollView, into a window or parent.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.TightTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds one reference per required view, all final, so a binding stays fixed to the tree it was
 * built from and must be rebuilt with bind or inflate if that tree is replaced.
 */
public final class OrderDeliveryLayoutMaterialBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, and exposed only through getRoot, which returns it as a
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The public fields below are set once by the constructor and keep the concrete types bind asked
   * for, so callers need no casts or lookups of their own.
   */
  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final EditText deliveryAddressEdit;

  @NonNull
  public final TextView deliveryAddressTextView;

  @NonNull
  public final LinearLayout deliveryDetails;

  @NonNull
  public final ProgressBar deliveryTimeProgressBar;

  @NonNull
  public final TextView externalLocationText;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ShapeableImageView imageViewStore;

  @NonNull
  public final ImageView imgMoreOrderMethod;

  @NonNull
  public final LinearLayout layoutDeliveryLocation;

  @NonNull
  public final LinearLayout layoutDeliveryTime;

  @NonNull
  public final LinearLayout layoutOrderOptions;

  @NonNull
  public final LinearLayout layoutOrderOptionsVehicleInfo;

  @NonNull
  public final LinearLayout layoutWheretoDelivery;

  @NonNull
  public final LinearLayout orLayout;

  @NonNull
  public final EditText orderDeliveryAptOrSuiteEditText;

  @NonNull
  public final MaterialButton orderDeliveryBrowseMenuButton;

  @NonNull
  public final MaterialButton orderDeliveryContinueButton;

  @NonNull
  public final TextView orderDeliveryLimitTextView;

  @NonNull
  public final LinearLayout orderDeliveryMainLayout;

  @NonNull
  public final TextView orderDeliveryOrTextView;

  @NonNull
  public final EditText orderDeliveryTimeEditText;

  @NonNull
  public final TextView orderDeliveryTimeTextView;

  @NonNull
  public final EditText orderOptionsEditText;

  @NonNull
  public final TextView orderOptionsLbl;

  /**
   * Typed as the app's own TightTextView, so the view found under this id must be that class or a
   * subclass of it.
   */
  @NonNull
  public final TightTextView orderOptionsTextLbl;

  @NonNull
  public final TextView orderOptionsTxtSelection;

  @NonNull
  public final ProgressBar progressImageView;

  @NonNull
  public final TextView savedAddressesTextView;

  @NonNull
  public final LinearLayout storeLayout;

  @NonNull
  public final TextView textStoreTitle;

  @NonNull
  public final TextView textStoreTitleLbl;

  /**
   * Private, so bind is the only way in; it runs only after all thirty-two child lookups have
   * returned non-null views, which is what backs the NonNull marks on every field.
   */
  private OrderDeliveryLayoutMaterialBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout bottomBarLayout, @NonNull EditText deliveryAddressEdit,
      @NonNull TextView deliveryAddressTextView, @NonNull LinearLayout deliveryDetails,
      @NonNull ProgressBar deliveryTimeProgressBar, @NonNull TextView externalLocationText,
      @NonNull LinearLayout imageLayout, @NonNull ShapeableImageView imageViewStore,
      @NonNull ImageView imgMoreOrderMethod, @NonNull LinearLayout layoutDeliveryLocation,
      @NonNull LinearLayout layoutDeliveryTime, @NonNull LinearLayout layoutOrderOptions,
      @NonNull LinearLayout layoutOrderOptionsVehicleInfo,
      @NonNull LinearLayout layoutWheretoDelivery, @NonNull LinearLayout orLayout,
      @NonNull EditText orderDeliveryAptOrSuiteEditText,
      @NonNull MaterialButton orderDeliveryBrowseMenuButton,
      @NonNull MaterialButton orderDeliveryContinueButton,
      @NonNull TextView orderDeliveryLimitTextView, @NonNull LinearLayout orderDeliveryMainLayout,
      @NonNull TextView orderDeliveryOrTextView, @NonNull EditText orderDeliveryTimeEditText,
      @NonNull TextView orderDeliveryTimeTextView, @NonNull EditText orderOptionsEditText,
      @NonNull TextView orderOptionsLbl, @NonNull TightTextView orderOptionsTextLbl,
      @NonNull TextView orderOptionsTxtSelection, @NonNull ProgressBar progressImageView,
      @NonNull TextView savedAddressesTextView, @NonNull LinearLayout storeLayout,
      @NonNull TextView textStoreTitle, @NonNull TextView textStoreTitleLbl) {
    // Assignments only, with no checks or copies; the constructor keeps the exact view objects
    // found in the inflated tree.
    this.rootView = rootView;
    this.bottomBarLayout = bottomBarLayout;
    this.deliveryAddressEdit = deliveryAddressEdit;
    this.deliveryAddressTextView = deliveryAddressTextView;
    this.deliveryDetails = deliveryDetails;
    this.deliveryTimeProgressBar = deliveryTimeProgressBar;
    this.externalLocationText = externalLocationText;
    this.imageLayout = imageLayout;
    this.imageViewStore = imageViewStore;
    this.imgMoreOrderMethod = imgMoreOrderMethod;
    this.layoutDeliveryLocation = layoutDeliveryLocation;
    this.layoutDeliveryTime = layoutDeliveryTime;
    this.layoutOrderOptions = layoutOrderOptions;
    this.layoutOrderOptionsVehicleInfo = layoutOrderOptionsVehicleInfo;
    this.layoutWheretoDelivery = layoutWheretoDelivery;
    this.orLayout = orLayout;
    this.orderDeliveryAptOrSuiteEditText = orderDeliveryAptOrSuiteEditText;
    this.orderDeliveryBrowseMenuButton = orderDeliveryBrowseMenuButton;
    this.orderDeliveryContinueButton = orderDeliveryContinueButton;
    this.orderDeliveryLimitTextView = orderDeliveryLimitTextView;
    this.orderDeliveryMainLayout = orderDeliveryMainLayout;
    this.orderDeliveryOrTextView = orderDeliveryOrTextView;
    this.orderDeliveryTimeEditText = orderDeliveryTimeEditText;
    this.orderDeliveryTimeTextView = orderDeliveryTimeTextView;
    this.orderOptionsEditText = orderOptionsEditText;
    this.orderOptionsLbl = orderOptionsLbl;
    this.orderOptionsTextLbl = orderOptionsTextLbl;
    this.orderOptionsTxtSelection = orderOptionsTxtSelection;
    this.progressImageView = progressImageView;
    this.savedAddressesTextView = savedAddressesTextView;
    this.storeLayout = storeLayout;
    this.textStoreTitle = textStoreTitle;
    this.textStoreTitleLbl = textStoreTitleLbl;
  }

  /**
   * Returns the same tree that bind was given, narrowed from View to NestedScrollView by the cast
   * made in bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, so the root gets no layout params from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static OrderDeliveryLayoutMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the three-argument form below skips addView, so this call
    // cannot fail for lack of a parent.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static OrderDeliveryLayoutMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when the caller asks to attach. LayoutInflater then returns
    // the inflated layout's own root rather than the parent, which is what bind needs. Passing
    // parent still lets the inflater build layout params suited to that container.
    View root = inflater.inflate(R.layout.order_delivery_layout_material, parent, false);
    // Attaching by hand after inflation gives the same end state as inflating with attach set to
    // true, while keeping the return value the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so views are checked the same way whether the tree was just
    // inflated or supplied by the caller.
    return bind(root);
  }

  /**
   * Takes an existing tree, for example one inflated elsewhere, and fails with a
   * NullPointerException that names the first required id with no matching view.
   */
  @NonNull
  public static OrderDeliveryLayoutMaterialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break out of this block skips the return and falls through to the exception below, with
    // id still holding the value that failed. If bottom_bar_layout and text_store_title are both
    // missing, only bottom_bar_layout is reported, because lookups stop at the first miss.
    missingId: {
      // Ids are set just before each lookup, so on a break id is always the one whose view was
      // missing.
      id = R.id.bottom_bar_layout;
      // findChildViewById searches the children under rootView, and the result is cast to the
      // declared local type. A view of a different class under this id throws ClassCastException
      // instead of breaking out.
      LinearLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.delivery_address_edit;
      EditText deliveryAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressEdit == null) {
        break missingId;
      }

      id = R.id.delivery_address_text_view;
      TextView deliveryAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressTextView == null) {
        break missingId;
      }

      id = R.id.deliveryDetails;
      LinearLayout deliveryDetails = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetails == null) {
        break missingId;
      }

      id = R.id.delivery_time_progress_bar;
      ProgressBar deliveryTimeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeProgressBar == null) {
        break missingId;
      }

      id = R.id.externalLocationText;
      TextView externalLocationText = ViewBindings.findChildViewById(rootView, id);
      if (externalLocationText == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_view_store;
      ShapeableImageView imageViewStore = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStore == null) {
        break missingId;
      }

      id = R.id.img_more_order_method;
      ImageView imgMoreOrderMethod = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreOrderMethod == null) {
        break missingId;
      }

      id = R.id.layout_delivery_location;
      LinearLayout layoutDeliveryLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryLocation == null) {
        break missingId;
      }

      id = R.id.layout_delivery_time;
      LinearLayout layoutDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryTime == null) {
        break missingId;
      }

      id = R.id.layout_order_options;
      LinearLayout layoutOrderOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderOptions == null) {
        break missingId;
      }

      id = R.id.layout_order_options_vehicle_info;
      LinearLayout layoutOrderOptionsVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderOptionsVehicleInfo == null) {
        break missingId;
      }

      id = R.id.layout_whereto_delivery;
      LinearLayout layoutWheretoDelivery = ViewBindings.findChildViewById(rootView, id);
      if (layoutWheretoDelivery == null) {
        break missingId;
      }

      id = R.id.or_layout;
      LinearLayout orLayout = ViewBindings.findChildViewById(rootView, id);
      if (orLayout == null) {
        break missingId;
      }

      id = R.id.order_delivery_apt_or_suite_edit_text;
      EditText orderDeliveryAptOrSuiteEditText = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryAptOrSuiteEditText == null) {
        break missingId;
      }

      id = R.id.order_delivery_browse_menu_button;
      MaterialButton orderDeliveryBrowseMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryBrowseMenuButton == null) {
        break missingId;
      }

      id = R.id.order_delivery_continue_button;
      MaterialButton orderDeliveryContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryContinueButton == null) {
        break missingId;
      }

      id = R.id.order_delivery_limit_text_view;
      TextView orderDeliveryLimitTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryLimitTextView == null) {
        break missingId;
      }

      id = R.id.order_delivery_main_layout;
      LinearLayout orderDeliveryMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryMainLayout == null) {
        break missingId;
      }

      id = R.id.order_delivery_or_text_view;
      TextView orderDeliveryOrTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryOrTextView == null) {
        break missingId;
      }

      id = R.id.order_delivery_time_edit_text;
      EditText orderDeliveryTimeEditText = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryTimeEditText == null) {
        break missingId;
      }

      id = R.id.order_delivery_time_text_view;
      TextView orderDeliveryTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryTimeTextView == null) {
        break missingId;
      }

      id = R.id.orderOptionsEditText;
      EditText orderOptionsEditText = ViewBindings.findChildViewById(rootView, id);
      if (orderOptionsEditText == null) {
        break missingId;
      }

      id = R.id.orderOptionsLbl;
      TextView orderOptionsLbl = ViewBindings.findChildViewById(rootView, id);
      if (orderOptionsLbl == null) {
        break missingId;
      }

      id = R.id.orderOptionsTextLbl;
      // Here the cast is to TightTextView, so a plain TextView under this id fails with
      // ClassCastException rather than reaching the missing-id path.
      TightTextView orderOptionsTextLbl = ViewBindings.findChildViewById(rootView, id);
      if (orderOptionsTextLbl == null) {
        break missingId;
      }

      id = R.id.orderOptionsTxtSelection;
      TextView orderOptionsTxtSelection = ViewBindings.findChildViewById(rootView, id);
      if (orderOptionsTxtSelection == null) {
        break missingId;
      }

      id = R.id.progress_image_view;
      ProgressBar progressImageView = ViewBindings.findChildViewById(rootView, id);
      if (progressImageView == null) {
        break missingId;
      }

      id = R.id.saved_addresses_text_view;
      TextView savedAddressesTextView = ViewBindings.findChildViewById(rootView, id);
      if (savedAddressesTextView == null) {
        break missingId;
      }

      id = R.id.store_layout;
      LinearLayout storeLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeLayout == null) {
        break missingId;
      }

      id = R.id.text_store_title;
      TextView textStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (textStoreTitle == null) {
        break missingId;
      }

      // Last lookup; only after this one is non-null can control reach the constructor call.
      id = R.id.text_store_title_lbl;
      TextView textStoreTitleLbl = ViewBindings.findChildViewById(rootView, id);
      if (textStoreTitleLbl == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a NestedScrollView; a tree with any other
      // root type throws ClassCastException here even when all children were found.
      return new OrderDeliveryLayoutMaterialBinding((NestedScrollView) rootView, bottomBarLayout,
          deliveryAddressEdit, deliveryAddressTextView, deliveryDetails, deliveryTimeProgressBar,
          externalLocationText, imageLayout, imageViewStore, imgMoreOrderMethod,
          layoutDeliveryLocation, layoutDeliveryTime, layoutOrderOptions,
          layoutOrderOptionsVehicleInfo, layoutWheretoDelivery, orLayout,
          orderDeliveryAptOrSuiteEditText, orderDeliveryBrowseMenuButton,
          orderDeliveryContinueButton, orderDeliveryLimitTextView, orderDeliveryMainLayout,
          orderDeliveryOrTextView, orderDeliveryTimeEditText, orderDeliveryTimeTextView,
          orderOptionsEditText, orderOptionsLbl, orderOptionsTextLbl, orderOptionsTxtSelection,
          progressImageView, savedAddressesTextView, storeLayout, textStoreTitle, textStoreTitleLbl);
    }
    // Reached only through a break, so id is always set. getResourceName turns the numeric id into
    // its full resource name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as an unchecked exception, so callers of bind and inflate are not forced to handle
    // it, and a layout missing any required view fails at bind time rather than on a later null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
