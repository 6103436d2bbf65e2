/*
 * Binds one editable surcharge price and reports each edit together with the row's bean. bindView
 * looks up et_price, removes the watcher left from the last bind, sets the text, and only then
 * adds a new watcher. Because of that order, the setText call itself reports nothing, and the old
 * row's bean is never reported again.
 */
package com.cyroza.android.engineer.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.common.jsonbean.response.MoveOtherPriceListResponse;

/**
 * Price row under a chosen surcharge. Each edit of the amount is reported to the listener.
 */
public class OtherPriceSelectChildViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private View view;
    private EditText et_price;
    private TextWatcher priceWatcher;

    public interface onPriceEditListener {
        void onEditPrice(MoveOtherPriceListResponse bean, String price);
    }

    public OtherPriceSelectChildViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        this.view = itemView;
    }

    public void bindView(final MoveOtherPriceListResponse dataBean, int pos, final onPriceEditListener listener) {
        et_price = (EditText) view.findViewById(R.id.et_price);
        // A recycled holder still has the watcher of its previous row, which must not report
        // this row's edits.
        if (priceWatcher != null) {
            et_price.removeTextChangedListener(priceWatcher);
        }
        // A null price shows as an empty field.
        et_price.setText(dataBean.getPrice() == null ? "" : dataBean.getPrice());
        priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With a null listener, edits are simply not reported.
                if (listener != null) {
                    // The text is trimmed first, so " 30 " is reported as "30", and clearing the
                    // field reports "".
                    listener.onEditPrice(dataBean, s.toString().trim());
                }
            }
        };
        et_price.addTextChangedListener(priceWatcher);
    }
}
