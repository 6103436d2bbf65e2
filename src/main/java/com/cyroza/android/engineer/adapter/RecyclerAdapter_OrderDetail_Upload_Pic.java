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
import com.bumptech.glide.request.RequestOptions;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.adapter.listener.ItemClickListener_Upload_Img;
import com.cyroza.android.engineer.common.Constants;
import com.cyroza.android.engineer.common.jsonbean.response.EngineerUploadImgResponse;

import java.util.List;

/**
 * Shows uploaded pictures, and when orderStatus is 1 it adds a trailing "add picture" cell.
 */
public class RecyclerAdapter_OrderDetail_Upload_Pic extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //定义 添加图片的点击事件
    private ItemClickListener_Upload_Img itemClickListener = new ItemClickListener_Upload_Img() {
        @Override
        public void onClick(Integer position, List<EngineerUploadImgResponse.ListBean> dataList) {
            //展示图片的
        }

        @Override
        public void onAddPic() {
            //添加图片的
        }
    };
    private Context context;
    private LayoutInflater inflater;
    private List<EngineerUploadImgResponse.ListBean> dataList;
    /**
     * This must not be null, because getItemCount compares it with 1 and so unboxes it.
     */
    private Integer orderStatus;

    public RecyclerAdapter_OrderDetail_Upload_Pic(Context mContext, List<EngineerUploadImgResponse.ListBean> mDataList,
                                                  Integer mOrderStatus) {
        inflater = LayoutInflater.from(mContext);
        this.dataList = mDataList;
        this.context = mContext;
        this.orderStatus = mOrderStatus;
    }

    /**
     * With 3 pictures and status 1 there are 4 cells, with the add cell at position 3; other
     * statuses give 3.
     */
    @Override
    public int getItemCount() {
        // status 1 shows an extra "add picture" item at the end
        return orderStatus == Constants.OrderKey.OrderStatus_NeedDoor ? dataList.size() + 1 : dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ChildViewHolder holder = (ChildViewHolder) viewHolder;
        //设置 高等于宽
        ViewTreeObserver vto = holder.iv_evaluatePic.getViewTreeObserver();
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
                return true;
            }
        });
        // Position equals the list size only for the extra add cell, so this branch never runs
        // unless orderStatus is 1.
        if (position == dataList.size()) {
            // The add icon is set as the background, while pictures go through Glide into the
            // image itself. A recycled picture cell's image (or its pending load) is cleared first.
            Glide.with(context).clear(holder.iv_evaluatePic);
            holder.iv_evaluatePic.setImageDrawable(null);
            holder.iv_evaluatePic.setBackgroundResource(R.drawable.gj_icon_add_pic);

            holder.iv_evaluatePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onAddPic();
                }
            });
        } else {
            //使用Glide显示图片

            RequestOptions options = new RequestOptions();
            options.placeholder(R.color.gj_999999);
            options.error(R.color.gj_999999);
            // A grey color is used both while loading and on failure. A recycled add cell's icon
            // background is removed.
            holder.iv_evaluatePic.setBackgroundResource(0);
            Glide.with(context).load(dataList.get(position).getPath()).apply(options).into(holder.iv_evaluatePic);

            holder.iv_evaluatePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets the whole list along with the position, so it can show all
                    // pictures starting from the tapped one.
                    itemClickListener.onClick(position, dataList);
                }
            });
        }
    }

    public void setItemClickListener(ItemClickListener_Upload_Img itemClickListener) {
        this.itemClickListener = itemClickListener;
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
