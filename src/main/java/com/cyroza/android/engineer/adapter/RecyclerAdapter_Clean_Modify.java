/*
 * Shows a list of cleaning-method entries followed by one footer row holding the sum of price
 * times quantity over all entries. getItemCount reports one more than the list size, and
 * getItemViewType marks that last position as the footer. onCreateViewHolder then inflates the
 * matching row and onBindViewHolder fills it. The list is held by reference, and every count and
 * type check reads its current size. Delete taps go to the listener set through setOnDelListener,
 * which does nothing by default.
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
import com.cyroza.android.engineer.common.jsonbean.response.CleanMethodResponse;

import java.math.BigDecimal;
import java.util.List;

public class RecyclerAdapter_Clean_Modify extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<CleanMethodResponse> dataList;
    private Context context;
    /**
     * Picks the delete icon drawable in every content row: 0 selects one drawable and any other
     * value the other. The comparison unboxes it, so it must be non-null.
     */
    private Integer payStatus;

    public static final int ITEM_TYPE_CONTENT = 65536 + 2;
    /**
     * Fixed at 1, so one footer always follows the entries, even for an empty list: with 0 entries
     * the count is 1 and position 0 is the footer.
     */
    private int mBottomCount = 1;//底部View个数

    public interface OnDelListener {
        void onDel(String id);
    }

    /**
     * Starts as a no-op, so a tap before setOnDelListener is called does nothing instead of
     * failing.
     */
    protected OnDelListener onDelListener = new OnDelListener() {
        @Override
        public void onDel(String id) {
        }
    };

    public void setOnDelListener(OnDelListener listener) {
        this.onDelListener = listener;
    }

    public static final int ITEM_TYPE_BOTTOM = 65536 + 3;

    public RecyclerAdapter_Clean_Modify(Context context, List<CleanMethodResponse> dataList, Integer payStatus) {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.context = context;
        this.payStatus = payStatus;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ChildViewHolder) {
            ChildViewHolder childHolder = (ChildViewHolder) holder;
            // There is no header row, so position n shows list entry n.
            childHolder.tv_faultName.setText("服务：" + dataList.get(position).getName());
            childHolder.tv_faultMethod.setText("数量：" + dataList.get(position).getNum());
            childHolder.tv_methodPrice.setText("金额：" + dataList.get(position).getPrice());

            if (payStatus == 0) {
                childHolder.iv_delete.setBackgroundResource(R.drawable.gj_input_clear);
            } else {
                childHolder.iv_delete.setBackgroundResource(R.drawable.gj_icon_del);
            }

            childHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only reports the entry id; this adapter removes nothing itself, so the
                    // listener owns the removal and any refresh of the list.
                    onDelListener.onDel(dataList.get(position).getId());
                }
            });
        } else if (holder instanceof BottomViewHolder) {
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;

            // The total is recomputed on every footer bind by walking the whole list, and entries
            // missing a price or a quantity are skipped. Example: prices 12.50 and 3 with
            // quantities 2 and 4 give 25.00 + 12 = 37.00.
            BigDecimal allPrice = new BigDecimal("0.00");

            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getPrice() != null && dataList.get(i).getNum() != null) {
                    BigDecimal price = new BigDecimal(dataList.get(i).getPrice());
                    // The quantity is turned into its text form so that it becomes a BigDecimal
                    // whatever its numeric type.
                    BigDecimal num = new BigDecimal(dataList.get(i).getNum() + "");
                    allPrice = allPrice.add(price.multiply(num));
                }
            }
            // The prefix ends in the yen sign. The amount keeps its BigDecimal scale, so 37.00
            // shows with two decimals.
            bottomViewHolder.tv_allPrice.setText("合计：\u00A5" + allPrice);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to the list size is the one slot past the last entry. With 3 entries,
        // positions 0 to 2 are content and 3 is the footer.
        if (mBottomCount != 0 && (position == (dataList.size()))) {   //如果底部View不为空，并且position到达最大条目
            return ITEM_TYPE_BOTTOM;
        }
        return ITEM_TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other view type gets the footer layout.
        if (viewType == ITEM_TYPE_CONTENT) {
            View view = inflater.inflate(R.layout.item_repair_method, parent, false);
            return new ChildViewHolder(view);
        }

        View view = inflater.inflate(R.layout.item_method_bottom, parent, false);
        return new BottomViewHolder(view);


    }

    @Override
    public int getItemCount() {
        return dataList.size() + mBottomCount;
    }

    /**
     * Holds one entry row; ButterKnife.bind in the constructor fills the annotated fields through
     * the matching binding class.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_faultName)
        TextView tv_faultName;
        @BindView(R.id.tv_faultMethod)
        TextView tv_faultMethod;
        @BindView(R.id.tv_methodPrice)
        TextView tv_methodPrice;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the footer row; only the total text view is bound.
     */
    class BottomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_allPrice)
        TextView tv_allPrice;

        public BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
