/*
 * A bottom dialog that only passes its context up and does no setup in onCreate.
 */
package com.cyroza.android.engineer.view;

import android.content.Context;

public class StringBottomDialog extends BottomDialogBase {

    public StringBottomDialog(Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {

    }
}
