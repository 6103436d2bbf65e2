/*
 * Shows a list of price types by title and reports the title of a tapped row to a listener. All
 * rows share one view type: onCreateViewHolder inflates the item layout, and onBindViewHolder
 * writes the title and sets a click handler on the row container. Until setOnSelectListener is
 * called, taps go to a no-op listener, so the adapter works without one.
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
import com.cyroza.android.engineer.common.jsonbean.response.PriceTypeResponse;

import java.util.List;

public class RecyclerAdapter_Price_Type extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * No-op default, so a tap never reaches a null listener.
     */
    protected OnSelectListener onSelectListener = new OnSelectListener() {
        @Override
        public void onSelect(String title) {

        }
    };

    private Context context;
    private LayoutInflater inflater;
    private List<PriceTypeResponse> dataList;


    public RecyclerAdapter_Price_Type(Context context, List<PriceTypeResponse> dataList) {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.context = context;
    }

    public interface OnSelectListener{
        void onSelect(String title);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener){
        this.onSelectListener =onSelectListener;
    }

    @Override
    public int getItemCount() {
        // One row per entry; an empty list shows no rows.
        return dataList.size();
    }

    /*
 * onBindViewHolder(RecyclerView.ViewHolder holder, int position)
 * 绑定视图，为视图设置数据。
 */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates ChildViewHolder instances.
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        childViewHolder.tv_typeName.setText(dataList.get(position).getTitle());

        childViewHolder.linear_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the title from the list at click time, using the position captured when
                // the row was bound.
                onSelectListener.onSelect(dataList.get(position).getTitle());
            }
        });
    }


    /*
 * onCreateViewHolder(ViewGroup parent, int viewType)
 * 初始化RecyclerView的ViewHolder
 */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_price_type, parent, false);

        return new ChildViewHolder(view);

    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields through the matching
     * view-binding class before onBindViewHolder reads them.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_typeName)
        TextView tv_typeName;
        @BindView(R.id.iv_checked)
        ImageView iv_checked;
        @BindView(R.id.linear_all)
        LinearLayout linear_all;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
