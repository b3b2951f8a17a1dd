/*
 * Binds view_bottom_action: one TextView under a LinearLayout root, with the root reachable both
 * through getRoot and as viewBottomAction. inflate inflates without attaching, adds the root to
 * the parent when asked, then calls bind. bind looks up tv_bottom_action and throws a
 * NullPointerException naming it if it is absent; otherwise it casts the root and builds the
 * binding.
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

import com.ce.android.base.app.R;

/**
 * Binding for view_bottom_action, the bar included as bottom_action in fragment_milestone.
 * viewBottomAction is the root itself.
 */
public final class ViewBottomActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBottomAction;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final LinearLayout viewBottomAction;

  private ViewBottomActionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBottomAction,
      @NonNull LinearLayout viewBottomAction) {
    this.rootView = rootView;
    this.tvBottomAction = tvBottomAction;
    this.viewBottomAction = viewBottomAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by hand after inflation, so root stays the layout's own root.
    View root = inflater.inflate(R.layout.view_bottom_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only view looked up, so a missing-id error from this binding always names
      // tv_bottom_action.
      id = R.id.tv_bottom_action;
      TextView tvBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomAction == null) {
        break missingId;
      }

      // Cast rather than looked up: the include gives the root the id bottom_action, so its own
      // id is not there to be found.
      LinearLayout viewBottomAction = (LinearLayout) rootView;

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewBottomActionBinding((LinearLayout) rootView, tvBottomAction,
          viewBottomAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
