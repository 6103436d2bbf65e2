/*
 * Shows a read-only list of fault entries from an order detail response, one row per list element,
 * each labelled with fault name, solution and price. onCreateViewHolder inflates the row layout,
 * and the holder binds its text views through ButterKnife. onBindViewHolder then fills them from
 * the element at the row's position. The adapter stores the caller's list reference, so later
 * edits to that list show up only when rows are rebound.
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
import com.cyroza.android.engineer.common.jsonbean.response.OrderDetailResponse;

import java.util.List;

public class RecyclerAdapter_Repair_Fault extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<OrderDetailResponse.SlistBean> dataList;
    private Context context;

    public RecyclerAdapter_Repair_Fault(Context context, List<OrderDetailResponse.SlistBean> dataList) {
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // There is no header or footer row, so the count is exactly the list size.
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a ChildViewHolder.
        ChildViewHolder holder = (ChildViewHolder) viewHolder;
        holder.tv_faultName.setText("故障：" + dataList.get(position).getName());
        // A null solution is shown as 无 instead of the text null that string concatenation would
        // produce.
        holder.tv_faultMethod.setText("方案：" + (dataList.get(position).getSolution() == null ? "无" : dataList.get(position).getSolution()));
        holder.tv_methodPrice.setText("金额：" + dataList.get(position).getPrice());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_repair_fault, parent, false);
        return new ChildViewHolder(view);
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_faultName)
        TextView tv_faultName;
        @BindView(R.id.tv_faultMethod)
        TextView tv_faultMethod;
        @BindView(R.id.tv_methodPrice)
        TextView tv_methodPrice;


        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
