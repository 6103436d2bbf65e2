/*
 * Holds one row of the extra price list: id, name, price text, status, update date, a row type
 * code and two flags for checked and expanded. All fields are plain, with matching accessors, and
 * nothing ties the flags to the row type.
 */
package com.cyroza.android.engineer.common.jsonbean.response;

public class MoveOtherPriceListResponse {
    private String id;
    private String name;
    private String price;
    /**
     * A primitive boolean, so an absent status reads false.
     */
    private boolean status;
    private String updateDate;
    private int type; //0父项/1子项/2备注
    /**
     * isChecked and isExpand both default to false, and their accessors expose them as the
     * properties checked and expand.
     */
    private boolean isChecked;
    private boolean isExpand;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
