package com.cyroza.android.engineer.adapter.listener;

import com.cyroza.android.engineer.common.jsonbean.response.EngineerUploadImgResponse;

import java.util.List;

/**
 * 保修上报的图片可点击监听
 */
public interface ItemClickListener_Upload_Img {
    /**
     * 打开图片查看器,tag为当前大图的tag id
     * @param tag Integer
     * @param data List<EngineerUploadImgResponse.ListBean>
     */
    void onClick(Integer tag, List<EngineerUploadImgResponse.ListBean> data);

    /**
     * Separate from onClick: fired for adding a picture, so no image data is passed.
     */
    void onAddPic();
}
