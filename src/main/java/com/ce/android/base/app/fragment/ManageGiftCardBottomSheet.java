/*
 * Shows one gift card's nickname, number and balance in an expanded bottom sheet and removes the
 * card on request. The card arrives serialized in the arguments built by newInstance.
 * ScanToPayService is bound in onCreate and unbound in onDestroy. Once connected, the service gets
 * the removal listener. Its success callback asks the refresh listener to reload the list and then
 * dismisses the sheet; its failure callback shows the error in an alert. The remove button reaches
 * the service only after it is connected.
 */
package com.ce.android.base.app.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.RefreshScanToPayListener;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.sdk.domain.scantopay.PaymentInstrument;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.scantopay.RemovePaymentInstrumentListener;
import com.ce.sdk.services.scantopay.ScanToPayService;
import com.ce.sdk.util.LocalBinder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.DecimalFormat;

/**
 * Bottom sheet that shows one gift card (nickname, number, balance) and removes it through
 * ScanToPayService. After a removal the scan to pay list is refreshed and the sheet closes.
 */
public class ManageGiftCardBottomSheet extends BottomSheetDialogFragment {

    /**
     * The argument key shared by newInstance and onCreate.
     */
    private static final String PAYMENT_INSTRUMENT = "payment_instrument";

    /**
     * Read from the arguments in onCreate, so it is set before onCreateView reads it.
     */
    private PaymentInstrument card;
    /**
     * May stay null; a successful removal then only closes the sheet.
     */
    private RefreshScanToPayListener refreshScanToPayListener;
    /**
     * Null until onServiceConnected runs, and again after a disconnect.
     */
    private ScanToPayService scanToPayService;

    public static ManageGiftCardBottomSheet newInstance(PaymentInstrument card) {
        ManageGiftCardBottomSheet manageGiftCardBottomSheet = new ManageGiftCardBottomSheet();
        Bundle bundle = new Bundle();
        // Stored as a Serializable in the arguments, so the card is still there when the fragment
        // is re-created.
        bundle.putSerializable(PAYMENT_INSTRUMENT, card);
        manageGiftCardBottomSheet.setArguments(bundle);
        return manageGiftCardBottomSheet;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
        card = (PaymentInstrument) requireArguments().getSerializable(PAYMENT_INSTRUMENT);
        // Bound once for the life of the fragment rather than per view, matching the unbind in
        // onDestroy.
        requireContext().bindService(new Intent(requireContext(), ScanToPayService.class),
                scanToPayServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sheet's container is the parent of this fragment's view, and its behavior controls
        // how far the sheet opens.
        View bottomSheet = (View) requireView().getParent();
        // Expanded so the remove button is reachable without dragging the sheet up.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_manage_gift_card, container, false);

        TextView titleTextView = view.findViewById(R.id.manage_gift_card_title_text_view);
        CommonUtils.setTextViewStyle(getActivity(), titleTextView, TextViewUtils.TextViewTypes.TITLE);

        TextView nicknameTextView = view.findViewById(R.id.manage_gift_card_nickname_text_view);
        CommonUtils.setTextViewStyle(getActivity(), nicknameTextView, TextViewUtils.TextViewTypes.LABELS);
        nicknameTextView.setText(card.getNickname());

        TextView numberTextView = view.findViewById(R.id.manage_gift_card_number_text_view);
        CommonUtils.setTextViewStyle(getActivity(), numberTextView, TextViewUtils.TextViewTypes.LABELS);
        numberTextView.setText(card.getCardNumber());

        TextView balanceTextView = view.findViewById(R.id.manage_gift_card_balance_text_view);
        CommonUtils.setTextViewStyle(getActivity(), balanceTextView, TextViewUtils.TextViewTypes.LABELS);
        // The balance arrives as text, is parsed to a double and shown with a literal dollar sign,
        // at least one integer digit and two decimals. For example, "12.5" becomes $12.50 and "0"
        // becomes $0.00.
        balanceTextView.setText(getString(R.string.manage_gift_card_balance, new DecimalFormat("$#0.00")
                .format(Double.parseDouble(card.getExtendedAttributes().getGIFTCARDBALANCE()))));

        Button removeButton = view.findViewById(R.id.manage_gift_card_remove_button);
        CommonUtils.setTextViewStyle(getActivity(), removeButton, TextViewUtils.TextViewTypes.BUTTON);
        removeButton.setOnClickListener(v -> {
            // Before the service is bound a tap does nothing; the user can tap again.
            if (scanToPayService != null) {
                // The outcome arrives through removePaymentInstrumentListener, not here.
                scanToPayService.removePaymentInstrument(card.getPaymentInstrumentId());
            }
        });
        return view;
    }

    public void setRefreshScanToPayListener(RefreshScanToPayListener refreshScanToPayListener) {
        this.refreshScanToPayListener = refreshScanToPayListener;
    }

    private final RemovePaymentInstrumentListener removePaymentInstrumentListener = new RemovePaymentInstrumentListener() {
        @Override
        public void onRemovePaymentInstrumentSuccess() {
            // The list is refreshed before dismiss, so the list screen reflects the removal as the
            // sheet closes.
            if (refreshScanToPayListener != null) {
                refreshScanToPayListener.refreshTheList();
            }
            dismiss();
        }

        @Override
        public void onRemovePaymentInstrumentError(IncentivioException e) {
            // The sheet stays open after an error, so the user can tap remove again.
            CommonUtils.displayAlertDialog(getParentFragmentManager(), null,
                    CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, e.getErrorDescription(requireContext()));
        }
    };

    private final ServiceConnection scanToPayServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is unwrapped to the service instance. The listener is a field, so the
            // same object is registered on each connection.
            scanToPayService = (ScanToPayService) ((LocalBinder<?>) service).getService();
            scanToPayService.setRemovePaymentInstrumentListener(removePaymentInstrumentListener);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // From here until a new connection, taps on the remove button do nothing.
            scanToPayService = null;
        }
    };

    @Override
    public void onDestroy() {
        // Unbound before super.onDestroy, while the context is still available, using the
        // connection object that was bound.
        requireContext().unbindService(scanToPayServiceConnection);
        super.onDestroy();
    }
}
