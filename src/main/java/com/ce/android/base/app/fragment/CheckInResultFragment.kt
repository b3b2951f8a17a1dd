/*
 * Binds to CheckInService when its view is made and registers itself as the listener. Once
 * connected, it submits the code from its arguments. The service answers through onCheckInSuccess
 * or onCheckInError, which hide the progress bar and fill in the title and message. A submit that
 * throws at once goes through the same error path. When the view is destroyed, the listener is
 * detached and the service unbound.
 */
package com.ce.android.base.app.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.TextViewUtils
import com.ce.sdk.domain.checkin.CheckInResponse
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.services.checkin.CheckInListener
import com.ce.sdk.services.checkin.CheckInService
import com.ce.sdk.util.LocalBinder

/**
 * Submits the check-in code it is given ("checkInCode") and shows the points it earned, or the
 * error for an unknown or already used code. Done goes back: to the checkout screen when opened
 * from there, to the home screen when asked to ("request_to_load_home_fragment"), otherwise to the
 * previous screen.
 */
class CheckInResultFragment : Fragment(), CheckInListener {
    /**
     * Passed unchanged to submitCheckInCode once the service connects.
     */
    private var checkInCode: String? = null
    /**
     * The defaults match CheckInFragment: go home, and not from checkout.
     */
    private var isRequestedToLoadHomeFragment = true
    private var isComingFromCheckoutPage = false
    /**
     * Holds the service only while bound: null before onServiceConnected and after a disconnect.
     */
    private var checkInService: CheckInService? = null

    private lateinit var progressBar: ProgressBar
    private lateinit var titleTextView: TextView
    private lateinit var messageTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            checkInCode = it.getString("checkInCode")
            isRequestedToLoadHomeFragment = it.getBoolean("request_to_load_home_fragment", true)
            isComingFromCheckoutPage = it.getBoolean("is_coming_from_checkout", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_check_in_result, container, false)
        progressBar = view.findViewById(R.id.check_in_result_progress_bar)
        titleTextView = view.findViewById(R.id.check_in_result_title_text_view)
        messageTextView = view.findViewById(R.id.check_in_result_message_text_view)
        val doneButton = view.findViewById<Button>(R.id.check_in_result_done_button)
        CommonUtils.setTextViewStyle(activity, titleTextView, TextViewUtils.TextViewTypes.TITLE)
        CommonUtils.setTextViewStyle(activity, messageTextView, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION)
        CommonUtils.setTextViewStyle(activity, doneButton, TextViewUtils.TextViewTypes.BUTTON)
        // onDoneClicked chooses the destination from the flags read in onCreate.
        doneButton.setOnClickListener { onDoneClicked() }

        // The answer comes to onCheckInSuccess or onCheckInError once the service is bound.
        requireContext().bindService(
            Intent(requireContext(), CheckInService::class.java),
            checkInServiceConnection,
            Context.BIND_AUTO_CREATE
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches this fragment from the service before unbinding, because its views are gone
        // after onDestroyView.
        checkInService?.setCheckInListener(null)
        requireContext().unbindService(checkInServiceConnection)
    }

    /**
     * A single connection object held in a field, so that unbindService receives the same
     * connection bindService was given.
     */
    private val checkInServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            @Suppress("UNCHECKED_CAST")
            checkInService = (service as LocalBinder<CheckInService>).service
            // The listener is set before the submit so that the answer has somewhere to go.
            checkInService!!.setCheckInListener(this@CheckInResultFragment)
            try {
                // The result arrives later through onCheckInSuccess or onCheckInError, not as a
                // return value.
                checkInService!!.submitCheckInCode(checkInCode)
            } catch (exception: IncentivioException) {
                // A failure thrown at submission is shown exactly like an error answer from the
                // service.
                onCheckInError(exception)
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Only the reference is dropped; the screen keeps whatever it already shows.
            checkInService = null
        }
    }

    override fun onCheckInSuccess(response: CheckInResponse) {
        progressBar.visibility = View.GONE
        titleTextView.setText(R.string.check_in_success_title)
        // pointsEarned both picks the plural form and fills the number; in English, 1 selects the
        // singular text and 5 the plural.
        messageTextView.text = resources.getQuantityString(
            R.plurals.check_in_points_earned, response.pointsEarned, response.pointsEarned
        )
        // The points changed: the loyalty screen starts from the cached user details.
        IncentivioAplication.getIncentivioAplicationInstance().loadUserDetails()
    }

    override fun onCheckInError(e: IncentivioException) {
        progressBar.visibility = View.GONE
        titleTextView.setText(R.string.check_in_error_title)
        // The description is resolved against this context, so it is shown in the app's language.
        messageTextView.text = e.getErrorDescription(requireContext())
    }

    private fun onDoneClicked() {
        // Checkout takes priority over the home flag: from checkout the whole activity closes.
        if (isComingFromCheckoutPage) {
            requireActivity().finish()
        } else if (isRequestedToLoadHomeFragment) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack, back
            // to the activity's first screen.
            parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            // Pops only the latest transaction, returning to the screen before this one.
            parentFragmentManager.popBackStack()
        }
    }
}
