/*
 * Callbacks a count row fires to raise or lower a clean method's count.
 */
package com.cyroza.android.engineer.adapter.listener;

import com.cyroza.android.engineer.common.jsonbean.response.CleanMethodResponse;

/**
 * 清灰数量增减事件
 */

public interface ItemClickListener_CleanMethodCount {
    void onAdd(CleanMethodResponse listBean);

    void onDel(CleanMethodResponse listBean);
}
