package com.evvovik.stock.dszt.browser;

import static com.evvovik.stock.dszt.browser.BrowserTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.user.PageUserVip;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Store;

/** Each in-app browser opens the address it is given, with the session token where its code adds one. */
@RunWith(RobolectricTestRunner.class)
public class BrowserPagesTest {
    private String token;

    @Before
    public void setUp() {
        token = login();
    }

    @After
    public void tearDown() {
        // The diagnose records of the seed account are cleared after every test, so one test's
        // records cannot reach the next.
        Store.get().account(Store.SEED_PHONE).table("diagnose").clear();
    }

    /**
     * Most browsers keep their web view under R.id.browse. The score browser uses R.id.webview,
     * which is why its test reads it directly.
     */
    private static String web(Activity page) {
        return loaded((WebView) page.findViewById(R.id.browse));
    }

    @Test
    public void innerBrowserAddsTheToken() {
        // The address already has a query, so the token follows "&": "?id=3" becomes
        // "?id=3&token=" plus the token.
        assertEquals("http://203.0.113.10/h5/note?id=3&token=" + token,
                web(open(PageInnerBrowser.class, "url", "http://203.0.113.10/h5/note?id=3")));
    }

    @Test
    public void innerBrowser2AddsTheToken() {
        assertEquals("http://203.0.113.10/h5/eventApp35?token=" + token,
                web(open(PageInnerBrowser2.class, "url", "http://203.0.113.10/h5/eventApp35")));
    }

    @Test
    public void diskBrowserAddsSchemeAndToken() {
        assertEquals("http://203.0.113.10/h5/fupan?token=" + token,
                web(open(PageInnerDiskBrowser.class, "url", "203.0.113.10/h5/fupan", "title", "复盘作业")));
    }

    @Test
    public void browsersKeepTheTokenFromOtherHosts() {
        // The scheme is still added for other hosts, but no token is.
        assertEquals("http://other.example/e", web(open(PageInnerBrowser2.class, "url", "http://other.example/e")));
        assertEquals("http://other.example/fupan", web(open(PageInnerDiskBrowser.class, "url", "other.example/fupan", "title", "复盘作业")));
        assertEquals("http://other.example/s", web(open(PageSmartBrowser.class, "url", "http://other.example/s")));
    }

    @Test
    public void infoDetailsBrowserAddsTheToken() {
        String url = "http://203.0.113.10/ltznzg/znzg?stockname=A&stockcode=600000&companycode=600000.XSHG";
        assertEquals(url + "&token=" + token, web(open(PageInnerInfoDetailsBrowser.class, "url", url, "type", "600000.XSHG")));
    }

    @Test
    public void infoDetailsBrowserAddsTheStockToTheWatchlist() throws Exception {
        java.util.List<String> mine = Store.get().account(Store.SEED_PHONE).groups.get("默认分组");
        // Any 300750 entry is removed first, so only the tap can put it back. The finally block
        // removes it again because the account outlives this test.
        mine.removeIf(c -> c.startsWith("300750"));
        PageInnerInfoDetailsBrowser page = open(PageInnerInfoDetailsBrowser.class, "url", "http://203.0.113.10/ltznzg/znzg?stockcode=300750", "type", "300750.SZ");
        // The condition is already true, so this idles the main looper exactly once before the add
        // button is tapped.
        idleUntil(() -> true);
        page.findViewById(R.id.ll_browser_add).performClick();
        try {
            idleUntil(() -> mine.stream().anyMatch(c -> c.startsWith("300750")));
        } finally {
            mine.removeIf(c -> c.startsWith("300750"));
        }
    }

    @Test
    public void smartBrowserAddsTheToken() {
        assertEquals("http://203.0.113.10/h5/znwd?token=" + token,
                web(open(PageSmartBrowser.class, "url", "http://203.0.113.10/h5/znwd")));
    }

    @Test
    public void playerBrowserAddsTheTokenToOwnHost() {
        assertEquals("http://203.0.113.10/h5/video?token=" + token,
                web(open(PagePlayerBrowser.class, "url", "203.0.113.10/h5/video")));
    }

    @Test
    public void f10BrowserOpensTheAddressAsGiven() {
        assertEquals("http://basic.10jqka.com.cn/mobile/600000/companytn.html",
                web(open(PageF10Browser.class, "url", "basic.10jqka.com.cn/mobile/600000/companytn.html")));
    }

    @Test
    public void scoreBrowserAddsTheToken() {
        PageScoreBrowser page = open(PageScoreBrowser.class, "url", "http://203.0.113.10/h5/score?code=1", "title", "评分");
        assertEquals("http://203.0.113.10/h5/score?code=1&token=" + token, loaded((WebView) page.findViewById(R.id.webview)));
    }

    @Test
    public void userVipOpensTheVipHome() {
        PageUserVip page = open(PageUserVip.class);
        // startsWith is used because the token varies. The double slash is part of the address the
        // page builds.
        assertTrue(loaded((WebView) page.findViewById(R.id.bwv_tab_vip)).startsWith("http://203.0.113.10//h5/index?token="));
    }

    @Test
    public void userVipTakesTheTokenOfTheLoginAfterwards() {
        open(PageUserVip.class);
        // A second login mints a new token. A VIP page opened afterwards must use that token, not
        // the first one.
        String again = login();
        PageUserVip page = open(PageUserVip.class);
        assertEquals("http://203.0.113.10//h5/index?token=" + again, loaded((WebView) page.findViewById(R.id.bwv_tab_vip)));
    }

    @Test
    public void diagnosisSearchOpensTheDiagnosisOfTheChosenStock() throws Exception {
        Store.get().account(Store.SEED_PHONE).table("diagnose").clear();
        DiagnosisSearchActivity page = open(DiagnosisSearchActivity.class, "type", "2");
        ((EditText) page.findViewById(R.id.edt_stock_search)).setText("300750");
        RecyclerView list = page.findViewById(R.id.rv_stock_search);
        // The rows arrive after the search answers, so this polls until the row at adapter
        // position 1 is bound, then taps it.
        idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand the started intent out of the polling loop.
        idleUntil(() -> (next[0] = nextStarted(page)) != null);
        assertEquals(PageInnerInfoDetailsBrowser.class.getName(), next[0].getComponent().getClassName());
        assertTrue(arg(next[0], "url").startsWith("http://203.0.113.10/ltznzg/znzg?stockname="));
        assertTrue(arg(next[0], "url").contains("stockcode=300750"));
    }
}
