/*
 * Shows a two-level list of cleaning methods, in which tapping a parent row inserts a child row
 * directly below it and tapping again removes it. Parent and child rows share one flat list, and
 * each row's type value (0 or 1) picks its view holder and binding. The default selection listener
 * builds the child as a copy of the parent and hands it to expandChild, which finds the parent by
 * id and inserts the copy after it. Collapsing removes the row after the parent. When an
 * OnScrollListener is set, it is asked to bring the affected row into view.
 */
package com.cyroza.android.engineer.adapter.clean;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.adapter.listener.CleanMethodSelectItemClickListener;
import com.cyroza.android.engineer.adapter.listener.ItemClickListener_CleanMethodCount;
import com.cyroza.android.engineer.adapter.viewholder.CleanMethodSelectChildViewHolder;
import com.cyroza.android.engineer.adapter.viewholder.CleanMethodSelectParentViewHolder;
import com.cyroza.android.engineer.common.jsonbean.response.CleanMethodListResponse;
import com.cyroza.android.engineer.common.jsonbean.response.CleanMethodResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * <pre>
 *     desc   : 维修方案多级列表适配器
 * </pre>
 */
public class CleanMethodSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list, so addAll, add and remove
     * change the caller's list too. Each expanded parent (type 0) is followed directly by its
     * type-1 copy.
     */
    private List<CleanMethodListResponse> dataList = new ArrayList<>();
    private Context context;
    /**
     * Cleared when an expand starts and set again when expandChild inserts a child or gets null.
     * If the parent was already expanded, it stays false.
     */
    private boolean canExpand = true;
    private List<CleanMethodResponse> orderMethodList;
    private ItemClickListener_CleanMethodCount itemClickListener;

    public CleanMethodSelectAdapter(Context context, List<CleanMethodListResponse> dataList,
                                    List<CleanMethodResponse> orderMethodList, ItemClickListener_CleanMethodCount itemClickListener) {
        // Stable ids come from getItemId, which returns each row bean's hashCode.
        setHasStableIds(true);
        this.context = context;
        this.dataList = dataList;
        this.itemClickListener = itemClickListener;
        this.orderMethodList = orderMethodList;

    }

    /**
     * A null collection is ignored. Otherwise every row is refreshed, not just the appended range.
     */
    public void addAll(Collection<? extends CleanMethodListResponse> collection) {
        if (collection != null) {
            dataList.addAll(collection);
            notifyDataSetChanged();
        }
    }

    public void addAll(CleanMethodListResponse... items) {
        addAll(Arrays.asList(items));
    }

    /**
     * A replacement is handed to parent holders at bind time instead of the default below, so the
     * expand and collapse logic in the default no longer runs.
     */
    public void setSelectItemClickListener(CleanMethodSelectItemClickListener selectItemClickListener) {
        this.selectItemClickListener = selectItemClickListener;
    }

    /**
     * Default listener given to parent holders: expanding builds a child row and collapsing
     * removes the row after the parent.
     */
    private CleanMethodSelectItemClickListener selectItemClickListener = new
            CleanMethodSelectItemClickListener() {
                @Override
                public void onExpandChildren(CleanMethodListResponse bean) {
                    if (isCanExpand()) {
                        setCanExpand(false);
                    }

                    // The child copies every field of the parent, including the id. Because the
                    // child is always inserted after its parent, getCurrentPosition's first match
                    // is still the parent.
                    CleanMethodListResponse childrenBean = new CleanMethodListResponse();
                    childrenBean.setId(bean.getId());
                    childrenBean.setName(bean.getName());
                    childrenBean.setCategoryId(bean.getCategoryId());
                    childrenBean.setSrvType(bean.getSrvType());
                    childrenBean.setPic(bean.getPic());
                    childrenBean.setSrvCode(bean.getSrvCode());
                    childrenBean.setDigest(bean.getDigest());
                    childrenBean.setSequence(bean.getSequence());
                    childrenBean.setDesc(bean.getDesc());
                    childrenBean.setStatus(bean.getStatus());
                    childrenBean.setCreateTime(bean.getCreateTime());
                    childrenBean.setUpdateTime(bean.getUpdateTime());
                    childrenBean.setOperatorId(bean.getOperatorId());
                    childrenBean.setPicDetail(bean.getPicDetail());
                    childrenBean.setMaintenanceSpecBeanList(bean.getMaintenanceSpecBeanList());
                    // Type 1 makes onCreateViewHolder and onBindViewHolder treat this row as a
                    // child.
                    childrenBean.setType(1);

                    expandChild(childrenBean);

                }

                @Override
                public void onHideChildren(CleanMethodListResponse bean) {
                    // The child is assumed to sit at position + 1. Both the spec list check and
                    // the parent's expand flag must pass before that row is removed.
                    final int position = getCurrentPosition(bean.getId());
                    final List<CleanMethodResponse> childrenBeanList = bean
                            .getMaintenanceSpecBeanList();

                    if (childrenBeanList != null && dataList.get(position).isExpand()) {
                        dataList.get(position).setExpand(false);
                        remove(position + 1);
                        if (mOnScrollListener != null) {
                            mOnScrollListener.scrollTo(position);
                        }
                    }
                }
            };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        // View type 0 is the parent layout and 1 is the child layout. The child holder also gets
        // the count listener and the order's method list.
        switch (viewType) {
            case 0:  // 一级视图
                View view = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_repair_method_select, parent, false);
                holder = new CleanMethodSelectParentViewHolder(context, view);
                break;

            case 1:  // 二级视图
                View cview = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_repair_method_select_children, parent, false);
                holder = new CleanMethodSelectChildViewHolder(context, cview, itemClickListener,
                        orderMethodList);
                break;

            // Any other type falls back to the parent layout.
            default:  // 一个默认视图
                View defaultView = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_repair_method_select, parent, false);
                holder = new CleanMethodSelectParentViewHolder(context, defaultView);
        }
        return holder;
    }

    // 绑定数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // 通过判断item类型，将数据绑定到不同的View上
        switch (getItemViewType(position)) {
            case 0:
                CleanMethodSelectParentViewHolder groupHolder = (CleanMethodSelectParentViewHolder)
                        holder;
                groupHolder.bindView(dataList.get(position), context, position,
                        selectItemClickListener);
                break;
            case 1:
                CleanMethodSelectChildViewHolder childHolder = (CleanMethodSelectChildViewHolder)
                        holder;
                // Child holders get only the row and its position, not the selection listener.
                childHolder.bindView(dataList.get(position), position);
                break;
            default:
                break;
        }
    }

    // 实现返回Item类型的方法。我们根据指定位置上的数据对象返回类型
    @Override
    public int getItemViewType(int position) {
        // Reads the type stored on the row bean, so a row's layout follows its data after inserts
        // and removals.
        return dataList.get(position).getType();
    }

    /**
     * 展开
     */
    public void expandChild(CleanMethodListResponse bean) {

        // A null bean only re-enables expanding.
        if (bean == null) {
            canExpand = true;
            return;
        }

        final CleanMethodListResponse children = bean;
        final int position = getCurrentPosition(children.getId());
        if (children != null) {
            // An already expanded parent is left alone, so the same child is never inserted twice.
            if (!dataList.get(position).isExpand()) {
                dataList.get(position).setExpand(true);
                // The parent takes the child's spec list so a later collapse finds it non-null.
                dataList.get(position).setMaintenanceSpecBeanList(children
                        .getMaintenanceSpecBeanList());
                add(children, position + 1);

                // True only when the new child is the last row. Example: with three parents,
                // expanding index 2 makes the size 4, and 2 == 4 - 2, so the list scrolls to 3.
                if (position == dataList.size() - 2) {
                    if (mOnScrollListener != null) {
                        mOnScrollListener.scrollTo(position + 1);
                    }
                }
                canExpand = true;
            }
        }
    }


    public void add(CleanMethodListResponse bean, int position) {
        dataList.add(position, bean);
        notifyItemInserted(position);
    }


    public void remove(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Linear search returning the index of the first row whose id equals the argument, or -1 when
     * none matches. A null id throws.
     */
    public int getCurrentPosition(String id) {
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
    public long getItemId(int position) {
        return dataList.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Callback through which the adapter asks its host to scroll a row into view after an expand
     * or collapse.
     */
    public interface OnScrollListener {
        void scrollTo(int position);
    }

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
}
