/*
 * Shows a list of repair methods as buttons, painting a button in the highlight style when its
 * refId matches one in the list of already picked methods. Each click sends the method and a flag
 * to the listener: true if it was already picked, false otherwise.
 */
package com.cyroza.android.engineer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.adapter.listener.RepairMethodSelectChildrenItemClickListener;
import com.cyroza.android.engineer.common.jsonbean.response.OrderMethodResponse;

import java.util.List;

public class RepairMethodSelectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<OrderMethodResponse> dataList;
    private List<OrderMethodResponse> orderMethodList;// 已选故障方式
    private RepairMethodSelectChildrenItemClickListener listener;

    public RepairMethodSelectListAdapter(Context context, List<OrderMethodResponse> dataList, RepairMethodSelectChildrenItemClickListener listener, List<OrderMethodResponse> orderMethodList) {
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.context = context;
        this.listener = listener;
        this.orderMethodList = orderMethodList;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        childViewHolder.btn_method.setText(dataList.get(position).getName());
        // The gray background and the false click are reset on every bind, since a reused holder
        // may still show a picked state.
        childViewHolder.btn_method.setBackgroundResource(R.drawable.btn_shape_gray);
        childViewHolder.btn_method.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(dataList.get(position),false);
            }
        });

        // orderMethodList must not be null; it is scanned for the first entry whose refId equals
        // this method's, which overrides the background and the click flag set above.
        for (int i = 0; i < orderMethodList.size(); i++) {
            if (orderMethodList.get(i).getRefId() == dataList.get(position).getRefId()) {//已被选中
                childViewHolder.btn_method.setBackgroundResource(R.drawable.btn_shape_ffc501);
                childViewHolder.btn_method.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onClick(dataList.get(position),true);
                    }
                });
                // One match is enough, so the scan stops.
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = inflater.inflate(R.layout.item_repair_method_list, parent, false);
        return new ChildViewHolder(view);
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_method) Button btn_method;

        public ChildViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }
    }
}
