package com.cyroza.android.engineer.utils.okhttp;

import com.zhy.http.okhttp.callback.StringCallback;

/**
 * 网络请求回调：onResponse 收到服务器返回的字符串，onError 收到连接或服务器错误
 */
public abstract class GomeGJCallBack extends StringCallback {
}
