package com.cyroza.android.engineer.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.adapter.BottomDialogListAdapter;
import com.cyroza.android.engineer.view.StringBottomDialog;

import java.util.List;

/**
 * Only the most recently shown dialog is tracked. Showing another replaces the reference, so
 * dismissCommonStringDialog closes only the last one.
 */
public class BottomDialogUtil {
    private static StringBottomDialog stringBottomDialog;

    /**
     * 底部弹框
     *
     * @param context     上下文
     * @param isCancel    点击弹框外部能否取消
     * @param dataList    列表数据
     * @param listener    条目监听
     * @return 弹框
     */
    public static Dialog showCommonStringDialog(Activity context, boolean isCancel, List<String> dataList, BottomDialogListAdapter.OnDialogItemClickListener listener) {
        stringBottomDialog = new StringBottomDialog(context);
        stringBottomDialog.setCancelable(!isCancel);
        stringBottomDialog.setCanceledOnTouchOutside(isCancel);

        stringBottomDialog.setContentView(R.layout.dialog_select_common);

        // The layout must contain a RecyclerView with id rv_navigation, otherwise the next line
        // throws NullPointerException.
        RecyclerView rv_navigation = (RecyclerView) stringBottomDialog.findViewById(R.id.rv_navigation);
        rv_navigation.setLayoutManager(new LinearLayoutManager(context));
        rv_navigation.setAdapter(new BottomDialogListAdapter(context, dataList,listener));

        // The reference is dropped once the dialog closes, so it keeps no finished activity alive
        stringBottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (stringBottomDialog == dialog) {
                    stringBottomDialog = null;
                }
            }
        });
        stringBottomDialog.show();

        return stringBottomDialog;
    }

    public static void dismissCommonStringDialog(){
        // Does nothing if no dialog has been shown yet or the last one has already closed.
        if (stringBottomDialog != null) {
            stringBottomDialog.dismiss();
        }
    }
}
