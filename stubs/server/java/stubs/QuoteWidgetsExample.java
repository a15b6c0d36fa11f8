/*
 * Example (not a test) of the quote widgets library com.wellebex.quotewidget.widget, doing a
 * caller's part: starts the stand-ins and the app (whose quote session logs in to the quote
 * stand-in), asks the session for one stock of stubs/server/data/stocks.csv (realtime 5001, then
 * its minute trend 6001), creates each widget family with that Stock/Realtime and trend, shows them
 * on one screen, prints what each shows and writes a picture.
 * Run: scripts/widgets.sh [stock code, default 600318] [picture, default widgets.png]
 */
package stubs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvovik.android.stock.hsapi.DataCenterMessage;
import com.evvovik.android.stock.hsapi.H5DataCenter;
import com.evvovik.android.stock.hsapi.model.TrendDataModel;
import com.evvovik.android.stock.util.MarketUtil;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.quotewidget.item.Realtime;
import com.wellebex.quotewidget.item.Stock;
import com.wellebex.quotewidget.item.StockFinalInfoData;
import com.wellebex.quotewidget.item.StockMeansInfoData;
import com.wellebex.quotewidget.utils.QWColorUtils;
import com.wellebex.quotewidget.utils.QWFormatUtils;
import com.wellebex.quotewidget.viewmodel.RealtimeViewModel;
import com.wellebex.quotewidget.viewmodel.StockFinalInfoViewModel;
import com.wellebex.quotewidget.viewmodel.StockMeansInfoViewModel;
import com.wellebex.quotewidget.viewmodel.TrendViewModel;
import com.wellebex.quotewidget.widget.QWStockInfoLandscapeWidget;
import com.wellebex.quotewidget.widget.QWStockRealtimeWidget;
import com.wellebex.quotewidget.widget.QiiButtonGroupHasBG;
import com.wellebex.quotewidget.widget.QiiFocusInfoWidget;
import com.wellebex.quotewidget.widget.QiiFundNetWorthWidget;
import com.wellebex.quotewidget.widget.QiiLevel1Widget;
import com.wellebex.quotewidget.widget.QiiLevel2LandscapeWidget;
import com.wellebex.quotewidget.widget.QiiLevel2PortraitWidget;
import com.wellebex.quotewidget.widget.QiiLevel2Widget;
import com.wellebex.quotewidget.widget.QiiQuoteItemWidget;
import com.wellebex.quotewidget.widget.QiiStockBidOfferListWidget;
import com.wellebex.quotewidget.widget.QiiStockInfoFinalsWidget;
import com.wellebex.quotewidget.widget.QiiStockInfoMeansWidget;
import com.wellebex.quotewidget.widget.QiiStockMoneyFlowWidget;
import com.wellebex.quotewidget.widget.QiiTrendLandscapeWidget;
import com.wellebex.quotewidget.widget.QiiTrendWidget;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1200dp-h1600dp-hdpi")
public class QuoteWidgetsExample {

    public static void main(String[] args) throws Exception {
        System.setProperty("widgets.code", args.length > 0 ? args[0] : "600318");
        System.setProperty("widgets.shot", args.length > 1 ? args[1] : "widgets.png");
        AppDriver.startStandIns();
        Result result = JUnitCore.runClasses(QuoteWidgetsExample.class);
        for (Failure f : result.getFailures())
            System.out.println("[widgets] " + f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final List<Message> answers = new ArrayList<>();

    @Test
    public void show() throws Exception {
        AppDriver app = new AppDriver();
        app.start(new Intent(RuntimeEnvironment.getApplication(), Activity.class));
        Activity activity = app.top();
        for (int i = 0; i < 500 && !sessionUp(); i++) app.pump(20);

        // the quote session: realtime by code (the answer names its code type), then its trend
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                answers.add(Message.obtain(msg));
            }
        };
        H5DataCenter.getInstance().loadRealtime(new Stock(System.getProperty("widgets.code"), null), handler, null);
        List<Realtime> realtimes = await(app, H5DataCenter.FUNC_REALTIME);
        if (realtimes == null || realtimes.isEmpty())
            throw new IllegalStateException("no quote for " + System.getProperty("widgets.code"));
        Realtime realtime = realtimes.get(0);
        Stock stock = realtime.getStock();
        H5DataCenter.getInstance().loadTrends(stock, handler, null);
        List<TrendDataModel> trend = await(app, H5DataCenter.FUNC_TRENDS);
        System.out.println("[widgets] " + stock.getStockName() + " " + stock.getStockcode() + " " + stock.getCodeType()
                + ": " + realtime.getNewPrice() + ", " + (trend == null ? 0 : trend.size()) + " trend points");

        RealtimeViewModel rvm = new RealtimeViewModel();
        rvm.setRealtime(realtime);
        TrendViewModel tvm = new TrendViewModel();
        tvm.setStock(stock);
        tvm.setPreClosePrice(realtime.getPreClosePrice());
        for (TrendDataModel p : trend == null ? new ArrayList<TrendDataModel>() : trend)
            tvm.addPoint(p.getPrice(), p.getAvgPrice(), p.getTradeAmount());

        // three columns, so that every widget fits one picture, below a full-width row
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout screen = new LinearLayout(activity);
        root.addView(screen);
        LinearLayout page = column(screen);

        QWStockRealtimeWidget realtimeWidget = new QWStockRealtimeWidget(activity,
                new String[]{QWStockRealtimeWidget.OPENPRICEKEY, QWStockRealtimeWidget.PREVCLOSEPRICEKEY,
                        QWStockRealtimeWidget.HIGHPRICEKEY, QWStockRealtimeWidget.LOWPRICEKEY},
                new String[]{QWStockRealtimeWidget.VOLUMEKEY, QWStockRealtimeWidget.TOTALMONEYKEY,
                        QWStockRealtimeWidget.TURNOVERRATEKEY, QWStockRealtimeWidget.AMPLITUDEKEY},
                3, false, true);
        realtimeWidget.initTextValueAndColor();
        realtimeWidget.setRealtimeViewModel(rvm);
        add(page, realtimeWidget, 0);

        LinearLayout items = new LinearLayout(activity);
        for (String type : new String[]{QiiQuoteItemWidget.INDEXTILES, QiiQuoteItemWidget.BLOCKTILES}) {
            QiiQuoteItemWidget item = new QiiQuoteItemWidget(activity);
            item.setDisplayType(type);
            item.setRealtimeViewModel(rvm, null);
            items.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        add(page, items, 0);
        QiiQuoteItemWidget listItem = new QiiQuoteItemWidget(activity);
        listItem.setDisplayType(QiiQuoteItemWidget.LISTS);
        listItem.setRealtimeViewModel(rvm, null);
        add(page, listItem, 0);
        QiiQuoteItemWidget futureItem = new QiiQuoteItemWidget(activity);
        futureItem.setDisplayType(QiiQuoteItemWidget.FUTURETILES);
        futureItem.setFuctureShowName(stock.getStockName());
        add(page, futureItem, 0);

        QiiFocusInfoWidget focus = new QiiFocusInfoWidget(activity);
        focus.setLabels(new String[]{"今开", "最高", "最低", "昨收", "涨跌", "涨幅"});
        int color = rvm.getNewPrice() >= rvm.getPreClosePrice() ? 0xFFE8383D : 0xFF1BA358;
        focus.setValues(new String[]{QWFormatUtils.formatPrice(stock, rvm.getOpenPrice()), QWFormatUtils.formatPrice(stock, rvm.getHighPrice()),
                QWFormatUtils.formatPrice(stock, rvm.getLowPrice()), QWFormatUtils.formatPrice(stock, rvm.getPreClosePrice()), rvm.getPriceChange(),
                rvm.getPriceChangePercent()}, new int[]{Color.DKGRAY, Color.DKGRAY, Color.DKGRAY, Color.DKGRAY, color, color});
        add(page, focus, 0);

        QiiTrendWidget trendWidget = new QiiTrendWidget(activity);
        trendWidget.setTrendViewModel(tvm);
        trendWidget.setRealtimeViewModel(rvm);
        add(page, trendWidget, 200);

        QiiTrendLandscapeWidget trendLandscape = new QiiTrendLandscapeWidget(activity);
        trendLandscape.setTrendViewModel(tvm);
        trendLandscape.setRealtimeViewModel(rvm);
        add(page, trendLandscape, 0);

        QiiStockBidOfferListWidget bidOffer = new QiiStockBidOfferListWidget(activity);
        fillLevels(bidOffer, rvm, true);
        fillLevels(bidOffer, rvm, false);
        add(page, bidOffer, 0);

        page = column(screen);
        QiiLevel1Widget level1 = new QiiLevel1Widget(activity);
        level1.setRealtime(realtime);
        add(page, level1, 0);

        // the entitlement screen: the caller tells it the user's state (here: not logged in)
        QiiLevel2Widget level2 = new QiiLevel2Widget(activity);
        level2.changeLevel2WidgetShow(QiiLevel2Widget.LEVEL2_STATUS_NO_LOGIN, null);
        add(page, level2, 0);

        QiiStockInfoMeansWidget means = new QiiStockInfoMeansWidget(activity);
        StockMeansInfoData meansData = new StockMeansInfoData();
        meansData.setChi_name(stock.getStockName());
        String shares = realtime.getFinancial().getTotalShares();
        // the model takes the share capital in units of 10 000 shares (the quote holds it in 万/亿)
        meansData.setCapitalStockTotal(shares == null ? null : String.valueOf(MarketUtil.moneyDispose(shares) / 1e4));
        StockMeansInfoViewModel meansModel = new StockMeansInfoViewModel();
        meansModel.setMeansData(meansData);
        means.setStockMeansInfoData(meansModel, true);
        add(page, means, 0);

        QiiStockInfoFinalsWidget finals = new QiiStockInfoFinalsWidget(activity);
        StockFinalInfoViewModel finalModel = new StockFinalInfoViewModel();
        finalModel.setFinalData(new StockFinalInfoData());
        finals.setStockMeansInfoData(finalModel);
        add(page, finals, 0);

        page = column(screen);
        QiiLevel2PortraitWidget level2Portrait = new QiiLevel2PortraitWidget(activity);
        level2Portrait.setRealtime(realtime);
        add(page, level2Portrait, 0);

        QiiLevel2LandscapeWidget level2Landscape = new QiiLevel2LandscapeWidget(activity);
        level2Landscape.setRealtime(realtime);
        level2Landscape.setTrendViewModel(tvm);
        add(page, level2Landscape, 0);

        QiiButtonGroupHasBG tabs = new QiiButtonGroupHasBG(activity);
        tabs.addButton("分时", View.generateViewId(), 0, Integer.MIN_VALUE, Integer.MIN_VALUE);
        tabs.addButton("五日", View.generateViewId(), 0, Integer.MIN_VALUE, Integer.MIN_VALUE);
        add(page, tabs, 36);

        QiiStockMoneyFlowWidget moneyFlow = new QiiStockMoneyFlowWidget(activity);
        add(page, moneyFlow, 0);

        QiiFundNetWorthWidget fund = new QiiFundNetWorthWidget(activity);
        fund.setViewType(true);
        fund.setStock(stock);
        add(page, fund, 120);

        // the landscape header shrinks its values to fit its width: a third of the screen cuts them
        LinearLayout wide = new LinearLayout(activity);
        wide.setOrientation(LinearLayout.VERTICAL);
        root.addView(wide, 0);
        QWStockInfoLandscapeWidget landscapeInfo = new QWStockInfoLandscapeWidget(activity);
        landscapeInfo.setDisplayProperty(new String[]{QWStockInfoLandscapeWidget.HIGHPRICEKEY,
                QWStockInfoLandscapeWidget.LOWPRICEKEY, QWStockInfoLandscapeWidget.VOLUMEKEY,
                QWStockInfoLandscapeWidget.TOTALMONEYKEY});
        landscapeInfo.setViewModel(rvm, Integer.MIN_VALUE, Integer.MIN_VALUE);
        add(wide, landscapeInfo, 0);

        activity.setContentView(root);
        app.pump(500);
        for (int c = -1; c < screen.getChildCount(); c++) {
            ViewGroup column = c < 0 ? wide : (ViewGroup) screen.getChildAt(c);
            for (int i = 0; i < column.getChildCount(); i++) {
                View w = column.getChildAt(i);
                StringBuilder shown = new StringBuilder();
                texts(w, shown);
                System.out.println("== " + name(w) + (w.getHeight() == 0 ? "  (not laid out)" : "") + "\n  " + shown.toString().trim());
            }
        }
        System.out.println("== trend: " + tvm.getCount() + " points, " + tvm.getPrice(0) + " .. " + tvm.getPrice(tvm.getCount() - 1)
                + " (previous close " + tvm.getPreClosePrice() + ")");
        app.shot(System.getProperty("widgets.shot"));
        System.out.println("[widgets] picture: " + System.getProperty("widgets.shot"));
    }

    private static boolean sessionUp() {
        IH5Session session = H5DataCenter.getInstance().getsSession();
        return session != null && session.getStatus() == IH5Session.SessionStatus.INITIATED;
    }

    @SuppressWarnings("unchecked")
    private <T> T await(AppDriver app, int what) throws Exception {
        for (int i = 0; i < 500; i++) {
            for (Message m : answers)
                if (m.what == what) {
                    answers.remove(m);
                    return (T) ((DataCenterMessage) m.obj).getMessageData(null);
                }
            app.pump(20);
        }
        return null;
    }

    /** Five levels of one side, as the trend widgets fill their lists: price, lots, colour against the previous close. */
    private static void fillLevels(QiiStockBidOfferListWidget list, RealtimeViewModel rvm, boolean bid) {
        List<Realtime.PriceVolumeItem> levels = bid ? rvm.getBuyPriceList() : rvm.getSellPriceList();
        String[] prices = new String[5], volumes = new String[5];
        int[] colors = new int[5];
        for (int i = 0; i < 5; i++) {
            Realtime.PriceVolumeItem level = i < levels.size() ? levels.get(i) : new Realtime.PriceVolumeItem(0, 0);
            prices[i] = QWFormatUtils.formatPrice(rvm.getStock(), level.price);
            volumes[i] = QWFormatUtils.formatBigNumber(level.volume / (float) rvm.getStocksPerHand());
            colors[i] = QWColorUtils.getColor(level.price, rvm.getPreClosePrice());
        }
        if (bid) {
            list.setBidPrices(prices, colors);
            list.setBidVolumes(volumes);
        } else {
            list.setOfferPrices(prices, colors);
            list.setOfferVolumes(volumes);
        }
    }

    private static LinearLayout column(LinearLayout screen) {
        LinearLayout column = new LinearLayout(screen.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        screen.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return column;
    }

    private static void add(LinearLayout page, View widget, int heightDp) {
        float density = page.getResources().getDisplayMetrics().density;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                heightDp == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (heightDp * density));
        lp.bottomMargin = (int) (4 * density);
        page.addView(widget, lp);
    }

    private static String name(View v) {
        if (!(v instanceof ViewGroup) || v.getClass() != LinearLayout.class) return v.getClass().getSimpleName();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
            sb.append(i == 0 ? "" : " + ").append(((ViewGroup) v).getChildAt(i).getClass().getSimpleName());
        return sb.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.append(((TextView) v).getText().toString().replace('\n', ' ')).append("  ");
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }
}
