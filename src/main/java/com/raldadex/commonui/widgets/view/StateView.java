/*
 * Draws a filled diagonal stripe across the view and writes a label along it, rotated 45 degrees.
 * onMeasure caches the size, and onDraw uses that size to build the stripe and place the text.
 * Both color strings are parsed with Color.parseColor on every draw, so they and the text must be
 * set before the first draw.
 */
package com.raldadex.commonui.widgets.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * 状态控件
 */
public class StateView extends View {
    private int width;
    private int height;
    private String text;
    private int textSize;
    private String textColor;
    private String backColor;

    public StateView(Context context) {
        super(context);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The size is in dp and is converted to pixels in drawText on each draw.
        textSize = 12;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = this.getMeasuredWidth();
        height = this.getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setColor(Color.parseColor(backColor));
        paint.setStyle(Paint.Style.FILL);

        Path path = new Path();
        // The four vertices form a stripe between the diagonal (0,0)-(w,h) and the parallel line
        // (w/2,0)-(w,h/2), so the top-right corner triangle is left unfilled.
        path.moveTo(0, 0);
        path.lineTo(width / 2, 0);
        path.lineTo(width, height / 2);
        path.lineTo(width, height);
        path.lineTo(0, 0);
        path.close();
        canvas.drawPath(path, paint);

        drawText(canvas, text, 45);
    }

    private void drawText(Canvas canvas, String text, float angle) {
        int textSizePixel = ConvertUtils.dp2px(textSize);

        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(textSizePixel);
        textPaint.setColor(Color.parseColor(textColor));

        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        // 获取左下角坐标
        int x = width / 2 - bounds.width() / 2 + width / 4;
        // x is 3w/4 minus half the text width: width 100 and text 40 px wide give x = 55. The
        // baseline sits one text-bounds height below the top.
        int y = bounds.height(); // 获取高度，最合适的是字体高度，但暂时这么使用
        if (angle != 0) {
            // Rotating about the text's start point tilts it along the stripe. The rotation is
            // undone afterwards so that later drawing on this canvas is not rotated.
            canvas.rotate(angle, x, y);
        }
        canvas.drawText(text, x, y, textPaint);
        if (angle != 0) {
            canvas.rotate(-angle, x, y);
        }
    }


    /**
     * All setters only store values and return this for chaining. None of them requests a redraw.
     */
    public StateView setData(String text, String backColor, String textColor) {
        this.text = text;
        this.backColor = backColor;
        this.textColor = textColor;
        return this;
    }

    public StateView setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public StateView setTextColor(String textColor) {
        this.textColor = textColor;
        return this;
    }

    public StateView setBackColor(String backColor) {
        this.backColor = backColor;
        return this;
    }

    public StateView setText(String text) {
        this.text = text;
        return this;
    }
}
