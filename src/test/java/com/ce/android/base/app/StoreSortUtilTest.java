/*
 * Checks the order in which StoreSortUtil returns stores and the status it writes onto each one.
 * store() builds a Store whose single OrderHours entry serves both pickup and delivery, with times
 * set relative to now in the ZONE offset. Tests that pick an order type set it on OrderManager's
 * singleton, and clearOrderType resets it after each test so it does not carry into the next one.
 */
package com.ce.android.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ce.android.base.app.fragment.OrdersBaseFragment;
import com.ce.android.base.app.fragment.StoresTabFragment;
import com.ce.android.base.app.util.OrderManager;
import com.ce.android.base.app.util.StoreSortUtil;
import com.ce.sdk.domain.stores.OrderHours;
import com.ce.sdk.domain.stores.Store;
import com.ce.sdk.domain.stores.TimeSlot;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * StoreSortUtil's order and open status. Each store's time zone is an offset where it is now about
 * noon, so hours a few hours either side of now stay within today.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreSortUtilTest {

    /**
     * The offset is 12 minus the current UTC hour, so the local hour there is 12. At 15:xx UTC it
     * gives "-03:00"; at 02:xx UTC it gives "+10:00". The value always falls between -11 and +12.
     * %+03d prints the sign and two digits.
     */
    private static final String ZONE = String.format("%+03d:00", 12 - ZonedDateTime.now(ZoneOffset.UTC).getHour());

    @After
    public void clearOrderType() {
        // The OrderManager instance is shared across tests, so a delivery order type would
        // otherwise leak into the menu tests.
        OrderManager.getOrderManagerInstance().setOrderType(null);
    }

    /** Hours for today (or tomorrow) from now + startMinutes to now + endMinutes, for pickup and delivery. */
    private static Store store(String title, int startMinutes, int endMinutes, boolean today, boolean withInDeliveryRadius) {
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.of(ZONE));
        OrderHours hours = new OrderHours();
        // With today false, the only entry names tomorrow's weekday, so the store has no hours
        // today.
        hours.setDayOfWeek((today ? now : now.plusDays(1)).getDayOfWeek().toString());
        // %tR prints 24-hour HH:mm. From a local time of 12:xx, offsets of -120 to +300 minutes
        // stay between 10:xx and 17:xx, within the same day.
        hours.setStartTime(String.format("%tR", now.plusMinutes(startMinutes)));
        hours.setEndTime(String.format("%tR", now.plusMinutes(endMinutes)));
        TimeSlot slot = new TimeSlot();
        // The time slot repeats the entry's own start and end.
        slot.setStartTime(hours.getStartTime());
        slot.setEndTime(hours.getEndTime());
        hours.setTimeSlots(Collections.singletonList(slot));
        Store store = new Store();
        store.setTitle(title);
        store.setTimeZone(ZONE);
        store.setPickupOrdersAccepted(true);
        store.setDeliveryOrdersAccepted(true);
        store.setWithInDeliveryRadius(withInDeliveryRadius);
        store.setPickupOrderHours(Collections.singletonList(hours));
        store.setDeliveryOrderHours(Collections.singletonList(hours));
        return store;
    }

    private static List<String> titles(List<Store> stores) {
        List<String> titles = new ArrayList<>();
        for (Store store : stores) {
            titles.add(store.getTitle());
        }
        return titles;
    }

    @Test
    public void deliveryPutsStoresWithinTheRadiusFirstThenOpenOnes() {
        OrderManager.getOrderManagerInstance().setOrderType(OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY);
        List<Store> stores = new ArrayList<>(Arrays.asList(
                store("far open", -120, 180, true, false),
                store("near closed", 180, 300, true, true),
                store("near open", -120, 180, true, true)));

        // In delivery mode, stores within the radius come before farther ones, even when a far
        // store is open. The expected statuses pair 2 with open and 0 with closed.
        List<Store> sorted = new StoreSortUtil(stores, StoresTabFragment.StoresFragmentMode.MENU).getStores();

        assertEquals(Arrays.asList("near open", "near closed", "far open"), titles(sorted));
        assertEquals(Arrays.asList(2, 0, 2), Arrays.asList(sorted.get(0).getStoreStatus(), sorted.get(1).getStoreStatus(), sorted.get(2).getStoreStatus()));
    }

    @Test
    public void menuPutsOpenStoresFirstAndRatesTodaysHours() {
        List<Store> stores = new ArrayList<>(Arrays.asList(
                store("closed", 180, 300, true, false),
                store("opening soon", 30, 300, true, false),
                store("closing soon", -120, 30, true, false),
                store("no hours today", -120, 180, false, false),
                store("open", -120, 180, true, false)));

        // Going by the expected lists below, 1 marks a store closing within 30 minutes and 3 one
        // opening within 30 minutes.
        List<Store> sorted = new StoreSortUtil(stores, StoresTabFragment.StoresFragmentMode.MENU).getStores();

        // Stable sort: open ones keep their order, then the closed ones theirs.
        assertEquals(Arrays.asList("closing soon", "open", "closed", "opening soon", "no hours today"), titles(sorted));
        List<Integer> statuses = new ArrayList<>();
        for (Store store : sorted) {
            statuses.add(store.getStoreStatus());
        }
        // Without an entry for today on either side the store is closed.
        assertEquals(Arrays.asList(1, 2, 0, 3, 0), statuses);
        // Closed status also sets isStoreClose.
        assertTrue(sorted.get(4).isStoreClose());
    }

    @Test
    public void missingTimeDataIsReadAsClosed() {
        // Delivery only, with no pick-up hours at all: its delivery hours alone decide.
        Store deliveryOnly = store("delivery only", -120, 180, true, false);
        // Pickup is turned off and its hours removed.
        deliveryOnly.setPickupOrdersAccepted(false);
        deliveryOnly.setPickupOrderHours(null);
        Store noTimeZone = store("no time zone", -120, 180, true, false);
        // A store with no time zone is reported closed and sorts among the closed stores.
        noTimeZone.setTimeZone(null);
        List<Store> stores = new ArrayList<>(Arrays.asList(store("closed", 180, 300, true, false), noTimeZone, deliveryOnly));

        List<Store> sorted = new StoreSortUtil(stores, StoresTabFragment.StoresFragmentMode.MENU).getStores();

        // deliveryOnly is open, so it leads; "closed" and "no time zone" keep their input order.
        assertEquals(Arrays.asList("delivery only", "closed", "no time zone"), titles(sorted));
        assertFalse(deliveryOnly.isStoreClose());
        assertTrue(noTimeZone.isStoreClose());
    }
}
