/*
 * Draws a row of equal circles, one per page, with the circle at the selected index in one color
 * resource and the rest in another. setPointCount resets the selection to 0 and asks for a new
 * layout, since the width depends on the count; setSelectedPosition only redraws.
 */
package com.cyroza.android.engineer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.cyroza.android.engineer.R;

/**
 * 图片浏览页底部的圆点指示器，一页一个点，当前页的点高亮
 */
public class IndicatorView extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pointCount = 0;
    private int selectedPosition = 0;
    private float radius;
    private float spacing;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPointSize(context);
    }

    private void setPointSize(Context context) {
        // Sizes are in dp, radius 3 and gap 8; at density 2 a point is 12 px wide and the gap is
        // 16 px.
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
    }

    public void setPointCount(Context context, int count) {
        setPointSize(context);
        pointCount = count;
        selectedPosition = 0;
        requestLayout();
        invalidate();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is count diameters plus count minus one gaps; e.g. 5 points at density 2 give 5*12
        // + 4*16 = 124 px before padding.
        int width = pointCount == 0 ? 0 : (int) (pointCount * 2 * radius + (pointCount - 1) * spacing);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (2 * radius) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        for (int i = 0; i < pointCount; i++) {
            // A position outside 0 to count minus one leaves every point unhighlighted.
            paint.setColor(getResources().getColor(i == selectedPosition ? R.color.gj_FFC900 : R.color.gj_999999));
            // Points start right after the left padding, so they are not centered when the view
            // gets more width than it measured.
            canvas.drawCircle(getPaddingLeft() + radius + i * (2 * radius + spacing), cy, radius, paint);
        }
    }
}
