package com.cyroza.android.engineer.common.jsonbean.request;

/**
 * Login request body holding the user name, the encrypted password bytes and the push channel id,
 * all given at construction.
 */
public class LoginRequestJsonBean {
    private String userName;
    private byte[] pwd; //RSA加密后的密码
    private String channelId; //推送channelId

    /**
     * The byte array is stored as passed, not copied, so later changes to it show up in the
     * request.
     */
    public LoginRequestJsonBean(String userName, byte[] pwd, String channelId) {
        this.userName = userName;
        this.pwd = pwd;
        this.channelId = channelId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public byte[] getPwd() {
        return pwd;
    }

    public void setPwd(byte[] pwd) {
        this.pwd = pwd;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
