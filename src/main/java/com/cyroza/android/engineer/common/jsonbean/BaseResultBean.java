/*
 * Wraps every reply, with the body type T chosen by the caller for each endpoint.
 */
package com.cyroza.android.engineer.common.jsonbean;

/**
 * Every server reply: {"rpco":200,"msg":"...","body":T}. 200 means success.
 */
public class BaseResultBean<T> {

    /**
     * rpco is a plain int, so a reply that lacks the field reads as 0, not 200, and counts as a
     * failure.
     */
    private int rpco;
    private String msg;
    private T body;

    public int getRpco() {
        return rpco;
    }

    public void setRpco(int rpco) {
        this.rpco = rpco;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }
}
