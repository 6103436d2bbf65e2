/*
 * Presents each MoveMethodResponse in dataList as a Button labelled with its service name, with
 * only one choice at a time. A tap unchecks all responses, checks the tapped one, redraws the list
 * and forwards that response to the listener's onMethodClick. The checked flags live on the
 * caller's objects, since the list is stored, not copied.
 */
package com.cyroza.android.engineer.adapter.move;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.adapter.viewholder.MoveMethodSelectChildViewHolder;
import com.cyroza.android.engineer.common.jsonbean.response.MoveMethodResponse;

import java.util.List;

public class MoveMethodSelectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MoveMethodResponse> dataList;
    private LayoutInflater inflater;
    private Context context;
    MoveMethodSelectChildViewHolder.OnItemClickListener onItemClickListener;

    public MoveMethodSelectListAdapter(Context context, List<MoveMethodResponse> dataList, MoveMethodSelectChildViewHolder.OnItemClickListener onItemClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty, so no row is created or bound.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        ChildViewHolder holder = (ChildViewHolder) viewHolder;
        holder.btn_method.setText(dataList.get(position).getServiceName());
        // The checked flag chooses between dark text on btn_shape_ffc501 and grey text on
        // btn_shape_gray.
        if (dataList.get(position).isChecked()) {
            holder.btn_method.setTextColor(context.getResources().getColor(R.color.gj_333333));
            holder.btn_method.setBackgroundResource(R.drawable.btn_shape_ffc501);
        } else {
            holder.btn_method.setTextColor(context.getResources().getColor(R.color.gj_666666));
            holder.btn_method.setBackgroundResource(R.drawable.btn_shape_gray);
        }
        final int finalPosition = position;
        holder.btn_method.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting every flag before marking the tapped item keeps one selection at most.
                // notifyDataSetChanged then rebinds all rows, clearing the old highlight and
                // refreshing each button's listener.
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setChecked(false);
                }
                dataList.get(finalPosition).setChecked(true);
                notifyDataSetChanged();
                // onItemClickListener is not checked for null anywhere, so the caller must supply
                // one.
                onItemClickListener.onMethodClick(dataList.get(finalPosition));
            }
        });
    }

    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one layout and holder type, so onBindViewHolder's cast is always valid.
        View view = inflater.inflate(R.layout.item_repair_method_list, parent, false);
        return new ChildViewHolder(view);
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_method)
        Button btn_method;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
