/*
 * Creates and shows a loading dialog that consumes touches. It guards against a null context or a
 * finishing Activity, and returns null whenever the dialog can't be shown.
 */
package com.cyroza.android.engineer.utils.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;

import com.cyroza.android.engineer.R;

/**
 * gomegj loading dialog  对话框
 */
public class GJLoadingDialog extends GomeGjDialog {

    public GJLoadingDialog(Context context) {
        super(context, R.style.task_gj_loading);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
    /**
     * Returns the shown dialog, or null in three cases: there is no context, the context is an
     * Activity that is finishing, or showing the dialog throws an exception. A null message shows
     * the dialog without calling setMessage.
     */
    public static GJLoadingDialog show(Context context, String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        if (null == context) {
            return null;
        }
        if ((context instanceof Activity) && ((Activity)context).isFinishing()) {
            return null;
        }
        GJLoadingDialog dialog = new GJLoadingDialog(context);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);

        try {
            if (null == message) {
                dialog.show();
            } else {
                dialog.show(message);
            }
        } catch (Exception e) {
            dialog = null;
        }
        return dialog;
    }
}
