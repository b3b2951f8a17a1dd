/*
 * Shows a bottom sheet that describes a loyalty tier with a status line and an HTML page in a
 * WebView. newInstance stores the current status, a remote URL and an asset file name in the
 * arguments Bundle. onCreate reads them back, onCreateView inflates the binding, and onViewCreated
 * styles the text and then sets up and loads the WebView. onStart opens the sheet at full height
 * once its view exists.
 */
package com.ce.android.base.app.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import com.ce.android.base.app.R
import com.ce.android.base.app.databinding.BottomSheetTireDetailsLayoutBinding
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.TextViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * These Bundle keys are shared by newInstance and onCreate, and both must use the same constant or
 * the value reads back as null.
 */
private const val LOYALTY_TIRE_DESCRIPTION_URL = "loyalty_tire_url"
private const val LOYALTY_TIRE_DESCRIPTION_FILE = "loyalty_tire_file"
private const val CURRENT_LOYALTY_TIRE = "current_loyalty_tire"
private val TAG = LoyaltyTierDetailsBottomSheet::class.java

class LoyaltyTierDetailsBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set only from arguments in onCreate, so these stay null if the fragment is created without
     * newInstance.
     */
    private var loyaltyTireDescriptionURl: String? = null
    private var loyaltyTireDescriptionFileName: String? = null
    private var currentLoyaltyTire: String? = null

    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: BottomSheetTireDetailsLayoutBinding

    override fun onStart() {
        super.onStart()
        // The content view's parent is the container that carries the BottomSheetBehavior, and by
        // onStart the view is attached to the dialog.
        val frameLayout = requireView().parent as View
        val bottomSheetBehaviour = BottomSheetBehavior.from(frameLayout)
        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog is built after onCreate, so the style has to be set here to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
        arguments?.let {
            loyaltyTireDescriptionFileName = it.getString(LOYALTY_TIRE_DESCRIPTION_FILE)
            loyaltyTireDescriptionURl = it.getString(LOYALTY_TIRE_DESCRIPTION_URL)
            currentLoyaltyTire = it.getString(CURRENT_LOYALTY_TIRE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the root is not attached here and the dialog fragment adds
        // it itself.
        viewBinding = BottomSheetTireDetailsLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initialization()
    }

    private fun initialization() {
        CommonUtils.setTextViewStyle(
            activity,
            viewBinding.rewardsStatusTextView,
            TextViewUtils.TextViewTypes.TITLE
        )

        CommonUtils.setTextViewStyle(
            activity,
            viewBinding.currentStatusTextView,
            TextViewUtils.TextViewTypes.TITLE
        )

        // An empty string is handled like null and hides the line, so the title never shows with a
        // blank tier.
        if (!currentLoyaltyTire.isNullOrEmpty()) {
            viewBinding.currentStatusTextView.text =
                getString(R.string.current_loylaty_tire_titile, currentLoyaltyTire)
            viewBinding.currentStatusTextView.visibility = View.VISIBLE
        } else {
            viewBinding.currentStatusTextView.visibility = View.GONE
        }

        viewBinding.htmlWebView.settings.loadsImagesAutomatically = true
        viewBinding.htmlWebView.settings.javaScriptEnabled = true
        viewBinding.htmlWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        viewBinding.htmlWebView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        viewBinding.htmlWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // The transparent background lets the sheet's own background show behind the page.
        viewBinding.htmlWebView.setBackgroundColor(Color.TRANSPARENT)
        // The progress bar is shown when a page starts and hidden when it finishes, for both URL
        // and asset loads.
        viewBinding.htmlWebView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                viewBinding.progressBar.visibility = View.VISIBLE
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                viewBinding.progressBar.visibility = View.GONE
            }
        }

        // A remote description takes precedence over the bundled asset file
        loyaltyTireDescriptionURl?.let {
            viewBinding.htmlWebView.loadUrl(it)
        } ?: run {
            loyaltyTireDescriptionFileName?.let {
                viewBinding.htmlWebView.loadUrl("file:///android_asset/$it")
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(
            currentStatus: String?,
            tireDescriptionURL: String?,
            tireDescriptionFile: String?
        ) =
            LoyaltyTierDetailsBottomSheet().apply {
                // Null parameters are stored as null values, and getString returns them as null in
                // onCreate.
                arguments = Bundle().apply {
                    putString(CURRENT_LOYALTY_TIRE, currentStatus)
                    putString(LOYALTY_TIRE_DESCRIPTION_URL, tireDescriptionURL)
                    putString(LOYALTY_TIRE_DESCRIPTION_FILE, tireDescriptionFile)
                }
            }
    }
}
