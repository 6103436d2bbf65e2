/*
 * Describes one fitting used in a move job: id, name, size, price text and count, with plain
 * accessors. It is Serializable, so it can travel inside serialized containers such as
 * OrderDetailResponse.Flist.
 */
package com.cyroza.android.engineer.common.jsonbean.response;

import java.io.Serializable;

public class MoveMethodPartsResponse implements Serializable {
    private String fittingId;
    private String fittingName;
    private String size;
    /**
     * The price is text while num is an int, so working out a value from both needs the price
     * parsed first, e.g. "12.5" parsed to 12.5.
     */
    private String price;
    /**
     * An int, so an unset count reads 0.
     */
    private int num;

    public String getFittingId() {
        return fittingId;
    }

    public void setFittingId(String fittingId) {
        this.fittingId = fittingId;
    }

    public String getFittingName() {
        return fittingName;
    }

    public void setFittingName(String fittingName) {
        this.fittingName = fittingName;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
