/*
 * Supplies a fixed two-page pager for the stores screen: position 0 is a store list and every
 * other position a store map. setData stores the flags, mode, listener and delivery location that
 * getItem later copies into each new fragment's arguments and setters, so it has to run before the
 * pager asks for pages. The adapter keeps the last map fragment it built so callers can reach it
 * through getMapFragmentInstance.
 */
package com.ce.android.base.app.adapters;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ce.android.base.app.fragment.StoreListFragment;
import com.ce.android.base.app.fragment.StoresTabFragment;
import com.ce.android.base.app.fragment.StroresMapFragment;

public class StoresTabsViewPagerAdaptor extends FragmentStatePagerAdapter {
    /**
     * Last map page built by getItem; null until position 1 is first created, and replaced by a
     * new instance each time the pager recreates that page.
     */
    private StroresMapFragment mapFragment;
    private boolean isCatering;
    private boolean isMenuBrowsing;
    private boolean isFromOrderNow;
    private boolean isComingFromMenuDrawer;
    private StoresTabFragment.LocationStoreListener locationStoreListener;
    private StoresTabFragment.StoresFragmentMode storesFragmentMode;
    private Location locationForDelivery;

    public StoresTabsViewPagerAdaptor(@NonNull FragmentManager fm) {
        // With this behavior the pager resumes only the visible page; the off-screen page is held
        // at most in the started state.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public StroresMapFragment getMapFragmentInstance() {
        return mapFragment;
    }

    @NonNull
    @Override
    public Fragment getItem(final int position) {
        // Since getCount is 2, the else branch serves position 1 only.
        if (position == 0) {
            Bundle list = new Bundle();
            list.putSerializable("store_fragment_mode_type", this.storesFragmentMode);
            // Only the list page receives coming_from_menu_drawer; the map bundle below has no
            // such key.
            list.putBoolean("coming_from_menu_drawer", isComingFromMenuDrawer);
            list.putBoolean("is_catering", this.isCatering);
            list.putBoolean("intent_extra_from_order_now", isFromOrderNow);
            list.putBoolean("is_menu_browsing", isMenuBrowsing);
            StoreListFragment storeListFragment = new StoreListFragment();
            storeListFragment.setLocationStoreListener(locationStoreListener);
            // Listener and delivery location go through setters rather than the bundle, so they
            // are not part of the fragment's saved arguments.
            storeListFragment.setDeliveryLocation(locationForDelivery);
            storeListFragment.setArguments(list);
            return storeListFragment;
        } else {
            Bundle map = new Bundle();
            map.putSerializable("store_fragment_mode_type", this.storesFragmentMode);
            map.putBoolean("is_catering", this.isCatering);
            map.putBoolean("intent_extra_from_order_now", isFromOrderNow);
            map.putBoolean("is_menu_browsing", isMenuBrowsing);
            // Assigned to the field before returning so getMapFragmentInstance sees the newest map
            // page.
            mapFragment = new StroresMapFragment();
            mapFragment.setLocationStoreListener(locationStoreListener);
            mapFragment.setDeliveryLocation(locationForDelivery);
            mapFragment.setArguments(map);
            return mapFragment;
        }

    }

    /**
     * The fields are read only when getItem builds a page, so calling this after pages exist does
     * not change fragments already created.
     */
    public void setData(boolean isCatering, boolean isMenuBrowsing, boolean isComingFromMenuDrawer, StoresTabFragment.StoresFragmentMode storesFragmentMode, StoresTabFragment.LocationStoreListener storeListener,
                        Location locationForDelivery, boolean isComingFromOrderNow) {
        this.isCatering = isCatering;
        this.isFromOrderNow = isComingFromOrderNow;
        this.isMenuBrowsing = isMenuBrowsing;
        this.isComingFromMenuDrawer = isComingFromMenuDrawer;
        this.storesFragmentMode = storesFragmentMode;
        this.locationStoreListener = storeListener;
        this.locationForDelivery = locationForDelivery;
    }

    @Override
    public int getCount() {
        return 2;
    }

    interface onSwitchToCatering {
        void cateringSwitch(boolean isCatering);
    }
}
