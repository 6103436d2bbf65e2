package com.cyroza.android.engineer.adapter.listener;

import com.cyroza.android.engineer.common.jsonbean.response.OrderMethodResponse;

/**
 * 带有价格信息的维修方案监听事件
 */

public interface RepairMethodSelectChildrenItemClickListener {
    /**
     * 点击添加到购物车
     */
    void onClick(OrderMethodResponse listBean, boolean isCanScrollToParent);
}
