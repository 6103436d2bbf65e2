package com.cyroza.android.engineer.adapter.listener;

import com.cyroza.android.engineer.common.jsonbean.response.MoveMachineMethodListResponseTest;

/**
 * 移机方式选择Item点击回调接口
 */

public interface MoveMethodSelectItemClickListener {
    /**
     * 扩展所有该子Item
     */
    void onExpandChildren(MoveMachineMethodListResponseTest listBean);

    /**
     * 隐藏所有子列表
     */
    void onHideChildren(MoveMachineMethodListResponseTest listBean);

}
