/*
 * Reports a recycle attribute bean together with its new selected state.
 */
package com.cyroza.android.engineer.adapter.listener;

import com.cyroza.android.engineer.common.jsonbean.response.RecoverMethodResponse;

public interface ItemClickListener_Recover_Reset {
    void onClick(RecoverMethodResponse.DeviceRecycleAttributeBeanBean bean, boolean isSelect);
}
