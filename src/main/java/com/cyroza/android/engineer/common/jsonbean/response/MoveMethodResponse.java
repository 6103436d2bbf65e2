/*
 * Describes one service entry: a type, a service id, a name and a service type, plus a run of
 * attributes held as Object and an isChecked flag. Only type and serviceId are boxed Integers, and
 * only isChecked has a non-null starting value. Callers of the Object getters must test the
 * runtime type before casting.
 */
package com.cyroza.android.engineer.common.jsonbean.response;

public class MoveMethodResponse {

    /**
     * Boxed, so a null type or serviceId reaching an int context, such as a switch or int x =
     * getType(), throws NullPointerException.
     */
    private Integer type;
    /**
     * These Object fields take whatever value the setters receive. A cast to the wrong class fails
     * only when it is made, with ClassCastException.
     */
    private Object attributeType;
    private Integer serviceId;
    private String serviceName;
    private String serviceType;
    private Object sizeId;
    private Object size;
    private Object freezingId;
    private Object freezing;
    private Object num;
    private Object originNum;
    private Object price;
    private Object attributeDesc;
    private Object fittList;
    /**
     * The one primitive flag: it starts false and is never null. Its accessors are named isChecked
     * and setChecked rather than after the field.
     */
    private boolean isChecked=false;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Object getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(Object attributeType) {
        this.attributeType = attributeType;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public Object getSizeId() {
        return sizeId;
    }

    public void setSizeId(Object sizeId) {
        this.sizeId = sizeId;
    }

    public Object getSize() {
        return size;
    }

    public void setSize(Object size) {
        this.size = size;
    }

    public Object getFreezingId() {
        return freezingId;
    }

    public void setFreezingId(Object freezingId) {
        this.freezingId = freezingId;
    }

    public Object getFreezing() {
        return freezing;
    }

    public void setFreezing(Object freezing) {
        this.freezing = freezing;
    }

    public Object getNum() {
        return num;
    }

    public void setNum(Object num) {
        this.num = num;
    }

    public Object getOriginNum() {
        return originNum;
    }

    public void setOriginNum(Object originNum) {
        this.originNum = originNum;
    }

    public Object getPrice() {
        return price;
    }

    public void setPrice(Object price) {
        this.price = price;
    }

    public Object getAttributeDesc() {
        return attributeDesc;
    }

    public void setAttributeDesc(Object attributeDesc) {
        this.attributeDesc = attributeDesc;
    }

    public Object getFittList() {
        return fittList;
    }

    public void setFittList(Object fittList) {
        this.fittList = fittList;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
