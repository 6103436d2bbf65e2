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
import com.cyroza.android.engineer.adapter.listener.ItemClickListener_CleanMethodCount;
import com.cyroza.android.engineer.common.jsonbean.response.CleanMethodResponse;

import java.util.List;

/**
 * One group's cleaning specs, each with a −/count/+ counter. The counter only reports to the
 * listener; the screen changes the count and refreshes the list.
 */
public class CleanMethodSelectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<CleanMethodResponse> dataList;
    private ItemClickListener_CleanMethodCount listener;

    /**
     * orderMethodList is not needed here: the counts already chosen are copied onto the specs
     * before the list is shown.
     */
    public CleanMethodSelectListAdapter(Context context, List<CleanMethodResponse> dataList, ItemClickListener_CleanMethodCount listener, List<CleanMethodResponse> orderMethodList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.dataList = dataList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ChildViewHolder holder = (ChildViewHolder) viewHolder;
        final CleanMethodResponse bean = dataList.get(position);
        // A spec that was never chosen comes without a count; the listener adds to it, so it
        // starts at 0.
        if (bean.getNum() == null) {
            bean.setNum(0);
        }
        holder.tv_methodName.setText(bean.getName());
        holder.tv_methodPrice.setText("¥" + bean.getPrice());
        holder.tv_num.setText("" + bean.getNum());
        holder.tv_num_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDel(bean);
            }
        });
        holder.tv_num_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAdd(bean);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_clean_method_count, parent, false);
        return new ChildViewHolder(view);
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_methodName)
        TextView tv_methodName;
        @BindView(R.id.tv_methodPrice)
        TextView tv_methodPrice;
        @BindView(R.id.tv_num_del)
        TextView tv_num_del;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_num_add)
        TextView tv_num_add;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
