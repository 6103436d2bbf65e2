/*
 * Callbacks that open and close the child rows under a recovery method item.
 */
package com.cyroza.android.engineer.adapter.listener;

import com.cyroza.android.engineer.common.jsonbean.response.RecoverMethodResponse;

/**
 * 清灰方案选择Item点击回调接口
 */

public interface ItemClickListener_Clean_Method {
    /**
     * 扩展所有该子Item
     */
    void onExpandChildren(RecoverMethodResponse listBean);

    void onHideChildren(RecoverMethodResponse listBean);
}
