package com.ce.android.base.app.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.sdk.domain.stores.Address;
import com.ce.sdk.domain.stores.Store;

/**
 * Shows one store: title, description, address and phone number, from the store passed in the
 * "location.store" extra.
 */
public class StoreDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_detail);

        Store store = getIntent().getParcelableExtra("location.store");
        setTitle(store.getTitle());
        Address address = store.getAddress();
        ((TextView) findViewById(R.id.store_detail_title)).setText(store.getTitle());
        ((TextView) findViewById(R.id.store_detail_description)).setText(store.getShortDescription());
        // Only the parts that are there: the street, then "city, region postal code".
        String street = CommonUtils.join(", ", address.getStreetAddress1(), address.getStreetAddress2());
        String cityLine = CommonUtils.join(", ", address.getCity(), CommonUtils.join(" ", address.getRegion(), address.getPostalCode()));
        ((TextView) findViewById(R.id.store_detail_address)).setText(CommonUtils.join("\n", street, cityLine));
        ((TextView) findViewById(R.id.store_detail_phone)).setText(store.getPhoneNumber());
    }
}
