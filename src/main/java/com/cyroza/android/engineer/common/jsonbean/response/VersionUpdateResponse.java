/*
 * Plain bean with four string fields (a version id, an update type, an intro text and a url), each
 * with a getter and setter.
 */
package com.cyroza.android.engineer.common.jsonbean.response;

public class VersionUpdateResponse {
    private String vid; //版本号
    /**
     * type is a String, so compare it with equals("1"), not as a number.
     */
    private String type; //1强制更新
    private String intro;
    private String url;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
