/*
 * Holds the full detail of one service order: ids, type, status, payment state, category, amounts,
 * visit time, contact, address, device, remark, recovery valuation text, user images and the plan
 * lists. Three plan lists sit side by side: repair rows as SlistBean, clean or install rows as
 * CleanMethodResponse, and move-and-refrigerant rows as Flist, and nothing here enforces which one
 * carries data. Only the nested Flist is Serializable, so the outer object cannot be
 * Java-serialized as a whole, while Flist rows can be passed on alone.
 */
package com.cyroza.android.engineer.common.jsonbean.response;

import java.io.Serializable;
import java.util.List;

public class OrderDetailResponse {
    private String orderId;
    /**
     * The sub-order id is held apart from orderId here, while message rows join the two with a
     * pipe.
     */
    private String orderIdSub;
    /**
     * No codes are listed here; OrderListResponse.OdlstBean lists codes on its field of the same
     * name, and nothing here checks values against them.
     */
    private int orderType;
    /**
     * An int, so an unset status reads 0, which is outside the status codes listed in
     * OrderListResponse.OdlstBean.
     */
    private int orderStatus;
    /**
     * Defaults to 0, so a detail whose status was never set reads as unpaid.
     */
    private int payStatus; //0未支付/1已支付/2已退款/3待结算
    /**
     * The default 0 matches neither listed category.
     */
    private int orderCategory; //2不可编辑清洗方案/5其他渠道
    /**
     * An unset field reads 0, not the listed 1.
     */
    private int isServiceAppraised; //1可评价
    /**
     * The amounts from here to prePrice are all text, so comparing or adding them, e.g. payNeeded
     * against orderAmount, needs parsing first.
     */
    private String orderAmount;
    private String prePayAmount;
    private String payNeeded;
    private String cashAmount;
    private String prePrice;
    /**
     * The visit time is text, unlike the long creation time in the list rows.
     */
    private String doorTime;
    private String linkMan;
    private String phone;
    private String cityName;
    private String address;
    private String device;
    private String deviceId;
    private String remark;
    private String valuationDesc; //回收估价内容
    /**
     * Holds image strings as given and stays null until set, rather than an empty list.
     */
    private List<String> imgList; //用户上传的图片
    /**
     * Each plan list, like imgList, is null until set, so check for null before iterating.
     */
    private List<SlistBean> slist; //维修方案
    private List<CleanMethodResponse> mlist; //清洗/安装方案
    private List<Flist> flist; //移机加氟方案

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

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getOrderCategory() {
        return orderCategory;
    }

    public void setOrderCategory(int orderCategory) {
        this.orderCategory = orderCategory;
    }

    public int getIsServiceAppraised() {
        return isServiceAppraised;
    }

    public void setIsServiceAppraised(int isServiceAppraised) {
        this.isServiceAppraised = isServiceAppraised;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getPrePayAmount() {
        return prePayAmount;
    }

    public void setPrePayAmount(String prePayAmount) {
        this.prePayAmount = prePayAmount;
    }

    public String getPayNeeded() {
        return payNeeded;
    }

    public void setPayNeeded(String payNeeded) {
        this.payNeeded = payNeeded;
    }

    public String getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(String cashAmount) {
        this.cashAmount = cashAmount;
    }

    public String getPrePrice() {
        return prePrice;
    }

    public void setPrePrice(String prePrice) {
        this.prePrice = prePrice;
    }

    public String getDoorTime() {
        return doorTime;
    }

    public void setDoorTime(String doorTime) {
        this.doorTime = doorTime;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getValuationDesc() {
        return valuationDesc;
    }

    public void setValuationDesc(String valuationDesc) {
        this.valuationDesc = valuationDesc;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public List<SlistBean> getSlist() {
        return slist;
    }

    public void setSlist(List<SlistBean> slist) {
        this.slist = slist;
    }

    public List<CleanMethodResponse> getMlist() {
        return mlist;
    }

    public void setMlist(List<CleanMethodResponse> mlist) {
        this.mlist = mlist;
    }

    public List<Flist> getFlist() {
        return flist;
    }

    public void setFlist(List<Flist> flist) {
        this.flist = flist;
    }

    /**
     * One repair plan row holding a name, a solution text and a price text.
     */
    public static class SlistBean {
        private String name;
        private String solution;
        private String price;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSolution() {
            return solution;
        }

        public void setSolution(String solution) {
            this.solution = solution;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /** 移机加氟方案行；sizeId/freezingId 为 -1 表示没有 */
    public static class Flist implements Serializable {
        private int type; //0用户下单/1工程师添加
        /**
         * No codes are listed here, while OrderMoveMethodResponse lists 0 for service and 1 for
         * other price on its field of the same name.
         */
        private int attributeType;
        /**
         * The service id is text here but an Integer in OrderMoveMethodResponse, so copying
         * between the two needs a conversion.
         */
        private String serviceId;
        private String serviceName;
        /**
         * The -1 is set at construction and stays unless setSizeId runs; OrderMoveMethodResponse
         * uses a nullable Integer here instead.
         */
        private int sizeId = -1;
        private String size;
        /**
         * Same default as sizeId, and the same Integer-to-int difference applies when copying from
         * OrderMoveMethodResponse.
         */
        private int freezingId = -1;
        private String freezing;
        /**
         * The count is an int and the price is text, so combining them needs the price parsed
         * first.
         */
        private int num;
        private String price;
        private String attributeDesc;
        /**
         * The fitting rows are Serializable, so this list serializes along with the row as long as
         * the list object itself is serializable, as ArrayList is.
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

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public int getSizeId() {
            return sizeId;
        }

        public void setSizeId(int sizeId) {
            this.sizeId = sizeId;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public int getFreezingId() {
            return freezingId;
        }

        public void setFreezingId(int freezingId) {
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
}
