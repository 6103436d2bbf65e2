/*
 * Holds two string fields, a result code and a url, as a plain bean with one getter and setter per
 * field.
 */
package com.cyroza.android.engineer.common.jsonbean.response;

public class UploadGfsPicResponse {
    private String result; //Y成功
    private String url;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
