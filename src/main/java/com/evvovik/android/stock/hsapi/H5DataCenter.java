/*
 * Holds one process-wide quote session and is the only path between pages and that session.
 * initSession creates and configures the session, then connects it on a background thread. After
 * that, each load method builds a message body and hands it to send together with a Reader. On a
 * successful answer the reader decodes the body and post wraps the result for the page's Handler.
 * Server pushes take the same decoding path through readRealtimes, but they go to the single
 * Handler stored by setHandler. Until initSession has created the session, newMessage returns
 * null, so every load call returns without sending or posting anything.
 */
package com.evvovik.android.stock.hsapi;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.evvovik.android.stock.client.NCConfig;
import com.evvovik.android.stock.hsapi.model.HsTemplateSyncSuccess;
import com.evvovik.android.stock.hsapi.model.TrendDataModel;
import com.evvovik.android.stock.util.MarketUtil;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.HsSessionException;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;
import com.wellebex.message.interfaces.INetworkServerPush;
import com.wellebex.message.interfaces.IOnSessionEvent;
import com.wellebex.message.net.HsSessionManager;
import com.wellebex.message.net.NetworkAddr;
import com.wellebex.message.net.SessionEvents;
import com.wellebex.quotewidget.item.Realtime;
import com.wellebex.quotewidget.item.Stock;
import com.wellebex.quotewidget.utils.QWQuoteBase;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's owner of the quote session: starts it against the address NCConfig gives, and turns
 * pages' requests into session messages whose answers go to the page's Handler with what = the
 * function id and obj = a DataCenterMessage. Server pushes (3001) go to the last Handler set.
 * Once the session has its templates and is logged in, HsTemplateSyncSuccess is posted on the
 * EventBus so pages start loading.
 */
public class H5DataCenter implements IOnSessionEvent {
    public static final String SESSION_ID = "quote";
    /**
     * Function ids. send captures the request's id and posts the answer with what set to it, so a
     * page's Handler switches on these values.
     */
    public static final int FUNC_PUSH_REALTIME = 3001;
    public static final int FUNC_SUBSCRIBE = 4001;
    public static final int FUNC_REALTIME = 5001;
    public static final int FUNC_RANKING = 5002;
    public static final int FUNC_TRENDS = 6001;

    /**
     * Field ids inside a body record. The ids from 20030 upward name sequence fields, which are
     * written with newSequenceField and read back through sequence() or instanceof checks.
     */
    static final int F_MIN_TIME = 10, F_LAST = 31, F_CODE = 48, F_NAME = 55, F_PRE_CLOSE = 90, F_OPEN = 91,
            F_HIGH = 92, F_LOW = 93, F_SORT_FIELD = 96, F_SORT_TYPE = 97, F_START = 98, F_COUNT = 99,
            F_CODE_TYPE = 167, F_CHANGE = 185, F_CHANGE_RATE = 186, F_TURNOVER = 264, F_AMPLITUDE = 265,
            F_VOLUME = 387, F_AMOUNT = 388, F_TOTAL_SHARES = 389, F_PROD_GRP = 20030, F_BID_GRP = 20040,
            F_OFFER_GRP = 20041, F_MARKET_GRP = 20050, F_TREND_GRP = 20060,
            F_ENTRUST_PX = 30100, F_ENTRUST_AMOUNT = 30101, F_AVG_PX = 30102;
    /** Prices travel as thousandths, percents as hundredths. */
    static final double PRICE_UNIT = 1000.0;

    /**
     * Created lazily by getInstance under the class lock, so every caller shares one session and
     * one push Handler.
     */
    private static H5DataCenter sInstance;
    /**
     * Null until the first successful createSession, and every load method checks it through
     * newMessage.
     */
    private IH5Session mSession;
    /**
     * Target of server pushes only. Each setHandler replaces it, so only the last page set
     * receives pushes, while request answers go to the Handler passed with each call.
     */
    private Handler mHandler;

    /**
     * Synchronized so that two threads racing on the first call cannot each create their own
     * instance.
     */
    public static synchronized H5DataCenter getInstance() {
        if (sInstance == null) {
            sInstance = new H5DataCenter();
        }
        return sInstance;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public IH5Session getsSession() {
        return mSession;
    }

    /**
     * Creates the session (once), sets its template path and the quote server addresses from
     * NCConfig, starting at the given index, and connects it on a background thread unless it is
     * up or connecting.
     */
    public synchronized void initSession(Context context, int addrIndex) {
        // The session is created only once. Later calls reuse it and only reapply the settings
        // below. If creation throws, mSession stays null and nothing is configured.
        try {
            if (mSession == null) {
                mSession = HsSessionManager.createSession(SESSION_ID);
                mSession.setPushCallback(mPushCallback);
            }
        } catch (HsSessionException e) {
            e.printStackTrace();
            return;
        }
        // These settings are rewritten on every call, even when the session is already connected.
        com.wellebex.message.interfaces.IH5SessionSettings settings = mSession.getSessionSettings();
        // The template path is the app's files directory with a trailing slash added.
        settings.setTemplatePath(context.getFilesDir().getAbsolutePath() + "/");
        List<NetworkAddr> addrs = new ArrayList<>();
        // Each entry must hold a colon followed by a decimal port, or substring or parseInt
        // throws. The split uses the last colon, so "h:9000" gives IP "h" and port 9000.
        for (String server : NCConfig.getQuoteServers()) {
            int colon = server.lastIndexOf(':');
            NetworkAddr addr = new NetworkAddr();
            addr.setServerName(server);
            addr.setServerIP(server.substring(0, colon));
            addr.setServerPort(Integer.parseInt(server.substring(colon + 1)));
            addrs.add(addr);
        }
        settings.setNetworkAddrList(addrs);
        // An index past the end of the list falls back to the first address. For example, with 3
        // servers and index 5, address 0 is used.
        settings.setDefaultNetworkAddr(addrIndex < addrs.size() ? addrIndex : 0);
        settings.setAppKey(context.getPackageName());
        try {
            // Any failure while reading the package info leaves the version as an empty string,
            // not an error.
            settings.setAppVersion(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception e) {
            settings.setAppVersion("");
        }
        // The status is checked after the settings are applied. A repeat call while the session is
        // connecting or connected updates the settings but never starts a second initiate.
        IH5Session.SessionStatus status = mSession.getStatus();
        if (status == IH5Session.SessionStatus.INITIATING || status == IH5Session.SessionStatus.INITIATED) {
            return;
        }
        final IH5Session session = mSession;
        // initiate runs on its own named thread, so initSession returns at once. Progress comes
        // back through onEvent.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                session.initiate(H5DataCenter.this);
            }
        }, "quote-connect");
        // A daemon thread does not keep the process alive if it is still blocked in initiate.
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void onEvent(SessionEvents event, Object data, IH5Session session) {
        // Every other session event is ignored. The EventBus post happens on whatever thread the
        // session calls onEvent from.
        if (event == SessionEvents.LOGIN_SUCCESS) {
            EventBus.getDefault().post(new HsTemplateSyncSuccess());
        }
    }

    /**
     * Registered once, when the session is created. It reads mHandler at push time, so a later
     * setHandler takes effect without registering again.
     */
    private final INetworkServerPush mPushCallback = new INetworkServerPush() {
        @Override
        public void handleMessage(IH5Session.MessageErrors errors, HsCommMessage message, IH5Session session) {
            // Failed pushes and pushes with any other function id are dropped.
            if (errors == IH5Session.MessageErrors.MSG_SUCCESS && message.getFuncId() == FUNC_PUSH_REALTIME) {
                post(mHandler, FUNC_PUSH_REALTIME, readRealtimes(message.getBodyRecord()), null);
            }
        }
    };

    /**
     * With a null handler the result is silently discarded. Message.obtain takes a pooled Message
     * instead of allocating a new one.
     */
    private static void post(Handler handler, int what, Object data, Object extra) {
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, what, new DataCenterMessage(data, extra)));
        }
    }

    /** Sends when the session is up; the answer is decoded by the reader and posted. */
    private void send(HsCommMessage message, final Handler handler, final Object extra, final Reader reader) {
        // A missing session or message means nothing is sent, and the page's Handler never hears
        // back.
        if (mSession == null || message == null) {
            return;
        }
        // The id is read before sending, so the posted what always matches the request, whatever
        // id the response carries.
        final int funcId = message.getFuncId();
        mSession.sendMessage(message, new INetworkResponse() {
            @Override
            public void handleMessage(IH5Session.MessageErrors errors, HsCommMessage response) {
                // On an error or a null response nothing is posted; pages get no failure message.
                if (errors == IH5Session.MessageErrors.MSG_SUCCESS && response != null) {
                    post(handler, funcId, reader.read(response.getBodyRecord()), extra);
                }
            }
        }, extra);
    }

    /**
     * Turns a response body into the object carried as DataCenterMessage data. REALTIME_READER and
     * TREND_READER are its two implementations.
     */
    private interface Reader {
        Object read(HsCommRecord body);
    }

    /**
     * Returns null before initSession has created the session. Each load method treats null as a
     * reason to do nothing.
     */
    private HsCommMessage newMessage(int funcId) {
        return mSession == null ? null : mSession.createMessage(3, funcId, 0);
    }

    /**
     * Each field is written only when it is non-null, as UTF-8 bytes. Trend requests use this
     * record shape on the body itself, snapshot requests on each group entry.
     */
    private static void putStock(HsCommRecord record, Stock stock) {
        if (stock.getStockcode() != null) {
            record.setFieldValue(F_CODE, stock.getStockcode().getBytes(StandardCharsets.UTF_8));
        }
        if (stock.getCodeType() != null) {
            record.setFieldValue(F_CODE_TYPE, stock.getCodeType().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Realtime snapshot of one stock → what 5001, List&lt;Realtime&gt;. */
    public void loadRealtime(Stock stock, Handler handler, Object extra) {
        // Routed through the stock-array overload with no sort field, so the sortType of 1 is
        // never written. The answer arrives as what 5001 with a one-element list.
        if (stock == null) {
            return;
        }
        loadRankingStocksData(new Stock[]{stock}, null, 1, handler, extra);
    }

    /** Snapshots of the given stocks sorted by sortField (none: as given) → what 5001. */
    public void loadRankingStocksData(Stock[] stocks, QWQuoteBase.SORT sortField, int sortType, Handler handler, Object extra) {
        HsCommMessage message = newMessage(FUNC_REALTIME);
        if (message == null || stocks == null) {
            return;
        }
        HsCommRecord body = message.getBodyRecord();
        // Sort fields are written only with a sortField, and sortType is ignored otherwise. The
        // enum's ordinal is what goes on the wire, so reordering SORT's constants changes the
        // server's sort.
        if (sortField != null) {
            body.setUint32Value(F_SORT_FIELD, sortField.ordinal());
            body.setUint32Value(F_SORT_TYPE, sortType);
        }
        // One group record per non-null stock; null entries are skipped. An empty array sends an
        // empty group.
        HsCommSequenceItem group = body.newSequenceField(F_PROD_GRP);
        for (Stock stock : stocks) {
            if (stock != null) {
                putStock(group.newRecord(), stock);
            }
        }
        send(message, handler, extra, REALTIME_READER);
    }

    /** A ranking of whole markets (code types such as "XSHG.ESA"), rows from..from+count → what 5002. */
    public void loadRankingStocksData(String[] markets, int from, int count, QWQuoteBase.SORT sortField, int sortType, Handler handler, Object extra) {
        HsCommMessage message = newMessage(FUNC_RANKING);
        if (message == null || markets == null) {
            return;
        }
        HsCommRecord body = message.getBodyRecord();
        // A null sortField falls back to PRICE_CHANGE_PERCENT. sortType, from and count are always
        // written, unchecked.
        body.setUint32Value(F_SORT_FIELD, sortField == null ? QWQuoteBase.SORT.PRICE_CHANGE_PERCENT.ordinal() : sortField.ordinal());
        body.setUint32Value(F_SORT_TYPE, sortType);
        body.setUint32Value(F_START, from);
        body.setUint32Value(F_COUNT, count);
        HsCommSequenceItem group = body.newSequenceField(F_MARKET_GRP);
        // Every element must be non-null, since getBytes would throw on a null market.
        for (String market : markets) {
            group.newRecord().setFieldValue(F_CODE_TYPE, market.getBytes(StandardCharsets.UTF_8));
        }
        // The answer is decoded like a stock snapshot but posted as what 5002, the id of this
        // message.
        send(message, handler, extra, REALTIME_READER);
    }

    /** The same ranking for the STAR-market (科创) pages. */
    public void loadRankingConturnStocksData(String[] markets, int from, int count, QWQuoteBase.SORT sortField, int sortType, Handler handler, Object extra) {
        // Passes every argument through unchanged, so its answers also arrive as what 5002.
        loadRankingStocksData(markets, from, count, sortField, sortType, handler, extra);
    }

    /** Today's minute trend → what 6001, List&lt;TrendDataModel&gt;. */
    public void loadTrends(Stock stock, Handler handler, Object extra) {
        HsCommMessage message = newMessage(FUNC_TRENDS);
        if (message == null || stock == null) {
            return;
        }
        // The stock fields go directly on the body, not into a group.
        putStock(message.getBodyRecord(), stock);
        send(message, handler, extra, TREND_READER);
    }

    /**
     * Returns null when the library gives no raw bytes for the field, and otherwise decodes them
     * as UTF-8.
     */
    private static String text(HsCommRecord record, int fieldId) {
        byte[] raw = record.getRawdataValue(fieldId);
        return raw == null ? null : new String(raw, StandardCharsets.UTF_8);
    }

    /**
     * A missing field reads as 0. A present one is divided by PRICE_UNIT, so 12345 becomes 12.345.
     */
    private static double price(HsCommRecord record, int fieldId) {
        return record.isFieldExist(fieldId) ? record.getInt64Value(fieldId) / PRICE_UNIT : 0;
    }

    /**
     * Returns null for a missing field or one that is not a sequence. Callers guard their loops
     * with that null.
     */
    private static HsCommSequenceItem sequence(HsCommRecord record, int fieldId) {
        HsFieldItem item = record.getItemByFieldId(fieldId);
        return item instanceof HsCommSequenceItem ? (HsCommSequenceItem) item : null;
    }

    /**
     * Shared by the push callback and REALTIME_READER; it picks the realtime group out of a full
     * body.
     */
    static ArrayList<Realtime> readRealtimes(HsCommRecord body) {
        return readRealtimes(body.getItemByFieldId(F_PROD_GRP));
    }

    /** The stocks of a realtime group (20030), as a page's own push callback receives it. */
    public static ArrayList<Realtime> readRealtimes(HsFieldItem item) {
        ArrayList<Realtime> list = new ArrayList<>();
        // A null or non-sequence item yields an empty list, never null.
        HsCommSequenceItem group = item instanceof HsCommSequenceItem ? (HsCommSequenceItem) item : null;
        for (int i = 0; group != null && i < group.getRecordCount(); i++) {
            HsCommRecord r = group.getRecord(i);
            // Code and type come from text, so either one can be null when the record lacks it.
            Stock stock = new Stock(text(r, F_CODE), text(r, F_CODE_TYPE));
            stock.setStockName(text(r, F_NAME));
            // The pre-close price is stored on both the Stock and the Realtime.
            stock.setPreClosePrice(price(r, F_PRE_CLOSE));
            Realtime realtime = new Realtime(stock);
            realtime.setPreClosePrice(price(r, F_PRE_CLOSE));
            realtime.setOpenPrice(price(r, F_OPEN));
            realtime.setHighPrice(price(r, F_HIGH));
            realtime.setLowPrice(price(r, F_LOW));
            realtime.setNewPrice(price(r, F_LAST));
            // String.format uses the default locale, so the decimal separator can vary. A raw 1234
            // becomes 1.234 and then "1.23".
            realtime.setPriceChange(String.format("%.2f", price(r, F_CHANGE)));
            // The rate is carried in hundredths of a percent: a raw 256 gives "2.56%".
            realtime.setPriceChangePrecent(String.format("%.2f%%", r.getIntValue(F_CHANGE_RATE) / 100.0));
            // The same scale applies here, so 150 gives 1.5.
            realtime.setTurnoverRatio(r.getIntValue(F_TURNOVER) / 100.0);
            realtime.setAmplitude(r.getIntValue(F_AMPLITUDE)); // percent x 100, as the popups read it (MarketUtil.getAmplitude)
            // Volume and amount are passed through raw, without PRICE_UNIT scaling.
            realtime.setTotalVolume(r.getInt64Value(F_VOLUME));
            realtime.setTotalMoney(r.getInt64Value(F_AMOUNT));
            // Total shares are set only when the field is present, and they are handed to
            // MarketUtil as a decimal string.
            if (r.isFieldExist(F_TOTAL_SHARES)) {
                realtime.getFinancial().setTotalShares(MarketUtil.disposeBigData(String.valueOf(r.getInt64Value(F_TOTAL_SHARES))));
            }
            // A missing bid or offer group gives an empty level list, because sequence returns
            // null and readLevels then loops zero times.
            realtime.setBuyPriceList(readLevels(sequence(r, F_BID_GRP)));
            realtime.setSellPriceList(readLevels(sequence(r, F_OFFER_GRP)));
            list.add(realtime);
        }
        return list;
    }

    /**
     * Levels keep the server's order. The price is scaled by PRICE_UNIT and the amount stays raw.
     */
    private static ArrayList<Realtime.PriceVolumeItem> readLevels(HsCommSequenceItem levels) {
        ArrayList<Realtime.PriceVolumeItem> list = new ArrayList<>();
        for (int i = 0; levels != null && i < levels.getRecordCount(); i++) {
            HsCommRecord r = levels.getRecord(i);
            list.add(new Realtime.PriceVolumeItem(price(r, F_ENTRUST_PX), r.getInt64Value(F_ENTRUST_AMOUNT)));
        }
        return list;
    }

    private static final Reader REALTIME_READER = new Reader() {
        @Override
        public Object read(HsCommRecord body) {
            return readRealtimes(body);
        }
    };

    private static final Reader TREND_READER = new Reader() {
        @Override
        public Object read(HsCommRecord body) {
            List<TrendDataModel> list = new ArrayList<>();
            // Pre-close is read once from the top of the body and is 0 when absent.
            double preClose = price(body, F_PRE_CLOSE);
            HsCommSequenceItem group = sequence(body, F_TREND_GRP);
            for (int i = 0; group != null && i < group.getRecordCount(); i++) {
                HsCommRecord r = group.getRecord(i);
                TrendDataModel model = new TrendDataModel();
                // The minute is an HHMM integer: 930 formats as "09:30:00" and 1305 as "13:05:00".
                int minute = r.getIntValue(F_MIN_TIME);
                model.setTime(String.format("%02d:%02d:00", minute / 100, minute % 100));
                model.setPrice((float) price(r, F_LAST));
                // The average and the weighted average are both filled from the same field.
                model.setAvgPrice((float) price(r, F_AVG_PX));
                model.setWavgPrice((float) price(r, F_AVG_PX));
                model.setTradeAmount(r.getInt64Value(F_VOLUME));
                model.setTradeBalance(r.getInt64Value(F_AMOUNT));
                // The change is a percent of pre-close: price 10.5 against 10 gives 5.0. A zero
                // pre-close yields 0 and avoids a division by zero.
                model.setM_chgRatio(preClose == 0 ? 0 : (model.getPrice() - preClose) * 100 / preClose);
                list.add(model);
            }
            return list;
        }
    };
}
