/*
 * Shows a list of fault-type strings, one row each, and reports which one the user taps. Rows are
 * inflated from item_price_type and filled through ChildViewHolder. A tap anywhere on a row's
 * linear_all container passes that row's string to the current OnSelectListener, which does
 * nothing until setOnSelectListener replaces it.
 */
package com.cyroza.android.engineer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroza.android.engineer.R;

import java.util.List;

/**
 * 故障类型适配器
 */
public class RecyclerAdapter_Fail_Type extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<String> dataList;

    /**
     * Default no-op listener, so taps made before a listener is set are ignored and do not
     * dereference null.
     */
    protected OnSelectListener onSelectListener = new OnSelectListener() {
        @Override
        public void onSelect(String data) {
            //默认什么也不做
        }
    };

    public RecyclerAdapter_Fail_Type(Context context, List<String> dataList) {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.context = context;
    }

    /**
     * The listener is called without a null check, so passing null makes later row taps throw
     * NullPointerException.
     */
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ChildViewHolder viewHolder = (ChildViewHolder) holder;
        viewHolder.tv_typeName.setText(dataList.get(position));
        viewHolder.linear_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position this row was bound with, and reads the string from dataList at
                // tap time.
                onSelectListener.onSelect(dataList.get(position));
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = inflater.inflate(R.layout.item_price_type, parent, false);
        return new ChildViewHolder(itemView);
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_typeName)
        TextView tv_typeName;
        @BindView(R.id.iv_checked)
        ImageView iv_checked;
        @BindView(R.id.linear_all)
        LinearLayout linear_all;

        public ChildViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the binding class named after this holder and fills the three
            // @BindView fields from itemView before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 定义一个接口，用来完成Item点击事件
     */
    public interface OnSelectListener {
        void onSelect(String data);
    }

}
