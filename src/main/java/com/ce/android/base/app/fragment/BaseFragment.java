package com.ce.android.base.app.fragment;

import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ce.android.base.app.R;

/**
 * Base of the app's fragments: a modal progress dialog with a message.
 */
public class BaseFragment extends Fragment {

    private Dialog customProgressDialog;

    /**
     * Shows the progress dialog with the message, or changes the message of the one already shown.
     */
    public void showCustomProgressDialog(String message) {
        if (customProgressDialog == null) {
            customProgressDialog = new Dialog(requireActivity());
            customProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            customProgressDialog.setContentView(R.layout.custom_progress_dialog);
            customProgressDialog.setCancelable(false);
        }
        TextView messageTextView = customProgressDialog.findViewById(R.id.custom_progress_dialog_message);
        messageTextView.setText(message);
        if (!customProgressDialog.isShowing()) {
            customProgressDialog.show();
        }
    }

    /**
     * Closes the progress dialog; does nothing when none is shown.
     */
    public void closeCustomProgressDialog() {
        if (customProgressDialog != null && customProgressDialog.isShowing()) {
            customProgressDialog.dismiss();
        }
    }
}
