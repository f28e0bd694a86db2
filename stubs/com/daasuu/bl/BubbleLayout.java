/*
 * Stand-in for daasuu's BubbleLayout (library not served): a FrameLayout with its plain
 * background; the arrow's side and position are kept and a small arrow is drawn on that edge.
 */
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float arrowSize;
    private ArrowDirection arrowDirection;
    private float arrowPosition;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        arrowSize = 8 * context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        setWillNotDraw(false);
    }

    public BubbleLayout setArrowDirection(ArrowDirection direction) {
        this.arrowDirection = direction;
        invalidate();
        return this;
    }

    /** Distance in pixels of the arrow from the left edge (for a TOP arrow). */
    public BubbleLayout setArrowPosition(float position) {
        this.arrowPosition = position;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (arrowDirection == ArrowDirection.TOP) {
            Path arrow = new Path();
            arrow.moveTo(arrowPosition, 0);
            arrow.lineTo(arrowPosition + arrowSize, arrowSize);
            arrow.lineTo(arrowPosition - arrowSize, arrowSize);
            arrow.close();
            canvas.drawPath(arrow, paint);
        }
    }
}
