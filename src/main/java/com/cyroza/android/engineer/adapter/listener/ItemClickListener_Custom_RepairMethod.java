/*
 * Callback with no arguments, fired when the custom repair job entry is clicked.
 */
package com.cyroza.android.engineer.adapter.listener;

/**
 * 自定义作业点击事件监听
 */

public interface ItemClickListener_Custom_RepairMethod {
    void onClick();

}
