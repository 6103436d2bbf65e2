/*
 * Shows an order's plan lines in one row layout, drawing each line either as a surcharge or as a
 * service. onCreateViewHolder inflates item_move_machine_detail and lets ButterKnife fill the
 * holder. onBindViewHolder reads dataList at the given position and sets the text or visibility of
 * each of the eight views in both branches, so a recycled row keeps nothing from its last line. A
 * service line with parts gets a nested list backed by RecyclerAdapter_Move_Machine_Part. Its edit
 * link calls whichever listener was set last, and a no-op one by default.
 */
package com.cyroza.android.engineer.adapter.move;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.common.Constants;
import com.cyroza.android.engineer.common.jsonbean.response.OrderDetailResponse;

import java.util.List;

/**
 * Read-only list of a move-and-refill order's plan lines on the order detail. While the order
 * awaits the visit, each service line offers a parts edit, reported to OnEditPartListener.
 */
public class RecyclerAdapter_Move_Machine extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied, so changes the caller makes to the list show up here only
     * after the adapter is notified.
     */
    private List<OrderDetailResponse.Flist> dataList;
    /**
     * Fixed at construction and never changed here, so a change of order status needs a new
     * adapter before the edit link can appear or go.
     */
    private int orderStatus;

    public interface OnEditPartListener {
        void onEditPart(OrderDetailResponse.Flist data);
    }

    /**
     * The default does nothing, so a click before any setter call is harmless, and the click
     * handler needs no null check.
     */
    protected OnEditPartListener onEditPartListener = new OnEditPartListener() {
        @Override
        public void onEditPart(OrderDetailResponse.Flist data) {

        }
    };

    public void setOnEditPartListener(OnEditPartListener onEditPartListener) {
        this.onEditPartListener = onEditPartListener;
    }

    /**
     * The inflater is taken from the context once and reused for every row.
     */
    public RecyclerAdapter_Move_Machine(Context context, List<OrderDetailResponse.Flist> dataList, int orderStatus) {
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.context = context;
        this.orderStatus = orderStatus;
    }

    @Override
    public int getItemCount() {
        // dataList must not be null, since its size is read with no check.
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns ChildViewHolder.
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        // Declared final so the click listener below can capture this line's data.
        final OrderDetailResponse.Flist data = dataList.get(position);
        // attributeType 1 is a surcharge line: type, amount and note, no count, parts or edit.
        if (data.getAttributeType() == 1) {
            childViewHolder.tv_otherPrice.setVisibility(View.VISIBLE);
            childViewHolder.tv_moveName.setText("类型：" + data.getServiceName());
            childViewHolder.tv_moveSpec.setText("金额：" + "¥" + data.getPrice());
            childViewHolder.tv_cold.setVisibility(View.GONE);
            childViewHolder.tv_moveNum.setVisibility(View.GONE);
            String desc = "备注：";
            // A null or empty note falls back to the fixed text after the label, so an empty desc
            // still gives a complete line.
            if (data.getAttributeDesc() != null && !data.getAttributeDesc().equals("")) {
                desc = desc + data.getAttributeDesc();
            } else {
                desc = desc + "无";
            }
            childViewHolder.tv_movePrice.setText(desc);
            childViewHolder.rv_parts.setVisibility(View.GONE);
            childViewHolder.tv_editPart.setVisibility(View.GONE);
        } else {
            childViewHolder.tv_otherPrice.setVisibility(View.GONE);
            childViewHolder.tv_moveName.setText("服务：" + data.getServiceName());
            childViewHolder.tv_moveSpec.setText("规格：" + data.getSize());
            // Only null hides the refrigerant row; an empty string still shows the label with
            // nothing after it.
            if (data.getFreezing() == null) {
                childViewHolder.tv_cold.setVisibility(View.GONE);
            } else {
                childViewHolder.tv_cold.setVisibility(View.VISIBLE);
                childViewHolder.tv_cold.setText("制冷剂：" + data.getFreezing());
            }
            childViewHolder.tv_moveNum.setVisibility(View.VISIBLE);
            childViewHolder.tv_moveNum.setText("数量：" + data.getNum());
            childViewHolder.tv_movePrice.setText("金额：" + "¥" + data.getPrice());
            //配件
            if (data.getFittList() != null && data.getFittList().size() > 0) {
                childViewHolder.rv_parts.setVisibility(View.VISIBLE);
                // Each bind builds a new layout manager and part adapter from this line's
                // fittList, so a recycled row never keeps the parts of an earlier line.
                childViewHolder.rv_parts.setLayoutManager(new LinearLayoutManager(context));
                childViewHolder.rv_parts.setAdapter(new RecyclerAdapter_Move_Machine_Part(context, data.getFittList()));
            } else {
                // Hidden both when fittList is null and when it is empty.
                childViewHolder.rv_parts.setVisibility(View.GONE);
            }
            // Parts can be changed only while the order awaits the visit (status 1).
            if (orderStatus == Constants.OrderKey.OrderStatus_NeedDoor) {
                childViewHolder.tv_editPart.setVisibility(View.VISIBLE);
                // The click listener is replaced on each bind, so a recycled row reports only its
                // current line.
                childViewHolder.tv_editPart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The field is read at click time, so a listener set after binding is
                        // still the one called.
                        onEditPartListener.onEditPart(data);
                    }
                });
            } else {
                childViewHolder.tv_editPart.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_move_machine_detail, parent, false);
        return new ChildViewHolder(view);
    }

    /**
     * The fields are package-visible so RecyclerAdapter_Move_Machine$ChildViewHolder_ViewBinding
     * can assign and clear them.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_moveName)
        TextView tv_moveName;
        @BindView(R.id.tv_otherPrice)
        TextView tv_otherPrice;
        @BindView(R.id.tv_moveSpec)
        TextView tv_moveSpec;
        @BindView(R.id.tv_cold)
        TextView tv_cold;
        @BindView(R.id.tv_moveNum)
        TextView tv_moveNum;
        @BindView(R.id.tv_movePrice)
        TextView tv_movePrice;
        @BindView(R.id.rv_parts)
        RecyclerView rv_parts;
        @BindView(R.id.tv_editPart)
        TextView tv_editPart;

        public ChildViewHolder(View itemView) {
            super(itemView);
            // All eight fields stay null until this call fills them through the binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
