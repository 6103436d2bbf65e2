/*
 * Shows a list of strings as tappable text rows, all inflated from one item layout, and hands a
 * tapped row's string to the listener. Each holder's text view is bound through ButterKnife in its
 * constructor, and rows are filled in onBindViewHolder.
 */
package com.cyroza.android.engineer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroza.android.engineer.R;

import java.util.List;

/**
 * 底部弹框的文字列表，点击一项时把该项文字交给监听
 */
public class BottomDialogListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<String> dataList;
    private OnDialogItemClickListener listener;

    public interface OnDialogItemClickListener {
        void onItemClick(String data);
    }

    public BottomDialogListAdapter(Context context, List<String> dataList, OnDialogItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.dataList = dataList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives;
        // onBindViewHolder is then never reached.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ChildViewHolder holder = (ChildViewHolder) viewHolder;
        holder.tv_dialogItem.setText(dataList.get(position));
        // Every rebind of a recycled holder replaces its listener. The tap therefore reads the
        // string at the position from the latest bind, which assumes the list has not shrunk since
        // then without a refresh.
        holder.tv_dialogItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener, taps do nothing.
                if (listener != null) {
                    listener.onItemClick(dataList.get(position));
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_dialog_select_string, parent, false);
        return new ChildViewHolder(view);
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dialogItem)
        TextView tv_dialogItem;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
