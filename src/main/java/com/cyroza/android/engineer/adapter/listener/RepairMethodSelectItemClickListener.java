package com.cyroza.android.engineer.adapter.listener;

import com.cyroza.android.engineer.common.jsonbean.response.RepairMethodListResponse;

/**
 * 维修方案选择Item点击回调接口
 */

public interface RepairMethodSelectItemClickListener {
    /**
     * 扩展所有该子Item
     */
    void onExpandChildren(RepairMethodListResponse listBean);

    /**
     * 隐藏所有子列表
     */
    void onHideChildren(RepairMethodListResponse listBean);

}
