/*
 * Holds one page of order rows plus a total page count. Each row gives order and sub-order ids,
 * type and status codes, problem and device text, creation time, visit time, address, contact and
 * amount. These are plain holders, with no checks on the codes.
 */
package com.cyroza.android.engineer.common.jsonbean.response;

import java.util.List;

public class OrderListResponse {
    /**
     * Named totalPages here but totalPage in MyMoneyListResponse, so code shared between the two
     * cannot use one getter.
     */
    private int totalPages;
    private List<OdlstBean> odlst;

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<OdlstBean> getOdlst() {
        return odlst;
    }

    public void setOdlst(List<OdlstBean> odlst) {
        this.odlst = odlst;
    }

    public static class OdlstBean {
        private String orderId;
        private String orderIdSub; //子单号
        /**
         * An unset row reads 0, which is outside every listed type; code 19 is the
         * move-and-refrigerant case, whose plan OrderDetailResponse keeps in flist.
         */
        private int orderType; //1维修/2清洗/3安装/4回收/5服务/19移机加氟
        /**
         * Also 0 when unset, which matches no listed status.
         */
        private int orderStatus; //1待上门/2待付款/3完成/4关闭/5无法完成/6交易失败
        private String problem;
        private String device;
        /**
         * Held as a long, unlike the text createTime in MessageListResponse, so it can be compared
         * directly; an unset value reads 0.
         */
        private long orderCreatTime; //下单时间戳
        private String doorTime;
        private String address;
        private String linkMan;
        private String phone;
        /**
         * The amount is text, so parse it before any arithmetic.
         */
        private String orderAmount;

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

        public String getProblem() {
            return problem;
        }

        public void setProblem(String problem) {
            this.problem = problem;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public long getOrderCreatTime() {
            return orderCreatTime;
        }

        public void setOrderCreatTime(long orderCreatTime) {
            this.orderCreatTime = orderCreatTime;
        }

        public String getDoorTime() {
            return doorTime;
        }

        public void setDoorTime(String doorTime) {
            this.doorTime = doorTime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }
    }
}
