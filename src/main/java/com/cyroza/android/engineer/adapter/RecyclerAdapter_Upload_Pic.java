/*
 * Shows one tile per uploaded image, followed by one extra add tile. Every tile uses the same
 * layout and holder. onBindViewHolder decides by position whether a tile shows a Glide-loaded
 * image with a delete icon, or the add icon. Taps go to three listeners, for the add tile,
 * deleting an image and showing images; each is a no-op until its setter replaces it. The adapter
 * holds the caller's list, so the add tile sits at index dataList.size().
 */
package com.cyroza.android.engineer.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.activity.main.order.UploadImageActivity;
import com.cyroza.android.engineer.common.jsonbean.response.EngineerUploadImgResponse;

import java.util.List;

public class RecyclerAdapter_Upload_Pic extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<EngineerUploadImgResponse.ListBean> dataList;
    private Context context;

    public RecyclerAdapter_Upload_Pic(Context context, List<EngineerUploadImgResponse.ListBean> dataList) {
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.context = context;
    }

    //    回调
    protected OnOpenPicSelectListener onOpenPicSelectListener = new OnOpenPicSelectListener() {
        @Override
        public void onOpenPicSelect() {

        }
    };

    public void setOnOpenPicSelectListener(OnOpenPicSelectListener onOpenPicSelectListener) {
        this.onOpenPicSelectListener = onOpenPicSelectListener;
    }

    /**
     * Like the other two listeners, this default does nothing, so taps before a setter call are
     * ignored instead of throwing.
     */
    protected OnDelPicListener onDelPicListener = new OnDelPicListener() {
        @Override
        public void onDelPic(EngineerUploadImgResponse.ListBean listBean) {
        }
    };

    public void setOnDelPicListener(OnDelPicListener onDelPicListener) {
        this.onDelPicListener = onDelPicListener;
    }

    protected OnPicShowListener onPicShowListener = new OnPicShowListener() {
        @Override
        public void onPicShow(List<EngineerUploadImgResponse.ListBean> dataList, Integer position) {

        }
    };

    public void setOnPicShowListener(OnPicShowListener onPicShowListener) {
        this.onPicShowListener = onPicShowListener;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the add tile, so an empty list still shows one tile at position 0.
        return dataList.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // There is a single view type, so every holder is a ChildViewHolder and the cast holds.
        ChildViewHolder holder = (ChildViewHolder) viewHolder;
        // Holders are recycled between image tiles and the add tile, so each branch sets the
        // image, the background, the delete icon visibility and the click listeners again.
        if (position == dataList.size()) {
            holder.iv_uploadImg.setImageResource(R.drawable.gj_icon_add_pic);
            holder.iv_uploadImg.setBackgroundResource(R.drawable.gj_icon_add_pic);
            holder.iv_uploadImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, UploadImageActivity.class);
                    context.startActivity(intent);
                }
            });
            // The add tile has nothing to delete, so its delete icon is hidden.
            holder.iv_del.setVisibility(View.GONE);
            holder.iv_uploadImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOpenPicSelectListener.onOpenPicSelect();
                }
            });
        } else {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.color.gj_999999);
            options.error(R.color.gj_999999);
            Glide.with(context).load(dataList.get(position).getPath()).apply(options).into(holder.iv_uploadImg);
            // Resource id 0 removes any background, clearing the add icon that a recycled add-tile
            // holder may still carry.
            holder.iv_uploadImg.setBackgroundResource(0);
            holder.iv_uploadImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the whole list plus the tapped index, boxed to Integer, so the
                    // receiver gets all images and knows which one was tapped.
                    onPicShowListener.onPicShow(dataList, position);
                }
            });
            // A holder recycled from the add tile has this icon hidden, so it is made visible
            // again here.
            holder.iv_del.setVisibility(View.VISIBLE);
            holder.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The entry is fetched at tap time with the position captured at bind time;
                    // the adapter does not change the list itself.
                    onDelPicListener.onDelPic(dataList.get(position));
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_upload_img, parent, false);
        return new ChildViewHolder(view);
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_uploadImg)
        ImageView iv_uploadImg;
        @BindView(R.id.iv_del)
        ImageView iv_del;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //    回调
    public interface OnOpenPicSelectListener {
        void onOpenPicSelect();
    }

    public interface OnDelPicListener {
        void onDelPic(EngineerUploadImgResponse.ListBean listBean);
    }

    /**
     * index is the position in dataList of the tapped image, never the add tile's position, since
     * only image tiles call onPicShow.
     */
    public interface OnPicShowListener {
        void onPicShow(List<EngineerUploadImgResponse.ListBean> dataList, Integer index);
    }
}
