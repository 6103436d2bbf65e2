package com.cyroza.android.engineer.common.jsonbean.request;

/**
 * Password-reset request body pairing a mobile number with the encrypted new password; only the
 * default constructor exists, so both fields are filled through setters.
 */
public class SetPwdRequest {
    private String mob; //手机号
    private byte[] newPwd; //RSA加密后的新密码

    public String getMob() {
        return mob;
    }

    public void setMob(String mob) {
        this.mob = mob;
    }

    public byte[] getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(byte[] newPwd) {
        this.newPwd = newPwd;
    }
}
