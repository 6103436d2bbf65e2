/*
 * Shows the parts attached to one plan as read-only rows, each with name, spec, count and amount
 * labels. The plan adapter creates one on every bind and passes it the plan's parts list. There is
 * a single view type and no click handling, so every holder is a ChildViewHolder and binding only
 * sets text.
 */
package com.cyroza.android.engineer.adapter.move;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.common.jsonbean.response.MoveMethodPartsResponse;

import java.util.List;

public class RecyclerAdapter_Move_Machine_Part extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private LayoutInflater inflater;
    private List<MoveMethodPartsResponse> dataList;

    public RecyclerAdapter_Move_Machine_Part(Context context,List<MoveMethodPartsResponse> dataList){
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public int getItemCount(){
        // One row per part and no footer. The list must be non-null; the plan adapter only creates
        // this adapter for a non-null parts list.
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds because onCreateViewHolder creates only ChildViewHolder.
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        childViewHolder.tv_partName.setText("配件："+dataList.get(position).getFittingName());
        childViewHolder.tv_partSpec.setText("规格："+dataList.get(position).getSize());
        childViewHolder.tv_partNum.setText("数量："+dataList.get(position).getNum());
        childViewHolder.tv_partPrice.setText("金额："+"¥"+dataList.get(position).getPrice());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_move_machine_parts,parent,false);
        return new ChildViewHolder(view);
    }


    /**
     * ButterKnife.bind fills these four fields through the part row binding, which requires each
     * id in item_move_machine_parts.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder{
        @BindView((R.id.tv_partName))
        TextView tv_partName;
        @BindView(R.id.tv_partSpec)
        TextView tv_partSpec;
        @BindView(R.id.tv_partNum)
        TextView tv_partNum;
        @BindView(R.id.tv_partPrice)
        TextView tv_partPrice;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
