/*
 * Lists the parts that can be added, each with a quantity counter, followed by one footer row that
 * shows the summed price. Quantities are changed in place on the shared MoveMethodPartsResponse
 * objects. Every change calls notifyDataSetChanged, which rebinds all rows, so the footer total is
 * recomputed from the whole list on each bind. Part rows and the footer are told apart by view
 * type, and by holder class when binding.
 */
package com.cyroza.android.engineer.adapter.move;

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
import com.cyroza.android.engineer.common.jsonbean.response.MoveMethodPartsResponse;
import com.cyroza.android.engineer.utils.BaseUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * 维修方式：增加配件adapter
 */

public class RecyclerAdapter_Add_Part extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<MoveMethodPartsResponse> dataList;

    public static final int ITEM_TYPE_CONTENT = 0x00010002;
    public static final int ITEM_TYPE_BOTTOM = 0x00010003;
    /**
     * This is the number of footer rows appended after the parts. Nothing in this class changes
     * it, so exactly one total row follows the list.
     */
    private int mBottomCount = 1;

    public RecyclerAdapter_Add_Part(Context context, List<MoveMethodPartsResponse> dataList) {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // With three parts this returns 4: positions 0 to 2 are parts and position 3 is the
        // footer.
        return dataList.size() + mBottomCount;
    }


    @Override
    public int getItemViewType(int position) {
        // The footer sits at index dataList.size(), one past the last part. Every other position
        // is a part row.
        if (mBottomCount != 0 && position == dataList.size())
            return ITEM_TYPE_BOTTOM;
         else
            return ITEM_TYPE_CONTENT;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any other type, which here can only be ITEM_TYPE_BOTTOM, gets the footer layout.
        if (viewType == ITEM_TYPE_CONTENT) {
            View view = inflater.inflate(R.layout.item_add_part, parent, false);
            holder = new ChildViewHolder(view);
        } else{
            View view = inflater.inflate(R.layout.item_move_machine_method_bottom, parent, false);
            holder = new BottomViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ChildViewHolder) {
            final ChildViewHolder holder = (ChildViewHolder) viewHolder;
            holder.tv_partName.setText("配件名称：" + dataList.get(position).getFittingName());
            holder.tv_partSpec.setText("        规格：" + dataList.get(position).getSize());
            holder.tv_num.setText("" + dataList.get(position).getNum());
            holder.tv_partPrice.setText("        单价：¥" + dataList.get(position).getPrice());
            // A quantity of zero or less shows only the add icon. A positive quantity swaps it for
            // the counter.
            if (dataList.get(position).getNum() <= 0) {
                holder.iv_add.setVisibility(View.VISIBLE);
                holder.linear_count.setVisibility(View.GONE);
            } else {
                holder.iv_add.setVisibility(View.GONE);
                holder.linear_count.setVisibility(View.VISIBLE);
            }
            holder.tv_num_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only an exact zero is blocked with a toast. Otherwise the quantity drops by
                    // one, so reaching zero switches the row back to the add icon.
                    if (dataList.get(position).getNum() == 0) {
                        BaseUtil.showToast(context, "当前已是最小数量");
                    } else {
                        dataList.get(position).setNum(dataList.get(position).getNum() - 1);
                        // A full refresh is needed, not just this item, so that the footer total
                        // is rebound too.
                        notifyDataSetChanged();
                    }
                }
            });
            // The plus button and the add icon share one listener, so tapping the icon on a
            // zero-quantity part sets it to 1 and reveals the counter.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dataList.get(position).setNum(dataList.get(position).getNum() + 1);
                    notifyDataSetChanged();
                }
            };
            holder.tv_num_add.setOnClickListener(listener);
            holder.iv_add.setOnClickListener(listener);

        } else if (viewHolder instanceof BottomViewHolder) {
            BottomViewHolder holder = (BottomViewHolder) viewHolder;
            // The sum starts at 0.00, so an empty list still shows two decimals. Parts with a null
            // price are skipped. For example, 2 of a part priced 12.5 plus 1 priced 3 gives a
            // total of 28.
            BigDecimal allPrice = new BigDecimal("0.00");
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getPrice() != null) {
                    allPrice = allPrice.add(new BigDecimal(dataList.get(i).getPrice()).multiply(new BigDecimal("" + dataList.get(i).getNum())));
                }
            }
            holder.tv_allPrice.setText("合计：¥" + allPrice);
            // This adapter always hides the extra-price row of the shared footer layout.
            holder.linear_otherPrice.setVisibility(View.GONE);
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through their binding class, so they
     * cannot be private.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_partName)
        TextView tv_partName;
        @BindView(R.id.tv_partSpec)
        TextView tv_partSpec;
        @BindView(R.id.tv_num_del)
        TextView tv_num_del;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_num_add)
        TextView tv_num_add;
        @BindView(R.id.tv_partPrice)
        TextView tv_partPrice;
        @BindView(R.id.iv_add)
        ImageView iv_add;
        @BindView(R.id.linear_count)
        LinearLayout linear_count;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This is the footer holder. Its two views are filled through its binding class when
     * ButterKnife.bind runs.
     */
    class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_allPrice)
        TextView tv_allPrice;
        @BindView(R.id.linear_otherPrice)
        LinearLayout linear_otherPrice;

        public BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
