/*
 * Binds the milestone screen layout, rooted in a ConstraintLayout, to typed fields for a list, an
 * arc progress bar, a swipe-refresh container, a nested scroll view with its inner container, two
 * text views, a bottom row and an embedded bottom-action section. inflate always finishes in bind;
 * bind walks nine ids in order and throws naming the first one not found. The embedded section is
 * stored as its own binding built from the found view, not as a raw view, so callers reach its
 * children through bottomAction.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.shinelw.colorarcprogressbar.ColorArcProgressBar;

public final class FragmentMilestoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView appContentList;

  @NonNull
  public final ColorArcProgressBar arcProgress;

  /**
   * A nested binding, built by ViewBottomActionBinding.bind from the view found under
   * R.id.bottom_action.
   */
  @NonNull
  public final ViewBottomActionBinding bottomAction;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView pointsDescriptionText;

  @NonNull
  public final TextView rewardsListTitle;

  @NonNull
  public final ConstraintLayout scrollContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentMilestoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView appContentList, @NonNull ColorArcProgressBar arcProgress,
      @NonNull ViewBottomActionBinding bottomAction, @NonNull LinearLayout bottomView,
      @NonNull TextView pointsDescriptionText, @NonNull TextView rewardsListTitle,
      @NonNull ConstraintLayout scrollContainer, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.appContentList = appContentList;
    this.arcProgress = arcProgress;
    this.bottomAction = bottomAction;
    this.bottomView = bottomView;
    this.pointsDescriptionText = pointsDescriptionText;
    this.rewardsListTitle = rewardsListTitle;
    this.scrollContainer = scrollContainer;
    this.scrollView = scrollView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below so bind always receives the
    // inflated root itself, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_milestone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMilestoneBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appContentList;
      ListView appContentList = ViewBindings.findChildViewById(rootView, id);
      if (appContentList == null) {
        break missingId;
      }

      id = R.id.arcProgress;
      ColorArcProgressBar arcProgress = ViewBindings.findChildViewById(rootView, id);
      if (arcProgress == null) {
        break missingId;
      }

      id = R.id.bottom_action;
      // Looked up as a plain View because only the nested binding needs its concrete children.
      View bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises surfaces
      // ahead of a missing bottom_view or later id.
      ViewBottomActionBinding bottomActionBinding = ViewBottomActionBinding.bind(bottomAction);

      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.points_description_text;
      TextView pointsDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (pointsDescriptionText == null) {
        break missingId;
      }

      id = R.id.rewardsListTitle;
      TextView rewardsListTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardsListTitle == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      ConstraintLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; the nested binding, not the raw bottom_action view, goes
      // into the field.
      return new FragmentMilestoneBinding((ConstraintLayout) rootView, appContentList, arcProgress,
          bottomActionBinding, bottomView, pointsDescriptionText, rewardsListTitle, scrollContainer,
          scrollView, swipeContainer);
    }
    // id still holds the failing lookup, for example R.id.scrollView when the first seven lookups
    // succeed and the scroll view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
