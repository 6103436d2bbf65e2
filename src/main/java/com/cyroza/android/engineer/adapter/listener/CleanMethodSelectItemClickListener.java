package com.cyroza.android.engineer.adapter.listener;

import com.cyroza.android.engineer.common.jsonbean.response.CleanMethodListResponse;

/**
 * 清灰方案选择Item点击回调接口
 */

public interface CleanMethodSelectItemClickListener {
    /**
     * 扩展所有该子Item
     */
    void onExpandChildren(CleanMethodListResponse listBean);

    /**
     * 隐藏所有子列表
     */
    void onHideChildren(CleanMethodListResponse listBean);

}
