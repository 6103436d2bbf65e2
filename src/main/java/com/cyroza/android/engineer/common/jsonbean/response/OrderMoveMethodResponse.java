/*
 * Holds one move-and-refrigerant plan row: who added it, a service or other-price kind, service,
 * size and refrigerant ids with their names, count, price text, description and fitting list. It
 * has the same fields as OrderDetailResponse.Flist plus serviceType, but the id types differ. Here
 * the ids are nullable Integers, while Flist holds serviceId as a String and the other ids as ints
 * that default to -1.
 */
package com.cyroza.android.engineer.common.jsonbean.response;

import java.util.List;

public class OrderMoveMethodResponse {
    private int type; //0用户下单/1工程师添加
    private int attributeType; //0服务/1其他价格
    /**
     * An Integer here versus a String in Flist, so copying across needs String.valueOf, which
     * turns a null into the text "null".
     */
    private Integer serviceId;
    private String serviceName;
    private String serviceType;
    /**
     * Null when unset; unboxing it into an int, as when passing it to Flist.setSizeId, throws
     * NullPointerException, so check first or map null to -1.
     */
    private Integer sizeId;
    private String size;
    /**
     * The same null handling as sizeId applies before copying into Flist.setFreezingId.
     */
    private Integer freezingId;
    private String freezing;
    /**
     * An int, so an unset count reads 0.
     */
    private int num;
    private String price;
    private String attributeDesc;
    /**
     * The same Serializable fitting type as Flist, so a list can be handed between the two as it
     * is.
     */
    private List<MoveMethodPartsResponse> fittList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(int attributeType) {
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

    public Integer getSizeId() {
        return sizeId;
    }

    public void setSizeId(Integer sizeId) {
        this.sizeId = sizeId;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public Integer getFreezingId() {
        return freezingId;
    }

    public void setFreezingId(Integer freezingId) {
        this.freezingId = freezingId;
    }

    public String getFreezing() {
        return freezing;
    }

    public void setFreezing(String freezing) {
        this.freezing = freezing;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAttributeDesc() {
        return attributeDesc;
    }

    public void setAttributeDesc(String attributeDesc) {
        this.attributeDesc = attributeDesc;
    }

    public List<MoveMethodPartsResponse> getFittList() {
        return fittList;
    }

    public void setFittList(List<MoveMethodPartsResponse> fittList) {
        this.fittList = fittList;
    }
}
