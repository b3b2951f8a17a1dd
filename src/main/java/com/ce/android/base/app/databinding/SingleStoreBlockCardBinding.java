/*
 * Binds the single_store_block_card layout, whose root is a CardView, to typed fields, one for
 * each required descendant plus the root itself. Both inflate overloads end in bind, which
 * resolves each child by id in a fixed order and only then calls the private constructor, so a
 * returned binding has no null field. The first id that cannot be found aborts the build with a
 * NullPointerException naming its resource. A root that is not a CardView fails with a
 * ClassCastException once the checks reach the root cast.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.TightTextView;

public final class SingleStoreBlockCardBinding implements ViewBinding {
  /**
   * Root of the layout. bind also stores this same object in storeBlock.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout callButtonLayout;

  @NonNull
  public final TextView callText;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView distance;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView getDirectionText;

  @NonNull
  public final ConstraintLayout getRouteLayout;

  @NonNull
  public final LinearLayout imageLayoutDisabled;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivGetDirection;

  /**
   * Typed as ImageButton, not ImageView, so the view under iv_store_info must be an ImageButton or
   * a subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton ivStoreInfo;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not looked up. bind casts the root to CardView and stores it here, so this field equals
   * getRoot().
   */
  @NonNull
  public final CardView storeBlock;

  @NonNull
  public final TextView storeDescription;

  @NonNull
  public final ImageView storeImage;

  @NonNull
  public final TextView storeStatus;

  @NonNull
  public final TextView storeTitle;

  /**
   * Typed with the app's TightTextView class. A plain TextView under tv_out_of_range would fail
   * the assignment in bind with ClassCastException.
   */
  @NonNull
  public final TightTextView tvOutOfRange;

  /**
   * Private, so only bind creates instances, and it passes only views it has checked for null.
   */
  private SingleStoreBlockCardBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout callButtonLayout, @NonNull TextView callText,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView distance,
      @NonNull FrameLayout frameLayout, @NonNull TextView getDirectionText,
      @NonNull ConstraintLayout getRouteLayout, @NonNull LinearLayout imageLayoutDisabled,
      @NonNull ImageView ivCall, @NonNull ImageView ivGetDirection, @NonNull ImageButton ivStoreInfo,
      @NonNull LinearLayout loadingLayout, @NonNull ProgressBar progressBar,
      @NonNull CardView storeBlock, @NonNull TextView storeDescription, @NonNull ImageView storeImage,
      @NonNull TextView storeStatus, @NonNull TextView storeTitle, @NonNull TightTextView tvOutOfRange) {
    this.rootView = rootView;
    this.callButtonLayout = callButtonLayout;
    this.callText = callText;
    this.constraintLayout = constraintLayout;
    this.distance = distance;
    this.frameLayout = frameLayout;
    this.getDirectionText = getDirectionText;
    this.getRouteLayout = getRouteLayout;
    this.imageLayoutDisabled = imageLayoutDisabled;
    this.ivCall = ivCall;
    this.ivGetDirection = ivGetDirection;
    this.ivStoreInfo = ivStoreInfo;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.storeBlock = storeBlock;
    this.storeDescription = storeDescription;
    this.storeImage = storeImage;
    this.storeStatus = storeStatus;
    this.storeTitle = storeTitle;
    this.tvOutOfRange = tvOutOfRange;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleStoreBlockCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it.
   */
  @NonNull
  public static SingleStoreBlockCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, even when a parent is given. The parent only supplies
    // layout params, and bind receives this layout's own root rather than the parent, which is
    // what inflating with attachToRoot true would return.
    View root = inflater.inflate(R.layout.single_store_block_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order, so only the first missing view in that order is named in the
   * exception.
   */
  @NonNull
  public static SingleStoreBlockCardBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in "id".
    int id;
    missingId: {
      // Resource ids in snake_case map to camelCase fields, so call_button_layout becomes
      // callButtonLayout, while ids already in camelCase, such as constraintLayout, keep their
      // spelling.
      id = R.id.call_button_layout;
      ConstraintLayout callButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (callButtonLayout == null) {
        break missingId;
      }

      id = R.id.call_text;
      TextView callText = ViewBindings.findChildViewById(rootView, id);
      if (callText == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.get_direction_text;
      TextView getDirectionText = ViewBindings.findChildViewById(rootView, id);
      if (getDirectionText == null) {
        break missingId;
      }

      id = R.id.getRouteLayout;
      ConstraintLayout getRouteLayout = ViewBindings.findChildViewById(rootView, id);
      if (getRouteLayout == null) {
        break missingId;
      }

      id = R.id.image_layout_disabled;
      LinearLayout imageLayoutDisabled = ViewBindings.findChildViewById(rootView, id);
      if (imageLayoutDisabled == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_get_direction;
      ImageView ivGetDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivGetDirection == null) {
        break missingId;
      }

      id = R.id.iv_store_info;
      ImageButton ivStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreInfo == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root takes no lookup and is cast directly. Every lookup before this line has already
      // passed when a non-CardView root fails here.
      CardView storeBlock = (CardView) rootView;

      id = R.id.store_description;
      TextView storeDescription = ViewBindings.findChildViewById(rootView, id);
      if (storeDescription == null) {
        break missingId;
      }

      id = R.id.store_image;
      ImageView storeImage = ViewBindings.findChildViewById(rootView, id);
      if (storeImage == null) {
        break missingId;
      }

      id = R.id.store_status;
      TextView storeStatus = ViewBindings.findChildViewById(rootView, id);
      if (storeStatus == null) {
        break missingId;
      }

      id = R.id.store_title;
      TextView storeTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeTitle == null) {
        break missingId;
      }

      id = R.id.tv_out_of_range;
      TightTextView tvOutOfRange = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfRange == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and storeBlock hold one
      // object.
      return new SingleStoreBlockCardBinding((CardView) rootView, callButtonLayout, callText,
          constraintLayout, distance, frameLayout, getDirectionText, getRouteLayout,
          imageLayoutDisabled, ivCall, ivGetDirection, ivStoreInfo, loadingLayout, progressBar,
          storeBlock, storeDescription, storeImage, storeStatus, storeTitle, tvOutOfRange);
    }
    // Example: with store_status missing, the lookups up to store_image pass, id holds
    // R.id.store_status, and the message ends with the package:id/store_status resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
