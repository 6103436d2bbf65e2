/*
 * Holds the data for one order's evaluation view: order and sub-order ids, order type, device
 * name, price, problem text and two image URLs. Every field except orderType is a String and is
 * null while unset.
 */
package com.cyroza.android.engineer.common.jsonbean.response;

public class EvaluateDataResponse {

    private String orderId;
    private String  orderIdSub; //子单号

    /**
     * A primitive int defaults to 0, the first code in the list beside it. An object whose
     * orderType was never set therefore reads as that kind instead of as missing.
     */
    private int orderType;  //维修=0/返修=1/退货=2
    private String deviceName;
    /**
     * Kept as text, so it must be parsed before any arithmetic or numeric comparison.
     */
    private String price;//除返修费用，其余为0
    private String problem;//描述
    private String qrCodeUrl;//邀请用户端图片
    private String hearUrl;//头部图片

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderIdSub() {
        return orderIdSub;
    }

    public void setOrderIdSub(String orderIdSub) {
        this.orderIdSub = orderIdSub;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getHearUrl() {
        return hearUrl;
    }

    public void setHearUrl(String hearUrl) {
        this.hearUrl = hearUrl;
    }
}
