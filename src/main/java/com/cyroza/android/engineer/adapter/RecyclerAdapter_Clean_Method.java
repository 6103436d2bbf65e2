/*
 * Lists CleanMethodResponse entries in fixed rows: each bind writes the name, count and price,
 * with Chinese labels, into three text views of the item_repair_fault layout. Nothing is clickable
 * and the list is never changed here, so new data needs a new adapter or a notify call from the
 * caller. The group subclass reuses this bind and then hides the price view, which is why
 * ChildViewHolder and its fields are not private.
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
import com.cyroza.android.engineer.common.jsonbean.response.CleanMethodResponse;

import java.util.List;

/**
 * Read-only list of a cleaning or installation order's plan, one row per service with its count
 * and price.
 */
public class RecyclerAdapter_Clean_Method extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<CleanMethodResponse> dataList;
    private Context context;

    public RecyclerAdapter_Clean_Method(Context context, List<CleanMethodResponse> dataList) {
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChildViewHolder holder = (ChildViewHolder) viewHolder;
        // String concatenation turns a null name, count or price into the text null rather than
        // failing.
        holder.tv_faultName.setText("服务：" + dataList.get(position).getName());
        holder.tv_faultMethod.setText("数量：" + dataList.get(position).getNum());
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
