/*
 * Binds the bottom_sheet_tire_details_layout layout, whose root is a ConstraintLayout, to five
 * typed child fields: two TextViews, a WebView, a ProgressBar and an ImageView. inflate builds the
 * tree and passes its root to bind, which looks each child up by id and fails on the first missing
 * one with a NullPointerException naming it.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class BottomSheetTireDetailsLayoutBinding implements ViewBinding {
  /**
   * Unlike the gift card bindings, the root has no second public field; callers reach it only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentStatusTextView;

  @NonNull
  public final WebView htmlWebView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rewardsStatusTextView;

  @NonNull
  public final ImageView topMoveView;

  private BottomSheetTireDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentStatusTextView, @NonNull WebView htmlWebView,
      @NonNull ProgressBar progressBar, @NonNull TextView rewardsStatusTextView,
      @NonNull ImageView topMoveView) {
    this.rootView = rootView;
    this.currentStatusTextView = currentStatusTextView;
    this.htmlWebView = htmlWebView;
    this.progressBar = progressBar;
    this.rewardsStatusTextView = rewardsStatusTextView;
    this.topMoveView = topMoveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTireDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTireDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ConstraintLayout root that bind expects;
    // the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_tire_details_layout, parent, false);
    // Callers passing true must supply a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTireDetailsLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.currentStatusTextView;
      TextView currentStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentStatusTextView == null) {
        break missingId;
      }

      // A missing WebView stops bind here, before progressBar is searched, so only htmlWebView is
      // reported.
      id = R.id.htmlWebView;
      WebView htmlWebView = ViewBindings.findChildViewById(rootView, id);
      if (htmlWebView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rewardsStatusTextView;
      TextView rewardsStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsStatusTextView == null) {
        break missingId;
      }

      id = R.id.top_move_view;
      ImageView topMoveView = ViewBindings.findChildViewById(rootView, id);
      if (topMoveView == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all five lookups succeed, so a root of
      // another type that holds these ids fails here with ClassCastException rather than earlier.
      return new BottomSheetTireDetailsLayoutBinding((ConstraintLayout) rootView,
          currentStatusTextView, htmlWebView, progressBar, rewardsStatusTextView, topMoveView);
    }
    // id still holds the failing lookup; for R.id.top_move_view the message ends in
    // id/top_move_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
