/*
 * Runs one request per service family through the app's presenters, or through a Retrofit client
 * built here for opinions, against HttpStub, and checks the answers against what the store and the
 * stock list hold. Each test starts with a fresh account whose session id is saved in preferences,
 * so its watchlist, orders and feedback begin empty. Presenter views put successes in got and
 * errors in error. answer() waits for either one, fails on an error, and returns the success.
 * Tests that make several calls rely on answer() clearing got between them.
 */
package com.evvovik.strategy.libmvp.mvp;

import android.content.Context;

import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.BasePageEntity;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UICompanyInfo;
import com.evvovik.android.stock.netlayer.api.UIMyStockConcernList;
import com.evvovik.android.stock.netlayer.api.UIOpinionRecord;
import com.evvovik.android.stock.netlayer.api.UIPkMarketBean;
import com.evvovik.android.stock.netlayer.api.UIPlateListBean;
import com.evvovik.android.stock.netlayer.api.UIQueryBuyJurisdiction;
import com.evvovik.android.stock.netlayer.api.UIUserBuyInfo;
import com.evvovik.strategy.libmvp.mvp.model.service.OpinionService;
import com.evvovik.strategy.libmvp.mvp.presenter.MarketNewPresenter;
import com.evvovik.strategy.libmvp.mvp.presenter.MarketPresenter;
import com.evvovik.strategy.libmvp.mvp.presenter.PayInfoPresenter;
import com.evvovik.strategy.libmvp.mvp.presenter.PlatePresenter;
import com.evvovik.strategy.libmvp.mvp.view.MarketNewView;
import com.evvovik.strategy.libmvp.mvp.view.MarketView;
import com.evvovik.strategy.libmvp.mvp.view.PayInfoView;
import com.evvovik.strategy.libmvp.mvp.view.PlateView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.server.HttpStub;
import stubs.server.Stocks;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** One job per service family through the app's presenters against the HTTP stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServiceFamiliesTest {
    private Context ctx;
    private Store.Account account;
    private final AtomicReference<Object> got = new AtomicReference<>();
    private final AtomicReference<String> error = new AtomicReference<>();

    @Before
    public void signIn() {
        HttpStub.start();
        ctx = RuntimeEnvironment.getApplication();
        // The phone is "139" followed by 10000000 plus the store's next id; for id 7 it is
        // "13910000007", so each test gets an account of its own.
        account = Store.get().register("139" + (10000000 + Store.get().nextId()), "654321");
        // A token is issued directly instead of logging in, and saved as the session id that the
        // presenters send.
        AppUserPreferenceUtil.setKeySessionid(Store.get().newToken(account));
    }

    private Object answer() {
        HttpTestSupport.await(() -> got.get() != null || error.get() != null);
        assertNotNull("error: " + error.get(), got.get());
        // getAndSet(null) empties got, so the next call's answer is awaited instead of this one
        // being returned again.
        Object o = got.getAndSet(null);
        return o;
    }

    @Test
    public void riseListIsSortedByChangeRate() {
        // The query asks for five rows; the first must match the highest change rate across all
        // stocks, and no row may rise above the one before it.
        new MarketNewPresenter(ctx, new MarketNewView() {
            @Override
            public void onIndexMarketSuccess(ResponseEntity<List<UIPkMarketBean>> response, String type) {
                got.set(response);
            }

            @Override
            public void onIndexMarketError(String e) {
                error.set(e);
            }
        }).PkMarket(StringMapper.newMap("field", "12").put("desc", "1").put("market", "0").put("pageindex", "0")
                .put("pagesize", "5").toString(), "1");
        List<UIPkMarketBean> rows = ((ResponseEntity<List<UIPkMarketBean>>) answer()).getData();
        assertEquals(5, rows.size());
        // -100 is a starting floor below the change rates, so the loop leaves best at the largest
        // one.
        double best = -100;
        for (Stocks.Stock s : Stocks.stocks()) best = Math.max(best, s.changeRate());
        assertEquals(best, rows.get(0).getPxChangeRate(), 0.01);
        for (int i = 1; i < rows.size(); i++) assertTrue(rows.get(i - 1).getPxChangeRate() >= rows.get(i).getPxChangeRate());
    }

    @Test
    public void stockAddedToTheWatchlistIsListed() {
        MarketPresenter p = new MarketPresenter(ctx, new MarketView() {
            @Override
            public void onConcernStockSuccess(ResponseEntity response) {
                got.set(response);
            }

            @Override
            public void onConcernStockError(String e) {
                error.set(e);
            }

            @Override
            public void onMySelectStockListSuccess(ResponseEntity<List<UIMyStockConcernList>> response) {
                got.set(response);
            }

            @Override
            public void onMySelectStockListError(String e) {
                error.set(e);
            }
        });
        p.userConcernStock(StringMapper.newMap("stockList", new String[]{"600318.SH"}).put("groupName", "默认分组").toString());
        // The add's answer is consumed and dropped, so the next answer read is the list call's.
        answer();
        p.ConcernStockList(StringMapper.newMap("pageIndex", 1).put("pageSize", 20).toString());
        List<UIMyStockConcernList> list = ((ResponseEntity<List<UIMyStockConcernList>>) answer()).getStockList();
        assertEquals(1, list.size());
        assertEquals("600318", list.get(0).getStk_code());
        // The listed price must be the stock's price exactly as String.valueOf prints it.
        assertEquals(String.valueOf(Stocks.find("600318").price), list.get(0).getPrice());
    }

    @Test
    public void platePageHoldsTheIndustriesTheirMembersMake() {
        new PlatePresenter(ctx, new PlateView() {
            @Override
            public void onRequestPlatePageListSuccess(BasePageEntity<List<UIPlateListBean>> entity, String type) {
                got.set(entity);
            }

            @Override
            public void onRequestPlatePageListError(String msg) {
                error.set(msg);
            }
        }).requesConstituentList(StringMapper.newMap("category", "4").put("page", 1).put("pageSize", 6).put("sortType", "1").toString(), "4");
        List<UIPlateListBean> rows = ((BasePageEntity<List<UIPlateListBean>>) answer()).getRecords();
        assertEquals(6, rows.size());
        // Change rates arrive as strings, so they are parsed before checking that the six rows
        // never increase.
        for (int i = 1; i < rows.size(); i++)
            assertTrue(Double.parseDouble(rows.get(i - 1).getPxChangeRate()) >= Double.parseDouble(rows.get(i).getPxChangeRate()));
        UIPlateListBean top = rows.get(0);
        int members = 0;
        for (Stocks.Stock s : Stocks.stocks()) if (s.industry.equals(top.getConceptualClassiName())) members++;
        // For the first plate, the up, down and flat counts must add up to the number of stocks
        // whose industry equals its name.
        assertEquals(members, Integer.parseInt(top.getUpCount()) + Integer.parseInt(top.getDownCount()) + Integer.parseInt(top.getFlatCount()));
    }

    @Test
    public void orderedProductStaysUnpaid() {
        PayInfoPresenter p = new PayInfoPresenter(ctx, new PayInfoView() {
            @Override
            public void onCreateProductOrderSuccess(UICompanyInfo response) {
                got.set(response);
            }

            @Override
            public void onCreateProductOrderError(String e) {
                error.set(e);
            }

            @Override
            public void onUserBuyJurisdictionSuccess(ResponseEntity<UIQueryBuyJurisdiction> response) {
                got.set(response);
            }

            @Override
            public void onUserBuyJurisdictionError(String e) {
                error.set(e);
            }

            @Override
            public void onUserProductInfoSuccess(ResponseEntity<List<UIUserBuyInfo>> response) {
                got.set(response);
            }

            @Override
            public void onUserProductInfoError(String e) {
                error.set(e);
            }
        });
        p.createProductOrder(StringMapper.newMap("productId", "102").put("paytype", "1").put("cycletype", "3").toString());
        UICompanyInfo order = (UICompanyInfo) answer();
        // Ordering product 102 with paytype "1" and cycletype "3" must yield the amount "564".
        assertEquals("564", order.getAmount());
        p.queryUserBuyJurisdiction(StringMapper.newMap("productId", "102").toString());
        UIQueryBuyJurisdiction j = ((ResponseEntity<UIQueryBuyJurisdiction>) answer()).getResult();
        // The purchase right for the same product must report status "2" and the order id just
        // created. Every listed product must still show isBuy "0", so creating the order alone
        // grants nothing.
        assertEquals("2", j.getStatus());
        assertEquals(order.getOrderid(), j.getOrderid());
        p.userProductInfo(StringMapper.newMap("pageIndex", 1).put("pageSize", 10).toString());
        for (UIUserBuyInfo b : ((ResponseEntity<List<UIUserBuyInfo>>) answer()).getLists())
            assertEquals("0", b.getIsBuy());
    }

    @Test
    public void feedbackIsListedInTheRecords() throws Exception {
        // Opinions are called through a Retrofit client built with Retrofit's own Gson converter,
        // bypassing the presenters and this package's converter.
        OpinionService api = new Retrofit.Builder().baseUrl("http://203.0.113.10/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(OpinionService.class);
        String token = AppUserPreferenceUtil.getKeySessionid();
        assertEquals("1", api.addOpinionCall(token, account.id, account.nickName, "2", "行情刷新慢").execute().body().getSuccess());
        // A blank description must come back with no success value.
        assertFalse(api.addOpinionCall(token, account.id, account.nickName, "2", "").execute().body().getSuccess() != null);
        List<UIOpinionRecord.SuccessBean> records = api.getPostCall(token, account.id).execute().body().getSuccess();
        // Only the first, accepted opinion is listed: its type "2" comes back as a label string,
        // and its status as 0.
        assertEquals(1, records.size());
        assertEquals("行情刷新慢", records.get(0).getDescription());
        assertEquals("数据问题", records.get(0).getStrType());
        assertEquals(0, records.get(0).getStatus());
    }
}
