package com.cyroza.android.engineer.adapter.listener;

import com.cyroza.android.engineer.common.jsonbean.response.MoveOtherPriceListResponse;

/**
 * 移机的其他价格选择Item点击回调接口
 */
public interface OtherPriceSelectItemClickListener {
    /**
     * 扩展所有该子Item
     */
    void onExpandChildren(MoveOtherPriceListResponse listBean);

    /**
     * 隐藏所有子列表
     */
    void onHideChildren(MoveOtherPriceListResponse listBean);

}
