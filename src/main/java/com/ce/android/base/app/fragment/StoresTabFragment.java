package com.ce.android.base.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ce.android.base.app.adapters.StoresTabsViewPagerAdaptor;
import com.ce.android.base.app.databinding.StoreTabLayoutBinding;
import com.ce.sdk.domain.stores.Store;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @description Fragment with the store list and map tabs. The list loads the stores and hands them
 * over here, so the map shows the same stores without loading them again.
 */
public class StoresTabFragment extends BaseFragment {

    /**
     * What the stores are picked for; StoreSortUtil orders and rates them only in MENU mode when
     * no order type is chosen.
     */
    public enum StoresFragmentMode {
        MENU
    }

    /**
     * Shares the stores the list loaded with the pages of the tabs.
     */
    public interface LocationStoreListener {
        /**
         * @return the stores the list loaded; empty until it has loaded, so that the map waits for
         * the list instead of loading the stores itself
         */
        List<Store> getStores();

        /**
         * Called by the list with each loaded, sorted store list.
         */
        void onStoresLoaded(List<Store> stores);
    }

    private StoreTabLayoutBinding binding;
    private StoresTabsViewPagerAdaptor storesTabsViewPagerAdaptor;
    private List<Store> stores;
    private boolean isCatering;
    private StoresFragmentMode storesFragmentMode;

    private final LocationStoreListener locationStoreListener = new LocationStoreListener() {
        @Override
        public List<Store> getStores() {
            return stores;
        }

        @Override
        public void onStoresLoaded(List<Store> loadedStores) {
            stores = loadedStores;
            // The map page exists once the pager has built it; it redraws only while resumed.
            if (storesTabsViewPagerAdaptor.getMapFragmentInstance() != null) {
                storesTabsViewPagerAdaptor.getMapFragmentInstance().isUpdateMapData(true);
            }
        }
    };

    public static StoresTabFragment newInstance(boolean isCatering, StoresFragmentMode mode) {
        StoresTabFragment fragment = new StoresTabFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_catering", isCatering);
        bundle.putSerializable("store_fragment_mode_type", mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = StoreTabLayoutBinding.inflate(inflater, container, false);
        isCatering = requireArguments().getBoolean("is_catering", false);
        storesFragmentMode = (StoresFragmentMode) requireArguments().getSerializable("store_fragment_mode_type");

        // The layout's tab items are not views of the TabLayout, so their tabs are added here.
        for (TabItem tabItem : new TabItem[]{binding.storeTabLayoutListButton, binding.storeTabLayoutMapButton}) {
            binding.storeTabLayout.addTab(binding.storeTabLayout.newTab().setText(tabItem.text));
        }
        binding.viewPagerStoreTab.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.storeTabLayout));
        binding.storeTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPagerStoreTab));

        binding.showCateringCheckbox.setChecked(isCatering);
        // Both pages are built again for the other kind of stores.
        binding.showCateringCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isCatering = isChecked;
            setUpPages();
        });
        setUpPages();
        return binding.getRoot();
    }

    /**
     * @description Gives the pager a new adaptor; the pages are built from the data set here. The
     * tab on screen stays selected.
     */
    private void setUpPages() {
        int currentItem = binding.viewPagerStoreTab.getCurrentItem();
        stores = new ArrayList<>();
        storesTabsViewPagerAdaptor = new StoresTabsViewPagerAdaptor(getChildFragmentManager());
        storesTabsViewPagerAdaptor.setData(isCatering, false, false, storesFragmentMode, locationStoreListener, null, false);
        binding.viewPagerStoreTab.setAdapter(storesTabsViewPagerAdaptor);
        binding.viewPagerStoreTab.setCurrentItem(currentItem, false);
    }
}
