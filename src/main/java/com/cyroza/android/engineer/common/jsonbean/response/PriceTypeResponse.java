/*
 * Holds one price type title as text, with a getter and setter and no other logic.
 */
package com.cyroza.android.engineer.common.jsonbean.response;

public class PriceTypeResponse {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
