/*
 * Hosts a web page that shares the app's login session, lets page script call back into the app,
 * and uploads camera photos. Setup clears the web view's cookies, re-applies three saved session
 * cookies to one base URL, and exposes this activity to page script as gomeEngineerAndroidJs. Each
 * followed link opens a new instance of this activity rather than navigating in place. The right
 * bar button sends a broadcast that every open instance listens for, so one tap closes them all. A
 * photo taken for the page is scaled, rotated and uploaded, and the returned URL goes back to the
 * page through its getUrl function.
 */
package com.cyroza.android.engineer.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.cyroza.android.engineer.activity.user.LoginActivity;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.SP;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.common.jsonbean.GJCookieBean;
import com.cyroza.android.engineer.common.jsonbean.GJUrlCookieBean;
import com.cyroza.android.engineer.common.jsonbean.response.UploadGfsPicResponse;
import com.cyroza.android.engineer.utils.BaseUtil;
import com.cyroza.android.engineer.utils.GomeGJLog;
import com.cyroza.android.engineer.utils.ImageUtil;
import com.cyroza.android.engineer.utils.PathUtil;
import com.cyroza.android.engineer.utils.SharedPreferencesUtil;
import com.cyroza.android.engineer.utils.dialog.GJLoadingDialog;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class GomeEngineerWebViewActivity extends WebViewActivity {

    /**
     * Each instance registers this receiver in initView, so a single finish broadcast closes every
     * stacked instance at once.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };
    /**
     * Reassigned on each upload and dismissed by both upload callbacks.
     */
    private Dialog dialog;

    @Override
    protected void initView() {
        super.initView();
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(broadcastReceiver, new IntentFilter("com.cyroza.android.engineer.GomeEngineerWebViewActivity.finish"));
        // Replaces the base class's close handler, which finishes only this page, with a broadcast
        // that closes every open instance.
        this.setBarRightBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("com.cyroza.android.engineer.GomeEngineerWebViewActivity.finish");
                sendBroadcast(intent);
            }
        });


        // Methods below marked @JavascriptInterface are callable from page script as
        // gomeEngineerAndroidJs.name(...); they run off the UI thread.
        wv_detail.addJavascriptInterface(this, "gomeEngineerAndroidJs");


        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        // Replaces the whole user agent, e.g. "GomeEngineer_Android_" followed by the app's
        // version name.
        webSettings.setUserAgentString("GomeEngineer_Android_" + BaseUtil.getAppVersionName());

        // Wipes every existing cookie first, so only the ones re-applied below are present.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();

        // Null when nothing is saved, which includes after toLogin writes null here.
        String cookies = SharedPreferencesUtil.getPrefString(SP.COOKIES, null);
        if (cookies != null) {

            List<GJUrlCookieBean> gjUrlCookieBeen = JSON.parseArray(cookies, GJUrlCookieBean.class);
            for (int i = 0; i < gjUrlCookieBeen.size(); i++) {
                List<GJCookieBean> gjCookieBeen = gjUrlCookieBeen.get(i).getCookieList();

                for (int j = 0; j < gjCookieBeen.size(); j++) {
                    // Only these three names are copied, case-insensitively, and all go to the
                    // single getPathUrl address whichever URL entry they were saved under.
                    if (gjCookieBeen.get(j).getName().equalsIgnoreCase("JSESSIONID") || gjCookieBeen.get(j).getName().equalsIgnoreCase("CSLCH") || gjCookieBeen.get(j).getName().equalsIgnoreCase("SCN")) {
                        synCookies(this, CommonURLPart.getPathUrl(), gjCookieBeen.get(j).getName() + "=" + gjCookieBeen.get(j).getValue());
                    }
                }

            }
        }

        webSettings.setJavaScriptEnabled(true);
    }


    @Override
    protected void initData() {
        super.initData();
        // Runs after super.initData, whose loadUrl already installed a client, so this one
        // replaces it.
        wv_detail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // The URL goes in the "url" extra that the base initData reads; returning true
                // stops the current page from loading it.
                Bundle bundle = new Bundle();
                bundle.putString("url", s);
                openActivity(GomeEngineerWebViewActivity.class, bundle);
                return true;
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                GomeGJLog.e(WebViewActivity.class, "网页加载失败");
            }
        });

    }



    @Override
    protected void onDestroy() {

        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Sets one "name=value" cookie for url and flushes it; createInstance must run before
     * getInstance().sync().
     */
    public void synCookies(Context context, String url, String cookie) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        CookieSyncManager.getInstance().sync();
    }


    /**
     * The override only adds the annotation, so page script can close this page.
     */
    @Override
    @JavascriptInterface
    public void finish() {
        super.finish();
    }

    @JavascriptInterface
    public void toLogin() {
        // Clears login state and saved cookies, then opens LoginActivity in a new task, which
        // clears the back stack including this page.
        SharedPreferencesUtil.setPrefBoolean("isLogin", false);
        SharedPreferencesUtil.setPrefString("skey", "");
        SharedPreferencesUtil.setPrefString("engineerId", "");
        SharedPreferencesUtil.setPrefString(SP.COOKIES, null);

        startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * The result arrives later through onActivityResult and the page's getUrl function.
     */
    @JavascriptInterface
    public void toCamera() {
        pickImg();
    }

    @JavascriptInterface
    public void setStringCache(String key, String value) {
        // Stored in a separate "web_cache" preferences file; apply writes asynchronously.
        getSharedPreferences("web_cache", MODE_PRIVATE).edit().putString(key, value).apply();
    }

    @JavascriptInterface
    public void getStringCache(String key) {
        // Nothing is returned directly: the page's returnStringCache receives the value, e.g. it's
        // becomes returnStringCache('it\'s'), or null when the key is missing.
        final String value = getSharedPreferences("web_cache", MODE_PRIVATE).getString(key, null);
        // The bridge call arrives off the UI thread, so loadUrl is posted to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                wv_detail.loadUrl("javascript:returnStringCache(" + (value == null ? "null" : "'" + escapeJs(value) + "'") + ")");
            }
        });
    }

    /**
     * Escapes a value for use inside a single-quoted JavaScript string literal.
     */
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are replaced first; doing it later would double the backslashes added before
        // quotes. Example: a'b\ becomes a\'b\\.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * 打开相机
     */
    public void pickImg() {
        // Opens the camera only, with compression on and no cropping; the result comes back to
        // onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageFormat(".png")
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/GomeGjImgPath")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步是否异步压缩 默认同步
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture sends nothing back to the page.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true


                    if (selectList.size() > 0) {
                        // Only the first item is uploaded, using its compressed path.
                        uploadPic(selectList.get(0).getCompressPath());
                    }
                    break;
            }
        }
    }

    private void uploadPic(String path) {
        // The cancel listener is empty, so cancelling the dialog does not stop the upload.
        dialog = GJLoadingDialog.show(GomeEngineerWebViewActivity.this, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });

        Map<String, File> fileMap = new HashMap<String, File>();
        File file = new File(path);
        // Decodes a sampled bitmap bounded by 1080 by 1080 and rotates it by the degree read from
        // the file.
        Bitmap bitmap = ImageUtil.rotateBitmap(ImageUtil.readPictureDegree(path), ImageUtil.decodeSampledBitmapFromResource(path, 1080, 1080));
        // Written to the cache folder with an "SL_" prefix, leaving the camera file untouched.
        File uploadFile = new File(PathUtil.getCache(), "SL_" + file.getName());
        ImageUtil.saveBitmapToFile(bitmap, uploadFile.getPath());
        // Recycled once saved, since only the file is uploaded.
        bitmap.recycle();
        // The server receives the image under form field "file".
        fileMap.put("file", uploadFile);

        GomeGJOkhttpUtils
                .gomeOkhttpUtils_FilePost(CommonURLPart.URL_UPLOAD_PIC, null, fileMap, new GomeGJCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        showShortToast("网络异常，请稍后再试");
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        BaseResultBean<UploadGfsPicResponse> responseBean = JSON.parseObject(response, new TypeReference<BaseResultBean<UploadGfsPicResponse>>() {
                        });
                        // Success needs both rpco 200 and a body result of "Y" in any case; the
                        // escaped URL is then passed to the page's getUrl.
                        if (responseBean.getRpco() == 200 && "Y".equalsIgnoreCase(responseBean.getBody().getResult())) {
                            wv_detail.loadUrl("javascript:getUrl('"+escapeJs(responseBean.getBody().getUrl())+"')");
                        } else {
                            showShortToast("上传图片失败");
                        }
                        // Dismissed on both branches here, as in onError.
                        dialog.dismiss();
                    }
                });
    }
}
