/*
 * Reorders a list of stores in place so that stores open for the current order type come first,
 * and records a closed flag and a numeric open status on each store. The constructor sorts at
 * once, so getStores returns the caller's own list already ordered. The order type comes from the
 * OrderManager singleton. Delivery and pick-up each use their own hour list, and otherwise, in
 * MENU mode, both lists are combined. Sorting calls isStoreOpen, which checks time slots in the
 * store's time zone and sets the closed flag as a side effect. calculateStoreOpenStatus then sets
 * a status code from each day's overall hours through getStoreStatus.
 */
package com.ce.android.base.app.util;

import com.ce.android.base.app.fragment.OrdersBaseFragment;
import com.ce.android.base.app.fragment.StoresTabFragment;
import com.ce.sdk.domain.stores.OrderHours;
import com.ce.sdk.domain.stores.Store;

import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Hours;

public class StoreSortUtil {

    /**
     * The caller's list, which is reordered in place rather than copied.
     */
    private List<Store> stores;
    /**
     * Read only when the order type is neither delivery nor pick-up; then a sort happens only in
     * MENU mode.
     */
    private StoresTabFragment.StoresFragmentMode storesFragmentMode;

    public StoreSortUtil(List<Store> stores, StoresTabFragment.StoresFragmentMode storesFragmentMode) {
        this.stores = stores;
        this.storesFragmentMode = storesFragmentMode;
        // Sorting here means a new instance is ordered from the start; a later call to sortStores
        // re-sorts against the current clock.
        sortStores();
    }

    public void sortStores() {
        // If no branch matches, the list keeps its incoming order and no status codes are written.
        if (OrderManager.getOrderManagerInstance().getOrderType() == OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY) {
            // Collections.sort is stable, so stores that compare equal keep their incoming order.
            // Stores outside the delivery radius sort after those inside it, and two stores inside
            // the radius are ordered open before closed.
            Collections.sort(stores, (s1, s2) -> {
                if (!s1.isWithInDeliveryRadius() && s2.isWithInDeliveryRadius()) {
                    return 1;
                } else if (s1.isWithInDeliveryRadius() && !s2.isWithInDeliveryRadius()) {
                    return -1;
                } else if (!s1.isWithInDeliveryRadius()) {
                    // When both stores are outside the radius, or one is inside and one outside,
                    // isStoreOpen is never called, so the sort leaves those stores' closed flags
                    // unchanged.
                    return 0;
                } else if (isStoreOpen(s1, IsOpenConfigurationOptions.CONSIDER_DELIVERY_TIME_SLOTS)
                        && !isStoreOpen(s2, IsOpenConfigurationOptions.CONSIDER_DELIVERY_TIME_SLOTS)) {
                    return -1;
                } else if (!isStoreOpen(s1, IsOpenConfigurationOptions.CONSIDER_DELIVERY_TIME_SLOTS)
                        && isStoreOpen(s2, IsOpenConfigurationOptions.CONSIDER_DELIVERY_TIME_SLOTS)) {
                    return 1;
                }
                return 0;
            });
            // Runs after sorting and writes the status code, which the comparator never reads.
            calculateStoreOpenStatus(stores, IsOpenConfigurationOptions.CONSIDER_DELIVERY_TIME_SLOTS);
        } else if (OrderManager.getOrderManagerInstance().getOrderType() == OrdersBaseFragment.OrderType.ORDER_TYPE_PICK_UP) {
            // Stores open by pick-up slots come first, and every other pair ties.
            Collections.sort(stores, (s1, s2) -> {
                if (isStoreOpen(s1, IsOpenConfigurationOptions.CONSIDER_PICK_UP_TIME_SLOTS)
                        && !isStoreOpen(s2, IsOpenConfigurationOptions.CONSIDER_PICK_UP_TIME_SLOTS)) {
                    return -1;
                } else if (!isStoreOpen(s1, IsOpenConfigurationOptions.CONSIDER_PICK_UP_TIME_SLOTS)
                        && isStoreOpen(s2, IsOpenConfigurationOptions.CONSIDER_PICK_UP_TIME_SLOTS)) {
                    return 1;
                }
                return 0;
            });
            calculateStoreOpenStatus(stores, IsOpenConfigurationOptions.CONSIDER_PICK_UP_TIME_SLOTS);
        } else if (storesFragmentMode == StoresTabFragment.StoresFragmentMode.MENU
                && OrderManager.getOrderManagerInstance().getOrderType() != OrdersBaseFragment.OrderType.ORDER_TYPE_PICK_UP) {
            // A store counts as open here if either its pick-up slots or its delivery slots cover
            // the current time.
            Collections.sort(stores, (s1, s2) -> {
                        if (isStoreOpen(s1, IsOpenConfigurationOptions.CONSIDER_DELIVERY_AND_PICK_UP_TIME_SLOTS)
                                && !isStoreOpen(s2, IsOpenConfigurationOptions.CONSIDER_DELIVERY_AND_PICK_UP_TIME_SLOTS)) {
                            return -1;
                        } else if (!isStoreOpen(s1, IsOpenConfigurationOptions.CONSIDER_DELIVERY_AND_PICK_UP_TIME_SLOTS)
                                && isStoreOpen(s2, IsOpenConfigurationOptions.CONSIDER_DELIVERY_AND_PICK_UP_TIME_SLOTS)) {
                            return 1;
                        }
                        return 0;
                    }
            );
            calculateStoreOpenStatus(stores, IsOpenConfigurationOptions.CONSIDER_DELIVERY_AND_PICK_UP_TIME_SLOTS);
        }
    }

    /**
     * Selects which hour lists isStoreOpen and calculateStoreOpenStatus read, and which acceptance
     * flags they check.
     */
    enum IsOpenConfigurationOptions {
        CONSIDER_DELIVERY_TIME_SLOTS,
        CONSIDER_PICK_UP_TIME_SLOTS,
        CONSIDER_DELIVERY_AND_PICK_UP_TIME_SLOTS
    }

    /***
     * This method iterates over all available hours of a store and checks if current local time of Store is under any
     * available Time Slot.
     * @param store Store to check open status for.
     * @param isOpenConfigurationOptions Options to consider open status for. Delivery Time Slots/Pick up Time Slots.
     * @return true if Store is Open, false if not open.
     */
    public boolean isStoreOpen(Store store, IsOpenConfigurationOptions isOpenConfigurationOptions) {
        try {
            // The clock is read in the store's own zone, so each store is judged by its local
            // time. The day name is upper case, such as MONDAY, and is matched against the hours'
            // day name ignoring case.
            ZonedDateTime mCurrentDate = ZonedDateTime.now(ZoneId.of(store.getTimeZone()));
            String mCurrentDayOfWeek = mCurrentDate.getDayOfWeek().toString();
            List<OrderHours> orderHours = new ArrayList<>();
            List<OrderHours> pickUpOrderHours = store.getPickupOrderHours();
            List<OrderHours> deliveryOrderHours = store.getDeliveryOrderHours();
            // The single-list options copy their list into orderHours. A null list makes addAll
            // throw NullPointerException, which the catch turns into closed. The combined option
            // copies nothing and reads both lists directly.
            switch (isOpenConfigurationOptions) {
                case CONSIDER_DELIVERY_TIME_SLOTS:
                    if (!store.isDeliveryOrdersAccepted()) {
                        store.setStoreClose(true);
                        return false;
                    }
                    orderHours.addAll(deliveryOrderHours);
                    break;
                case CONSIDER_PICK_UP_TIME_SLOTS:
                    if (!store.isPickupOrdersAccepted()) {
                        store.setStoreClose(true);
                        return false;
                    }
                    orderHours.addAll(pickUpOrderHours);
                    break;
                case CONSIDER_DELIVERY_AND_PICK_UP_TIME_SLOTS:
                    // Combined mode closes early only when the store accepts neither kind of
                    // order.
                    if (!store.isPickupOrdersAccepted() && !store.isDeliveryOrdersAccepted()) {
                        store.setStoreClose(true);
                        return false;
                    }
            }
            if (isOpenConfigurationOptions == IsOpenConfigurationOptions.CONSIDER_DELIVERY_AND_PICK_UP_TIME_SLOTS) {
                boolean pickupDone = true;
                LocalTime startTime ;
                LocalTime endTime;
                // A missing hour list has no open slot, so the other list alone decides.
                for (OrderHours pickupHours : pickUpOrderHours != null ? pickUpOrderHours : Collections.<OrderHours>emptyList()) {
                    if (pickupHours.getDayOfWeek().equalsIgnoreCase(mCurrentDayOfWeek)) {
                        for (com.ce.sdk.domain.stores.TimeSlot timeSlot : pickupHours.getTimeSlots()) {
                             // A time string that LocalTime.parse cannot read throws
                             // DateTimeParseException, which the catch does not handle, so it
                             // propagates out of the sort.
                             startTime = LocalTime.parse(timeSlot.getStartTime());
                             endTime = LocalTime.parse(timeSlot.getEndTime());

                            // Both bounds are exclusive. For a 09:00 to 17:00 slot, 09:00 and
                            // 17:00 count as closed and 12:30 counts as open.
                            if (mCurrentDate.toLocalTime().isAfter(startTime)
                                    && mCurrentDate.toLocalTime().isBefore(endTime)) {
                                pickupDone = false;
                                break;
                            }
                        }
                        // Only the first entry named for today is checked; later entries with the
                        // same day name are ignored.
                        break;
                    }
                }
                boolean deliveryDone = true;
                for (OrderHours deliveryHours : deliveryOrderHours != null ? deliveryOrderHours : Collections.<OrderHours>emptyList()) {
                    if (deliveryHours.getDayOfWeek().equalsIgnoreCase(mCurrentDayOfWeek)) {
                        for (com.ce.sdk.domain.stores.TimeSlot timeSlot : deliveryHours.getTimeSlots()) {
                             startTime = LocalTime.parse(timeSlot.getStartTime());
                             endTime = LocalTime.parse(timeSlot.getEndTime());

                            if (mCurrentDate.toLocalTime().isAfter(startTime)
                                    && mCurrentDate.toLocalTime().isBefore(endTime)) {
                                deliveryDone = false;
                                break;
                            }
                        }
                        break;
                    }
                }
                // The store is open if either list has a slot that covers the current time.
                if (pickupDone && deliveryDone) {
                    store.setStoreClose(true);
                    return false;
                } else {
                    store.setStoreClose(false);
                    return true;
                }
            } else {
                // The first entry for today decides. If none of its slots covers the current time,
                // the method returns false without looking at later entries.
                for (OrderHours hours : orderHours) {
                    if (hours.getDayOfWeek().equalsIgnoreCase(mCurrentDayOfWeek)) {
                        for (com.ce.sdk.domain.stores.TimeSlot timeSlot : hours.getTimeSlots()) {
                            LocalTime startTime = LocalTime.parse(timeSlot.getStartTime());
                            LocalTime endTime = LocalTime.parse(timeSlot.getEndTime());
                            if (mCurrentDate.toLocalTime().isAfter(startTime)
                                    && mCurrentDate.toLocalTime().isBefore(endTime)) {
                                store.setStoreClose(false);
                                return true;
                            } else {
                                store.setStoreClose(true);
                            }
                        }
                        return false;
                    }
                }
            }

        } catch (NullPointerException ignored) {
            // Any null in the store's time data lands here, and the store counts as closed.
            store.setStoreClose(true);
            return false;
        }
        // Reached when no entry matches today, including when the list is empty.
        store.setStoreClose(true);
        return false;
    }

    /**
     * Sets each store's status code: 2 open with an hour or more left, 1 open with under an hour
     * left, 3 closed but opening within the hour, 0 closed otherwise. Unlike isStoreOpen, it reads
     * each day entry's overall start and end times, not its time slots.
     */
    private void calculateStoreOpenStatus(List<Store> stores, IsOpenConfigurationOptions
            isOpenConfigurationOptions) {

        int OPEN = 2;
        int CLOSE = 0;
        for (Store store : stores) {
            // Uses Joda-Time. The day name is English text such as Monday and is matched ignoring
            // case.
            DateTime mCurrentDate = DateTime.now(DateTimeZone.forID(store.getTimeZone()));
            String mCurrentDayOfWeek = mCurrentDate.dayOfWeek().getAsText(Locale.ENGLISH);
            List<OrderHours> orderHours = new ArrayList<>();
            List<OrderHours> pickUpOrderHours = store.getPickupOrderHours();
            List<OrderHours> deliveryOrderHours = store.getDeliveryOrderHours();
            switch (isOpenConfigurationOptions) {
                case CONSIDER_DELIVERY_TIME_SLOTS:
                    // A null list, or a store that refuses this kind of order, gets CLOSE before
                    // any hours are read.
                    if (deliveryOrderHours == null || !store.isDeliveryOrdersAccepted()) {
                        store.setStoreStatus(CLOSE);
                        continue;
                    }
                    orderHours.addAll(deliveryOrderHours);
                    break;
                case CONSIDER_PICK_UP_TIME_SLOTS:
                    if (pickUpOrderHours == null || !store.isPickupOrdersAccepted()) {
                        store.setStoreStatus(CLOSE);
                        continue;
                    }
                    orderHours.addAll(pickUpOrderHours);
                    break;
                case CONSIDER_DELIVERY_AND_PICK_UP_TIME_SLOTS:
                    // Combined mode closes only when both lists are null; the acceptance flags are
                    // not checked on this path.
                    if (pickUpOrderHours == null && deliveryOrderHours == null) {
                        store.setStoreStatus(CLOSE);
                        continue;
                    }
            }
            if (isOpenConfigurationOptions == IsOpenConfigurationOptions.CONSIDER_DELIVERY_AND_PICK_UP_TIME_SLOTS) {

                // Statuses ordered from highest to lowest priority; a lower index wins.
                List<Integer> statusPriority = Arrays.asList(2,1,3,0);
                // The value -1 marks a side that has no entry for today.
                int pickupStatus = -1;
                int deliveryStatus = -1;

                // Rank 4 lies below every real index, 0 to 3, so a missing side loses to any side
                // that is present.
                int rankOfPickup = 4;
                int rankOfDelivery = 4;
                if(pickUpOrderHours != null) {
                    for (OrderHours pickupHours : pickUpOrderHours) {
                        // There is no break, so when several entries name today the last one sets
                        // the status.
                        if (pickupHours.getDayOfWeek().equalsIgnoreCase(mCurrentDayOfWeek)) {
                            pickupStatus = getStoreStatus(pickupHours, mCurrentDate);
                        }
                    }
                }
                if (deliveryOrderHours != null) {
                    for (OrderHours deliveryHours : deliveryOrderHours) {
                        if (deliveryHours.getDayOfWeek().equalsIgnoreCase(mCurrentDayOfWeek)) {
                            deliveryStatus = getStoreStatus(deliveryHours, mCurrentDate);
                        }
                    }
                }
                if (pickupStatus != -1) {
                    rankOfPickup = statusPriority.indexOf(pickupStatus);
                }
                if (deliveryStatus != -1) {
                    rankOfDelivery = statusPriority.indexOf(deliveryStatus);
                }
                // One side closing within the hour while the other opens within the hour counts as
                // open. Example: pick-up closes in 40 minutes (status 1, rank 1) and delivery
                // opens in 20 minutes (status 3, rank 2), which gives 2.
                if ((rankOfPickup == 1 && rankOfDelivery == 2)|| (rankOfPickup == 2 && rankOfDelivery == 1)) {
                    store.setStoreStatus(OPEN);
                } else if (rankOfPickup < rankOfDelivery) {
                    store.setStoreStatus(pickupStatus);
                } else {
                    // Equal ranks resolve to delivery. If neither side has an entry for today,
                    // both ranks are 4 and the store is closed.
                    store.setStoreStatus(deliveryStatus != -1 ? deliveryStatus : CLOSE);
                }
            }
             else{
                // The last entry for today sets the status. With no entry for today, the store's
                // earlier status stays as it was.
                for (OrderHours hours : orderHours) {
                    if (hours.getDayOfWeek().equalsIgnoreCase(mCurrentDayOfWeek)) {
                        store.setStoreStatus(getStoreStatus(hours, mCurrentDate));
                    }
                }
            }
        }
    }

    private int getStoreStatus(OrderHours hours,DateTime mCurrentDate){
        // Joda's parse throws IllegalArgumentException on a time it cannot read, and nothing here
        // catches it.
        org.joda.time.LocalTime startTime = org.joda.time.LocalTime.parse(hours.getStartTime());
        org.joda.time.LocalTime endTime = org.joda.time.LocalTime.parse(hours.getEndTime());
        // The bounds are exclusive, as in isStoreOpen, so a time equal to the start falls to the
        // else branch.
        if (mCurrentDate.toLocalTime().isAfter(startTime)
                && mCurrentDate.toLocalTime().isBefore(endTime)) {

            // Hours.hoursBetween truncates to whole hours. Example: now 16:20 with end 17:00 is 0
            // hours, giving 1; now 15:50 is 1 hour, giving 2.
            int hours_between = Hours.hoursBetween(mCurrentDate.toLocalTime(), endTime).getHours();
            if (Math.abs(hours_between) == 0) {
                return 1; // When less than 1 hour to close
            } else {
                return 2; // When more than 1 hour to close
            }
        } else {
            // The count is positive before opening and negative after closing, so its absolute
            // value is taken. Example: now 08:30 with start 09:00 is 0, giving 3; now 18:00 is -9,
            // giving 0.
            int hours_between = Hours.hoursBetween(mCurrentDate.toLocalTime(), startTime).getHours();
            if (Math.abs(hours_between) == 0) {
                return 3; // When less than 1 hour to open
            } else {
                return 0; // When Store is close and there is more than 1 hour to open.
            }
        }
    }

    /**
     * Returns the same list the constructor received, in its sorted order.
     */
    public List<Store> getStores () {
        return stores;
    }
}
