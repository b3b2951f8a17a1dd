package com.ce.android.base.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.sdk.domain.user.UserDetailsResponse
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet holding the loyalty card (ScanForRewardsFragment) of the signed-in user, whose
 * details MainActivity keeps in the "user_details_cache".
 */
class LoyaltyCardBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onStart() {
        super.onStart()
        // Opened fully, so the whole card and its code show without dragging the sheet up.
        BottomSheetBehavior.from(requireView().parent as View).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_loyalty_card_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After a re-creation the child fragment manager restores the card itself.
        if (savedInstanceState == null) {
            val userDetails = IncentivioAplication.getIncentivioAplicationInstance()
                .simpleCacheManager["user_details_cache"] as UserDetailsResponse
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.loyalty_card_container,
                    ScanForRewardsFragment.newInstance(userDetails.loyaltyId)
                )
                .commit()
        }
    }
}
