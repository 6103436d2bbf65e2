/*
 * Holds an order-type id with its name. The only constructor takes both values, and there is no
 * no-arg constructor.
 */
package com.cyroza.android.engineer.common.jsonbean;

public class OrderTypeBean {

    /**
     * Boxed Integer, so the id may be null, and unboxing a null id into an int throws
     * NullPointerException.
     */
    private Integer orderTypeId;
    private String ordertypeName;

    public OrderTypeBean(Integer orderTypeId, String ordertypeName) {
        this.orderTypeId = orderTypeId;
        this.ordertypeName = ordertypeName;
    }

    public Integer getOrderTypeId() {
        return orderTypeId;
    }

    public void setOrderTypeId(Integer orderTypeId) {
        this.orderTypeId = orderTypeId;
    }

    public String getOrdertypeName() {
        return ordertypeName;
    }

    public void setOrdertypeName(String ordertypeName) {
        this.ordertypeName = ordertypeName;
    }
}
