/*
 * Shows the pictures attached to an order in a four-column grid, lets the user add local pictures
 * and remove existing ones, and sends all changes as one batch. A pull-to-refresh fetch, started
 * automatically on entry, loads the server list into uploadImgList and builds a new adapter whose
 * callbacks open the picker, delete an entry or open the full-screen viewer. Deleting a server
 * picture queues its id in delList, and picked files join the list as local entries. Submitting
 * starts one upload per local entry and one delete per queued id all at once. Every reply removes
 * its own entry, and the reply that finds nothing left ends the batch, either closing the screen
 * or refetching after a failure.
 */
package com.cyroza.android.engineer.activity.main.order;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.activity.BaseActivity;
import com.cyroza.android.engineer.adapter.RecyclerAdapter_Upload_Pic;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.common.jsonbean.response.EngineerUploadImgResponse;
import com.cyroza.android.engineer.utils.BaseUtil;
import com.cyroza.android.engineer.utils.ImageUtil;
import com.cyroza.android.engineer.utils.PathUtil;
import com.cyroza.android.engineer.utils.dialog.GJLoadingDialog;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 上传图片
 * 订单Id
 */
public class UploadImageActivity extends BaseActivity {

    private String orderId;
    /**
     * Optional sub-order id; when it is null it is left out of every request's parameters.
     */
    private String orderIdSub;
    /**
     * Read with a default of 0 when the extra is absent, and sent as a string in every request.
     */
    private Integer orderType;
    private RecyclerAdapter_Upload_Pic adapter;
    /**
     * imgType 1 is a picture already on the server and 2 is a local picture waiting to upload. The
     * list starts empty; it and the adapter are replaced by each successful list fetch. Picking and
     * deleting assume that fetch has finished.
     */
    private List<EngineerUploadImgResponse.ListBean> uploadImgList = new ArrayList<>();
    /**
     * True from the moment a batch is sent until the reply that ends it; while it is set, the
     * submit button refuses to start a second batch.
     */
    private boolean uploading = false;
    /**
     * Ids of server pictures the user removed from the grid. Each is sent as a delete on submit
     * and taken out when its reply comes back, so an empty list is half of the end-of-batch test.
     */
    private List<Integer> delList = new ArrayList<>();
    /**
     * Set by any refused upload or delete in the current batch and cleared when a new batch
     * starts; when the batch ends it decides between closing and refetching.
     */
    private boolean uploadFail = false;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_image);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code is handled, and only when the result is RESULT_OK, so a
        // cancelled pick adds nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        EngineerUploadImgResponse.ListBean listBean = new EngineerUploadImgResponse.ListBean();
                        // Picked files become local entries (type 2) identified only by their
                        // path, which later uploads and deletions use to find them again.
                        listBean.setImgType(2);
                        listBean.setPath(selectList.get(i).getPath());
                        uploadImgList.add(listBean);
                        adapter.notifyDataSetChanged();
                    }
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setBarTitle("上传图片");
        //返回
        setBarLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setBarRightBtnText("提交");
        setBarRightBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submitting needs at least one local entry or one queued delete; with neither,
                // only a toast is shown.
                boolean isUpload = false;
                for (int i = 0; i < uploadImgList.size(); i++) {
                    if (uploadImgList.get(i).getImgType() == 2) {
                        isUpload = true;
                        break;
                    }
                }
                if (delList.size() == 0 && !isUpload) {
                    //没有修改照片
                    showShortToast("您还没有修改图片哦～");
                } else {
                    if (uploading) {
                        //正在上传
                        showShortToast("图片上传中，请耐心等待～");
                    } else {
                        // Reset here rather than after the batch, because the reply that ends the
                        // batch reads it to choose between closing and refetching.
                        uploading = true;
                        uploadFail = false;
                        submitPic();
                    }
                }
            }
        });

        // Four columns, matching the picker's imageSpanCount of 4.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setAutoMeasureEnabled(true);
        rv_uploadPic.setLayoutManager(layoutManager);

    }

    @Override
    protected void initData() {
        super.initData();
        orderId = getIntent().getStringExtra("orderId");
        orderIdSub = getIntent().getStringExtra("orderIdSub");
        orderType = getIntent().getIntExtra("orderType", 0);

        initPtr();
    }

    private void initPtr() {
        ptrClassicFrameLayout.setResistance(1.7f);
        ptrClassicFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrClassicFrameLayout.setDurationToClose(200);
        ptrClassicFrameLayout.setDurationToCloseHeader(1000);
        //松手后刷新
        ptrClassicFrameLayout.setPullToRefresh(false);
        //刷新时保持头部
        ptrClassicFrameLayout.setKeepHeaderWhenRefresh(true);
        //不可以上拉加载
        ptrClassicFrameLayout.setLoadMoreEnable(false);
        //进入页面自动刷新
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //刷新
                getEngineerUploadImg();
            }
        });

    }

    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.rv_uploadPic)
    RecyclerView rv_uploadPic;

    /**
     * 拉取上传图片列表
     */
    private void getEngineerUploadImg() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        if (orderIdSub != null) {
            params.put("orderIdSub", orderIdSub);
        }
        params.put("orderType", orderType + "");
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_ENGINEER_UPLOAD_IMG, params, new GomeGJCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                ptrClassicFrameLayout.refreshComplete();
                showShortToast("服务器连接失败，请稍后再试");
            }

            @Override
            public void onResponse(String response, int id) {
                // Nothing here runs unless BaseUtil.valLogin accepts the response, including the
                // refreshComplete call below.
                if (BaseUtil.valLogin(UploadImageActivity.this, response)) {
                    BaseResultBean<EngineerUploadImgResponse> resultBean = JSON.parseObject(response,
                            new TypeReference<BaseResultBean<EngineerUploadImgResponse>>() {
                            });
                    if (resultBean.getRpco() == 200) {//获取成功
                        // The server list replaces the local one outright, so unsent local entries
                        // are dropped, while delList is left as it is.
                        uploadImgList = resultBean.getBody().getList();
                        if (resultBean.getBody().getTips() != null) {
                            tv_tips.setText(resultBean.getBody().getTips());
                        }
                        // A new adapter is built on every successful fetch because the list object
                        // itself is replaced. The callbacks below read the fields through the
                        // activity, so they always see the current list and adapter.
                        adapter = new RecyclerAdapter_Upload_Pic(UploadImageActivity.this, uploadImgList);
                        adapter.setOnOpenPicSelectListener(new RecyclerAdapter_Upload_Pic.OnOpenPicSelectListener() {
                            @Override
                            public void onOpenPicSelect() {
                                pickImg();
                            }
                        });
                        adapter.setOnDelPicListener(new RecyclerAdapter_Upload_Pic.OnDelPicListener() {
                            @Override
                            public void onDelPic(EngineerUploadImgResponse.ListBean listBean) {
                                // Only server pictures (type 1) need a delete request; a local one
                                // is simply dropped from the list.
                                if (listBean.getImgType() == 1) {
                                    //网络图
                                    delList.add(listBean.getId());
                                }
                                //删除照片
                                for (int i = 0; i < uploadImgList.size(); i++) {
                                    // Entries are matched by path and only the first match is
                                    // removed, so of two entries with the same path only one goes.
                                    if (uploadImgList.get(i).getPath().equals(listBean.getPath())) {
                                        uploadImgList.remove(i);
                                        break;
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        });
                        adapter.setOnPicShowListener(new RecyclerAdapter_Upload_Pic.OnPicShowListener() {
                            @Override
                            public void onPicShow(List<EngineerUploadImgResponse.ListBean> dataList, Integer position) {
                                Bundle bundle = new Bundle();
                                // The whole list is passed to the viewer as JSON together with the
                                // tapped index, and the viewer reads both back under these same
                                // keys.
                                bundle.putString("pathList", JSON.toJSONString(dataList));
                                bundle.putInt("position", position);
                                openActivity(UploadPicShowActivity.class, bundle);
                            }
                        });
                        rv_uploadPic.setAdapter(adapter);
                    }
                    ptrClassicFrameLayout.refreshComplete();//刷新完成
                }
            }
        });

    }

    /**
     * 调起选择图片，添加图片
     */
    public void pickImg() {
        // 进入相册 以下是例子：不需要的api可以不写
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(10 - adapter.getItemCount())// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/GomeGjImgPath")// 自定义拍照保存路径,可不填
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .openClickSound(true)// 是否开启点击声音 true or false
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步or异步 true：同步 or false：异步
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code


    }

    /**
     * 提交照片
     */
    private void submitPic() {
        // Kept in loadingDialog so that whichever reply ends the batch can dismiss it.
        loadingDialog = GJLoadingDialog.show(this, null, true,
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {

                    }
                });

        // Every request is started in these loops without waiting for replies, which can return in
        // any order, so the end of the batch is detected in the callbacks. Example: two local
        // entries and one queued id give three requests, and only the third reply to arrive finds
        // no type 2 entry and an empty delList.
        for (int i = 0; i < uploadImgList.size(); i++) {
            if (uploadImgList.get(i).getImgType() == 2) {
                //本地图，进行上传
                uploadPic(uploadImgList.get(i).getPath());
            }
        }
        for (int i = 0; i < delList.size(); i++) {
            //删除，网路图，删除
            delPic(delList.get(i));
        }
    }

    /**
     * 上传图片
     */
    private void uploadPic(final String filePath) {
        // Each upload carries the order keys plus an empty describe field; the file itself goes
        // under the form field named file.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        if (orderIdSub != null) {
            params.put("orderIdSub", orderIdSub);
        }
        params.put("orderType", orderType + "");
        params.put("describe", "");

        Map<String, File> picFile = new HashMap<>();
        File file = new File(filePath);
        // The picture is decoded through ImageUtil with 1080 by 1080 as the bounds, rotated by the
        // degree ImageUtil reads from the file, and rewritten into the cache directory with an SL_
        // prefix. So photo.jpg is sent as SL_photo.jpg, and the picked original is not rewritten.
        Bitmap bitmap = ImageUtil.rotateBitmap(ImageUtil.readPictureDegree(filePath),
                ImageUtil.decodeSampledBitmapFromResource(filePath, 1080, 1080));
        File uploadFile = new File(PathUtil.getCache(), "SL_" + file.getName());
        ImageUtil.saveBitmapToFile(bitmap, uploadFile.getPath());
        // The bitmap is recycled once it has been written, because only the saved file is sent.
        bitmap.recycle();
        picFile.put("file", uploadFile);

        GomeGJOkhttpUtils.gomeOkhttpUtils_FilePost(CommonURLPart.URL_UPLOAD_ORDER_PIC, params, picFile, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A request that fails counts as a refused upload, so the batch still ends.
                onResponse("{\"rpco\":500}", id);
            }

            @Override
            public void onResponse(String response, int id) {
                if (BaseUtil.valLogin(UploadImageActivity.this, response)) {
                    BaseResultBean<String> resultBean = JSON.parseObject(response,
                            new TypeReference<BaseResultBean<String>>() {
                            });
                    // Success and refusal both remove the entry by path, so a refused picture is
                    // not sent again by a later submit; it can only reappear through the refetch
                    // that follows a failed batch.
                    if (resultBean.getRpco() == 200) {//提交成功
                        for (int i = 0; i < uploadImgList.size(); i++) {
                            if (uploadImgList.get(i).getPath().equals(filePath)) {
                                uploadImgList.remove(i);
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < uploadImgList.size(); i++) {
                            if (uploadImgList.get(i).getPath().equals(filePath)) {
                                uploadImgList.remove(i);
                                break;
                            }
                        }
                        uploadFail = true;
                    }
                    // The batch is over only when no local entry and no queued id remain, so the
                    // reply that empties both is the one that closes it.
                    boolean isLocalPic = false;
                    for (int i = 0; i < uploadImgList.size(); i++) {
                        if (uploadImgList.get(i).getImgType() == 2) {
                            isLocalPic = true;
                            break;
                        }
                    }
                    if (!isLocalPic && delList.size() == 0) {
                        uploading = false;
                        loadingDialog.dismiss();
                        if (uploadFail) {
                            showShortToast("上传过程中有图片未上传成功，请稍后再试");
                            // After a failure the list is fetched again from the server, which
                            // shows what was actually saved and rebuilds the adapter.
                            ptrClassicFrameLayout.autoRefresh(true);
                        } else {
                            showShortToast("提交成功");
                            // Result code 0 is returned to the caller before the screen closes.
                            setResult(0);
                            finish();
                        }
                    }
                }
            }
        });
    }

    /**
     * 删除图片
     */
    private void delPic(final Integer delImgId) {
        Map<String, String> params = new HashMap<>();
        // The delete request identifies the picture by the server id that was queued from its type
        // 1 entry.
        params.put("imgId", delImgId + "");
        params.put("orderType", orderType + "");
        params.put("orderId", orderId);
        if (orderIdSub != null) {
            params.put("orderIdSub", orderIdSub);
        }
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_DEL_ORDER_PIC, params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A request that fails counts as a refused delete, so the batch still ends.
                onResponse("{\"rpco\":500}", id);
            }

            @Override
            public void onResponse(String response, int id) {
                if (BaseUtil.valLogin(UploadImageActivity.this, response)) {
                    BaseResultBean<String> resultBean = JSON.parseObject(response,
                            new TypeReference<BaseResultBean<String>>() {
                            });
                    if (resultBean.getRpco() == 200) {//提交成功
                        // delImgId is an Integer, so List.remove(Object) is chosen and the id
                        // itself is removed, not the element at that index; with delList [7, 3],
                        // removing 3 leaves [7].
                        delList.remove(delImgId);
                    } else {
                        delList.remove(delImgId);
                        uploadFail = true;
                    }
                    boolean isLocalPic = false;
                    for (int i = 0; i < uploadImgList.size(); i++) {
                        if (uploadImgList.get(i).getImgType() == 2) {
                            isLocalPic = true;
                            break;
                        }
                    }
                    // This is the same end-of-batch test as in uploadPic, so whichever kind of
                    // reply comes last finishes the batch.
                    if (!isLocalPic && delList.size() == 0) {
                        uploading = false;
                        loadingDialog.dismiss();
                        if (uploadFail) {
                            showShortToast("上传过程中有图片未上传成功，请稍后再试");
                            ptrClassicFrameLayout.autoRefresh(true);
                        } else {
                            showShortToast("提交成功");
                            setResult(0);
                            finish();
                        }
                    }
                }
            }
        });
    }
}
