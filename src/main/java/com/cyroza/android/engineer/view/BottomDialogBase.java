package com.cyroza.android.engineer.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 底部弹框基类：无标题，贴底，宽度铺满屏幕；子类在onCreate()中做自己的设置
 */
public abstract class BottomDialogBase extends Dialog {

    public BottomDialogBase(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.BOTTOM);
        onCreate();
    }

    protected abstract void onCreate();

    @Override
    protected void onStart() {
        super.onStart();
        // A floating dialog window is reset to wrap_content when its content is set, so the full
        // width is applied here, once the content exists.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
