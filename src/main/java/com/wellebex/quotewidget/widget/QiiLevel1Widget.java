/*
 * Shows a five-level order book (bid and ask prices with volumes) and up to eight recent trade
 * ticks in a layout that is inflated and looked up by resource name at runtime. Construction
 * inflates the layout and collects its TextViews into two string-keyed maps, so all later updates
 * find a view by key rather than by id. setRealtime feeds a RealtimeViewModel and fills the bid
 * ("b") and ask ("s") rows through fillData. It keeps copies of both lists so the next refresh can
 * flash volume cells that changed, and a Handler message clears the flash. setTickData needs
 * setRealtime to have run first, because it reads the stock, lot size and previous close from the
 * view model.
 */
package com.wellebex.quotewidget.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.wellebex.quotewidget.item.DealDetails;
import com.wellebex.quotewidget.item.Realtime;
import com.wellebex.quotewidget.item.Stock;
import com.wellebex.quotewidget.item.StockTickItem;
import com.wellebex.quotewidget.utils.QWColorUtils;
import com.wellebex.quotewidget.utils.QWFormatUtils;
import com.wellebex.quotewidget.utils.QWResUtil;
import com.wellebex.quotewidget.viewmodel.RealtimeViewModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * View keys follow one scheme: s/sa are offer price/amount, b/ba are bid price/amount, bt/st are
 * level labels, each suffixed 1 to 10; tick keys are l or r (column), then p (price), a (amount)
 * or nothing (time), then 1 to 4 (row).
 */
public class QiiLevel1Widget extends LinearLayout {

    protected Context mContext;

    /** 界面控制器 */
    protected RealtimeViewModel mViewModel;

    /** 买卖盘数据 */
    protected HashMap<String, TextView> mBuySellPriceTVs;

    /** 分笔行情数据 */
    protected HashMap<String, TextView> mFenbiDataTVs;


    /**
     * Integer.MIN_VALUE is the "not set" sentinel for every color field here; setters store it as
     * given, and readers fall back to transparent or skip the feature.
     */
    private int mBuyBgColor = Integer.MIN_VALUE; // 买盘背景色
    private int mSellBgColor = Integer.MIN_VALUE; // 卖盘背景色
    private int mBuyChangeColor = Integer.MIN_VALUE; // 买盘数据变化提示色
    private int mSellChangeColor = Integer.MIN_VALUE; // 卖盘数据变化提示色
    private Paint mPaint;
    private int mScreenWidth;

    /** 分笔明细区域 */
    private LinearLayout mFenbiDetail;

    //values from the previous refresh, used to detect changes
    private String mLastFenbiTime  = "-1";
    /**
     * Shallow copies of the bid and ask lists from the previous setRealtime call; null until the
     * first call, so the first refresh never flashes.
     */
    private ArrayList<Realtime.PriceVolumeItem> mLastbuylist;
    private ArrayList<Realtime.PriceVolumeItem> mLastselllist;
    /**
     * Used only as the Message.what code for clearing highlights, not as a delay; the actual delay
     * is the 800 ms passed in fillData.
     */
    private int CANCELHIGHLIGHT = 6000;

    public QiiLevel1Widget(Context context) {
        super(context);
        mContext = context;
        initView(context);

    }

    public QiiLevel1Widget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    /**
     * setContentView must run before the fill methods, because findViewById only finds views once
     * the layout has been inflated into this view.
     */
    private void initView(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);

        mBuySellPriceTVs = new HashMap<String, TextView>();
        setContentView();
        fillBuyTitle();
        fillBuyData();
        fillSellTitle();
        fillSellData();
        fillFenbi();

        // 只显示5档买卖盘，隐藏第6到第10档
        for (int i = 6; i < 11; i++) {
            // Levels 6 to 10 are hidden for all six key families; the null checks allow layouts
            // that lack some of these views.
            TextView refItem = mBuySellPriceTVs.get("s" + i);
            if (refItem != null) {
                refItem.setVisibility(View.GONE);
            }
            refItem = mBuySellPriceTVs.get("sa" + i);
            if (refItem != null) {
                refItem.setVisibility(View.GONE);
            }
            refItem = mBuySellPriceTVs.get("b" + i);
            if (refItem != null) {
                refItem.setVisibility(View.GONE);
            }
            refItem = mBuySellPriceTVs.get("ba" + i);
            if (refItem != null) {
                refItem.setVisibility(View.GONE);
            }
            refItem = mBuySellPriceTVs.get("bt" + i);
            if (refItem != null) {
                refItem.setVisibility(View.GONE);
            }
            refItem = mBuySellPriceTVs.get("st" + i);
            if (refItem != null) {
                refItem.setVisibility(View.GONE);
            }

            // This paint draws the dashed divider in dispatchDraw: 0.5 px gray, 6 px on and 3 px
            // off. It is rebuilt on each loop pass, and the last one is kept.
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.GRAY);
            mPaint.setStrokeWidth(0.5f);
            PathEffect effects = new DashPathEffect(new float[]{6, 3, 6, 3},0);
            mPaint.setPathEffect(effects);

            // If the layout has no tick-detail area this stays null, and dispatchDraw then draws
            // no divider.
            mFenbiDetail = findViewById(QWResUtil.getID(mContext, "hlsdb_fenbi_detail"));
        }
    }

    /**
     * Registers eight rows (four left, four right) of time, price and amount views under the keys
     * that showFenbiOneLine builds from column letter, field letter and row number.
     */
    private void fillFenbi() {
        mFenbiDataTVs = new HashMap<String, TextView>();
        TextView text = findViewById(QWResUtil.getID(mContext, "hlsdb_left_lable_1"));
        mFenbiDataTVs.put("l1",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_left_lable_2"));
        mFenbiDataTVs.put("l2",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_left_lable_3"));
        mFenbiDataTVs.put("l3",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_left_lable_4"));
        mFenbiDataTVs.put("l4",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_right_lable_1"));
        mFenbiDataTVs.put("r1",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_right_lable_2"));
        mFenbiDataTVs.put("r2",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_right_lable_3"));
        mFenbiDataTVs.put("r3",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_right_lable_4"));
        mFenbiDataTVs.put("r4",text);

        text = findViewById(QWResUtil.getID(mContext, "hlsdb_right1_price"));
        mFenbiDataTVs.put("rp1",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_right2_price"));
        mFenbiDataTVs.put("rp2",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_right3_price"));
        mFenbiDataTVs.put("rp3",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_right4_price"));
        mFenbiDataTVs.put("rp4",text);

        text = findViewById(QWResUtil.getID(mContext, "hlsdb_left1_price"));
        mFenbiDataTVs.put("lp1",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_left2_price"));
        mFenbiDataTVs.put("lp2",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_left3_price"));
        mFenbiDataTVs.put("lp3",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_left4_price"));
        mFenbiDataTVs.put("lp4",text);

        text = findViewById(QWResUtil.getID(mContext, "hlsdb_left1_amount"));
        mFenbiDataTVs.put("la1",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_left2_amount"));
        mFenbiDataTVs.put("la2",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_left3_amount"));
        mFenbiDataTVs.put("la3",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_left4_amount"));
        mFenbiDataTVs.put("la4",text);

        text = findViewById(QWResUtil.getID(mContext, "hlsdb_right1_amount"));
        mFenbiDataTVs.put("ra1",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_right2_amount"));
        mFenbiDataTVs.put("ra2",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_right3_amount"));
        mFenbiDataTVs.put("ra3",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_right4_amount"));
        mFenbiDataTVs.put("ra4",text);
    }

    /**
     * Buy-side level labels bt1 to bt10; only 1 to 5 stay visible, and setTextColor recolors
     * those.
     */
    private void fillBuyTitle() {

        TextView text = findViewById(QWResUtil.getID(mContext, "hlsdb_buy_lable_1"));
        mBuySellPriceTVs.put("bt1",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_buy_lable_2"));
        mBuySellPriceTVs.put("bt2",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_buy_lable_3"));
        mBuySellPriceTVs.put("bt3",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_buy_lable_4"));
        mBuySellPriceTVs.put("bt4",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_buy_lable_5"));
        mBuySellPriceTVs.put("bt5",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_buy_lable_6"));
        mBuySellPriceTVs.put("bt6",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_buy_lable_7"));
        mBuySellPriceTVs.put("bt7",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_buy_lable_8"));
        mBuySellPriceTVs.put("bt8",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_buy_lable_9"));
        mBuySellPriceTVs.put("bt9",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_buy_lable_10"));
        mBuySellPriceTVs.put("bt10",text);
    }

    private void fillSellTitle() {
        TextView text = findViewById(QWResUtil.getID(mContext, "hlsdb_sell_lable_1"));
        mBuySellPriceTVs.put("st1",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_sell_lable_2"));
        mBuySellPriceTVs.put("st2",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_sell_lable_3"));
        mBuySellPriceTVs.put("st3",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_sell_lable_4"));
        mBuySellPriceTVs.put("st4",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_sell_lable_5"));
        mBuySellPriceTVs.put("st5",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_sell_lable_6"));
        mBuySellPriceTVs.put("st6",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_sell_lable_7"));
        mBuySellPriceTVs.put("st7",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_sell_lable_8"));
        mBuySellPriceTVs.put("st8",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_sell_lable_9"));
        mBuySellPriceTVs.put("st9",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_sell_lable_10"));
        mBuySellPriceTVs.put("st10",text);
    }

    /**
     * Offer price views go under s1 to s10, which are the keys fillData writes when called with
     * direction "s".
     */
    private void fillBuyData() {

        TextView text = findViewById(QWResUtil.getID(mContext, "hlsdb_offer1_price"));
        mBuySellPriceTVs.put("s1",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_offer2_price"));
        mBuySellPriceTVs.put("s2",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_offer3_price"));
        mBuySellPriceTVs.put("s3",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_offer4_price"));
        mBuySellPriceTVs.put("s4",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_offer5_price"));
        mBuySellPriceTVs.put("s5",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_offer6_price"));
        mBuySellPriceTVs.put("s6",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_offer7_price"));
        mBuySellPriceTVs.put("s7",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_offer8_price"));
        mBuySellPriceTVs.put("s8",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_offer9_price"));
        mBuySellPriceTVs.put("s9",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_offer10_price"));
        mBuySellPriceTVs.put("s10",text);
    }

    /**
     * Bid price views go under b1 to b10; this also registers offer amounts (sa) and bid amounts
     * (ba), which fillData and the highlight-clearing Handler use.
     */
    private void fillSellData() {

        TextView text = findViewById(QWResUtil.getID(mContext, "hlsdb_bid1_price"));
        mBuySellPriceTVs.put("b1",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_bid2_price"));
        mBuySellPriceTVs.put("b2",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_bid3_price"));
        mBuySellPriceTVs.put("b3",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_bid4_price"));
        mBuySellPriceTVs.put("b4",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_bid5_price"));
        mBuySellPriceTVs.put("b5",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_bid6_price"));
        mBuySellPriceTVs.put("b6",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_bid7_price"));
        mBuySellPriceTVs.put("b7",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_bid8_price"));
        mBuySellPriceTVs.put("b8",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_bid9_price"));
        mBuySellPriceTVs.put("b9",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_bid10_price"));
        mBuySellPriceTVs.put("b10",text);

        text = findViewById(QWResUtil.getID(mContext, "hlsdb_offer1_amount"));
        mBuySellPriceTVs.put("sa1",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_offer2_amount"));
        mBuySellPriceTVs.put("sa2",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_offer3_amount"));
        mBuySellPriceTVs.put("sa3",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_offer4_amount"));
        mBuySellPriceTVs.put("sa4",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_offer5_amount"));
        mBuySellPriceTVs.put("sa5",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_offer6_amount"));
        mBuySellPriceTVs.put("sa6",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_offer7_amount"));
        mBuySellPriceTVs.put("sa7",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_offer8_amount"));
        mBuySellPriceTVs.put("sa8",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_offer9_amount"));
        mBuySellPriceTVs.put("sa9",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_offer10_amount"));
        mBuySellPriceTVs.put("sa10",text);

        text = findViewById(QWResUtil.getID(mContext, "hlsdb_bid1_amount"));
        mBuySellPriceTVs.put("ba1",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_bid2_amount"));
        mBuySellPriceTVs.put("ba2",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_bid3_amount"));
        mBuySellPriceTVs.put("ba3",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_bid4_amount"));
        mBuySellPriceTVs.put("ba4",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_bid5_amount"));
        mBuySellPriceTVs.put("ba5",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_bid6_amount"));
        mBuySellPriceTVs.put("ba6",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_bid7_amount"));
        mBuySellPriceTVs.put("ba7",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_bid8_amount"));
        mBuySellPriceTVs.put("ba8",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_bid9_amount"));
        mBuySellPriceTVs.put("ba9",text);
        text = findViewById(QWResUtil.getID(mContext, "hlsdb_bid10_amount"));
        mBuySellPriceTVs.put("ba10",text);
    }

    /**
     * Runs on the thread that built the view. A CANCELHIGHLIGHT message resets all ten amount
     * cells on both sides to the theme background, or to transparent when no background was set.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every pending message resets every cell, so overlapping messages from several
            // fillData calls only repeat the same reset.
            if (msg != null && msg.what == CANCELHIGHLIGHT) {
                for (int i = 1; i < 11; i++) {
                    mBuySellPriceTVs.get("ba" + i).setBackgroundColor(mBuyBgColor != Integer.MIN_VALUE ? mBuyBgColor : Color.TRANSPARENT);
                    mBuySellPriceTVs.get("sa" + i).setBackgroundColor(mSellBgColor != Integer.MIN_VALUE ? mSellBgColor : Color.TRANSPARENT);
                }
            }
        }
    };

    /**
     * direction is the key prefix ("b" or "s"); pos starts at 1, so list item i goes to level i+1.
     * Items past level 10 have no key and are skipped by containsKey. A null or empty list leaves
     * the previous text on screen.
     */
    void fillData(String direction, ArrayList<Realtime.PriceVolumeItem> list) {
        if(list != null && !list.isEmpty()) {
            int size = list.size();
            Stock stock = mViewModel.getStock();
            float handStock = mViewModel.getStocksPerHand();
            double preClose = mViewModel.getPreClosePrice();
            Realtime.PriceVolumeItem item;
            String text;
            int pos = 1;
            for (int i=0; i<size; ++i) {
                item = list.get(i);
                text = String.format("%s%d", direction, pos);
                if (mBuySellPriceTVs.containsKey(text)) {
                    // Price text is colored by comparing the level price with the previous close
                    // through QWColorUtils.
                    int c = QWColorUtils.getColor(item.price, preClose);
                    mBuySellPriceTVs.get(text).setText(QWFormatUtils.formatPrice(stock, item.price));
                    mBuySellPriceTVs.get(text).setTextColor(c);
                }

                // pos is incremented here, after both the price key and the amount key have used
                // the same level number.
                text = String.format("%sa%d", direction, pos++);
                if (mBuySellPriceTVs.containsKey(text)) {
                    // Volume is shown in lots: for example, volume 12000 with 100 stocks per hand
                    // passes 120 to formatBigNumber.
                    mBuySellPriceTVs.get(text).setText(QWFormatUtils.formatBigNumber(item.volume / handStock));

                    // Flashing happens only when a change color is set. Formatted strings are
                    // compared, so a raw change that formats the same does not flash, and a level
                    // beyond the old list's length always flashes.
                    if (mSellChangeColor != Integer.MIN_VALUE || mBuyChangeColor != Integer.MIN_VALUE) {
                        if (mLastbuylist != null && direction.equals("b") && mBuyChangeColor != Integer.MIN_VALUE) {
                            if (i >= mLastbuylist.size() || !QWFormatUtils.formatBigNumber(item.volume
                                    / handStock).equals(QWFormatUtils.formatBigNumber(mLastbuylist.get(i).volume / handStock))) {
                                mBuySellPriceTVs.get(text).setBackgroundColor(mBuyChangeColor);
                            }
                        } else if (mLastselllist != null && direction.equals("s") && mSellChangeColor != Integer.MIN_VALUE) {
                            if (i >= mLastselllist.size() || !QWFormatUtils.formatBigNumber(item.volume
                                    / handStock).equals(QWFormatUtils.formatBigNumber(mLastselllist.get(i).volume / handStock))) {
                                mBuySellPriceTVs.get(text).setBackgroundColor(mSellChangeColor);
                            }
                        }
                        // Queued after every amount write while any change color is set, even when
                        // nothing changed; 800 ms later the Handler restores the backgrounds.
                        mHandler.sendEmptyMessageDelayed(CANCELHIGHLIGHT,800);
                    }
                }
            }
        }
    }

    /**
     * Draws after the children so the dashed line sits on top of them. The line is vertical at
     * half the screen width (x = 540 on a 1080 px wide screen) and spans the tick area from its
     * top to its top plus its height.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mFenbiDetail != null) {
            final Path p = new Path();
            p.moveTo(mScreenWidth/2, mFenbiDetail.getTop());
            p.lineTo(mScreenWidth/2, mFenbiDetail.getTop()+mFenbiDetail.getHeight());
            canvas.drawPath(p, mPaint);
        }
    }

    /**
     * The view model is created lazily on the first call and reused afterwards, so the stock, lot
     * size and previous close always come from the latest Realtime.
     */
    public void setRealtime(Realtime realtime) {
        if (mViewModel == null)
            mViewModel = new RealtimeViewModel();

        mViewModel.setRealtime(realtime);
        ArrayList<Realtime.PriceVolumeItem> list = mViewModel.getBuyPriceList();
        // fillData runs before the snapshot is replaced, so change detection compares against the
        // previous refresh, not the current one.
        fillData("b", list);
        // A new ArrayList is taken so that later changes to the view model's list object do not
        // alter the saved snapshot; the items themselves are shared.
        mLastbuylist = new ArrayList<Realtime.PriceVolumeItem>(list);
        list = mViewModel.getSellPriceList();
        fillData("s", list);
        mLastselllist = new ArrayList<Realtime.PriceVolumeItem>(list);
    }

    /**
     * 设置界面
     */
    protected void setContentView() {
        // Attaches the named layout as children of this LinearLayout; the screen width is cached
        // here for the divider position.
        inflate(getContext(), QWResUtil.getLayout(mContext, "hlsdb_widget_level1"), this);
        setBackgroundResource(android.R.color.transparent);

        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 由使用方设置整体的颜色
     * @param buyBgColor  界面中买盘背景色
     * @param sellBgColor 界面中卖盘背景色
     * @param buyChangeColor 界面中买盘数据变化提示色
     * @param sellChangeColor 界面中卖盘数据变化提示色
     * @param textColor 文本颜色
     */
    public void setTheme(int buyBgColor, int sellBgColor, int buyChangeColor, int sellChangeColor, int textColor) {
        // Each part is applied by its own setter, so a MIN_VALUE argument disables only that part
        // of the theme.
        setDataBgColor(buyBgColor, sellBgColor);
        setDataChangeColor(buyChangeColor, sellChangeColor);
        setTextColor(textColor);
    }

    /**
     * 设置买卖盘背景色
     * @param buyBgColor 界面中买盘背景色
     * @param sellBgColor 界面中卖盘背景色
     */
    public void setDataBgColor(int buyBgColor, int sellBgColor) {
        mBuyBgColor = buyBgColor;
        mSellBgColor = sellBgColor;

        // Both fields are stored before this check, so the Handler can still use the one color
        // that is set even when the tables are left uncolored.
        if (buyBgColor == Integer.MIN_VALUE || sellBgColor == Integer.MIN_VALUE) {
            return;
        }
        // Offer levels sit in one TableLayout and bid levels in another; each gets its side's
        // background color.
        TableLayout offerTable = findViewById(QWResUtil.getID(mContext, "hlsdb_widget_level2_portrait_offer"));
        offerTable.setBackgroundColor(sellBgColor);

        TableLayout bidTable = findViewById(QWResUtil.getID(mContext, "hlsdb_level2_portrait_bid_container"));
        bidTable.setBackgroundColor(buyBgColor);
    }

    /**
     * 设置买卖盘数据变化提示色，两者都为 Integer.MIN_VALUE 时不提示
     * @param buyChangeColor 界面中买盘数据变化提示色
     * @param sellChangeColor 界面中卖盘数据变化提示色
     */
    public void setDataChangeColor(int buyChangeColor, int sellChangeColor) {
        // Only stored here; fillData reads these on the next refresh to decide whether and how to
        // flash volume cells.
        mBuyChangeColor = buyChangeColor;
        mSellChangeColor = sellChangeColor;
    }

    /**
     * 设置界面上文本颜色
     * @param color 文本颜色
     */
    public void setTextColor(int color) {
        // A missing view throws inside the loop; the exception is caught and printed, and colors
        // already applied stay. fillData later recolors price cells by up or down, so this color
        // lasts only on labels, amounts and the tick-detail title.
        try {
            if (color != Integer.MIN_VALUE) {
                // Only the five visible levels are recolored; the hidden levels 6 to 10 keep their
                // layout colors.
                for (int i = 1; i < 6; ++i) {
                    mBuySellPriceTVs.get("b" + i).setTextColor(color);
                    mBuySellPriceTVs.get("s" + i).setTextColor(color);
                    mBuySellPriceTVs.get("bt" + i).setTextColor(color);
                    mBuySellPriceTVs.get("ba" + i).setTextColor(color);
                    mBuySellPriceTVs.get("st" + i).setTextColor(color);
                    mBuySellPriceTVs.get("sa" + i).setTextColor(color);
                }

                TextView text = findViewById(QWResUtil.getID(mContext, "hlsdb_fenbi_detail_title_tv"));
                text.setTextColor(color);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns silently until setRealtime has created the view model; a null tick list also leaves
     * the previous ticks on screen.
     */
    public void setTickData(DealDetails dealDetails) {
        Boolean isQiiFutures = false;

        if (dealDetails == null || mFenbiDataTVs == null || mViewModel==null)
            return;

        ArrayList<StockTickItem> arrays = dealDetails.getDealDetails();
        Stock currentStock = mViewModel.getStock();

        if (currentStock.getProductType()== Stock.ProductType.PRODUCT_FURTURE)
            isQiiFutures = true;

        if (arrays==null)
            return;

        int size = arrays.size();

        // At most eight ticks are shown. Positions 1 to 4 fill the left column and 5 to 8 the
        // right column, and rows beyond the list size keep their old text.
        for (int i=0; i<Math.min(size, 8);i++) {

            double intAmount = Double.valueOf(arrays.get(i).getTotalVolume());
            double handStock = mViewModel.getStocksPerHand();
            // Tick volume is converted to lots the same way as order-book volume before
            // formatting.
            String strStock = QWFormatUtils.formatBigNumber(intAmount / handStock);

            // 期货不显示"手"单位
            if (isQiiFutures && strStock.contains("手"))
                strStock = strStock.substring(0, strStock.length() - 1);

            showFenbiOneLine(i + 1, String.valueOf(arrays.get(i).getMinutes()),
                    QWFormatUtils.formatPrice(currentStock, arrays.get(i).getPrice()),
                    strStock,
                    String.valueOf(arrays.get(i).getTradeFlag()));
        }
    }

    /**
     * position runs from 1 to 8 and is folded into a column letter plus a row from 1 to 4; for
     * example, position 6 becomes key suffix "r2".
     */
    private void showFenbiOneLine(int position, String time, String price,
                                  String vol, String flag) {

        String i = "l";

        if (position > 4) {
            i = "r";
            position = position - 4;
        }

        if (time != null && time.length() != 0) {

            //format time
            while (time.length() < 5) {
                time = "0" + time;
            }
            if(time.length() == 5) {
                time = time.substring(0, 1) + ":" + time.substring(1, 3) + ":" + time.substring(3, 5);
            } else {
                time = time.substring(0, 2) + ":" + time.substring(2, 4) + ":" + time.substring(4, 6);
            }

            //reset comparison at the first line of a column
            if (position == 1)
                mLastFenbiTime = "-1";

            //nothing to compare when the first to update
            if(mLastFenbiTime.equals("-1")) {
                mFenbiDataTVs.get(i+String.valueOf(position)).setText(time);
            } else {
                //single-digit hour
                if(time.length() == 7) {
                    //same hour and minute: show seconds only
                    if(mLastFenbiTime.substring(0,1).equals(time.substring(0,1)) &&
                            mLastFenbiTime.substring(2,4).equals(time.substring(2,4))) {
                        // Same hour and minute as the row above: only ":SS" is shown, pushed right
                        // with spaces. For example, "9:30:12" after "9:30:05" displays as spaces
                        // followed by ":12".
                        mFenbiDataTVs.get(i + String.valueOf(position)).setText("        "+time.substring(4));
                    } else {
                        mFenbiDataTVs.get(i + String.valueOf(position)).setText(time);
                    }
                } else {
                    if(mLastFenbiTime.substring(0,2).equals(time.substring(0,2)) &&
                            mLastFenbiTime.substring(3,5).equals(time.substring(3,5))) {
                        mFenbiDataTVs.get(i+String.valueOf(position)).setText("          "+time.substring(5));
                    } else {
                        mFenbiDataTVs.get(i+String.valueOf(position)).setText(time);
                    }
                }
            }
            // Saved as the formatted time, so the next row compares against the same colon layout.
            mLastFenbiTime = time;
        }

        // "--" is treated as no price, and the price cell keeps its old text. Otherwise the
        // formatted text is parsed back to a number to pick its up or down color against the
        // previous close.
        if (!price.equals("--")) {
            int c = QWColorUtils.getColor(Double.valueOf(price), mViewModel.getPreClosePrice());
            mFenbiDataTVs.get(i+"p"+String.valueOf(position)).setText(price);
            mFenbiDataTVs.get(i+"p"+String.valueOf(position)).setTextColor(c);
        }

        // Reuses the price color rule for trade direction: flag "0" gets the color QWColorUtils
        // gives a value below its reference, and any other flag gets the color for a value above
        // it.
        int exception = flag.equals("0") ? QWColorUtils.getColor(1.0f, 2.0f) : QWColorUtils.getColor(2.0f, 1.0f);
        // A formatted volume that starts with "0", such as a fraction of a lot, is shown as "<1".
        if (vol.startsWith("0"))
            vol = "<1";
        mFenbiDataTVs.get(i+"a"+String.valueOf(position)).setText(vol);
        mFenbiDataTVs.get(i+"a"+String.valueOf(position)).setTextColor(exception);
    }
}
