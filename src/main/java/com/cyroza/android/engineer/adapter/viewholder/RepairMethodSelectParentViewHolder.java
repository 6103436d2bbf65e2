/*
 * Binds the header row of one group in an expandable repair-method list. bindView sets the title
 * and uses the group's expand flag to place the arrow and show or hide the divider. A single click
 * handler on the row and title then calls onHideChildren or onExpandChildren and animates the
 * header to match. The flag is read but never set here, so it has to be updated elsewhere for the
 * next click to go the other way.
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
import com.cyroza.android.engineer.adapter.listener.RepairMethodSelectItemClickListener;
import com.cyroza.android.engineer.common.jsonbean.response.RepairMethodListResponse;

public class RepairMethodSelectParentViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private View view;
    private TextView tv_repairMethodName;
    private ImageView iv_arrow;
    private View v_down_line;

    public RepairMethodSelectParentViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        this.view = itemView;
    }

    /**
     * A null listener is allowed and makes the header inert; the bind-time look is still applied.
     */
    public void bindView(final RepairMethodListResponse dataBean, Context context, int pos, final RepairMethodSelectItemClickListener listener) {
        tv_repairMethodName = (TextView) view.findViewById(R.id.tv_repairMethodName);
        iv_arrow = (ImageView) view.findViewById(R.id.iv_arrow);
        v_down_line = view.findViewById(R.id.v_down_line);
        tv_repairMethodName.setText(dataBean.getName());
        // The divider is shown only while collapsed, so it is hidden under an open group. The
        // arrow is at 180 degrees for an open group and at 0 for a closed one.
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
                // The null check covers the whole click, so without a listener neither the
                // animation nor the divider change runs.
                if (listener != null) {
                    if (dataBean.isExpand()) {
                        listener.onHideChildren(dataBean);

                        // The arrow turns back from 180 to 0 degrees.
                        rotationExpandIcon(180, 0);

                        v_down_line.setVisibility(View.VISIBLE);
                    } else {
                        listener.onExpandChildren(dataBean);
                        // The arrow turns from 0 to 180 as the group opens, ending at the angle
                        // bindView uses for an open group.
                        rotationExpandIcon(0, 180);

                        v_down_line.setVisibility(View.GONE);
                    }
                }
            }
        };
        // The title gets the same handler so that a tap anywhere on the header, text included,
        // toggles the group.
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
                    // Each update writes the interpolated angle to the arrow, and the last frame
                    // lands exactly on the target angle.
                    iv_arrow.setRotation((Float) valueAnimator.getAnimatedValue());
                }
            });
            valueAnimator.start();
        }
    }


}
