/*
 * Shows a pager of payment cards for scan-to-pay, with page dots and a tip picker above it.
 * onCreateView binds ScanToPayService, and its connection registers scanToPayListener and requests
 * the list. The success callback reorders, renames and filters the cards, then hands them to
 * QRCardAdapter. A tip choice stores an amount in selectedGratuityAmount and pushes it through
 * GratuityService, which is bound lazily on the first choice. Bottom sheets opened from the card
 * callbacks call refreshTheList to reload, and a local broadcast about the soft keyboard resets an
 * unsubmitted custom tip.
 */
package com.ce.android.base.app.fragment

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.Typeface
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.activity.ScanToPayActivity
import com.ce.android.base.app.adapters.QRCardAdapter
import com.ce.android.base.app.databinding.FragmentScanAndPayBinding
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.CreditCardActionsListener
import com.ce.android.base.app.util.CustomAlertDialog
import com.ce.android.base.app.util.RefreshScanToPayListener
import com.ce.android.base.app.util.TextViewUtils
import com.ce.android.base.app.util.afterNumberChanged
import com.ce.android.base.app.util.onDone
import com.ce.sdk.domain.scantopay.ExtendedAttributes
import com.ce.sdk.domain.scantopay.PaymentInstrument
import com.ce.sdk.domain.scantopay.ScanToPayCardListResponse
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.services.scantopay.GratuityListener
import com.ce.sdk.services.scantopay.GratuityService
import com.ce.sdk.services.scantopay.ScanToPayListener
import com.ce.sdk.services.scantopay.ScanToPayService
import com.ce.sdk.util.LocalBinder
import com.segment.analytics.internal.Utils
import java.text.DecimalFormat
import java.util.Locale

/**
 * Receives card actions from QRCardAdapter through CreditCardActionsListener, and reload requests
 * from the bottom sheets through RefreshScanToPayListener. Both bound services are reached only
 * through the two ServiceConnection objects below.
 */
class ScanAndPayFragment : BaseFragment(), CreditCardActionsListener,RefreshScanToPayListener {

    /**
     * Set in onServiceConnected and cleared on disconnect or in onDestroyView. While it is null,
     * refreshTheList binds again instead of calling it.
     */
    private var scanToPayService:ScanToPayService? = null
    /**
     * Stays null until the first tip change triggers updateTheGratuity, which then binds the
     * service. After that, later changes call the service directly.
     */
    private var gratuityService:GratuityService? = null
    /**
     * Assigned in onCreateView. The keyboard receiver and the service callbacks also read it, so
     * they rely on the view having been created first.
     */
    private lateinit var viewBinder: FragmentScanAndPayBinding
    /**
     * Preset tip values taken from the app configs, or 1, 2 and 3 when none are configured. Only
     * indexes 0 to 2 are read, by the preset buttons 2 to 4.
     */
    private var configuredGratuityValues = mutableListOf<Double>()
    /**
     * Amount sent to updateTipAmount: the chosen value times 1000, truncated to Int. For example,
     * a preset of 2.0 becomes 2000, and option 1 sends 0.
     */
    private var selectedGratuityAmount = 0
    /**
     * Number of cards last given to the pager. drawPageSelectionIndicators draws this many dots.
     */
    private var totalCardCount = 0
    /**
     * Set when the custom tip is submitted with Done, so that the keyboard-closed broadcast that
     * follows does not reset the tip. The receiver clears it again.
     */
    private var isSoftInputKeyboardHideBCloseByDone = false
    companion object {
        /**
         * Nickname given to the placeholder gift card. selectCard and the refill prompt compare
         * nicknames with it to tell the placeholder from a real card.
         */
        const val dummyGiftCardName = "Dummy"

        @JvmStatic
        fun newInstance(): ScanAndPayFragment {
            return ScanAndPayFragment()
        }
    }
    /**
     * Registers the keyboard receiver for the whole fragment lifetime, not just the view's.
     * onDestroy unregisters it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        // Listens on the local action "soft_keyboard_event", which is only received if something
        // in the app sends it through LocalBroadcastManager.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(mMessageReceiver,  IntentFilter("soft_keyboard_event"));

        super.onCreate(savedInstanceState)
    }
    /**
     * Handles keyboard closes while a custom tip may be half typed. Unless Done caused the close,
     * it clicks option 1, which sends a zero tip, and puts the field back to a formatted zero.
     */
    private val mMessageReceiver: BroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // A broadcast without the "is_open" extra counts as a close, because the default is
            // false.
            val isKeyboardOpen = intent.getBooleanExtra("is_open", false)
            if(!isKeyboardOpen) {
                if(!isSoftInputKeyboardHideBCloseByDone) {
                    // performClick runs option 1's listener, so this also shows the progress
                    // dialog and calls updateTheGratuity with 0.
                    viewBinder.tipOption1.performClick()
                    val formatter = DecimalFormat("$#0.00")
                    viewBinder.tipEditText.setText(formatter.format(0.0))

                } else {
                    // Consumes the flag set by onDone, so only the close right after a Done submit
                    // is ignored.
                    isSoftInputKeyboardHideBCloseByDone = false
                }

            }
        }
    }
    /**
     * Builds the view, starts the card-list binding and sets up the tip section. The rest of the
     * screen is filled in later by scanToPayListener once the service answers.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and does not attach to container, then
        // returns the binding root.
        viewBinder = FragmentScanAndPayBinding.inflate(layoutInflater)
        val rootView = viewBinder.root

        val intent = Intent(requireContext(), ScanToPayService::class.java)
        // The list is requested in onServiceConnected, not here. The progress dialog shown next is
        // closed by either list callback. onDestroyView unbinds it.
        requireContext().bindService(
            intent,
            scanToPayServiceConnection,
            Context.BIND_AUTO_CREATE
        )

        showCustomProgressDialog("Loading Card list")

        CommonUtils.setTextViewStyle(
            context,
            viewBinder.tipTitleTextView,
            TextViewUtils.TextViewTypes.TITLE
        )
        CommonUtils.setTextViewStyle(
            context,
            viewBinder.tipEditText,
            TextViewUtils.TextViewTypes.EDIT_TEXT
        )

        CommonUtils.setTextViewStyle(
            context,
            viewBinder.emptyCardsErrorMessages,
            TextViewUtils.TextViewTypes.EDIT_TEXT
        )

        // The pattern prints a literal dollar sign, then at least one integer digit and exactly
        // two decimals, so 0.0 becomes a five-character text such as $0.00.
        val formatter = DecimalFormat("$#0.00")
        viewBinder.tipEditText.setText(formatter.format(0.0))
        // Puts the cursor after the fifth character, the end of the zero text set just above. This
        // index assumes that five-character text.
        viewBinder.tipEditText.setSelection(5);
        // The custom entry row stays hidden until option 5 is tapped.
        viewBinder.customTipInsertSection.visibility = View.GONE


        // When the app configs are null, none of the tip texts, values or click listeners are set
        // up, and the tip views keep their layout defaults.
        IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs()?.let { appConfigs ->
            if (appConfigs.clientConfig.scanToPay.tippingEnabled) {
                // With no configured header, the string resource is used. Otherwise the device
                // language picks the en, fr or es text, and any other language leaves the layout's
                // text unchanged.
                if (appConfigs.clientConfig.scanToPay.tipHeader == null){
                    viewBinder.tipTitleTextView.text =
                        resources.getString(R.string.tip_title_text_view)
                }else{
                    when (Locale.getDefault().language) {
                        "en" -> {
                            viewBinder.tipTitleTextView.text =
                                appConfigs.clientConfig.scanToPay.tipHeader?.eN
                        }
                        "fr" -> {
                            viewBinder.tipTitleTextView.text =
                                appConfigs.clientConfig.scanToPay.tipHeader?.fR
                        }
                        "es" -> {
                            viewBinder.tipTitleTextView.text =
                                appConfigs.clientConfig.scanToPay.tipHeader?.eS
                        }
                    }
                }


                // With no configured values, the presets default to 1, 2 and 3. Otherwise exactly
                // the first three entries are read, so a configured list needs at least three
                // items.
                if (appConfigs.clientConfig.scanToPay.tipValues == null){
                    configuredGratuityValues.add(1.toDouble())
                    configuredGratuityValues.add(2.toDouble())
                    configuredGratuityValues.add(3.toDouble())
                }else{
                    appConfigs.clientConfig.scanToPay.tipValues!!.let { configuredGratuityValues.add((it[0]).toDouble()) }
                    appConfigs.clientConfig.scanToPay.tipValues!!.let { configuredGratuityValues.add((it[1]).toDouble()) }
                    appConfigs.clientConfig.scanToPay.tipValues!!.let { configuredGratuityValues.add((it[2]).toDouble()) }
                }

                // Option labels 2 to 4 show the three presets with the same dollar format. For
                // example, 2.0 shows as $2.00.
                viewBinder.tipPercentageOption2.text =
                    formatter.format(configuredGratuityValues[0])
                viewBinder.tipPercentageOption3.text =
                    formatter.format(configuredGratuityValues[1])
                viewBinder.tipPercentageOption4.text =
                    formatter.format(configuredGratuityValues[2])
                // Highlights option 1 (no tip) at start. Nothing is sent to the gratuity service
                // until the user taps an option.
                setUpPercentageView(1);
                onClickTipOption1()
                onClickTipOption2()
                onClickTipOption3()
                onClickTipOption4()
                onClickTipOption5()
                onCustomGratuityEditTextChange()
                onCustomGratuitySubmit()
            }else{
                // With tipping disabled, the title and the whole option row are hidden. No
                // listeners are attached, so no tip is ever sent.
                viewBinder.tipTitleTextView.visibility = View.GONE
                viewBinder.tipPercentage.visibility = View.GONE
            }
        }
        // Keeps the dots in step with swipes. smoothScroll covers changes started from the
        // adapter.
        tabSelectListener()

        // The empty-list message stays hidden until the list callback decides whether cards exist.
        viewBinder.emptyCardsErrorMessages.visibility = View.GONE



        return rootView
    }

    /**
     * Only onPageSelected does work. It redraws every dot for the new position.
     */
    private fun tabSelectListener() {
        viewBinder.viewpagerQrCards.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                drawPageSelectionIndicators(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
    /**
     * Rebuilds the dot row from scratch on each call, one ImageView per card in totalCardCount.
     * The dot at mPosition gets the selected drawable. A position outside the range leaves all
     * dots unselected.
     */
    private fun drawPageSelectionIndicators(mPosition: Int) {
        viewBinder.dotIndicatorView.removeAllViews()
        val dotsCount: Int = totalCardCount
        val dots = arrayOfNulls<ImageView>(dotsCount)
        for (i in 0 until dotsCount) {
            dots[i] = ImageView(requireActivity())
            if (i == mPosition) {
                dots[i]!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.credit_card_item_selected
                    )
                )
            } else {
                dots[i]!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.credit_card_item_unselected
                    )
                )
            }
            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // setMargins takes pixels, so the dots are 8 px apart, 4 on each side, whatever the
            // screen density.
            params.setMargins(4, 0, 4, 0)
            viewBinder.dotIndicatorView.addView(dots[i], params)
        }
    }

    /**
     * Option 1 means no tip. It restores the custom button, hides the entry row, sets the amount
     * to 0 and sends it.
     */
    private fun onClickTipOption1() {
        viewBinder.tipOption1.setOnClickListener {
            setUpPercentageView(1);
            viewBinder.tipOption5.visibility = View.VISIBLE
            viewBinder.customTipInsertSection.visibility = View.GONE
            selectedGratuityAmount = 0
            showCustomProgressDialog("Updating Tip")
            updateTheGratuity()
        }
    }

    private fun onClickTipOption2() {
        viewBinder.tipOption2.setOnClickListener {
            setUpPercentageView(2);
            viewBinder.tipOption5.visibility = View.VISIBLE
            viewBinder.customTipInsertSection.visibility =View.GONE
            // Takes the first preset. For example, 1.5 times 1000 gives 1500, which is then sent
            // through updateTheGratuity.
            selectedGratuityAmount = (configuredGratuityValues[0]*1000).toInt()
            showCustomProgressDialog("Updating Tip")
            updateTheGratuity()

        }
    }

    private fun onClickTipOption3() {
        viewBinder.tipOption3.setOnClickListener {
            setUpPercentageView(3);
            viewBinder.tipOption5.visibility = View.VISIBLE
            viewBinder.customTipInsertSection.visibility =View.GONE
            // Second preset, scaled the same way as option 2. For example, 2.0 gives 2000.
            selectedGratuityAmount = (configuredGratuityValues[1]*1000).toInt()
            showCustomProgressDialog("Updating Tip")
            updateTheGratuity()

        }
    }

    private fun onClickTipOption4() {
        viewBinder.tipOption4.setOnClickListener {
            setUpPercentageView(4);
            viewBinder.tipOption5.visibility = View.VISIBLE
            viewBinder.customTipInsertSection.visibility =View.GONE
            // Third preset, scaled the same way. For example, 3.0 gives 3000.
            selectedGratuityAmount = (configuredGratuityValues[2]*1000).toInt()
            showCustomProgressDialog("Updating Tip")
            updateTheGratuity()

        }
    }

    /**
     * Option 5 only opens custom entry. It swaps its own button for the text row, focuses the
     * field and asks for the keyboard. Nothing is sent until Done is pressed.
     */
    private fun onClickTipOption5() {
        viewBinder.tipOption5.setOnClickListener {
            setUpPercentageView(5);
            viewBinder.tipOption5.visibility =View.GONE
            viewBinder.customTipInsertSection.visibility =View.VISIBLE
            viewBinder.tipEditText.requestFocus()
            // The InputMethodManager comes from a helper that looks up the system service on the
            // given context. SHOW_IMPLICIT requests the keyboard as an implicit show.
            val imm: InputMethodManager = Utils.getSystemService(requireContext(), Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(viewBinder.tipEditText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Recomputes the amount on every edit but sends nothing. Only onCustomGratuitySubmit pushes
     * it.
     */
    private fun onCustomGratuityEditTextChange() {
        viewBinder.tipEditText.afterNumberChanged {
            // Strips every dollar sign and comma before parsing. For example, $1,250.75 becomes
            // 1250.75, which is stored as 1250750.
            val editGratuity = viewBinder.tipEditText.text.toString().replace(Regex("[$,]"), "").toDouble()
            selectedGratuityAmount = (editGratuity*1000).toInt()

        }
    }

    /**
     * Done sends the typed amount. It then sets the flag so the keyboard-closed broadcast that
     * Done causes does not reset the tip to zero.
     */
    private fun onCustomGratuitySubmit() {
        viewBinder.tipEditText.onDone {
            showCustomProgressDialog("Updating Tip")
            updateTheGratuity()
            isSoftInputKeyboardHideBCloseByDone = true
        }
    }
    /**
     * Sends selectedGratuityAmount when the service is already bound. Otherwise it starts binding,
     * and the connection sends the amount once it arrives, reading the field at that moment. So
     * the latest choice made before the connection is the one sent.
     */
    private fun updateTheGratuity(){
        if(gratuityService != null){
            gratuityService!!.updateTipAmount(selectedGratuityAmount)

        }else{
            val intent = Intent(requireActivity(), GratuityService::class.java)
            // Binds through the activity's context, which is why onDestroyView unbinds through
            // requireActivity for this connection.
            requireActivity().bindService(intent,gratuityServiceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * Marks exactly one of the five option views as selected: bold text, selected colour, rounded
     * background and a visible check icon. The other four get the plain style. Any index other
     * than 1 to 5 clears all five.
     */
    private fun setUpPercentageView(selectedIndex: Int){
        when (selectedIndex) {
            1 -> {
                viewBinder.tipPercentageOption1.setTypeface(null, Typeface.BOLD)
                viewBinder.tipPercentageOption2.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption3.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption4.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption5.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption1.setTextColor(resources.getColor(R.color.selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption2.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption3.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption4.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption5.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption1.setBackgroundResource(R.drawable.selected_tip_rounded_corner_view)
                viewBinder.tipPercentageOption2.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption3.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption4.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption5.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption1CheckedIcon.visibility = View.VISIBLE
                viewBinder.tipPercentageOption2CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption3CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption4CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption5CheckedIcon.visibility = View.GONE
            }
            2 -> {
                viewBinder.tipPercentageOption1.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption2.setTypeface(null, Typeface.BOLD)
                viewBinder.tipPercentageOption3.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption4.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption5.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption1.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption2.setTextColor(resources.getColor(R.color.selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption3.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption4.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption5.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption1.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption2.setBackgroundResource(R.drawable.selected_tip_rounded_corner_view)
                viewBinder.tipPercentageOption3.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption4.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption5.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption1CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption2CheckedIcon.visibility = View.VISIBLE
                viewBinder.tipPercentageOption3CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption4CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption5CheckedIcon.visibility = View.GONE
            }
            3 -> {
                viewBinder.tipPercentageOption1.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption2.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption3.setTypeface(null, Typeface.BOLD)
                viewBinder.tipPercentageOption4.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption5.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption1.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption2.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption3.setTextColor(resources.getColor(R.color.selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption4.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption5.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption1.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption2.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption3.setBackgroundResource(R.drawable.selected_tip_rounded_corner_view)
                viewBinder.tipPercentageOption4.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption5.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption1CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption2CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption3CheckedIcon.visibility = View.VISIBLE
                viewBinder.tipPercentageOption4CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption5CheckedIcon.visibility = View.GONE
            }
            4 -> {
                viewBinder.tipPercentageOption1.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption2.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption3.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption4.setTypeface(null, Typeface.BOLD)
                viewBinder.tipPercentageOption5.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption1.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption2.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption3.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption4.setTextColor(resources.getColor(R.color.selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption5.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption1.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption2.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption3.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption4.setBackgroundResource(R.drawable.selected_tip_rounded_corner_view)
                viewBinder.tipPercentageOption5.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption1CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption2CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption3CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption4CheckedIcon.visibility = View.VISIBLE
                viewBinder.tipPercentageOption5CheckedIcon.visibility = View.GONE
            }
            5 -> {
                viewBinder.tipPercentageOption1.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption2.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption3.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption4.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption5.setTypeface(null, Typeface.BOLD)
                viewBinder.tipPercentageOption1.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption2.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption3.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption4.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption5.setTextColor(resources.getColor(R.color.selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption1.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption2.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption3.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption4.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption5.setBackgroundResource(R.drawable.selected_tip_rounded_corner_view)
                viewBinder.tipPercentageOption1CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption2CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption3CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption4CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption5CheckedIcon.visibility = View.VISIBLE
            }
            else -> {
                viewBinder.tipPercentageOption1.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption2.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption3.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption4.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption5.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption1.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption2.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption3.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption4.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption5.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption1.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption2.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption3.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption4.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption5.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption1CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption2CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption3CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption4CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption5CheckedIcon.visibility = View.GONE
            }
        }
    }

    /**
     * Called by the bottom sheets after a card change to reload the pager. It reuses the bound
     * service when possible and rebinds otherwise. Both paths end in scanToPayListener, which
     * closes the dialog shown here.
     */
    override fun refreshTheList() {

        // Only requests a redraw of the pager. The new adapter is set when the list arrives.
        viewBinder.viewpagerQrCards.invalidate()


        showCustomProgressDialog("Loading Card list")

        if (scanToPayService != null) {
            scanToPayService!!.getScanToPayList()
        } else {
            val intent = Intent(requireContext(), ScanToPayService::class.java)
            requireContext().bindService(
                intent,
                scanToPayServiceConnection,
                Context.BIND_AUTO_CREATE
            )
        }
    }


    /**
     * On connect, it registers the listener before requesting the list, so the answer to that
     * request has a receiver. On disconnect, it drops the reference so refreshTheList rebinds.
     */
    private val scanToPayServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The IBinder is cast to the SDK's LocalBinder, and its service to ScanToPayService.
            // Any other binder makes these casts throw.
            val binder = service as LocalBinder<*>
            scanToPayService = binder.service as ScanToPayService
            if (scanToPayService != null) {
                scanToPayService!!.setScanToPayListener(scanToPayListener)
                scanToPayService!!.getScanToPayList()
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            scanToPayService = null
        }
    }
    /**
     * On connect, it immediately sends the amount chosen when the bind was started, then registers
     * gratuityUpdateListener for later callbacks.
     */
    private val gratuityServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val binder = service as LocalBinder<*>
            gratuityService = binder.service as GratuityService
            if (gratuityService != null) {
                gratuityService!!.updateTipAmount(selectedGratuityAmount)
                gratuityService!!.setGratuityListenerListener(gratuityUpdateListener)
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            gratuityService = null
        }
    }

    /**
     * Receives the list result, and also runs after each refreshTheList. Both callbacks close the
     * progress dialog.
     */
    private val scanToPayListener = object : ScanToPayListener {
        // Builds the order shown in the pager: the default gift card first, then the default card,
        // then the rest sorted. Along the way it names unnamed cards, may add a placeholder gift
        // card, toggles the tip section, and drops gift cards the configs do not allow. Afterwards
        // it may open the refill sheet once.
        override fun onRetrieveScanToPayListSuccess(scanToPayCardList: ScanToPayCardListResponse?) {

            // Declared outside the let so that the refill check after the list handling can still
            // use it. It stays null when the response is null.
            var defalutGiftCard: PaymentInstrument? = null
            scanToPayCardList?.let {
                // Works on a mutable copy, so the placeholder and the reordering do not touch the
                // response's own list.
                val activityPaymentInstrumentsIteratorList =
                    it.paymentInstruments.toMutableList()
                val iterator = activityPaymentInstrumentsIteratorList.iterator()
                var defalutCard: PaymentInstrument? = null
                var isGiftCardAvailable = false
                var isBankCardAvailable = false
                var giftCardNameCount = 0
                var creditCardNameCount = 0

                //pick out the default gift card and the default card, and name unnamed cards

                while (iterator.hasNext()) {

                    val card = iterator.next()
                    // A card is the default gift card when it is default and its cardType is
                    // exactly "Gift Card". Any other default card becomes defalutCard. If several
                    // match, the last one in the list wins.
                    if (card.isDefault && card.cardType == "Gift Card") {
                        defalutGiftCard = card
                    } else if (card.isDefault) {
                        defalutCard = card
                    }
                    // Blank names get the localized title plus a running number kept separately
                    // for each kind. For example, the second unnamed gift card gets the gift card
                    // title followed by 2. The name is written onto the card object itself.
                    if (card.nickname.isNullOrBlank()) {
                        if(card.cardType == "Gift Card"){
                            card.nickname =  requireContext().getString(R.string.gift_card_defualt_tittle) + " " + ++giftCardNameCount
                        }else{
                            card.nickname =  requireContext().getString(R.string.bank_card_defualt_tittle) + " " + ++creditCardNameCount
                        }
                    }
                    if (card.cardType == "Gift Card" && !isGiftCardAvailable) {
                        isGiftCardAvailable = true
                    }
                    if (card.cardType != "Gift Card" && !isBankCardAvailable) {
                        isBankCardAvailable = true
                    }

                }

                // The placeholder is added only when the list has no gift card, the brand asks for
                // it and reloading is enabled in the gift card config. It then becomes
                // defalutGiftCard and is moved to the front below.
                if (!isGiftCardAvailable) {
                    if (IncentivioAplication.getIncentivioAplicationInstance().brand
                            .addDummyGiftCard()
                    ) {
                        // The !! makes this step throw when the app configs are null.
                        val appConfig =
                            IncentivioAplication.getIncentivioAplicationInstance()
                                .getAppConfigs()!!
                        if (appConfig.giftCard.isReloadGiftCard) {
                            defalutGiftCard = PaymentInstrument(
                                "Gift Card", "0000000000", 0, 0,
                                ExtendedAttributes(
                                    null, "0.00", null,
                                    "0000000000", null
                                ),
                                "https://s3.amazonaws.com/incentivio/cardimages/incentivio_giftcard.png",
                                true, null, dummyGiftCardName, null, null,
                                "0000000000", "Gift Card", "0000000000"
                            )
                            // The placeholder is appended here and then handled like any other
                            // default gift card by the moves below.
                            activityPaymentInstrumentsIteratorList.add(defalutGiftCard)
                        }
                    }
                }
                // if shouldAddDummyGiftCard is set and tipping is enabled:
                // if gift Card and creditCard is not availabe hide Gratuity View
                //else show Gratuity View (bankCard, defaultCard, default GiftCard)
                if (IncentivioAplication.getIncentivioAplicationInstance().brand
                        .addDummyGiftCard() && IncentivioAplication.getIncentivioAplicationInstance()
                        .getAppConfigs()?.clientConfig?.scanToPay?.tippingEnabled == true
                ) {
                    // The availability flags come from the server list only, so the placeholder
                    // does not make the tip section visible on its own.
                    if (!isGiftCardAvailable && !isBankCardAvailable) {
                        viewBinder.tipTitleTextView.visibility = View.GONE
                        viewBinder.tipPercentage.visibility = View.GONE
                    } else {
                        viewBinder.tipTitleTextView.visibility = View.VISIBLE
                        viewBinder.tipPercentage.visibility = View.VISIBLE
                    }
                }

                //Then move defaultGiftCard and defaultCard to the front of activityPaymentInstrumentsIteratorList

                if (defalutGiftCard != null) {
                    // Moving the defaults to the front lets the sublist below skip them by index
                    // alone.
                    activityPaymentInstrumentsIteratorList.remove(defalutGiftCard)
                    activityPaymentInstrumentsIteratorList.add(0, defalutGiftCard)
                }

                if (defalutCard != null) {
                    activityPaymentInstrumentsIteratorList.remove(defalutCard)
                    if (defalutGiftCard != null) {
                        activityPaymentInstrumentsIteratorList.add(1, defalutCard)
                    } else {
                        activityPaymentInstrumentsIteratorList.add(0, defalutCard)
                    }
                }

                //Sort the cards that follow the default gift card and default card

                val sortedactivityPaymentInstrumentsIteratorList = mutableListOf<PaymentInstrument>()
                // Skips 0, 1 or 2 leading entries, one for each default found. For example, [A,
                // Gd, B, Cd] becomes [Gd, Cd, A, B] after the moves, and the copy from index 2
                // holds [A, B] for sorting.
                sortedactivityPaymentInstrumentsIteratorList.addAll(activityPaymentInstrumentsIteratorList.subList(
                        if (defalutGiftCard == null && defalutCard == null) 0
                        else if (defalutGiftCard != null && defalutCard != null) 2
                        else 1, activityPaymentInstrumentsIteratorList.size))
                // Only the non-default cards are sorted, with PaymentInstrumentComparator. The
                // defaults are added back in front afterwards, so the sort never moves them.
                sortedactivityPaymentInstrumentsIteratorList.sortWith(PaymentInstrumentComparator())


                //add the defaults back in front of the sorted list.

                if (defalutGiftCard != null) {
                    // Restores the default gift card at index 0. It comes before the default card
                    // restored just below.
                    sortedactivityPaymentInstrumentsIteratorList.add(
                        0,
                        defalutGiftCard
                    )

                }

                // The default card goes to index 1 behind a default gift card, or to index 0 when
                // there is none, mirroring the move done earlier.
                if (defalutCard != null) {
                    if (defalutGiftCard != null) {
                        sortedactivityPaymentInstrumentsIteratorList.add(
                            1,
                            defalutCard
                        )
                    } else {
                        sortedactivityPaymentInstrumentsIteratorList.add(
                            0,
                            defalutCard
                        )
                    }
                }

                // Hide gift cards when gift cards are not configured, inactive or not usable for purchases
                if (IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs() != null){
                    // Removes gift cards when the gift card config is missing, inactive or not
                    // allowed for purchases. This runs after the defaults were re-inserted, so a
                    // default gift card is dropped as well.
                    if (IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs().giftCard == null ||
                        IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs().giftCard != null &&
                        !IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs().giftCard.isIsActive ||
                        IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs().giftCard != null &&
                        !IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs().giftCard.isPurchaseWithGiftCard ){
                        // Matches on paymentType, while the steps above classify cards by
                        // cardType.
                        sortedactivityPaymentInstrumentsIteratorList.removeIf { v -> v.paymentType== "Gift Card" }
                    }
                }

                // Each result creates a new adapter over the final list, passing this fragment so
                // the card actions come back here. An empty list shows the message and hides the
                // content instead.
                if (sortedactivityPaymentInstrumentsIteratorList.isNotEmpty()) {
                    viewBinder.scanToPayContentLayout.visibility = View.VISIBLE
                    viewBinder.emptyCardsErrorMessages.visibility = View.GONE
                    val qrCardAdapter = QRCardAdapter(
                        requireActivity(),
                        sortedactivityPaymentInstrumentsIteratorList,
                        this@ScanAndPayFragment
                    )
                    viewBinder.viewpagerQrCards.setAdapter(qrCardAdapter)
                    // Keeps one page on each side of the current one alive.
                    viewBinder.viewpagerQrCards.setOffscreenPageLimit(1)
                    // The margin is half the side margin, which getDimension already gives in px,
                    // for example 32 px becomes 16 px between pages.
                    val pageMargin: Int = resources.getDimension(R.dimen.scan_to_pay_card_list_item_side_margin).toInt() / 2
                    viewBinder.viewpagerQrCards.setPageMargin(pageMargin)
                    // Must be set before drawPageSelectionIndicators, which draws this many dots.
                    // The first page's dot is selected.
                    totalCardCount = sortedactivityPaymentInstrumentsIteratorList.size
                    drawPageSelectionIndicators(0)
                } else {
                    viewBinder.scanToPayContentLayout.visibility = View.GONE
                    viewBinder.emptyCardsErrorMessages.visibility = View.VISIBLE
                }
                // A single card needs no dots. Any other count shows the row.
                if (sortedactivityPaymentInstrumentsIteratorList.size == 1) {
                    viewBinder.dotIndicatorView.visibility = View.GONE
                } else {
                    viewBinder.dotIndicatorView.visibility = View.VISIBLE
                }
            }

            // Runs whether or not the response was null, so the loading dialog always closes on
            // success.
            closeCustomProgressDialog()

            // The refill prompt needs the gift card config to be active, allowed for purchases and
            // reloadable, and the brand must enable the heads-up.
            IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs()?.let { appConfigs->
                if (appConfigs.giftCard!=null && appConfigs.giftCard.isIsActive && appConfigs.giftCard.isPurchaseWithGiftCard && appConfigs.giftCard.isReloadGiftCard) {
                    if (IncentivioAplication.getIncentivioAplicationInstance().brand.showHeadsUpInScanToPay()){
                        val refillPromptAmount =  IncentivioAplication.getIncentivioAplicationInstance().brand.refillPromptAmount()
                        // Shows the prompt at most once per activity, only for a real default gift
                        // card whose parsed balance is below the brand threshold. For example, a
                        // balance of "4.50" against a threshold of 10 shows it. The placeholder is
                        // excluded by its nickname.
                        if (defalutGiftCard != null && !(requireActivity() as ScanToPayActivity).isRefillBottomSheetPopped && (defalutGiftCard.extendedAttributes.getGIFTCARDBALANCE()!!.toDouble() < refillPromptAmount && defalutGiftCard.nickname != dummyGiftCardName)) {
                            // Opens the add-funds sheet for the default gift card with the generic
                            // default-card title and the heads-up flag set. The sheet can call
                            // refreshTheList back, and the activity flag set after it stops a
                            // repeat on later reloads.
                            AddFundBottomSheet.newInstance(
                                defalutGiftCard.paymentInstrumentId,
                                requireContext().getString(R.string.default_card_nickname_text),
                                true
                            ).apply {
                                show(
                                    this@ScanAndPayFragment.requireActivity().supportFragmentManager,
                                    "AddFundBottomSheet"
                                )
                                setRefreshScanToPayListener(this@ScanAndPayFragment)
                            }
                            (requireActivity() as ScanToPayActivity).isRefillBottomSheetPopped = true
                        }
                    }
                }
            }


        }

        // Closes the loading dialog and shows the generic error dialog. The pager keeps whatever
        // it showed before.
        override fun onFailedToRetrieveScanToPayList(dtoError: IncentivioException) {
            closeCustomProgressDialog()
            CommonUtils.displayAlertDialog(
                parentFragmentManager,
               null,
                CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR,
                null
            )
        }
    }
    /**
     * Closes the dialog opened by a tip choice. A failed update also shows the generic error
     * dialog.
     */
    private val gratuityUpdateListener = object : GratuityListener {
        override fun onSuccessFullGratuityUpdate() {
            closeCustomProgressDialog()
        }

        override fun onFailedToUpdatedGratuity(dtoError: IncentivioException) {
            closeCustomProgressDialog()
            CommonUtils.displayAlertDialog(
                parentFragmentManager,
                null,
                CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR,
                null
            )
        }
    }

    /**
     * Nothing happens when a card is viewed from this screen.
     */
    override fun viewCard(pos: PaymentInstrument) {
        //Empty by default
    }

    /**
     * Chooses the add-funds sheet variant. A default gift card below the refill threshold gets the
     * generic default-card title and the brand's heads-up flag. Every other card gets its own
     * nickname and no heads-up. Both variants can call refreshTheList back.
     */
    override fun addFundCreditCard(card: PaymentInstrument) {


        val refillPromptAmount =  IncentivioAplication.getIncentivioAplicationInstance().brand.refillPromptAmount()
        // Reads the balance from the card's extended attributes. For example, "3.00" against a
        // threshold of 5 takes the first branch, while "12.00" takes the second.
        if (card.cardType == "Gift Card" && card.isDefault && (card.extendedAttributes.getGIFTCARDBALANCE()!!.toDouble() < refillPromptAmount)
            ) {

                AddFundBottomSheet.newInstance(
                    card.paymentInstrumentId,
                    requireContext().getString(R.string.default_card_nickname_text),
                    IncentivioAplication.getIncentivioAplicationInstance().brand.showHeadsUpInScanToPay()
                ).apply {
                    show(this@ScanAndPayFragment.requireActivity().supportFragmentManager, "AddFundBottomSheet")
                    setRefreshScanToPayListener(this@ScanAndPayFragment)
                }

            } else {
                AddFundBottomSheet.newInstance(
                    card.paymentInstrumentId,
                    card.nickname!!,
                    false
                ).apply {
                    show(this@ScanAndPayFragment.requireActivity().supportFragmentManager, "AddFundBottomSheet")
                    setRefreshScanToPayListener(this@ScanAndPayFragment)
                }
            }



    }


    /**
     * Opens the gift card management sheet for this card, which can trigger refreshTheList.
     */
    override fun manageCardTextView(card: PaymentInstrument){
        ManageGiftCardBottomSheet.newInstance(card).apply {
            show(this@ScanAndPayFragment.requireActivity().supportFragmentManager, "ManageGiftCardBottomSheet")
            setRefreshScanToPayListener(this@ScanAndPayFragment)
        }
    }

    /**
     * Only the placeholder gift card reacts to selection. It opens the add-funds sheet and marks
     * the refill sheet as shown, so the automatic prompt will not open on top of it later.
     */
    override fun selectCard(card: PaymentInstrument) {

        if(card.nickname == dummyGiftCardName){
            AddFundBottomSheet.newInstance(card.paymentInstrumentId,
                requireContext().getString(R.string.default_card_nickname_text), false).apply {
                show(this@ScanAndPayFragment.requireActivity().supportFragmentManager, "AddFundBottomSheet")
                setRefreshScanToPayListener(this@ScanAndPayFragment)
            }
            (requireActivity() as ScanToPayActivity).isRefillBottomSheetPopped= true

        }

    }

    /**
     * Used when the adapter moves the selection. It redraws the dots first, then changes the page,
     * which fires onPageSelected and redraws them again.
     */
    override fun smoothScroll(adapterPosition: Int) {
        drawPageSelectionIndicators(adapterPosition)
        viewBinder.viewpagerQrCards.setCurrentItem(adapterPosition)
    }

    override fun onDestroyView() {
        // Releases the services bound for this view, and their listeners. The gratuity one is
        // bound only once a tip was chosen.
        scanToPayService?.setScanToPayListener(null)
        // This connection was bound on requireContext in onCreateView, so it is unbound on the
        // same context.
        requireContext().unbindService(scanToPayServiceConnection)
        // Cleared so that a later call sees no bound service and binds again.
        scanToPayService = null
        // The gratuity connection is unbound only when a service arrived, and through the activity
        // it was bound on.
        gratuityService?.let {
            it.setGratuityListenerListener(null)
            requireActivity().unbindService(gratuityServiceConnection)
        }
        gratuityService = null
        super.onDestroyView()
    }

    /**
     * Unregisters the keyboard receiver registered in onCreate. From here on, no keyboard
     * broadcast reaches this fragment.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mMessageReceiver);
        super.onDestroy()
    }
}
