/*
 * Robolectric tests of saved see-clearly articles: listing and deleting them in
 * SeeClearlyCollectActivity, a refresh dropping the selection, and the collect bar of the in-app
 * browser. Tests write rows straight into the account's ncCollections table as JSON, each with a
 * collectionId from Store.nextId and an ncId, then drive the pages and read the same table back.
 * The browser tests set the collect flag by calling the object registered as the xyy JavaScript
 * interface directly.
 */
package com.evvovik.stock.dszt.room;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.base.js.XyyJs;
import com.evvovik.stock.dszt.browser.PageInnerBrowser;
import com.evvovik.stock.dszt.market.ScreenSupport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.AppDriver;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** See-clearly favourites: reached from the article list, managed and deleted on the server. */
@RunWith(RobolectricTestRunner.class)
public class SeeClearlyCollectTest {

    @After
    public void restoreStore() {
        ScreenSupport.restore();
    }

    @Test
    public void favouritesAreListedAndTheChosenOneIsDeleted() throws Exception {
        Store.Account a = ScreenSupport.signIn();
        // favs is the account's own list, so rows added to it are what the pages later load, and
        // deletions show up in it.
        List<JSONObject> favs = a.table("ncCollections");
        favs.clear();
        AppDriver app = ScreenSupport.drive(SeeClearlyActivity.class, null);
        BaseQuickAdapter articles = (BaseQuickAdapter) ((RecyclerView) app.top().findViewById(R.id.recyclerView)).getAdapter();
        // At least two articles are needed so their ids can be reused as favourites.
        ScreenSupport.await(() -> articles.getData().size() >= 2);
        // Adds two favourites whose ncId values match the ids of the first two articles.
        for (int i = 0; i < 2; i++)
            favs.add(JSONObject.parseObject("{\"collectionId\":" + Store.get().nextId() + ",\"ncId\":\""
                    + ((com.evvovik.android.stock.netlayer.api.SeeClearlyBean) articles.getData().get(i)).getId() + "\"}"));

        assertTrue(app.tap("收藏"));
        ScreenSupport.await(() -> ScreenSupport.top(app) instanceof SeeClearlyCollectActivity);
        RecyclerView rv = app.top().findViewById(R.id.recyclerView);
        BaseQuickAdapter list = (BaseQuickAdapter) rv.getAdapter();
        ScreenSupport.await(() -> list.getData().size() == 2);

        // 管理 turns on selection, and clicking row 0 selects it for deletion.
        assertTrue(app.tap("管理"));
        ScreenSupport.await(() -> rv.getChildCount() >= 2);
        rv.getChildAt(0).performClick();
        assertTrue(app.tap("btn_delete"));
        assertTrue(app.tap("tipDlg_sure"));
        ScreenSupport.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // One of the two favourites is left in the table, and the await below checks that the
        // shown list shrinks to match.
        assertEquals(1, favs.size());
        ScreenSupport.await(() -> list.getData().size() == 1);
    }

    @Test
    public void aRefreshDropsTheSelectionSoNothingIsDeleted() throws Exception {
        List<JSONObject> favs = ScreenSupport.signIn().table("ncCollections");
        favs.clear();
        // A single favourite pointing at article id "3".
        favs.add(JSONObject.parseObject("{\"collectionId\":" + Store.get().nextId() + ",\"ncId\":\"3\"}"));
        AppDriver app = ScreenSupport.drive(SeeClearlyCollectActivity.class, null);
        RecyclerView rv = app.top().findViewById(R.id.recyclerView);
        ScreenSupport.await(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 1);
        assertTrue(app.tap("管理"));
        ScreenSupport.await(() -> rv.getChildCount() >= 1);
        rv.getChildAt(0).performClick();
        SmartRefreshLayout pull = app.top().findViewById(R.id.refreshLayout);
        // autoRefresh reloads the list, and the await holds until the refresh is over and the
        // state is back to None.
        pull.autoRefresh();
        ScreenSupport.await(() -> pull.getState() == RefreshState.None);
        assertTrue(app.tap("btn_delete"));
        // The reload dropped the selection, so delete is refused with 请选择至少一个 and the table keeps
        // its one row.
        assertEquals("请选择至少一个", ShadowToast.getTextOfLatestToast());
        assertEquals(1, favs.size());
    }

    @Test
    public void theArticleBarShownByThePageCollectsIt() throws Exception {
        Store.Account a = ScreenSupport.signIn();
        a.table("ncCollections").clear();
        Bundle b = new Bundle();
        // The url carries ncId=3, which is the id the collect action is expected to store.
        b.putString("url", "http://203.0.113.10/djnc/djncDetails?ncId=3");
        AppDriver app = ScreenSupport.drive(PageInnerBrowser.class, b);
        ((XyyJs) shadowOf((WebView) app.top().findViewById(R.id.browse)).getJavascriptInterface("xyy")).setDcIsCollect("0");
        app.pump(300);
        assertTrue(app.tap("ll_collect"));
        ScreenSupport.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", a.table("ncCollections").get(0).getString("ncId"));
    }

    @Test
    public void theArticleBarShowsWholeInTheWindow() throws Exception {
        ScreenSupport.signIn();
        Bundle b = new Bundle();
        b.putString("url", "http://203.0.113.10/djnc/djncDetails?ncId=3");
        AppDriver app = ScreenSupport.drive(PageInnerBrowser.class, b);
        ((XyyJs) shadowOf((WebView) app.top().findViewById(R.id.browse)).getJavascriptInterface("xyy")).setDcIsCollect("0");
        app.pump(300);
        android.view.View bar = app.top().findViewById(R.id.ll_collect_share_bar);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        assertEquals(android.view.View.VISIBLE, bar.getVisibility());
        // The bar must be visible and have height, and its bottom edge, window y plus height, must
        // not pass the decor view's height, so it is not cut off.
        assertTrue(bar.getHeight() > 0 && at[1] + bar.getHeight() <= app.top().getWindow().getDecorView().getHeight());
    }
}
