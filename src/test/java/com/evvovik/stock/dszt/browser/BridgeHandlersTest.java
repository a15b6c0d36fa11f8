/*
 * Drives the JS-bridge handlers of the in-app browsers by feeding the BridgeWebView the same JSON
 * messages that page script sends. Setup logs in, which mints and stores a session token, then
 * opens an inner browser on the H5 host. Each test dispatches one or more handler calls and checks
 * one of four effects: the javascript: URL the page loads to answer, the next activity started
 * with its forward-bundle arguments, or a dialog or popup that appears. One test checks that pages
 * on another host never answer the token handlers. The last test calls the registered Java
 * interfaces directly.
 */
package com.evvovik.stock.dszt.browser;

import static com.evvovik.stock.dszt.browser.BrowserTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.base.js.NoticeJs;
import com.evvovik.stock.dszt.base.js.XyyJs;
import com.evvovik.stock.dszt.user.PageUserVip;
import com.evvovik.android.stock.umeng.UMShareDialog;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The bridge handlers and the xyy / lt interfaces, driven as page script drives them. */
@RunWith(RobolectricTestRunner.class)
public class BridgeHandlersTest {
    /**
     * All three fields are set again before each test, so every test gets a fresh token, page and
     * web view.
     */
    private String token;
    private PageInnerBrowser page;
    private BridgeWebView web;

    @Before
    public void setUp() {
        token = login();
        page = open(PageInnerBrowser.class, "url", "http://203.0.113.10/h5/note");
        web = page.findViewById(R.id.browse);
    }

    /** A call from page script: handler name, its data, and a callback id for the answer. */
    private void call(String handler, String data) {
        // JSONObject.quote turns the data into a JSON string and escapes it, so structured data
        // arrives as text. For example, call("stare_jump", "{\"secode\":\"600000\"}") sends
        // "data":"{\"secode\":\"600000\"}", while null data sends a literal null. The callback id
        // is always "cb_1".
        web.dispatch("{\"handlerName\":\"" + handler + "\",\"data\":" + (data == null ? "null" : org.json.JSONObject.quote(data))
                + ",\"callbackId\":\"cb_1\"}");
    }

    @Test
    public void authTokenAnswersTheSessionToken() {
        call("authToken", null);
        String answer = loaded(web);
        // The bridge answers by loading a javascript: URL that calls _recv. The answer must carry
        // both the callback id and the token from setup.
        assertTrue(answer.startsWith("javascript:WebViewJavascriptBridge._recv("));
        assertTrue(answer.contains("cb_1") && answer.contains(token));
    }

    @Test
    public void authTokenAndRefreshTokenAnswerNoPageOffTheH5Host() throws Exception {
        // Each of the four browser classes is opened on a host other than the H5 one, and then
        // asked for both tokens.
        for (Class<? extends android.app.Activity> c : java.util.Arrays.asList(PageInnerDiskBrowser.class, PageInnerBrowser2.class,
                PageSmartBrowser.class, PagePlayerBrowser.class)) {
            BridgeWebView w = open(c, "url", "http://other.example/h5").findViewById(R.id.browse);
            w.dispatch("{\"handlerName\":\"authToken\",\"data\":null,\"callbackId\":\"cb_1\"}");
            w.dispatch("{\"handlerName\":\"refreshToken\",\"data\":null,\"callbackId\":\"cb_2\"}");
            // The check runs 40 times, 25 ms apart, for about one second. Each round idles the
            // main looper, and the last loaded URL must still be the page address, so an answer
            // that arrives late still fails. The class name in the message shows which page
            // answered.
            for (int i = 0; i < 40; i++) {
                assertEquals(c.getSimpleName(), "http://other.example/h5", loaded(w));
                Thread.sleep(25);
            }
        }
    }

    @Test
    public void refreshTokenRenewsAndHandsTheTokenToThePage() throws Exception {
        call("refreshToken", null);
        // The renewal answers asynchronously. idleUntil polls up to 200 times at 25 ms until the
        // page has been handed a URL containing "reftoken".
        idleUntil(() -> loaded(web).contains("reftoken"));
    }

    @Test
    public void jumpOpensTheStockDetail() {
        call("jump", "{\"secode\":\"600000\",\"exchange\":\"XSHG\",\"isIndex\":0}");
        Intent i = nextStarted(page);
        assertEquals("com.evvovik.stock.dszt.trade.PageStockNewDetail", i.getComponent().getClassName());
        // The secode and the exchange are joined with a dot, so 600000 and XSHG become
        // "600000.XSHG". The result is read as a plain extra, not from the forward bundle.
        assertEquals("600000.XSHG", i.getStringExtra("key_stock_code"));
    }

    @Test
    public void jumpsearchOpensTheSearchForDiagnosis() {
        call("jumpsearch", null);
        Intent i = nextStarted(page);
        assertEquals("com.evvovik.stock.dszt.trade.PageHomeSearch", i.getComponent().getClassName());
        // arg reads from the forward bundle stored under PageHistory.KEY_PAGE_PARAM. Here type "2"
        // marks the search as being for diagnosis.
        assertEquals("2", arg(i, "type"));
    }

    @Test
    public void stareJumpOpensTheAlertSettingsOfTheStock() {
        call("stare_jump", "{\"secode\":\"600000\"}");
        Intent i = nextStarted(page);
        assertEquals("com.evvovik.stock.dszt.room.OptionSetActivity", i.getComponent().getClassName());
        assertEquals("600000", arg(i, "code"));
    }

    @Test
    public void goHomeJumpclearlyAndSendStockCodeOpenTheirPages() {
        // started consumes the next start each time it is called. That is why the three handlers
        // are checked one after another, each against its own page.
        call("goHome", null);
        assertEquals("com.evvovik.stock.dszt.home.PageHome", started(page));
        call("jumpclearly", null);
        assertEquals("com.evvovik.stock.dszt.room.SeeClearlyActivity", started(page));
        call("sendStockCode", "{\"sendStockCode\":\"600000.XSHG\"}");
        Intent i = nextStarted(page);
        assertEquals(PageInnerInfoDetailsBrowser.class.getName(), i.getComponent().getClassName());
        // The sendStockCode value is passed to the details browser unchanged, under the key
        // "type".
        assertEquals("600000.XSHG", arg(i, "type"));
    }

    @Test
    public void loginjumpFallsBackToTheAppsOwnLogin() {
        call("loginjump", null);
        assertEquals("com.evvovik.stock.dszt.user.PhoneLoginActivity", started(page));
    }

    @Test
    public void jumptoserviceOffersTheUpgrade() {
        call("jumptoservice", null);
        // The dialog is shown through the main looper, so the looper is idled before the dialog is
        // looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View title = ShadowDialog.getLatestDialog().findViewById(R.id.item_login_title_tv);
        assertEquals("3次诊股数已用完", ((TextView) title).getText().toString());
        // 280 times the density converts 280 dp to pixels, for example 420 px at a density of 1.5.
        // The dialog's root view must be at least that wide.
        assertTrue(title.getRootView().getWidth() >= 280 * page.getResources().getDisplayMetrics().density);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "开通权限");
        Intent i = nextStarted(page);
        assertEquals("com.evvovik.stock.dszt.user.PageTrendTurn", i.getComponent().getClassName());
        assertEquals("6", arg(i, "type"));
    }

    @Test
    public void getPermissionOffersTheProductToAnUnpaidUser() throws Exception {
        // The data is the bare product id "101". The popup appears asynchronously, hence the
        // polling.
        call("getPermission", "101");
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("智能问股", ((TextView) pop.findViewById(R.id.tv_product_name)).getText().toString());
        pop.findViewById(R.id.btn_buy_now).performClick();
        Intent i = nextStarted(page);
        assertEquals("com.evvovik.stock.dszt.user.PagePrivilegeBuy", i.getComponent().getClassName());
        // The same id, 101, is forwarded to the purchase page under USER_PAY_TYPE.
        assertEquals("101", arg(i, JavaScripInterface.USER_PAY_TYPE));
    }

    @Test
    public void getPermissionOnTheDetailsPageOffersTheProduct() throws Exception {
        PageInnerInfoDetailsBrowser details = open(PageInnerInfoDetailsBrowser.class, "url", "http://203.0.113.10/ltznzg/znzg?stockcode=600000", "type", "600000.XSHG");
        ((BridgeWebView) details.findViewById(R.id.browse)).dispatch("{\"handlerName\":\"getPermission\",\"data\":\"101\"}");
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("智能问股", ((TextView) pop.findViewById(R.id.tv_product_name)).getText().toString());
    }

    @Test
    public void shareurlOpensTheSharePanel() {
        call("shareurl", "{\"url\":\"http://203.0.113.10/h5/note\",\"title\":\"T\",\"modelName\":\"M\"}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // clickText returns performClick's result, so the assertion also requires that a "微信" text
        // exists and that clicking it reached a listener.
        assertTrue(d instanceof UMShareDialog && d.isShowing());
        assertTrue(clickText(d.getWindow().getDecorView(), "微信"));
    }

    @Test
    public void goH5PageUrlOpensTheMenuPageWithTheToken() {
        PageUserVip vip = open(PageUserVip.class);
        BridgeWebView w = vip.findViewById(R.id.bwv_tab_vip);
        // The VIP page's own web view receives the upper-case handler name. Its data is a JSON
        // string holding the target under bizJiId.
        w.dispatch("{\"handlerName\":\"GOH5PAGEURL\",\"data\":\"{\\\"bizJiId\\\":\\\"http://203.0.113.10/h5/menu\\\"}\"}");
        Intent i = nextStarted(vip);
        assertEquals(PageInnerBrowser.class.getName(), i.getComponent().getClassName());
        // The target has no query, so "?token=" and the session token are appended.
        assertEquals("http://203.0.113.10/h5/menu?token=" + token, arg(i, "url"));
    }

    @Test
    public void saveFlagMakesBackLeaveThePage() {
        PageInnerDiskBrowser disk = open(PageInnerDiskBrowser.class, "url", "http://203.0.113.10/h5/fupan");
        BridgeWebView w = disk.findViewById(R.id.browse);
        // The shadow reports that there is history to go back to. After saveFlag with flag 1, the
        // back button must finish the page and never call goBack.
        shadowOf(w).setCanGoBack(true);
        w.dispatch("{\"handlerName\":\"saveFlag\",\"data\":\"{\\\"flag\\\":\\\"1\\\"}\"}");
        disk.findViewById(R.id.title_back).performClick();
        assertEquals(0, shadowOf(w).getGoBackInvocations());
        assertTrue(disk.isFinishing());
    }

    @Test
    public void xyyAndLtInterfacesAnswerAndOpenPages() {
        // The interfaces registered under "xyy" and "lt" are fetched from the shadow and called
        // from Java, which bypasses page script.
        XyyJs xyy = (XyyJs) shadowOf(web).getJavascriptInterface("xyy");
        assertEquals(token, xyy.getToken());
        xyy.jumpStock("000001", "XSHE", 0);
        assertEquals("com.evvovik.stock.dszt.trade.PageStockNewDetail", started(page));
        ((NoticeJs) shadowOf(web).getJavascriptInterface("lt")).systemMsg();
        // systemMsg answers by loading a javascript:noticeCallBack call into the web view.
        assertTrue(loaded(web).startsWith("javascript:noticeCallBack("));
    }

    /**
     * Searches depth-first from the given view and clicks the first TextView whose text equals the
     * given string. contentEquals also matches styled CharSequence text. If a match's performClick
     * returns false, the search goes on through later siblings. The method returns false when no
     * click succeeds.
     */
    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
