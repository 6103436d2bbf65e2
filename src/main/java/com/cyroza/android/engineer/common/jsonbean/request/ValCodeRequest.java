/*
 * Holds three Strings: validrand, the verification code and the mobile number. They use the same
 * three field names as SendSmsResponse, and the no-arg constructor leaves all of them null.
 */
package com.cyroza.android.engineer.common.jsonbean.request;

public class ValCodeRequest {
    private String validrand;
    private String code; //验证码
    private String mob;  //手机号

    public ValCodeRequest() {
    }

    public ValCodeRequest(String validrand, String code, String mob) {
        this.validrand = validrand;
        this.code = code;
        this.mob = mob;
    }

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
