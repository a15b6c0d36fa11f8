// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting, 3.0.x API): draws the bar sets it is
// given with their value texts, the axes' lines, grid and labels, and the legend; no touch zoom or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChart extends View {
    private BarData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private Description description = new Description();
    private String noDataText = "No chart data available.";
    private float extraTop;
    private float extraBottom;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ViewPortHandler viewPort = new ViewPortHandler();
    private final float dp;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = context.getResources().getDisplayMetrics().density;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    /**
     * The description is kept but never drawn; MPAndroidChart draws an enabled description's text
     * at the chart's bottom-right corner.
     */
    public void setDescription(Description description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setExtraTopOffset(float offset) {
        extraTop = offset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = offset;
    }

    // Touch, zoom, highlight and shadow options: this chart draws statically, so they change nothing.
    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    /**
     * Only redraws at once; MPAndroidChart animates the bars in over durationMillis with the given
     * easing.
     */
    public void animateX(int durationMillis, Easing easing) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing easing) {
        invalidate();
    }

    private boolean hasValues() {
        if (data == null) return false;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            if (data.getDataSetByIndex(i).getEntryCount() > 0) return true;
        }
        return false;
    }

    private float yOf(BarEntry e) {
        return axisLeft.isInTake() ? Math.abs(e.getY()) : e.getY();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        if (!hasValues()) {
            paint.setColor(0xFF999999);
            paint.setTextSize(12 * dp);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0, maxY = 0;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, yOf(e));
                maxY = Math.max(maxY, yOf(e));
            }
        }
        // Unlike MPAndroidChart, which fits each axis's range to the data and adds spaceTop and
        // spaceBottom (10% each by default), the automatic range here always takes in zero,
        // because minY and maxY start at 0: values 3 to 8 give a range of 0 to 8.
        if (axisLeft.getAxisMinimum() != null) minY = axisLeft.getAxisMinimum();
        if (axisLeft.getAxisMaximum() != null) maxY = axisLeft.getAxisMaximum();
        if (maxY <= minY) maxY = minY + 1;
        minX -= 0.5f;
        maxX += 0.5f;

        float left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        float top = getPaddingTop() + extraTop * dp, bottom = getHeight() - getPaddingBottom() - extraBottom * dp;
        if (legend.isEnabled()) bottom -= legend.getTextSize() * dp * 2;
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) top += xAxis.getTextSize() * dp * 1.6f;
            else bottom -= xAxis.getTextSize() * dp * 1.6f;
        }
        left += labelWidth(axisLeft, minY, maxY);
        right -= labelWidth(axisRight, minY, maxY);
        RectF c = viewPort.contentRect;
        c.set(left, top + 6 * dp, right, bottom);
        if (c.width() <= 0 || c.height() <= 0) return;
        float sx = c.width() / (maxX - minX), sy = c.height() / (maxY - minY);

        drawYAxis(canvas, axisLeft, minY, maxY, sy, c.left, Paint.Align.RIGHT);
        // The right axis is drawn with the left axis's range; MPAndroidChart gives each axis its
        // own range, with its own minimum and maximum.
        drawYAxis(canvas, axisRight, minY, maxY, sy, c.right, Paint.Align.LEFT);

        int n = data.getDataSetCount();
        // Several sets are spread side by side around each x, each barWidth / n wide: with 2 sets
        // and barWidth 0.8 the bars are 0.4 wide and centred 0.2 left and right of x.
        // MPAndroidChart draws every set at its own x values and needs groupBars to place them
        // next to each other.
        float w = data.getBarWidth() / n;
        float base = Math.max(minY, Math.min(0, maxY));
        for (int s = 0; s < n; s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float cx = e.getX() + (s - (n - 1) / 2f) * w;
                float x0 = c.left + (cx - w / 2 - minX) * sx, x1 = c.left + (cx + w / 2 - minX) * sx;
                float yv = c.bottom - (Math.min(Math.max(yOf(e), minY), maxY) - minY) * sy;
                float yb = c.bottom - (base - minY) * sy;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(x0, Math.min(yv, yb), x1, Math.max(yv, yb), paint);
                if (set.isDrawValuesEnabled()) {
                    String text = set.getValueFormatter() != null
                            ? set.getValueFormatter().getFormattedValue(e.getY(), e, s, viewPort)
                            : String.format("%.1f", e.getY());
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(set.getValueTextSize() * dp);
                    paint.setTextAlign(Paint.Align.CENTER);
                    float ty = yv <= yb ? yv - 3 * dp : yv + paint.getTextSize();
                    canvas.drawText(text, (x0 + x1) / 2, ty, paint);
                }
            }
        }
        drawXAxis(canvas, minX, maxX, sx);
        if (legend.isEnabled()) drawLegend(canvas);
    }

    private float labelWidth(YAxis axis, float min, float max) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()
                || axis.getLabelPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) return 0;
        paint.setTextSize(axis.getTextSize() * dp);
        int count = Math.max(axis.getLabelCount(), 2);
        float width = 0;
        for (int i = 0; i < count; i++)
            width = Math.max(width, paint.measureText(axis.getFormattedLabel(min + (max - min) * i / (count - 1))));
        return width + 6 * dp;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float min, float max, float sy, float x, Paint.Align align) {
        if (!axis.isEnabled()) return;
        RectF c = viewPort.contentRect;
        int count = Math.max(axis.getLabelCount(), 2);
        paint.setTextSize(axis.getTextSize() * dp);
        paint.setTextAlign(align);
        for (int i = 0; i < count; i++) {
            float v = min + (max - min) * i / (count - 1);
            float y = c.bottom - (v - min) * sy;
            if (axis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                // Grid lines and axis lines always get fixed greys here; MPAndroidChart draws them
                // in the axis's grid and axis-line colours, grey by default.
                paint.setColor(0xFFDDDDDD);
                float[] dash = axis.getGridDash();
                paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0] * dp, dash[1] * dp}, dash[2]));
                canvas.drawLine(c.left, y, c.right, y, paint);
                paint.setPathEffect(null);
            }
            if (axis.isDrawLabelsEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(axis.getTextColor());
                float tx = align == Paint.Align.RIGHT ? x - 3 * dp : x + 3 * dp;
                canvas.drawText(axis.getFormattedLabel(v), tx, y + paint.getTextSize() / 3, paint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(0xFF999999);
            canvas.drawLine(x, c.top, x, c.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas, float minX, float maxX, float sx) {
        if (!xAxis.isEnabled()) return;
        RectF c = viewPort.contentRect;
        boolean bottom = xAxis.getPosition() != XAxis.XAxisPosition.TOP;
        float lineY = bottom ? c.bottom : c.top;
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(0xFF999999);
            canvas.drawLine(c.left, lineY, c.right, lineY, paint);
        }
        paint.setTextSize(xAxis.getTextSize() * dp);
        paint.setTextAlign(Paint.Align.CENTER);
        float ty = bottom ? c.bottom + paint.getTextSize() * 1.3f : c.top - paint.getTextSize() * 0.4f;
        if (xAxis.isUsrIndex()) {
            IBarDataSet set = data.getDataSetByIndex(0);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float x = c.left + (set.getEntryForIndex(i).getX() - minX) * sx;
                drawXLabel(canvas, xAxis.getFormattedLabel(i), x, ty, c, lineY);
            }
            return;
        }
        float step = Math.max(xAxis.getGranularity(), (float) Math.ceil((maxX - minX) / Math.max(xAxis.getLabelCount(), 1)));
        for (float v = (float) Math.ceil(minX); v <= maxX; v += step) {
            drawXLabel(canvas, xAxis.getFormattedLabel(v), c.left + (v - minX) * sx, ty, c, lineY);
        }
    }

    private void drawXLabel(Canvas canvas, String text, float x, float ty, RectF c, float lineY) {
        if (xAxis.isDrawGridLinesEnabled()) {
            paint.setColor(0xFFDDDDDD);
            canvas.drawLine(x, c.top, x, c.bottom, paint);
        }
        if (xAxis.isDrawLabelsEnabled() && text != null) {
            paint.setColor(xAxis.getTextColor());
            canvas.drawText(text, x, ty, paint);
        }
    }

    private void drawLegend(Canvas canvas) {
        float size = legend.getTextSize() * dp;
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.LEFT);
        float x = getPaddingLeft() + 4 * dp, y = getHeight() - getPaddingBottom() - size * 0.6f;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
            paint.setColor(set.getColor(0));
            if (legend.getForm() == Legend.LegendForm.LINE) canvas.drawRect(x, y - size / 2 - dp, x + size, y - size / 2 + dp, paint);
            else canvas.drawRect(x, y - size, x + size, y, paint);
            x += size * 1.4f;
            paint.setColor(legend.getTextColor());
            canvas.drawText(set.getLabel(), x, y, paint);
            x += paint.measureText(set.getLabel()) + size * 1.5f;
        }
    }
}
