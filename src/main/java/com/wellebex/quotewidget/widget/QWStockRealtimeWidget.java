/*
 * Shows a stock quote panel with three parts: a large last price with its change and change
 * percent, up to four label/value pairs in fixed text views, and a grid of label/value cells below
 * them. The constructor stores the label arrays and column count, then builds and sizes the view
 * tree. initTextValueAndColor fills placeholders and must run before setRealtimeViewModel, which
 * reads the text-view array it creates. Each update looks up every label through getContent
 * against the view model, and labels matching no key constant show an empty value. Label and value
 * colors treat Integer.MIN_VALUE as unset.
 */
package com.wellebex.quotewidget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.quotewidget.adapter.QuoteSimpleAdapter;
import com.wellebex.quotewidget.item.Stock;
import com.wellebex.quotewidget.utils.QWColorUtils;
import com.wellebex.quotewidget.utils.QWFormatUtils;
import com.wellebex.quotewidget.utils.QWResUtil;
import com.wellebex.quotewidget.viewmodel.RealtimeViewModel;
import com.wellebex.quotewidget.viewmodel.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 股票实时详情控件
 */
public class QWStockRealtimeWidget extends RelativeLayout {
	private RelativeLayout stockInfomationlinearLayout;
	private QiiAutoTextSizeView quote_last;
	private QiiAutoTextSizeView quote_updown;
	private QiiAutoTextSizeView quote_updown_percent;

	/**
	 * B1, B3, C1 and C3 hold labels and B2, B4, C2 and C4 hold values; they are read as pairs in
	 * this order through tvs.
	 */
	private TextView B1;
	private QiiAutoTextSizeView B2;
	private TextView B3;
	private QiiAutoTextSizeView B4;
	private TextView C1;
	private QiiAutoTextSizeView C2;
	private TextView C3;
	private QiiAutoTextSizeView C4;

	// 字体是否是标准字体，配置本地主题使用
	private Boolean isLargeText = false;
	/** 字段名称颜色 */
	private int mKeyC = Integer.MIN_VALUE;
	/** 字段值颜色 */
	private int mValueC = Integer.MIN_VALUE;

	/** 显示行情信息的列数 */
	private int columnNum;
	/** 上方信息数组 */
	private String[] upInfomation;
	/** 下方信息数组 */
	private String[] downInfomation;

	/** 中间滚动区 */
	private GridView gridView = null;
	/**
	 * Replaced on every disposeDownInfomation call and bound to the grid with the shared list.
	 */
	private QuoteSimpleAdapter simpleAdapter = null;
	/**
	 * Backing rows for the grid, each a map with "key" (label plus colon) and "value". It is
	 * cleared and refilled on each pass, so the grid shows one row per downInfomation entry.
	 */
	private List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

	private Context context;

	// 上方信息数组对象集合
	TextView[] tvs;

	/** 相关板块按钮布局 */
	private LinearLayout stockRelatedBlockBtnLayout = null;
	/** 是否打开相关板块监听事件 */
	private boolean isOpenOnclick = false;

	/**
	 * 打开相关板块接口
	 */
	public interface StockRelatedBlockI {
		void goToStockRelatedBlock();
	}

	/**
	 * Optional callback; button clicks do nothing while it is null.
	 */
	public StockRelatedBlockI stockRelatedBlockI;

	public LinearLayout getStockRelatedBlockBtnLayout() {
		return stockRelatedBlockBtnLayout;
	}

	/**
	 * 设置显示信息
	 * 
	 * @param upInfomation
	 *            上边展示的详情
	 * @param downInfomation
	 *            下边展示的详情
	 * @param columnNum
	 *            详情展示出来的列数
	 */
	public void setDisplayProperty(String[] upInfomation, String[] downInfomation, int columnNum) {
		// Only stores the values. The grid's column count and height are computed once in
		// initView, so calling this later does not resize the grid, though later passes use the
		// new label arrays.
		this.upInfomation = upInfomation;
		this.downInfomation = downInfomation;
		this.columnNum = columnNum;
	}

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 * @param upInfomation
	 *            上边展示的详情
	 * @param downInfomation
	 *            下边展示的详情
	 * @param columnNum
	 *            详情展示出来的列数
	 * @param isOpenOnclick
	 *            是否打开相关板块点击事件 （默认不打开）
	 * @param isLargeText
	 *            字体是否是标准大小部分手机可修改字体大小，从而影响布局
	 */
	public QWStockRealtimeWidget(Context context, String[] upInfomation,
			String[] downInfomation, int columnNum, boolean isOpenOnclick, Boolean isLargeText) {
		// Passes a null AttributeSet, as for views created in code.
		this(context, null, upInfomation, downInfomation, columnNum, isOpenOnclick, isLargeText);

	}

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 * @param attrs
	 *            xml传递参数
	 * @param upInfomation
	 *            上边展示的详情
	 * @param downInfomation
	 *            下边展示的详情
	 * @param columnNum
	 *            详情展示出来的列数
	 * @param isOpenOnclick
	 *            是否打开相关板块点击事件 （默认不打开）
	 * @param isLargeText
	 *            字体是否是标准大小部分手机可修改字体大小，从而影响布局
	 */
	public QWStockRealtimeWidget(Context context, AttributeSet attrs, String[] upInfomation,
			String[] downInfomation, int columnNum, boolean isOpenOnclick, Boolean isLargeText) {
		super(context, attrs);
		this.context = context;
		this.isLargeText = isLargeText;
		// Labels and column count must be stored before initView, which reads downInfomation and
		// columnNum to size the grid.
		setDisplayProperty(upInfomation, downInfomation, columnNum);
		initView(context, isOpenOnclick);
	}

	/**
	 * 初始化新增布局
	 * 
	 * @param context
	 *            上下文
	 * @param isOpenOnclick
	 *            是否打开相关板块点击事件 （默认不打开）
	 */
	private void initView(Context context, boolean isOpenOnclick) {
		// With this as root, the layout is attached to the widget and the returned view is the
		// widget itself. Every ID below is resolved by name through QWResUtil.
		stockInfomationlinearLayout = (RelativeLayout) View.inflate(context,
				QWResUtil.getLayout(getContext(), "hlsdb_gridview_layout_parent"), this);
		
		quote_last = stockInfomationlinearLayout.findViewById(QWResUtil.getID(getContext(), "hlsdb_quote_last"));
		quote_updown = stockInfomationlinearLayout.findViewById(QWResUtil.getID(getContext(), "hlsdb_quote_updown"));
		quote_updown_percent = stockInfomationlinearLayout.findViewById(QWResUtil.getID(getContext(), "hlsdb_quote_updown_percent"));

		B1 = stockInfomationlinearLayout.findViewById(QWResUtil.getID(getContext(), "hlsdb_B1"));
		B2 = stockInfomationlinearLayout.findViewById(QWResUtil.getID(getContext(), "hlsdb_B2"));
		B3 = stockInfomationlinearLayout.findViewById(QWResUtil.getID(getContext(), "hlsdb_B3"));
		B4 = stockInfomationlinearLayout.findViewById(QWResUtil.getID(getContext(), "hlsdb_B4"));

		C1 = stockInfomationlinearLayout.findViewById(QWResUtil.getID(getContext(), "hlsdb_C1"));
		C2 = stockInfomationlinearLayout.findViewById(QWResUtil.getID(getContext(), "hlsdb_C2"));
		C3 = stockInfomationlinearLayout.findViewById(QWResUtil.getID(getContext(), "hlsdb_C3"));
		C4 = stockInfomationlinearLayout.findViewById(QWResUtil.getID(getContext(), "hlsdb_C4"));

		stockRelatedBlockBtnLayout = stockInfomationlinearLayout.findViewById(QWResUtil.getID(getContext(), "hlsdb_stock_related_block_icon_layout"));
		// The listener is attached regardless of visibility and forwards to whatever callback is
		// set at click time.
		stockRelatedBlockBtnLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != stockRelatedBlockI) {
					stockRelatedBlockI.goToStockRelatedBlock();
				}
			}
		});
		// Visibility follows only the constructor argument.
		stockRelatedBlockBtnLayout.setVisibility(View.GONE);
		// 是否打开相关板块点击事件
		if (isOpenOnclick) {
			stockRelatedBlockBtnLayout.setVisibility(View.VISIBLE);
		} else {
			stockRelatedBlockBtnLayout.setVisibility(View.GONE);
		}
		gridView = stockInfomationlinearLayout.findViewById(QWResUtil.getID(getContext(), "hlsdb_myGridView"));
		gridView.setEnabled(false);// 设置不能点击
		// Zero falls back to three columns. The result is written to the field, so the height
		// calculation below uses the corrected count.
		columnNum = columnNum == 0 ? 3 : columnNum;

		gridView.setNumColumns(columnNum);
		// 按行数计算表格高度
		LayoutParams layoutParams = (LayoutParams) gridView.getLayoutParams();
		int size = downInfomation.length;// 总个数
		int gridView_oneLine_Height = context.getResources().getDimensionPixelSize(
				QWResUtil.getDimensionId(getContext(), "hlsdb_gridView_oneLine_Height"));
		// Row count is the ceiling of size / columnNum. For 7 cells in 3 columns, 7 % 3 = 1, so
		// there are 7 / 3 + 1 = 3 rows and the height is 3 × one-line height + 14 px. An empty
		// downInfomation gives a height of 14.
		layoutParams.height = (size % columnNum == 0 ? size / columnNum : size / columnNum + 1)
				* gridView_oneLine_Height + 14;
		gridView.setLayoutParams(layoutParams);
	}

	/**
	 * 初始化所有数据
	 */
	public void initTextValueAndColor() {
		// Resets the headline fields to "--" in the normal color, discarding any earlier price
		// coloring.
		quote_last.setText("--");
		quote_updown.setText("--");
		quote_updown_percent.setText("--");
		quote_last.setTextColor(getColor(QWResUtil.getColorId(getContext(), "hlsdb_QW_quote_nomal_text_color")));
		quote_updown.setTextColor(getColor(QWResUtil.getColorId(getContext(), "hlsdb_QW_quote_nomal_text_color")));
		quote_updown_percent.setTextColor(getColor(QWResUtil.getColorId(getContext(), "hlsdb_QW_quote_nomal_text_color")));

		// Builds the pair array that every later update uses; setRealtimeViewModel passes this
		// field, so it must be created here first.
		tvs = new TextView[] { B1, B2, B3, B4, C1, C2, C3, C4 };
		disposeUpInfomation(null, tvs, true);
		disposeDownInfomation(null, true);
	}

	private int getColor(int id) {
		// Resources.getColor(int) resolves the color resource without a theme.
		return getContext().getResources().getColor(id);
	}
	
	/**
	 * 设置数据
	 * 
	 * @param model
	 */
	public void setRealtimeViewModel(ViewModel model) {
		// A null model or any other ViewModel subtype is ignored and the current display stays.
		if (model == null || !(model instanceof RealtimeViewModel)) {
			return;
		}
		RealtimeViewModel rm = (RealtimeViewModel) model;
		Stock stock = rm.getStock();
		// When the trade status equals 7, a fixed label replaces the price; the change fields are
		// still filled.
		if (7 == rm.getTradeStatus()) {
			quote_last.setText("停牌");
		} else {
			quote_last.setText(QWFormatUtils.formatPrice(stock, rm.getNewPrice()));
		}
		quote_updown.setText(rm.getPriceChange());
		quote_updown_percent.setText(rm.getPriceChangePercent());
		// A single color, from comparing the new price with the previous close, is applied to all
		// three headline fields.
		int color = QWColorUtils.getColor(rm.getNewPrice(),
				rm.getPreClosePrice());
		quote_last.setTextColor(color);
		quote_updown.setTextColor(color);
		quote_updown_percent.setTextColor(color);
		disposeUpInfomation(rm, tvs, false);
		disposeDownInfomation(rm, false);
	}

	/**
	 * 下方行情详情处理
	 *
	 * @param rm
	 *            viewmodel 当数据rm为null则显示初始化数据
	 */
	public void disposeDownInfomation(RealtimeViewModel rm, boolean isInit) {
		// Both paths clear the list first. The init path fills placeholder "--" values. The update
		// path looks up each value from rm, which must then be non-null.
		if (isInit) {
			list.clear();
			for (int i = 0; i < downInfomation.length; i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("key", downInfomation[i] + ":");
				map.put("value", "--");
				list.add(map);
			}
			// A new adapter is created each pass with the current key and value colors, so color
			// setters affect the grid at its next refresh.
			simpleAdapter = new QuoteSimpleAdapter(context, list, mKeyC, mValueC, isLargeText);
			gridView.setAdapter(simpleAdapter);
		} else {
			list.clear();
			for (int i = 0; i < downInfomation.length; i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("key", downInfomation[i] + ":");
				// The AVERAGEPRICEKEY label is filled from the WEIGHTAVERAGEDPRICEKEY lookup, so
				// this cell shows the weighted average price.
				if (downInfomation[i].equals("均　价")) {
					map.put("value", getContent("加权均价", rm));
				} else {
					map.put("value", getContent(downInfomation[i], rm));
				}

				list.add(map);
			}
			simpleAdapter = new QuoteSimpleAdapter(context, list, mKeyC, mValueC, isLargeText);
			gridView.setAdapter(simpleAdapter);
		}
	}

	/**
	 * 上方行情详情处理
	 * 
	 * @param rm
	 *            viewmodel 当数据rm为null则显示初始化数据
	 * @param tvs
	 *            上方信息数组对象集合
	 */
	public void disposeUpInfomation(RealtimeViewModel rm, TextView[] tvs, boolean isInit) {
		if (isInit) {
			// i walks the value slots 1, 3, 5, 7 while j walks the labels. The bound i <= 2 ×
			// length − 1 stops after min(length, 4) pairs. With 3 labels, i <= 5 gives pairs
			// (0,1), (2,3) and (4,5), that is B1/B2, B3/B4 and C1/C2, and the unused pair keeps
			// its old text.
			for (int i = 1, j = 0; i <= upInfomation.length * 2 - 1 && j < 4; i += 2, j++) {
				// MIN_VALUE means no custom color was set, so the theme color resource is used
				// instead.
				if (mKeyC == Integer.MIN_VALUE) {
					tvs[i - 1].setTextColor(getColor(QWResUtil.getColorId(getContext(), "hlsdb_QW_quote_label")));
				} else {
					tvs[i - 1].setTextColor(mKeyC);
				}
				if (mValueC == Integer.MIN_VALUE) {
					tvs[i].setTextColor(getColor(QWResUtil.getColorId(getContext(), "hlsdb_QW_quote_nomal_text_color")));
				} else {
					tvs[i].setTextColor(mValueC);
				}
				tvs[i - 1].setText(upInfomation[j] + ":");
				tvs[i].setText("--");
			}
		} else {
			// The update path sets text but not the label color, so top-pair label colors come
			// only from the init path.
			for (int i = 1, j = 0; i <= upInfomation.length * 2 - 1 && j < 4; i += 2, j++) {
				tvs[i - 1].setText(upInfomation[j] + ":");
				tvs[i].setText(getContent(upInfomation[j], rm));
				int color;
				try {
					// Value text that parses as a number is colored against the previous close.
					// Non-numeric text throws NumberFormatException, which is caught below and
					// leaves the previous color.
					double currentPrice = Double.valueOf(tvs[i].getText()
							.toString());
					color = QWColorUtils
							.getColor(currentPrice, rm.getPreClosePrice());
					tvs[i].setTextColor(color);
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Maps a display label to the matching view-model field. Price fields go through
	 * QWFormatUtils.formatPrice with the stock; other fields return the view model's string as is.
	 * A null or unmatched label gives an empty string, and rm is read before the key check, so it
	 * must be non-null.
	 */
	public String getContent(String key, RealtimeViewModel rm) {
		Stock stock = rm.getStock();
		if (key == null) {
			return "";
		}
		// 沪深
		if (key.equals(OPENPRICEKEY)) {
			return QWFormatUtils.formatPrice(stock, rm.getOpenPrice());
		} else if (key.equals(PREVCLOSEPRICEKEY)) {
			return QWFormatUtils.formatPrice(stock, rm.getPreClosePrice());
		} else if (key.equals(VOLUMEKEY)) {
			return rm.getTotalVolumeStr();
		} else if (key.equals(TOTALVALUEKEY)) {
			return rm.getTotalMarketValue();
		} else if (key.equals(HIGHPRICEKEY)) {
			return QWFormatUtils.formatPrice(stock, rm.getHighPrice());
		} else if (key.equals(LOWPRICEKEY)) {
			return QWFormatUtils.formatPrice(stock, rm.getLowPrice());
		} else if (key.equals(PEKEY)) {
			return rm.getPE();
		} else if (key.equals(EPSKEY)) {
			return rm.getEPS();
		} else if (key.equals(WEEK52HIGHKEY)) {
			return QWFormatUtils.formatPrice(stock, rm.get52WeekHighPrice());
		} else if (key.equals(WEEK52LOWKEY)) {
			return QWFormatUtils.formatPrice(stock, rm.get52WeekLowPrice());
		} else if (key.equals(TURNOVERRATEKEY)) {
			return rm.getChangedHandRatio();
		} else if (key.equals(CIRCULATIONVALUEKEY)) {
			return rm.getCirculationMarketValue();
		} else if (key.equals(TOTALMONEYKEY)) {
			return rm.getTotalMoneyStr();
		} else if (key.equals(AMPLITUDEKEY)) {
			return rm.getAmplitude();
		} else if (key.equals(RISECOUNTKEY)) {
			return rm.getRiseCount();
		} else if (key.equals(UNCHANGEDCOUNTKEY)) {
			return rm.getFlatCount();
		} else if (key.equals(FALLCOUNTKEY)) {
			return rm.getFallCount();
		} else if (key.equals(INSIDE)) {
			return rm.getInside();
		} else if (key.equals(OUTSIDE)) {
			return rm.getOutside();
		} else if (key.equals(CURRENTAMOUNT)) {
			return rm.getCurrent();
		} else if (key.equals(AMOUNTDELTA)) {
			return rm.getFuturesAmountDelta();
		} else if (key.equals(PRESETTLEMENT)) {
			return QWFormatUtils.formatPrice(stock, rm.getFuturesPrevSettlement());
		} else if (key.equals(AMOUNT)) {
			return rm.getFuturesAmount();
		} else if (key.equals(VOLUMERATIO)) {
			return rm.getVolumeRatio();
		} else if (key.equals(UPLIMITPRICEKEY)) {
			return QWFormatUtils.formatPrice(stock, rm.getUpperLimitPrice());
		} else if (key.equals(DOWNLIMITPRICEKEY)) {
			return QWFormatUtils.formatPrice(stock, rm.getLowerLimitPrice());
		} else if (key.equals(AVERAGEPRICEKEY)) {
			return QWFormatUtils.formatPrice(stock, rm.getAveragePrice());
		} else if (key.equals(WEIGHTAVERAGEDPRICEKEY)) {
			return QWFormatUtils.formatPrice(stock, rm.getWeightAveragedPrice());
		} else if (key.equals(ENTRUSTRATIOKEY)) {
			return rm.getEntrustRatio();
		} else if (key.equals(ENTRUSTDIFFKEY)) {
			return rm.getEntrustDifference();
		} else if (key.equals(CIRCULATIONSTOCKSKEY)) {
			return rm.getCirculationShares();
		} else if (key.equals(TOTALSTOCKSKEY)) {
			return rm.getTotalShares();
		} else if (key.equals(CITYNETRATEKEY)) {
			return rm.getPBRate();
		}
		return "";
	}

	/**
	 * Translates an English field identifier into its display-label constant, the form that
	 * getContent expects. Unrecognized identifiers give an empty string. Labels such as
	 * VOLUMERATIO and the limit prices have no identifier here.
	 */
	public static String getFieldValue(String key) {
		String value = "";
		if (key.equals("OpenPrice")) {
			value = OPENPRICEKEY;
		} else if (key.equals("PrevClosePrice")) {
			value = PREVCLOSEPRICEKEY;
		} else if (key.equals("Volume")) {
			value = VOLUMEKEY;
		} else if (key.equals("TotalValue")) {
			value = TOTALVALUEKEY;
		} else if (key.equals("HighPrice")) {
			value = HIGHPRICEKEY;
		} else if (key.equals("LowPrice")) {
			value = LOWPRICEKEY;
		} else if (key.equals("PE")) {
			value = PEKEY;
		} else if (key.equals("EPS")) {
			value = EPSKEY;
		} else if (key.equals("52WeekHigh")) {
			value = WEEK52HIGHKEY;
		} else if (key.equals("52WeekLow")) {
			value = WEEK52LOWKEY;
		} else if (key.equals("TURNOVERRATE")) {
			value = TURNOVERRATEKEY;
		} else if (key.equals("CIRCULATIONVALUE")) {
			value = CIRCULATIONVALUEKEY;
		} else if (key.equals("TotalMoney")) {
			value = TOTALMONEYKEY;
		} else if (key.equals("AMPLITUDE")) {
			value = AMPLITUDEKEY;
		} else if (key.equals("RiseCount")) {
			value = RISECOUNTKEY;
		} else if (key.equals("StableCount")) {
			value = UNCHANGEDCOUNTKEY;
		} else if (key.equals("FallCount")) {
			value = FALLCOUNTKEY;
		} else if (key.equals("Inside")) {
			value = INSIDE;
		} else if (key.equals("Outside")) {
			value = OUTSIDE;
		} else if (key.equals("CURRENTHAND")) {
			value = CURRENTAMOUNT;
		} else if (key.equals("AmountDelta")) {
			value = AMOUNTDELTA;
		} else if (key.equals("Amount")) {
			value = AMOUNT;
		} else if (key.equals("PrevSettlement")) {
			value = PRESETTLEMENT;
		}
		return value;
	}

	/** 设置股票行情中文字段名称颜色 */
	public void setStockFieldNameColor(int name) {
		// Integer.MIN_VALUE is the unset marker, so passing it keeps the current color. Top-pair
		// colors apply at the next initTextValueAndColor, and grid colors apply at the next
		// refresh of either kind.
		if (name != Integer.MIN_VALUE) {
			this.mKeyC = name;
		}
	}

	/** 设置股票行情字段值颜色 */
	public void setStockFieldValueColor(int value) {
		// Same unset rule as the name color.
		if (value != Integer.MIN_VALUE) {
			this.mValueC = value;
		}
	}

	public boolean isOpenOnclick() {
		return isOpenOnclick;
	}

	public void setIsOpenOnclick(boolean isOpenOnclick) {
		// Only stores the flag; the button's visibility was fixed at construction.
		this.isOpenOnclick = isOpenOnclick;
	}

	public StockRelatedBlockI getStockRelatedBlockI() {
		return stockRelatedBlockI;
	}

	public void setStockRelatedBlockI(StockRelatedBlockI stockRelatedBlockI) {
		this.stockRelatedBlockI = stockRelatedBlockI;
	}

	/** 昨　收 */
	public static final String PREVCLOSEPRICEKEY = "昨　收";
	/** 今　开 */
	public static final String OPENPRICEKEY = "今　开";
	/** 成交量 */
	public static final String VOLUMEKEY = "成交量";
	/** 成交额 */
	public static final String TOTALMONEYKEY = "成交额";
	/** 总市值 */
	public static final String TOTALVALUEKEY = "总市值";
	/** 最　高 */
	public static final String HIGHPRICEKEY = "最　高";
	/** 最　低 */
	public static final String LOWPRICEKEY = "最　低";
	/** 市盈率 */
	public static final String PEKEY = "市盈率";
	/** 每股收益 */
	public static final String EPSKEY = "每股收益";
	/** 52周高 */
	public static final String WEEK52HIGHKEY = "52周高";
	/** 52周低 */
	public static final String WEEK52LOWKEY = "52周低";
	/** 换手率 */
	public static final String TURNOVERRATEKEY = "换手率";
	/** 流通值 */
	public static final String CIRCULATIONVALUEKEY = "流通值";
	/** 振　幅 */
	public static final String AMPLITUDEKEY = "振　幅";
	/** 涨家数 */
	public static final String RISECOUNTKEY = "涨家数";
	/** 平家数 */
	public static final String UNCHANGEDCOUNTKEY = "平家数";
	/** 跌家数 */
	public static final String FALLCOUNTKEY = "跌家数";
	/** 内　盘 */
	public static final String INSIDE = "内　盘";
	/** 外　盘 */
	public static final String OUTSIDE = "外　盘";
	/** 现　手 */
	public static final String CURRENTAMOUNT = "现　手";
	/** 日　增 */
	public static final String AMOUNTDELTA = "日　增";
	/** 昨　结 */
	public static final String PRESETTLEMENT = "昨　结";
	/** 持　仓 */
	public static final String AMOUNT = "持　仓";
	/** 量　比 */
	public static final String VOLUMERATIO = "量　比";
	/** 涨停价 */
	public static final String UPLIMITPRICEKEY = "涨停价";
	/** 跌停价 */
	public static final String DOWNLIMITPRICEKEY = "跌停价";
	/** 均　价 */
	public static final String AVERAGEPRICEKEY = "均　价";
	/** 加权均价 */
	public static final String WEIGHTAVERAGEDPRICEKEY = "加权均价";
	/** 委　比 */
	public static final String ENTRUSTRATIOKEY = "委　比";
	/** 委　差 */
	public static final String ENTRUSTDIFFKEY = "委　差";
	/** 流通股 */
	public static final String CIRCULATIONSTOCKSKEY = "流通股";
	/** 总股本 */
	public static final String TOTALSTOCKSKEY = "总股本";
	/** 市净率 */
	public static final String CITYNETRATEKEY = "市净率";
}
