package com.ce.android.base.app.util;

import com.ce.android.base.app.fragment.OrdersBaseFragment;

/**
 * Holds the state of the order being built. The order type is null until the user picks one.
 */
public class OrderManager {

    private static OrderManager orderManager;

    private OrdersBaseFragment.OrderType orderType;

    private OrderManager() {
    }

    public static synchronized OrderManager getOrderManagerInstance() {
        if (orderManager == null) {
            orderManager = new OrderManager();
        }
        return orderManager;
    }

    public OrdersBaseFragment.OrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(OrdersBaseFragment.OrderType orderType) {
        this.orderType = orderType;
    }
}
