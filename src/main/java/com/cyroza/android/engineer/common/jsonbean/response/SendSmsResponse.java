/*
 * Holds three Strings, validrand, code and mob, each null until set. These are the same three
 * names ValCodeRequest carries, so values read here can be passed to its three-argument
 * constructor in the same order.
 */
package com.cyroza.android.engineer.common.jsonbean.response;

public class SendSmsResponse {

    private String validrand;
    private String code;
    private String mob;

    public String getValidrand() {
        return validrand;
    }

    public void setValidrand(String validrand) {
        this.validrand = validrand;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMob() {
        return mob;
    }

    public void setMob(String mob) {
        this.mob = mob;
    }
}
