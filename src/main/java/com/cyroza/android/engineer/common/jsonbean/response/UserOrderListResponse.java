/*
 * Plain bean for one order entry: an id, an integer type, a product name and a completion stamp,
 * each with a getter and setter.
 */
package com.cyroza.android.engineer.common.jsonbean.response;

public class UserOrderListResponse {
    private String orderId;
    /**
     * Being a primitive, orderType reads 0 when it is never set.
     */
    private int orderType;
    private String productName;
    /**
     * ft is text, so convert it with Long.parseLong before passing it to DateUtil's long-based
     * formatters.
     */
    private String ft; //完成时间戳

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getFt() {
        return ft;
    }

    public void setFt(String ft) {
        this.ft = ft;
    }
}
