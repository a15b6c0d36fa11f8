/*
 * A portrait Level-2 quote panel built on a LinearLayout: it shows up to ten buy and sell price
 * levels with volumes in hands, the entrust queue of each side's first level, and a 20-row tick
 * list split into two columns of ten. Callers push data in through setRealtime, which updates the
 * levels and queues, and through setZhubiData, which rolls new ticks into a buffer and redraws
 * every tick row. Views are looked up once into two string-keyed maps, and later methods reach
 * them by a key prefix plus a 1-based row number. Theme setters store colors, with
 * Integer.MIN_VALUE meaning unset, and volume changes are highlighted and then cleared through a
 * delayed Handler message. Two callback interfaces report tick-list expansion and subscription
 * changes to the host.
 */
package com.wellebex.quotewidget.widget;

import android.app.AlertDialog;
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
import android.widget.ImageView;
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
 * Level2窗口
 */
public class QiiLevel2PortraitWidget extends LinearLayout {

	/**
	 * Created lazily by setRealtime. fillData, fillQueueData and setZhubiData read the price
	 * lists, stock, previous close and shares per hand from it, and setZhubiData returns early
	 * while it is still null.
	 */
	protected RealtimeViewModel mViewModel;
	/**
	 * Host callback set through setLevel2PortraitWidgetEventInterface; every use checks for null,
	 * so it may stay unset.
	 */
	protected ILeve2PortraitWidget mInterface;
	/**
	 * Keys are bt/st for row labels, b/s for prices and ba/sa for volumes, each followed by 1 to
	 * 10 and filled in initView; for example "sa3" is the third sell level's volume cell.
	 */
	protected HashMap<String, TextView> mBuySellPriceTVs;
	private TextView mSellList_tv;// 卖一队列
	private TextView mBuyList_tv;// 买一队列
	/**
	 * All six color fields use Integer.MIN_VALUE as "not set"; readers then fall back to
	 * transparent or to the layout's own color, or skip the work.
	 */
	private int mTitleTextColor = Integer.MIN_VALUE;
	private int mTitleBgColor = Integer.MIN_VALUE;
	private int mBuyBgColor = Integer.MIN_VALUE;
	private int mSellBgColor = Integer.MIN_VALUE;
	private int mBuyChangeColor = Integer.MIN_VALUE;
	private int mSellChangeColor = Integer.MIN_VALUE;
	/**
	 * True while the queue panels are expanded to 14-15 lines, false while collapsed to 3; toggled
	 * by mDetailImgBtn.
	 */
	private boolean mExpandDetail;
	/** 委托队列每行显示的数量 */
	private int DETAILITEMONLINE = 4;
	private ImageView mDetailImgBtn;
	private LinearLayout mDetailpertitle;

	/**
	 * Used as the Message.what code for clearing volume highlights, not as a delay; fillData posts
	 * it with an 800 ms delay.
	 */
	private int CANCELHIGHLIGHT = 6000;
	private AlertDialog mLevel2PopupWindow;
	private LinearLayout mDetailmain;
	private LinearLayout mDetailtitle;
	private TextView mTotalOfferNum;
	private TextView mTotalBidNum;
	private TextView mTotalOfferperNum;
	private TextView mTotalBidperNum;
	/**
	 * setZhubiVisible calls subcriber when the tick rows are shown and unsubcriber when they are
	 * hidden.
	 */
	private ITranscation mITranscation;
	/**
	 * Tick-row views keyed by column letter l or r (time), plus p (price) or a (volume), then row
	 * 1 to 10; for example "rp4" is the price in the fourth row of the right column.
	 */
	protected HashMap<String, TextView> mZhubiDataTVs;

	private LinearLayout mZhubiDetail;
	private TextView mZhubiTitle_tv;
	private ImageView mZhubiImgBtn;
	/**
	 * Starts false to match the tick rows hidden in initView; toggled by mZhubiImgBtn.
	 */
	private boolean mExpandZhubi;
	/**
	 * Time text of the row drawn just before, used by showZhubiOneLine to shorten repeated times;
	 * "-1" means none, which forces the next row to show its full time.
	 */
	private String mLastZhubiTime = "-1";
	/**
	 * Copies of the previous update's level lists, taken in setRealtime after fillData, so
	 * fillData compares each new volume with the one shown last time at the same index; null
	 * before the first update, which turns comparison off.
	 */
	private ArrayList<Realtime.PriceVolumeItem> mLastselllist;
	private ArrayList<Realtime.PriceVolumeItem> mLastbuylist;
	private Paint mPaint;
	/**
	 * Screen width in pixels, not this view's width; both the dashed divider position and the
	 * queue spacing are based on it.
	 */
	private int mScreenWidth;
	private float mScreenDensity;
	/**
	 * Rolling buffer of the 20 tick rows shown, oldest first; each entry is {time, price, volume
	 * in hands, trade flag} as strings. Entries 0-9 go to the left column and 10-19 to the right.
	 */
	private ArrayList<String[]> mZhubiDataStrArray = new ArrayList<String[]>();
	/**
	 * Cached count of space characters per queue column; -1 until fillQueueData first measures it,
	 * after which it is never recomputed, so later changes to DETAILITEMONLINE or to the text size
	 * do not affect it.
	 */
	private int mSpaceNumberForDetail = -1;
	private int mLevelStaus;

	/**
	 * Created with no Looper argument, so it runs on the thread that built this view. It restores
	 * the volume cell backgrounds of all ten levels on both sides to the data background color, or
	 * to transparent when that is unset; messages with any other what are ignored.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg != null) {
				if (msg.what == CANCELHIGHLIGHT) {
					for (int i = 1; i < 11; i++) {
						mBuySellPriceTVs.get("ba" + i).setBackgroundColor(mBuyBgColor == Integer.MIN_VALUE ? Color.TRANSPARENT : mBuyBgColor);
						mBuySellPriceTVs.get("sa" + i).setBackgroundColor(mSellBgColor == Integer.MIN_VALUE ? Color.TRANSPARENT : mSellBgColor);

					}
				}
			}
		}
	};

	/**
	 * Delegates to the two-argument constructor, so both construction paths run initView.
	 */
	public QiiLevel2PortraitWidget(Context context) {
		this(context, null);
	}

	public QiiLevel2PortraitWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * Inflates the layout into this view and records the screen metrics. It is protected and can
	 * be overridden, but initView dereferences every view id it looks up, so any layout used here
	 * must contain the same ids.
	 */
	protected void setContentView() {
		inflate(getContext(), QWResUtil.getLayout(getContext(), "hlsdb_widget_level2_portrait"), this);
		setBackgroundResource(android.R.color.transparent);
		mScreenWidth = getResources().getDisplayMetrics().widthPixels;// 屏幕宽
		mScreenDensity = getResources().getDisplayMetrics().density;// 屏幕密度

	}

	/**
	 * Must be set to receive onZhubiBtnClicked. The saveLevelStatus call made during construction
	 * happens before this setter can run, so that call is never delivered.
	 */
	public void setLevel2PortraitWidgetEventInterface(ILeve2PortraitWidget inter) {
		mInterface = inter;
	}

	/**
	 * Draws the children first, then a gray dashed vertical line over them at half the screen
	 * width, from the top to the bottom of the tick block, dividing the two tick columns. The x
	 * position is the screen's middle, so it sits at the view's middle only when the widget is as
	 * wide as the screen.
	 */
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (mZhubiDetail != null) {
			Path path = new Path();
			path.moveTo(mScreenWidth / 2, mZhubiDetail.getTop());
			path.lineTo(mScreenWidth / 2, mZhubiDetail.getTop() + mZhubiDetail.getHeight());
			canvas.drawPath(path, mPaint);

		}
	}

	/**
	 * Order matters: setContentView must inflate the layout before any findViewById, and both maps
	 * must be filled before the loop that hides tick rows and before setEnableLevel2, which both
	 * read them.
	 */
	private void initView(Context context) {
		setOrientation(LinearLayout.HORIZONTAL);
		setContentView();

		// Each lookup resolves a layout id name at runtime through QWResUtil, so every named id
		// must exist in the inflated layout; later loops call methods on the stored views without
		// null checks.
		mBuySellPriceTVs = new HashMap<String, TextView>();
		// 买1-10标签
		mBuySellPriceTVs.put("bt1", findViewById(QWResUtil.getID(getContext(), "hlsdb_buy_lable_1")));
		mBuySellPriceTVs.put("bt2", findViewById(QWResUtil.getID(getContext(), "hlsdb_buy_lable_2")));
		mBuySellPriceTVs.put("bt3", findViewById(QWResUtil.getID(getContext(), "hlsdb_buy_lable_3")));
		mBuySellPriceTVs.put("bt4", findViewById(QWResUtil.getID(getContext(), "hlsdb_buy_lable_4")));
		mBuySellPriceTVs.put("bt5", findViewById(QWResUtil.getID(getContext(), "hlsdb_buy_lable_5")));
		mBuySellPriceTVs.put("bt6", findViewById(QWResUtil.getID(getContext(), "hlsdb_buy_lable_6")));
		mBuySellPriceTVs.put("bt7", findViewById(QWResUtil.getID(getContext(), "hlsdb_buy_lable_7")));
		mBuySellPriceTVs.put("bt8", findViewById(QWResUtil.getID(getContext(), "hlsdb_buy_lable_8")));
		mBuySellPriceTVs.put("bt9", findViewById(QWResUtil.getID(getContext(), "hlsdb_buy_lable_9")));
		mBuySellPriceTVs.put("bt10", findViewById(QWResUtil.getID(getContext(), "hlsdb_buy_lable_10")));
		// 卖1-10标签
		mBuySellPriceTVs.put("st1", findViewById(QWResUtil.getID(getContext(), "hlsdb_sell_lable_1")));
		mBuySellPriceTVs.put("st2", findViewById(QWResUtil.getID(getContext(), "hlsdb_sell_lable_2")));
		mBuySellPriceTVs.put("st3", findViewById(QWResUtil.getID(getContext(), "hlsdb_sell_lable_3")));
		mBuySellPriceTVs.put("st4", findViewById(QWResUtil.getID(getContext(), "hlsdb_sell_lable_4")));
		mBuySellPriceTVs.put("st5", findViewById(QWResUtil.getID(getContext(), "hlsdb_sell_lable_5")));
		mBuySellPriceTVs.put("st6", findViewById(QWResUtil.getID(getContext(), "hlsdb_sell_lable_6")));
		mBuySellPriceTVs.put("st7", findViewById(QWResUtil.getID(getContext(), "hlsdb_sell_lable_7")));
		mBuySellPriceTVs.put("st8", findViewById(QWResUtil.getID(getContext(), "hlsdb_sell_lable_8")));
		mBuySellPriceTVs.put("st9", findViewById(QWResUtil.getID(getContext(), "hlsdb_sell_lable_9")));
		mBuySellPriceTVs.put("st10", findViewById(QWResUtil.getID(getContext(), "hlsdb_sell_lable_10")));

		mBuySellPriceTVs.put("s1", findViewById(QWResUtil.getID(getContext(), "hlsdb_offer1_price")));
		mBuySellPriceTVs.put("s2", findViewById(QWResUtil.getID(getContext(), "hlsdb_offer2_price")));
		mBuySellPriceTVs.put("s3", findViewById(QWResUtil.getID(getContext(), "hlsdb_offer3_price")));
		mBuySellPriceTVs.put("s4", findViewById(QWResUtil.getID(getContext(), "hlsdb_offer4_price")));
		mBuySellPriceTVs.put("s5", findViewById(QWResUtil.getID(getContext(), "hlsdb_offer5_price")));
		mBuySellPriceTVs.put("s6", findViewById(QWResUtil.getID(getContext(), "hlsdb_offer6_price")));
		mBuySellPriceTVs.put("s7", findViewById(QWResUtil.getID(getContext(), "hlsdb_offer7_price")));
		mBuySellPriceTVs.put("s8", findViewById(QWResUtil.getID(getContext(), "hlsdb_offer8_price")));
		mBuySellPriceTVs.put("s9", findViewById(QWResUtil.getID(getContext(), "hlsdb_offer9_price")));
		mBuySellPriceTVs.put("s10", findViewById(QWResUtil.getID(getContext(), "hlsdb_offer10_price")));

		mBuySellPriceTVs.put("b1", findViewById(QWResUtil.getID(getContext(), "hlsdb_bid1_price")));
		mBuySellPriceTVs.put("b2", findViewById(QWResUtil.getID(getContext(), "hlsdb_bid2_price")));
		mBuySellPriceTVs.put("b3", findViewById(QWResUtil.getID(getContext(), "hlsdb_bid3_price")));
		mBuySellPriceTVs.put("b4", findViewById(QWResUtil.getID(getContext(), "hlsdb_bid4_price")));
		mBuySellPriceTVs.put("b5", findViewById(QWResUtil.getID(getContext(), "hlsdb_bid5_price")));
		mBuySellPriceTVs.put("b6", findViewById(QWResUtil.getID(getContext(), "hlsdb_bid6_price")));
		mBuySellPriceTVs.put("b7", findViewById(QWResUtil.getID(getContext(), "hlsdb_bid7_price")));
		mBuySellPriceTVs.put("b8", findViewById(QWResUtil.getID(getContext(), "hlsdb_bid8_price")));
		mBuySellPriceTVs.put("b9", findViewById(QWResUtil.getID(getContext(), "hlsdb_bid9_price")));
		mBuySellPriceTVs.put("b10", findViewById(QWResUtil.getID(getContext(), "hlsdb_bid10_price")));
		// 卖1-10手
		mBuySellPriceTVs.put("sa1", findViewById(QWResUtil.getID(getContext(), "hlsdb_offer1_amount")));
		mBuySellPriceTVs.put("sa2", findViewById(QWResUtil.getID(getContext(), "hlsdb_offer2_amount")));
		mBuySellPriceTVs.put("sa3", findViewById(QWResUtil.getID(getContext(), "hlsdb_offer3_amount")));
		mBuySellPriceTVs.put("sa4", findViewById(QWResUtil.getID(getContext(), "hlsdb_offer4_amount")));
		mBuySellPriceTVs.put("sa5", findViewById(QWResUtil.getID(getContext(), "hlsdb_offer5_amount")));
		mBuySellPriceTVs.put("sa6", findViewById(QWResUtil.getID(getContext(), "hlsdb_offer6_amount")));
		mBuySellPriceTVs.put("sa7", findViewById(QWResUtil.getID(getContext(), "hlsdb_offer7_amount")));
		mBuySellPriceTVs.put("sa8", findViewById(QWResUtil.getID(getContext(), "hlsdb_offer8_amount")));
		mBuySellPriceTVs.put("sa9", findViewById(QWResUtil.getID(getContext(), "hlsdb_offer9_amount")));
		mBuySellPriceTVs.put("sa10", findViewById(QWResUtil.getID(getContext(), "hlsdb_offer10_amount")));
		// 买1-10手
		mBuySellPriceTVs.put("ba1", findViewById(QWResUtil.getID(getContext(), "hlsdb_bid1_amount")));
		mBuySellPriceTVs.put("ba2", findViewById(QWResUtil.getID(getContext(), "hlsdb_bid2_amount")));
		mBuySellPriceTVs.put("ba3", findViewById(QWResUtil.getID(getContext(), "hlsdb_bid3_amount")));
		mBuySellPriceTVs.put("ba4", findViewById(QWResUtil.getID(getContext(), "hlsdb_bid4_amount")));
		mBuySellPriceTVs.put("ba5", findViewById(QWResUtil.getID(getContext(), "hlsdb_bid5_amount")));
		mBuySellPriceTVs.put("ba6", findViewById(QWResUtil.getID(getContext(), "hlsdb_bid6_amount")));
		mBuySellPriceTVs.put("ba7", findViewById(QWResUtil.getID(getContext(), "hlsdb_bid7_amount")));
		mBuySellPriceTVs.put("ba8", findViewById(QWResUtil.getID(getContext(), "hlsdb_bid8_amount")));
		mBuySellPriceTVs.put("ba9", findViewById(QWResUtil.getID(getContext(), "hlsdb_bid9_amount")));
		mBuySellPriceTVs.put("ba10", findViewById(QWResUtil.getID(getContext(), "hlsdb_bid10_amount")));

		// 逐笔数据
		mZhubiDataTVs = new HashMap<String, TextView>();
		// 逐笔时间
		mZhubiDataTVs.put("l1", findViewById(QWResUtil.getID(getContext(), "hlsdb_left_lable_1")));
		mZhubiDataTVs.put("l2", findViewById(QWResUtil.getID(getContext(), "hlsdb_left_lable_2")));
		mZhubiDataTVs.put("l3", findViewById(QWResUtil.getID(getContext(), "hlsdb_left_lable_3")));
		mZhubiDataTVs.put("l4", findViewById(QWResUtil.getID(getContext(), "hlsdb_left_lable_4")));
		mZhubiDataTVs.put("l5", findViewById(QWResUtil.getID(getContext(), "hlsdb_left_lable_5")));
		mZhubiDataTVs.put("l6", findViewById(QWResUtil.getID(getContext(), "hlsdb_left_lable_6")));
		mZhubiDataTVs.put("l7", findViewById(QWResUtil.getID(getContext(), "hlsdb_left_lable_7")));
		mZhubiDataTVs.put("l8", findViewById(QWResUtil.getID(getContext(), "hlsdb_left_lable_8")));
		mZhubiDataTVs.put("l9", findViewById(QWResUtil.getID(getContext(), "hlsdb_left_lable_9")));
		mZhubiDataTVs.put("l10", findViewById(QWResUtil.getID(getContext(), "hlsdb_left_lable_10")));

		mZhubiDataTVs.put("r1", findViewById(QWResUtil.getID(getContext(), "hlsdb_right_lable_1")));
		mZhubiDataTVs.put("r2", findViewById(QWResUtil.getID(getContext(), "hlsdb_right_lable_2")));
		mZhubiDataTVs.put("r3", findViewById(QWResUtil.getID(getContext(), "hlsdb_right_lable_3")));
		mZhubiDataTVs.put("r4", findViewById(QWResUtil.getID(getContext(), "hlsdb_right_lable_4")));
		mZhubiDataTVs.put("r5", findViewById(QWResUtil.getID(getContext(), "hlsdb_right_lable_5")));
		mZhubiDataTVs.put("r6", findViewById(QWResUtil.getID(getContext(), "hlsdb_right_lable_6")));
		mZhubiDataTVs.put("r7", findViewById(QWResUtil.getID(getContext(), "hlsdb_right_lable_7")));
		mZhubiDataTVs.put("r8", findViewById(QWResUtil.getID(getContext(), "hlsdb_right_lable_8")));
		mZhubiDataTVs.put("r9", findViewById(QWResUtil.getID(getContext(), "hlsdb_right_lable_9")));
		mZhubiDataTVs.put("r10", findViewById(QWResUtil.getID(getContext(), "hlsdb_right_lable_10")));
		// 逐笔价格
		mZhubiDataTVs.put("rp1", findViewById(QWResUtil.getID(getContext(), "hlsdb_right1_price")));
		mZhubiDataTVs.put("rp2", findViewById(QWResUtil.getID(getContext(), "hlsdb_right2_price")));
		mZhubiDataTVs.put("rp3", findViewById(QWResUtil.getID(getContext(), "hlsdb_right3_price")));
		mZhubiDataTVs.put("rp4", findViewById(QWResUtil.getID(getContext(), "hlsdb_right4_price")));
		mZhubiDataTVs.put("rp5", findViewById(QWResUtil.getID(getContext(), "hlsdb_right5_price")));
		mZhubiDataTVs.put("rp6", findViewById(QWResUtil.getID(getContext(), "hlsdb_right6_price")));
		mZhubiDataTVs.put("rp7", findViewById(QWResUtil.getID(getContext(), "hlsdb_right7_price")));
		mZhubiDataTVs.put("rp8", findViewById(QWResUtil.getID(getContext(), "hlsdb_right8_price")));
		mZhubiDataTVs.put("rp9", findViewById(QWResUtil.getID(getContext(), "hlsdb_right9_price")));
		mZhubiDataTVs.put("rp10", findViewById(QWResUtil.getID(getContext(), "hlsdb_right10_price")));

		mZhubiDataTVs.put("lp1", findViewById(QWResUtil.getID(getContext(), "hlsdb_left1_price")));
		mZhubiDataTVs.put("lp2", findViewById(QWResUtil.getID(getContext(), "hlsdb_left2_price")));
		mZhubiDataTVs.put("lp3", findViewById(QWResUtil.getID(getContext(), "hlsdb_left3_price")));
		mZhubiDataTVs.put("lp4", findViewById(QWResUtil.getID(getContext(), "hlsdb_left4_price")));
		mZhubiDataTVs.put("lp5", findViewById(QWResUtil.getID(getContext(), "hlsdb_left5_price")));
		mZhubiDataTVs.put("lp6", findViewById(QWResUtil.getID(getContext(), "hlsdb_left6_price")));
		mZhubiDataTVs.put("lp7", findViewById(QWResUtil.getID(getContext(), "hlsdb_left7_price")));
		mZhubiDataTVs.put("lp8", findViewById(QWResUtil.getID(getContext(), "hlsdb_left8_price")));
		mZhubiDataTVs.put("lp9", findViewById(QWResUtil.getID(getContext(), "hlsdb_left9_price")));
		mZhubiDataTVs.put("lp10", findViewById(QWResUtil.getID(getContext(), "hlsdb_left10_price")));
		// 逐笔数量
		mZhubiDataTVs.put("la1", findViewById(QWResUtil.getID(getContext(), "hlsdb_left1_amount")));
		mZhubiDataTVs.put("la2", findViewById(QWResUtil.getID(getContext(), "hlsdb_left2_amount")));
		mZhubiDataTVs.put("la3", findViewById(QWResUtil.getID(getContext(), "hlsdb_left3_amount")));
		mZhubiDataTVs.put("la4", findViewById(QWResUtil.getID(getContext(), "hlsdb_left4_amount")));
		mZhubiDataTVs.put("la5", findViewById(QWResUtil.getID(getContext(), "hlsdb_left5_amount")));
		mZhubiDataTVs.put("la6", findViewById(QWResUtil.getID(getContext(), "hlsdb_left6_amount")));
		mZhubiDataTVs.put("la7", findViewById(QWResUtil.getID(getContext(), "hlsdb_left7_amount")));
		mZhubiDataTVs.put("la8", findViewById(QWResUtil.getID(getContext(), "hlsdb_left8_amount")));
		mZhubiDataTVs.put("la9", findViewById(QWResUtil.getID(getContext(), "hlsdb_left9_amount")));
		mZhubiDataTVs.put("la10", findViewById(QWResUtil.getID(getContext(), "hlsdb_left10_amount")));

		mZhubiDataTVs.put("ra1", findViewById(QWResUtil.getID(getContext(), "hlsdb_right1_amount")));
		mZhubiDataTVs.put("ra2", findViewById(QWResUtil.getID(getContext(), "hlsdb_right2_amount")));
		mZhubiDataTVs.put("ra3", findViewById(QWResUtil.getID(getContext(), "hlsdb_right3_amount")));
		mZhubiDataTVs.put("ra4", findViewById(QWResUtil.getID(getContext(), "hlsdb_right4_amount")));
		mZhubiDataTVs.put("ra5", findViewById(QWResUtil.getID(getContext(), "hlsdb_right5_amount")));
		mZhubiDataTVs.put("ra6", findViewById(QWResUtil.getID(getContext(), "hlsdb_right6_amount")));
		mZhubiDataTVs.put("ra7", findViewById(QWResUtil.getID(getContext(), "hlsdb_right7_amount")));
		mZhubiDataTVs.put("ra8", findViewById(QWResUtil.getID(getContext(), "hlsdb_right8_amount")));
		mZhubiDataTVs.put("ra9", findViewById(QWResUtil.getID(getContext(), "hlsdb_right9_amount")));
		mZhubiDataTVs.put("ra10", findViewById(QWResUtil.getID(getContext(), "hlsdb_right10_amount")));

		// Tick rows 1 to 10 start hidden. setZhubiVisible later shows or hides all 10 rows per
		// column together.
		for (int i = 1; i < 11; i++) {
			mZhubiDataTVs.get("l" + i).setVisibility(View.GONE);
			mZhubiDataTVs.get("r" + i).setVisibility(View.GONE);
			mZhubiDataTVs.get("lp" + i).setVisibility(View.GONE);
			mZhubiDataTVs.get("rp" + i).setVisibility(View.GONE);
			mZhubiDataTVs.get("la" + i).setVisibility(View.GONE);
			mZhubiDataTVs.get("ra" + i).setVisibility(View.GONE);
		}

		// Controls for the two expandable sections and the per-side totals; later code uses them
		// without null checks.
		mDetailImgBtn = findViewById(QWResUtil.getID(getContext(), "hlsdb_widget_level2_detail_title_imagebtn"));
		mDetailtitle = findViewById(QWResUtil.getID(getContext(), "hlsdb_ten_buy_sell_detail_title"));
		mDetailpertitle = findViewById(QWResUtil.getID(getContext(), "hlsdb_level2_portrait_total_perbuy"));
		mDetailmain = findViewById(QWResUtil.getID(getContext(), "hlsdb_ten_buy_sell_detail"));
		mTotalOfferNum = findViewById(QWResUtil.getID(getContext(), "hlsdb_level2_portrait_total_sell"));
		mTotalBidNum = findViewById(QWResUtil.getID(getContext(), "hlsdb_level2_portrait_total_buy"));
		mTotalOfferperNum = findViewById(QWResUtil.getID(getContext(), "hlsdb_level2_portrait_sell_perhand"));
		mTotalBidperNum = findViewById(QWResUtil.getID(getContext(), "hlsdb_level2_portrait_buy_perhand"));

		mZhubiDetail = findViewById(QWResUtil.getID(getContext(), "hlsdb_zhubi_detail"));
		mZhubiImgBtn = findViewById(QWResUtil.getID(getContext(), "hlsdb_zhubi_detail_title_iv"));
		mZhubiTitle_tv = findViewById(QWResUtil.getID(getContext(), "hlsdb_zhubi_detail_title_tv"));

		// Both sections start collapsed: queue text limited to 3 lines and tick rows hidden.
		mExpandDetail = false;
		mExpandZhubi = false;
		mBuyList_tv = findViewById(QWResUtil.getID(getContext(), "hlsdb_buylist_tv"));
		mBuyList_tv.setMaxLines(3);
		mSellList_tv = findViewById(QWResUtil.getID(getContext(), "hlsdb_selllist_tv"));
		mSellList_tv.setMaxLines(3);

		// Toggles the queue panels between exactly 3 lines and 14 to 15 lines capped at 250 dp,
		// swapping the button background between two drawables to show the state. Only the line
		// limits change; the queue text itself is not rebuilt.
		mDetailImgBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mExpandDetail) {
					mDetailImgBtn.setBackgroundResource(QWResUtil.getDrawableId(getContext(), "hlsdb_level2_detail_imgbtn"));
					mBuyList_tv.setMinLines(3);
					mBuyList_tv.setMaxLines(3);
					mSellList_tv.setMinLines(3);
					mSellList_tv.setMaxLines(3);
					mExpandDetail = false;
				} else {
					mDetailImgBtn.setBackgroundResource(QWResUtil.getDrawableId(getContext(), "hlsdb_level2_detail_imgbtn2"));
					mBuyList_tv.setMinLines(14);
					mBuyList_tv.setMaxLines(15);
					// 250 dp converted to pixels with the display density, e.g. 250 * 2.0 = 500 px
					// on a density-2 screen.
					mBuyList_tv.setMaxHeight((int) (250 * mScreenDensity));// 高度最大250dp
					mSellList_tv.setMinLines(14);
					mSellList_tv.setMaxLines(15);
					mSellList_tv.setMaxHeight((int) (250 * mScreenDensity));// 高度最大250dp
					mExpandDetail = true;
				}
			}
		});
		// Expanding notifies the host before making the rows visible, and setZhubiVisible(true)
		// then calls subcriber; collapsing hides the rows and calls unsubcriber without notifying
		// the host.
		mZhubiImgBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mExpandZhubi) {
					mZhubiImgBtn.setBackgroundResource(QWResUtil.getDrawableId(getContext(), "hlsdb_level2_detail_imgbtn"));
					setZhubiVisible(false);
					mExpandZhubi = false;
				} else {
					if (mInterface != null) {
						mInterface.onZhubiBtnClicked();
					}
					mZhubiImgBtn.setBackgroundResource(QWResUtil.getDrawableId(getContext(), "hlsdb_level2_detail_imgbtn2"));
					setZhubiVisible(true);
					mExpandZhubi = true;
				}
			}
		});

		// Paint for the divider drawn in dispatchDraw: a 0.5 px gray stroke dashed as 6 px on, 3
		// px off.
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(Color.GRAY);// 灰色的虚线
		mPaint.setStrokeWidth(0.5f);
		PathEffect effects = new DashPathEffect(new float[] { 6, 3, 6, 3 }, 0);
		mPaint.setPathEffect(effects);

		// 默认Level2
		mLevelStaus = 2;
		setEnableLevel2(true);
	}

	/**
	 * Shows or hides all 60 tick views (six per row, ten rows), calling the subscription callback
	 * before the visibility change. setZhubiData writes into these views whether or not they are
	 * visible, so data received while hidden is already in place when they are shown.
	 */
	private void setZhubiVisible(boolean visible) {

		if (visible) {
			if (mITranscation != null) {
				mITranscation.subcriber();
			}
			for (int i = 1; i < 11; i++) {
				mZhubiDataTVs.get("l" + i).setVisibility(View.VISIBLE);
				mZhubiDataTVs.get("r" + i).setVisibility(View.VISIBLE);
				mZhubiDataTVs.get("lp" + i).setVisibility(View.VISIBLE);
				mZhubiDataTVs.get("rp" + i).setVisibility(View.VISIBLE);
				mZhubiDataTVs.get("la" + i).setVisibility(View.VISIBLE);
				mZhubiDataTVs.get("ra" + i).setVisibility(View.VISIBLE);
			}
		} else {
			if (mITranscation != null) {
				mITranscation.unsubcriber();
			}
			for (int i = 1; i < 11; i++) {
				mZhubiDataTVs.get("l" + i).setVisibility(View.GONE);
				mZhubiDataTVs.get("r" + i).setVisibility(View.GONE);
				mZhubiDataTVs.get("lp" + i).setVisibility(View.GONE);
				mZhubiDataTVs.get("rp" + i).setVisibility(View.GONE);
				mZhubiDataTVs.get("la" + i).setVisibility(View.GONE);
				mZhubiDataTVs.get("ra" + i).setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 填充买或卖5或10个档的价格和量
	 * 
	 * @param prefix
	 *            "b"(买)或"s"(卖)
	 */
	void fillData(String prefix, ArrayList<Realtime.PriceVolumeItem> priceVolumeItemList) {

		// A null or empty list leaves every cell of that side with its previous text. Rows past
		// the new list's size are also left untouched, so a shorter list keeps its old values in
		// the lower rows.
		if (priceVolumeItemList != null && !priceVolumeItemList.isEmpty()) {

			int size = priceVolumeItemList.size();
			// Read once per call: preClose decides each price's color through
			// QWColorUtils.getColor, and stocksPerHand converts share volumes to hands.
			Stock stock = mViewModel.getStock();
			float stocksPerHand = mViewModel.getStocksPerHand();
			double preClose = mViewModel.getPreClosePrice();

			// k is the 1-based row for index, so index 0 writes "b1" and "ba1"; items past the
			// tenth have no key and are skipped by containsKey.
			int k = 1;
			for (int index = 0; index < size; ++index) {
				Realtime.PriceVolumeItem priceVolumeItem = priceVolumeItemList.get(index);

				String priceId = String.format("%s%d", prefix, k);
				if (mBuySellPriceTVs.containsKey(priceId)) {
					int color = QWColorUtils.getColor(priceVolumeItem.price, preClose);
					mBuySellPriceTVs.get(priceId).setText(QWFormatUtils.formatPrice(stock, priceVolumeItem.price));
					mBuySellPriceTVs.get(priceId).setTextColor(color);
				}

				String volumeId = String.format("%sa%d", prefix, k++);
				if (mBuySellPriceTVs.containsKey(volumeId)) {
					// Volume is shown in hands: for example, 12500 shares at 100 shares per hand
					// gives 125, which formatBigNumber then formats.
					mBuySellPriceTVs.get(volumeId).setText(QWFormatUtils.formatBigNumber(priceVolumeItem.volume / stocksPerHand));
					// Highlighting runs when at least one change color is set. New and previous
					// volumes are compared as formatted strings, so a change too small to alter
					// the displayed text is not highlighted.
					if (!(mSellChangeColor == Integer.MIN_VALUE && mBuyChangeColor == Integer.MIN_VALUE)) {
						// Each side compares only against its own previous list and only at
						// indexes that existed last time, so a level beyond the old list's size is
						// not highlighted.
						if (mLastbuylist != null && prefix.equals("b") && mBuyChangeColor != Integer.MIN_VALUE) {
							if (index < mLastbuylist.size()) {
								if (!QWFormatUtils.formatBigNumber(priceVolumeItem.volume / stocksPerHand).equals(
										QWFormatUtils.formatBigNumber(mLastbuylist.get(index).volume / stocksPerHand))) {

									mBuySellPriceTVs.get(volumeId).setBackgroundColor(mBuyChangeColor);
								}
							}

						} else if (mLastselllist != null && prefix.equals("s") && mSellChangeColor != Integer.MIN_VALUE) {
							if (index < mLastselllist.size()) {
								if (!QWFormatUtils.formatBigNumber(priceVolumeItem.volume / stocksPerHand).equals(
										QWFormatUtils.formatBigNumber(mLastselllist.get(index).volume / stocksPerHand))) {

									mBuySellPriceTVs.get(volumeId).setBackgroundColor(mSellChangeColor);
								}
							}

						}
						// Posted for every level that reaches this point, changed or not. Each
						// message clears the highlights of all levels on both sides, so a message
						// still pending from an earlier update can end a newer highlight in less
						// than 800 ms.
						mHandler.sendEmptyMessageDelayed(CANCELHIGHLIGHT, 800);
					}

				}
			}
		}
	}

	/** The entrust queue of a side's first price level, or null when the side has no levels. */
	static ArrayList<Integer> firstLevelQueue(ArrayList<Realtime.PriceVolumeItem> levels) {
		return levels == null || levels.isEmpty() || levels.get(0) == null ? null : levels.get(0).entrustQueue;
	}

	/** 填充委托队列 */
	protected void fillQueueData() {
		// Only the first level carries the entrust queue shown in the queue panels. A side with no
		// levels (e.g. no offers at the limit-up price) shows no queue; the other side still does.
		ArrayList<Integer> sellentrustQueue = firstLevelQueue(mViewModel.getSellPriceList());
		// The buy queue is read the same way, independently of the sell side.
		ArrayList<Integer> buyentrustQueue = firstLevelQueue(mViewModel.getBuyPriceList());

		float stocksPerHand = mViewModel.getStocksPerHand();
		if (sellentrustQueue != null) {

			int colseSize = sellentrustQueue.size();
			String closeQueue = "";
			String spaceStr = "";
			// Measured only on the first call with a non-null queue, from the sell view's paint
			// (or the buy view's, below, if the sell side was empty then): half the screen width
			// per item, divided by one space's width. Example: 1080 px and 4 items per line give
			// 1080 / 8 = 135 px; with a 9 px space that is 15.
			if (mSpaceNumberForDetail == -1) {
				mSpaceNumberForDetail = (int) (((float) mScreenWidth / (DETAILITEMONLINE * 2)) / mSellList_tv.getPaint().measureText(" "));
			}

			// The sell side pads to mSpaceNumberForDetail + 1 spaces and the buy side to
			// mSpaceNumberForDetail, so sell columns are one space wider.
			for (int i = 0; i < mSpaceNumberForDetail + 1; i++) {
				spaceStr += " ";
			}
			// Each queue entry is one order's share count converted to hands; all entries are
			// joined into one string, and the TextView wraps it into lines.
			for (int index = 0; index < colseSize; index++) {
				float tempvolume = sellentrustQueue.get(index) / stocksPerHand;// 委托队列中一个委托的量(手)
				String tempStr = QWFormatUtils.formatBigNumber(tempvolume);
				int len = tempStr.length();
				// Entries whose doubled length exceeds the padding get two spaces and break the
				// column alignment. Shorter ones keep the spaces after index len * 2. Example with
				// 15 cached, so 16 sell spaces: a 3-character entry is followed by 10 spaces.
				if (len * 2 > spaceStr.length()) {
					closeQueue += tempStr + "  ";
				} else {
					closeQueue += tempStr + spaceStr.substring(len * 2);
				}

			}
			mSellList_tv.setText(closeQueue);
			// Order count and average hands per order come from the first sell level: volume
			// divided by entrustCount, then by stocksPerHand. Example: 50000 shares over 10 orders
			// at 100 shares per hand gives 50.00手/笔.
			mTotalOfferNum.setText(String.format("%d笔", ((Realtime.PriceVolumeItem) mViewModel.getSellPriceList().get(0)).entrustCount));

			try {
				mTotalOfferperNum.setText(String.format("%.2f手/笔", ((Realtime.PriceVolumeItem) mViewModel.getSellPriceList().get(0)).volume
						/ ((Realtime.PriceVolumeItem) mViewModel.getSellPriceList().get(0)).entrustCount / stocksPerHand));
			} catch (ArithmeticException e) {
				mTotalOfferperNum.setText("0.00手/笔");
			} catch (Exception e) {

			}
		}

		else {
			// With no sell queue, the text is cleared and zero totals are shown; the integer
			// format gives 0手/笔 here, while the exception path gives 0.00手/笔.
			mSellList_tv.setText("");
			mTotalOfferNum.setText(String.format("%d笔", 0));
			mTotalOfferperNum.setText(String.format("%d手/笔", 0));
		}

		if (buyentrustQueue != null) {

			// At the end of this branch this text is replaced by the first buy level's
			// entrustCount, so only that value stays displayed.
			mTotalBidNum.setText(String.format("%d笔", mViewModel.getEntrustBuy()));

			int openSize = buyentrustQueue.size();
			String openQueue = "";
			String spaceStr = "";
			if (mSpaceNumberForDetail == -1) {
				mSpaceNumberForDetail = (int) (((float) mScreenWidth / (DETAILITEMONLINE * 2)) / mBuyList_tv.getPaint().measureText(" "));
			}

			for (int i = 0; i < mSpaceNumberForDetail; i++) {
				spaceStr += " ";
			}
			for (int index = 0; index < openSize; index++) {
				float tempvolume = buyentrustQueue.get(index) / stocksPerHand;// 一个委托的量(手)
				String tempStr = QWFormatUtils.formatBigNumber(tempvolume);
				int len = tempStr.length();
				// Same padding rule as the sell side, but one space shorter: with 15 cached, a
				// 3-character entry is followed by 9 spaces, and entries of 8 or more characters
				// get only two spaces.
				if (len * 2 > spaceStr.length()) {
					openQueue += tempStr + "  ";
				} else {
					openQueue += tempStr + spaceStr.substring(len * 2);
				}
			}
			mBuyList_tv.setText(openQueue);

			mTotalBidNum.setText(String.format("%d笔", ((Realtime.PriceVolumeItem) mViewModel.getBuyPriceList().get(0)).entrustCount));
			try {
				mTotalBidperNum.setText(String.format("%.2f手/笔",
						((Realtime.PriceVolumeItem) mViewModel.getBuyPriceList().get(0)).volume
								/ ((Realtime.PriceVolumeItem) mViewModel.getBuyPriceList().get(0)).entrustCount / stocksPerHand));
			} catch (ArithmeticException e) {
				mTotalBidperNum.setText("0.00手/笔");
			} catch (Exception e) {
			}
		}

		else {
			mBuyList_tv.setText("");
			mTotalBidNum.setText(String.format("%d笔", 0));
			mTotalBidperNum.setText(String.format("%d手/笔", 0));
		}
	}

	/**
	 * Entry point for a quote update; the view model is created on the first call and reused after
	 * that. Each side is filled before its snapshot is replaced, because fillData compares against
	 * the snapshot. The copy is a new list holding the same item references, so adding or removing
	 * items in the view model's list does not change it.
	 */
	public void setRealtime(Realtime realtime) {

		if (mViewModel == null) {
			mViewModel = new RealtimeViewModel();
		}

		mViewModel.setRealtime(realtime);
		ArrayList<Realtime.PriceVolumeItem> buyPriceList = mViewModel.getBuyPriceList();
		fillData("b", buyPriceList);
		mLastbuylist = new ArrayList<Realtime.PriceVolumeItem>(buyPriceList);
		ArrayList<Realtime.PriceVolumeItem> sellPriceList = mViewModel.getSellPriceList();
		fillData("s", sellPriceList);
		mLastselllist = new ArrayList<Realtime.PriceVolumeItem>(sellPriceList);
		// Queues and totals are rebuilt after both sides, from the same view-model state.
		fillQueueData();
	}

	/**
	 * 设置逐笔数据
	 * 
	 * @param details
	 */
	public void setZhubiData(DealDetails details) {
		// Nothing happens before the first setRealtime, because the stock and shares per hand come
		// from the view model.
		if (details == null || mZhubiDataTVs == null || mViewModel == null) {
			return;
		}
		ArrayList<StockTickItem> showItems = details.getDealDetails();
		Stock stock = mViewModel.getStock();
		if (showItems == null)
			return;

		int len = showItems.size();

		// Reset so the first drawn row shows its full time; showZhubiOneLine also resets it on row
		// 1 of each column.
		mLastZhubiTime = "-1";

		// The first call seeds 20 placeholder rows with an empty time, "--" price and volume, and
		// flag "0". An empty time leaves that row's time label untouched, and the "--" volume
		// displays as <1.
		if (mZhubiDataStrArray == null || mZhubiDataStrArray.size() == 0) {
			mZhubiDataStrArray = new ArrayList<String[]>();
			for (int i = 0; i < 20; i++) {
				String[] temp = { "", "--", "--", "0" };
				mZhubiDataStrArray.add(temp);
			}
		}
		// With 20 or more items, only the last 20 are kept and they replace the whole buffer at
		// slot i - len + 20. Example: len 25 puts items 5..14 in slots 0..9 (left column) and
		// items 15..24 in slots 10..19 (right column).
		int diff = 20;
		if (len > 19) {
			for (int i = len - 20; i < len - 10; i++) {
				String[] temp = new String[4];
				// Each row stores the minutes, the formatted price, the volume in hands (shares
				// converted to double before dividing) and the trade flag, all as strings for
				// showZhubiOneLine.
				temp[0] = String.valueOf(showItems.get(i).getMinutes());
				temp[1] = QWFormatUtils.formatPrice(stock, showItems.get(i).getPrice());
				temp[2] = QWFormatUtils.formatBigNumber(Double.valueOf(showItems.get(i).getTotalVolume()) / mViewModel.getStocksPerHand());
				temp[3] = String.valueOf(showItems.get(i).getTradeFlag());
				mZhubiDataStrArray.set(i - len + diff, temp);
			}
			for (int i = len - 10; i < len; i++) {
				String[] temp = new String[4];
				temp[0] = String.valueOf(showItems.get(i).getMinutes());
				temp[1] = QWFormatUtils.formatPrice(stock, showItems.get(i).getPrice());
				temp[2] = QWFormatUtils.formatBigNumber(Double.valueOf(showItems.get(i).getTotalVolume()) / mViewModel.getStocksPerHand());
				temp[3] = String.valueOf(showItems.get(i).getTradeFlag());
				mZhubiDataStrArray.set(i - len + diff, temp);
			}
		} else {
			// 移除最早的数据,为新数据腾出位置
			diff = len;
			if (len > mZhubiDataStrArray.size()) {
				diff = mZhubiDataStrArray.size() + len - 20;
			}
			for (int i = 0; i < diff; i++) {
				mZhubiDataStrArray.remove(0);
			}
			mLastZhubiTime = "-1";
			for (int i = 0; i < len; i++) {
				String[] temp = new String[4];
				temp[0] = String.valueOf(showItems.get(i).getMinutes());
				temp[1] = QWFormatUtils.formatPrice(stock, showItems.get(i).getPrice());
				temp[2] = QWFormatUtils.formatBigNumber(Double.valueOf(showItems.get(i).getTotalVolume()) / mViewModel.getStocksPerHand());
				temp[3] = String.valueOf(showItems.get(i).getTradeFlag());
				mZhubiDataStrArray.add(temp);
			}
		}

		// Every slot is redrawn on each call: slot i becomes tick row i + 1, which
		// showZhubiOneLine places in the left column for 1..10 and in the right column for 11..20.
		for (int i = 0, length = mZhubiDataStrArray.size(); i < length; i++) {
			String[] strings = mZhubiDataStrArray.get(i);
			showZhubiOneLine(i + 1, strings[0], strings[1], strings[2], strings[3]);
		}
		mLastZhubiTime = "-1";
	}

	/**
	 * 取消高亮
	 */
	public void cancelHighlight() {
		// Same reset as the CANCELHIGHLIGHT message, done at once; pending messages are not
		// removed and will reset the backgrounds again when they arrive.
		for (int index = 1; index < 11; index++) {
			mBuySellPriceTVs.get("ba" + index).setBackgroundColor(mBuyBgColor == Integer.MIN_VALUE ? Color.TRANSPARENT : mBuyBgColor);
			mBuySellPriceTVs.get("sa" + index).setBackgroundColor(mSellBgColor == Integer.MIN_VALUE ? Color.TRANSPARENT : mSellBgColor);
		}
	}

	/** 使能5档行情还是Level2行情 */
	private void setEnableLevel2(boolean enableLevel2) {
		// Levels 1 to 5 are never touched; only levels 6 to 10 (labels, prices and volumes on both
		// sides) and the queue section are shown or hidden. The true branch also reports "2" to
		// the host when one is set.
		if (enableLevel2 == true) {

			if (mInterface != null)

				mInterface.saveLevelStatus("2");

			// Unlike other loops over the map, each view is null-checked here, so a layout without
			// levels 6 to 10 is tolerated at this point.
			for (int k = 6; k < 11; k++) {
				TextView tempTV = mBuySellPriceTVs.get("s" + k);
				if (tempTV != null)
					tempTV.setVisibility(View.VISIBLE);

				tempTV = mBuySellPriceTVs.get("sa" + k);
				if (tempTV != null)
					tempTV.setVisibility(View.VISIBLE);

				tempTV = mBuySellPriceTVs.get("b" + k);
				if (tempTV != null)
					tempTV.setVisibility(View.VISIBLE);

				tempTV = mBuySellPriceTVs.get("ba" + k);
				if (tempTV != null)
					tempTV.setVisibility(View.VISIBLE);
				tempTV = mBuySellPriceTVs.get("bt" + k);
				if (tempTV != null)
					tempTV.setVisibility(View.VISIBLE);

				tempTV = mBuySellPriceTVs.get("st" + k);
				if (tempTV != null)
					tempTV.setVisibility(View.VISIBLE);

			}

			mDetailtitle.setVisibility(View.VISIBLE);
			mDetailmain.setVisibility(View.VISIBLE);
			mTotalBidNum.setVisibility(View.VISIBLE);
			mTotalBidperNum.setVisibility(View.VISIBLE);
			mTotalOfferNum.setVisibility(View.VISIBLE);
			mTotalOfferperNum.setVisibility(View.VISIBLE);

		} else {

			for (int k = 6; k < 11; k++) {
				TextView tempTV = mBuySellPriceTVs.get("s" + k);
				if (tempTV != null)
					tempTV.setVisibility(View.GONE);

				tempTV = mBuySellPriceTVs.get("sa" + k);
				if (tempTV != null)
					tempTV.setVisibility(View.GONE);

				tempTV = mBuySellPriceTVs.get("b" + k);
				if (tempTV != null)
					tempTV.setVisibility(View.GONE);

				tempTV = mBuySellPriceTVs.get("ba" + k);
				if (tempTV != null)
					tempTV.setVisibility(View.GONE);

				tempTV = mBuySellPriceTVs.get("bt" + k);
				if (tempTV != null)
					tempTV.setVisibility(View.GONE);

				tempTV = mBuySellPriceTVs.get("st" + k);
				if (tempTV != null)
					tempTV.setVisibility(View.GONE);

			}

			mDetailtitle.setVisibility(View.GONE);
			mDetailmain.setVisibility(View.GONE);
			mTotalBidNum.setVisibility(View.GONE);
			mTotalBidperNum.setVisibility(View.GONE);
			mTotalOfferNum.setVisibility(View.GONE);
			mTotalOfferperNum.setVisibility(View.GONE);

		}
	}

	/**
	 * @param buybg
	 *            买数据区的背景颜色
	 * @param sellbg
	 *            卖数据区的背景颜色
	 * @param buyTextcolor
	 *            买量变化时的高亮颜色
	 * @param sellTextcolor
	 *            卖量变化时的高亮颜色
	 * @param titlebg
	 *            标题区的背景颜色
	 * @param titleTextColor
	 *            文字颜色
	 */

	public void setTheme(int buybg, int sellbg, int buyTextcolor, int sellTextcolor, int titlebg, int titleTextColor) {
		// Applies the parts in a fixed order. Integer.MIN_VALUE marks an argument as unset, and
		// each setter below handles that case in its own way; change colors take effect only on
		// the next setRealtime.
		setDataBgColor(buybg, sellbg);
		setDataChangeColor(buyTextcolor, sellTextcolor);
		setTitleBgColor(titlebg);
		setTextColor(titleTextColor);
	}

	/**
	 * The color is stored even when it is Integer.MIN_VALUE, in which case nothing is recolored.
	 * Price cells b/s get this color here, but the next fillData recolors each price against the
	 * previous close. This method also resets the queue titles' text. Any exception, such as a
	 * view not found, is printed and stops the remaining recoloring.
	 */
	public void setTextColor(int textColor) {
		this.mTitleTextColor = textColor;
		try {
		if (mTitleTextColor != Integer.MIN_VALUE) {
			mTotalOfferNum.setTextColor(mTitleTextColor);
			mTotalBidNum.setTextColor(mTitleTextColor);
			mTotalOfferperNum.setTextColor(mTitleTextColor);
			mTotalBidperNum.setTextColor(mTitleTextColor);
			TextView mDetailTitle_buy = findViewById(QWResUtil.getID(getContext(), "hlsdb_widget_level2_detail_title_buy"));// 买
			TextView mDetailTitle_sell = findViewById(QWResUtil.getID(getContext(), "hlsdb_widget_level2_detail_title_sell"));
			mDetailTitle_buy.setTextColor(mTitleTextColor);
			mDetailTitle_sell.setTextColor(mTitleTextColor);
			mDetailTitle_buy.setText("买一队列");
			mDetailTitle_sell.setText("卖一队列");
			mBuyList_tv.setTextColor(mTitleTextColor);
			mSellList_tv.setTextColor(mTitleTextColor);
			mZhubiTitle_tv.setTextColor(mTitleTextColor);
			for (int k = 1; k < 11; k++) {
				mBuySellPriceTVs.get("b" + k).setTextColor(mTitleTextColor);
				mBuySellPriceTVs.get("s" + k).setTextColor(mTitleTextColor);
				mBuySellPriceTVs.get("bt" + k).setTextColor(mTitleTextColor);
				mBuySellPriceTVs.get("ba" + k).setTextColor(mTitleTextColor);
				mBuySellPriceTVs.get("st" + k).setTextColor(mTitleTextColor);
				mBuySellPriceTVs.get("sa" + k).setTextColor(mTitleTextColor);
			}
		}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Both colors are stored before the check, so the highlight reset uses each side's own value,
	 * but if either is Integer.MIN_VALUE no table or queue background is painted. Example: a buy
	 * color with an unset sell color paints nothing here, yet after a highlight the buy volume
	 * cells take the buy color and the sell ones turn transparent.
	 */
	public void setDataBgColor(int buybgColor, int sellbgColor) {
		this.mBuyBgColor = buybgColor;
		this.mSellBgColor = sellbgColor;
		if (mBuyBgColor == Integer.MIN_VALUE || mSellBgColor == Integer.MIN_VALUE) {
			return;
		}

		TableLayout tl_sell = findViewById(QWResUtil.getID(getContext(), "hlsdb_widget_level2_portrait_offer"));
		tl_sell.setBackgroundColor(sellbgColor);

		TableLayout tl_buy = findViewById(QWResUtil.getID(getContext(), "hlsdb_level2_portrait_bid_container"));
		tl_buy.setBackgroundColor(buybgColor);

		TextView buylist_tv = findViewById(QWResUtil.getID(getContext(), "hlsdb_buylist_tv"));
		buylist_tv.setBackgroundColor(buybgColor);

		TextView selllist_tv = findViewById(QWResUtil.getID(getContext(), "hlsdb_selllist_tv"));
		selllist_tv.setBackgroundColor(sellbgColor);
	}

	/**
	 * Only stored; fillData reads them on the next update. Setting either one enables highlighting
	 * for that side, and leaving both unset turns it off.
	 */
	public void setDataChangeColor(int buyColor, int sellColor) {
		this.mBuyChangeColor = buyColor;
		this.mSellChangeColor = sellColor;

	}

	/**
	 * The queue title row is always cleared to color 0, which is fully transparent, even when the
	 * argument is unset; only the per-order totals row takes the given color.
	 */
	public void setTitleBgColor(int titlebgColor) {
		mDetailtitle.setBackgroundColor(0);
		this.mTitleBgColor = titlebgColor;
		if (mTitleBgColor == Integer.MIN_VALUE) {
			return;
		}
		mDetailpertitle.setBackgroundColor(mTitleBgColor);
	}

	/**
	 * Only matters before the first fillQueueData call with a queue, because the space count is
	 * cached at that point.
	 */
	public void setDetailShowItemOneLine(int itemOnLine) {
		this.DETAILITEMONLINE = itemOnLine;
	}

	/**
	 * 显示一行逐笔数据
	 * 
	 * @param Number
	 * @param time
	 * @param price
	 * @param amount
	 * @param tradeFlag
	 */
	private void showZhubiOneLine(int Number, String time, String price, String amount, String tradeFlag) {

		// Rows 1..10 go to the left column, and rows 11..20 go to row Number - 10 of the right
		// column; for example, 13 writes the keys r3, rp3 and ra3.
		String head = "l";
		if (Number > 10) {
			head = "r";
			Number -= 10;
		}

		// 时间
		if (time != null && time.length() != 0) {
			// Time values below 100000000 get a leading 0 before the formatted text; time must be
			// a decimal integer string, since Long.valueOf parses it.
			String temp = QWFormatUtils.formatZhubiTime(time);
			if (Long.valueOf(time) / 10000000 / 10 < 1) {// 补齐前导0

				temp = "0" + temp;
			}

			// The first row of each column always shows its full time.
			if (Number == 1)
				mLastZhubiTime = "-1";

			if ("-1".equals(mLastZhubiTime)) {
				mZhubiDataTVs.get(head + Number).setText(temp);
			} else {

				// When the first four characters match the previous row's time, the label shows
				// ten spaces followed by the text from index 5 on, so the repeated leading part is
				// not shown again; otherwise it shows the full text. Both strings need at least
				// four characters, and this one at least five.
				if (mLastZhubiTime.substring(0, 2).equals(temp.substring(0, 2)) && mLastZhubiTime.substring(2, 4).equals(temp.substring(2, 4))) {
					mZhubiDataTVs.get(head + Number).setText("          " + temp.substring(5));
				} else {
					mZhubiDataTVs.get(head + Number).setText(temp);
				}
			}
			// Rows with an empty time skip this update, so the next row compares against the last
			// non-empty time.
			mLastZhubiTime = temp;

		}
		int color = 0;
		// 价格
		if (!price.equals("--")) {
			// A real price is parsed back from its formatted text and colored against the previous
			// close; the "--" placeholder gets the color for two equal values.
			color = QWColorUtils.getColor(Double.valueOf(price), mViewModel.getPreClosePrice());
			mZhubiDataTVs.get(head + "p" + Number).setText(price);
			mZhubiDataTVs.get(head + "p" + Number).setTextColor(color);
		} else if (price.equals("--")) {
			color = QWColorUtils.getColor(1f, 1f);
			mZhubiDataTVs.get(head + "p" + Number).setText(price);
			mZhubiDataTVs.get(head + "p" + Number).setTextColor(color);

		}

		// 按成交方向着色
		if (tradeFlag.equals("0")) {
			// Flag "0" takes the color getColor gives when the first value is lower than the
			// second, and any other flag takes the opposite; placeholder rows carry "0".
			color = QWColorUtils.getColor(1f, 2f);
		} else {
			color = QWColorUtils.getColor(2f, 1f);
		}

		// Volume text starting with 0 or a minus sign is shown as <1, and this includes the "--"
		// placeholder.
		if (amount.startsWith("0") || amount.startsWith("-")) {
			amount = "<1";
		} 
		mZhubiDataTVs.get(head + "a" + Number).setText(amount);
		mZhubiDataTVs.get(head + "a" + Number).setTextColor(color);

	}

	/**
	 * Must be set before the tick section is toggled for subscribe and unsubscribe calls to
	 * arrive; without it the rows still show and hide.
	 */
	public void setTranscation(ITranscation inter) {
		mITranscation = inter;
	}

	/**
	 * Called only from setZhubiVisible, which runs once per toggle click, so a host sees subcriber
	 * and unsubcriber in strict alternation, starting with subcriber.
	 */
	public interface ITranscation {
		/** 订阅 **/
		public void subcriber();

		/** 取消订阅 **/
		public void unsubcriber();
	}

	public void refresh() {
	}

	/**
	 * saveLevelStatus is called only from setEnableLevel2(true), with "2"; onZhubiBtnClicked is
	 * called on each expansion click, before the rows are shown.
	 */
	public interface ILeve2PortraitWidget {
		/** 通知接口保存一下当前的行情状态是level2还是不是 */
		public void saveLevelStatus(String level);

		/** 展开逐笔时回调 */
		public void onZhubiBtnClicked();

	}
}
