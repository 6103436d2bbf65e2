/*
 * Drives a RecyclerView of repair methods from one flat list in which each item's type picks its
 * row: 0 for a parent, 1 for an expanded child row and 2 for a bottom row. Expanding a parent
 * inserts a type-1 copy of it directly after it and marks the parent expanded. Hiding removes the
 * row below the parent and clears the mark, so an expanded parent sits just above its child row.
 * Parent holders report expand and hide through selectItemClickListener, and child holders report
 * picks through the click listener given at construction. An optional scroll listener is told
 * which position to show after a change.
 */
package com.cyroza.android.engineer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.adapter.listener.ItemClickListener_Custom_RepairMethod;
import com.cyroza.android.engineer.adapter.listener.RepairMethodSelectChildrenItemClickListener;
import com.cyroza.android.engineer.adapter.listener.RepairMethodSelectItemClickListener;
import com.cyroza.android.engineer.adapter.viewholder.RepairMethodSelectChildViewHolder;
import com.cyroza.android.engineer.adapter.viewholder.RepairMethodSelectParentViewHolder;
import com.cyroza.android.engineer.common.jsonbean.response.OrderMethodResponse;
import com.cyroza.android.engineer.common.jsonbean.response.RepairMethodListResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class RepairMethodSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor's list, so add, remove and addAll change the caller's list in
     * place.
     */
    private List<RepairMethodListResponse> dataList = new ArrayList<>();
    private Context context;
    private RepairMethodSelectChildrenItemClickListener itemClickListener;
    /**
     * Handed unchanged to each child row holder so it can mark methods already picked.
     */
    private List<OrderMethodResponse> orderMethodList;// 已选故障方式
    /**
     * Cleared when a parent starts expanding, and set back to true by expandChild once a child row
     * is inserted or when it gets null.
     */
    private boolean canExpand = true;

    public RepairMethodSelectAdapter(Context context, List<RepairMethodListResponse> dataList, List<OrderMethodResponse> orderList, RepairMethodSelectChildrenItemClickListener itemClickListener) {
        super();
        // Stable ids come from getItemId, which uses each item's hashCode.
        setHasStableIds(true);
        this.context = context;
        this.dataList = dataList;
        this.itemClickListener = itemClickListener;
        this.orderMethodList = orderList;
    }

    public void addAll(Collection<? extends RepairMethodListResponse> collection) {
        // A null collection is ignored; otherwise the whole list is redrawn.
        if (collection != null) {
            dataList.addAll(collection);
            notifyDataSetChanged();
        }
    }

    public void addAll(RepairMethodListResponse... items) {
        addAll(Arrays.asList(items));
    }

    private RepairMethodSelectItemClickListener selectItemClickListener = new RepairMethodSelectItemClickListener() {

        @Override
        public void onExpandChildren(RepairMethodListResponse bean) {
            if (isCanExpand()) {
                setCanExpand(false);
            }
            // The copy keeps the parent's id, so getCurrentPosition in expandChild still finds the
            // parent, which comes first in the list.
            RepairMethodListResponse childBean = new RepairMethodListResponse();
            childBean.setId(bean.getId());
            childBean.setName(bean.getName());
            childBean.setChild(bean.getChild());
            childBean.setType(1);
            expandChild(childBean);
        }

        @Override
        public void onHideChildren(RepairMethodListResponse bean) {
            // The child row shares this id but sits after the parent, so the first match returned
            // here is the parent itself.
            int parentPosition = getCurrentPosition(bean.getId());

            List<OrderMethodResponse> child = bean.getChild();
            if (child != null && dataList.get(parentPosition).isExpand()) {
                dataList.get(parentPosition).setExpand(false);
                // Removes only the row right below the parent, which is its child row while the
                // parent is marked expanded.
                remove(parentPosition + 1);

                if (mOnScrollListener != null) {
                    mOnScrollListener.scrollTo(parentPosition);
                }

            }
        }
    };

    /**
     * Does nothing until a real listener is set.
     */
    private ItemClickListener_Custom_RepairMethod itemClickListener_custom_repairMethod = new ItemClickListener_Custom_RepairMethod() {
        @Override
        public void onClick() {

        }
    };

    public void setSelectItemClickListener(RepairMethodSelectItemClickListener listener) {
        this.selectItemClickListener = listener;
    }

    public void setItemClickListener_custom_repairMethod(ItemClickListener_Custom_RepairMethod listener) {
        this.itemClickListener_custom_repairMethod = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Type 0 and any unknown type use the parent layout, 1 uses the child layout and 2 uses
        // the bottom layout.
        switch (viewType) {
            case 0:
                View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repair_method_select, parent, false);
                holder = new RepairMethodSelectParentViewHolder(context, parentView);
                break;
            case 1:
                View childView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repair_method_select_children, parent, false);
                holder = new RepairMethodSelectChildViewHolder(context, childView, itemClickListener, orderMethodList);
                break;
            case 2:
                View bottomView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repair_method_bottom, parent, false);
                holder = new BottomViewHolder(bottomView);
                break;
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repair_method_select, parent, false);
                holder = new RepairMethodSelectParentViewHolder(context, view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Uses the same type as onCreateViewHolder, so each cast matches the holder made for it; a
        // holder made through the default case there is left unbound here.
        switch (getItemViewType(position)) {
            case 0: {
                RepairMethodSelectParentViewHolder parentViewHolder = (RepairMethodSelectParentViewHolder) holder;
                parentViewHolder.bindView(dataList.get(position), context, position, selectItemClickListener);
                break;
            }
            case 1: {
                RepairMethodSelectChildViewHolder childViewHolder = (RepairMethodSelectChildViewHolder) holder;
                childViewHolder.bindView(dataList.get(position), position);
                break;
            }
            case 2: {
                BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
                bottomViewHolder.linear_custom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the field at click time, so a listener set after binding still
                        // takes effect.
                        itemClickListener_custom_repairMethod.onClick();
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    /**
     * 这儿是用来区分显示是父层的还是子层
     */
    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).getType();
    }

    public void expandChild(RepairMethodListResponse model) {

        // A null model only resets canExpand, so a later expand is allowed again.
        if (model == null) {
            canExpand = true;
            return;
        }

        int parentPosition = getCurrentPosition(model.getId());

        RepairMethodListResponse expandBean = model;
        // Nothing is inserted if the parent is already expanded, and canExpand is then left as it
        // was.
        if (expandBean != null && !dataList.get(parentPosition).isExpand()) {
            //展开状态改变
            dataList.get(parentPosition).setExpand(true);
            //刷新数据源
            dataList.get(parentPosition).setChild(expandBean.getChild());
            //本地数据更新
            add(expandBean, parentPosition + 1);

            //如果是最后一项，滑动到底部
            if (parentPosition == dataList.size() - 2) {
                // After the insert the list has grown by one, so size minus 2 means the parent was
                // the last item; with 4 items and the parent at 2, the new child at 3 is scrolled
                // to.
                if (mOnScrollListener != null) {
                    mOnScrollListener.scrollTo(parentPosition + 1);
                }
            }
            canExpand = true;
        }
    }

    public void add(RepairMethodListResponse bean, int position) {
        // Changing the list before notifying keeps the list and the RecyclerView in step; remove
        // below follows the same order.
        dataList.add(position, bean);
        notifyItemInserted(position);
    }

    public void remove(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 获取当前点击的父层的position，未找到返回-1
     */
    public int getCurrentPosition(String id) {
        // Linear scan from the top; id must not be null, since equals is called on it.
        for (int i = 0; i < dataList.size(); i++) {
            if (id.equals(dataList.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public long getItemId(int position) {
        // Two items with equal hash codes would share an id.
        return dataList.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public interface OnScrollListener {
        void scrollTo(int pos);
    }

    /**
     * May stay null; both places that use it check it first.
     */
    public OnScrollListener mOnScrollListener;


    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    public boolean isCanExpand() {
        return canExpand;
    }

    public void setCanExpand(boolean canExpand) {
        this.canExpand = canExpand;
    }

    class BottomViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled by ButterKnife.bind in the constructor through the matching ViewBinding class.
         */
        @BindView(R.id.linear_custom) LinearLayout linear_custom;

        public BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
