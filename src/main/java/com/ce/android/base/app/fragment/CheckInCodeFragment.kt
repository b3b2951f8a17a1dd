/*
 * Lets the user type a check-in code or switch to the scanner, then navigates to the result or
 * scanner screen through whichever host activity holds the fragment. Two flags, whether home
 * should load afterwards and whether the flow began at checkout, are read from the incoming
 * arguments and copied into the arguments of the next screen. The click handlers read these fields
 * only when tapped, so parsing them at the end of onCreateView still reaches both handlers. When
 * the host is neither MainActivity nor FragmentHostActivity, neither button navigates.
 */
package com.ce.android.base.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.ce.android.base.app.R
import com.ce.android.base.app.activity.FragmentHostActivity
import com.ce.android.base.app.activity.MainActivity
import com.ce.android.base.app.databinding.FragmentCheckInCodeCardBinding
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.TextViewUtils

class CheckInCodeFragment : Fragment() {
    private lateinit var viewBinding: FragmentCheckInCodeCardBinding
    /**
     * Defaults to true when the caller passes no such argument; only an explicit key can turn it
     * off.
     */
    private var isRequestedToLoadHomeFragment = true
    private var isComingFromCheckoutPage = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentCheckInCodeCardBinding.inflate(layoutInflater)
        val view: View = viewBinding.root

        // Clears any padding the layout declares on the root container.
        viewBinding.checkInMainLayout.setPadding(0, 0, 0, 0)
        val editText = viewBinding.checkinCodeEdittext
        CommonUtils.setTextViewStyle(
            requireActivity().applicationContext,
            editText,
            TextViewUtils.TextViewTypes.EDIT_TEXT
        )

        val doneButton = viewBinding.doneButton
        CommonUtils.setTextViewStyle(
            requireActivity().applicationContext,
            doneButton,
            TextViewUtils.TextViewTypes.BUTTON
        )
        doneButton.setOnClickListener {
            // Any non-empty text is accepted as it is, with no trimming, so a single space still
            // leads to the results screen.
            if (editText.text != null && editText.text.toString().length > 0) {
                showCheckInResults(editText.text.toString())
                CommonUtils.hideSoftKeyboard(activity)
            }
        }

        val scanButton = viewBinding.scanButton
        CommonUtils.setTextViewStyle(
            requireActivity().applicationContext,
            scanButton,
            TextViewUtils.TextViewTypes.BUTTON
        )
        scanButton.setOnClickListener {
            CommonUtils.hideSoftKeyboard(activity)

            val fragment: Fragment = CheckInFragment()
            val args = Bundle()
            // The scanner receives both flags and forwards them to the result screen.
            args.putBoolean("request_to_load_home_fragment", isRequestedToLoadHomeFragment)
            args.putBoolean("is_coming_from_checkout", isComingFromCheckoutPage)
            fragment.arguments = args

            if (activity is MainActivity) {
                (activity as? MainActivity)?.replaceFragment(
                    fragment,
                    TAG,
                    resources.getString(R.string.check_in_page_header)
                )
            } else if (activity is FragmentHostActivity) {
                (activity as? FragmentHostActivity)?.replaceFragment(
                    fragment,
                    TAG,
                    resources.getString(R.string.check_in_page_header), true, false
                )
            }
        }

        // check if the caller asked to load the home fragment afterwards
        val bundle = arguments
        // The containsKey check means the false fallback is never used; a present key yields its
        // stored value, and a missing key leaves the field's default.
        if (bundle != null && bundle.containsKey("request_to_load_home_fragment")) {
            isRequestedToLoadHomeFragment = bundle.getBoolean("request_to_load_home_fragment", false)

        }

        if (bundle != null && bundle.containsKey("is_coming_from_checkout")) {
            // check if the fragment is loading from checkout screen or not.
            isComingFromCheckoutPage = bundle.getBoolean("is_coming_from_checkout", false)

        }

        return view
    }

    private fun showCheckInResults(checkInCode: String) {
        val checkInResultFragment = CheckInResultFragment()
        val bundle = Bundle()
        // The result screen gets the raw code under checkInCode together with both flags, so it
        // has what it needs to decide where to go after showing the result.
        bundle.putString("checkInCode", checkInCode)
        bundle.putBoolean("request_to_load_home_fragment", isRequestedToLoadHomeFragment)
        bundle.putBoolean("is_coming_from_checkout", isComingFromCheckoutPage)
        checkInResultFragment.arguments = bundle
        if (activity is MainActivity) {
            (activity as? MainActivity)?.replaceFragment(
                checkInResultFragment,
                TAG,
                resources.getString(R.string.content)
            )
        } else if (activity is FragmentHostActivity) {
            (activity as? FragmentHostActivity)?.replaceFragment(
                checkInResultFragment,
                TAG,
                resources.getString(R.string.content),
                false,
                false
            )
        }
    }

    override fun onResume() {
        super.onResume()
        if (activity != null) {
            if (activity is FragmentHostActivity) {
                (activity as? FragmentHostActivity)?.setActionBarTitle(getString(R.string.check_in_code_page_header))
            } else {
                // Other hosts get the title through the platform action bar; if the activity has
                // none, the safe call skips it.
                requireActivity().actionBar?.setTitle(R.string.check_in_code_page_header)
            }
        }
    }

    companion object {
        /**
         * Passed as the tag to each replaceFragment call for the scanner and result screens.
         */
        private const val TAG = "CheckInCodeFragment"
    }
}
