/*
 * Wraps a single price string for a move method, with no parsing or checks.
 */
package com.cyroza.android.engineer.common.jsonbean.response;

public class MoveMethodPriceResponse {
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
