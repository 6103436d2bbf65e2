/*
 * Shows one button per recovery attribute inside a child row of the recovery method list. Each
 * button shows the attribute value with surrounding whitespace trimmed and gets one of two
 * backgrounds, depending on the attribute's select flag. A tap reports the attribute and its
 * current flag to the listener. This adapter never changes the flag, so the listener must update
 * it and trigger a rebind for the background to change.
 */
package com.cyroza.android.engineer.adapter.clean;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.adapter.listener.ItemClickListener_Recover_Reset;
import com.cyroza.android.engineer.common.jsonbean.response.RecoverMethodResponse;

import java.util.List;

public class RecyclerAdapter_Recover_Mothod_Item extends RecyclerView
        .Adapter<RecyclerView.ViewHolder> {

    private List<RecoverMethodResponse.DeviceRecycleAttributeBeanBean> dataList;
    private ItemClickListener_Recover_Reset itemClickListener;
    private LayoutInflater inflater;
    private Context context;

    public RecyclerAdapter_Recover_Mothod_Item(Context context,
                                               List<RecoverMethodResponse
                                                       .DeviceRecycleAttributeBeanBean> datas,
                                               ItemClickListener_Recover_Reset itemClickListener) {
        inflater = LayoutInflater.from(context);
        this.dataList = datas;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
                                 final int position) {
        ChildViewHolder holder = (ChildViewHolder) viewHolder;
        // trim drops leading and trailing whitespace from the value. A null value would throw
        // here.
        holder.btn_method.setText(dataList.get(position).getAttributeValue().trim());
        holder.btn_method.setBackgroundResource(R.drawable.btn_shape_gray);
        holder.btn_method.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the flag as it is at click time, before any change. Example: tapping an
                // unselected button sends false.
                itemClickListener.onClick(dataList.get(position), dataList.get(position).isSelect());
            }
        });
        // The final background depends only on the select flag, so a rebind after the listener
        // changes the flag updates the look.
        if (dataList.get(position).isSelect()) {
            holder.btn_method.setBackgroundResource(R.drawable.btn_shape_ffc501);
        } else {
            holder.btn_method.setBackgroundResource(R.drawable.btn_shape_gray);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same button layout, whatever the view type.
        View view = inflater.inflate(R.layout.item_repair_method_list, viewGroup, false);
        return new ChildViewHolder(view);
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_method)
        Button btn_method;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
