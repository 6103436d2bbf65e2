package com.cyroza.android.engineer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyroza.android.engineer.R;

import java.util.List;

/**
 * A grid of evaluation pictures with one square image cell per picture address.
 */
public class RecyclerAdapter_Evaluate_Pic extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<String> dataList;
    private Context context;

    public RecyclerAdapter_Evaluate_Pic(Context context, List<String> dataList) {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ChildViewHolder childHolder = (ChildViewHolder) holder;

        // Before the first draw after a bind, sets the image height to its measured width so every
        // cell is square; for example, 120 px wide becomes 120 px tall. Returning true lets the
        // draw go ahead.
        ViewTreeObserver vto = childHolder.iv_evaluatePic.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Runs once per bind; left on the window's observer, one would pile up per bind.
                childHolder.iv_evaluatePic.getViewTreeObserver().removeOnPreDrawListener(this);
                int height = childHolder.iv_evaluatePic.getMeasuredWidth();
                ViewGroup.LayoutParams para = childHolder.iv_evaluatePic.getLayoutParams();
                // Only a change is applied: setting the params asks for another layout pass.
                if (para.height != height) {
                    para.height = height;
                    childHolder.iv_evaluatePic.setLayoutParams(para);
                }
                return true;
            }
        });

        Glide.with(context).load(dataList.get(position)).into(childHolder.iv_evaluatePic);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_evaluate_pic, parent, false);
        return new ChildViewHolder(view);
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_evaluatePic)
        ImageView iv_evaluatePic;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
