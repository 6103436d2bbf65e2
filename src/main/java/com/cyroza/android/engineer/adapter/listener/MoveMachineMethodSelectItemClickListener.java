/*
 * Expand and collapse callbacks for a move-method parent row; MoveMachineMethodSelectAdapter
 * supplies its own implementation of them.
 */
package com.cyroza.android.engineer.adapter.listener;

import com.cyroza.android.engineer.common.jsonbean.response.MoveMachineMethodListResponseTest;

/**
 * 新版移机方式监听
 */

public interface MoveMachineMethodSelectItemClickListener {
    void onExpandChildren(MoveMachineMethodListResponseTest listBean);

    void onHideChildren(MoveMachineMethodListResponseTest listBean);
}
