/*
 * Draws a money-flow view for one stock: a ring split into inflow and outflow arcs for four
 * order-size buckets, a legend of percentage shares on each side of it, and a column chart of each
 * bucket's net inflow below. setMoneyFlowData, which may be called from any thread, copies amounts
 * into four shared FundFLow objects, rebuilds mDatas in input order, sums mTotal and requests a
 * redraw. onDraw holds the same lock while it sizes the ring and draws from that state, so a frame
 * never sees a half-applied update. All drawing shares one Paint whose settings carry over between
 * steps, so the call order in onDraw matters.
 */
package com.wellebex.quotewidget.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.quotewidget.item.Stock;
import com.wellebex.quotewidget.utils.QWFormatUtils;
import com.wellebex.quotewidget.utils.QWResUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 资金流向
 */
public class QiiStockMoneyFlowWidget extends View {

    /**
     * Heights in dp: the ring band and the column band add up to the total that onMeasure always
     * reports.
     */
    static final int TOTAL_HEIGHT = 240;
    static final int CIRCLE_HEIGHT = 130;
    static final int BAR_HEIGHT = 110;
    private int mTotalHeight;
    private int mCircleHeight;
    private int mBarHeight;
    private Paint mPaint;
    private int mStrokeWidth;
    private RectF mRectF;
    public static int COLOR_TEXT = 0xFF333333;

    private float mTotal;
    private ArrayList<FundFLow> mDatas;
    private final Object mDataLock = new Object();
    private Stock mStock;
    static final int COLOR_LARGE_IN = 0xFFEB2A8B;
    static final int COLOR_MEDIUM_IN = 0xFFFF99CB;
    static final int COLOR_LITTLE_IN = 0xFFFFD05E;
    static final int COLOR_SUPER_IN = 0xFFD70135;

    static final int COLOR_LARGE_OUT = 0xFF4F4F87;
    static final int COLOR_MEDIUM_OUT = 0xFF6699CC;
    static final int COLOR_LITTLE_OUT = 0xFF99CCFF;
    static final int COLOR_SUPER_OUT = 0xFF024689;
    private int mTextSize;
    /**
     * Width reserved for a percentage column, measured from a sample string at the legend text
     * size.
     */
    private int mPrecentWidth;
    private int mLabelWidth;
    private int mMargin;
    /**
     * Holds one object per bucket, keyed as in mKeys; mDatas refers to these same objects, so
     * updates reuse them.
     */
    private HashMap<String,FundFLow> mFundFLowMap;
    private float mTextStrokeWidth;

    public QiiStockMoneyFlowWidget(Context context) {
        this(context,null);
    }

    public QiiStockMoneyFlowWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mRectF = new RectF();
        mTextSize = getResources().getDimensionPixelSize(QWResUtil.getDimensionId(getContext(), "font_size_10"));
        mMargin = getResources().getDimensionPixelSize(QWResUtil.getDimensionId(getContext(), "hlsdb_activity_horizontal_margin"));
        // The text size must be set before the widths and height below are measured, or they would
        // not match the drawn text.
        mPaint.setTextSize(mTextSize);
        mPrecentWidth = getTextWidth(mPaint,"00.0%");
        mLabelWidth = getTextWidth(mPaint,"超大流入:");
        mDatas = new ArrayList<>(4);
        mTextStrokeWidth = getResources().getDimension(
                QWResUtil.getDimensionId(getContext(),"hlsdb_trend_line_width"));
        mTextHeight = getTextHeight(mPaint);
        mTotalHeight = QWResUtil.dip2px(context,TOTAL_HEIGHT);
        mCircleHeight = QWResUtil.dip2px(context,CIRCLE_HEIGHT);
        mBarHeight = QWResUtil.dip2px(context,BAR_HEIGHT);
        initFundDataObject();
    }

    /**
     * Ring arcs and legend percentages are shares of this grand total of inflow plus outflow, so
     * all eight shares sum to about 100%. Call it whenever mDatas changes, under the lock.
     */
    private void calculate() {
        mTotal = 0;
        for(int i=0,size = mDatas.size();i<size;i++){
            FundFLow data = mDatas.get(i);
            mTotal += data.inMoney + data.outMoney;
        }
    }


    static class FundFLow{
        public int inColor;
        public int outColor;
        public String name;
        public float inMoney;
        public float outMoney;
        public boolean enable;

        public FundFLow(String name, int inColor, int outColor) {
            this.name = name;
            this.inColor = inColor;
            this.outColor = outColor;
        }
    }

    /**
     * The order of these keys sets the legend rows from top to bottom.
     */
    private String[] mKeys = {"super","large","medium","little"};
    void initFundDataObject() {
        mFundFLowMap = new HashMap<>();
        FundFLow little = new FundFLow("小单",COLOR_LITTLE_IN,COLOR_LITTLE_OUT);
        mFundFLowMap.put("little",little);

        FundFLow medium = new FundFLow("中单",COLOR_MEDIUM_IN,COLOR_MEDIUM_OUT);
        mFundFLowMap.put("medium",medium);

        FundFLow large = new FundFLow("大单",COLOR_LARGE_IN,COLOR_LARGE_OUT);
        mFundFLowMap.put("large",large);

        FundFLow supper = new FundFLow("超大",COLOR_SUPER_IN,COLOR_SUPER_OUT);
        mFundFLowMap.put("super",supper);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Nothing is drawn before the view has been laid out.
        if(width == 0||height==0){
            return;
        }
        synchronized (mDataLock) {
            // mesureChart runs first because it sets mRectF and mStrokeWidth, which every later
            // step reads. It also restores the STROKE style that drawText left as FILL on the
            // previous frame.
            mesureChart(width,mCircleHeight);
            drawCircle(canvas);
            drawText(canvas);

            // Columns are inset a tenth of the width plus the axis width on each side, so a width
            // of 1000 gives x from about 100 to 900. Three text heights above and below leave room
            // for the labels.
            int circleLeft = width/10;
            drawBarChar(canvas, new RectF(
                    circleLeft + mTextStrokeWidth,
                    mRectF.bottom + mTextHeight*3,
                    width - mTextStrokeWidth - circleLeft,
                    height - mTextHeight *3
            ));
        }
    }

    private void drawBarChar(Canvas canvas,RectF rect) {
        // maxIn is the largest positive net and maxOut the largest negative net by size. Together
        // they set how the height is split around the axis.
        double maxIn = 0.0, maxOut = 0.0;
        for (int i = 0; i < mDatas.size(); i++) {
            FundFLow data = mDatas.get(i);
            double netIn = data.inMoney - data.outMoney;
            if(netIn<=-0.001){
                maxOut = Math.max(maxOut,Math.abs(netIn));
            }else {
                maxIn = Math.max(maxIn,netIn);
            }
        }
        float textHeight = getTextHeight(mPaint);
        float rectHeight = rect.bottom- rect.top;
        double total  = maxIn + maxOut;
        // Example: nets of +300 and -100 give total 400. With rectHeight 200, the axis sits 150
        // below the top, a +300 column rises 150 and a -100 column drops 50.
        float inHeight = (float)(maxIn/total*rectHeight);
        // At least one text line stays above the axis for the labels of non-positive columns.
        if(inHeight<textHeight){
            inHeight = textHeight;
        }
        float axisY = inHeight+rect.top;
        // One column per quarter of the width, each centered half a pitch into its slot.
        int left = (int)((rect.right-rect.left)/4.0f);
        float startX = rect.left + left/2;
        float startY = rect.top;
        int size = mDatas.size();
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Walks mDatas backwards, so the last listed bucket takes the leftmost slot.
        for (int i = size - 1; i >=0 ; i--) {
            FundFLow data = mDatas.get(i);
            double netIn = data.inMoney-data.outMoney;
            float height = (float)(netIn/total*rectHeight);
            mPaint.setColor(COLOR_TEXT);
            canvas.drawText(
                    String.format("净%s",data.name),
                    startX,
                    rect.bottom+2*textHeight,mPaint);
            // The value label goes on the side of the axis opposite its column: above for
            // non-positive nets, below for positive ones.
            if(netIn<0.001){
                mPaint.setColor(0xFF2D8133);
                canvas.drawText(QWFormatUtils.formatBigNumber(netIn),
                        startX,
                        axisY-textHeight,mPaint);
            }else {
                mPaint.setColor(0xFFD61100);
                canvas.drawText(QWFormatUtils.formatBigNumber(netIn),
                        startX,
                        axisY+ 2*textHeight,mPaint);
            }

            mPaint.setStrokeWidth(mStrokeWidth);
            // Columns are thick lines at the ring's stroke width, drawn from the axis toward axisY
            // - height.
            canvas.drawLine(startX,axisY,startX,axisY-height,mPaint);
            startX += left;
        }
        mPaint.setStrokeWidth(mTextStrokeWidth);
        mPaint.setColor(COLOR_TEXT);
        // If every net is zero, total is 0 and inHeight becomes NaN, which the comparison above
        // does not replace. The axis is then put at the vertical middle.
        if(Double.isNaN(axisY)){
            axisY = (rect.bottom + rect.top)/2.0f;
        }
        canvas.drawLine(rect.left,axisY,rect.right,axisY,mPaint);
    }

    private int getTextHeight(Paint paint) {
        Rect bound = new Rect();
        // Only the first character, "1", is measured, so the result is the height of a digit.
        paint.getTextBounds("123",0,1,bound);
        return Math.abs(bound.bottom - bound.top);
    }


    private int mTextHeight;

    private int getTextWidth(Paint mPaint,String text) {
        Rect bound = new Rect();
        mPaint.getTextBounds(text,0,text.length(),bound);
        return bound.right - bound.left;
    }
    private static DecimalFormat df = new DecimalFormat("0%");

    String formatPercent (double money){
        // Empty for a share under 0.001 or when there is no total, so the legend row shows no
        // number.
        if(money<0.001||mTotal<0.001){
            return "";
        }
        // Whole percents rounded half up: a share of 0.125 gives "13%".
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(money/mTotal);
    }
    private void drawText(Canvas canvas) {
        //out
        mPaint.setStrokeWidth(mTextStrokeWidth);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.RIGHT);
        // Right edge of the outflow percentage column, 6 px left of the ring's outer edge. Text
        // here is right-aligned to it.
        float startX1 = mRectF.left - mStrokeWidth/2 - 6;
        float startY1 = (mRectF.bottom - mRectF.top)/4.0f;
        int textHeight = getTextHeight(mPaint);
        // rows are a quarter of the chart height apart
        float space = startY1;
        float padding = 6;
        // top holds the x of the swatch's right edge, placed past the percentage, label and
        // margin. left is one text height further left, giving a square swatch.
        float top = startX1 - mPrecentWidth - mLabelWidth -mMargin;
        float left = top - textHeight;
        // Reads from the map rather than mDatas, so every bucket keeps a row; one missing from the
        // latest data shows no share.
        for (int i = 0; i < mKeys.length; i++) {
            FundFLow data = mFundFLowMap.get(mKeys[i]);
            mPaint.setColor(COLOR_TEXT);
            canvas.drawText(formatPercent(data.outMoney),startX1,startY1,mPaint);
            canvas.drawText(String.format("%s流出: ",data.name),
                    startX1 - mPrecentWidth,
                    startY1,mPaint);
            mPaint.setColor(data.outColor);
            canvas.drawRect(left,startY1-textHeight,top,startY1,mPaint);
            startY1 += space;
        }

        float textHeight1 = textHeight;
        //in
        left = mRectF.right + mStrokeWidth/2 + padding;
        // Inflow rows mirror the outflow rows: a swatch padding px right of the ring, then the
        // label and percentage, left-aligned.
        float right = left + textHeight1;
        float startY2 = (mRectF.bottom - mRectF.top)/4.0f;
        mPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < mKeys.length; i++) {
            FundFLow data = mFundFLowMap.get(mKeys[i]);
            mPaint.setColor(data.inColor);
            canvas.drawRect(left,startY2-textHeight1,right,startY2,mPaint);
            mPaint.setColor(COLOR_TEXT);
            canvas.drawText(String.format("%s流入:",data.name),right+mMargin,startY2,mPaint);
            canvas.drawText(formatPercent(data.inMoney),right+mMargin+mLabelWidth + 2,
                    startY2,mPaint);

            startY2 += space;
        }
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(COLOR_TEXT);
        // A no-data caption replaces the normal one in the ring's center when the total is under
        // 0.001.
        if(mTotal< 0.001){
            canvas.drawText("暂无资金数据",(mRectF.left+mRectF.right)/2.0f,
                    (mRectF.top+mRectF.bottom)/2.0f,mPaint);
        }else {
            canvas.drawText("今日资金",(mRectF.left+mRectF.right)/2.0f,
                    (mRectF.top+mRectF.bottom)/2.0f,mPaint);
        }


    }

    private void drawCircle(Canvas canvas) {
        // With no data, a full gray ring is drawn at the stroke width and style set by
        // mesureChart.
        if(mTotal<0.001){
            mPaint.setColor(getResources().getColor(QWResUtil.getColorId(getContext(),"hlsdb_solid_dark_gray")));
            canvas.drawArc(mRectF,0,360,false,mPaint);
            return;
        }
        // Inflow arcs run clockwise from the top (-90°). The last one is stretched to end 1° past
        // the inflow share. Each earlier arc is drawn 2° longer so that adjacent strokes overlap
        // without a gap.
        float start2 =  -1 * 90;
        float start1 = start2;
        float startAngele2 = -1 * 360;
        int size = mDatas.size();
        float inTotal = 0;
        for (int i = 0; i < size; i++) {
            inTotal += mDatas.get(i).inMoney;
        }
        // Angle where the inflow arcs end. Example: in 60 and out 40 of total 100 gives -90 + 216
        // = 126°.
        float inEnd = -90 + inTotal / mTotal * 360;
        for (int i = 0; i < size; i++) {
            FundFLow data = mDatas.get(i);
            mPaint.setColor(data.inColor);
            float degree = (float)((data.inMoney/mTotal)*360.0);
            if(i == size - 1){
                degree = inEnd - start1+1;
                canvas.drawArc(mRectF,start1,degree,false,mPaint);
            }else {
                canvas.drawArc(mRectF,start1,degree+2,false,mPaint);
            }
            start1 += degree;
        }
        for (int i = 0; i < size; i++) {
            FundFLow data = mDatas.get(i);
            mPaint.setColor(data.outColor);
            // A negative sweep draws counterclockwise, rounded to whole degrees. The last outflow
            // arc ends 1° past the point where the inflow arcs end.
            float degree = (float)Math.round(data.outMoney/mTotal*startAngele2);
            // The last arc's sweep is computed from inEnd rather than its own share, so rounding
            // in the earlier arcs cannot leave a gap.
            if(i == size - 1){
                degree = inEnd - 360 - start2 - 1;
                canvas.drawArc(mRectF,start2,degree,false,mPaint);
            }else{
                canvas.drawArc(mRectF,start2,degree-2,false,mPaint);
            }
            start2 += degree;
        }

    }


    private void mesureChart(int width,int height) {
        // Example: a 260 px band gives 130 / 2 * 6 / 7 = 111 for the radius and 37 for the stroke,
        // so the outer edge reaches about 129, within the half-height.
        int radius = height/2*6/7;
        mStrokeWidth = height/2*2/7;
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);

        int center =  width/2;
        // Inset by half the stroke so the thick ring stays inside the band vertically.
        mRectF.top = mStrokeWidth/2;
        mRectF.left = center - radius;
        mRectF.bottom = height - mStrokeWidth/2;
        mRectF.right = center + radius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the width offered by the parent and always reports the fixed height, whatever the
        // height spec says.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width,mTotalHeight);
    }

    public void setMoneyFlowData(JSONArray datas, JSONArray keys) {
        // A null array leaves the current data and drawing as they are.
        if(datas == null|| keys == null) {
            return;
        }
        synchronized (mDataLock) {
            int length = datas.length();
            if(mDatas!=null) {
                mDatas.clear();
            }
            // All four buckets are zeroed so that a bucket absent from this update shows no share
            // in the legend.
            for (FundFLow flow : mFundFLowMap.values()) {
                flow.inMoney = 0;
                flow.outMoney = 0;
            }
            // datas[i] is an [in, out] pair matched to keys[i] by index. Unknown keys are skipped.
            for (int i = 0; i < length; i++) {
                JSONArray in_out;
                try {
                    in_out = datas.getJSONArray(i);
                    String key = keys.getString(i);
                    FundFLow data = mFundFLowMap.get(key);
                    if(null != data) {
                        data.inMoney = in_out.getLong(0);
                        data.outMoney = in_out.getLong(1);
                        mDatas.add(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    break;
                }
            }
            calculate();
        }
        // postInvalidate is used because this method may run off the UI thread.
        postInvalidate();
    }

}
