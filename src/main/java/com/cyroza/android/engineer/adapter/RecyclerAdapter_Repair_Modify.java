/*
 * Lists the repair methods of an order, each with a delete icon, followed by one footer row
 * showing the summed price. getItemCount adds the footer count to the list size, and
 * getItemViewType marks the position just past the last element as the footer. onCreateViewHolder
 * picks layout and holder from that type. onBindViewHolder fills method rows from the list and
 * recomputes the total over the whole list each time the footer is bound. Delete taps go to an
 * OnDelListener, which does nothing until setOnDelListener replaces it.
 */
package com.cyroza.android.engineer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.common.jsonbean.response.OrderMethodResponse;

import java.math.BigDecimal;
import java.util.List;

public class RecyclerAdapter_Repair_Modify extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<OrderMethodResponse> dataList;
    private Context context;
    /**
     * 设置内容VIEW
     */
    public static final int ITEM_TYPE_CONTENT = 0X00010002;
    /**
     * 设置BOTTOM VIEW
     */
    public static final int ITEM_TYPE_BOTTOM = 0X00010003;

    /**
     * 底部条目布局数量
     */
    private int mBottomCount = 1;

    public RecyclerAdapter_Repair_Modify(Context context, List<OrderMethodResponse> dataList) {
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.context = context;
    }

    /**
     * Starts as a no-op so a tap on delete before any listener is set does not dereference null.
     */
    protected OnDelListener onDelListener = new OnDelListener() {
        @Override
        public void onDel(OrderMethodResponse orderMethodResponse) {
        }
    };

    public void setOnDelListener(OnDelListener onDelListener) {
        this.onDelListener = onDelListener;
    }

    @Override
    public int getItemCount() {
        // With the footer count at 1, three methods give four rows: positions 0 to 2 are methods
        // and 3 is the footer.
        return dataList.size() + mBottomCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ChildViewHolder) {
            ChildViewHolder holder = (ChildViewHolder) viewHolder;
            holder.tv_faultName.setText("故障：" + dataList.get(position).getName());
            holder.tv_faultMethod.setText("方案：" + (dataList.get(position).getSolution() == null ? "无" : dataList.get(position).getSolution()));
            holder.tv_methodPrice.setText("金额：" + dataList.get(position).getPrice());
            // The listener captures this bind call's position, and the adapter never removes the
            // entry itself, so updating the list and notifying is left to the receiver.
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDelListener.onDel(dataList.get(position));
                }
            });
        } else if (viewHolder instanceof BottomViewHolder) {
            BottomViewHolder holder = (BottomViewHolder) viewHolder;
            // The total is rebuilt from zero on every footer bind, using BigDecimal to avoid
            // binary rounding; entries with a null price are skipped.
            BigDecimal allPrice = new BigDecimal("0.00");
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getPrice() != null) {
                    BigDecimal price = new BigDecimal(dataList.get(i).getPrice());
                    // An entry of type 4 is always added; any other entry is added unless its
                    // price compares equal to -1.00, scale ignored. For example, prices 50, -1 and
                    // 30 with no type 4 total 80, while a type 4 entry priced -1 subtracts 1.
                    if (dataList.get(i).getType() == 4) {
                        allPrice = allPrice.add(price);
                    } else if (price.compareTo(new BigDecimal("-1.00")) != 0) {
                        allPrice = allPrice.add(price);
                    }
                }
            }
            // The sum keeps the largest scale among its terms, starting from the two decimals of
            // 0.00, so 0.00 plus 50 prints as 50.00.
            holder.tv_allPrice.setText("合计：¥" + allPrice);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // A footer count of 0 turns this check off, making every position a content row.
        if (mBottomCount != 0 && (position) == dataList.size()) {
            //最后一个，应该加载Footer
            return ITEM_TYPE_BOTTOM;
        }
        return ITEM_TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_TYPE_CONTENT) {
            view = inflater.inflate(R.layout.item_repair_method, parent, false);
            holder = new ChildViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_method_bottom, parent, false);
            holder = new BottomViewHolder(view);
        }
        return holder;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_faultName)
        TextView tv_faultName;
        @BindView(R.id.tv_faultMethod)
        TextView tv_faultMethod;
        @BindView(R.id.tv_methodPrice)
        TextView tv_methodPrice;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_allPrice)
        TextView tv_allPrice;

        public BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the method entry whose delete icon was tapped.
     */
    public interface OnDelListener {
        void onDel(OrderMethodResponse orderMethodResponse);
    }
}
