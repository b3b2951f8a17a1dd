/*
 * Loads the stores around the user through the shared stores service and shows them in a
 * pull-to-refresh list. The sorted list also goes to the LocationStoreListener. If the application
 * has not connected the service yet, the fragment asks for the binding and checks every 500 ms
 * until it is connected, then loads. Each request first claims the service's listener for this
 * fragment, and answers that arrive after the view is gone are dropped. Store buttons open
 * details, the menu or ordering flow, directions, or a phone call that may first request
 * CALL_PHONE.
 */
package com.ce.android.base.app.fragment;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.activity.OrdersTabActivity;
import com.ce.android.base.app.activity.StoreDetailActivity;
import com.ce.android.base.app.adapters.StoresRecyclerViewAdaptor;
import com.ce.android.base.app.databinding.StoresBinding;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.LocationUtil;
import com.ce.android.base.app.util.OrderManager;
import com.ce.android.base.app.util.ServiceConnectionsHolder;
import com.ce.android.base.app.util.StoreSortUtil;
import com.ce.android.base.app.util.brand.IBrandProperties;
import com.ce.sdk.domain.stores.Address;
import com.ce.sdk.domain.stores.Store;
import com.ce.sdk.domain.stores.StoresRequest;
import com.ce.sdk.domain.stores.StoresResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.stores.StoresListener;
import com.ce.sdk.services.stores.StoresService;

import java.util.ArrayList;

/**
 * @description Fragment that lists the stores near the user, sorted by StoreSortUtil, and hands
 * them to the LocationStoreListener so the map shows the same stores.
 */
public class StoreListFragment extends BaseFragment implements StoresListener {
    /**
     * Identifies the CALL_PHONE request when its answer comes back in onRequestPermissionsResult.
     */
    private final static int CALL_PERMISSIONS_REQ_CODE = 9699;
    private final static int SERVICE_CHECK_DELAY_MS = 500;
    /**
     * Posts the polling runnable on the main thread; its callbacks are removed in onDestroyView.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private StoresBinding binding;
    private StoresService storesService;
    /**
     * Must be set before the first answer arrives, because onStoreServiceSuccess calls it
     * directly.
     */
    private StoresTabFragment.LocationStoreListener locationStoreListener;
    /**
     * Read from the arguments and given to StoreSortUtil together with the stores.
     */
    private StoresTabFragment.StoresFragmentMode storesFragmentMode;
    /**
     * Only changes the distances shown in the list; stores are always searched around
     * getStoresLocation.
     */
    private Location deliveryLocation;
    private boolean isCatering = false;
    private boolean isMenuBrowsing = false;
    private String phoneNumber;

    /**
     * Looks for the stores service until the application has it connected, then loads.
     */
    private final Runnable storesServiceCheck = new Runnable() {
        @Override
        public void run() {
            // The first post checks at once; after that, each miss re-posts the check 500 ms later
            // until the service is connected.
            if (ServiceConnectionsHolder.getInstance().isStoresServiceConnected()) {
                onStoresServiceConnected();
            } else {
                handler.postDelayed(this, SERVICE_CHECK_DELAY_MS);
            }
        }
    };

    /**
     * Only a Retry tap reloads; other button events are ignored.
     */
    private final CustomAlertDialog.CustomAlertDialogListener customAlertDialogListener = (event, type) -> {
        if (event == CustomAlertDialog.ButtonEvent.RETRY) {
            loadData();
        }
    };

    public void setLocationStoreListener(StoresTabFragment.LocationStoreListener locationStoreListener) {
        this.locationStoreListener = locationStoreListener;
    }

    /**
     * @param deliveryLocation the place distances are measured from; null or (0,0) means the
     *                         location the stores are loaded around
     */
    public void setDeliveryLocation(Location deliveryLocation) {
        this.deliveryLocation = deliveryLocation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = StoresBinding.inflate(inflater, container, false);
        // requireArguments throws when the fragment was made without arguments, so the opener must
        // always supply them.
        Bundle arguments = requireArguments();
        isCatering = arguments.getBoolean("is_catering", false);
        isMenuBrowsing = arguments.getBoolean("is_menu_browsing", false);
        // Null when the key is missing; the value is passed to StoreSortUtil as it is.
        storesFragmentMode = (StoresTabFragment.StoresFragmentMode) arguments.getSerializable("store_fragment_mode_type");
        binding.storesList.setLayoutManager(new LinearLayoutManager(getActivity()));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With the service already connected, loading starts at once; otherwise the application is
        // asked to bind and the runnable waits for the connection.
        if (ServiceConnectionsHolder.getInstance().isStoresServiceConnected()) {
            onStoresServiceConnected();
        } else {
            IncentivioAplication.getIncentivioAplicationInstance().bindService(6);
            handler.post(storesServiceCheck);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Updates run only while the screen is in the foreground and stop again in onPause.
        LocationUtil.getInstance().startLocationUpdates();
    }

    @Override
    public void onPause() {
        LocationUtil.getInstance().stopLocationUpdates();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Stops the polling, so a late check cannot reach the binding of a destroyed view.
        handler.removeCallbacks(storesServiceCheck);
        super.onDestroyView();
    }

    private void onStoresServiceConnected() {
        storesService = ServiceConnectionsHolder.getInstance().getStoresService();
        // Pull to refresh is wired only after the service exists, so a swipe never runs loadData
        // before storesService is set.
        binding.storesSwipeContainer.setOnRefreshListener(this::loadData);
        loadData();
    }

    /**
     * @description Loads the stores within 200 km of the user, or of the brand's default location.
     */
    private void loadData() {
        // The spinner keeps running until the success or error callback stops it.
        binding.storesSwipeContainer.setRefreshing(true);
        // The service is shared with the map, so its answers are claimed before each request.
        storesService.setStoresServiceListener(this);
        try {
            // 200000 is the 200 km radius in metres. The centre is the user's location, or the
            // brand default while that is unknown.
            storesService.getStores(new StoresRequest(getStoresLocation(), 200000, isCatering, isMenuBrowsing));
        } catch (IncentivioException e) {
            // A request that fails at once is handled like an error answer: the spinner stops and
            // the retry alert shows.
            onStoreServiceError(e);
        }
    }

    @Override
    public void onStoreServiceSuccess(StoresResponse response) {
        // An answer that arrives after the page was replaced has no view to fill.
        if (getView() == null) {
            return;
        }
        binding.storesSwipeContainer.setRefreshing(false);
        // The stores are copied into a new list, so whatever StoreSortUtil does to its list leaves
        // the response's list as it was.
        StoreSortUtil storeSortUtil = new StoreSortUtil(new ArrayList<>(response.getStores()), storesFragmentMode);
        // Distances use getLocationToDistance, so a delivery location set by the parent replaces
        // the user's position for the distances only. Each button tap comes back to
        // onStoreButtonClicked.
        binding.storesList.setAdapter(new StoresRecyclerViewAdaptor(getActivity(), storeSortUtil.getStores(), isMenuBrowsing, isCatering,
                getLocationToDistance(), this::onStoreButtonClicked));
        // The listener receives the same sorted list the adapter shows.
        locationStoreListener.onStoresLoaded(storeSortUtil.getStores());
    }

    @Override
    public void onStoreServiceError(IncentivioException exception) {
        // As with success, an error that arrives after the view is gone is dropped.
        if (getView() == null) {
            return;
        }
        binding.storesSwipeContainer.setRefreshing(false);
        // A Retry tap on this alert reaches customAlertDialogListener, which loads again.
        CommonUtils.displayAlertDialog(getParentFragmentManager(), customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
    }

    private void onStoreButtonClicked(StoresRecyclerViewAdaptor.ButtonType buttonType, Store store) {
        switch (buttonType) {
            case BUTTON_DETAIL:
                // The whole store is sent as an extra under "location.store", the same key
                // openMenu uses.
                startActivity(new Intent(getActivity(), StoreDetailActivity.class).putExtra("location.store", store));
                break;
            case BUTTON_MENU:
                openMenu(store);
                break;
            case BUTTON_DIRECTION:
                // The route runs from where the user is to the store's address, joined as the map joins it and encoded.
                Location currentLocation = getStoresLocation();
                // The route starts at getStoresLocation, the user's location or the brand default,
                // never at the delivery location.
                Address address = store.getAddress();
                String deliveryAddress = CommonUtils.join(",  ", address.getStreetAddress1(), address.getStreetAddress2()) + ","
                        + CommonUtils.join(",  ", address.getCity(), CommonUtils.join("  ", address.getRegion(), address.getPostalCode()));
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=" + currentLocation.getLatitude()
                        + "," + currentLocation.getLongitude() + "&daddr=" + Uri.encode(deliveryAddress))));
                break;
            case BUTTON_CALL_PHONE:
                // When isStringEmpty reports no number, an alert is shown instead of a call.
                if (CommonUtils.isStringEmpty(store.getPhoneNumber())) {
                    CommonUtils.displayAlertDialog(getParentFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                            getString(R.string.custom_dialog_alert_no_phone_number_available_message_text));
                } else {
                    phoneNumber = store.getPhoneNumber();
                    openCallIntent();
                }
                break;
        }
    }

    /**
     * @description Stores that take orders open the ordering flow on the order type's tab, and
     * this screen closes; the others open their menu only.
     */
    private void openMenu(Store store) {
        IBrandProperties brand = IncentivioAplication.getIncentivioAplicationInstance().getBrand();
        Intent intent = new Intent().putExtra("location.store", store);
        boolean isOrdering = store.isDeliveryOrdersAccepted() || store.isPickupOrdersAccepted();
        if (isOrdering) {
            // The tab index follows the current order type: 1 for delivery and 0 for anything
            // else, including pick-up. It is a static field that is set before the activity
            // starts.
            OrdersTabActivity.SELECTED_TAB_ID = OrderManager.getOrderManagerInstance().getOrderType() == OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY ? 1 : 0;
            // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance of the
            // target instead of stacking another one on top.
            intent.setAction(brand.getIntentAction(IBrandProperties.IntentAction.ACTION_OPEN_ORDERS_TAB)).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            // Stores that take neither delivery nor pick-up orders open their category list.
            intent.setAction(brand.getIntentAction(IBrandProperties.IntentAction.ACTION_OPEN_CATEGORY_LIST));
        }
        try {
            startActivity(intent);
            // Only the ordering path closes this screen, and only after startActivity has
            // succeeded.
            if (isOrdering) {
                requireActivity().finish();
            }
        } catch (ActivityNotFoundException e) {
            // Thrown when no activity handles the brand's action; the screen stays open and only a
            // toast appears.
            Toast.makeText(getActivity(), R.string.unable_to_load_the_activity_error_text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The number is kept so that the permission answer can place the call.
     */
    private void openCallIntent() {
        // Devices without telephony get a toast and no call.
        if (!CommonUtils.isTelephonyEnabled(getActivity())) {
            Toast.makeText(getActivity(), R.string.custom_dialog_alert_no_phone_services_message, Toast.LENGTH_LONG).show();
        } else if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // The answer comes to onRequestPermissionsResult, which calls this method again with
            // the kept number.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSIONS_REQ_CODE);
        } else {
            // ACTION_CALL dials without further confirmation, which is why it needs the CALL_PHONE
            // permission checked above.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == CALL_PERMISSIONS_REQ_CODE) {
            // An empty result, as when the request is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCallIntent();
            } else {
                Toast.makeText(getActivity(), R.string.custom_dialog_alert_call_phone_permission_not_granted, Toast.LENGTH_LONG).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * @return the user's location, or the brand's default one while it is unknown
     */
    private Location getStoresLocation() {
        Location location = LocationUtil.getInstance().getCurrentLocation();
        // The application's default location is used while LocationUtil has no current location.
        return location != null ? location : IncentivioAplication.getIncentivioAplicationInstance().getDefaultLocation();
    }

    private Location getLocationToDistance() {
        // A location at exactly (0,0) counts as unset, the same as null, so both fall back to
        // getStoresLocation.
        if (deliveryLocation == null || (deliveryLocation.getLatitude() == 0.0 && deliveryLocation.getLongitude() == 0.0)) {
            return getStoresLocation();
        }
        return deliveryLocation;
    }
}
