/*
 * Shows stores as markers on a map, with a horizontal card list beneath it, and lets the user open
 * a store's details, ordering or menu screen, get directions or place a call. onCreateView sets up
 * the map view once, first fetching a custom marker bitmap from the cache or a background download
 * when the brand uses one; loadMapView then starts the Maps SDK, and onMapReadyCallback keeps the
 * GoogleMap. Store data comes either from the owning listener or from a delayed StoresService
 * request, whose answer arrives in onStoreServiceSuccess or onStoreServiceError. Both paths end in
 * addStoreMarkers, which rebuilds the list adapter and the markers from the shared stores field.
 * Each marker's tag is its list position, so tapping a marker scrolls the list to the matching
 * card.
 */
package com.ce.android.base.app.fragment;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.activity.OrdersTabActivity;
import com.ce.android.base.app.activity.StoreDetailActivity;
import com.ce.android.base.app.adapters.StoresRecyclerViewAdaptor;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.LocationUtil;
import com.ce.android.base.app.util.OrderManager;
import com.ce.android.base.app.util.ServiceConnectionsHolder;
import com.ce.android.base.app.util.brand.IBrandProperties;
import com.ce.android.base.app.util.cache.ImageCacheStore;
import com.ce.sdk.domain.appconfig.AppConfigResponse;
import com.ce.sdk.domain.stores.Store;
import com.ce.sdk.domain.stores.StoresRequest;
import com.ce.sdk.domain.stores.StoresResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.stores.StoresListener;
import com.ce.sdk.services.stores.StoresService;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * @description Fragment that shows a map view and list of stores
 */
public class StroresMapFragment extends BaseFragment implements StoresListener, GoogleMap.OnMarkerClickListener, OnMapsSdkInitializedCallback {
    /**
     * Runs the delayed service check from onResume and the delayed camera fit from
     * updateMapZoomLevel. onPause removes every pending callback posted to it, so neither runs
     * after the fragment pauses.
     */
    final Handler handler = new Handler();
    /**
     * Guards against overlapping store requests: loadData returns without a request while it is
     * true, and so does the retry button of the alert dialog.
     */
    private boolean isLoading = false;
    /**
     * Shared source for both the card list and the markers. Marker tags are indexes into this
     * list, so the adapter and the map have to be built from the same list contents.
     */
    private List<Store> stores = new ArrayList<Store>();
    private MapView mMapView;
    private RecyclerView storesRecyclerView;
    private GoogleMap googleMap;
    private View rootView;
    private StoresService storesService = null;
    private StoresTabFragment.LocationStoreListener locationStoreListener;
    /**
     * Holds the number from the last call attempt, so onRequestPermissionsResult can dial it once
     * CALL_PHONE is granted.
     */
    private String phoneNumber = null;
    private final static String TAG = "StroresMapFragment";
    private boolean isCatering = false;
    private boolean isFromOrderNow = false;
    private boolean isMenuBrowsing = false;
    /**
     * Set from outside and read only by getLocationToDistance; a value of exactly (0.0, 0.0)
     * counts as unset there.
     */
    private Location deliveryLocation;
    private final static int CALL_PERMISSIONS_REQ_CODE = 9699;
    /**
     * The next three fields are filled in getWebConfigMapIcon and read by DownloadMapIconTask;
     * customMapIcon stays null unless a cached or downloaded bitmap is found.
     */
    private String downloadMapUrl;
    private ImageCacheStore cacheStore;
    private Bitmap customMapIcon;

    /**
     * Handles the buttons of the no-internet and generic-error dialogs. CUSTOM_ERROR dialogs are
     * ignored, and a retry starts a new load only when none is running.
     */
    private final CustomAlertDialog.CustomAlertDialogListener customAlertDialogListener = (event, type) -> {
		if(type != CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR) {
            if (event == CustomAlertDialog.ButtonEvent.RETRY && !isLoading) {
                loadData();
            }
        }
	};
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // Position 0 brings the list back to its first card each time the fragment becomes
        // visible.
        scrollListToSelectedMarker(0);
        LocationUtil.getInstance().startLocationUpdates();
        // Stores already held by the owning listener are reused. Otherwise the service is checked
        // once after 3500 ms. If it is not connected by then, nothing loads until the next resume.
        // onPause cancels a check that has not run yet.
        if(locationStoreListener != null && locationStoreListener.getStores() != null){
            loadMapDataList();
        }else {
            handler.postDelayed(() -> {
                if (ServiceConnectionsHolder.getInstance().isStoresServiceConnected()) {
                    storesService = ServiceConnectionsHolder.getInstance().getStoresService();
                    if (storesService != null) {
                        storesService.setStoresServiceListener(StroresMapFragment.this);
                        //Load the map with markers
                        loadData();
                    }
                }
            }, 3500);
        }
    }

    public void setDeliveryLocation(Location deliveryLocation) {
        this.deliveryLocation = deliveryLocation;
    }

    /**
     * Replaces the local list with the listener's stores, then redraws the list and the markers.
     * Callers check first that the listener and its store list are not null.
     */
    private void loadMapDataList() {
        stores = locationStoreListener.getStores();
        addStoreMarkers(stores);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view and its map are kept across view recreation, and the map is set up
        // only with the first. Arguments and the layout manager are still re-applied on each call.
        boolean isNewView = rootView == null;
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.store_map_layout_card, container, false);
            mMapView = rootView.findViewById(R.id.mapView);
            storesRecyclerView = rootView.findViewById(R.id.storesList);
        }
        // A new horizontal layout manager is set on every call, including when the retained view
        // is reused.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false);
        storesRecyclerView.setLayoutManager(layoutManager);
        Bundle b = getArguments();
        if (b != null) {
            // Each flag falls back to false when its key is missing, and all three keep their
            // earlier values when there are no arguments.
            isCatering = b.getBoolean("is_catering", false);
            isFromOrderNow = b.getBoolean("intent_extra_from_order_now", false);
            isMenuBrowsing = b.getBoolean("is_menu_browsing", false);
        }
        if (isNewView) {
            // Map setup takes the saved state bundle, so it runs only for a newly inflated view; a
            // reused view keeps its map.
            getWebConfigMapIcon(savedInstanceState);
        }
        return rootView;
    }

    /**
     * The first call forwards the lifecycle onCreate to the MapView. It must come before
     * getMapAsync in loadMapView. Every branch below then leads to exactly one loadMapView call:
     * at once when the bitmap is cached or no pin is configured, or later from the download task's
     * onPostExecute.
     */
    private void getWebConfigMapIcon(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
        /*Invoke Custom Marker icon when Web Config Map marker Available, Download from URL and cache store for later usages*/
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().hasCustomMapMarker()) {
             AppConfigResponse appConfigResponse = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();
             if(appConfigResponse != null && appConfigResponse.getImages() != null && appConfigResponse.getImages().getMapPin() != null) {
                 downloadMapUrl = appConfigResponse.getImages().getMapPin();
                 // The cache is keyed by the app's package name. The map pin URL is the lookup
                 // key, so the same URL hits the cache on later views.
                 cacheStore = ImageCacheStore.getInstance(getBrandPackageName());
                 customMapIcon = cacheStore.getCacheFile(downloadMapUrl);
                 if (customMapIcon != null) {
                     loadMapView();/*Bitmap found in cache, load the map with it*/
                 } else {
                     new DownloadMapIconTask().execute();/*Not found the downloaded Bitmap Load download Image in the background*/
                 }
             }else{
                 loadMapView();/*No map pin configured, load default Map Icon*/
             }
         }else{
            loadMapView();/*default scenario Web Config has no custom Marker icon availability*/
        }
    }

    /*Getting App Brand PackageName*/
    private String getBrandPackageName() {
        // requireActivity throws when the fragment is not attached; this method then returns null,
        // which is handed to ImageCacheStore unchanged.
        try {
            Context context = requireActivity().getApplicationContext();
            return context.getPackageName();
        } catch (Exception e) {
            return null;
        }
    }

    /*Load Map View using Bitmap and default Map Icon*/
    private void loadMapView() {
        // The view is resumed here as well, because this can run after onResume has already
        // passed, for example once the icon download finishes.
        mMapView.onResume();
        try {
            // Requests the latest renderer and reports the result to onMapsSdkInitialized. A
            // failure here is only logged, and the map is still requested below.
            MapsInitializer.initialize(getActivity().getApplicationContext(), MapsInitializer.Renderer.LATEST, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMapView.getMapAsync(onMapReadyCallback);
    }

    /*Map View Callback method*/
    private final OnMapReadyCallback onMapReadyCallback =
            new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap map) {
                    if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isMapFilterEnabled()) {
                        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.map_filter));
                    }
                    googleMap = map;
                    // A tap on empty map space scrolls the list back to its first card, the same
                    // as on resume.
                    googleMap.setOnMapClickListener(lng -> scrollListToSelectedMarker(0));
                    googleMap.setOnMarkerClickListener(StroresMapFragment.this);
                    if (stores != null && stores.size() > 0) {
                        addStoreMarkers(stores);
                    }
                }
            };

    @Override
    public void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
        // Only logs which renderer the SDK chose; the rest of the map setup does not depend on it.
        switch (renderer) {
            case LATEST:
                Log.d("MapsDemo", "The latest version of the renderer is used.");
                break;
            case LEGACY:
                Log.d("MapsDemo", "The legacy version of the renderer is used.");
                break;
        }
    }

    /**
     * The number is stored first, so a permission grant can later repeat the call through
     * onRequestPermissionsResult. On devices without telephony only a toast is shown. Below API 23
     * the permission is granted at install, so the call starts directly.
     */
    private void openCallIntent(final String phoneNumber) {
        this.phoneNumber = phoneNumber;
        if (CommonUtils.isTelephonyEnabled(getActivity())) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (getActivity().checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSIONS_REQ_CODE);
                } else {
                    startActivity(intent);
                }
            } else {
                startActivity(intent);
            }
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.custom_dialog_alert_no_phone_services_message), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPause() {
        // Stops location updates and drops the pending delayed service check and camera fit before
        // the map view pauses.
        LocationUtil.getInstance().stopLocationUpdates();
        handler.removeCallbacksAndMessages(null);
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MapView has to receive each host lifecycle event itself; onDestroy and onLowMemory
        // are passed through here as onResume and onPause are above.
        mMapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    /**
     * @description Fetch the stores data based on brand or user location to fill stores list.
     */
    private void loadData() {
        if (CommonUtils.isConnectionAvailable(getActivity())) {
            if (!isLoading) {
                if (storesService != null) {
                    // This is set before the request. It is cleared only by the success (non-null
                    // response) or error callbacks; a request that throws goes to the error one.
                    isLoading = true;
                    // Uses the last known device location and falls back to the app's default
                    // location when there is none.
                    Location storeLocation = getLastLocation();
                    if (storeLocation == null) {
                        storeLocation = IncentivioAplication.getIncentivioAplicationInstance().getDefaultLocation();
                    }
                    try {
                        // The fixed 200000 value and the catering and menu-browsing flags from the
                        // arguments go with every request. The answer comes back through this
                        // fragment's StoresListener callbacks.
                        storesService.getStores(new StoresRequest(storeLocation, 200000, isCatering, isMenuBrowsing));
                    } catch (IncentivioException e) {
                        e.printStackTrace();
                        onStoreServiceError(e);
                    }
                }
            }
        } else {
            // No network means no request is made; the dialog's retry button calls loadData again
            // through customAlertDialogListener.
            CommonUtils.displayAlertDialog(getFragmentManager(),customAlertDialogListener,CustomAlertDialog.CustomAlertDialogType.NO_INTERNET,null);
        }
    }

    @Override
    public void onStoreServiceSuccess(StoresResponse response) {
        if (response != null) {
            // The answer replaces the current list. isLoading is cleared only when a response
            // object arrives.
            stores = new ArrayList<>(response.getStores());
            //Add markers on the map
            addStoreMarkers(stores);
            isLoading = false;
        }
    }

    /**
     * @description Stores service general error callback which checks exception type and displays alert using dialog fragment.
     */
    @Override
    public void onStoreServiceError(IncentivioException exception) {
        // Clearing the flag first lets the retry button in the generic error dialog start a new
        // request.
        isLoading = false;
        // An error description of invalid_token or unauthorized, in any letter case, is treated as
        // an authentication failure and leads to the auth-failed flow instead of a retry dialog.
        if (exception!=null && exception.getErrorDescription() != null&&(exception.getErrorDescription().equalsIgnoreCase("invalid_token")||exception.getErrorDescription().equalsIgnoreCase("unauthorized"))) {
            CommonUtils.goToBackOnAuthFailed(getActivity(), getFragmentManager());
        } else {
            CommonUtils.displayAlertDialog(getFragmentManager(),customAlertDialogListener,CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR,null);
        }
    }

    /**
     * @description Initializes the stores list
     */

    private void setUpStoresList() {
        // A new adapter is built on every call from the current stores list, with distances
        // measured from getLocationToDistance. The lambda handles the four button types of a card.
        final StoresRecyclerViewAdaptor storesListAdaptor = new StoresRecyclerViewAdaptor(getActivity(), stores, isMenuBrowsing, isCatering, getLocationToDistance(), (buttonType, store) -> {

            // A store can take orders when it accepts delivery or pickup. The menu-only flag is
            // always the opposite, so exactly one of the two is true.
            boolean isStoreOrderCapabilityAvailable = store.isDeliveryOrdersAccepted() || store.isPickupOrdersAccepted() ? true : false;
            boolean isStoreMenuOnlyCapability = store.isDeliveryOrdersAccepted() || store.isPickupOrdersAccepted() ? false : true;
            switch (buttonType){
                case BUTTON_DETAIL:
                    Intent storeDetailIntent = new Intent(getActivity(), StoreDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("location.store", store);
                    bundle.putBoolean("intent_extra_store_fragment_is_type_menu", true);
                    bundle.putBoolean("intent_extra_store_has_order_capability", isStoreOrderCapabilityAvailable);
                    bundle.putBoolean("intent_extra_store_menu_button_available", isStoreMenuOnlyCapability);
                    bundle.putBoolean("is_catering", isCatering);
                    bundle.putBoolean("is_menu_browsing", isMenuBrowsing);
                    storeDetailIntent.putExtras(bundle);
                    getActivity().startActivity(storeDetailIntent);
                    break;
                case BUTTON_MENU:
                    // Stores that take orders go to the orders tab; all others open the menu only.
                    if (isStoreOrderCapabilityAvailable) {
                        openOrderingFlow(store);
                    } else {
                        openNonOrderingFlow(store);
                    }
                    break;
                case BUTTON_DIRECTION:
                    Location currentLocation = LocationUtil.getInstance().getCurrentLocation();
                    if(currentLocation==null){
                        currentLocation = IncentivioAplication.getIncentivioAplicationInstance().getDefaultLocation();
                    }
                    // Joins the two street lines with a comma and two spaces when both are
                    // non-empty, otherwise uses the first. When the first is empty or null the
                    // second is used even if it is null, and String.valueOf then turns it into the
                    // text "null".
                    String streetAddress= ( store.getAddress().getStreetAddress1() !=null&& !store.getAddress().getStreetAddress1().equals("")) ?
                            (store.getAddress().getStreetAddress2() !=null&& !store.getAddress().getStreetAddress2().equals("")) ?
                                    store.getAddress().getStreetAddress1()+",  "+store.getAddress().getStreetAddress2() : store.getAddress().getStreetAddress1() :
                            store.getAddress().getStreetAddress2();
                    // This strips the literal text "null", which also stands for a missing street
                    // line, and collapses the comma runs left behind by missing parts.
                    streetAddress=String.valueOf(streetAddress).replace("null", "").replace(",,", ",").replace(",  ,", ",").replace(".," ,",");
                    // The region-less branch joins city and postal code. For example, city
                    // "Springfield" with a null region and a null postal code gives "Springfield,
                    // null", which the cleanup below turns into "Springfield,  ".
                    String cityRegionPostalCode = null;
                    if (store.getAddress().getCity() != null && !store.getAddress().getCity().equals("")) {
                        if (store.getAddress().getRegion() != null && !store.getAddress().getRegion().equals("")) {
                            if (store.getAddress().getPostalCode() != null && !store.getAddress().getPostalCode().equals("")) {
                                if (store.getAddress().getCity().equals("") && store.getAddress().getRegion().equals("")) {
                                    cityRegionPostalCode = store.getAddress().getPostalCode();
                                } else if (store.getAddress().getCity().equals("") && store.getAddress().getPostalCode().equals("")) {
                                    cityRegionPostalCode = store.getAddress().getRegion();
                                } else if (store.getAddress().getRegion().equals("") && store.getAddress().getPostalCode().equals("")) {
                                    cityRegionPostalCode = store.getAddress().getCity();
                                } else {
                                    cityRegionPostalCode = store.getAddress().getCity() + ",  " + store.getAddress().getRegion() + "  " + store.getAddress().getPostalCode();
                                }
                            } else {
                                cityRegionPostalCode = store.getAddress().getCity() + ",  " + store.getAddress().getRegion();
                            }
                        } else {
                            cityRegionPostalCode = store.getAddress().getCity() + ",  " + store.getAddress().getPostalCode();
                        }
                    } else {
                        cityRegionPostalCode = store.getAddress().getRegion() + ",  " + store.getAddress().getPostalCode();
                    }
                    cityRegionPostalCode=cityRegionPostalCode.replace("null", "").replace(",,", ",").replace(",  ,", ",").replace(".,", ",");
                    // The destination is sent as text, street part then locality part, not as the
                    // store's coordinates.
                    String deliveryAddress = streetAddress + "," + cityRegionPostalCode;
                    // The route starts at the current location, or the default one, and ends at
                    // the joined text address, encoded for the query.
                    String addr = "http://maps.google.com/maps?saddr=" + currentLocation.getLatitude() + "," + currentLocation.getLongitude() + "&daddr=" + Uri.encode(deliveryAddress);
                    Intent gmapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(addr));
                    // The view intent goes to whatever app handles the link; it is started without
                    // a check for a handler.
                    getActivity().startActivity(gmapIntent);
                    break;
                case BUTTON_CALL_PHONE:
                    // An empty number, or one that is missing, shows a dialog without a listener
                    // instead of trying to call.
                    if(store.getPhoneNumber()!=null && !store.getPhoneNumber().equalsIgnoreCase("")) {
                        openCallIntent(store.getPhoneNumber());
                    }else{
                        CommonUtils.displayAlertDialog(getFragmentManager(),null,CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,getResources().getString(R.string.custom_dialog_alert_no_phone_number_available_message_text));
                    }
                    break;
            }
        });
        // The map card list is built without the adapter's footer view.
        storesListAdaptor.setNoFooterView(true);
        storesRecyclerView.setAdapter(storesListAdaptor);
    }

    /**
     * @description open ordering flow with selected store
     *
     * @param store
     *            Selected store
     */
    private void openOrderingFlow(final Store store) {
        try {
            // The static tab index is set before the orders screen starts and picks its first tab:
            // 1 for a delivery order, 0 for any other order type, including none.
            if (OrderManager.getOrderManagerInstance().getOrderType() == OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY) {
                OrdersTabActivity.SELECTED_TAB_ID = 1;
            } else {
                OrdersTabActivity.SELECTED_TAB_ID = 0;
            }
            final Intent intent = new Intent();
            // CLEAR_TOP together with the finish below closes the hosting screen, so the orders
            // screen replaces it instead of stacking above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction(IncentivioAplication.getIncentivioAplicationInstance().getBrand().getIntentAction(IBrandProperties.IntentAction.ACTION_OPEN_ORDERS_TAB));
            Bundle bundle = new Bundle();
            bundle.putParcelable("location.store", store);
            // Marks the store as picked by the user, and passes through whether the flow came from
            // order-now and whether it is catering.
            bundle.putBoolean("location.store_manually_changed", true);
            bundle.putBoolean("intent_extra_from_order_now", isFromOrderNow);
            bundle.putBoolean("is_catering", isCatering);
            bundle.putBoolean("intent_extra_store_fragment_is_type_menu", true);
            bundle.putBoolean("intent_extra_store_has_order_capability", true);
            intent.putExtras(bundle);
            // The target is resolved from the brand's intent action; if no activity handles it,
            // the catch below shows a toast and the current screen stays open.
            requireActivity().startActivity(intent);
            requireActivity().finish();
        } catch (ActivityNotFoundException anfe) {
            Log.v(TAG, "[ActivityNotFoundException:OrdersTabActivity]" + anfe.getMessage());
            anfe.printStackTrace();
            Toast.makeText(getActivity(), getResources().getString(R.string.unable_to_load_the_activity_error_text), Toast.LENGTH_SHORT).show();
        } catch (final Exception ex) {
            Log.v(TAG, "[Exception:OrdersTabActivity]" + ex.getMessage());
            ex.printStackTrace();
            Toast.makeText(getActivity(), getResources().getString(R.string.unable_to_load_the_activity_error_text), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * @description open menu flow with selected store
     *
     * @param store
     *            Selected store
     */
    private void openNonOrderingFlow(final Store store) {
        try {
            // This method's only caller in this file is the menu button for a store that accepts
            // neither delivery nor pickup, so the flag is true on that path.
            boolean isStoreMenuOnlyCapability = store.isDeliveryOrdersAccepted() || store.isPickupOrdersAccepted() ? false : true;
            final Intent intent = new Intent();
            intent.setAction(IncentivioAplication.getIncentivioAplicationInstance().getBrand().getIntentAction(IBrandProperties.IntentAction.ACTION_OPEN_CATEGORY_LIST));
            Bundle bundle = new Bundle();
            bundle.putParcelable("location.store", store);
            bundle.putBoolean("intent_extra_store_has_order_capability", false);
            bundle.putBoolean("intent_extra_store_menu_button_available", isStoreMenuOnlyCapability);
            intent.putExtras(bundle);
            // Unlike the ordering flow, the current activity is not finished, so going back
            // returns to the map.
            getActivity().startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Log.v(TAG, "[ActivityNotFoundException:GroupListingActivity]" + anfe.getMessage());
            anfe.printStackTrace();
            Toast.makeText(getActivity(), getResources().getString(R.string.unable_to_load_the_activity_error_text), Toast.LENGTH_SHORT).show();
        } catch (final Exception ex) {
            Log.v(TAG, "[Exception:GroupListingActivity]" + ex.getMessage());
            ex.printStackTrace();
            Toast.makeText(getActivity(), getResources().getString(R.string.unable_to_load_the_activity_error_text), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Get Store Delivery Location, checks store location is not null and Latitude and Longitude not null
     * @return location
     */
    private Location getLocationToDistance(){
        // Picks the origin for the distances on the cards: the delivery location when it is set
        // and not (0.0, 0.0), otherwise the device location, otherwise the app default. For
        // example, a delivery location of (0.0, 0.0) is skipped and the device location is used.
        Location deliveryLocationToDistance;
        if(deliveryLocation==null){
            deliveryLocationToDistance = getLastLocation();
            if (deliveryLocationToDistance == null) {
                deliveryLocationToDistance = IncentivioAplication.getIncentivioAplicationInstance().getDefaultLocation();
            }
        }else if(deliveryLocation.getLatitude() == 0.0 && deliveryLocation.getLongitude() == 0.0){
            deliveryLocationToDistance = getLastLocation();
            if (deliveryLocationToDistance == null) {
                deliveryLocationToDistance = IncentivioAplication.getIncentivioAplicationInstance().getDefaultLocation();
            }
        }else{
            deliveryLocationToDistance = deliveryLocation;
        }
        return deliveryLocationToDistance;
    }

    /**
     * @description Add marker for each store
     *
     * @param stores
     *            List of stores
     */
    private void addStoreMarkers(List<Store> stores) {
        // The list is rebuilt even when the map is not ready yet, so the cards show before any
        // markers do.
        setUpStoresList();
        List<Marker> mapMarker = new ArrayList<Marker>();
        // The same fallback as loadData: the device location, or the app default when none is
        // known. It sets the camera and the 200-mile filter below.
        Location location = getLastLocation();
        if (location == null) {
            location = IncentivioAplication.getIncentivioAplicationInstance().getDefaultLocation();
        }

        if (googleMap != null) {
            // The markers of an earlier load go first, so each store has one marker and its tag.
            googleMap.clear();
            for (int i = 0; i < stores.size(); i++) {
                Marker marker;
                // Brands with a custom marker always pass an icon: the cached or downloaded bitmap
                // when there is one, otherwise the bundled marker drawable. Other brands pass null
                // and get the SDK's default pin.
                if(IncentivioAplication.getIncentivioAplicationInstance().getBrand().hasCustomMapMarker()) {
                    BitmapDescriptor markerIcon;
                    if (customMapIcon != null) {
                        markerIcon = BitmapDescriptorFactory.fromBitmap(customMapIcon);
                    }else{ // Using default when Cached Bitmap Not found
                        markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.img_map_marker);
                    }
                    marker = getStoreMarker(stores.get(i),markerIcon);
                }else{
                    marker = getStoreMarker(stores.get(i),null);
                }
                // The marker title is the first display-info title when that list is non-empty,
                // otherwise the store's own title.
                if (stores.get(i).getDisplayInfo() != null  && stores.get(i).getDisplayInfo().size() > 0) {
                    marker.setTitle(stores.get(i).getDisplayInfo().get(0).getTitle());
                } else {
                    marker.setTitle(stores.get(i).getTitle());
                }
                // The tag is the store's index in the list, which onMarkerClick reads back as the
                // card position to scroll to.
                marker.setTag(i);
                // Only stores within 200 miles of the chosen location count toward the camera fit;
                // markers farther away are still drawn.
                if (isConsiderableDistance(location.getLatitude(), location.getLongitude(), marker.getPosition().latitude, marker.getPosition().longitude)) {
                    mapMarker.add(marker);
                }
            }

            // A location of exactly (0.0, 0.0) is treated as unknown, so the first view centres on
            // the first store; otherwise it centres on the location. Both use zoom 9.
            if(location.getLatitude() == 0.0 && location.getLongitude() == 0.0){
                if (!stores.isEmpty()) {
                    CameraPosition newCamPos = new CameraPosition.Builder()
                             .target(new LatLng(stores.get(0).getLatitude(), stores.get(0).getLongitude())).zoom(9).build();
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(newCamPos));
                }
            }else{
                CameraPosition newCamPos = new CameraPosition.Builder()
                        .target(new LatLng(location.getLatitude(), location.getLongitude())).zoom(9).build();
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(newCamPos));
            }

            // When any store is within range, the camera later fits all in-range markers.
            // Otherwise it zooms in to 18 on the first store, replacing the zoom-9 move above.
            if (!mapMarker.isEmpty()) {
                updateMapZoomLevel(mapMarker);

            } else if (!stores.isEmpty()) {
                CameraPosition newCamPos = new CameraPosition.Builder()
                        .target(new LatLng(stores.get(0).getLatitude(), stores.get(0).getLongitude())).zoom(18).build();
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(newCamPos));
            }
        }
    }

    /**
     * Picks normal or half-transparent (alpha 0.5) from the current order type. With no order
     * type, a store is normal if it accepts pickup or delivery. For delivery it must be within the
     * delivery radius and accept delivery. For any other type it must accept pickup. Menu browsing
     * lifts the acceptance rule but not the delivery radius.
     */
    private Marker getStoreMarker(Store store, BitmapDescriptor markerIcon){
        boolean isMarkerIconGray=true;
        if (OrderManager.getOrderManagerInstance().getOrderType() == null) {
            if (store.isPickupOrdersAccepted() || store.isDeliveryOrdersAccepted() || isMenuBrowsing) {
                isMarkerIconGray = false;
            }
        } else {
            if (OrderManager.getOrderManagerInstance().getOrderType() != null && OrderManager.getOrderManagerInstance().getOrderType().equals(OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY)) {
                if (store.isWithInDeliveryRadius() && (store.isDeliveryOrdersAccepted() || isMenuBrowsing)) {
                    isMarkerIconGray = false;
                }
            } else {
                if (store.isPickupOrdersAccepted() || isMenuBrowsing) {
                    isMarkerIconGray = false;
                }
            }
        }
        // A null icon gives the SDK's default pin; otherwise the given descriptor is used. Both
        // keep the same transparency rule.
        if (markerIcon == null) {
            if (isMarkerIconGray) {
                return googleMap.addMarker(new MarkerOptions().alpha(0.5f).position(new LatLng(store.getLatitude(), store.getLongitude())));
            } else {
                return googleMap.addMarker(new MarkerOptions().position(new LatLng(store.getLatitude(), store.getLongitude())));
            }
        }else{
            if (isMarkerIconGray) {
                return googleMap.addMarker(new MarkerOptions().alpha(0.5f).icon(markerIcon).position(new LatLng(store.getLatitude(), store.getLongitude())));
            } else {
                return googleMap.addMarker(new MarkerOptions().icon(markerIcon).position(new LatLng(store.getLatitude(), store.getLongitude())));
            }
        }
    }

    /**
     * @description Updates map zoom level by considering the markers on map
     *
     * @param mapMarker
     *            List of marker on map
     */
    private void updateMapZoomLevel(final List<Marker> mapMarker) {
        if (mapMarker.size() > 0) {
            // The fit runs 2000 ms later, after the zoom-9 camera move started in addStoreMarkers.
            // It is skipped if onPause removes it first.
            handler.postDelayed(() -> {
                LatLngBounds.Builder b = new LatLngBounds.Builder();
                for (Marker m : mapMarker) {
                    b.include(m.getPosition());
                }
                // With a single in-range marker the bounds shrink to one point, and the SDK then
                // zooms in as far as the map allows at that point.
                LatLngBounds bounds = b.build();
                int padding = 150; // offset from edges of the map in pixels
                final CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                // Moves straight to the fitted bounds, then issues the same update as an
                // animation, which leaves the camera on those bounds.
                googleMap.moveCamera(cu);
                googleMap.animateCamera(cu);
            }, 2000);
        }
    }

    /**
     * @description Checks whether the store lies within the considered range of the user location
     *
     * @param latA
     *            user current latitude
     *
     * @param lonA
     *            user current longitude
     *
     * @param latB
     *            store latitude
     *
     * @param lonB
     *            store longitude
     *
     * @return true if the store is within the range
     */
    private boolean isConsiderableDistance(double latA, double lonA, double latB, double lonB) {
        // Takes the difference in longitude, then finds the central angle from the two latitudes
        // and that difference.
        double theta = lonA - lonB;
        // Spherical law of cosines to calculate the distance between user current
        // location and the store location, in miles.
        double dist = Math.sin(deg2rad(latA)) * Math.sin(deg2rad(latB)) + Math.cos(deg2rad(latA)) * Math.cos(deg2rad(latB)) * Math.cos(deg2rad(theta));
        // Math.acos gives NaN when rounding pushes the cosine slightly above 1, for example for
        // two identical points. Then the comparison below is false, and the store does not count
        // as in range.
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        // One degree of arc equals 60 * 1.1515 = 69.09 miles here, which is about 111.19 km after
        // the conversion below.
        dist = dist * 60 * 1.1515;
        // The miles value is converted to kilometres for the 321.869 km (200 miles) threshold. A
        // store 69.09 miles away passes, and one 400 miles away does not.
        Double distInKm = 321.869;

        return distInKm > dist * 1.609344;
    }

    /**
     * @description : this function converts decimal degrees to radians
     *
     * @return double value in radians
     */
    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    /**
     * @description : this function converts radians to decimal degrees
     *
     * @return double value in degrees
     */
    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    /**
     * @description Gives user current location
     *
     * @return location of the user, like latitude and longitude
     */
    private Location getLastLocation() {
        // Returns whatever LocationUtil last recorded, which can be null before any fix. Every
        // caller falls back to the app's default location.
        return LocationUtil.getInstance().getCurrentLocation();
    }

    /**
     * @description sets the listener that provides the stores
     *
     * @param locationStoreListener
     *            sets the stores
     */
    public void setLocationStoreListener(StoresTabFragment.LocationStoreListener locationStoreListener) {
        this.locationStoreListener = locationStoreListener;
    }

    /**
     * @description used to update the data in the map, like stores and order type
     *
     * @param isUpdateMapData
     *            true - if the map has to be updated with latest store data
     *            false - leaves the map unchanged
     *
     */
    public void isUpdateMapData(boolean isUpdateMapData) {
        // A refresh request is honoured only while the fragment is resumed and stores are present;
        // otherwise the next onResume loads them.
        if(isUpdateMapData) {
            if (isResumed()) {
                if (locationStoreListener != null && locationStoreListener.getStores() != null) {
                    loadMapDataList();
                }
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The tag set in addStoreMarkers is the card index, so the list scrolls to the tapped
        // store. Returning false lets the map also run its default action for the marker, such as
        // showing the title.
        scrollListToSelectedMarker((int) marker.getTag());
        return false;
    }

    /**
     * @description scrolls the item in the stores list corresponding to given position
     *
     * @param position
     *            manually  click on the map or a marker
     *
     */
    private void scrollListToSelectedMarker(int position) {
        // Negative positions are ignored; every caller in this file passes 0 or a marker index.
        if (position >= 0) {
            storesRecyclerView.smoothScrollToPosition(position);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // On a grant, the stored number is dialled again through openCallIntent, which now finds
        // the permission granted. A denial or an empty result shows a toast.
        if (requestCode == CALL_PERMISSIONS_REQ_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCallIntent(phoneNumber);
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.custom_dialog_alert_call_phone_permission_not_granted), Toast.LENGTH_LONG).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    /**
     * Downloads the map pin bitmap from downloadMapUrl on a background thread and saves it to the
     * cache. onPostExecute then sets customMapIcon and starts the map on the main thread. The
     * execute arguments are not used; the URL comes from the fragment's field.
     */
    class DownloadMapIconTask extends AsyncTask<String, Void, Bitmap> {
        HttpURLConnection urlConnection = null;
        InputStream is = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... args) {
            Bitmap bitmap = null;
            try {
                // Any failure, from the URL through decoding, is only logged and leaves the result
                // null, so the map still loads with the default marker drawable.
                URL url = new URL(downloadMapUrl);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.connect();
                is = urlConnection.getInputStream();
                bitmap = BitmapFactory.decodeStream(is);
                cacheStore.saveCacheFile(downloadMapUrl, bitmap);/* Caching Bitmap to device Local Store*/
            } catch (Exception e) { e.printStackTrace(); }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bmp) {
            try {
                if(bmp!=null) {
                    // The cached copy is preferred, with the decoded bitmap as the fallback when
                    // the cache returns nothing. A null download leaves customMapIcon null.
                    Bitmap bitmap = cacheStore.getCacheFile(downloadMapUrl); /*Set Bitmap from cache store Data*/
                    if (bitmap != null) {
                        customMapIcon = bitmap;
                    } else {
                        customMapIcon = bmp;/* Bitmap Cache file not available : Set Downloaded Bitmap Data */
                    }
                }
                // The stream and connection opened in the background are closed here on the main
                // thread, after the bitmap has been read.
                if (is != null) is.close();
                if (urlConnection != null) urlConnection.disconnect();
            } catch (Exception e) { e.printStackTrace(); }
            // Runs whether or not the download succeeded; this is the only map setup for the
            // download path of getWebConfigMapIcon.
            loadMapView();
        }
    }
}
