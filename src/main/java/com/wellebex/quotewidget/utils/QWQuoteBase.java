/*
 * Provides the static helpers behind quote display: it maps column keys to sort enums, sort codes
 * and Chinese labels, sorts stocks into categories by the prefix and content of their code type,
 * and looks up per-market trade dates, time zones, price units, precision and trading sessions.
 * Market metadata is held in three static collections. loadMarketType fills the market-type list
 * from an XML file, and loadMarketInfos reads two maps from Java-serialized files that
 * saveMarketInfos later writes back to the same paths. Until these collections are filled, the
 * lookups return their fallback values. The category tests drive the helpers that set market and
 * business labels on TextViews, and parseStock and serializeStock convert a stock to and from a
 * hyphen-joined key.
 */
package com.wellebex.quotewidget.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellebex.quotewidget.item.Market;
import com.wellebex.quotewidget.item.MarketTypeItem;
import com.wellebex.quotewidget.item.Realtime;
import com.wellebex.quotewidget.item.Stock;
import com.wellebex.quotewidget.item.TradeTime;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * @Desc 行情相关业务，指标常量，字典
 */
public class QWQuoteBase
{
    /** 沪深行情字段中文名 */
    private static final String COL_STOCK_CODE_TEXT = "代码";
    /** 沪深行情字段中文名 */
    private static final String COL_STOCK_NAME_TEXT = "名称";
    /** 沪深行情字段中文名 */
    private static final String COL_NEW_PRICE_TEXT = "现价";
    /** 沪深行情字段中文名 */
    private static final String COL_OPEN_PRICE_TEXT = "开盘价";
    /** 沪深行情字段中文名 */
    private static final String COL_PRE_CLOSE_PRICE_TEXT = "昨收";
    /** 沪深行情字段中文名 */
    private static final String COL_AVERAGE_PRICE_TEXT = "均价";
    /** 沪深行情字段中文名 */
    private static final String COL_HIGH_PRICE_TEXT = "最高价";
    /** 沪深行情字段中文名 */
    private static final String COL_LOW_PRICE_TEXT = "最低价";
    /** 沪深行情字段中文名 */
    private static final String COL_AMPLITUDE_TEXT = "振幅";
    /** 沪深行情字段中文名 */
    private static final String COL_ENTRUST_RADIO_TEXT = "委比";
    /** 沪深行情字段中文名 */
    private static final String COL_ENTRUST_DIFF_TEXT = "委差";
    /** 沪深行情字段中文名 */
    private static final String COL_VOLUME_RADIO_TEXT = "量比";
    /** 沪深行情字段中文名 */
    private static final String COL_CHANGE_HAND_RADIO_TEXT = "换手率";
    /** 沪深行情字段中文名 */
    private static final String COL_PRICE_CHANGE_PERCENT_TEXT = "涨跌幅";
    /** 沪深行情字段中文名 */
    private static final String COL_BLOCK_PRICE_CHANGE_PERCENT_TEXT = "板块涨跌幅";
    /** 沪深行情字段中文名 */
    private static final String COL_PRICE_CHANGE_TEXT = "涨跌";
    /** 沪深行情字段中文名 */
    private static final String COL_TOTAL_MONEY_TEXT = "总成交金额";
    /** 沪深行情字段中文名 */
    private static final String COL_TOTAL_VOLUME_TEXT = "总成交量";
    /** 沪深行情字段中文名 */
    private static final String COL_CURRENT_TEXT = "现手";
    /** 沪深行情字段中文名 */
    private static final String COL_TOTAL_HAND_TEXT = "总手";
    /** 沪深行情字段中文名 */
    private static final String COL_PE_RADIO_TEXT = "市盈率";
    /** 沪深行情字段中文名 */
    private static final String COL_RISE_SPEED_TEXT = "涨速";
    /** 沪深行情字段中文名 */
    private static final String COL_BSIDE_TEXT = "内盘";
    /** 沪深行情字段中文名 */
    private static final String COL_SSIDE_TEXT = "外盘";
    /** 沪深行情字段中文名 */
    private static final String COL_BLOCK_RISK_LEADING_PRICE_CHANGE_PERCENT_TEXT = "领涨股涨跌幅";
    /** 沪深行情字段中文名 */
    private static final String COL_MARKET_VALUE_TEXT = "市值";


    /** 沪深行情字段中英名 */
    private static final String COL_STOCK_CODE     = "COL_STOCK_CODE";      // 代码
    /** 沪深行情字段中英名 */
    private static final String COL_STOCK_NAME     = "COL_STOCK_NAME";      // 名称
    /** 沪深行情字段中英名 */
    private static final String COL_NEW_PRICE      = "COL_NEW_PRICE";       // 现价
    /** 沪深行情字段中英名 */
    private static final String COL_OPEN_PRICE     = "COL_OPEN_PRICE";      // 开盘价
    /** 沪深行情字段中英名 */
    private static final String COL_PRE_CLOSE_PRICE = "COL_PRE_CLOSE_PRICE"; // 昨收
    /** 沪深行情字段中英名 */
    private static final String COL_AVERAGE_PRICE  = "COL_AVERAGE_PRICE";   // 均价
    /** 沪深行情字段中英名 */
    private static final String COL_HIGH_PRICE     = "COL_HIGH_PRICE";      // 最高价
    /** 沪深行情字段中英名 */
    private static final String COL_LOW_PRICE      = "COL_LOW_PRICE";       // 最低价
    /** 沪深行情字段中英名 */
    private static final String COL_AMPLITUDE      = "COL_AMPLITUDE";       // 振幅
    /** 沪深行情字段中英名 */
    private static final String COL_ENTRUST_RADIO  = "COL_ENTRUST_RADIO";   // 委比
    /** 沪深行情字段中英名 */
    private static final String COL_ENTRUST_DIFF   = "COL_ENTRUST_DIFF";    // 委差
    /** 沪深行情字段中英名 */
    private static final String COL_VOLUME_RADIO   = "COL_VOLUME_RADIO";    // 量比
    /** 沪深行情字段中英名 */
    private static final String COL_CHANGE_HAND_RADIO = "COL_CHANGE_HAND_RADIO";// 换手率
    /** 沪深行情字段中英名 */
    private static final String COL_PRICE_CHANGE_PERCENT = "COL_PRICE_CHANGE_PERCENT";// 涨跌幅

    /**
     * getSortType, sortNametoSortIntvalue and sortNametoChineseName have no branch for this key,
     * so each of them falls back to its default for it. It is still listed in mQuoteFieldKeys, so
     * getFieldText can label it.
     */
    private static final String COL_BLOCK_PRICE_CHANGE_PERCENT = "COL_BLOCK_PRICE_CHANGE_PERCENT";// 板块涨跌幅
    /** 沪深行情字段中英名 */
    private static final String COL_PRICE_CHANGE   = "COL_PRICE_CHANGE";    // 涨跌
    /** 沪深行情字段中英名 */
    private static final String COL_TOTAL_MONEY    = "COL_TOTAL_MONEY";     // 总成交金额
    /** 沪深行情字段中英名 */
    private static final String COL_TOTAL_VOLUME   = "COL_TOTAL_VOLUME";    // 总成交量
    /** 沪深行情字段中英名 */
    private static final String COL_CURRENT        = "COL_CURRENT";         // 现手
    /** 沪深行情字段中英名 */
    private static final String COL_TOTAL_HAND     = "COL_TOTAL_HAND";      // 总手
    /** 沪深行情字段中英名 */
    private static final String COL_PE_RADIO       = "COL_PE_RADIO";        // 市盈率
    /** 沪深行情字段中英名 */
    private static final String COL_RISE_SPEED     = "COL_RISE_SPEED";      // 涨速
    /** 沪深行情字段中英名 */
    private static final String COL_BSIDE          = "COL_INSIDE";          // 内盘
    /** 沪深行情字段中英名 */
    private static final String COL_SSIDE          = "COL_OUTSIDE";         // 外盘
    /** 沪深行情字段中英名*/
    private static final String COL_BLOCK_RISK_LEADING_PRICE_CHANGE_PERCENT = "COL_BLOCK_RISK_LEADING_PRICE_CHANGE_PERCENT";  //沪深板块领涨股涨跌幅
    /** 沪深行情字段中英名 */
    private static final String COL_MARKET_VALUE   = "COL_MARKET_VALUE";    //市值
    /** 沪深行情字段中英名*/
    private static final String COL_NO = "COL_NO";
    /**
     * Path of the serialized sMarketItem file. loadMarketInfos records it so that saveMarketInfos
     * writes back to the same file, and it stays null until loadMarketInfos runs.
     */
    private static String mMarketItemPath;

    /**
     * Path of the serialized sMarketTypeMap file. loadMarketInfos records it for saveMarketInfos,
     * and it stays null until loadMarketInfos runs.
     */
    private static String mMarketDataPath;

    /**
     * Column keys kept index-aligned with mQuoteFieldTexts. Both arrays hold 27 entries, and entry
     * i of one pairs with entry i of the other, so adding, removing or reordering a key needs the
     * same change in the other array. getFieldKeyIndex searches this array.
     */
    private static String[] mQuoteFieldKeys = //
            { //
                    COL_STOCK_CODE, COL_STOCK_NAME, COL_NEW_PRICE, COL_OPEN_PRICE, //
                    COL_PRE_CLOSE_PRICE, COL_AVERAGE_PRICE, COL_HIGH_PRICE, COL_LOW_PRICE, //
                    COL_AMPLITUDE, COL_ENTRUST_RADIO, COL_ENTRUST_DIFF, //
                    COL_VOLUME_RADIO, COL_CHANGE_HAND_RADIO, COL_PRICE_CHANGE_PERCENT, //
                    COL_BLOCK_PRICE_CHANGE_PERCENT, COL_PRICE_CHANGE, //
                    COL_TOTAL_MONEY, COL_TOTAL_VOLUME, COL_CURRENT, COL_TOTAL_HAND, //
                    COL_PE_RADIO, COL_RISE_SPEED, COL_BSIDE, COL_SSIDE, COL_BLOCK_RISK_LEADING_PRICE_CHANGE_PERCENT, COL_MARKET_VALUE, COL_NO //
            };

    /**
     * Labels that getFieldText reads at the index found in mQuoteFieldKeys. The last slot holds
     * COL_NO itself, so the row-number key is shown as the key string rather than as a Chinese
     * label.
     */
    private static   String[] mQuoteFieldTexts = //
            { //
                    COL_STOCK_CODE_TEXT, COL_STOCK_NAME_TEXT, COL_NEW_PRICE_TEXT, COL_OPEN_PRICE_TEXT, //
                    COL_PRE_CLOSE_PRICE_TEXT, COL_AVERAGE_PRICE_TEXT, COL_HIGH_PRICE_TEXT, COL_LOW_PRICE_TEXT, //
                    COL_AMPLITUDE_TEXT, COL_ENTRUST_RADIO_TEXT, COL_ENTRUST_DIFF_TEXT, //
                    COL_VOLUME_RADIO_TEXT, COL_CHANGE_HAND_RADIO_TEXT, COL_PRICE_CHANGE_PERCENT_TEXT, //
                    COL_BLOCK_PRICE_CHANGE_PERCENT_TEXT, COL_PRICE_CHANGE_TEXT, //
                    COL_TOTAL_MONEY_TEXT, COL_TOTAL_VOLUME_TEXT, COL_CURRENT_TEXT, COL_TOTAL_HAND_TEXT, //
                    COL_PE_RADIO_TEXT, COL_RISE_SPEED_TEXT, COL_BSIDE_TEXT, COL_SSIDE_TEXT,
                    COL_BLOCK_RISK_LEADING_PRICE_CHANGE_PERCENT_TEXT, COL_MARKET_VALUE_TEXT, COL_NO //
            };

    /**
     * Builds a new array on every call, so a caller may reorder or overwrite it without affecting
     * other callers. It holds 24 codes in column order and ends with SORT_KEY.NO. The block codes
     * and MARKET_VALUE are not included.
     */
    public static int[] getSortKeys()
    {
        // 排序类型
        int[] mSortKeys =             //
                new int[] { //
                        SORT_KEY.STOCK_CODE, SORT_KEY.STOCK_NAME, SORT_KEY.NEW_PRICE, //
                        SORT_KEY.OPEN_PRICE, SORT_KEY.PRE_CLOSE_PRICE, SORT_KEY.AVERAGE_PRICE, //
                        SORT_KEY.HIGH_PRICE, SORT_KEY.LOW_PRICE, SORT_KEY.AMPLITUDE, SORT_KEY.ENTRUST_RADIO, //
                        SORT_KEY.ENTRUST_DIFF, SORT_KEY.VOLUME_RADIO, SORT_KEY.CHANGE_HAND_RADIO, //
                        SORT_KEY.PRICE_CHANGE_PERCENT, SORT_KEY.PRICE_CHANGE, SORT_KEY.TOTAL_MONEY, //
                        SORT_KEY.TOTAL_VOLUME, SORT_KEY.CURRENT, SORT_KEY.TOTAL_HAND,//
                        SORT_KEY.PE_RADIO, SORT_KEY.RISE_SPEED, SORT_KEY.INSIDE, SORT_KEY.OUTSIDE,//
                        SORT_KEY.NO//
                };

        return mSortKeys;
    }

    /**
     * Maps a column key to a SORT constant by case-insensitive comparison, trying the branches
     * from top to bottom; for example "col_new_price" yields NEW_PRICE. Null and any unmatched key
     * both give PRICE_CHANGE_PERCENT. The entrust-ratio and turnover branches compare against the
     * literals "COL_ENTRUST_RATIO" and "COL_CHANGE_HAND_RATIO". The inside branch compares against
     * "COL_INSIDE", which is the value held by COL_BSIDE.
     */
    public static SORT getSortType(String value)
    {
        if (value == null)
        {
            return SORT.PRICE_CHANGE_PERCENT;
        }
        else if (value.equalsIgnoreCase(COL_STOCK_CODE))
        {
            // 股票代码
            return SORT.STOCK_CODE;
        }
        else if (value.equalsIgnoreCase(COL_STOCK_NAME))
        {
            // 股票名
            return SORT.STOCK_NAME;
        }
        else if (value.equalsIgnoreCase(COL_NEW_PRICE))
        {
            // 最新价
            return SORT.NEW_PRICE;
        }
        else if (value.equalsIgnoreCase(COL_OPEN_PRICE))
        {
            // 开盘价
            return SORT.OPEN_PRICE;
        }
        else if (value.equalsIgnoreCase(COL_PRE_CLOSE_PRICE))
        {
            // 昨收
            return SORT.PRE_CLOSE_PRICE;
        }
        else if (value.equalsIgnoreCase(COL_AVERAGE_PRICE))
        {
            // 均价
            return SORT.AVERAGE_PRICE;
        }
        else if (value.equalsIgnoreCase(COL_HIGH_PRICE))
        {
            // 最高价
            return SORT.HIGH_PRICE;
        }
        else if (value.equalsIgnoreCase(COL_LOW_PRICE))
        {
            // 最低价
            return SORT.LOW_PRICE;
        }
        else if (value.equalsIgnoreCase(COL_AMPLITUDE))
        {
            // 振幅
            return SORT.AMPLITUDE;
        }
        else if (value.equalsIgnoreCase("COL_ENTRUST_RATIO"))
        {
            // 委比
            return SORT.ENTRUST_RADIO;
        }
        else if (value.equalsIgnoreCase("COL_ENTRUST_DIFF"))
        {
            // 委差
            return SORT.ENTRUST_DIFF;
        }
        else if (value.equalsIgnoreCase(COL_VOLUME_RADIO))
        {
            // 量比
            return SORT.VOLUME_RADIO;
        }
        else if (value.equalsIgnoreCase("COL_CHANGE_HAND_RATIO"))
        {
            // 换手率
            return SORT.CHANGE_HAND_RADIO;
        }
        else if (value.equalsIgnoreCase(COL_PRICE_CHANGE_PERCENT))
        {
            // 涨跌幅
            return SORT.PRICE_CHANGE_PERCENT;
        }
        else if (value.equalsIgnoreCase(COL_PRICE_CHANGE))
        {
            // 涨跌额
            return SORT.PRICE_CHANGE;
        }
        else if (value.equalsIgnoreCase(COL_TOTAL_MONEY))
        {
            // 成交额
            return SORT.TOTAL_MONEY;
        }
        else if (value.equalsIgnoreCase(COL_TOTAL_VOLUME))
        {
            // 成交量
            return SORT.TOTAL_VOLUME;
        }
        else if (value.equalsIgnoreCase(COL_CURRENT))
        {
            // 现手
            return SORT.CURRENT;
        }
        else if (value.equalsIgnoreCase(COL_TOTAL_HAND))
        {
            // 总手
            return SORT.TOTAL_HAND;
        }
        else if (value.equalsIgnoreCase(COL_PE_RADIO))
        {
            // 市盈率
            return SORT.PE_RADIO;
        }
        else if (value.equalsIgnoreCase(COL_RISE_SPEED))
        {
            // 涨速
            return SORT.RISE_SPEED;
        }
        else if (value.equalsIgnoreCase(COL_BSIDE))
        {
            // 内盘
            return SORT.INSIDE;
        }
        else if (value.equalsIgnoreCase(COL_SSIDE))
        {
            // 外盘
            return SORT.OUTSIDE;
        }
        else if(value.equalsIgnoreCase(COL_MARKET_VALUE)){
            // 市值
            return SORT.MARKET_VALUE;
        }
        else
        {
            // 默认
            return SORT.PRICE_CHANGE_PERCENT;
        }
    }
    /**
     * Market-type entries in the order they appear in the XML read by loadMarketType. Every load
     * appends to this list, so loading twice leaves duplicate entries. Each scan over the list
     * returns the first entry that matches.
     */
    private static ArrayList<MarketTypeItem> sMarketTypeArray = new ArrayList<MarketTypeItem>();
    /** 行情市场的分钟线TimeZone key 缓存信息 */
    public static HashMap<String, Market> sMarketItem = new HashMap<String, Market>();
    //存储行情交易带的信息
    public static HashMap<String, Market.TypeItem> sMarketTypeMap = new HashMap();
    /**
     * Returns a new array holding the six SORT values offered for list sorting, in display order.
     */
    public static SORT[] getSortList()
    {
        // 列表排序字段
        return new SORT[] { SORT.NEW_PRICE, SORT.PRICE_CHANGE_PERCENT, SORT.PRICE_CHANGE,
                SORT.TOTAL_VOLUME, SORT.CHANGE_HAND_RADIO, SORT.CURRENT };
    }

    /**
     * Uses the same key matching as getSortType but returns SORT_KEY codes; for example
     * "COL_MARKET_VALUE" gives 0x1030. Unlike getSortType, a null key gives SORT_KEY.NO, while an
     * unmatched key still gives PRICE_CHANGE_PERCENT.
     */
    public static int sortNametoSortIntvalue(String value)
    {
        if (value == null)
        {
            // 默认排名
            return SORT_KEY.NO;
        }
        else if (value.equalsIgnoreCase(COL_STOCK_CODE))
        {
            // 股票代码
            return SORT_KEY.STOCK_CODE;
        }
        else if (value.equalsIgnoreCase(COL_STOCK_NAME))
        {
            // 股票名
            return SORT_KEY.STOCK_NAME;
        }
        else if (value.equalsIgnoreCase(COL_NEW_PRICE))
        {
            // 最新价
            return SORT_KEY.NEW_PRICE;
        }
        else if (value.equalsIgnoreCase(COL_OPEN_PRICE))
        {
            // 开盘价
            return SORT_KEY.OPEN_PRICE;
        }
        else if (value.equalsIgnoreCase(COL_PRE_CLOSE_PRICE))
        {
            // 昨收
            return SORT_KEY.PRE_CLOSE_PRICE;
        }
        else if (value.equalsIgnoreCase(COL_AVERAGE_PRICE))
        {
            // 均价
            return SORT_KEY.AVERAGE_PRICE;
        }
        else if (value.equalsIgnoreCase(COL_HIGH_PRICE))
        {
            // 最高价
            return SORT_KEY.HIGH_PRICE;
        }
        else if (value.equalsIgnoreCase(COL_LOW_PRICE))
        {
            // 最低价
            return SORT_KEY.LOW_PRICE;
        }
        else if (value.equalsIgnoreCase(COL_AMPLITUDE))
        {
            // 振幅
            return SORT_KEY.AMPLITUDE;
        }
        else if (value.equalsIgnoreCase("COL_ENTRUST_RATIO"))
        {
            // 委比
            return SORT_KEY.ENTRUST_RADIO;
        }
        else if (value.equalsIgnoreCase("COL_ENTRUST_DIFF"))
        {
            // 委差
            return SORT_KEY.ENTRUST_DIFF;
        }
        else if (value.equalsIgnoreCase(COL_VOLUME_RADIO))
        {
            // 量比
            return SORT_KEY.VOLUME_RADIO;
        }
        else if (value.equalsIgnoreCase("COL_CHANGE_HAND_RATIO"))
        {
            // 换手率
            return SORT_KEY.CHANGE_HAND_RADIO;
        }
        else if (value.equalsIgnoreCase(COL_PRICE_CHANGE_PERCENT))
        {
            // 涨跌幅
            return SORT_KEY.PRICE_CHANGE_PERCENT;
        }
        else if (value.equalsIgnoreCase(COL_PRICE_CHANGE))
        {
            // 涨跌额
            return SORT_KEY.PRICE_CHANGE;
        }
        else if (value.equalsIgnoreCase(COL_TOTAL_MONEY))
        {
            // 成交额
            return SORT_KEY.TOTAL_MONEY;
        }
        else if (value.equalsIgnoreCase(COL_TOTAL_VOLUME))
        {
            // 成交量
            return SORT_KEY.TOTAL_VOLUME;
        }
        else if (value.equalsIgnoreCase(COL_CURRENT))
        {
            // 现手
            return SORT_KEY.CURRENT;
        }
        else if (value.equalsIgnoreCase(COL_TOTAL_HAND))
        {
            // 总手
            return SORT_KEY.TOTAL_HAND;
        }
        else if (value.equalsIgnoreCase(COL_PE_RADIO))
        {
            // 市盈率
            return SORT_KEY.PE_RADIO;
        }
        else if (value.equalsIgnoreCase(COL_RISE_SPEED))
        {
            // 涨速
            return SORT_KEY.RISE_SPEED;
        }
        else if (value.equalsIgnoreCase(COL_BSIDE))
        {
            // 内盘
            return SORT_KEY.INSIDE;
        }
        else if (value.equalsIgnoreCase(COL_SSIDE))
        {
            // 外盘
            return SORT_KEY.OUTSIDE;
        }
        else if(value.equalsIgnoreCase(COL_MARKET_VALUE)){
            // 市值
            return SORT_KEY.MARKET_VALUE;
        }
        else
        {
            // 默认涨跌幅
            return SORT_KEY.PRICE_CHANGE_PERCENT;
        }
    }

    /**
     * Uses the same case-insensitive matching and returns a Chinese column label. For the
     * new-price, previous-close, price-change, total-money and total-volume keys it returns
     * literals that differ from the _TEXT constants used by getFieldText, so the two methods can
     * label the same key differently. Null and unmatched keys give the unknown-field text.
     */
    public static String sortNametoChineseName(String value)
    {
        if (value == null)
        {
            // 未知字段
            return "未知字段";
        }
        else if (value.equalsIgnoreCase(COL_STOCK_CODE))
        {
            // 股票代码
            return COL_STOCK_CODE_TEXT;
        }
        else if (value.equalsIgnoreCase(COL_STOCK_NAME))
        {
            // 股票名
            return COL_STOCK_NAME_TEXT;
        }
        else if (value.equalsIgnoreCase(COL_NEW_PRICE))
        {
            // 最新价
            return "最新价";
        }
        else if (value.equalsIgnoreCase(COL_OPEN_PRICE))
        {
            // 开盘价
            return COL_OPEN_PRICE_TEXT;
        }
        else if (value.equalsIgnoreCase(COL_PRE_CLOSE_PRICE))
        {
            // 昨收
            return "昨收价";
        }
        else if (value.equalsIgnoreCase(COL_AVERAGE_PRICE))
        {
            // 均价
            return COL_AVERAGE_PRICE_TEXT;
        }
        else if (value.equalsIgnoreCase(COL_HIGH_PRICE))
        {
            // 最高价
            return COL_HIGH_PRICE_TEXT;
        }
        else if (value.equalsIgnoreCase(COL_LOW_PRICE))
        {
            // 最低价
            return COL_LOW_PRICE_TEXT;
        }
        else if (value.equalsIgnoreCase(COL_AMPLITUDE))
        {
            // 振幅
            return COL_AMPLITUDE_TEXT;
        }
        else if (value.equalsIgnoreCase("COL_ENTRUST_RATIO"))
        {
            // 委比
            return COL_ENTRUST_RADIO_TEXT;
        }
        else if (value.equalsIgnoreCase("COL_ENTRUST_DIFF"))
        {
            // 委差
            return COL_ENTRUST_DIFF_TEXT;
        }
        else if (value.equalsIgnoreCase(COL_VOLUME_RADIO))
        {
            // 量比
            return COL_VOLUME_RADIO_TEXT;
        }
        else if (value.equalsIgnoreCase("COL_CHANGE_HAND_RATIO"))
        {
            // 换手率
            return COL_CHANGE_HAND_RADIO_TEXT;
        }
        else if (value.equalsIgnoreCase(COL_PRICE_CHANGE_PERCENT))
        {
            // 涨跌幅
            return COL_PRICE_CHANGE_PERCENT_TEXT;
        }
        else if (value.equalsIgnoreCase(COL_PRICE_CHANGE))
        {
            // 涨跌额
            return "涨跌额";
        }
        else if (value.equalsIgnoreCase(COL_TOTAL_MONEY))
        {
            // 成交额
            return "成交额";
        }
        else if (value.equalsIgnoreCase(COL_TOTAL_VOLUME))
        {
            // 成交量
            return "成交量";
        }
        else if (value.equalsIgnoreCase(COL_CURRENT))
        {
            // 现手
            return COL_CURRENT_TEXT;
        }
        else if (value.equalsIgnoreCase(COL_TOTAL_HAND))
        {
            // 总手
            return COL_TOTAL_HAND_TEXT;
        }
        else if (value.equalsIgnoreCase(COL_PE_RADIO))
        {
            // 市盈率
            return COL_PE_RADIO_TEXT;
        }
        else if (value.equalsIgnoreCase(COL_RISE_SPEED))
        {
            // 涨速
            return COL_RISE_SPEED_TEXT;
        }
        else if (value.equalsIgnoreCase(COL_BSIDE))
        {
            // 内盘
            return COL_BSIDE_TEXT;
        }
        else if (value.equalsIgnoreCase(COL_SSIDE))
        {
            // 外盘
            return COL_SSIDE_TEXT;
        }
        else if(value.equalsIgnoreCase(COL_MARKET_VALUE)){
            // 市值
            return COL_MARKET_VALUE_TEXT;
        }
        else
        {
            // 未知字段
            return "未知字段";
        }
    }

    /**
     * Linear scan using case-sensitive equals, unlike the case-insensitive sort helpers, so
     * "col_stock_name" is not found. A missing key returns 0, which getFieldText turns into the
     * stock-code label. The key must not be null.
     */
    public static int getFieldKeyIndex(String key)
    {
        for (int i = 0; i < mQuoteFieldKeys.length; i++)
        {
            if (key.equals(mQuoteFieldKeys[i]))
            {
                return i;
            }
        }

        return 0;
    }

    /**
     * Null is handled here because getFieldKeyIndex would otherwise call equals on it. The
     * returned index is always within mQuoteFieldTexts, because both arrays have the same length
     * and a miss maps to 0.
     */
    public static String getFieldText(String key)
    {
        if (key == null)
        {
            // 未知字段
            return "未知字段";
        }

        int index = getFieldKeyIndex(key);
        return mQuoteFieldTexts[index];
    }

    /**
     * @return StockCategory 个股的类型分类
     */
    public static StockCategory getStockCategory(Stock stock)
    {
        // A null stock is treated as CN_STOCK, the same as a code type that matches none of the
        // branches below.
        if (stock == null)
        {
            return StockCategory.CN_STOCK;
        }

        String codeType = stock.getCodeType();
        // Tested first, so a purely numeric code type is CN_STOCK; an empty one also counts,
        // because the pattern allows zero digits. The code type must not be null here, since both
        // isDtkStock and startsWith use it.
        if (isDtkStock(stock) || codeType.startsWith("XSHG.") || codeType.startsWith("XSHE."))
        {
            return StockCategory.CN_STOCK;
        }
        else if (codeType.startsWith("XNAS.") || codeType.startsWith("XNYS.") || codeType.startsWith("XASE."))
        {
            return StockCategory.US_STOCK;
        }
        else if (codeType.startsWith("XHKG"))
        {
            // This prefix has no dot, so index and other HK-prefixed types such as "XHKG-I.MRI" or
            // "XHKG-M.DB" also end up here.
            return StockCategory.HK_STOCK;
        }
        else if (codeType.startsWith("NEEQ"))
        {
            return StockCategory.NEEQ_STOCK;
        }
        else if (codeType.contains("CCFX") || codeType.contains("XSGE") || codeType.startsWith("XDCE") || codeType.contains("XZCE")|| codeType.contains("XFCC"))//期货交易所
        {
            // Futures are matched by substring, except XDCE, which must be the prefix. Earlier
            // branches win, so a code type starting with "XSHG." or "XNAS." never reaches this
            // test.
            return StockCategory.FUTURE_STOCK;
        }

        // 默认其他国家股票
        return StockCategory.CN_STOCK;
    }


    /**
     * 加载交易市场
     */
    public static void loadMarketType(String path)
    {
        // If the file is missing, the stream stays null and the parse below is skipped, which
        // leaves sMarketTypeArray unchanged.
        FileInputStream is = null;
        try
        {
            is = new FileInputStream(path);
        }
        catch (FileNotFoundException e1)
        {
            e1.printStackTrace();
        }
        try
        {
            if (is != null)
            {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                DocumentBuilder builder = factory.newDocumentBuilder();
                Document doc = builder.parse(is);
                Element rootElement = doc.getDocumentElement();
                // Reads every element named "typeTtem" anywhere under the root, in document order.
                NodeList redis1 = rootElement.getElementsByTagName("typeTtem");
                int size = redis1.getLength();
                for (int i1 = 0; i1 < size; i1++)
                {
                    Node item = redis1.item(i1);
                    MarketTypeItem temp = new MarketTypeItem();
                    // Each element must carry name, h5Value, desc and tag attributes. If one is
                    // missing, getNamedItem returns null and the exception that follows is caught
                    // below. That ends the loop, and the entries added before it stay in the list.
                    Node nameNodeItem = item.getAttributes().getNamedItem("name");
                    String name = nameNodeItem.getNodeValue();
                    String h5Value = item.getAttributes().getNamedItem("h5Value").getNodeValue();
                    String desc = item.getAttributes().getNamedItem("desc").getNodeValue();
                    String tag = item.getAttributes().getNamedItem("tag").getNodeValue();
                    temp.setName(name);
                    temp.setH5Value(h5Value);
                    temp.setDesc(desc);
                    temp.setTag(tag);
                    sMarketTypeArray.add(temp);
                }
            }
        }
        catch (Exception e)
        {
            // Parse and attribute errors are only printed, and the method returns normally.
            e.printStackTrace();
        }
    }

    /**
     * Reads both metadata maps from Java-serialized files and records the two paths for
     * saveMarketInfos. If a file does not exist, the current map is kept. If a file fails to read
     * or cast, that map is reset to empty. The two reads are independent, so one can fail while
     * the other succeeds.
     */
    public static void loadMarketInfos(String itemPath, String dataPath)
    {
        mMarketItemPath = itemPath;
        mMarketDataPath = dataPath;
        try
        {
            if (new File(itemPath).exists())
            {
                ObjectInputStream ooutput = new ObjectInputStream(new FileInputStream(itemPath));
                // The cast is unchecked, so the file must hold a HashMap of upper-cased market
                // prefix to Market, in the form saveMarketInfos writes.
                sMarketItem = (HashMap<String, Market>) ooutput.readObject();
            }
        }
        catch (Exception e)
        {
            sMarketItem = new HashMap<String, Market>();
            e.printStackTrace();
        }
        try
        {
            if (new File(dataPath).exists())
            {
                ObjectInputStream ooutput = new ObjectInputStream(new FileInputStream(dataPath));
                // The cast is unchecked, so the file must hold a HashMap keyed by full upper-cased
                // code type, which is the key form the trade-date, price-unit, precision and
                // session lookups use.
                sMarketTypeMap = (HashMap<String, Market.TypeItem>) ooutput.readObject();
            }
        }
        catch (Exception e)
        {
            sMarketTypeMap = new HashMap<String, Market.TypeItem>();
            e.printStackTrace();
        }
    }

    /**
     * Writes both maps back with Java serialization to the paths recorded by loadMarketInfos,
     * starting with the item map. If loadMarketInfos has not run, the paths are null, so opening
     * the stream throws and the error is only printed. A failure on the first file also skips the
     * second.
     */
    public static void saveMarketInfos(Context context)
    {
        try
        {
            // 保存json格式行情支持的交易时间-时区-交易日信息
            ObjectOutputStream ooutput = new ObjectOutputStream(new FileOutputStream(mMarketItemPath));
            ooutput.writeObject(sMarketItem);
            ooutput.close();
            //保存行情交易的交易日期、时间带等信息（xml转为json数据）
            ooutput = new ObjectOutputStream(new FileOutputStream(mMarketDataPath));
            ooutput.writeObject(sMarketTypeMap);
            ooutput.close();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static ArrayList<MarketTypeItem> getMarketTypeArray()
    {
        return sMarketTypeArray;
    }

    /**
     * Scans sMarketTypeArray for the first entry whose h5 value equals h5Type, ignoring case, and
     * returns that entry's dtk value. Null or empty input and no match all give null. This is an
     * instance method, unlike the static lookups around it.
     */
    public String getDTKMarketType(String h5Type)
    {
        if (h5Type == null || h5Type.isEmpty())
        {
            return null;
        }
        int size = sMarketTypeArray.size();
        for (int i1 = 0; i1 < size; i1++)
        {
            MarketTypeItem item = sMarketTypeArray.get(i1);
            if (h5Type.equalsIgnoreCase(item.getH5Value()))
            {
                return item.getDtkValue();
            }
        }
        return null;
    }

    /**
     * The reverse of getDTKMarketType. It returns the h5 value of the first entry whose dtk value
     * equals dtkType, ignoring case, and gives null for null or empty input and for no match.
     */
    public String getH5MarketType(String dtkType)
    {
        if (dtkType == null || dtkType.isEmpty())
        {
            return null;
        }
        int size = sMarketTypeArray.size();
        for (int i1 = 0; i1 < size; i1++)
        {
            MarketTypeItem item = sMarketTypeArray.get(i1);
            if (dtkType.equalsIgnoreCase(item.getDtkValue()))
            {
                return item.getH5Value();
            }
        }
        return null;
    }

    /**
     * 把交易市场代码转换成交易市场名称
     */
    public static String convertAbbreviationMarketType(String tag)
    {
        // Finds the first entry whose tag equals the argument, ignoring case, and returns that
        // entry's name up to the first dot, upper-cased; a name "xshg.esa" gives "XSHG". With no
        // match the name stays "", and splitting "" yields a single empty element, so the result
        // is "".
        if (TextUtils.isEmpty(tag))
        {
            return "";
        }
        String name = "";
        int size = sMarketTypeArray.size();
        for (int index = 0; index < size; index++)
        {
            MarketTypeItem marketType = sMarketTypeArray.get(index);
            if (tag.equalsIgnoreCase(marketType.getTag()))
            {
                name = marketType.getName();
                break;
            }
        }
        return name.split("\\.")[0].toUpperCase(Locale.getDefault());
    }

    /**
     * MARKETTYPE.XXXX  获取MARKETTYPE
     */
    public static String getAbbreviationMarketType(String marketType)
    {
        if (sMarketTypeArray == null) // 市场数据未加载时直接返回空
        {
            return "";
        }
        if (marketType == null || marketType.isEmpty())
        {
            return "";
        }

        // Takes the part before the first dot, upper-cased, and returns the tag of the first entry
        // whose name starts with it; "xshg.esa" gives the prefix "XSHG". The match is by prefix,
        // so when a short prefix fits several names, the entry order from the XML decides which
        // tag is returned.
        String sRt = marketType.split("\\.")[0].toUpperCase(Locale.getDefault());
        String keyName = null;
        int size = sMarketTypeArray.size();
        for (int index = 0; index < size; index++)
        {
            MarketTypeItem marketTypeItem = sMarketTypeArray.get(index);
            keyName = marketTypeItem.getName();
            if (!TextUtils.isEmpty(keyName))
            {
                if (keyName.startsWith(sRt))
                {
                    return marketTypeItem.getTag();
                }
            }
        }
        // No entry matched, so the caller gets the same empty string as for empty input.
        return "";
    }

    /**
     * Looks up sMarketItem by the upper-cased part before the first dot, so "xnas.es" uses the key
     * "XNAS". An unknown market and an empty stored code both give "EST".
     */
    public static String getMarketTypeTimeZone(String marketCode)
    {
        String timeZoneCode = "EST";
        if (marketCode == null || marketCode.length() == 0)
        {
            return timeZoneCode;
        }
        String key = marketCode.toUpperCase(Locale.getDefault()).split("\\.")[0];
        if (sMarketItem.containsKey(key))
        {
            timeZoneCode = sMarketItem.get(key).getTimeZoneCode();
        }
        return TextUtils.isEmpty(timeZoneCode) ? "EST" : timeZoneCode;
    }


    /**
     * A null stock reports trade date 0, the same value as an unknown market.
     */
    public static long getMarketTypeTradeDate(Stock stock)
    {
        if (stock == null)
        {
            return 0;
        }
        return getMarketTypeTradeDate(stock.getCodeType());
    }

    /**
     * 返回交易日
     */
    public static long getMarketTypeTradeDate(String marketCode)
    {
        long tradeDate = 0;
        if (marketCode == null || marketCode.length() == 0)
        {
            return tradeDate;
        }
        // Unlike the time-zone lookup, sMarketTypeMap is keyed by the whole upper-cased code type
        // including its dots, so "xshg.esa" looks up "XSHG.ESA". A missing key leaves the date at
        // 0.
        String key = marketCode.toUpperCase(Locale.getDefault());
        if (sMarketTypeMap.containsKey(key))
        {
            tradeDate = sMarketTypeMap.get(key).getTradeDate();
        }
        return tradeDate;
    }

    /**
     * 获取价格单位，市场类型为空时为1，未知市场默认为1000
     */
    public static int getPriceUnit(String marketCode)
    {
        // An empty code gives 1, while a non-empty code that is not a key of sMarketTypeMap gives
        // 1000, so these two cases return different units.
        if (TextUtils.isEmpty(marketCode))
        {
            return 1;
        }

        int priceUnit = 1000;
        String key = marketCode.toUpperCase(Locale.getDefault());
        if (sMarketTypeMap.containsKey(key))
        {
            priceUnit = sMarketTypeMap.get(key).getPriceUnit();
        }
        return priceUnit;
    }

    /**
     * A null stock is treated like an empty code and gives 1.
     */
    public static int getPriceUnit(Stock stock)
    {
        if (stock == null)
        {
            return 1;
        }
        return getPriceUnit(stock.getCodeType());
    }

    /**
     * 获取价格精度，默认为2
     */
    public static int getPricePrecision(String marketCode)
    {
        // Starts at 2 and changes only when the full upper-cased code type is a key of
        // sMarketTypeMap.
        int pricePrecision = 2;
        if (!TextUtils.isEmpty(marketCode))
        {
            String key = marketCode.toUpperCase(Locale.getDefault());
            if (sMarketTypeMap.containsKey(key))
            {
                pricePrecision = sMarketTypeMap.get(key).getPricePrecision();
            }
        }

        return pricePrecision;
    }

    /**
     * 获取股票代码.交易市场
     */
    public static String getDisplayCode(Stock stock)
    {
        // Returns the stock code alone when no market tag is found; otherwise it joins code and
        // tag with a dot, as in "600000.<tag>".
        if (stock == null)
        {
            return "";
        }
        String stockcode = stock.getStockcode();
        String marketType = getAbbreviationMarketType(stock.getCodeType());
        if (marketType == null || marketType.isEmpty())
        {
            return stockcode;
        }
        return stockcode + "." + marketType;
    }

    /**
     * A stock is a block here if its code type starts with any of three prefixes. A null stock or
     * a null code type gives false.
     */
    public static boolean isBlock(Stock stock)
    {
        String codeType = stock == null ? null : stock.getCodeType();
        if (stock != null && codeType != null)
        {
            if (codeType.startsWith("XBHS") || codeType.startsWith("XBUS") || codeType.startsWith("XBHK"))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Narrower than isBlock: it accepts only the HK block prefix followed by its dot.
     */
    public static boolean isHkBlock(Stock stock)
    {
        String codeType = stock == null ? null : stock.getCodeType();
        if (stock != null && codeType != null)
        {
            if (codeType.startsWith("XBHK."))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Substring test, so any code type containing "XHKG-I.MRI" counts.
     */
    public static boolean isHkIndex(Stock stock)
    {
        String codeType = stock == null ? null : stock.getCodeType();
        if (stock != null && codeType != null)
        {
            if (codeType.contains("XHKG-I.MRI"))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any code type that contains "NEEQ" anywhere.
     */
    public static boolean isNeeqBlock(Stock stock)
    {
        String codeType = stock == null ? null : stock.getCodeType();
        if (stock != null && codeType != null)
        {
            if (codeType.contains("NEEQ"))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the code type contains "FF." or "FC.". The CCFX prefix test is already covered by
     * the "FF." substring. isFinanceFuture and isCommdityFuture each test one of these two
     * substrings on its own.
     */
    public static boolean isFuture(Stock stock)
    {
        String codeType = stock == null ? null : stock.getCodeType();
        if (stock != null && codeType != null)
        {
            if (codeType.startsWith("CCFX.FF.") || codeType.contains("FF.") || codeType.contains("FC."))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts three HK shapes: the ordinary "XHKG." prefix, and any code type that contains
     * "XHKG-I." or "XHKG-M".
     */
    public static boolean isHk(Stock stock)
    {
        String codeType = stock == null ? null : stock.getCodeType();
        if (stock != null && codeType != null)
        {
            if (codeType.startsWith("XHKG.") || codeType.contains("XHKG-I.") || codeType.contains("XHKG-M"))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断市场类型是否为纯数字代码
     */
    static boolean isDtkStock(Stock stock)
    {
        // Needs a non-null stock and code type. The pattern must match zero or more digits across
        // the whole string, so "600000" and "" are both numeric while "XSHG.ESA" is not. The
        // pattern is compiled again on each call.
        String id = stock.getCodeType();
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(id);
        if (isNum.matches())
        {
            return true;
        }
        return false;
    }

    public static boolean isBond(Stock stock)
    {
        String codeType = stock == null ? null : stock.getCodeType();
        if (stock != null && codeType != null)
        {
            // Exact match after upper-casing, limited to three bond code types.
            if (codeType.toUpperCase().equals("XSHG.D") || codeType.toUpperCase().equals("XSHE.D")|| codeType.toUpperCase().equals("XHKG-M.DB"))
            {
                return true;
            }
        }
        return false;
    }

    public static boolean isFund(Stock stock)
    {
        String codeType = stock == null ? null : stock.getCodeType();
        if (stock != null && codeType != null)
        {
            // Exact match after upper-casing against six fund code types: EU, ETF and LOF on both
            // the XSHG and XSHE listings.
            if (codeType.toUpperCase().equals("XSHG.EU") || codeType.toUpperCase().equals("XSHE.EU") || codeType.toUpperCase().equals("XSHG.EM.ETF") || codeType.toUpperCase().equals("XSHE.EM.ETF")
                    ||codeType.toUpperCase().equals("XSHG.EM.LOF") ||codeType.toUpperCase().equals("XSHE.EM.LOF"))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是指数 例如上证指数
     */
    public static boolean isIndex(Stock stock)
    {
        // Any failure, including a null stock or null code type, is printed and treated as not an
        // index. The ".MRI" substring test also counts HK indexes such as "XHKG-I.MRI".
        try
        {
            if (stock.getCodeType().toUpperCase(Locale.getDefault()).contains(".MRI"))
            {
                return true;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isBlockIndex(Stock stock)
    {
        if (stock == null)
        {
            return false;
        }
        // Only the exact code type "XBHS.ZS" counts after upper-casing. The code type must not be
        // null, because it is upper-cased before the emptiness check.
        String codeType = stock.getCodeType().toUpperCase(Locale.getDefault());
        return !(TextUtils.isEmpty(codeType)) && "XBHS.ZS".equals(codeType);
    }

    // 判断是否是美股个股
    public static boolean isUsStock(Stock stock)
    {
        // Delegates to getStockCategory, which puts a null stock in CN_STOCK, so a null stock is
        // never a US stock.
        return QWQuoteBase.StockCategory.US_STOCK == QWQuoteBase.getStockCategory(stock);
    }

    public static boolean isFinanceFuture(Stock stock)
    {
        String codeType = stock == null ? null : stock.getCodeType();
        if (stock != null && codeType != null)
        {
            // Finance futures are recognized by the "FF." substring alone.
            if (codeType.contains("FF."))
            {
                return true;
            }
        }
        return false;
    }

    public static boolean isCommdityFuture(Stock stock)
    {
        String codeType = stock == null ? null : stock.getCodeType();
        if (stock != null && codeType != null)
        {
            // Commodity futures are recognized by the "FC." substring alone.
            if (codeType.contains("FC."))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * The source decides which boolean key of the screen config is read: "StockInfo" selects
     * showStockInfoView, and "StockFundFlow" or any other source selects showStockFundFlow. A
     * missing config, a missing key, or a value that is not a boolean all give false.
     */
    public static boolean isOpenStockFundFlow(JSONObject screenConfigJson, String source)
    {
        String key = "showStockFundFlow";
        if ("StockFundFlow".equals(source))
        {
            key = "showStockFundFlow";
        }
        else if ("StockInfo".equals(source))
        {
            key = "showStockInfoView";
        }

        if (screenConfigJson != null && screenConfigJson.has(key))
        {
            try
            {
                return screenConfigJson.getBoolean(key);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        return false;
    }

    public static boolean isSSStock(Stock stock)
    {
        if (stock == null)
        {
            return false;
        }
        boolean isSS = false;
        // Substring test, so any code type that contains "XSHG" anywhere, not only as a prefix,
        // counts.
        String codeType = stock.getCodeType();
        if (codeType.contains("XSHG"))
        {
            return true;
        }
        return isSS;
    }

    public static boolean isSZStock(Stock stock)
    {
        if (stock == null)
        {
            return false;
        }
        boolean isSZ = false;
        // Substring test, so any code type that contains "XSHE" anywhere, not only as a prefix,
        // counts.
        String codeType = stock.getCodeType();
        if (codeType.contains("XSHE"))
        {
            return true;
        }
        return isSZ;
    }

    public static boolean isHKStock(Stock stock)
    {
        // Delegates to getStockCategory, so this follows its prefix rules, including the "XHKG"
        // prefix without a dot.
        return QWQuoteBase.StockCategory.HK_STOCK == QWQuoteBase.getStockCategory(stock);
    }

    /**
     * True only when the config flag enableQuoteReportDetail is true and the stock is a non-index
     * stock in the HK or CN category. A null stock gets CN_STOCK, and isIndex returns false for
     * it, so a null stock passes the category tests and the result then depends on the flag alone.
     */
    public static boolean isHkHsStock(Stock stock, JSONObject screenConfigJson)
    {
        boolean key = false;
        if (screenConfigJson != null && screenConfigJson.has("enableQuoteReportDetail"))
        {
            try
            {
                key = screenConfigJson.getBoolean("enableQuoteReportDetail");
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return (QWQuoteBase.StockCategory.HK_STOCK == QWQuoteBase.getStockCategory(stock) || QWQuoteBase.StockCategory.CN_STOCK == QWQuoteBase.getStockCategory(stock)) && !isIndex(stock) && key;

    }


    /**
     * True if the stock falls in any of six groups. A null stock is CN, is not an index, and fails
     * each of the remaining null-guarded tests, so it gives false.
     */
    public static boolean isIndexFutureUsStock(Stock stock)
    {
        return (isUsStock(stock) || isIndex(stock) || isFuture(stock) || isBond(stock)
                || isFund(stock) || isHkBlock(stock));
    }

    //国内股 国外股板块的区分  板块科目分为 港股 美股 期货这三大科目 不属于任何一个科目的 不显示科目标签

    public static void setMarketFlag(Resources resources, TextView marketFlagTv, Stock stock)
    {
        // Only HK, US and futures get a visible label with a drawable. Every other category,
        // including CN for a null stock, sets the view to GONE so it takes no layout space. The
        // drawable name is passed to QWResUtil.getDrawableId together with the view's context.
        QWQuoteBase.StockCategory category = QWQuoteBase.getStockCategory(stock);
        if (category == QWQuoteBase.StockCategory.HK_STOCK)//港股
        {
            marketFlagTv.setVisibility(View.VISIBLE);
            marketFlagTv.setText("HK");
            marketFlagTv.setBackgroundDrawable(resources.getDrawable(com.wellebex.quotewidget.utils.QWResUtil.getDrawableId(marketFlagTv.getContext(), "hlqb_gmu_market_icon_hk")));
        }
        else if (category == QWQuoteBase.StockCategory.US_STOCK)//美股
        {
            marketFlagTv.setVisibility(View.VISIBLE);
            marketFlagTv.setText("US");
            marketFlagTv.setBackgroundDrawable(resources.getDrawable(com.wellebex.quotewidget.utils.QWResUtil.getDrawableId(marketFlagTv.getContext(), "hlqb_gmu_market_icon_us")));
        }
        else if (category == QWQuoteBase.StockCategory.FUTURE_STOCK)//期货
        {
            marketFlagTv.setVisibility(View.VISIBLE);
            marketFlagTv.setText("期");
            marketFlagTv.setBackgroundDrawable(resources.getDrawable(com.wellebex.quotewidget.utils.QWResUtil.getDrawableId(marketFlagTv.getContext(), "hlqb_gmu_market_icon_futrue")));
        }
        else//不显示
        {
            marketFlagTv.setVisibility(View.GONE);
        }
    }

    /**
     * Collects labels in a fixed order (bond, fund, connect, margin) and shows at most the first
     * two. For example, specialMarker 20 (bits 4 and 16) on a fund code type gives 基, 通, 融, and
     * only 基 and 通 are shown. A null stock hides both views.
     */
    public static void setBusiFlag(Resources resources, TextView busiFlagTv1, TextView busiFlagTv2, Stock stock)
    {
        if (stock == null)
        {
            busiFlagTv1.setVisibility(View.GONE);
            busiFlagTv2.setVisibility(View.GONE);
            return;
        }
        List<String> busiArray = new ArrayList<String>();
        String codeType = stock.getCodeType();
        // Cast to int before masking. Every flag tested here lies in bits 2 to 7.
        int specialMarker = (int) stock.getSpecialMarker();
        // 债
        if (!TextUtils.isEmpty(codeType)
                && ("XSHG.D".equalsIgnoreCase(codeType) || "XSHE.D"
                .equalsIgnoreCase(codeType) || "XHKG-M.DB".equalsIgnoreCase(codeType)))
        {
            busiArray.add("债");
        }
        //基
        if (!TextUtils.isEmpty(codeType)
                && ("XSHG.EU".equalsIgnoreCase(codeType)
                || "XSHE.EU".equalsIgnoreCase(codeType)
                || "XSHG.EM.ETF".equalsIgnoreCase(codeType)
                || "XSHE.EM.LOF".equalsIgnoreCase(codeType)
                || "XSHE.EM.ETF".equalsIgnoreCase(codeType)
                || "XSHG.EM.LOF".equalsIgnoreCase(codeType)))
        {
            busiArray.add("基");
        }
        // 沪港通、港沪通及仅允许卖出的标的
        if ((specialMarker & SpecialMark.SM_SH2HK) != 0
                || (specialMarker & SpecialMark.SM_HK2SH) != 0
                || (specialMarker & SpecialMark.SM_SH2HK_ONLY_SELL) != 0
                || (specialMarker & SpecialMark.SM_HK2SH_ONLY_SELL) != 0)
        {
            // One label covers all four connect flags, so even if several connect bits are set, 通
            // is added only once.
            busiArray.add("通");
        }
        //    SM_CRD_BUY	1<<2	4	融资标的
        //    SM_CRD_SELL	1<<3	8	融券标的
        if ((specialMarker & SpecialMark.SM_CRD_BUY) != 0
                || (specialMarker & SpecialMark.SM_CRD_SELL) != 0)
        {
            busiArray.add("融");
        }
        switch (busiArray.size())
        {
            // 都不需要显示
            case 0:
                busiFlagTv1.setVisibility(View.GONE);
                busiFlagTv2.setVisibility(View.GONE);
                break;
            // 只显示一个
            case 1:
                busiFlagTv1.setVisibility(View.VISIBLE);
                busiFlagTv2.setVisibility(View.GONE);
                busiFlagTv1.setText(busiArray.get(0));
                break;

            // Sizes 2 and above share this branch, so labels after the second one are dropped from
            // view.
            case 2:
            case 3:
            case 4:
                busiFlagTv1.setVisibility(View.VISIBLE);
                busiFlagTv2.setVisibility(View.VISIBLE);
                busiFlagTv1.setText(busiArray.get(0));
                busiFlagTv2.setText(busiArray.get(1));
                break;
        }
    }


    /**
     * A null map, a null stock or code type, or a code type missing from sMarketTypeMap all give
     * the default two sessions. On a hit, the method returns whatever getTradeTimes of the map
     * entry returns.
     */
    public static List<TradeTime> getOpenCloseTradeTime(Stock currStock)
    {
        if (sMarketTypeMap == null)
        {
            return getDefaultOpenCloseTime();
        }
        if (currStock == null || currStock.getCodeType() == null)
        {
            return getDefaultOpenCloseTime();
        }
        String marketCode = currStock.getCodeType().toUpperCase(Locale.getDefault());
        if (!TextUtils.isEmpty(marketCode))
        {
            if (sMarketTypeMap.containsKey(marketCode))
            {
                return sMarketTypeMap.get(marketCode).getTradeTimes();
            }
            return getDefaultOpenCloseTime();
        }
        return getDefaultOpenCloseTime();
    }

    /**
     * @return 获取默认的交易时间段
     */
    private static List<TradeTime> getDefaultOpenCloseTime()
    {
        // Sessions are written as HHMM integers, 930 to 1130 and 1300 to 1500. A new list is built
        // on each call.
        List<TradeTime> tradeTime = new ArrayList<>();
        tradeTime.add(new TradeTime(930, 1130));
        tradeTime.add(new TradeTime(1300, 1500));
        return tradeTime;
    }

    /**
     * 根据交易时间段计算总交易时间
     */
    public static int calculateOpenCloseTotalMinute(TradeTime[] tradeTime)
    {
        // Adds up close time minus open time for each session as TradeTime reports them. Null
        // entries and sessions with -1 on either side are skipped, so an empty array gives 0. A
        // null array gives 241.
        int openCloseTotalMinute = 0;
        if (tradeTime == null)
        {
            return 60 * 4 + 1;
        }

        for (int i = 0; i < tradeTime.length; i++)
        {
            TradeTime tt = tradeTime[i];
            if (tt != null) {
                if (tt.getOpenTime() != -1 && tt.getCloseTime() != -1)
                {
                    openCloseTotalMinute += tt.getCloseTime() - tt.getOpenTime();
                }
            }
        }
        return openCloseTotalMinute;
    }

    public static int calculateOpenCloseTotalMinute(List<TradeTime> tradeTime)
    {
        // Copies the list into an array in iteration order and reuses the array overload, so both
        // overloads give 241 for null and handle entries the same way.
        if (tradeTime == null)
        {
            return 60 * 4 + 1;
        }
        TradeTime[] tradeTimeArray = new TradeTime[tradeTime.size()];
        int i = 0;
        Iterator<TradeTime> iterator = tradeTime.iterator();
        while (iterator.hasNext())
        {
            tradeTimeArray[i] = iterator.next();
            i++;
        }
        return calculateOpenCloseTotalMinute(tradeTimeArray);
    }

    public static String getFormatClinchDealDetailsTime(float min)
    {
        // Formats a minute count as two-digit hours and minutes; 605 gives 10 and 5, printed as
        // "10:05". Both parts are cast to short, which drops any fraction, and
        // setMaximumIntegerDigits(2) keeps only the two lowest digits, so 6000 minutes prints
        // "00:00".
        DecimalFormat decimalFormat = new DecimalFormat("00");
        decimalFormat.setMaximumIntegerDigits(2);
        return decimalFormat.format((short) (min / 60)) + ":" + decimalFormat.format((short) (min % 60));
    }


    /**
     * 获取（债券）、基金或融资（融券）标签
     * */
    public static ArrayList<String> getBizFlags(Stock stock){
        // Builds the same labels in the same order as setBusiFlag but returns all of them. A null
        // stock gives null rather than an empty list.
        if(stock!=null && stock!=null){
            ArrayList<String> flagsList = new ArrayList<>();
            String codeType = stock.getCodeType();
            int specialMarker = (int) stock.getSpecialMarker();
            // 债
            if (!TextUtils.isEmpty(codeType)
                    && ("XSHG.D".equalsIgnoreCase(codeType) || "XSHE.D"
                    .equalsIgnoreCase(codeType) || "XHKG-M.DB".equalsIgnoreCase(codeType)))
            {
                flagsList.add("债");
            }
            //基
            if (!TextUtils.isEmpty(codeType)
                    && ("XSHG.EU".equalsIgnoreCase(codeType)
                    || "XSHE.EU".equalsIgnoreCase(codeType)
                    || "XSHG.EM.ETF".equalsIgnoreCase(codeType)
                    || "XSHE.EM.LOF".equalsIgnoreCase(codeType)
                    || "XSHE.EM.ETF".equalsIgnoreCase(codeType)
                    || "XSHG.EM.LOF".equalsIgnoreCase(codeType)))
            {
                flagsList.add("基");
            }
            // 沪港通、港沪通及仅允许卖出的标的
            if ((specialMarker & SpecialMark.SM_SH2HK) != 0
                    || (specialMarker & SpecialMark.SM_HK2SH) != 0
                    || (specialMarker & SpecialMark.SM_SH2HK_ONLY_SELL) != 0
                    || (specialMarker & SpecialMark.SM_HK2SH_ONLY_SELL) != 0)
            {
                flagsList.add("通");
            }
            //    SM_CRD_BUY	1<<2	4	融资标的
            //    SM_CRD_SELL	1<<3	8	融券标的
            if ((specialMarker & SpecialMark.SM_CRD_BUY) != 0
                    || (specialMarker & SpecialMark.SM_CRD_SELL) != 0)
            {
                flagsList.add("融");
            }

            return flagsList;
        }

        return null;
    }

    public static Stock createStock(Realtime realtime)
    {
        // Copies only the code type, code and name. The realtime argument must not be null.
        Stock stock = new Stock();
        stock.setCodeType(realtime.getCodeType());
        stock.setStockcode(realtime.getCode());
        stock.setStockName(realtime.getName());
        return stock;
    }

    public static Stock parseStock(String key){
        try{
            if (key == null || key.length() == 0 || "null-".equals(key))
            {
                return null;
            }
            // Accepts keys of the form codeType-code and splits at the last hyphen, so hyphens
            // inside the code type are kept: "XHKG-I.MRI-HSI" gives code type "XHKG-I.MRI" and
            // code "HSI". A key with no hyphen, or one starting with a hyphen, gives null.
            String[] strArray = key.split("-");
            String codeType = null;
            String code = null;
            int pos = key.lastIndexOf("-");
            if (pos > 0)
            {
                codeType = key.substring(0, pos);
                code = key.substring(pos + 1, key.length());
            }
            else
            {
                return null;
            }
            // split drops trailing empty strings, so a key ending in a hyphen, such as "XSHG-",
            // yields a single element and the method returns null.
            if (strArray != null && strArray.length >= 2)
            {
                // The constructor takes the code first and the code type second.
                return new Stock(code,codeType);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static String serializeStock(Stock stock){
        if(stock == null){
            return null;
        }
        // Joins the market type and the code with a hyphen, the shape that parseStock splits at
        // its last hyphen.
        return stock.getMarketType()+"-"+stock.getStockcode();
    }

    public static String serializeStock(Realtime realtime){
        if(realtime == null){
            return null;
        }
        // Builds the key from a stock made by createStock, so it depends on the code type, code
        // and name copied from the realtime.
        Stock stock = createStock(realtime);
        return serializeStock(stock);
    }

    public static Date getFundNetWorthTime(String fundNetWorthTime)
    {
        if (TextUtils.isEmpty(fundNetWorthTime))
        {
            return null;
        }
        // Creates a new formatter on each call, using the default locale and time zone. Text that
        // does not match "yyyy-MM-dd HH:mm:ss" is printed and yields null.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try
        {
            date = simpleDateFormat.parse(fundNetWorthTime);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Returns a raw map with two entries: "type", true when any branch matched, and "flag", an int
     * set by the first group that matches: funds 13, bonds 12, futures 11, US 8, HK 10. The checks
     * run in that order, so "XHKG-M.DB" gets the bond flag 12, not the HK flag. A null stock or an
     * unmatched code type gives false and 0.
     */
    public static HashMap getOtherStockTypeResult(Stock stock)
    {
        int type2 = 0;
        boolean type1 = false;
        HashMap resultMap = new HashMap();
        String codeType = stock == null ? null : stock.getCodeType();
        if (stock != null && codeType != null)
        {
            if (codeType.toUpperCase().equals("XSHG.EU") || codeType.toUpperCase().equals("XSHE.EU") ||
                    codeType.toUpperCase().equals("XSHG.EM.ETF") || codeType.toUpperCase().equals("XSHE.EM.ETF")||
                    codeType.toUpperCase().equals("XSHG.EM.LOF") || codeType.toUpperCase().equals("XSHE.EM.LOF"))
            {
                type1 = true;
                type2 = 13;

            }
            else if(codeType.toUpperCase().equals("XSHG.D") || codeType.toUpperCase().equals("XSHE.D")|| codeType.toUpperCase().equals("XHKG-M.DB")){

                type1 = true;
                type2 = 12;

            }else if (codeType.startsWith("CCFX.FF.") || codeType.contains("FF.") || codeType.contains("FC."))
            {
                type1 = true;
                type2 = 11;

            }
            else if(codeType.startsWith("XNAS.") || codeType.startsWith("XNYS.") || codeType.startsWith("XASE.")){

                type1 = true;
                type2 = 8;
            }else if(codeType.startsWith("XHKG")){

                type1 = true;
                type2 = 10;
            }
        }

        resultMap.put("type", type1);
        resultMap.put("flag", type2);

        return resultMap;
    }

    //根据选择K线周期选择返回的周期值
    public static int getKlinePeroid(Stock stock, int klinePeroidSelectId)
    {
        // The selector is a zero-based index into nine periods; 5 selects PEROID_DAY, whose value
        // is 6. An index outside 0 to 8 throws ArrayIndexOutOfBoundsException, and PEROID_LEVEL2
        // cannot be chosen here.
        int[] STOCKPEROIDS = {KLinePeroid.PEROID_1MIN, KLinePeroid.PEROID_5MIN, KLinePeroid.PEROID_15MIN, KLinePeroid.PEROID_30MIN, KLinePeroid.PEROID_60MIN, KLinePeroid.PEROID_DAY, KLinePeroid.PEROID_WEEK,
                KLinePeroid.PEROID_MONTH, KLinePeroid.PEROID_YEAR};
        return STOCKPEROIDS[klinePeroidSelectId];
    }


    /******************************************************************************
     * 行情相关的枚举类存放区
     ******************************************************************************/
    public class SpecialMark
    {
        //SM_DELIST_WARNING		1	退
        public final static int SM_DELIST_WARNING = 1;
        //SM_RISK_WARNING	2	风险警示
        public final static int SM_RISK_WARNING = 2;
        //SM_CRD_BUY	1<<2	4	融资标的
        public final static int SM_CRD_BUY = 1 << 2;
        //SM_CRD_SELL	1<<3	8	融券标的
        public final static int SM_CRD_SELL = 1 << 3;
        //SM_SH2HK	1<<4	16	沪港通标的
        public final static int SM_SH2HK = 1 << 4;
        //SM_HK2SH	1<<5	32	港沪通标的
        public final static int SM_HK2SH = 1 << 5;
        //SM_SH2HK_ONLY_SELL	1<<6	64	仅允许卖出-沪股通标的  --> 通
        public final static int SM_SH2HK_ONLY_SELL = 1 << 6;
        //SM_HK2SH_ONLY_SELL	1<<7	128	仅允许卖出-港股通标的  --> 通
        public final static int SM_HK2SH_ONLY_SELL = 1 << 7;
        //SM_B_TARGET	1<<9	512	B股标的
        public final static int SM_B_TARGET = 1 << 9;
        //SM_A_TARGET	1<<10	1024	A股标的
        public final static int SM_A_TARGET = 1 << 10;
    }
    // 市场分类：国内+美股+香港+新股交+期货
    public enum StockCategory
    {
        /** 新股交股票 */
        NEEQ_STOCK,
        /** 国内股票 */
        CN_STOCK,
        /** 美国股票 */
        US_STOCK,
        /** 中国香港股票 */
        HK_STOCK,
        /** 期货 */
        FUTURE_STOCK,
    }

    /**
     * Declares the same constants in the same order as QUOTE_MARKET, so names and ordinals match
     * between the two enums.
     */
    public enum QUOTE_TRADE
    {
        CCFX,
        CSSX,
        SGEX,
        XCFE,
        XDCE,
        XSGE,
        XINE,
        XSHE,
        XSHG,
        XSSC,
        XZCE,
        CGMH,
        DBHK,
        EOTC,
        HKME,
        HSXA,
        MEHK,
        SIGH,
        TOCP,
        UBSX,
        XCGS,
        XHKF,
        XHKG,
        SHSC,
        XGEM,
        XIHK,
        XPST
    }

    public enum QUOTE_MARKET
    {
        CCFX,
        CSSX,
        SGEX,
        XCFE,
        XDCE,
        XSGE,
        XINE,
        XSHE,
        XSHG,
        XSSC,
        XZCE,
        CGMH,
        DBHK,
        EOTC,
        HKME,
        HSXA,
        MEHK,
        SIGH,
        TOCP,
        UBSX,
        XCGS,
        XHKF,
        XHKG,
        SHSC,
        XGEM,
        XIHK,
        XPST
    }

    /**
     * Period codes run from 1 to 10, each one above its position in the array used by
     * getKlinePeroid. The fields are static but not final, so any code may reassign them, and
     * getKlinePeroid reads them at call time.
     */
    public static class KLinePeroid
    {
        public static int PEROID_1MIN = 1;
        public static int PEROID_5MIN = 2;
        public static int PEROID_15MIN = 3;
        public static int PEROID_30MIN = 4;
        public static int PEROID_60MIN = 5;
        public static int PEROID_DAY = 6;
        public static int PEROID_WEEK = 7;
        public static int PEROID_MONTH = 8;
        public static int PEROID_YEAR = 9;
        public static int PEROID_LEVEL2 = 10;//美股二级行情
    }

    /**
     * Codes are written in hex: they run from 0x1001 to 0x1009 and then jump to 0x1010, and
     * likewise from 0x1029 to 0x1030, so they are not contiguous. NO and the block codes start at
     * 0x1024.
     */
    public static class SORT_KEY
    {
        /** 股票代码 */
        public static final int STOCK_CODE = 0x1001;
        /** 股票名 */
        public static final int STOCK_NAME = 0x1002;
        /** 最新价 */
        public static final int NEW_PRICE = 0x1003;
        /** 开盘价 */
        public static final int OPEN_PRICE = 0x1004;
        /** 昨收 */
        public static final int PRE_CLOSE_PRICE = 0x1005;
        /** 均价 */
        public static final int AVERAGE_PRICE = 0x1006;
        /** 最高价 */
        public static final int HIGH_PRICE = 0x1007;
        /** 最低价 */
        public static final int LOW_PRICE = 0x1008;
        /** 振幅 */
        public static final int AMPLITUDE = 0x1009;
        /** 委比 */
        public static final int ENTRUST_RADIO = 0x1010;
        /** 委差 */
        public static final int ENTRUST_DIFF = 0x1011;
        /** 量比 */
        public static final int VOLUME_RADIO = 0x1012;
        /** 换手率 */
        public static final int CHANGE_HAND_RADIO = 0x1013;
        /** 涨跌幅 */
        public static final int PRICE_CHANGE_PERCENT = 0x1014;

        /**
         * Declared between PRICE_CHANGE_PERCENT and PRICE_CHANGE but valued 0x1026, after
         * BLOCK_NAME, so the value and not the declaration order identifies the column.
         */
        public static final int BLOCK_PRICE_CHANGE_PERCENT = 0x1026;
        /** 涨跌 */
        public static final int PRICE_CHANGE = 0x1015;
        /** 成交额 */
        public static final int TOTAL_MONEY = 0x1016;
        /** 成交量 */
        public static final int TOTAL_VOLUME = 0x1017;
        /** 现手 */
        public static final int CURRENT = 0x1018;
        /** 总手 */
        public static final int TOTAL_HAND = 0x1019;
        /** 市盈率 */
        public static final int PE_RADIO = 0x1020;
        /** 涨速 */
        public static final int RISE_SPEED = 0x1021;
        /** 内盘 */
        public static final int INSIDE = 0x1022;
        /** 外盘 */
        public static final int OUTSIDE = 0x1023;

        /** 排名 */
        public static final int NO = 0x1024;
        /** 板块名称 */
        public static final int BLOCK_NAME = 0x1025;
        /** 领涨股代码 */
        public static final int BLOCK_RISK_LEADING_STOCK_CODE = 0x1028;
        /** 领涨股名称 */
        public static final int BLOCK_RISK_LEADING_STOCK_NAME = 0x1027;
        /** 领涨股涨跌幅 */
        public static final int BLOCK_RISK_LEADING_PRICE_CHANGE_PERCENT = 0x1029;
        /** 市值 */
        public static final int MARKET_VALUE = 0x1030;
    }

    /**
     * Declaration order sets each constant's ordinal, so inserting a constant shifts the ordinals
     * of every constant after it. BLOCK_PRICE_CHANGE_PERCENT,
     * BLOCK_RISK_LEADING_PRICE_CHANGE_PERCENT and NO are never returned by getSortType.
     */
    public static enum SORT
    {
        /** 股票代码 */
        STOCK_CODE,
        /** 股票名 */
        STOCK_NAME,
        /** 最新价 */
        NEW_PRICE,
        /** 开盘价 */
        OPEN_PRICE,
        /** 昨收 */
        PRE_CLOSE_PRICE,
        /** 均价 */
        AVERAGE_PRICE,
        /** 最高价 */
        HIGH_PRICE,
        /** 最低价 */
        LOW_PRICE,
        /** 振幅 */
        AMPLITUDE,
        /** 委比 */
        ENTRUST_RADIO,
        /** 委差 */
        ENTRUST_DIFF,
        /** 量比 */
        VOLUME_RADIO,
        /** 换手率 */
        CHANGE_HAND_RADIO,
        /** 涨跌幅 */
        PRICE_CHANGE_PERCENT,
        /** 板块涨跌幅 */
        BLOCK_PRICE_CHANGE_PERCENT,
        /** 涨跌 */
        PRICE_CHANGE,
        /** 成交额 */
        TOTAL_MONEY,
        /** 成交量 */
        TOTAL_VOLUME,
        /** 现手 */
        CURRENT,
        /** 总手 */
        TOTAL_HAND,
        /** 市盈率 */
        PE_RADIO,
        /** 涨速 */
        RISE_SPEED,
        /** 内盘 */
        INSIDE,
        /** 外盘 */
        OUTSIDE,

        /** 领涨股涨跌幅 */
        BLOCK_RISK_LEADING_PRICE_CHANGE_PERCENT,
        /** 市值 */
        MARKET_VALUE,
        /** 序号 */
        NO
    }
}
