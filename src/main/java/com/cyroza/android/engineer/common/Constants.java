/*
 * Holds the RSA public key for encrypting login-type requests and the integer order type and
 * status codes that are compared with server values.
 */
package com.cyroza.android.engineer.common;

/**
 * 常量
 */
public class Constants {
    // 登录等接口加密用的RSA公钥
    public static final String RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCUvwXkKRGXG5bg6DA1ph7xev7dv/1MLnlI+lnSc4wpFkWVhx3z2nBiPNMoLl4h/9V/XIFMOToY/WT7OAxMcPQIUCroH6D+KxqnBjghPpg9vLaoBXieTJBBYaYNt0p9LiQUY2wKTuG7Z8dXr7EGYL5oacblc+NRwKU72PEcTAf5SwIDAQAB";

    /**
     * Value 0 is the "all" choice in both groups, and the type codes are not contiguous: 19 and 20
     * come after 5.
     */
    public static class OrderKey {
        // 订单类型
        public static final int OrderType_ALL = 0;
        public static final int OrderType_Repair = 1;
        public static final int OrderType_Clean = 2;
        public static final int OrderType_Install = 3;
        public static final int OrderType_Recover = 4;
        public static final int OrderType_Service = 5;
        public static final int OrderType_MOVE = 19;
        public static final int OrderType_GroupClean = 20;
        // 订单状态
        public static final int OrderStatus_ALL = 0;
        /**
         * RecyclerAdapter_Move_Machine shows the parts edit link only for this status value.
         */
        public static final int OrderStatus_NeedDoor = 1;
        public static final int OrderStatus_NeedPay = 2;
    }
}
