/*
 * Reads the card id, title and heads-up flag from its arguments in onCreate, binds
 * ScanToPayService there and unbinds it in onDestroy. The view offers an amount field and a done
 * button; a positive amount goes to reloadGiftCard, and the result comes back through the
 * GiftCardReloadListener that is registered when the service connects. On failure an error dialog
 * is shown and the sheet stays open.
 */
package com.ce.android.base.app.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.RefreshScanToPayListener;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.sdk.domain.scantopay.PaymentInstrument;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.scantopay.GiftCardReloadListener;
import com.ce.sdk.services.scantopay.ScanToPayService;
import com.ce.sdk.util.LocalBinder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.DecimalFormat;

/**
 * Bottom sheet that takes an amount and reloads one gift card with it through ScanToPayService.
 * On success it asks the scan to pay list to refresh and closes. The refresh listener is not kept
 * in instance state.
 */
public class AddFundBottomSheet extends BottomSheetDialogFragment {

    /**
     * Argument keys shared by newInstance and onCreate; each pair must use the same key.
     */
    private static final String PAYMENT_INSTRUMENT_ID = "payment_instrument_id";
    private static final String TITLE = "title";
    private static final String SHOW_HEADS_UP = "show_heads_up";

    private String paymentInstrumentId;
    private String title;
    private boolean showHeadsUp;
    private RefreshScanToPayListener refreshScanToPayListener;
    private ScanToPayService scanToPayService;

    /**
     * The values go into the arguments Bundle so that they outlast re-creation of the fragment,
     * unlike the refresh listener.
     */
    public static AddFundBottomSheet newInstance(String paymentInstrumentId, String title, boolean showHeadsUp) {
        AddFundBottomSheet addFundBottomSheet = new AddFundBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString(PAYMENT_INSTRUMENT_ID, paymentInstrumentId);
        bundle.putString(TITLE, title);
        bundle.putBoolean(SHOW_HEADS_UP, showHeadsUp);
        addFundBottomSheet.setArguments(bundle);
        return addFundBottomSheet;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
        // Without arguments the fields stay null and false: no title, no heads-up and a null card
        // id.
        if (getArguments() != null) {
            paymentInstrumentId = getArguments().getString(PAYMENT_INSTRUMENT_ID);
            title = getArguments().getString(TITLE);
            showHeadsUp = getArguments().getBoolean(SHOW_HEADS_UP);
        }
        // Bound early so the service is ready by the time the amount is entered.
        requireContext().bindService(new Intent(requireContext(), ScanToPayService.class),
                scanToPayServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sheet container is the view's parent; expanding it in onStart, once the dialog is
        // shown, opens the sheet fully instead of at its peek height.
        View bottomSheet = (View) requireView().getParent();
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_add_fund, container, false);

        TextView titleTextView = view.findViewById(R.id.add_fund_title_text_view);
        CommonUtils.setTextViewStyle(getActivity(), titleTextView, TextViewUtils.TextViewTypes.TITLE);
        titleTextView.setText(title);

        // When the flag is off, the heads-up view keeps whatever visibility the layout gives it.
        if (showHeadsUp) {
            TextView headsUpTextView = view.findViewById(R.id.add_fund_heads_up_text_view);
            CommonUtils.setTextViewStyle(getActivity(), headsUpTextView, TextViewUtils.TextViewTypes.LABELS);
            // For example, a refill prompt amount of 10 shows as $10.00.
            double refillPromptAmount = IncentivioAplication.getIncentivioAplicationInstance().getBrand().refillPromptAmount();
            headsUpTextView.setText(getString(R.string.add_fund_heads_up, new DecimalFormat("$#0.00").format(refillPromptAmount)));
            headsUpTextView.setVisibility(View.VISIBLE);
        }

        EditText amountEditText = view.findViewById(R.id.add_fund_amount_edit_text);
        CommonUtils.setTextViewStyle(getActivity(), amountEditText, TextViewUtils.TextViewTypes.EDIT_TEXT);

        Button doneButton = view.findViewById(R.id.add_fund_done_button);
        CommonUtils.setTextViewStyle(getActivity(), doneButton, TextViewUtils.TextViewTypes.BUTTON);
        doneButton.setOnClickListener(v -> {
            // Empty, non-numeric and zero or negative amounts are refused on the field itself.
            double amount;
            try {
                // parseDouble trims spaces, so " 12.5 " gives 12.5, while "12,5" throws and
                // becomes 0.
                amount = Double.parseDouble(amountEditText.getText().toString());
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) {
                amountEditText.setError(getString(R.string.add_fund_amount_invalid));
            } else if (scanToPayService != null) {
                // Before the service is bound a tap does nothing; the user can tap again.
                scanToPayService.reloadGiftCard(paymentInstrumentId, amount);
            }
        });
        return view;
    }

    /**
     * Optional; when it is null, a successful reload only dismisses the sheet.
     */
    public void setRefreshScanToPayListener(RefreshScanToPayListener refreshScanToPayListener) {
        this.refreshScanToPayListener = refreshScanToPayListener;
    }

    /**
     * A field initialiser, so the listener exists before onCreate binds the service and can be
     * handed over on connection.
     */
    private final GiftCardReloadListener giftCardReloadListener = new GiftCardReloadListener() {
        @Override
        public void onGiftCardReloadSuccess(PaymentInstrument card) {
            if (refreshScanToPayListener != null) {
                refreshScanToPayListener.refreshTheList();
            }
            dismiss();
        }

        @Override
        public void onGiftCardReloadError(IncentivioException e) {
            // The sheet is not dismissed here, so the user can change the amount and tap done
            // again.
            CommonUtils.displayAlertDialog(getParentFragmentManager(), null,
                    CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, e.getErrorDescription(requireContext()));
        }
    };

    private final ServiceConnection scanToPayServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The service object is reached through the binder's getService, and the reload
            // listener is set before the done button can use the service, because the button waits
            // until scanToPayService is non-null.
            scanToPayService = (ScanToPayService) ((LocalBinder<?>) service).getService();
            scanToPayService.setGiftCardReloadListener(giftCardReloadListener);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the reference makes later taps do nothing until the service connects again.
            scanToPayService = null;
        }
    };

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Hides the keyboard that the amount field may have opened, whichever way the sheet is
        // closed.
        CommonUtils.hideSoftKeyboard(getActivity());
    }

    @Override
    public void onDestroy() {
        // Matches the bind in onCreate, so each created sheet holds one service binding for its
        // lifetime.
        requireContext().unbindService(scanToPayServiceConnection);
        super.onDestroy();
    }
}
