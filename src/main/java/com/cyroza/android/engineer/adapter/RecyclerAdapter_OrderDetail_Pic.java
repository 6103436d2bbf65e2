/*
 * Shows a list of picture addresses as square image cells loaded with Glide, and opens a picture
 * viewer on tap. Each bind does three things: it makes the cell's height follow its measured width
 * through a one-shot pre-draw listener, starts a Glide load into the image view, and sets a click
 * handler. That handler starts PicShowActivity with the whole list and the tapped position. There
 * is one view type, so every holder is a ChildViewHolder.
 */
package com.cyroza.android.engineer.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.activity.main.order.PicShowActivity;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapter_OrderDetail_Pic extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<String> dataList;

    public RecyclerAdapter_OrderDetail_Pic(Context mContext, List<String> mDataList) {
        inflater = LayoutInflater.from(mContext);
        this.dataList = mDataList;
        this.context = mContext;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ChildViewHolder holder = (ChildViewHolder) viewHolder;
        //设置 高等于宽
        ViewTreeObserver vto = holder.iv_evaluatePic.getViewTreeObserver();
        // The width is known only after measuring, so the height is set in a pre-draw callback
        // rather than at bind time.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Runs once per bind; left on the window's observer, one would pile up per bind.
                holder.iv_evaluatePic.getViewTreeObserver().removeOnPreDrawListener(this);
                int width = holder.iv_evaluatePic.getMeasuredWidth();
                ViewGroup.LayoutParams para = holder.iv_evaluatePic.getLayoutParams();
                // Only a change is applied: setting the params asks for another layout pass.
                if (para.height != width) {
                    para.height = width;
                    holder.iv_evaluatePic.setLayoutParams(para);
                }
                // Returning true lets this frame draw; a changed height takes effect on the layout
                // pass that setLayoutParams requests.
                return true;
            }
        });      //使用Glide显示图片

        RequestOptions options = new RequestOptions();
        // The color shows while the load runs and the drawable if it fails; Glide's into also
        // cancels an earlier load into the same recycled view.
        options.placeholder(R.color.gj_999999);
        options.error(R.drawable.gj_head_normal);
        Glide.with(context).load(dataList.get(position)).apply(options).into(holder.iv_evaluatePic);

        holder.iv_evaluatePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击展示大图
                Intent intent = new Intent(context, PicShowActivity.class);
                // putStringArrayListExtra takes an ArrayList, so the list is copied into one.
                // Example: with three pictures, tapping the second sends all three and position 1.
                ArrayList<String> pathList = new ArrayList<>(dataList);
                intent.putStringArrayListExtra("pathList", pathList);
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_evaluate_pic, parent, false);
        return new ChildViewHolder(view);
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_evaluatePic)
        ImageView iv_evaluatePic;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
