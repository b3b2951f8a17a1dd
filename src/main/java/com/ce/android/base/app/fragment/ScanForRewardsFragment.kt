/*
 * Shows a loyalty card for the id passed through newInstance, drawing an optional QR code or
 * barcode beside the user's name. newInstance stores the id in the arguments bundle, onCreate
 * reads it back, and onCreateView inflates the binding before calling initialization, which needs
 * every bound view. initialization styles the texts and then reads the app config to choose one of
 * two layouts. When the code is shown, encodeAsBitmap turns the id into a black-and-white bitmap;
 * otherwise the code is hidden and the card shrinks to half height. Last, it fills the name from
 * the cached user details and sets the id text.
 */
package com.ce.android.base.app.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.databinding.FragmentScanForRewardsBinding
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.DisplayUtils
import com.ce.android.base.app.util.TextViewUtils
import com.ce.sdk.domain.appconfig.AppConfigResponse
import com.ce.sdk.domain.user.UserDetailsResponse
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix

/**
 * Shows the loyalty card with the user's name, loyalty id and, unless hidden by the app config,
 * a QR code or barcode that can be scanned
 */
class ScanForRewardsFragment : Fragment() {
    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentScanForRewardsBinding
    /**
     * Stays null when the fragment has no arguments or the key is absent.
     */
    private var loyaltyId: String? = null

    companion object {
        @JvmStatic
        fun newInstance(loyaltyId: String): ScanForRewardsFragment {
            val fragment = ScanForRewardsFragment()
            val bundle = Bundle()
            bundle.putString("loyalty_id", loyaltyId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment is built without newInstance, leaving loyaltyId
        // null.
        arguments?.let {
            loyaltyId = it.getString("loyalty_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach the view to
        // container.
        viewBinding = FragmentScanForRewardsBinding.inflate(layoutInflater)
        val view = viewBinding.root
        // Must run after viewBinding is set, since initialization reads every view through it.
        initialization()
        return view
    }

    private fun initialization() {
        CommonUtils.setTextViewStyle(
            activity,
            viewBinding.titleTextView,
            TextViewUtils.TextViewTypes.LOYALTY_CARD_ID_TITLE
        )
        CommonUtils.setTextViewStyle(
            activity,
            viewBinding.cardNameTextView,
            TextViewUtils.TextViewTypes.NAVIGATION_DRAWER_HEADER
        )
        CommonUtils.setTextViewStyle(
            activity,
            viewBinding.cardNumberTextView,
            TextViewUtils.TextViewTypes.LABELS
        )
        CommonUtils.setTextViewStyle(
            activity,
            viewBinding.descriptionTextView,
            TextViewUtils.TextViewTypes.LABELS
        )
        // The double-bang throws if the application has no app config loaded yet.
        val appConfigs: AppConfigResponse =
            IncentivioAplication.getIncentivioAplicationInstance().appConfigs!!
        val loyaltyCardCodeType: String = appConfigs.loyaltyCardCodeType
        // In this branch the scan code and its description are visible and the card uses the
        // full-height resource.
        if (appConfigs.isHideLoyaltyScanCode.not()) {
            viewBinding.qrImageView.setImageBitmap(
                encodeAsBitmap(
                    loyaltyId,
                    loyaltyCardCodeType
                )
            )
            viewBinding.qrImageView.visibility = View.VISIBLE
            viewBinding.descriptionTextView.visibility = View.VISIBLE

            // The height comes from an integer resource read as dp and converted to pixels. Both
            // branches use the same 45dp side margins and 32dp top margin and differ only in the
            // height resource.
            val emptyIndicatorLayoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.pxFromDp(
                    requireContext(),
                    resources.getInteger(R.integer.scan_for_rewards_layout_height_full).toFloat()
                ).toInt()
            )
            emptyIndicatorLayoutParams.setMarginStart(
                DisplayUtils.pxFromDp(
                    requireContext(),
                    45f
                ).toInt()
            )
            emptyIndicatorLayoutParams.setMarginEnd(
                DisplayUtils.pxFromDp(
                    requireContext(),
                    45f
                ).toInt()
            )
            emptyIndicatorLayoutParams.topMargin =
                DisplayUtils.pxFromDp(requireContext(), 32f).toInt()
            viewBinding.cardLayout.layoutParams = emptyIndicatorLayoutParams

        } else {
            // GONE removes both views from layout, so the half-height card has no empty gap.
            viewBinding.qrImageView.visibility = View.GONE
            viewBinding.descriptionTextView.visibility = View.GONE

            val emptyIndicatorLayoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.pxFromDp(
                    requireContext(),
                    resources.getInteger(R.integer.scan_for_rewards_layout_height_half).toFloat()
                ).toInt()
            )
            emptyIndicatorLayoutParams.setMarginStart(
                DisplayUtils.pxFromDp(
                    requireContext(),
                    45f
                ).toInt()
            )
            emptyIndicatorLayoutParams.setMarginEnd(
                DisplayUtils.pxFromDp(
                    requireContext(),
                    45f
                ).toInt()
            )
            emptyIndicatorLayoutParams.topMargin =
                DisplayUtils.pxFromDp(requireContext(), 32f).toInt()
            viewBinding.cardLayout.layoutParams = emptyIndicatorLayoutParams

            // With no code below it, the name gets a 64dp top margin and centre gravity so it sits
            // lower in the shorter card.
            val emptyNameIndicatorLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            emptyNameIndicatorLayoutParams.setMarginStart(
                DisplayUtils.pxFromDp(
                    requireContext(),
                    16f
                ).toInt()
            )
            emptyNameIndicatorLayoutParams.setMarginEnd(
                DisplayUtils.pxFromDp(
                    requireContext(),
                    16f
                ).toInt()
            )
            emptyNameIndicatorLayoutParams.bottomMargin =
                DisplayUtils.pxFromDp(requireContext(), 8f).toInt()
            emptyNameIndicatorLayoutParams.topMargin =
                DisplayUtils.pxFromDp(requireContext(), 64f).toInt()
            emptyNameIndicatorLayoutParams.gravity = Gravity.CENTER
            viewBinding.cardNameTextView.layoutParams = emptyNameIndicatorLayoutParams

        }
        (IncentivioAplication.getIncentivioAplicationInstance().simpleCacheManager["user_details_cache"]
                as UserDetailsResponse?
                )?.let {
            // Cached details are looked up under "user_details_cache"; if there are none, the name
            // keeps its layout text. The last name is added only when a first name exists: first
            // "Ana" with an empty last name gives "Ana", while a last name alone shows nothing.
            if (CommonUtils.isStringEmpty(it.firstName).not()) {
                if (CommonUtils.isStringEmpty(it.lastName).not()) {
                    viewBinding.cardNameTextView.text =
                        CommonUtils.getFormattedText("${it.firstName} ${it.lastName}")
                } else {
                    viewBinding.cardNameTextView.text =
                        CommonUtils.getFormattedText(it.firstName)
                }
                // isAllCaps changes only how the name is displayed, and it is applied only when a
                // name was set above.
                if (IncentivioAplication.getIncentivioAplicationInstance().brand.isLoyaltyCardUserNameUpperCase) {
                    viewBinding.cardNameTextView.isAllCaps = true
                }
            }
        }

        viewBinding.cardNumberTextView.text = loyaltyId
        // The id is formatted into a string resource so screen readers announce it as a loyalty
        // code.
        viewBinding.cardNumberTextView.contentDescription = this.requireContext().getString(R.string.accessability_loyalty_code, loyaltyId)
    }


    /**
     * QR Code and Bar Code Generator Code
     */
    @Throws(WriterException::class)
    fun encodeAsBitmap(str: String?, type: String): Bitmap {
        // The type is matched ignoring case, so "qrcode" or "QRCode" gives a 400x400 QR code. Any
        // other value, even an empty one, gives a 500x250 CODE_128 barcode.
        val result: BitMatrix = if (type.equals("QRCODE", ignoreCase = true)) {
            MultiFormatWriter().encode(
                str, BarcodeFormat.QR_CODE, 400, 400
            )
        } else {
            MultiFormatWriter().encode(
                str, BarcodeFormat.CODE_128, 500, 250
            )
        }

        val w = result.width
        val h = result.height
        // Holds one colour per matrix cell in row-major order: with w = 500, cell (3, 2) goes to
        // index 2 * 500 + 3 = 1003.
        val pixels = IntArray(w * h)
        for (y in 0 until h) {
            val offset = y * w
            for (x in 0 until w) {
                pixels[offset + x] = if (result[x, y]) Color.BLACK else Color.WHITE
            }
        }
        // The bitmap takes the matrix's own width and height, and setPixels with stride w copies
        // each row into place.
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }
}
