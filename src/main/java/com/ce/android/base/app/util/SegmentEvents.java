package com.ce.android.base.app.util;

import android.content.Context;

import com.ce.android.base.app.IncentivioAplication;
import com.segment.analytics.Analytics;
import com.segment.analytics.ConnectionFactory;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Analytics events, tracked through Segment when the brand enables them. Segment is given a
 * connection factory that opens no connection, so events stay in its queue on the device and
 * nothing is sent.
 */
public class SegmentEvents {

    private static final String WRITE_KEY = "local";
    private static final String EVENT_PAYMENT_INFO_ADDED = "Payment Info Added";

    private static SegmentEvents instance;

    private Analytics analytics;

    private SegmentEvents() {
    }

    public static synchronized SegmentEvents getInstance() {
        if (instance == null) {
            instance = new SegmentEvents();
        }
        return instance;
    }

    /**
     * Tracks that the user added a payment card.
     */
    public void callPaymentInfoAdd(Context context) {
        if (!IncentivioAplication.getIncentivioAplicationInstance().getBrand().isSegmentEventsTrackEnabled()) {
            return;
        }
        getAnalytics(context).track(EVENT_PAYMENT_INFO_ADDED);
    }

    private synchronized Analytics getAnalytics(Context context) {
        if (analytics == null) {
            analytics = new Analytics.Builder(context.getApplicationContext(), WRITE_KEY)
                    .connectionFactory(new ConnectionFactory() {
                        @Override
                        protected HttpURLConnection openConnection(String url) throws IOException {
                            throw new IOException("Analytics are kept on the device: " + url);
                        }
                    })
                    .build();
        }
        return analytics;
    }
}
