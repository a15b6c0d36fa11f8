package com.evvovik.android.stock.style.chartview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.evvovik.android.stock.style.R;
import com.wellebex.quotewidget.kline.StockKline;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stock/plate K-line chart: the K-line engine of {@link TrendKLineChart} with all average
 * lines settable (up to eight), the sub-chart slots and their indicator codes
 * (-1 VOL, 0 MACD, 1 WR, 2 KDJ, 3 PSY, 4..8 the computed signals) and the outside callbacks.
 */
public class KLineChart extends TrendKLineChart {

    public interface OnOutsideListener {
        void kLineClockRefresh(Integer position, Integer touchId);

        void kLabelLocation(float left, float top, int index, String text);
    }

    public interface OnPriceLabelListener {
        void priceList(List list);
    }

    private static final int[] KLINE_SORT = {-1, 0, 1, 2, 3, 4, 5, 6, 7, 8};

    private int avgLineCount5 = 40, avgLineCount6 = 40, avgLineCount7 = 50, avgLineCount8 = 60;
    private boolean showAvgLine5, showAvgLine6, showAvgLine7, showAvgLine8;
    private boolean more;
    private int klineNum = 2;
    private final Map<Integer, Integer> klineMap = new HashMap<>();
    private OnOutsideListener onOutsideListener;
    private OnPriceLabelListener labelListener;

    public KLineChart(Context context) {
        super(context);
    }

    public KLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAvglineShow(boolean show1, boolean show2, boolean show3, boolean show4) {
        showAvgLine1 = show1;
        showAvgLine2 = show2;
        showAvgLine3 = show3;
        showAvgLine4 = show4;
    }

    public void setAvglineShow(boolean show1, boolean show2, boolean show3, boolean show4, boolean show5) {
        setAvglineShow(show1, show2, show3, show4);
        showAvgLine5 = show5;
    }

    public void setAvglineShow(boolean show1, boolean show2, boolean show3, boolean show4, boolean show5,
                               boolean show6, boolean show7, boolean show8) {
        setAvglineShow(show1, show2, show3, show4, show5);
        showAvgLine6 = show6;
        showAvgLine7 = show7;
        showAvgLine8 = show8;
    }

    @Override
    public void setAvgLineCount(int count1, int count2, int count3, int count4) {
        avgLineCount1 = count1;
        avgLineCount2 = count2;
        avgLineCount3 = count3;
        avgLineCount4 = count4;
    }

    public void setAvgLineCount(int count1, int count2, int count3, int count4, int count5) {
        setAvgLineCount(count1, count2, count3, count4);
        avgLineCount5 = count5;
    }

    public void setAvgLineCount(int count1, int count2, int count3, int count4, int count5,
                                int count6, int count7, int count8) {
        setAvgLineCount(count1, count2, count3, count4, count5);
        avgLineCount6 = count6;
        avgLineCount7 = count7;
        avgLineCount8 = count8;
    }

    public int geAvgtLineDayCount6() {
        return avgLineCount6;
    }

    public int geAvgtLineDayCount7() {
        return avgLineCount7;
    }

    public int geAvgtLineDayCount8() {
        return avgLineCount8;
    }

    /** Adds the data, then the 5th to 8th moving averages of the closing prices. */
    @Override
    public void addKlineData(List<StockKline.Item> newDatas) {
        super.addKlineData(newDatas);
        List<KLineData> all = getAllKLineData();
        if (all == null) {
            return;
        }
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
        List<KLineData> shown = getCurrentShowKLineData();
        for (int i = 0; shown != null && i < shown.size(); i++) {
            min = Math.min(min, shown.get(i).lowestPrice);
            max = Math.max(max, shown.get(i).highestPrice);
        }
        for (int i = 0; i < all.size(); i++) {
            KLineData data = all.get(i);
            data.mTime = data.date;
            data.mTurnoverRatio = data.changRate;
            data.minPriceStance = min;
            data.maxPriceStance = max;
            all.get(i).avgLineValue5 = average(all, i, avgLineCount5);
            all.get(i).avgLineValue6 = average(all, i, avgLineCount6);
            all.get(i).avgLineValue7 = average(all, i, avgLineCount7);
            all.get(i).avgLineValue8 = average(all, i, avgLineCount8);
        }
    }

    private static float average(List<KLineData> all, int end, int days) {
        if (days <= 0 || end + 1 < days) {
            return -1;
        }
        float sum = 0;
        for (int i = end - days + 1; i <= end; i++) {
            sum += all.get(i).closingPrice;
        }
        return sum / days;
    }

    public List<StockKline.Item> getHistoryData() {
        return getOriginalData();
    }

    /** Whether the indicator list ("more") is open. */
    public void isMore(boolean more) {
        this.more = more;
    }

    /** Landscape (full-screen) mode shows a single sub-chart. */
    public boolean isScreenChange() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public void klineNum(int num) {
        klineNum = num;
        Arrays.fill(reportedLabels, null);
        invalidate();
    }

    public int getKlineNum() {
        return klineNum;
    }

    /** Default indicator code for each sub-chart slot. */
    public int[] getKlineSort() {
        return KLINE_SORT;
    }

    /** Slot (1-based) to indicator code; the first slot is the one drawn under the candles. */
    public void setKlineMap(Map<Integer, Integer> map) {
        klineMap.clear();
        klineMap.putAll(map);
        Arrays.fill(reportedLabels, null);
        if (klineMap.containsKey(1)) {
            setTouchId(klineMap.get(1));
        }
        invalidate();
    }

    /** Puts indicator code into slot opt (1-based). */
    public void optSet(int opt, int code) {
        klineMap.put(opt, code);
        if (opt == 1) {
            setTouchId(code);
        }
        if (onOutsideListener != null) {
            onOutsideListener.kLineClockRefresh(opt, code);
        }
        invalidate();
    }

    private final String[] reportedLabels = new String[5];
    private int drawingSlot = 1;
    private float slotShift;
    private float baseBottomOffset = -1;

    /**
     * Draws klineNum lower panels (one in landscape), each as tall as half the candle area: the
     * first under the candles, the others stacked below it, each with its slot's indicator.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (baseBottomOffset < 0) {
            baseBottomOffset = bottomOffset;
        }
        int num = isScreenChange() ? 1 : Math.max(1, Math.min(4, klineNum));
        float panel = (getMeasuredHeight() - paddingTop - paddingBottom - topOffset - baseBottomOffset
                - topXLabelOffset - bottomXLabelOffset - xLabelHeight) / (num + 2);
        if (bottomOffset != baseBottomOffset + (num - 1) * panel) {
            bottomOffset = baseBottomOffset + (num - 1) * panel;
            isCalculate = false;
        }
        int first = touchId;
        drawingSlot = 1;
        slotShift = 0;
        super.onDraw(canvas);
        drawMoreAvgLines(canvas);
        float bottom = getMeasuredHeight() - paddingBottom - bottomOffset;
        for (drawingSlot = 2; drawingSlot <= num && klineMap.containsKey(drawingSlot); drawingSlot++) {
            touchId = klineMap.get(drawingSlot);
            slotShift = (drawingSlot - 1) * panel;
            canvas.save();
            canvas.translate(0, slotShift);
            canvas.clipRect(0, bottom - panel, getMeasuredWidth(), bottom);
            super.onDraw(canvas);
            canvas.restore();
        }
        touchId = first;
    }

    /** Lines 5 to 8 in the colours of the averages' header; line 5 is the BS mode's line. */
    private static final int[] MORE_AVG_LINE_COLORS = {0xFF9B51E0, 0xFF2C8AE1, 0xFF9E4F33, 0xFFFF27E5};

    /** Averages 5 to 8 that are shown, over the candles' price range, like the first four. */
    private void drawMoreAvgLines(Canvas canvas) {
        boolean[] show = {showAvgLine5, showAvgLine6, showAvgLine7, showAvgLine8};
        List<KLineData> shown = getCurrentShowKLineData();
        if (shown == null || maxPrice <= minPrice) {
            return;
        }
        for (int n = 0; n < show.length; n++) {
            if (!show[n]) {
                continue;
            }
            Path path = new Path();
            boolean started = false;
            for (KLineData data : shown) {
                float value = n == 0 ? data.avgLineValue5 : n == 1 ? data.avgLineValue6 : n == 2 ? data.avgLineValue7 : data.avgLineValue8;
                if (value <= 0 || value < minPrice || value > maxPrice) {
                    started = false;
                    continue;
                }
                if (started) {
                    path.lineTo(data.kLinedateX, priceY(value));
                } else {
                    path.moveTo(data.kLinedateX, priceY(value));
                    started = true;
                }
            }
            avgLinePaint.setColor(MORE_AVG_LINE_COLORS[n]);
            canvas.drawPath(path, avgLinePaint);
        }
    }

    /**
     * Tells the listener where a lower panel's label was drawn, when it moved or changed; the
     * volume panel's row holds its amounts, so its name goes under them. Landscape picks its panel
     * from a list instead.
     */
    @Override
    protected void onLabelDrawn(float left, float top, String text) {
        String name = text;
        if (text.isEmpty()) {
            name = getResources().getString(R.string.index_vol);
            top += yLabelPaint.getFontSpacing();
        }
        String label = left + "," + (top + slotShift) + "," + name;
        if (onOutsideListener != null && !isScreenChange() && !label.equals(reportedLabels[drawingSlot])) {
            reportedLabels[drawingSlot] = label;
            onOutsideListener.kLabelLocation(left, top + slotShift, drawingSlot, name);
        }
    }

    private List<Map<String, Object>> reportedPrices;

    /** Hands the price labels to the listener when they changed (landscape places its own copies by them). */
    @Override
    protected void onPriceLabelsDrawn(List<Map<String, Object>> labels) {
        if (labelListener != null && drawingSlot == 1 && !labels.equals(reportedPrices)) {
            reportedPrices = labels;
            labelListener.priceList(labels);
        }
    }

    public void setOnOutside(OnOutsideListener listener) {
        this.onOutsideListener = listener;
    }

    public void setLabelListener(OnPriceLabelListener listener) {
        this.labelListener = listener;
    }
}
