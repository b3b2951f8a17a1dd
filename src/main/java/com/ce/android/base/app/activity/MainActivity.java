/*
 * The home screen starts the app's shared work in onCreate: through the Application it binds the
 * stores, app content and distributed offer services, asks for the app config and user details,
 * and then wires the home buttons. Buttons that open a fragment go through replaceFragment, which
 * pushes onto the back stack; the back stack listener hides the home buttons while any entry is
 * there. The loyalty buttons read the user details cached by the Application. A gift card goes
 * from onDoneCardNumber into pendingGiftCard and then through addGiftCard, which binds
 * AddCardService on first use and submits once it is connected; addCardListener reports the result
 * and onDestroy unbinds.
 */
package com.ce.android.base.app.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.databinding.ActivityMainBinding;
import com.ce.android.base.app.fragment.AddGiftCardFragmentBottomSheet;
import com.ce.android.base.app.fragment.CheckInCodeFragment;
import com.ce.android.base.app.fragment.MilestoneFragment;
import com.ce.android.base.app.fragment.ScanForRewardsFragment;
import com.ce.android.base.app.fragment.StoresTabFragment;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.sdk.domain.payment.CreditCard;
import com.ce.sdk.domain.user.UserDetailsResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.payment.AddCardListener;
import com.ce.sdk.services.payment.AddCardService;
import com.ce.sdk.util.LocalBinder;

/**
 * The home screen. Its buttons open the app's screens, either in content_frame through
 * replaceFragment or as their own activity. It also saves the gift card entered in
 * AddGiftCardFragmentBottomSheet.
 */
public class MainActivity extends AppCompatActivity implements AddGiftCardFragmentBottomSheet.GiftCardListener {

    private ActivityMainBinding binding;
    /**
     * Non-null only while connected; addGiftCard uses it to choose between submitting and binding.
     */
    private AddCardService addCardService;
    /**
     * True once bindService has reported that the binding started; onDestroy unbinds only then.
     */
    private boolean isAddCardServiceBound = false;
    // The card waiting for AddCardService to be connected.
    private CreditCard pendingGiftCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The shared services are bound up front, so the screens find them connected in
        // ServiceConnectionsHolder: 6 stores, 7 app content, 10 distributed offers.
        IncentivioAplication application = IncentivioAplication.getIncentivioAplicationInstance();
        // The Application holds these connections, so these bindings are not tied to this activity
        // and onDestroy does not undo them.
        application.bindService(6);
        application.bindService(7);
        application.bindService(10);
        // The answers arrive asynchronously, so right after launch the loyalty buttons may find no
        // user details.
        application.loadAppConfigAndUserDetails();

        initHomeButtons();

        // A screen in content_frame hides the home buttons under it; back to the home screen
        // shows them again with the home title.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            // For example, one pushed fragment gives a count of 1 and hides the buttons; pressing
            // back gives 0 and shows them again.
            boolean isHome = getSupportFragmentManager().getBackStackEntryCount() == 0;
            binding.viewButtonsOffers.setVisibility(isHome ? View.VISIBLE : View.GONE);
            if (isHome && getSupportActionBar() != null) {
                getSupportActionBar().setTitle(R.string.app_name);
            }
        });
    }

    private void initHomeButtons() {
        // Both ordering buttons open the same store list in menu mode; they differ only in the
        // first argument and in the title.
        binding.customOrderButton.setOnClickListener(v -> replaceFragment(
                StoresTabFragment.newInstance(false, StoresTabFragment.StoresFragmentMode.MENU),
                StoresTabFragment.class.getSimpleName(), getString(R.string.home_order_title)));

        binding.orderCateringButton.setOnClickListener(v -> replaceFragment(
                StoresTabFragment.newInstance(true, StoresTabFragment.StoresFragmentMode.MENU),
                StoresTabFragment.class.getSimpleName(), getString(R.string.home_catering_title)));

        // The loyalty screens need the user's details; until they are loaded these buttons do
        // nothing.
        binding.customLoyaltyButton.setOnClickListener(v -> {
            // Read at click time rather than in onCreate, so details that arrive after launch are
            // used.
            UserDetailsResponse userDetails = getUserDetails();
            if (userDetails != null) {
                replaceFragment(MilestoneFragment.newInstance(userDetails.getPointBalance(), userDetails.getLoyaltyTier(), true),
                        MilestoneFragment.class.getSimpleName(), getString(R.string.home_loyalty_title));
            }
        });

        binding.loyaltyIDCardButton.setOnClickListener(v -> {
            UserDetailsResponse userDetails = getUserDetails();
            if (userDetails != null) {
                replaceFragment(ScanForRewardsFragment.newInstance(userDetails.getLoyaltyId()),
                        ScanForRewardsFragment.class.getSimpleName(), getString(R.string.home_loyalty_card_title));
            }
        });

        // Scan to pay runs as its own activity and does not use content_frame, so the back stack
        // and the home buttons stay as they are.
        binding.scanToPayButton.setOnClickListener(v -> startActivity(new Intent(this, ScanToPayActivity.class)));

        binding.customHomeEnterCodeHorizontalImgButton.setOnClickListener(v -> replaceFragment(new CheckInCodeFragment(),
                CheckInCodeFragment.class.getSimpleName(), getString(R.string.check_in_code_page_header)));

        binding.giftCardButton.setOnClickListener(v -> {
            AddGiftCardFragmentBottomSheet addGiftCardFragmentBottomSheet = new AddGiftCardFragmentBottomSheet();
            // This activity is passed along; it implements GiftCardListener, and its
            // onDoneCardNumber below saves the card.
            addGiftCardFragmentBottomSheet.setData(true, this);
            addGiftCardFragmentBottomSheet.show(getSupportFragmentManager(), AddGiftCardFragmentBottomSheet.Companion.getTAG());
        });
    }

    private UserDetailsResponse getUserDetails() {
        // Null until the Application's user details listener has stored a response; the cast
        // matches the type it stores under this key.
        return (UserDetailsResponse) IncentivioAplication.getIncentivioAplicationInstance()
                .getSimpleCacheManager().get("user_details_cache");
    }

    /**
     * Shows the fragment in content_frame over the home screen; back returns to the previous one.
     */
    public void replaceFragment(Fragment fragment, String tag, String title) {
        // Each call adds one back stack entry, which fires the listener set in onCreate and hides
        // the home buttons.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment, tag)
                .addToBackStack(tag)
                .commit();
        // The action bar can be absent, so the title is set only when there is one.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void onDoneCardNumber(String cardNo, String cardSecurityCode, boolean isDefault) {
        CreditCard giftCard = new CreditCard();
        giftCard.setPaymentType("Gift Card");
        giftCard.setCardNumber(cardNo);
        giftCard.setSecurityCode(cardSecurityCode);
        giftCard.setIsDefault(isDefault);
        // Kept in a field rather than passed on, because the card may have to wait for the service
        // connection.
        pendingGiftCard = giftCard;
        addGiftCard();
    }

    /**
     * While the service is not yet bound, this only starts binding. onServiceConnected calls
     * addGiftCard again, and that second call submits the card.
     */
    private void addGiftCard() {
        // When connected, the card is submitted now; the result comes back through
        // addCardListener, or through the catch when addCard throws.
        if (addCardService != null) {
            try {
                addCardService.addCard(pendingGiftCard, null);
            } catch (IncentivioException e) {
                CommonUtils.displayAlertDialog(getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
            }
            // Cleared after success and failure alike, so a later reconnect does not submit the
            // same card again.
            pendingGiftCard = null;
        } else {
            // bindService returns false when the service cannot be bound; then no connection
            // callback follows and the card stays pending.
            isAddCardServiceBound = bindService(new Intent(this, AddCardService.class), addCardConnection, Context.BIND_AUTO_CREATE);
        }
    }

    private final ServiceConnection addCardConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The card service runs in this process, so the binder is a LocalBinder that holds the
            // service itself.
            addCardService = (AddCardService) ((LocalBinder) service).getService();
            // Set before the pending card is sent, so the result of that submission has a
            // receiver.
            addCardService.setAddCardListener(addCardListener);
            // A connect can come with no card waiting, for example a reconnect after
            // onServiceDisconnected.
            if (pendingGiftCard != null) {
                addGiftCard();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // A later card then goes through bindService again.
            addCardService = null;
        }
    };

    private final AddCardListener addCardListener = new AddCardListener() {
        @Override
        public void onAddCardSuccess(Boolean status) {
            // A false status means the SDK answered but did not add the card; only true counts as
            // success.
            if (status) {
                Toast.makeText(MainActivity.this, R.string.home_gift_card_added, Toast.LENGTH_SHORT).show();
            } else {
                CommonUtils.displayAlertDialog(getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.credit_card_add_error));
            }
        }

        @Override
        public void onAddCardError(IncentivioException exception) {
            // The SDK's description says what was wrong with the card, when it has one.
            String message = exception != null ? exception.getErrorDescription(MainActivity.this) : null;
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                    message != null ? message : getString(R.string.credit_card_add_error));
        }
    };

    @Override
    protected void onDestroy() {
        // unbindService throws for a connection that was never bound, so the flag guards the call.
        if (isAddCardServiceBound) {
            unbindService(addCardConnection);
        }
        super.onDestroy();
    }
}
