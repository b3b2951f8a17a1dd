/*
 * Reads the offer item that the list put into the intent, then fills four text views from it,
 * styling each through CommonUtils before its text is set. The end date line uses the same
 * getValidUntilText helper as the list row, so both show the same formatted date, and the line is
 * hidden when the offer has no end date.
 */
package com.ce.android.base.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ce.android.base.app.R;
import com.ce.android.base.app.adapters.MessageArrayAdaptor;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.TextViewUtils;

/**
 * Shows one loyalty offer: title, description, status and end date, all from the list item passed
 * in the "offer_selected_content" extra.
 */
public class OfferDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeMaterial);
        setContentView(R.layout.activity_offer_detail);

        // The caller must put this extra; without it, offer is null and the next line throws.
        MessageArrayAdaptor.AppContentArrayItem offer = (MessageArrayAdaptor.AppContentArrayItem)
                getIntent().getSerializableExtra("offer_selected_content");
        setTitle(offer.title);

        TextView titleTextView = findViewById(R.id.offer_detail_title_text_view);
        TextView descriptionTextView = findViewById(R.id.offer_detail_description_text_view);
        TextView statusTextView = findViewById(R.id.offer_detail_status_text_view);
        TextView endDateTextView = findViewById(R.id.offer_detail_end_date_text_view);
        CommonUtils.setTextViewStyle(this, titleTextView, TextViewUtils.TextViewTypes.TITLE);
        CommonUtils.setTextViewStyle(this, descriptionTextView, TextViewUtils.TextViewTypes.LONG_DESCRIPTION);
        CommonUtils.setTextViewStyle(this, statusTextView, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(this, endDateTextView, TextViewUtils.TextViewTypes.LABELS);

        titleTextView.setText(offer.title);
        descriptionTextView.setText(offer.description);
        statusTextView.setText(getString(R.string.offer_status, offer.itemStatus));
        // Null exactly when endDate is null; a present date must start with yyyy-MM-dd, or parsing
        // throws.
        String validUntil = MessageArrayAdaptor.getValidUntilText(this, offer);
        if (validUntil != null) {
            endDateTextView.setText(validUntil);
        } else {
            // GONE rather than INVISIBLE, so the empty line takes no space.
            endDateTextView.setVisibility(View.GONE);
        }
    }
}
