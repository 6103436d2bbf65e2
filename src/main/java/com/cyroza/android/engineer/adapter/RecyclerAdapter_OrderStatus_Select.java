/*
 * Lists order statuses in a RecyclerView, one row per entry of dataList. The row whose status id
 * equals the preselected entry's id shows the selection icon and highlight color.
 * onCreateViewHolder inflates a row, and ChildViewHolder binds its views. onBindViewHolder then
 * fills those views by position. Tapping any other row passes that entry to the OnSelectListener
 * given to setOnSelectClickListener. The list and the selection are held from construction, and no
 * method here replaces them.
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
import com.cyroza.android.engineer.common.jsonbean.OrderStatusBean;

import java.util.List;

public class RecyclerAdapter_OrderStatus_Select extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    private LayoutInflater inflater;
    private List<OrderStatusBean> dataList;
    private Context context;
    /**
     * May be null. In that case no row is marked and every row gets a click listener.
     */
    private OrderStatusBean selectOrderStatus;
    public RecyclerAdapter_OrderStatus_Select(Context context, List<OrderStatusBean> dataList, OrderStatusBean selectOrderStatus) {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.context=context;
        this.selectOrderStatus=selectOrderStatus;
    }


    @Override
    public int getItemCount() {
        // dataList must not be null. An empty list shows no rows.
        return dataList.size();
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ChildViewHolder holder = (ChildViewHolder) viewHolder;
        holder.tv_orderTypeName.setText(dataList.get(position).getOrderStatusName());
        // The ids are compared with equals, so equal values match even as distinct objects. Both
        // branches set the icon, the text color and the listener, so a recycled holder keeps
        // nothing from its previous row. For example, a selection with id 3 marks only the entry
        // with id 3. Every other entry shows the icon GONE and the default color.
        if(selectOrderStatus!=null&&dataList.get(position).getOrderStatusId().equals(selectOrderStatus.getOrderStatusId())){
            holder.iv_selected.setVisibility(View.VISIBLE);
            holder.tv_orderTypeName.setTextColor(context.getResources().getColor(R.color.gj_FF4B41));
            // A recycled holder may carry another row's handler, so the selected row clears it.
            holder.linear_all.setOnClickListener(null);
        }else{
            holder.iv_selected.setVisibility(View.GONE);
            holder.tv_orderTypeName.setTextColor(context.getResources().getColor(R.color.gj_333333));
            // Only rows that are not the current selection get a click listener.
            holder.linear_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the row is bound. The tap reads dataList at that
                    // index at click time.
                    onSelectListener.onSelect(dataList.get(position));
                }
            });
        }
    }

    public interface OnSelectListener {
        void onSelect(OrderStatusBean orderStatus);
    }

    /**
     * A listener that ignores selections. Taps made before setOnSelectClickListener is called do
     * nothing instead of hitting a null.
     */
    protected OnSelectListener onSelectListener = new OnSelectListener() {

        @Override
        public void onSelect(OrderStatusBean selectOrderStatus) {

        }
    };

    public void setOnSelectClickListener(OnSelectListener onSelectListener) {
        // Passing null replaces the do-nothing default. A later tap on an unselected row would
        // then throw NullPointerException.
        this.onSelectListener = onSelectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row the parent's layout params. The row
        // is not added to parent here, because RecyclerView attaches it itself.
        View view = inflater.inflate(R.layout.item_order_type_select, parent, false);
        return new ChildViewHolder(view);
    }


    class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_orderTypeName)
        TextView tv_orderTypeName;
        @BindView(R.id.linear_all)
        LinearLayout linear_all;
        @BindView(R.id.iv_selected)
        ImageView iv_selected;

        public ChildViewHolder(View item) {
            super(item);
            // Fills the three annotated fields from the inflated row by their ids. It fails if the
            // layout lacks one of them.
            ButterKnife.bind(this, item);
        }

    }
}
