package com.ce.android.base.app.fragment;

/**
 * Base of the ordering screens. Holds the order types the ordering flow tells apart.
 */
public class OrdersBaseFragment extends BaseFragment {

    public enum OrderType {
        ORDER_TYPE_PICK_UP,
        ORDER_TYPE_DELIVERY
    }
}
