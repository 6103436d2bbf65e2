/*
 * Shows recovery methods as parent rows. Tapping one inserts a child row below it holding a
 * two-column grid of attribute buttons, and collapses any other expanded parent so only one is
 * open. Parent and child rows live in one flat list and are told apart by their show type. add and
 * remove rebind the whole list after each change. Attribute taps go to the reset listener, which
 * is passed into each child grid adapter when the child row is bound.
 */
package com.cyroza.android.engineer.adapter.clean;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.adapter.listener.ItemClickListener_Clean_Method;
import com.cyroza.android.engineer.adapter.listener.ItemClickListener_Recover_Reset;
import com.cyroza.android.engineer.common.jsonbean.response.RecoverMethodResponse;

import java.util.List;

public class RecyclerAdapter_Recover_Method extends RecyclerView.Adapter<RecyclerView
        .ViewHolder> {
    /**
     * The list passed to the constructor is used directly, so inserting and removing child rows
     * also changes the caller's list.
     */
    List<RecoverMethodResponse> dataList;
    private LayoutInflater inflater;
    private Context context;

    public RecyclerAdapter_Recover_Method(Context context, List<RecoverMethodResponse> datas) {
        inflater = LayoutInflater.from(context);
        this.dataList = datas;
        this.context = context;
    }


    /**
     * Does nothing until setItemClickListener_recover_reset replaces it. Child rows bound before
     * that call keep this no-op listener.
     */
    private ItemClickListener_Recover_Reset itemClickListener_recover_reset = new
            ItemClickListener_Recover_Reset() {
                @Override
                public void onClick(RecoverMethodResponse.DeviceRecycleAttributeBeanBean bean,
                                    boolean isSelect) {

                }
            };

    public void setItemClickListener_recover_reset(ItemClickListener_Recover_Reset
                                                           itemClickListener_recover_reset) {
        this.itemClickListener_recover_reset = itemClickListener_recover_reset;
    }

    private ItemClickListener_Clean_Method itemClickListener = new ItemClickListener_Clean_Method
            () {
        @Override
        public void onExpandChildren(RecoverMethodResponse bean) {
            // The child row copies the parent's fields, including its id. Because it is inserted
            // after the parent, getCurrentPosition still finds the parent first.
            int position = getCurrentPosition(bean.getId());
            RecoverMethodResponse childrenBean = new RecoverMethodResponse();
            childrenBean.setId(bean.getId());
            childrenBean.setType(bean.getType());
            childrenBean.setAttributeIds(bean.getAttributeIds());
            childrenBean.setCategoryId(bean.getCategoryId());
            childrenBean.setName(bean.getName());
            childrenBean.setDeviceRecycleAttributeBean(bean.getDeviceRecycleAttributeBean());
            childrenBean.setShowType(ITEM_TYPE_CHILD);

            dataList.get(position).setExpand(true);

            add(childrenBean, position + 1);

            if (position == dataList.size() - 2) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.scrollTo(position + 1);
                }
            }
            // Collapses every other expanded parent, leaving only the tapped one open.
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isExpand()&&dataList.get(i).getId()!=dataList.get(position).getId()) {
                    itemClickListener.onHideChildren(dataList.get(i));
                }
            }
        }

        @Override
        public void onHideChildren(RecoverMethodResponse bean) {

            int position = getCurrentPosition(bean.getId());
            // Only removes the row below if it is a child, so collapsing a parent with nothing
            // under it changes nothing.
            if (dataList.get(position + 1).getShowType() == ITEM_TYPE_CHILD) {
                dataList.get(position).setExpand(false);
                remove(position + 1);
                if (mOnScrollListener != null) {
                    mOnScrollListener.scrollTo(position);
                }
            }
        }
    };

    @Override
    public int getItemCount() {
        return getCount();
    }

    private int getCount() {
        return dataList.size();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
                                 final int position) {
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // Rows whose type is 2 get a suffix after their name. Other rows show the name alone.
            holder.tv_change.setText(dataList.get(position).getName() + (dataList.get(position).getType() == 2 ? "（可多选或不选）" :
                    ""));
            // The click handler keeps the position from bind time. add and remove rebind all rows,
            // which refreshes these captured indices.
            holder.linear_all.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (dataList.get(position).isExpand()) {
                        itemClickListener.onHideChildren(dataList.get(position));
                        dataList.get(position).setExpand(false);

                    } else {
                        itemClickListener.onExpandChildren(dataList.get(position));
                        dataList.get(position).setExpand(true);

                    }
                }
            });

        } else if (viewHolder instanceof ChildViewHolder) {
            ChildViewHolder holder = (ChildViewHolder) viewHolder;
            //设置ChildViewHolder布局数据
            RecyclerAdapter_Recover_Mothod_Item child_adapter = new
                    RecyclerAdapter_Recover_Mothod_Item(context, dataList.get(position)
                    .getDeviceRecycleAttributeBean(), itemClickListener_recover_reset);
            holder.rv_data.setAdapter(child_adapter);
        }
    }

    /**
     * Exposes the expand and collapse listener so other code can trigger the same row changes.
     */
    public ItemClickListener_Clean_Method getItemClickListener() {
        return itemClickListener;
    }

    public void add(RecoverMethodResponse bean, int position) {
        dataList.add(position, bean);
        notifyItemInserted(position);
        // Rebinds every row, not just the inserted one, so click handlers bound with older
        // positions are updated.
        notifyItemRangeChanged(0, dataList.size());
    }


    protected void remove(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
        // Same full rebind as in add, for the same reason.
        notifyItemRangeChanged(0, dataList.size());
    }

    protected int getCurrentPosition(Integer id) {
        int position = -1;
        for (int i = 0; i < dataList.size(); i++) {
            if (id.equals(dataList.get(i).getId())) {
                position = i;
                break;
            }
        }
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).getShowType();
    }

    //返回不同类型的ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Any view type other than ITEM_TYPE_PARENT gets the child layout.
        if (viewType == ITEM_TYPE_PARENT) {
            View view = inflater.inflate(R.layout.item_clean_method_parent, viewGroup, false);
            return new ViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_clean_method_children, viewGroup, false);
            return new ChildViewHolder(view);
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_all)
        LinearLayout linear_all;
        @BindView(R.id.tv_change)
        TextView tv_change;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_data)
        RecyclerView rv_data;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The nested grid has two columns and auto-measure, so it takes the height of its
            // content inside the outer list.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            gridLayoutManager.setAutoMeasureEnabled(true);
            rv_data.setLayoutManager(gridLayoutManager);
        }
    }

    public interface OnScrollListener {
        void scrollTo(int position);
    }

    private OnScrollListener mOnScrollListener;

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    /**
     * Show-type values stored on row beans and returned as view types.
     */
    public static final int ITEM_TYPE_PARENT = 65537;
    public static final int ITEM_TYPE_CHILD = 65538;
}
