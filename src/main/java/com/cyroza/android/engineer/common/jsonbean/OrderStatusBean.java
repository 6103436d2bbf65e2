package com.cyroza.android.engineer.common.jsonbean;

/**
 * Pairs an order status id with its display name, both set in the constructor.
 */
public class OrderStatusBean {
    /**
     * This is an Integer, unlike the int codes in Constants.OrderKey, so it may be null, and
     * unboxing a null id throws.
     */
    private Integer orderStatusId;
    private String orderStatusName;

    public OrderStatusBean(Integer orderStatusId, String orderStatusName) {
        this.orderStatusId = orderStatusId;
        this.orderStatusName = orderStatusName;
    }

    public Integer getOrderStatusId() {
        return orderStatusId;
    }

    public void setOrderStatusId(Integer orderStatusId) {
        this.orderStatusId = orderStatusId;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }
}
