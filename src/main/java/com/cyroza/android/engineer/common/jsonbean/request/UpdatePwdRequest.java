/*
 * Carries the old, new and confirmation passwords as byte arrays. The arrays are stored by
 * reference, not copied, so later changes to a caller's array show through the getters.
 */
package com.cyroza.android.engineer.common.jsonbean.request;

public class UpdatePwdRequest {
    /**
     * All three arrays stay null when the no-arg constructor is used and no setter has run.
     */
    private byte[] oldPwd;
    private byte[] newPwd;
    private byte[] confirmPwd;

    public UpdatePwdRequest() {
    }

    public UpdatePwdRequest(byte[] oldPwd, byte[] newPwd, byte[] confirmPwd) {
        this.oldPwd = oldPwd;
        this.newPwd = newPwd;
        this.confirmPwd = confirmPwd;
    }

    public byte[] getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(byte[] oldPwd) {
        this.oldPwd = oldPwd;
    }

    public byte[] getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(byte[] newPwd) {
        this.newPwd = newPwd;
    }

    public byte[] getConfirmPwd() {
        return confirmPwd;
    }

    public void setConfirmPwd(byte[] confirmPwd) {
        this.confirmPwd = confirmPwd;
    }
}
