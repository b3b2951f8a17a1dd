/*
 * Keeps the dialog's type, optional message and cancelable flag in its arguments, so they survive
 * recreation. onCreate reads the type and the flag. onCreateView then picks the title, the message
 * and whether RETRY shows from the type. A button click dismisses the dialog before reporting,
 * while a back press or outside tap reports DISMISS through onCancel. Both reach the listener only
 * if one was set after construction.
 */
package com.ce.android.base.app.util;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ce.android.base.app.R;

/**
 * Alert shown by CommonUtils.displayAlertDialog. NO_INTERNET and GENERIC_ERROR offer RETRY
 * besides OK; CUSTOM_ERROR shows the given message with OK only. Every button and a cancel report
 * their event with the dialog's type to the listener, which may be null.
 */
public class CustomAlertDialog extends DialogFragment {

    /**
     * CommonUtils adds the dialog to the fragment manager under this tag.
     */
    public static final String TAG = "CustomAlertDialog";

    /**
     * newInstance writes under these keys, and onCreate and onCreateView read them back.
     */
    private static final String ARG_ALERT_TYPE = "custom_alert_dialog_type";
    private static final String ARG_MESSAGE = "custom_alert_dialog_message";
    private static final String ARG_CANCELABLE = "custom_alert_dialog_cancelable";

    public enum CustomAlertDialogType {
        NO_INTERNET,
        GENERIC_ERROR,
        CUSTOM_ERROR
    }

    public enum ButtonEvent {
        OK,
        RETRY,
        DISMISS
    }

    public interface CustomAlertDialogListener {
        void onCustomAlertDialogClicked(ButtonEvent event, CustomAlertDialogType alertType);
    }

    /**
     * Null until setCustomAlertDialogListener is called; every use checks for null first, so a
     * dialog without one still closes normally.
     */
    private CustomAlertDialogListener customAlertDialogListener;
    /**
     * Set in onCreate, which the lifecycle runs before onCreateView and before any cancel, so both
     * read the type from here.
     */
    private CustomAlertDialogType alertType;

    /**
     * @param message shown instead of the type's own message when not null
     */
    public static CustomAlertDialog newInstance(CustomAlertDialogType alertType, String message, boolean cancelable) {
        CustomAlertDialog dialog = new CustomAlertDialog();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ALERT_TYPE, alertType);
        args.putString(ARG_MESSAGE, message);
        args.putBoolean(ARG_CANCELABLE, cancelable);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * The listener is not kept when the dialog is recreated.
     */
    public void setCustomAlertDialogListener(CustomAlertDialogListener customAlertDialogListener) {
        this.customAlertDialogListener = customAlertDialogListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the window's own title bar, leaving the layout's title view as
        // the only heading; theme 0 keeps the style's default theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        alertType = (CustomAlertDialogType) requireArguments().getSerializable(ARG_ALERT_TYPE);
        // Defaults to cancelable when the flag is absent. When it is false, back presses and
        // outside taps do not close the dialog, so onCancel is never reached and only the buttons
        // report.
        setCancelable(requireArguments().getBoolean(ARG_CANCELABLE, true));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.custom_alert_dialog, container, false);
        TextView titleTextView = view.findViewById(R.id.custom_alert_dialog_title);
        TextView messageTextView = view.findViewById(R.id.custom_alert_dialog_message);
        Button okButton = view.findViewById(R.id.custom_alert_dialog_ok_button);
        Button retryButton = view.findViewById(R.id.custom_alert_dialog_retry_button);

        // Null when newInstance was given null, and then each branch below falls back to a string
        // resource.
        String message = requireArguments().getString(ARG_MESSAGE);
        switch (alertType) {
            case NO_INTERNET:
                titleTextView.setText(R.string.util_alert_no_internet_title);
                messageTextView.setText(message != null ? message : getString(R.string.util_alert_no_internet_message));
                retryButton.setVisibility(View.VISIBLE);
                break;
            case GENERIC_ERROR:
                titleTextView.setText(R.string.util_alert_generic_error_title);
                messageTextView.setText(message != null ? message : getString(R.string.util_alert_generic_error_message));
                retryButton.setVisibility(View.VISIBLE);
                break;
            // CUSTOM_ERROR lands here. Without a message it reuses the generic error text, and
            // RETRY is hidden, so OK is the only button.
            default:
                titleTextView.setText(R.string.util_alert_custom_error_title);
                messageTextView.setText(message != null ? message : getString(R.string.util_alert_generic_error_message));
                retryButton.setVisibility(View.GONE);
                break;
        }

        // Both buttons go through onButtonClicked, so each click closes the dialog and reports
        // exactly one event.
        okButton.setOnClickListener(v -> onButtonClicked(ButtonEvent.OK));
        retryButton.setOnClickListener(v -> onButtonClicked(ButtonEvent.RETRY));
        return view;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (customAlertDialogListener != null) {
            customAlertDialogListener.onCustomAlertDialogClicked(ButtonEvent.DISMISS, alertType);
        }
    }

    private void onButtonClicked(ButtonEvent event) {
        // Dismissed first, so a listener that opens another alert or leaves the screen is not
        // followed by this dialog.
        dismiss();
        if (customAlertDialogListener != null) {
            customAlertDialogListener.onCustomAlertDialogClicked(event, alertType);
        }
    }
}
