/*
 * Shows a list of price entries in which tapping a parent row inserts an editable child row right
 * below it, and a bottom row collects a remark. Each bean's type picks the row kind: 0 parent, 1
 * child, 2 bottom, and any other value is drawn as a parent in a different layout. Parent rows
 * report taps to selectItemClickListener. Its expand path builds a type-1 copy of the bean and
 * passes it to expandChild, and its hide path removes the row after the parent. Children share
 * their parent's id, and lookups use getCurrentPosition, which returns the first match, so the
 * parent is found before its child.
 */
package com.cyroza.android.engineer.adapter.move;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.adapter.listener.OtherPriceSelectItemClickListener;
import com.cyroza.android.engineer.adapter.viewholder.OtherPriceSelectChildViewHolder;
import com.cyroza.android.engineer.adapter.viewholder.OtherPriceSelectParentViewHolder;
import com.cyroza.android.engineer.common.jsonbean.response.MoveOtherPriceListResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class OtherPriceSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MoveOtherPriceListResponse> dataList = new ArrayList<>();
    private Context context;
    /**
     * canExpand is cleared when an expand starts and set back to true by expandChild when it
     * finishes or receives null.
     */
    private boolean canExpand = true;
    private String remark;
    public OnScrollListener mOnScrollListener;

    public OtherPriceSelectAdapter(Context context, List<MoveOtherPriceListResponse> dataList) {
        // Stable ids come from getItemId, which uses each bean's hashCode.
        setHasStableIds(true);
        this.context = context;
        // A type-2 bean is appended to the caller's own list, so that list gains the bottom remark
        // row, which starts as its last entry.
        MoveOtherPriceListResponse bean = new MoveOtherPriceListResponse();
        bean.setType(2);
        dataList.add(bean);
        this.dataList = dataList;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Appends at the end of dataList, after the bottom row added by the constructor. A null
     * collection is ignored and triggers no redraw.
     */
    public void addAll(Collection<? extends MoveOtherPriceListResponse> collection) {
        if (collection != null) {
            dataList.addAll(collection);
            notifyDataSetChanged();
        }
    }

    public void addAll(MoveOtherPriceListResponse... items) {
        addAll(Arrays.asList(items));
    }

    /**
     * The built-in handler passed to each parent row on bind. setSelectItemClickListener replaces
     * it, and the expand and hide steps below then run only if the replacement performs them.
     */
    private OtherPriceSelectItemClickListener selectItemClickListener = new OtherPriceSelectItemClickListener() {
        @Override
        public void onExpandChildren(MoveOtherPriceListResponse bean) {
            if (isCanExpand()) {
                setCanExpand(false);
            }
            bean.setChecked(true);
            // The child is a new type-1 bean copying the parent's id, name, status and update
            // date. The shared id is what lets expandChild and the price callback find the
            // parent's index.
            MoveOtherPriceListResponse otherPriceListResponse = new MoveOtherPriceListResponse();
            otherPriceListResponse.setId(bean.getId());
            otherPriceListResponse.setName(bean.getName());
            otherPriceListResponse.setStatus( bean.isStatus());
            otherPriceListResponse.setUpdateDate(bean.getUpdateDate());
            otherPriceListResponse.setType(1);
            expandChild(otherPriceListResponse);
        }

        @Override
        public void onHideChildren(MoveOtherPriceListResponse bean) {
            // The first entry with this id is the parent, because its child is always inserted
            // after it. The id must be present in dataList.
            int position = getCurrentPosition(bean.getId());
            if (dataList.get(position).isExpand()) {
                bean.setChecked(false);
                dataList.get(position).setExpand(false);
                // The child sits directly after its expanded parent, so position + 1 removes it,
                // and the list then scrolls back to the parent.
                remove(position + 1);
                if (mOnScrollListener != null) {
                    mOnScrollListener.scrollTo(position);
                }
            }
        }
    };

    public void setSelectItemClickListener(OtherPriceSelectItemClickListener selectItemClickListener) {
        this.selectItemClickListener = selectItemClickListener;
    }

    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 0:
                viewHolder = new OtherPriceSelectParentViewHolder(context,
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_other_price_select, parent, false));
                break;
            case 1:
                viewHolder = new OtherPriceSelectChildViewHolder(context,
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_other_price_select_children, parent, false));
                break;
            case 2:
                viewHolder = new BottomViewHolder(LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_price_select_bottom, parent, false));
                break;
            // Types outside 0 to 2 still get a parent holder, but it is inflated from
            // item_repair_method_select.
            default:
                viewHolder = new OtherPriceSelectParentViewHolder(context,
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_repair_method_select, parent, false));
                break;
        }
        return viewHolder;
    }

    // 内部类
    class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.et_remark)
        EditText et_remark;
        TextWatcher remarkWatcher;

        public BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)){
            case 0:
                OtherPriceSelectParentViewHolder parentViewHolder = (OtherPriceSelectParentViewHolder)holder;
                parentViewHolder.bindView(dataList.get(position),context,position,selectItemClickListener);
                break;
            case 1:
                OtherPriceSelectChildViewHolder childViewHolder = (OtherPriceSelectChildViewHolder)holder;
                childViewHolder.bindView(dataList.get(position), position,
                        new OtherPriceSelectChildViewHolder.onPriceEditListener() {
                            @Override
                            public void onEditPrice(MoveOtherPriceListResponse bean, String price) {
                                // The child carries its parent's id, so the lookup returns the
                                // parent's index and the price is stored on the parent bean, not
                                // on the child row's bean.
                                dataList.get(getCurrentPosition(bean.getId())).setPrice(price);
                            }
                        });
                break;
            case 2:
                final BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
                // A rebind replaces the row's watcher rather than adding another.
                bottomViewHolder.et_remark.removeTextChangedListener(bottomViewHolder.remarkWatcher);
                bottomViewHolder.et_remark.addTextChangedListener(bottomViewHolder.remarkWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Each change overwrites remark with the trimmed text, so getRemark
                        // returns null until the first edit.
                        remark =bottomViewHolder.et_remark.getText().toString().trim();
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
                break;
        }

    }


    @Override
    public int getItemViewType(int position) {
        // The bean's type selects both the holder built in onCreateViewHolder and the branch taken
        // in onBindViewHolder.
        return dataList.get(position).getType();
    }


    public void expandChild(MoveOtherPriceListResponse bean) {
        if (bean == null) {
            canExpand = true;
            return;
        }
        // bean is the new child but carries the parent's id, so this finds the parent's index.
        int position = getCurrentPosition(bean.getId());
        MoveOtherPriceListResponse children = bean;
        if (children == null) {
            return;
        }
        // An already expanded parent never gets a second child row.
        if (dataList.get(position).isExpand()) {
            return;
        }
        dataList.get(position).setExpand(true);
        add(children, position + 1);
        // Scroll to the inserted child when the parent sits at size - 2
        if (position == dataList.size() - 2 && mOnScrollListener != null) {
            mOnScrollListener.scrollTo(position + 1);
        }
        canExpand = true;
    }


    public void add(MoveOtherPriceListResponse bean, int position) {
        // Inserting and notifying a single position animates only that row instead of rebinding
        // the whole list.
        dataList.add(position, bean);
        notifyItemInserted(position);
    }


    public void remove(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);

    }

    /**
     * Scans from the start and returns the first index whose id equals uuid, or -1 when none does.
     * uuid must be non-null.
     */
    public int getCurrentPosition(String uuid) {
        for (int i = 0; i < dataList.size(); i++) {
            if (uuid.equals(dataList.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public long getItemId(int position) {
        // Ids depend on each bean's hashCode, so that value must stay unchanged while the bean is
        // displayed for the stable ids to hold.
        return dataList.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    /**
     * Receives an adapter position to scroll to after a child is removed or inserted as the last
     * row. It is registered with setOnScrollListener and may remain null, which every caller here
     * checks.
     */
    public interface OnScrollListener {
        void scrollTo(int position);
    }

    public boolean isCanExpand() {
        return canExpand;
    }

    public void setCanExpand(boolean canExpand) {
        this.canExpand = canExpand;
    }
}
