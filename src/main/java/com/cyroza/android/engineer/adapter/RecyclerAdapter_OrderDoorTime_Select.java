/*
 * Lists door-time strings and marks the one equal to the time given at construction with a check
 * icon and a highlight color. Tapping any other row passes its string to the OnSelectListener. The
 * adapter never changes selectDoorTime itself, so the highlight moves only if a new adapter is
 * built with the new time.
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

public class RecyclerAdapter_OrderDoorTime_Select extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A no-op until setOnSelectClickListener replaces it, so taps before that do nothing.
     */
    protected OnSelectListener onSelectListener = new OnSelectListener() {
        @Override
        public void onSelect(String doorTime) {
        }
    };
    private Context context;
    private LayoutInflater inflater;
    private List<String> dataList;
    //选中的 上门时间
    private String selectDoorTime;

    public RecyclerAdapter_OrderDoorTime_Select(Context mContext, List<String> mDataList, String doorTime) {
        inflater = LayoutInflater.from(mContext);
        this.dataList = mDataList;
        this.context = mContext;
        // May be null, in which case no row is marked selected.
        this.selectDoorTime = doorTime;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ChildViewHolder holder = (ChildViewHolder) viewHolder;

        // Both branches below set the icon's visibility, the text color and the click handler,
        // since a recycled holder keeps whatever the previous row set.
        holder.tv_orderTypeName.setText(dataList.get(position));
        // Matching is by string equality, so if the list holds the same time twice, both rows show
        // as selected. Example: with selection "B" and rows "A", "B", "C", only the second row
        // gets the icon.
        if (selectDoorTime != null && dataList.get(position).equals(selectDoorTime)) {
            //选中状态
            holder.iv_selected.setVisibility(View.VISIBLE);
            holder.tv_orderTypeName.setTextColor(context.getResources().getColor(R.color.gj_FF4B41));
            // A recycled holder may carry another row's handler, so the selected row clears it.
            holder.linear_all.setOnClickListener(null);
        } else {
            //未选中状态
            holder.iv_selected.setVisibility(View.GONE);
            holder.tv_orderTypeName.setTextColor(context.getResources().getColor(R.color.gj_333333));

            // Only unselected rows get a click handler.
            holder.linear_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the string at the position captured when this row was bound.
                    onSelectListener.onSelect(dataList.get(position));
                }
            });
        }
    }

    public void setOnSelectClickListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_order_type_select, parent, false);
        return new ChildViewHolder(view);
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_selected)
        ImageView iv_selected;
        @BindView(R.id.tv_orderTypeName)
        TextView tv_orderTypeName;
        @BindView(R.id.linear_all)
        LinearLayout linear_all;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


    public interface OnSelectListener {
        void onSelect(String doorTime);
    }

}
