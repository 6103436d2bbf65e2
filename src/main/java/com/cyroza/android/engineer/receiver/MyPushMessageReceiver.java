/*
 * Handles the push service's callbacks for this app. onBind stores the channel id in the
 * "channelId" preference, and onNotificationArrived broadcasts MainActivity.ACTION_NEW_MESSAGE and
 * reports the delivered id to the server. onNotificationClicked reads the notification's custom
 * JSON and opens a notice page, an order detail screen or a web page. onUnbind posts to the unbind
 * address. The SDK calls each method on its own, so the "channelId" preference is the only state
 * that outlives a call, and the tag callbacks do nothing.
 */
package com.cyroza.android.engineer.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.cyroza.android.engineer.MainActivity;
import com.cyroza.android.engineer.activity.WebViewActivity;
import com.cyroza.android.engineer.activity.main.order.OrderDetailActivity;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.utils.GomeGJLog;
import com.cyroza.android.engineer.utils.SharedPreferencesUtil;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushMessageReceiver extends PushMessageReceiver {
    /**
     * 调用PushManager.startWork后，sdk将对push
     * server发起绑定请求，这个过程是异步的。绑定请求的结果通过onBind返回。
     * 这里把获取到的channel id保存到本地。
     *
     * @param context   BroadcastReceiver的执行Context
     * @param errorCode 绑定接口返回值，0 - 成功
     * @param appid     应用id。errorCode非0时为null
     * @param userId    应用user id。errorCode非0时为null
     * @param channelId 应用channel id。errorCode非0时为null
     * @param requestId 向服务端发起的请求id。在追查问题时有用；
     */
    @Override
    public void onBind(Context context, int errorCode, String appid, String userId,
                       String channelId, String requestId) {
        // Written only when GomeGJLog.isDebug is true, like every log call in this class.
        GomeGJLog.e(getClass(), "绑定云推送：" + "errorCode==" + errorCode + ";appid==" + appid + ";userId==" + userId + ";channelId==" + channelId + ";requestId==" + requestId);

        // A failed bind delivers a null channelId, so the stored id is kept rather than
        // overwritten, and a null read becomes "" so the preference always receives a non-null
        // string.
        String savedChannelId = SharedPreferencesUtil.getPrefString("channelId", "");
        if (!TextUtils.isEmpty(channelId)) {
            savedChannelId = channelId;
        } else {
            if (savedChannelId == null) {
                savedChannelId = "";
            }
        }
        SharedPreferencesUtil.setPrefString("channelId", savedChannelId);
    }

    /**
     * 接收透传消息的函数。
     *
     * @param context             上下文
     * @param message             推送的消息
     * @param customContentString 自定义内容,为空或者json字符串
     */
    @Override
    public void onMessage(Context context, String message, String customContentString) {
        String messageString = "透传消息" + " message=" + message
                + " customContentString=" + customContentString;
        GomeGJLog.e(getClass(), messageString);

        // 自定义内容获取方式，mykey和myvalue对应透传消息推送时自定义内容中设置的键和值
        if (customContentString != null
                && !customContentString.isEmpty()) {
            JSONObject customJson;
            try {
                // Malformed custom content throws JSONException, which is caught below and only
                // printed, so the callback still returns normally.
                customJson = new JSONObject(customContentString);
                if (!customJson.isNull("mykey")) {
                    customJson.getString("mykey");
                }
            } catch (JSONException e) {
            	e.printStackTrace();
            }
        }
    }

    /**
     * 接收通知点击的函数。注：推送通知被用户点击前，应用无法通过接口获取通知的内容。
     * <广播>
     *
     * @param context             上下文
     * @param title               推送的通知的标题
     * @param description         推送的通知的描述
     * @param customContentString 自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationClicked(Context context, String title, String description, String customContentString) {
        String notifyString = "通知点击 title=" + title + " description="
                + description + " customContent=" + customContentString;
        GomeGJLog.e(getClass(), notifyString);

        // 自定义内容获取方式，对应通知推送时自定义内容中设置的键和值
        if (customContentString != null
                && !customContentString.isEmpty()) {
            JSONObject customJson = null;
            try {
                customJson = new JSONObject(customContentString);
                // Each field keeps its default (null, or 0 for srvType) when its key is missing or
                // holds JSON null, because isNull is true in both cases.
                String opType = null, msgType = null, orderId = null, notifyId = null, url = null;
                int srvType = 0;
                if (!customJson.isNull("opType")) {
                    opType = customJson.getString("opType");
                }

                if (!customJson.isNull("msgType")) {
                    msgType = customJson.getString("msgType");
                }

                if (!customJson.isNull("orderId")) {
                    orderId = customJson.getString("orderId");
                }

                if (!customJson.isNull("notifyId")) {
                    notifyId = customJson.getString("notifyId");
                }

                if (!customJson.isNull("url")) {
                    url = customJson.getString("url");
                }

                if (!customJson.isNull("srvType")) {
                    // A value that cannot be read as an int throws JSONException here, and the
                    // catch below then skips all navigation for this click.
                    srvType = customJson.getInt("srvType");
                }

                // Only opType "1" leads anywhere; a missing or different opType ends the click
                // after parsing, and the constant-first equals keeps a null opType from throwing.
                if (!("1").equals(opType)) {
                    return;
                }

                // msgType picks the target: "0" is the notice page, "1" is the order detail and
                // "2" is the embedded browser. Each branch tests its own value, so at most one of
                // them runs.
                if (("0").equals(msgType)) {
                    // 跳转到指定的消息详情页
                    if (!TextUtils.isEmpty(notifyId)) {
                        goNotifyActivity(context, notifyId);
                    }
                }

                if (("1").equals(msgType)) {
                    // 跳转到指定的订单详情页
                    if (!TextUtils.isEmpty(orderId)) {
                        // srvType is passed on as the order type and is 0 when the payload omits
                        // it.
                        goOrderInfoActivity(srvType, context, orderId);
                    }
                }

                if (("2").equals(msgType)) {
                    //跳出内嵌浏览器
                    if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(orderId)) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("url", CommonURLPart.getPathUrl() + url);
                        // The receiver's context is not an Activity, so starting an activity from
                        // it needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }

            } catch (JSONException e) {
            	e.printStackTrace();
            }
        }
    }

    /**
     * 推送通知到达的时候会被回调的函数接口
     * <广播>
     *
     * @param context             上下文
     * @param title               推送的通知的标题
     * @param description         推送的通知的描述
     * @param customContentString 自定义内容 为空或者json字符串
     */
    @Override
    public void onNotificationArrived(Context context, String title, String description, String customContentString) {
        String notifyString = "通知到达 title=" + title + " description="
                + description + " customContent=" + customContentString;
        GomeGJLog.e(getClass(), notifyString);

        // The broadcast goes out before any parsing, so it fires for every arrived notification,
        // even one with empty or malformed custom content.
        Intent intent = new Intent();
        intent.setAction(MainActivity.ACTION_NEW_MESSAGE);
        context.sendBroadcast(intent);
        // 自定义内容获取方式，对应通知推送时自定义内容中设置的键和值
        if (customContentString != null
                && !customContentString.isEmpty()) {
            JSONObject customJson = null;
            try {
                customJson = new JSONObject(customContentString);
                // Only a payload with an "id" key reports delivery. The id is posted as the single
                // form field "id" to URL_SET_PUSHRECEIVE, and both outcomes are only logged.
                if (!customJson.isNull("id")) {
                    //上传到达的id值
                    String id = customJson.getString("id");
                    Map<String, String> params = new HashMap<>();
                    params.put("id", id);
                    GomeGJOkhttpUtils.gomeOkhttpUtils_Post(CommonURLPart.URL_SET_PUSHRECEIVE, params, new GomeGJCallBack() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            GomeGJLog.e(MyPushMessageReceiver.class, "设置推送到达失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            GomeGJLog.e(MyPushMessageReceiver.class, "设置推送到达成功：" + response);
                        }
                    });
                }
            } catch (JSONException e) {
            	e.printStackTrace();
            }
        }
    }

    /**
     * setTags() 的回调函数。
     *
     * @param context     上下文
     * @param errorCode   错误码。0表示某些tag已经设置成功；非0表示所有tag的设置均失败。
     * @param sucessTags  设置成功的tag
     * @param failTags    设置失败的tag
     * @param requestId   分配给对云推送的请求的id
     */
    @Override
    public void onSetTags(Context context, int errorCode, List<String> sucessTags,
                          List<String> failTags, String requestId) {
    }

    /**
     * delTags() 的回调函数。
     *
     * @param context     上下文
     * @param errorCode   错误码。0表示某些tag已经删除成功；非0表示所有tag均删除失败。
     * @param sucessTags  成功删除的tag
     * @param failTags    删除失败的tag
     * @param requestId   分配给对云推送的请求的id
     */
    @Override
    public void onDelTags(Context context, int errorCode, List<String> sucessTags,
                          List<String> failTags, String requestId) {
    }

    /**
     * listTags() 的回调函数。
     *
     * @param context   上下文
     * @param errorCode 错误码。0表示列举tag成功；非0表示失败。
     * @param tags      当前应用设置的所有tag。
     * @param requestId 分配给对云推送的请求的id
     */
    @Override
    public void onListTags(Context context, int errorCode, List<String> tags, String requestId) {
    }

    /**
     * PushManager.stopWork() 的回调函数。
     *
     * @param context   上下文
     * @param errorCode 错误码。0表示从云推送解绑定成功；非0表示失败。
     * @param requestId 分配给对云推送的请求的id
     */
    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        // Runs whatever errorCode says, and posts with no parameters, so the server is told of the
        // unbind even when the SDK reports failure.
        GomeGJOkhttpUtils.gomeOkhttpUtils_Post(CommonURLPart.URL_UNBIND, null, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                GomeGJLog.e(MyPushMessageReceiver.class, "解绑推送失败");
            }

            @Override
            public void onResponse(String response, int id) {
                GomeGJLog.e(MyPushMessageReceiver.class, "解绑推送成功：" + response);
            }
        });
    }

    /**
     * 打开消息记录界面
     *
     * @param context
     * @param id      消息ID
     */
    private void goNotifyActivity(Context context, String id) {
        // The page address is a fixed query address with the notify id appended as-is, without URL
        // encoding.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", "http://c.repairapp.example:8089/si/app/queryNotifyInfo?notifyId=" + id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    /**
     * 打开订单详情界面
     *
     * @param context
     * @param orderId 订单ID
     */
    private void goOrderInfoActivity(int srvType, Context context, String orderId) {
        // OrderDetailActivity receives the id under "orderId" and the service type under
        // "orderType".
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderType", srvType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
