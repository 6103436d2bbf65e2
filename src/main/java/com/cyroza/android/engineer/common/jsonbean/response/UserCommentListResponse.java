package com.cyroza.android.engineer.common.jsonbean.response;

/** 用户评论card的Json */
public class UserCommentListResponse {
}
