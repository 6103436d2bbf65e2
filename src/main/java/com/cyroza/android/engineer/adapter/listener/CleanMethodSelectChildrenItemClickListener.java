package com.cyroza.android.engineer.adapter.listener;

import com.cyroza.android.engineer.common.jsonbean.response.CleanMethodResponse;

/**
 * 带有价格信息的清灰方案监听事件
 */

public interface CleanMethodSelectChildrenItemClickListener {
    /**
     * 点击添加到购物车
     */
    void onClick(CleanMethodResponse listBean, boolean isCanScrollToParent);
}
