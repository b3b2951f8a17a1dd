/*
 * Shows a bottom sheet where the user types a gift card number and, when the app config enables
 * it, a security code. It then hands the space-stripped values to a GiftCardListener and closes.
 * The caller creates the sheet and calls setData before it is shown, because onCreateView reads
 * the default flag and the done handler needs the listener. The config is fetched once in onCreate
 * and read both when laying out the optional code fields and again on each done tap. Every
 * dismissal hides the soft keyboard.
 */
package com.ce.android.base.app.fragment

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.databinding.AddGiftCardDialogLayoutBinding
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.CreditCardEditText
import com.ce.android.base.app.util.TextViewUtils
import com.ce.sdk.domain.appconfig.AppConfigResponse
import com.ce.sdk.domain.appconfig.GiftCard
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.checkbox.MaterialCheckBox

class AddGiftCardFragmentBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set only through setData; while it is null, the done button does nothing at all, not even
     * validation.
     */
    private var listener: GiftCardListener? = null
    private lateinit var viewBinding: AddGiftCardDialogLayoutBinding
    /**
     * Decides whether the make-default checkbox and its label are shown; it is read once in
     * onCreateView, so changing it later does not affect the current view.
     */
    private var isDefaultGiftCard = false
    /**
     * Loaded in onCreate, before onCreateView runs; when it is null the security code fields stay
     * hidden and done never reports a card.
     */
    private var appConfig : AppConfigResponse? = null

    companion object {
        val TAG = AddGiftCardFragmentBottomSheet::class.java.name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
        appConfig =
            IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.bottomDialogAnimation
    }

    override fun onStart() {
        super.onStart()
        // The fragment's root view sits inside the sheet container, so its parent is the view that
        // carries the BottomSheetBehavior; expanding it here shows the whole form at once rather
        // than a partial peek.
        val bottomSheet = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = AddGiftCardDialogLayoutBinding.inflate(layoutInflater)

        val chIsDefaultView: MaterialCheckBox = viewBinding.chIsDefault
        val chIsDefaultTextView: TextView = viewBinding.chIsDefaultText

        CommonUtils.setTextViewStyle(
            requireActivity().applicationContext,
            chIsDefaultTextView,
            TextViewUtils.TextViewTypes.LABELS
        )

        chIsDefaultTextView.setTypeface(null, Typeface.BOLD)

        if (this.isDefaultGiftCard) {
            chIsDefaultView.visibility = View.VISIBLE
            chIsDefaultTextView.visibility = View.VISIBLE
        } else {
            chIsDefaultView.visibility = View.GONE
            chIsDefaultTextView.visibility = View.GONE
        }

        // content description / hint text
        val alertDialogCardNumberHintTextView: TextView =
            viewBinding.accessibilityText
        // The label is built as the alert prefix followed by the card number prompt, so screen
        // readers announce it as an alert.
        alertDialogCardNumberHintTextView.setText(getString(R.string.accessibility_show_alert) + getString(R.string.alert_dialog_add_gift_card_number))

        val dialogHeaderTextView: TextView = viewBinding.tvDialogMessage
        CommonUtils.setTextViewStyle(
            requireActivity().applicationContext,
            dialogHeaderTextView,
            TextViewUtils.TextViewTypes.LABELS
        )

        val etCardNoEditText: CreditCardEditText = viewBinding.etCardNo
        CommonUtils.setTextViewStyle(
            requireActivity().applicationContext,
            etCardNoEditText,
            TextViewUtils.TextViewTypes.EDIT_TEXT
        )

        val creditCardSecurityCodeEditText: EditText = viewBinding.etCardCode

        // The code label, its accessibility text and the code input are made visible only in this
        // branch; with the flag off or no config they keep their layout visibility.
        if (appConfig?.giftCard?.isSecurityCodeEnabled == true) {

            val creditCardHeaderAccessibilityTextView: TextView = viewBinding.accessibilityTextCode
            // content description / hint text
            creditCardHeaderAccessibilityTextView.setText(getString(R.string.accessibility_show_alert) + getString(R.string.alert_dialog_add_gift_card_code))
            creditCardHeaderAccessibilityTextView.visibility = View.VISIBLE

            val creditCardSecurityCodeHeaderTextView: TextView = viewBinding.tvDialogCodeMessage
            CommonUtils.setTextViewStyle(
                requireActivity().applicationContext,
                creditCardSecurityCodeHeaderTextView,
                TextViewUtils.TextViewTypes.LABELS
            )
            creditCardSecurityCodeHeaderTextView.visibility = View.VISIBLE

            CommonUtils.setTextViewStyle(
                requireActivity().applicationContext,
                creditCardSecurityCodeEditText,
                TextViewUtils.TextViewTypes.EDIT_TEXT
            )
            creditCardSecurityCodeEditText.visibility = View.VISIBLE

        } // if back end security code is enabled

        val doneButton = viewBinding.doneButton
        CommonUtils.setTextViewStyle(
            requireActivity().applicationContext,
            doneButton,
            TextViewUtils.TextViewTypes.BUTTON
        )

        doneButton.setOnClickListener {
            listener?.let {

                // Only plain spaces are removed, so a typed "1234 5678" becomes "12345678" (8
                // characters, accepted), while "12 34" becomes "1234" (4 characters) and puts the
                // invalid-number error on the card field.
                val cardNo = etCardNoEditText.text.toString()
                val pattern = " "
                val regEx = pattern.toRegex()
                val cardNoText = cardNo.replace(regEx, "")

                if (!CommonUtils.isStringEmpty(cardNoText)
                    && cardNoText.length >= 5
                ) {

                    val giftCard: GiftCard? = appConfig?.giftCard
                    // With no gift card config nothing is reported, no error is set and the sheet
                    // stays open.
                    if (giftCard != null) {

                        if (giftCard.isSecurityCodeEnabled) {

                            // The same space-stripping regex applies to the code, so an input of
                            // only spaces ends up empty and is rejected with the code error.
                            val cardCode = creditCardSecurityCodeEditText.text.toString()
                            val cardCodeText = cardCode.replace(regEx, "")

                            if (!CommonUtils.isStringEmpty(cardCodeText)) {

                                listener?.onDoneCardNumber(
                                    cardNoText,
                                    cardCodeText,
                                    chIsDefaultView.isChecked
                                )

                                dismiss()
                            } else {
                                creditCardSecurityCodeEditText.error =
                                    getString(R.string.gift_card_code_invalid)

                            }

                        } else{
                            // When no security code is required the listener receives null for the
                            // code, so implementations must accept a missing code.
                            listener?.onDoneCardNumber(
                                cardNoText,
                                null,
                                chIsDefaultView.isChecked
                            )
                            dismiss()
                        }
                    }


                } else {
                    etCardNoEditText.error = getString(R.string.gift_card_no_invalid)
                }
            }
        }

        return viewBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the dismiss calls after a successful done, so the
        // keyboard opened for the card fields does not stay over the host screen.
        CommonUtils.hideSoftKeyboard(activity)
    }


    /**
     * Must be called before the sheet's view is created for the default flag to take effect; the
     * listener is only read when done is tapped.
     */
    fun setData(isDefaultGiftCard: Boolean, listener: GiftCardListener?) {
        this.listener = listener
        this.isDefaultGiftCard = isDefaultGiftCard
    }

    interface GiftCardListener {
        fun onDoneCardNumber(cardNo: String, cardSecurityCode: String?, isDefault: Boolean)
    }
}
