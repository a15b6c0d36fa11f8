/*
 * Shared table of static final values with no behaviour. It holds default sizes, angles and timing
 * for an arc and wave display; labels and numeric codes for chart indicators; signal texts;
 * payment result and return codes; plate category and sort codes; K-line period types; and Bundle
 * keys. These are constant expressions, so their values are inlined into each class that reads
 * them, and a change takes effect only in classes rebuilt against it.
 */
package com.evvovik.android.stock.netlayer.rt;

public class Constant
{
    /**
     * 默认最大值
     */
    public static final double MAX_VALUE = Integer.MAX_VALUE;
    /**
     * 线的宽度
     */
    public static final int DEFAULT_ARC_WIDTH = 15;
    /**
     * 数值字体大小
     */
    public static final int DEFAULT_VALUE_SIZE = 15;
    /**
     * 单位字体大小
     */
    public static final int DEFAULT_UNIT_SIZE = 30;
    /**
     * 提示字体大小
     */
    public static final int DEFAULT_HINT_SIZE = 15;
    /**
     * 默认数值
     */
    public static final int DEFAULT_VALUE = 50;
    /**
     * 默认最大值
     */
    public static final int DEFAULT_MAX_VALUE = 100;
    /**
     * 测量尺寸
     */
    public static final int DEFAULT_SIZE = 150;
    /**
     * 动画时间
     */
    public static final int DEFAULT_ANIM_TIME = 1000;
    /**
     * 默认起始角度
     */
    public static final int DEFAULT_START_ANGLE = 270;
    /**
     * 默认滑过角度
     */
    public static final int DEFAULT_SWEEP_ANGLE = 360;
    public static final String DEBUG_TAG = "devuser";

    /**
     * 波浪高度
     */
    public static final int DEFAULT_WAVE_HEIGHT = 40;

    public static final String DOT = ".";
    public static final String INDEX_BAND_BUY_SELL = "波段买卖";
    public static final String INDEX_BAND_SELECT_BOTTOM = "波段寻底";
    public static final String INDEX_BARRGAIN_HUNTING_OPTION = "资金监控";
    // 大盘多空分界
    public static final String INDEX_BULL_BEAR_LINE = "多空分界";
    // 黄金买点
    public static final String INDEX_GOLD_BUY_POINT = "黄金买点";
    /**
     * Each numeric code pairs by suffix with a display name above, for example
     * INDEX_PROCEDURE_BAND_BUY_SELL (53) with INDEX_BAND_BUY_SELL; keep the pairs in step when
     * adding an indicator.
     */
    public static final int INDEX_PROCEDURE_BAND_BUY_SELL = 53;
    public static final int INDEX_PROCEDURE_BAND_SELECT_BOTTOM = 27;
    public static final int INDEX_PROCEDURE_BARRGAIN_HUNTING_OPTION = 26;
    public static final int INDEX_PROCEDURE_BULL_BEAR_LINE = 15;
    // 黄金买点
    public static final int INDEX_PROCEDURE_GOLD_BUY_POINT = 14;
    /**
     * 获取默认数据时使用“$”占位
     */
    public static final String PLACEHOLDER = "$";
    /**
     * Payment status and return codes are Strings, so compare them with equals rather than ==;
     * RET_CODE_SUCCESS is the four-character text "0000", not the number 0.
     */
    public static final String RESULT_PAY_PROCESSING = "PROCESSING";
    public static final String RET_CODE_CANCEL = "1006";
    public static final String RET_CODE_PROCESS = "2008";
    public static final String RET_CODE_SUCCESS = "0000";

    public static final String STOCK_OPEN_TEXT = "启动";
    /**
     * 特殊码表判断显示红点和字眼
     */
    public static final String BARGAIN_HUNTING_TEXT = "~抄底";
    /**
     * Signal texts begin with "~", like BARGAIN_HUNTING_TEXT above and the four texts further
     * down.
     */
    public static final String TOP_SELLS_TEXT = "~逃顶";

    public static final String UMENG_GO_APP = "go_app";

    //峰点参数,0表逃顶，1表抄底
    public static final int BEAR_FIND_BOTTOM_USR = 0;

    /**
     * 蓝牙配对账号密码
     */
    public static final String BLUETOOTH_ACCOUNT = "dmy";
    public static final String BLUETOOTH_PASSWORD = "dmy";

    /**
     * 分时k线 天级别
     */
    public static final String PLATE_KLINE_DAY = "0x0010";

    /**
     * Item 详情页跳转
     */
    public static final String SMKJ_GO_PARAMS = "stockDetails";

    public static final String KEY_NO_AGREE = "key_no_agree";

    public static final String TAG = "PageBluetoothSet";

    public static final String EMPTY_DATA = "";
    //板块：1-地域板块，2-概念板块，4-行业板块
    public static final String PLATE_CATEGORY_CONCEPT = "2";
    /**
     * The category codes are Strings holding the values listed in the comment above, not ints.
     */
    public static final String PLATE_CATEGORY_TERRITORY = "1";
    public static final String PLATE_CATEGORY_INDUSTRY = "4";

    public static final String PLATE_TIME_TODAY = "0";
    public static final String GET_MORE = "9";


    //板块排序方向：1-降序，2-升序
    public static final String PLATE_SORT_DIRECTION_DESC = "1";
    public static final String PLATE_SORT_DIRECTION_ASC = "2";

    //排序字段
    //1-板块涨幅排序，2-领涨股涨跌幅排序，盘中，3-领跌股涨跌幅排序
    //盘后：4-总净额排序，5-领涨股最新价排序，6-总成交量排序，7-上涨家数排序，8-下跌家数排序
    //9-主力净流入（主力净买入）排序，10-当前主力流入（主力净流入）排序，11-当前主力流出（当前主力流出）排序，

    public static final String PLATE_SORT_TYPE_ROSE = "1";
    /**
     * Values "1" to "11" follow the numbered list above; each constant's name is the only label
     * for its value.
     */
    public static final String PLATE_SORT_TYPE_RISE_STOCK = "2";
    public static final String PLATE_SORT_TYPE_FALL_STOCK = "3";
    public static final String PLATE_SORT_TYPE_TOTAL_AMOUNT = "4";
    public static final String PLATE_SORT_TYPE_NEW_PRICE = "5";
    public static final String PLATE_SORT_TYPE_TOTAL_VOLUME = "6";
    public static final String PLATE_SORT_TYPE_RISE_COUNT = "7";
    public static final String PLATE_SORT_TYPE_FALL_COUNT = "8";
    public static final String PLATE_SORT_TYPE_MAIN_NET_INNER = "9";
    public static final String PLATE_SORT_TYPE_MAIN_INNER = "10";
    public static final String PLATE_SORT_TYPE_MAIN_OUT = "11";

    /**
     * Codes "12" and "13" extend the sort list beyond the eleven documented above.
     */
    public static final String PLATE_SORT_TYPE_UP_SPEED = "12";
    public static final String PLATE_SORT_TYPE_HAND = "13";

    /**
     * 盘后进入板块分时K线View
     */
    public static final String PLATE_TYPE = "plateType";

    /**
     * More "~" signal texts, in the same format as BARGAIN_HUNTING_TEXT and TOP_SELLS_TEXT.
     */
    public static final String BREAK_THROUGH_TEXT = "~突破";
    public static final String SHORT_LINE_TEXT = "~短线";
    public static final String SEARCH_BOTTOM_TEXT = "~波段寻底";
    public static final String REDUCE_POSITION_TEXT = "~减仓";


    /**
     * As a compile-time constant, false is inlined into each reader, so code guarded by it keeps
     * seeing false until rebuilt after a change.
     */
    public static final boolean DEBUG_ENABLE = false;

    /**
     * Numeric period code; PLATE_KLINE_DAY above holds the same digits as the String "0x0010", so
     * the two cannot be compared directly.
     */
    public static final short PERIOD_TYPE_DAY = 0x0010;

    /**
     * Period codes do not ascend with duration: week is 0x0080, month 0x0090 and year 0x00e0,
     * while one minute is 0x00c0.
     */
    public static final short PERIOD_TYPE_WEEK = 0x0080;

    public static final short PERIOD_TYPE_YEAR = 0x00e0;

    public static final short PERIOD_TYPE_MONTH = 0x0090;

    /**
     * 60分钟类型
     */
    public static final short PERIOD_TYPE_MINUTE60 = 0x0060;

    /**
     * 30分钟类型
     */
    public static final short PERIOD_TYPE_MINUTE30 = 0x0050;

    /**
     * 15分钟类型
     */
    public static final short PERIOD_TYPE_MINUTE15 = 0x0040;

    /**
     * 5分钟类型
     */
    public static final short PERIOD_TYPE_MINUTE5 = 0x0030;

    /**
     * 1分钟类型
     */
    public static final short PERIOD_TYPE_MINUTE1 = 0x00c0;


    //Bundle相关
    public static final String BUNDLE_PLATE_TYPE = "BUNDLE_PLATE_TYPE";
    /**
     * Each Bundle key equals its constant name; keys must stay distinct, or one extra would
     * overwrite another.
     */
    public static final String BUNDLE_PLATE_MAIN_INNER = "BUNDLE_PLATE_MAIN_INNER";
    public static final String BUNDLE_PLATE_STOCK_NAME = "BUNDLE_PLATE_STOCK_NAME";
    public static final String BUNDLE_PLATE_STOCK_CODE = "BUNDLE_PLATE_STOCK_CODE";
    public static final String BUNDLE_PLATE_SORT_TYPE = "BUNDLE_PLATE_SORT_TYPE";


    /**
     * 当前版本可展示板块数量
     */

    public static final int PLATE_REQUEST_COUNT = 6;
}
