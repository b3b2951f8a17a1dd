/*
 * Binds fragment_check_in_code_card: a field for a check-in code plus done and scan buttons under
 * a LinearLayout root. inflate inflates without attaching, adds the root to the parent when asked
 * and passes it to bind. bind checks the three child ids in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

/**
 * Binding for fragment_check_in_code_card. checkInMainLayout is the root itself.
 */
public final class FragmentCheckInCodeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; both fields point to one view.
   */
  @NonNull
  public final LinearLayout checkInMainLayout;

  @NonNull
  public final EditText checkinCodeEdittext;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final Button scanButton;

  private FragmentCheckInCodeCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkInMainLayout, @NonNull EditText checkinCodeEdittext,
      @NonNull Button doneButton, @NonNull Button scanButton) {
    this.rootView = rootView;
    this.checkInMainLayout = checkInMainLayout;
    this.checkinCodeEdittext = checkinCodeEdittext;
    this.doneButton = doneButton;
    this.scanButton = scanButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInCodeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInCodeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflation, so root stays the inflated layout and never
    // becomes the parent.
    View root = inflater.inflate(R.layout.fragment_check_in_code_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInCodeCardBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so the error below can name the view that was not found.
    int id;
    missingId: {
      // Cast rather than looked up, since the child search does not match rootView itself.
      LinearLayout checkInMainLayout = (LinearLayout) rootView;

      // A root that is not a LinearLayout has already failed with ClassCastException above, before
      // any id is checked.
      id = R.id.checkin_code_edittext;
      EditText checkinCodeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (checkinCodeEdittext == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.scan_button;
      Button scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as checkInMainLayout.
      return new FragmentCheckInCodeCardBinding((LinearLayout) rootView, checkInMainLayout,
          checkinCodeEdittext, doneButton, scanButton);
    }
    // Reached only through a break, while id still holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
