/*
 * Inflates each generated view binding through one shared, themed inflater and checks that each
 * comes back with a root view, so a layout that drifts from its binding fails here rather than on
 * a screen. Every inflate call runs while the array literal is being built. The first layout that
 * fails to inflate therefore ends the test with its own stack trace, before any assertion runs.
 * The loop then only has to catch a binding whose root is null, and its message names that
 * binding.
 */
package com.ce.android.base.app;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.ce.android.base.app.databinding.ActivityGiftCardCardBinding;
import com.ce.android.base.app.databinding.ActivityGiftCardViewCardBinding;
import com.ce.android.base.app.databinding.ActivityMainBinding;
import com.ce.android.base.app.databinding.AddGiftCardDialogLayoutBinding;
import com.ce.android.base.app.databinding.BottomSheetTireDetailsLayoutBinding;
import com.ce.android.base.app.databinding.BottomSheetWheretoOptionBinding;
import com.ce.android.base.app.databinding.FragmentCheckInCodeCardBinding;
import com.ce.android.base.app.databinding.FragmentGuestDetailsBinding;
import com.ce.android.base.app.databinding.FragmentMilestoneBinding;
import com.ce.android.base.app.databinding.FragmentPaymentSelectionBottomSheetBinding;
import com.ce.android.base.app.databinding.FragmentScanAndPayBinding;
import com.ce.android.base.app.databinding.FragmentScanForRewardsBinding;
import com.ce.android.base.app.databinding.OrderDeliveryLayoutMaterialBinding;
import com.ce.android.base.app.databinding.OrderHistoryExpChildCardBinding;
import com.ce.android.base.app.databinding.OrderHistoryExpHeaderCardBinding;
import com.ce.android.base.app.databinding.OrderTransactionItemChildBinding;
import com.ce.android.base.app.databinding.OrderTransactionItemHeaderBinding;
import com.ce.android.base.app.databinding.QrCodeItemViewpagerLayoutBinding;
import com.ce.android.base.app.databinding.SingleStoreBlockCardBinding;
import com.ce.android.base.app.databinding.StoreTabLayoutBinding;
import com.ce.android.base.app.databinding.StoresBinding;
import com.ce.android.base.app.databinding.ViewBottomActionBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every binding inflates its layout in the host. A layout that lacks a view the binding looks
 * up, or holds it with another class, makes inflate throw.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() {
        // Wrapping the application context in AppThemeMaterial makes theme attributes that the
        // layouts read resolve against the app's material theme rather than against whatever theme
        // the bare application context has.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppThemeMaterial));
        // The single-argument inflate creates each root with no parent. Order does not matter:
        // each call is independent, and an exception from any one of them stops the test at that
        // layout.
        ViewBinding[] bindings = {
                ActivityGiftCardCardBinding.inflate(inflater),
                ActivityGiftCardViewCardBinding.inflate(inflater),
                ActivityMainBinding.inflate(inflater),
                BottomSheetTireDetailsLayoutBinding.inflate(inflater),
                BottomSheetWheretoOptionBinding.inflate(inflater),
                FragmentGuestDetailsBinding.inflate(inflater),
                FragmentMilestoneBinding.inflate(inflater),
                FragmentPaymentSelectionBottomSheetBinding.inflate(inflater),
                FragmentScanAndPayBinding.inflate(inflater),
                FragmentScanForRewardsBinding.inflate(inflater),
                OrderDeliveryLayoutMaterialBinding.inflate(inflater),
                OrderHistoryExpChildCardBinding.inflate(inflater),
                OrderHistoryExpHeaderCardBinding.inflate(inflater),
                OrderTransactionItemHeaderBinding.inflate(inflater),
                QrCodeItemViewpagerLayoutBinding.inflate(inflater),
                SingleStoreBlockCardBinding.inflate(inflater),
                StoreTabLayoutBinding.inflate(inflater),
                StoresBinding.inflate(inflater),
                AddGiftCardDialogLayoutBinding.inflate(inflater),
                FragmentCheckInCodeCardBinding.inflate(inflater),
                ViewBottomActionBinding.inflate(inflater),
                OrderTransactionItemChildBinding.inflate(inflater)
        };
        // Only the root is checked, because each inflate already looked up every view its binding
        // holds.
        for (ViewBinding binding : bindings) {
            // The binding's simple class name is the failure message, for example
            // ActivityMainBinding, so a null root names its layout.
            assertNotNull(binding.getClass().getSimpleName(), binding.getRoot());
        }
    }
}
