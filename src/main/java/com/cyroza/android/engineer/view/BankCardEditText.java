/*
 * Reformats whatever is typed into groups of four digits separated by spaces, and after every
 * change reports whether the digit count is a valid card length. Each constructor adds the same
 * text watcher. The watcher strips non-digits, rebuilds the grouped text and replaces the field
 * content only when it differs, using a shared flag against its own re-entry. getBankCardText
 * gives the digits back without spaces.
 */
package com.cyroza.android.engineer.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 银行卡号输入框：每四位数字之间加空格，16~19位时回调success，否则回调failure
 */
public class BankCardEditText extends EditText {
    private BankCardListener bankCardListener;
    private boolean isFormatting = false;

    public interface BankCardListener {
        void success(String cardNumber);

        void failure();
    }

    public BankCardEditText(Context context) {
        super(context);
        init();
    }

    public BankCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BankCardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The replace below calls this watcher again; that inner call is skipped.
                if (isFormatting) {
                    return;
                }
                // Dropping every non-digit also removes the earlier spaces, so the grouping is
                // rebuilt from scratch each time; e.g. "62228" becomes "6222 8".
                String number = s.toString().replaceAll("\\D", "");
                StringBuilder formatted = new StringBuilder();
                for (int i = 0; i < number.length(); i++) {
                    if (i > 0 && i % 4 == 0) {
                        formatted.append(' ');
                    }
                    formatted.append(number.charAt(i));
                }
                // The field is only replaced when the text differs, which skips a needless rewrite
                // and leaves the cursor alone when the text is already grouped.
                if (!formatted.toString().equals(s.toString())) {
                    isFormatting = true;
                    s.replace(0, s.length(), formatted);
                    isFormatting = false;
                    // After a rewrite the cursor goes to the end, so an edit in the middle of the
                    // number also sends the caret to the end.
                    setSelection(s.length());
                }
                if (bankCardListener != null) {
                    // With 16 to 19 digits success gets the digits without spaces; 15 digits, or
                    // an emptied field, calls failure.
                    if (number.length() >= 16 && number.length() <= 19) {
                        bankCardListener.success(number);
                    } else {
                        bankCardListener.failure();
                    }
                }
            }
        });
    }

    public void setBankCardListener(BankCardListener bankCardListener) {
        this.bankCardListener = bankCardListener;
    }

    /**
     * 去掉空格的卡号
     */
    public String getBankCardText() {
        return getText().toString().replace(" ", "");
    }
}
