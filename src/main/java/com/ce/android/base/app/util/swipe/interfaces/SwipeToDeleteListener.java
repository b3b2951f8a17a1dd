package com.ce.android.base.app.util.swipe.interfaces;

/**
 * Receives the delete action of a list row that was swiped open.
 */
public interface SwipeToDeleteListener {

    /**
     * @param clickedItem the adapter item of the row
     * @param position    the row's position in the adapter
     */
    void onSwipeToDeleteItemClicked(Object clickedItem, int position);
}
