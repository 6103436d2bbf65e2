/*
 * Carries an unread count and a list of order message rows, each giving order id, order type,
 * message type, device, problem text, onsite date and creation time. Both levels are plain holders
 * with one getter and setter per field and no logic, and the list is stored and returned by
 * reference.
 */
package com.cyroza.android.engineer.common.jsonbean.response;

import java.util.List;

public class MessageListResponse {
    /**
     * An int, so an unset count reads 0 rather than null.
     */
    private int msgNum; //未读数
    private List<DataBean> data;

    public int getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * To take the two ids apart, split on an escaped pipe, as in split("\\|"), because
         * String.split reads a regex; "A|B" then gives A and B.
         */
        private String orderId; //移机加氟为 订单号|子订单号
        private int orderType;
        /**
         * An unset row keeps 0, which matches neither listed code.
         */
        private int msgType; //1派单/2催单
        private String deviceName;
        private String problemDesc;
        private String onsiteDate;
        /**
         * Held as text, unlike the long orderCreatTime in OrderListResponse, so it must be parsed
         * before any time comparison.
         */
        private String createTime; //时间戳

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

        public int getMsgType() {
            return msgType;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getProblemDesc() {
            return problemDesc;
        }

        public void setProblemDesc(String problemDesc) {
            this.problemDesc = problemDesc;
        }

        public String getOnsiteDate() {
            return onsiteDate;
        }

        public void setOnsiteDate(String onsiteDate) {
            this.onsiteDate = onsiteDate;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
