package com.cyroza.android.engineer.common.jsonbean.request;

/**
 * Holds one plan line to send for an order: who added it, what kind of attribute it is, and the
 * attribute's id, name, note, count and price. It may also carry a parent id, a goods id and a
 * digest. The fields are plain data, and nothing here checks how they fit together.
 */
public class SubmitMoveMethodRequest {
    private String orderId;
    private int type; //0用户下单/1工程师添加
    /**
     * Value 1 here is the same surcharge value that RecyclerAdapter_Move_Machine checks on the
     * lines it shows.
     */
    private int attributeType; //0服务/1其他/2配件/3规格/4制冷剂
    private String attributeId;
    private String attributeName;
    private String attributeDesc;
    /**
     * This is an int, so it is 0 when never set.
     */
    private int attributeNum;
    /**
     * The price is a whole number of fen, sent as text, for example "1500" for 15.00 yuan.
     */
    private String attributePrice; //单位：分
    /**
     * This is an Integer, so it can stay null when the line has no parent, whereas the int fields
     * default to 0.
     */
    private Integer attributePid;
    private String goodsId;
    private String attributeDigest; //冷冻行下的配件JSON数组

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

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

    public String getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(String attributeId) {
        this.attributeId = attributeId;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getAttributeDesc() {
        return attributeDesc;
    }

    public void setAttributeDesc(String attributeDesc) {
        this.attributeDesc = attributeDesc;
    }

    public int getAttributeNum() {
        return attributeNum;
    }

    public void setAttributeNum(int attributeNum) {
        this.attributeNum = attributeNum;
    }

    public String getAttributePrice() {
        return attributePrice;
    }

    public void setAttributePrice(String attributePrice) {
        this.attributePrice = attributePrice;
    }

    public Integer getAttributePid() {
        return attributePid;
    }

    public void setAttributePid(Integer attributePid) {
        this.attributePid = attributePid;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getAttributeDigest() {
        return attributeDigest;
    }

    public void setAttributeDigest(String attributeDigest) {
        this.attributeDigest = attributeDigest;
    }
}
