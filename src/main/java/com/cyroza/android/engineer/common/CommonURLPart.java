/*
 * Builds every server endpoint as a string constant made of the configured base plus a relative
 * path. The base ends in a slash and none of the paths starts with one, so the two join directly,
 * for example base + "engineer/login". The fields are set from getPathUrl() when the class is
 * first loaded. The paths fall into account, order, move and personal groups, distinguished by
 * their prefix segment.
 */
package com.cyroza.android.engineer.common;

/**
 * 服务器接口地址：每个接口都是 getPathUrl() 加上路径
 */
public class CommonURLPart {

    /**
     * Every constant below calls this in its initializer, so changing what it returns changes
     * every endpoint at once.
     */
    public static String getPathUrl() {
        return GomeGJConfig.SERVER_URL;
    }

    /**
     * Account endpoints sit directly under the "engineer/" prefix.
     */
    public static final String URL_LOGIN = getPathUrl() + "engineer/login";
    public static final String URL_DAILY_LOGIN = getPathUrl() + "engineer/dailyLogin";
    public static final String URL_LOGOUT = getPathUrl() + "engineer/logout";
    public static final String URL_SEND_CODE = getPathUrl() + "engineer/sendCode";
    public static final String URL_VAL_CODE = getPathUrl() + "engineer/valCode";
    public static final String URL_SET_PWD = getPathUrl() + "engineer/setPwd";
    public static final String URL_UPDATE_PWD = getPathUrl() + "engineer/updatePwd";
    public static final String URL_UNBIND = getPathUrl() + "engineer/unbind";
    public static final String URL_SET_PUSHRECEIVE = getPathUrl() + "engineer/setPushReceive";
    /**
     * Order endpoints share the "engineer/order/" segment.
     */
    public static final String URL_ORDER_LIST = getPathUrl() + "engineer/order/list";
    public static final String URL_NEED_EVALUATE_ORDER_LIST = getPathUrl() + "engineer/order/needEvaluateList";
    public static final String URL_ORDER_DETAIL = getPathUrl() + "engineer/order/detail";
    public static final String URL_ENGINEER_UPLOAD_IMG = getPathUrl() + "engineer/order/engineerImg";
    public static final String URL_UPLOAD_CONTACT_RECORD = getPathUrl() + "engineer/order/contactRecord";
    public static final String URL_UPDATE_DOOR_TIME = getPathUrl() + "engineer/order/updateDoorTime";
    public static final String URL_UPLOAD_ORDER_PIC = getPathUrl() + "engineer/order/uploadPic";
    public static final String URL_DEL_ORDER_PIC = getPathUrl() + "engineer/order/delPic";
    public static final String URL_ORDER_FAIL_LIST = getPathUrl() + "engineer/order/failList";
    public static final String URL_ORDER_FINISH = getPathUrl() + "engineer/order/finish";
    public static final String URL_EVALUATE_DATA = getPathUrl() + "engineer/order/evaluateData";
    public static final String URL_ORDER_REPAIR_METHOD = getPathUrl() + "engineer/order/repairMethod";
    public static final String URL_ALL_REPAIR_METHOD = getPathUrl() + "engineer/order/allRepairMethod";
    public static final String URL_SUBMIT_REPAIR_METHOD = getPathUrl() + "engineer/order/submitRepairMethod";
    public static final String URL_GET_PRICE_TYPE_LIST = getPathUrl() + "engineer/order/priceTypeList";
    public static final String URL_ORDER_CLEAN_METHOD = getPathUrl() + "engineer/order/cleanMethod";
    public static final String URL_ALL_CLEAN_METHOD = getPathUrl() + "engineer/order/allCleanMethod";
    public static final String URL_SUBMIT_CLEAN_METHOD = getPathUrl() + "engineer/order/submitCleanMethod";
    public static final String URL_ORDER_MOVE_METHOD = getPathUrl() + "engineer/order/moveMethod";
    /**
     * The move catalogue lookups live under "engineer/move/", while the order's current move plan
     * is read from "engineer/order/moveMethod" above.
     */
    public static final String URL_MOVE_METHOD = getPathUrl() + "engineer/move/methodList";
    public static final String URL_GET_SPEC_BY_ID = getPathUrl() + "engineer/move/specList";
    public static final String URL_GET_MOVE_METHOD_PRICE = getPathUrl() + "engineer/move/methodPrice";
    public static final String URL_MOVE_OTHER_PRICE = getPathUrl() + "engineer/move/otherPriceList";
    public static final String URL_MOVE_PART_LIST = getPathUrl() + "engineer/move/partList";
    /**
     * A move plan is submitted under "engineer/order/", not under "engineer/move/" like the
     * lookups just above.
     */
    public static final String URL_SUBMIT_MOVE_METHOD = getPathUrl() + "engineer/order/submitMoveMethod";
    public static final String URL_ORDER_RECOVER_RESET = getPathUrl() + "engineer/order/recoverReset";
    public static final String URL_ORDER_RECOVER_PRICE = getPathUrl() + "engineer/order/recoverPrice";
    public static final String URL_SUBMIT_RECOVER_METHOD = getPathUrl() + "engineer/order/submitRecoverMethod";
    public static final String URL_PAY_QR_CODE = getPathUrl() + "engineer/order/payQrCode";
    /**
     * This one already carries a query string, so any further parameter must be appended with "&",
     * not "?".
     */
    public static final String URL_HELP_PAY = getPathUrl() + "engineer/h5/helpPay?from=app";
    public static final String URL_MESSAGE_LIST = getPathUrl() + "engineer/message/list";
    /**
     * Personal data, wallet and history endpoints share the "engineer/mine/" segment.
     */
    public static final String URL_MINE_DATA = getPathUrl() + "engineer/mine/data";
    public static final String URL_USER_INFO = getPathUrl() + "engineer/mine/userInfo";
    /**
     * Version checking sits directly under "engineer/", next to the account endpoints rather than
     * under mine.
     */
    public static final String URL_VERSION_UPDATE = getPathUrl() + "engineer/versionUpdate";
    public static final String URL_CHECK_BANK_NUMBER = getPathUrl() + "engineer/mine/checkBankNumber";
    public static final String URL_SAVE_BANK_NUMBER = getPathUrl() + "engineer/mine/saveBankNumber";
    public static final String URL_MY_WALLET = getPathUrl() + "engineer/mine/wallet";
    public static final String URL_MY_MONEY_LIST = getPathUrl() + "engineer/mine/moneyList";
    public static final String URL_GET_TAKE_MONEY = getPathUrl() + "engineer/mine/takeMoney";
    public static final String URL_USER_ORDER_LIST = getPathUrl() + "engineer/mine/orderList";
    public static final String URL_USER_CONTACT_RECORD_LIST = getPathUrl() + "engineer/mine/contactRecordList";
    public static final String URL_USER_COMMENT_LIST = getPathUrl() + "engineer/mine/commentList";
    /**
     * This is a different path from URL_UPLOAD_ORDER_PIC, which is "engineer/order/uploadPic"; the
     * two must not be swapped.
     */
    public static final String URL_UPLOAD_PIC = getPathUrl() + "engineer/uploadPic";
}
