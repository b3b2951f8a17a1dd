/*
 * Wraps the bottom-sheet layout that holds an apply button, a recycler list and a top image in
 * typed references, so callers reach each view without repeated lookups. Both inflate overloads
 * end in bind, which can also take a root inflated elsewhere. bind looks up the three required
 * children in a fixed order and stops at the first that is absent, throwing with its resource
 * name, so a binding object exists only when every field is filled.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once.
 */
public final class BottomSheetWheretoOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnWheretoApply;

  @NonNull
  public final RecyclerView recyclerViewWhereto;

  @NonNull
  public final ImageView topMoveView;

  private BottomSheetWheretoOptionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnWheretoApply, @NonNull RecyclerView recyclerViewWhereto,
      @NonNull ImageView topMoveView) {
    this.rootView = rootView;
    this.btnWheretoApply = btnWheretoApply;
    this.recyclerViewWhereto = recyclerViewWhereto;
    this.topMoveView = topMoveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWheretoOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWheretoOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater take layout params from parent
    // without adding the view; the attach is done by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_whereto_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWheretoOptionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_whereto_apply;
      MaterialButton btnWheretoApply = ViewBindings.findChildViewById(rootView, id);
      if (btnWheretoApply == null) {
        break missingId;
      }

      id = R.id.recycler_view_whereto;
      RecyclerView recyclerViewWhereto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWhereto == null) {
        break missingId;
      }

      id = R.id.top_move_view;
      ImageView topMoveView = ViewBindings.findChildViewById(rootView, id);
      if (topMoveView == null) {
        break missingId;
      }

      return new BottomSheetWheretoOptionBinding((LinearLayout) rootView, btnWheretoApply,
          recyclerViewWhereto, topMoveView);
    }
    // Reached only by a break, so id names the failed lookup, for example
    // R.id.recycler_view_whereto when the apply button is found but the list is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
