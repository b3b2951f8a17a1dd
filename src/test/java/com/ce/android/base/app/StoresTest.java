/*
 * Exercises the store finder reached from the home screen's order button, using stores seeded from
 * the platform's seed.json. launch reloads the seed and starts MainActivity before each test.
 * openStores opens the stores tab and keeps its StoresTabFragment, and page() finds the list or
 * map page among that fragment's children. The expected order is computed by searching Platform
 * and sorting with StoreSortUtil in MENU mode, and cards are read by binding adapter items
 * directly.
 */
package com.ce.android.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.activity.MainActivity;
import com.ce.android.base.app.activity.OrdersTabActivity;
import com.ce.android.base.app.activity.StoreDetailActivity;
import com.ce.android.base.app.fragment.StoreListFragment;
import com.ce.android.base.app.fragment.StoresTabFragment;
import com.ce.android.base.app.fragment.StroresMapFragment;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.ServiceConnectionsHolder;
import com.ce.android.base.app.util.StoreSortUtil;
import com.ce.sdk.domain.stores.Store;
import com.ce.sdk.domain.stores.StoresRequest;
import com.ce.sdk.server.Platform;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Finding a store from the home screen's order button, on the seeded stores: the list, the
 * map and the card buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    private ActivityController<MainActivity> controller;
    private StoresTabFragment storesTab;
    /**
     * Raw seed text, kept so a test can reload an edited copy.
     */
    private String seed;

    @Before
    public void launch() throws Exception {
        // Resolved relative to Platform's package. The stream is closed by try-with-resources.
        try (InputStream in = Platform.class.getResourceAsStream("seed.json")) {
            seed = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Platform.load(seed);
        controller = AppHost.launch();
    }

    private void openStores() {
        controller.get().findViewById(R.id.customOrderButton).performClick();
        AppHost.idle();
        // The stores tab is registered under its class's simple name.
        storesTab = (StoresTabFragment) controller.get().getSupportFragmentManager().findFragmentByTag(StoresTabFragment.class.getSimpleName());
    }

    private <T extends Fragment> T page(Class<T> type) {
        // Looks only at the tab's direct child fragments and fails the test when none has the
        // type.
        for (Fragment fragment : storesTab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The seeded stores near the default location, as StoreSortUtil orders them. */
    private static List<String> expectedTitles(boolean isCatering) throws Exception {
        // Same request shape for both modes; only the catering flag differs between the list
        // before and after the checkbox.
        StoresRequest request = new StoresRequest(IncentivioAplication.getIncentivioAplicationInstance().getDefaultLocation(), 200000, isCatering, false);
        List<String> titles = new ArrayList<>();
        for (Store store : new StoreSortUtil(Platform.get().searchStores(request).getStores(), StoresTabFragment.StoresFragmentMode.MENU).getStores()) {
            titles.add(store.getTitle());
        }
        return titles;
    }

    /** The list's item at the position, bound afresh. */
    private static View boundItem(RecyclerView list, int position) {
        // Creates and binds a new holder outside the RecyclerView, so any position can be read
        // whether or not it is laid out.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static List<String> cardTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView title = boundItem(list, i).findViewById(R.id.store_title);
            // Items without a store title are skipped. card() uses an index in this list as an
            // adapter position, which holds only while no untitled item comes before the store.
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    private static View card(RecyclerView list, String title) {
        return boundItem(list, cardTitles(list).indexOf(title));
    }

    @Test
    public void listShowsTheSortedStoresAndCateringReloadsThem() throws Exception {
        openStores();
        RecyclerView list = page(StoreListFragment.class).requireView().findViewById(R.id.storesList);
        assertEquals(expectedTitles(false), cardTitles(list));

        ((CheckBox) storesTab.requireView().findViewById(R.id.show_catering_checkbox)).setChecked(true);
        AppHost.idle();
        list = page(StoreListFragment.class).requireView().findViewById(R.id.storesList);
        assertEquals(expectedTitles(true), cardTitles(list));
    }

    /** The map the page's MapView hands out. */
    private static GoogleMap map(Fragment mapPage) {
        // A one-element array lets the lambda hand back the map. If the callback has not run by
        // the time the looper idles, the method returns null.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) mapPage.requireView().findViewById(R.id.mapView)).getMapAsync(googleMap -> map[0] = googleMap);
        AppHost.idle();
        return map[0];
    }

    @Test
    public void mapHasAMarkerPerStoreAndATapScrollsTheCards() throws Exception {
        openStores();
        ((TabLayout) storesTab.requireView().findViewById(R.id.store_tab_layout)).getTabAt(1).select();
        AppHost.idle();
        View mapPage = page(StroresMapFragment.class).requireView();
        GoogleMap map = map(page(StroresMapFragment.class));

        List<Marker> markers = map.getMarkers();
        assertEquals(expectedTitles(false).size(), markers.size());
        for (Marker marker : markers) { // grey only for the store that takes no orders
            assertEquals(marker.getTitle().equals("Kendall Square") ? 0.5f : 1f, marker.getAlpha(), 0f);
        }
        RecyclerView cards = mapPage.findViewById(R.id.storesList);
        assertEquals(expectedTitles(false), cardTitles(cards));

        // Tapping the third marker scrolls the cards. The three-second idle lets the scroll
        // finish, after which card 2 is the first fully visible one, so marker order matches card
        // order.
        map.performMarkerClick(markers.get(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, ((LinearLayoutManager) cards.getLayoutManager()).findFirstCompletelyVisibleItemPosition());

        // Catering rebuilds both pages; the map stays on screen with the catering stores.
        ((CheckBox) storesTab.requireView().findViewById(R.id.show_catering_checkbox)).setChecked(true);
        AppHost.idle();
        map = map(page(StroresMapFragment.class));
        // The map tab stays selected after the rebuild.
        assertEquals(1, ((TabLayout) storesTab.requireView().findViewById(R.id.store_tab_layout)).getSelectedTabPosition());
        assertEquals(expectedTitles(true).size(), map.getMarkers().size());
        assertEquals(expectedTitles(true).get(0), map.getMarkers().get(0).getTitle());
    }

    @Test
    public void mapKeepsOneMarkerAndCardPerStoreAcrossResumes() throws Exception {
        openStores();
        ((TabLayout) storesTab.requireView().findViewById(R.id.store_tab_layout)).getTabAt(1).select();
        AppHost.idle();
        // Pausing and resuming must not add a second set of markers.
        controller.pause().resume();
        AppHost.idle();
        assertEquals(expectedTitles(false).size(), map(page(StroresMapFragment.class)).getMarkers().size());

        // A map page without its tab's stores (as when restored alone) loads them on each resume.
        StroresMapFragment alone = new StroresMapFragment();
        // A map page shown alone, outside the stores tab, has to load the stores itself.
        controller.get().replaceFragment(alone, "map", "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(expectedTitles(false).size(), map(alone).getMarkers().size());
        assertEquals(expectedTitles(false), cardTitles(alone.requireView().findViewById(R.id.storesList)));
    }

    @Test
    public void listBindsTheStoresServiceWhenItIsNotConnected() throws Exception {
        // With no stores service in the holder, the list page has to bind one before it can show
        // stores.
        ServiceConnectionsHolder.getInstance().setStoresService(null);
        openStores();
        RecyclerView list = page(StoreListFragment.class).requireView().findViewById(R.id.storesList);
        assertEquals(expectedTitles(false), cardTitles(list));
    }

    @Test
    public void cardButtonsOpenDetailDirectionsCallAndMenu() {
        // Removes every occurrence of that exact postal-code field; the assertions below show Back
        // Bay's address without a code.
        Platform.load(seed.replace(", \"postalCode\": \"02116\"", ""));
        openStores();
        MainActivity activity = controller.get();
        ShadowActivity shadowActivity = shadowOf(activity);
        RecyclerView list = page(StoreListFragment.class).requireView().findViewById(R.id.storesList);

        card(list, "Downtown Crossing").findViewById(R.id.iv_store_info).performClick();
        Intent detail = shadowActivity.getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), detail.getComponent().getClassName());
        StoreDetailActivity detailActivity = Robolectric.buildActivity(StoreDetailActivity.class, detail).setup().get();
        assertEquals("Downtown Crossing", ((TextView) detailActivity.findViewById(R.id.store_detail_title)).getText().toString());
        assertEquals("400 Washington St, Suite 2\nBoston, MA 02108", ((TextView) detailActivity.findViewById(R.id.store_detail_address)).getText().toString());
        // Back Bay has no postal code: its address leaves it out.
        card(list, "Back Bay").findViewById(R.id.iv_store_info).performClick();
        detailActivity = Robolectric.buildActivity(StoreDetailActivity.class, shadowActivity.getNextStartedActivity()).setup().get();
        assertEquals("550 Boylston St\nBoston, MA", ((TextView) detailActivity.findViewById(R.id.store_detail_address)).getText().toString());

        card(list, "Downtown Crossing").findViewById(R.id.getRouteLayout).performClick();
        Intent directions = shadowActivity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // daddr joins the address parts with the commas and double spaces shown.
        assertEquals("400 Washington St,  Suite 2,Boston,  MA  02108", directions.getData().getQueryParameter("daddr"));

        // No phone number: the error dialog instead of a call.
        card(list, "Back Bay").findViewById(R.id.call_button_layout).performClick();
        AppHost.idle();
        // The alert is shown in the stores tab's child fragment manager.
        CustomAlertDialog alert = (CustomAlertDialog) storesTab.getChildFragmentManager().findFragmentByTag(CustomAlertDialog.TAG);
        assertEquals(activity.getString(R.string.custom_dialog_alert_no_phone_number_available_message_text),
                ((TextView) alert.requireView().findViewById(R.id.custom_alert_dialog_message)).getText().toString());
        // No dial intent is started for a store without a phone number.
        assertNull(shadowActivity.getNextStartedActivity());

        // The call waits for the permission.
        card(list, "Downtown Crossing").findViewById(R.id.call_button_layout).performClick();
        ShadowActivity.PermissionsRequest request = shadowActivity.getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        // Robolectric records the permission request as a started activity. It is consumed here so
        // that the next read returns the call intent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowActivity.getNextStartedActivity().getAction());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Delivers a grant, which triggers the call that had been waiting for it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowActivity.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:(617) 555-0101", call.getDataString());

        // A store that takes no orders opens its menu only.
        card(list, "Kendall Square").performClick();
        assertEquals("com.ce.android.base.app.action.OPEN_CATEGORY_LIST", shadowActivity.getNextStartedActivity().getAction());

        // One that takes orders opens the ordering screen on the pick up tab, and the stores close.
        card(list, "Downtown Crossing").performClick();
        Intent orders = shadowActivity.getNextStartedActivity();
        assertEquals("com.ce.android.base.app.action.OPEN_ORDERS_TAB", orders.getAction());
        assertTrue(activity.isFinishing());
        // The action resolves through the manifest to OrdersTabActivity.
        assertEquals(OrdersTabActivity.class.getName(), activity.getPackageManager().resolveActivity(orders, 0).activityInfo.name);
        OrdersTabActivity ordersActivity = Robolectric.buildActivity(OrdersTabActivity.class, orders).setup().get();
        assertEquals("Downtown Crossing", ((TextView) ordersActivity.findViewById(R.id.orders_tab_store_title)).getText().toString());
        // Position 0 is the pick up tab.
        assertEquals(0, ((TabLayout) ordersActivity.findViewById(R.id.orders_tab_layout)).getSelectedTabPosition());
    }
}
