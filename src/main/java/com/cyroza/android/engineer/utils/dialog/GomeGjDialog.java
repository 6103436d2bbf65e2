/*
 * Base dialog for loading indicators. onCreate inflates the loading layout, configures the window
 * and finds the title view, which setMessage and show(String) then fill in. Touches are consumed,
 * so tapping outside the dialog does not cancel it through Dialog's own touch handling.
 */
package com.cyroza.android.engineer.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyroza.android.engineer.R;

public class GomeGjDialog extends Dialog {

    private TextView textView;

    /**
     * Set loading dialog message.
     *
     * @param msg message to show
     */
    public void setMessage(String msg) {
        // textView is assigned only in onCreate, so this call does nothing before the dialog is
        // first shown.
        if (null != textView) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(msg);
        }
    }

    public void show(String message) {
        // show() runs onCreate first, so the message is set once textView exists
        show();
        setMessage(message);
    }

    public GomeGjDialog(Context context) {
        super(context, R.style.gj_Style_Dialog_Loading);
    }

    public GomeGjDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.windowAnimations = R.style.gj_Anim_Loading_Dialog;
        // Assigning flags replaces any window flags already set with FLAG_DIM_BEHIND alone, and
        // with dimAmount 0 the background stays undimmed.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount=0.0f;
        setContentView(R.layout.dialog_loading_gomegj);
        textView = (TextView)findViewById(R.id.common_loading_title);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
