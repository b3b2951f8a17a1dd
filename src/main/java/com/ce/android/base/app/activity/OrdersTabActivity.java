package com.ce.android.base.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.util.brand.IBrandProperties;
import com.ce.sdk.domain.stores.Store;
import com.google.android.material.tabs.TabLayout;

/**
 * The ordering screen for the store passed in the "location.store" extra. Opened with the brand's
 * open-orders action it shows the pick up and delivery tabs, on the tab SELECTED_TAB_ID names;
 * opened with the category-list action the store only offers its menu, so no tab shows.
 */
public class OrdersTabActivity extends AppCompatActivity {

    /**
     * The tab to show: 0 pick up, 1 delivery. Callers set it before starting this screen.
     */
    public static int SELECTED_TAB_ID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_tab);

        Store store = getIntent().getParcelableExtra("location.store");
        setTitle(store.getTitle());
        ((TextView) findViewById(R.id.orders_tab_store_title)).setText(store.getTitle());

        TabLayout tabLayout = findViewById(R.id.orders_tab_layout);
        String openOrdersAction = IncentivioAplication.getIncentivioAplicationInstance().getBrand()
                .getIntentAction(IBrandProperties.IntentAction.ACTION_OPEN_ORDERS_TAB);
        if (openOrdersAction.equals(getIntent().getAction())) {
            tabLayout.selectTab(tabLayout.getTabAt(SELECTED_TAB_ID));
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }
}
