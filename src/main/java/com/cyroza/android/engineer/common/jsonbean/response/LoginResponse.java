/*
 * Holds an engineer id and an skey, both Strings that stay null until set.
 */
package com.cyroza.android.engineer.common.jsonbean.response;

public class LoginResponse {
    private String engineerId;
    private String skey;

    public String getEngineerId() {
        return engineerId;
    }

    public void setEngineerId(String engineerId) {
        this.engineerId = engineerId;
    }

    public String getSkey() {
        return skey;
    }

    public void setSkey(String skey) {
        this.skey = skey;
    }
}
