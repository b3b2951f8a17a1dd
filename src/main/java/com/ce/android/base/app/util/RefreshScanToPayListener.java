package com.ce.android.base.app.util;

/**
 * Called by the scan-to-pay bottom sheets once a card has changed, so the host reloads the cards.
 */
public interface RefreshScanToPayListener {

    void refreshTheList();
}
