/*
 * Binds the fragment_scan_for_rewards layout to typed fields for a card view, its name and number
 * texts, a description, a QR image and a title. The inflate overloads inflate the layout and pass
 * its root to bind, which looks up all six child views in order and throws a NullPointerException
 * naming the first id it cannot find. The root must be a FrameLayout because bind casts it without
 * any lookup.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class FragmentScanForRewardsBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the root passed to bind after casting it to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final TextView cardNameTextView;

  @NonNull
  public final TextView cardNumberTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView qrImageView;

  @NonNull
  public final TextView titleTextView;

  private FragmentScanForRewardsBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardLayout, @NonNull TextView cardNameTextView,
      @NonNull TextView cardNumberTextView, @NonNull TextView descriptionTextView,
      @NonNull ImageView qrImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.cardNameTextView = cardNameTextView;
    this.cardNumberTextView = cardNumberTextView;
    this.descriptionTextView = descriptionTextView;
    this.qrImageView = qrImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanForRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanForRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout root, not the parent; a requested
    // attach is done below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_scan_for_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanForRewardsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding the id that was not found.
    int id;
    // id is set before each search, so after a break it names the first missing view; if
    // qrImageView is absent, id is R.id.qrImageView and titleTextView is never searched.
    missingId: {
      id = R.id.cardLayout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cardNameTextView;
      TextView cardNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNameTextView == null) {
        break missingId;
      }

      id = R.id.cardNumberTextView;
      TextView cardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.qrImageView;
      ImageView qrImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails at this cast with ClassCastException even when all
      // six lookups succeeded.
      return new FragmentScanForRewardsBinding((FrameLayout) rootView, cardLayout, cardNameTextView,
          cardNumberTextView, descriptionTextView, qrImageView, titleTextView);
    }
    // Runs only on the break path, turning the numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
