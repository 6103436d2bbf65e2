/*
 * Shows move methods as an expandable RecyclerView list whose rows are all kept in dataList. Each
 * row's getType() picks its view: 0 is a parent, 1 is an expanded child, 2 is a bottom row with
 * unit price, count and total. Expanding a parent through selectItemClickListener inserts a type-1
 * copy right after it, and collapsing removes the row after it. The parent's isExpand flag records
 * which state holds. Parent and child share one id, so lookups by id rely on the parent coming
 * first. If mOnScrollListener is set, it is asked to scroll after these changes.
 */
package com.cyroza.android.engineer.adapter.move;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.adapter.listener.MoveMachineMethodSelectItemClickListener;
import com.cyroza.android.engineer.adapter.viewholder.MoveMethodSelectChildViewHolder;
import com.cyroza.android.engineer.adapter.viewholder.MoveMethodSelectParentViewHolder;
import com.cyroza.android.engineer.adapter.viewholder.RepairMethodSelectParentViewHolder;
import com.cyroza.android.engineer.common.jsonbean.response.MoveMachineMethodListResponseTest;
import com.cyroza.android.engineer.common.jsonbean.response.MoveMethodResponse;
import com.cyroza.android.engineer.common.jsonbean.response.MoveSpecListResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * 新版移机方式选择的Adapter
 */

public class MoveMachineMethodSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this with the caller's own list, so adds and removes here also
     * change that list.
     */
    private List<MoveMachineMethodListResponseTest> dataList = new ArrayList<>();
    private Context context;
    /**
     * Cleared at the start of an expand. It is set back to true only when expandChild inserts a
     * row or receives null, so expanding a parent that is already open leaves it false.
     */
    private boolean canExpand = true;
    /**
     * Must parse as a BigDecimal, because binding the bottom row multiplies it by methodCount.
     */
    private String singlePrice = "0.00";
    /**
     * The quantity shown in the bottom row; only its add and minus buttons change it, and minus
     * stops at 1.
     */
    private int methodCount = 1;


    /**
     * 点击每个方式的监听事件
     */
    private MoveMachineMethodSelectItemClickListener selectItemClickListener = new MoveMachineMethodSelectItemClickListener() {
        // Builds a new type-1 row that shares the parent's id and name and the same method, spec
        // and cold list objects, then lets expandChild insert it after the parent.
        @Override
        public void onExpandChildren(final MoveMachineMethodListResponseTest listBean) {
            //扩展子Item列表
            if (isCanExpand()) {
                setCanExpand(false);
            }

            MoveMachineMethodListResponseTest childrenBean = new MoveMachineMethodListResponseTest();
            childrenBean.setId(listBean.getId());
            childrenBean.setName(listBean.getName());
            childrenBean.setMethodList(listBean.getMethodList());
            childrenBean.setSpecList(listBean.getSpecList());
            childrenBean.setColdList(listBean.getColdList());
            childrenBean.setType(1);
            MoveMachineMethodSelectAdapter.this.expandChild(childrenBean);
        }

        // The id must be present in dataList, because getCurrentPosition returns -1 otherwise and
        // get(-1) throws. The row right after the found parent is removed as its child.
        @Override
        public void onHideChildren(final MoveMachineMethodListResponseTest listBean) {
            int position = getCurrentPosition(listBean.getId());

            if (dataList.get(position).isExpand()) {
                dataList.get(position).setExpand(false);
                MoveMachineMethodSelectAdapter.this.remove(position + 1);
                if (mOnScrollListener != null) {
                    mOnScrollListener.scrollTo(position);
                }

            }
        }
    };


    /**
     * 点击每项方式的每项次级方法项的监听事件
     */
    private MoveMethodSelectChildViewHolder.OnItemClickListener onItemClickListener = new MoveMethodSelectChildViewHolder.OnItemClickListener() {
        // These handlers do nothing by default. setOnItemClickListener replaces them, and only
        // child rows bound after that call receive the new listener.
        @Override
        public void onMethodClick(MoveMethodResponse method) {

        }

        @Override
        public void onPartClick(MoveSpecListResponse.SpecBeansBean part) {

        }

        @Override
        public void onColdClick(MoveSpecListResponse.SpecBeansBean.ColdBeansBean cold) {

        }
    };

    public MoveMachineMethodSelectAdapter(Context context, List<MoveMachineMethodListResponseTest> dataList) {
        // Item ids come from getItemId, so each row's hashCode must stay the same for as long as
        // the row is in the list.
        setHasStableIds(true);
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * 更新底部单价
     */
    public void setSinglePrice(String price) {
        // Does not notify the adapter; the new price appears the next time the bottom row is
        // bound.
        singlePrice = price;
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public int getMethodCount() {
        return methodCount;
    }

    public MoveMachineMethodSelectItemClickListener getSelectItemClickListener() {
        return selectItemClickListener;
    }

    /**
     * A null collection is ignored; otherwise the whole list is redrawn.
     */
    public void addAll(Collection<? extends MoveMachineMethodListResponseTest> collection) {
        if (collection != null) {
            dataList.addAll(collection);
            notifyDataSetChanged();
        }
    }

    public void addAll(MoveMachineMethodListResponseTest... items) {
        addAll(Arrays.asList(items));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_repair_method_select, parent, false);
                viewHolder = new MoveMethodSelectParentViewHolder(context, view);

                break;
            case 1:
                View view_child = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_repair_method_select_children, parent, false);
                viewHolder = new MoveMethodSelectChildViewHolder(context, view_child);
                break;
            case 2:

                View view_bottom = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_move_method_bottom, parent, false);
                viewHolder = new BottomViewHolder(view_bottom);
                break;
            default:
                View view_default = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_repair_method_select, parent, false);
                viewHolder = new RepairMethodSelectParentViewHolder(context, view_default);
                break;
        }
        return viewHolder;
    }

    public void setOnItemClickListener(MoveMethodSelectChildViewHolder.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                MoveMethodSelectParentViewHolder holderP = (MoveMethodSelectParentViewHolder) holder;
                // Parents receive selectItemClickListener, so their expand and hide clicks come
                // back to this adapter's own handlers.
                holderP.bindView(dataList.get(position), context, position, selectItemClickListener);
                break;
            case 1:
                MoveMethodSelectChildViewHolder holderC = (MoveMethodSelectChildViewHolder) holder;
                holderC.bindView(dataList.get(position), position, onItemClickListener);
                break;
            case 2:
                BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
                bottomViewHolder.tv_singlePrice.setText("¥" + singlePrice);
                bottomViewHolder.tv_num.setText("" + methodCount);
                // Example: singlePrice "12.50" and methodCount 3 give "合计¥37.50", because
                // BigDecimal multiplication keeps the price's two decimals.
                bottomViewHolder.tv_allPrice.setText("合计¥" + new BigDecimal(singlePrice).multiply(new BigDecimal("" + methodCount)));
                // Both button listeners are set again on every bind. Each click redraws the whole
                // list, so the count and total shown here refresh.
                bottomViewHolder.tv_num_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (methodCount > 1) {
                            methodCount--;
                        }
                        notifyDataSetChanged();
                    }
                });
                bottomViewHolder.tv_num_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        methodCount++;
                        notifyDataSetChanged();
                    }
                });
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The stored type is also the view type, and onCreateViewHolder inflates a different
        // layout for each value.
        return dataList.get(position).getType();
    }


    /**
     * A null listBean only re-enables expansion. Otherwise it finds the first row with the child's
     * id, which is the parent because the child is not inserted yet, and does nothing if that
     * parent is already expanded.
     */
    public void expandChild(MoveMachineMethodListResponseTest listBean) {
        if (listBean == null) {
            canExpand = true;
        } else {
            int index = getCurrentPosition(listBean.getId());
            MoveMachineMethodListResponseTest children = listBean;
            if (children != null) {
                if (!dataList.get(index).isExpand()) {
                    dataList.get(index).setExpand(true);
                    dataList.get(index).setMethodList(children.getMethodList());
                    dataList.get(index).setSpecList(children.getSpecList());
                    dataList.get(index).setColdList(children.getColdList());

                    add(children, index + 1);
                    //如果点击的Item到达编一个Item使其往上移动一格
                    if (index == dataList.size() - 2) {
                        // Example: for rows [A, B], expanding B gives index 1 and size 3 after the
                        // insert. Since 1 == 3 - 2, the list scrolls to the new child at position
                        // 2; with another row after B, no scroll happens.
                        if (mOnScrollListener != null) {
                            mOnScrollListener.scrollTo(index + 1);
                        }
                    }
                    canExpand = true;
                }
            }
        }
    }

    public void add(MoveMachineMethodListResponseTest listBean, int position) {
        dataList.add(position, listBean);
        notifyItemInserted(position);
    }


    public void remove(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Linear scan that returns the first match, or -1 if none is found. pid must not be null,
     * because equals is called on it.
     */
    public int getCurrentPosition(String pid) {
        for (int i = 0; i < dataList.size(); i++) {
            if (pid.equals(dataList.get(i).getId())) {
                return i;
            }
        }
        return -1;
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
     * Optional; every call site checks it for null before scrolling.
     */
    public OnScrollListener mOnScrollListener;

    public interface OnScrollListener {
        public void scrollTo(int position);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    public boolean isCanExpand() {
        return canExpand;
    }

    public void setCanExpand(boolean canExpand) {
        this.canExpand = canExpand;
    }

    /**
     * 隐藏所有子列表
     */
    public void hideAllChildren() {
        // Each collapse removes row i+1, and the loop reads the size again on every pass, so the
        // next index lands on the row that followed the removed child.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isExpand()) {
                selectItemClickListener.onHideChildren(dataList.get(i));
            }
        }

    }

    /**
     * Bound by MoveMachineMethodSelectAdapter$BottomViewHolder_ViewBinding. The fields are
     * package-private so that class can assign them.
     */
    class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_singlePrice)
        TextView tv_singlePrice;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_allPrice)
        TextView tv_allPrice;
        @BindView(R.id.tv_num_del)
        TextView tv_num_del;
        @BindView(R.id.tv_num_add)
        TextView tv_num_add;

        public BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
