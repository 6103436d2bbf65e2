/*
 * Binds the header row of one group in an expandable clean-method list. bindView looks up the
 * title, arrow and divider, sets them from the group's expand flag, and installs one click handler
 * on both the row and the title. A click asks the listener to hide or show the children and then
 * animates the arrow and switches the divider. The handler reads isExpand() at click time and this
 * holder never writes that flag, so the direction of the next click depends on the listener or a
 * later bind updating it.
 */
package com.cyroza.android.engineer.adapter.viewholder;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.adapter.listener.CleanMethodSelectItemClickListener;
import com.cyroza.android.engineer.common.jsonbean.response.CleanMethodListResponse;

public class CleanMethodSelectParentViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private View view;
    private TextView tv_repairMethodName;
    private ImageView iv_arrow;
    private View v_down_line;

    public CleanMethodSelectParentViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        this.view = itemView;
    }

    /**
     * Views are looked up again on every bind rather than cached, so a recycled holder always
     * points at its own item view.
     */
    public void bindView(final CleanMethodListResponse dataBean, Context context, int pos, final CleanMethodSelectItemClickListener listener) {
        tv_repairMethodName = (TextView) view.findViewById(R.id.tv_repairMethodName);
        iv_arrow = (ImageView) view.findViewById(R.id.iv_arrow);
        v_down_line = view.findViewById(R.id.v_down_line);
        tv_repairMethodName.setText(dataBean.getName());
        // The divider under the header is hidden while the group is expanded and shown while it is
        // collapsed; the arrow is at 180 degrees while expanded and at 0 while collapsed.
        if (dataBean.isExpand()) {
            v_down_line.setVisibility(View.GONE);
            iv_arrow.setRotation(180);
        } else {
            v_down_line.setVisibility(View.VISIBLE);
            iv_arrow.setRotation(0);
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener a click does nothing at all: there is no callback, no arrow
                // turn and no divider change.
                if (listener != null) {
                    if (dataBean.isExpand()) {
                        listener.onHideChildren(dataBean);

                        // The arrow turns from 180 back to 0 degrees on collapse.
                        rotationExpandIcon(180, 0);

                        v_down_line.setVisibility(View.VISIBLE);
                    } else {
                        listener.onExpandChildren(dataBean);

                        // On expand the arrow turns from 0 to 180, which is the same angle
                        // bindView sets for an open group.
                        rotationExpandIcon(0, 180);

                        v_down_line.setVisibility(View.GONE);
                    }
                }
            }
        };
        // The title gets the same handler as the row, so a tap on the text also toggles the group
        // and is not taken by the title alone.
        view.setOnClickListener(onClickListener);
        tv_repairMethodName.setOnClickListener(onClickListener);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void rotationExpandIcon(float from, float to) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
            valueAnimator.setDuration(500);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // ofFloat yields boxed Float values, which is why the cast is needed here.
                    iv_arrow.setRotation((Float) valueAnimator.getAnimatedValue());
                }
            });
            valueAnimator.start();
        }
    }


}
