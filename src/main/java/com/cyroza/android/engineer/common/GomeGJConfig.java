package com.cyroza.android.engineer.common;

/**
 * 全局配置
 */
public class GomeGJConfig {
    // 服务器地址（这里指向本机上的替代服务器）
    public static final String SERVER_URL = "http://127.0.0.1:8089/";
    // 地理编码服务地址
    public static final String MAP_API_URL = "http://127.0.0.1:8089";
    // 网络超时（毫秒）
    public static final long TIMEOUT = 15000L;
    // 列表每页条数
    public static final int NORMAL_PAGE_SIZE = 10;
    // 推送服务的应用 key
    public static final String PUSH_API_KEY = "engineer-push";
}
