/*
 * Holds one user comment: avatar URL, user name, time text, star rating, content and picture URLs.
 */
package com.cyroza.android.engineer.common.jsonbean.response;

import java.util.List;

/** 用户评论card的Json */
public class UserCommentListResponse {

    private String headUrl; //用户头像
    private String userName;
    private String time;
    /**
     * An int that defaults to 0, so an unset rating reads as the lowest value of the range noted
     * beside it. setStar stores any int without checking that range.
     */
    private int star; //星级 0-5
    private String content;
    /**
     * Stored as given, without copying, and null when never set, so check for null before
     * iterating.
     */
    private List<String> picList; //评论图片

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }
}
