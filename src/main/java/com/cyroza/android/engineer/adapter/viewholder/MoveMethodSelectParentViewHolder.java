/*
 * Binds the header row of one group in an expandable move-method list. bindView draws the title,
 * arrow angle and divider from the group's expand flag. It then sets one click handler on the row
 * and the title, and that handler asks the listener to show or hide the group's children. The
 * arrow and divider change right away in the handler, but the flag itself is left to the listener,
 * because this holder only reads it.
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
import com.cyroza.android.engineer.adapter.listener.MoveMachineMethodSelectItemClickListener;
import com.cyroza.android.engineer.common.jsonbean.response.MoveMachineMethodListResponseTest;

public class MoveMethodSelectParentViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private View view;
    private TextView tv_repairMethodName;
    private ImageView iv_arrow;
    private View v_down_line;

    public MoveMethodSelectParentViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        this.view = itemView;
    }

    /**
     * The context and position arguments are not read; all views come from the stored item view.
     */
    public void bindView(final MoveMachineMethodListResponseTest dataBean, Context context, int pos, final MoveMachineMethodSelectItemClickListener listener) {
        tv_repairMethodName = (TextView) view.findViewById(R.id.tv_repairMethodName);
        iv_arrow = (ImageView) view.findViewById(R.id.iv_arrow);
        v_down_line = view.findViewById(R.id.v_down_line);
        tv_repairMethodName.setText(dataBean.getName());
        // The divider under the header shows only while the group is collapsed, and the arrow
        // points to the group's state (180 open, 0 closed).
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
                // If the listener is null, taps are ignored and the header keeps its current look.
                if (listener != null) {
                    if (dataBean.isExpand()) {
                        // The listener is told before the arrow turns, and the flag is read before
                        // that call. So even if onHideChildren flips the flag, this branch still
                        // finishes as a collapse.
                        listener.onHideChildren(dataBean);
                        // The arrow turns 180 to 0 on collapse and 0 to 180 on expand.
                        rotationExpandIcon(180, 0);
                        v_down_line.setVisibility(View.VISIBLE);
                    } else {
                        listener.onExpandChildren(dataBean);
                        rotationExpandIcon(0, 180);
                        v_down_line.setVisibility(View.GONE);
                    }
                }
            }
        };
        // Setting the handler on both views keeps taps on the title from stopping at the title
        // instead of toggling the group.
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
                    // Each frame's value is a boxed Float from ofFloat and is applied directly as
                    // the arrow's rotation.
                    iv_arrow.setRotation((Float) valueAnimator.getAnimatedValue());
                }
            });
            valueAnimator.start();
        }
    }


}
