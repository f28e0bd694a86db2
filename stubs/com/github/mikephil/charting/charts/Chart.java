// Stand-in for MPAndroidChart's chart base (library not served): a plain View that keeps the data, axes, legend and
// limit lines it is given and draws them simply (grid, axis labels via the formatter, limit-line bands, lines,
// circles, values, candles, legend). A tap selects the nearest point and tells the OnChartValueSelectedListener.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws line and candle data in one onDraw pass with its own simple layout, instead of
 * MPAndroidChart's renderers, touch listener and view-port handler. A released tap selects the
 * nearest line point, and no dragging, zooming or description drawing is done.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    /**
     * Kept but never drawn here, whereas MPAndroidChart draws an enabled description, and it is
     * enabled by default.
     */
    private final Description mDescription = new Description();
    private String mNoDataText = "No chart data available.";
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private boolean mDrawGridBackground;
    private OnChartValueSelectedListener mSelectionListener;
    private Highlight mHighlight;
    private float mPhaseX = 1f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();
    private float xMin, xMax, yMin, yMax;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Line data shown by this chart (null if none). */
    protected abstract LineData lineData();

    /** Candle data shown by this chart (null if none). */
    protected abstract CandleData candleData();

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public T getData() { return mData; }

    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public Legend getLegend() { return mLegend; }
    public Description getDescription() { return mDescription; }
    public void setNoDataText(String text) { mNoDataText = text; invalidate(); }
    public void setTouchEnabled(boolean b) { mTouchEnabled = b; }
    /**
     * The drag, scale and pinch-zoom flags are only stored: this stub never pans or zooms, unlike
     * MPAndroidChart's line and combined charts, which do so when these are on.
     */
    public void setDragEnabled(boolean b) { mDragEnabled = b; }
    public void setScaleEnabled(boolean b) { mScaleEnabled = b; }
    public void setPinchZoom(boolean b) { mPinchZoom = b; }
    public void setDrawGridBackground(boolean b) { mDrawGridBackground = b; invalidate(); }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mSelectionListener = l; }

    /** Reveals the data from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseX = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private List<LineDataSet> lineSets() {
        List<LineDataSet> out = new ArrayList<>();
        LineData d = lineData();
        if (d != null) {
            for (ILineDataSet s : d.getDataSets()) {
                if (s instanceof LineDataSet) {
                    out.add((LineDataSet) s);
                }
            }
        }
        return out;
    }

    private List<CandleDataSet> candleSets() {
        CandleData d = candleData();
        return d == null ? new ArrayList<>() : d.getDataSets();
    }

    private List<DataSet<?>> allSets() {
        List<DataSet<?>> all = new ArrayList<>(candleSets());
        all.addAll(lineSets());
        return all;
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    private boolean computeRanges() {
        float dxMin = Float.MAX_VALUE, dxMax = -Float.MAX_VALUE, dyMin = Float.MAX_VALUE, dyMax = -Float.MAX_VALUE;
        boolean any = false;
        for (DataSet<?> set : allSets()) {
            for (Entry e : set.getEntries()) {
                any = true;
                float lo = e instanceof CandleEntry ? ((CandleEntry) e).getLow() : e.getY();
                float hi = e instanceof CandleEntry ? ((CandleEntry) e).getHigh() : e.getY();
                dxMin = Math.min(dxMin, e.getX());
                dxMax = Math.max(dxMax, e.getX());
                dyMin = Math.min(dyMin, lo);
                dyMax = Math.max(dyMax, hi);
            }
        }
        if (!any) {
            return false;
        }
        float half = candleSets().isEmpty() ? 0f : 0.5f;
        xMin = mXAxis.isAxisMinCustom() ? mXAxis.mAxisMinimum : dxMin - half;
        xMax = mXAxis.isAxisMaxCustom() ? mXAxis.mAxisMaximum : dxMax + half;
        // The y range comes from the left axis only, with no space above or below the data.
        // MPAndroidChart's y-axes add ten percent above and below by default, and each axis keeps
        // its own range; the right axis's custom minimum and maximum are ignored here.
        yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.mAxisMinimum : dyMin;
        yMax = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.mAxisMaximum : dyMax;
        if (xMax <= xMin) xMax = xMin + 1f;
        if (yMax <= yMin) yMax = yMin + 1f;
        return true;
    }

    private float px(float x) {
        return mContent.left + (x - xMin) / (xMax - xMin) * mContent.width();
    }

    private float py(float y) {
        return mContent.bottom - (y - yMin) / (yMax - yMin) * mContent.height();
    }

    /**
     * Labels split the range evenly from min to max, where MPAndroidChart rounds the interval to a
     * readable step unless the count is forced.
     */
    private float[] yLabelValues(AxisBase axis) {
        int n = Math.max(2, axis.getLabelCount());
        float[] v = new float[n];
        for (int i = 0; i < n; i++) {
            v[i] = yMin + i * (yMax - yMin) / (n - 1);
        }
        return v;
    }

    private List<Float> xLabelValues() {
        List<Float> v = new ArrayList<>();
        int n = mXAxis.getLabelCount();
        if (mXAxis.isForceLabelsEnabled() || !mXAxis.isGranularityEnabled()) {
            for (int i = 0; i < n; i++) {
                v.add(n == 1 ? xMin : xMin + i * (xMax - xMin) / (n - 1));
            }
        } else {
            float g = mXAxis.getGranularity() <= 0 ? 1f : mXAxis.getGranularity();
            float step = Math.max(g, (float) Math.ceil((xMax - xMin) / Math.max(1, n - 1) / g) * g);
            for (float x = (float) Math.ceil(xMin / step) * step; x <= xMax + 1e-4f; x += step) {
                v.add(x);
            }
        }
        return v;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mTextPaint.setTypeface(null);
        if (mData == null || !computeRanges()) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                mTextPaint.setColor(Color.rgb(247, 189, 51));
                mTextPaint.setTextSize(dp(12));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        float pad = dp(8);
        float left = pad, right = getWidth() - pad, bottom = getHeight() - pad;
        float top = pad + dp(Math.max(mAxisLeft.getTextSize(), mAxisRight.getTextSize()));
        if (legendShown()) {
            bottom -= dp(mLegend.getTextSize()) + dp(mLegend.getYOffset());
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            bottom -= dp(mXAxis.getTextSize()) + dp(mXAxis.getYOffset());
        }
        left += yAxisWidth(mAxisLeft);
        right -= yAxisWidth(mAxisRight);
        mContent.set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        if (mAxisLeft.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas);
        }
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        drawXAxis(canvas);

        float visibleMaxX = xMin + mPhaseX * (xMax - xMin);
        int save = canvas.save();
        canvas.clipRect(0, mContent.top - dp(20), getWidth(), mContent.bottom + dp(2));
        List<CandleDataSet> candles = candleSets();
        for (CandleDataSet set : candles) {
            drawCandles(canvas, set, visibleMaxX);
        }
        List<LineDataSet> lines = lineSets();
        for (int i = 0; i < lines.size(); i++) {
            drawLine(canvas, lines.get(i), visibleMaxX, i);
        }
        canvas.restoreToCount(save);

        if (!mAxisLeft.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas);
        }
        drawLegend(canvas);
    }

    private float yAxisWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0;
        }
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        float w = 0;
        for (float v : yLabelValues(axis)) {
            w = Math.max(w, mTextPaint.measureText(axis.getFormattedLabel(v)));
        }
        return w + dp(axis.getXOffset());
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean isLeft) {
        if (!axis.isEnabled()) {
            return;
        }
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.5f));
        mPaint.setPathEffect(null);
        float labelX = isLeft ? mContent.left - dp(axis.getXOffset()) : mContent.right + dp(axis.getXOffset());
        for (float v : yLabelValues(axis)) {
            float y = py(v);
            // Only the left axis draws grid lines here; MPAndroidChart also draws the right axis's
            // grid when it is enabled.
            if (axis.isDrawGridLinesEnabled() && isLeft) {
                mPaint.setColor(axis.getGridColor());
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(axis.getFormattedLabel(v), labelX, y + mTextPaint.getTextSize() / 3f - dp(axis.getYOffset()), mTextPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(axis.getGridColor());
            float x = isLeft ? mContent.left : mContent.right;
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.5f));
        mPaint.setPathEffect(null);
        float baseline = mContent.bottom + dp(mXAxis.getYOffset()) + dp(mXAxis.getTextSize());
        for (float v : xLabelValues()) {
            float x = px(v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(mXAxis.getGridColor());
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                String label = mXAxis.getFormattedLabel(v);
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    float half = mTextPaint.measureText(label) / 2f;
                    x = Math.max(half, Math.min(getWidth() - half, x));
                }
                canvas.drawText(label, x, baseline, mTextPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
        }
    }

    private void drawLimitLines(Canvas canvas) {
        int save = canvas.save();
        canvas.clipRect(mContent);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(null);
        // Only the left axis's limit lines are drawn, and the left axis's behind-data flag places
        // all of them; MPAndroidChart also draws the limit lines of the right axis and the x-axis.
        for (LimitLine l : mAxisLeft.getLimitLines()) {
            float y = py(l.getLimit());
            mPaint.setColor(l.getLineColor());
            mPaint.setStrokeWidth(l.getLineWidth());
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            if (l.getLabel() != null && !l.getLabel().isEmpty()) {
                mTextPaint.setTextSize(dp(10));
                mTextPaint.setColor(l.getLineColor());
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(l.getLabel(), mContent.right - dp(4), y - l.getLineWidth() / 2f - dp(2), mTextPaint);
            }
        }
        canvas.restoreToCount(save);
    }

    private void drawLine(Canvas canvas, LineDataSet set, float visibleMaxX, int setIndex) {
        List<Entry> shown = new ArrayList<>();
        for (Entry e : set.getEntries()) {
            if (e.getX() <= visibleMaxX + 1e-4f) {
                shown.add(e);
            }
        }
        if (shown.isEmpty()) {
            return;
        }
        Path path = new Path();
        path.moveTo(px(shown.get(0).getX()), py(shown.get(0).getY()));
        for (int i = 1; i < shown.size(); i++) {
            float x = px(shown.get(i).getX()), y = py(shown.get(i).getY());
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                Entry prev = shown.get(i - 1);
                Entry prevPrev = shown.get(Math.max(0, i - 2));
                Entry next = shown.get(Math.min(shown.size() - 1, i + 1));
                float c1x = px(prev.getX()) + (x - px(prevPrev.getX())) * 0.2f;
                float c1y = py(prev.getY()) + (y - py(prevPrev.getY())) * 0.2f;
                float c2x = x - (px(next.getX()) - px(prev.getX())) * 0.2f;
                float c2y = y - (py(next.getY()) - py(prev.getY())) * 0.2f;
                path.cubicTo(c1x, c1y, c2x, c2y, x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(px(shown.get(shown.size() - 1).getX()), mContent.bottom);
            fill.lineTo(px(shown.get(0).getX()), mContent.bottom);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(85);
            canvas.drawPath(fill, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(null);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(path, mPaint);

        if (mHighlight != null && mHighlight.getDataSetIndex() == setIndex) {
            float[] dash = set.getHighlightDash();
            mPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dp(dash[2])));
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(Color.rgb(255, 187, 115));
            float hx = px(mHighlight.getX());
            canvas.drawLine(hx, mContent.top, hx, mContent.bottom, mPaint);
            mPaint.setPathEffect(null);
        }

        mPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        LineData data = lineData();
        mTextPaint.setTypeface(data != null && data.getValueTypeface() != null ? data.getValueTypeface() : valueTypeface());
        for (int i = 0; i < shown.size(); i++) {
            Entry e = shown.get(i);
            float x = px(e.getX()), y = py(e.getY());
            float r = dp(set.getCircleRadius());
            mPaint.setColor(set.getCircleColor(i));
            canvas.drawCircle(x, y, r, mPaint);
            if (set.isDrawCircleHoleEnabled()) {
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, r / 2f, mPaint);
            }
            if (set.isDrawValuesEnabled()) {
                mTextPaint.setColor(set.getValueTextColor(i));
                canvas.drawText(set.formatValue(e.getY()), x, y - r - dp(4), mTextPaint);
            }
        }
    }

    private void drawCandles(Canvas canvas, CandleDataSet set, float visibleMaxX) {
        float half = (1f - 2f * set.getBarSpace()) / 2f;
        for (CandleEntry e : set.getEntries()) {
            if (e.getX() > visibleMaxX + 1e-4f) {
                continue;
            }
            float x = px(e.getX());
            mPaint.setPathEffect(null);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(set.getShadowColor());
            canvas.drawLine(x, py(e.getHigh()), x, py(e.getLow()), mPaint);
            boolean decreasing = e.getOpen() > e.getClose();
            mPaint.setStyle(decreasing ? Paint.Style.FILL : Paint.Style.STROKE);
            mPaint.setColor(decreasing ? set.getDecreasingColor() : set.getShadowColor());
            canvas.drawRect(px(e.getX() - half), py(Math.max(e.getOpen(), e.getClose())),
                    px(e.getX() + half), py(Math.min(e.getOpen(), e.getClose())), mPaint);
            if (set.isDrawValuesEnabled()) {
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                mTextPaint.setColor(set.getValueTextColor(0));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(set.formatValue(e.getHigh()), x, py(e.getHigh()) - dp(4), mTextPaint);
            }
        }
    }

    private android.graphics.Typeface valueTypeface() {
        return mData == null ? null : mData.getValueTypeface();
    }

    private boolean legendShown() {
        if (!mLegend.isEnabled()) {
            return false;
        }
        for (DataSet<?> set : allSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private void drawLegend(Canvas canvas) {
        if (!legendShown()) {
            return;
        }
        float size = dp(mLegend.getTextSize());
        float x = dp(8) + dp(mLegend.getXOffset());
        float baseline = getHeight() - dp(8);
        mTextPaint.setTextSize(size);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setTypeface(null);
        for (DataSet<?> set : allSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) {
                continue;
            }
            if (mLegend.getForm() != Legend.LegendForm.NONE) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor());
                canvas.drawRect(x, baseline - size * 0.8f, x + size * 0.8f, baseline, mPaint);
                x += size;
            }
            mTextPaint.setColor(mLegend.getTextColor());
            canvas.drawText(set.getLabel(), x, baseline, mTextPaint);
            x += mTextPaint.measureText(set.getLabel()) + size;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        // Tapping a point that is already highlighted selects it again and reports it to the
        // listener, while MPAndroidChart clears the highlight instead.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            select(event.getX(), event.getY());
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Selects the point nearest to the touch (by x, then y) or clears the selection. */
    private void select(float tx, float ty) {
        if (!computeRanges() || !mContent.contains(tx, ty)) {
            setHighlight(null, null);
            return;
        }
        Entry best = null;
        int bestSet = -1;
        float bestDist = Float.MAX_VALUE;
        List<LineDataSet> lines = lineSets();
        for (int i = 0; i < lines.size(); i++) {
            for (Entry e : lines.get(i).getEntries()) {
                float d = Math.abs(px(e.getX()) - tx) * 1000f + Math.abs(py(e.getY()) - ty);
                if (d < bestDist) {
                    bestDist = d;
                    best = e;
                    bestSet = i;
                }
            }
        }
        setHighlight(best, best == null ? null : new Highlight(best.getX(), best.getY(), bestSet));
    }

    private void setHighlight(Entry e, Highlight h) {
        boolean had = mHighlight != null;
        mHighlight = h;
        if (mSelectionListener != null) {
            if (e != null) {
                mSelectionListener.onValueSelected(e, h);
            } else if (had) {
                mSelectionListener.onNothingSelected();
            }
        }
        invalidate();
    }
}
