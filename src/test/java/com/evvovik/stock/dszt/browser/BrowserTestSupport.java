package com.evvovik.stock.dszt.browser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.runtime.PageHistory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubs.server.HttpStub;
import stubs.server.Store;

/** Shared steps of the browser tests: a logged-in user, a page opened as RtEnv opens it, what it loaded or started. */
class BrowserTestSupport {
    static String login() {
        HttpStub.start();
        Store.Account a = Store.get().account(Store.SEED_PHONE);
        String token = Store.get().newToken(a);
        AppUserPreferenceUtil.setKeySessionid(token);
        AppUserPreferenceUtil.setUserId(a.id);
        AppUserPreferenceUtil.setKeyLoginType("1");
        AppUserPreferenceUtil.putObject("KEY_LOGIN_INFO", "{\"mobile\":\"" + a.phone + "\",\"pwd\":\""
                + Store.md5(Store.SEED_PASSWORD) + "\",\"loginFlag\":0}");
        return token;
    }

    /** Starts a page with the forward bundle RtEnv.gotoPage gives it (keys and values in pairs). */
    static <T extends Activity> T open(Class<T> page, String... keyValues) {
        Bundle b = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) b.putString(keyValues[i], keyValues[i + 1]);
        b.putString(PageHistory.KEY_TYPE, PageHistory.TYPE_AHEAD);
        Intent it = new Intent(RuntimeEnvironment.getApplication(), page).putExtra(PageHistory.KEY_PAGE_PARAM, b);
        return Robolectric.buildActivity(page, it).setup().get();
    }

    static String loaded(WebView web) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The activity the page just started, from the page or (through RtEnv) from the application. */
    static Intent nextStarted(Activity page) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = shadowOf(page).getNextStartedActivity();
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String started(Activity page) {
        Intent i = nextStarted(page);
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    static String arg(Intent i, String key) {
        Bundle b = i.getBundleExtra(PageHistory.KEY_PAGE_PARAM);
        return b == null ? null : b.getString(key);
    }

    /** Runs the main looper (and waits for HTTP answers) until the condition holds. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }
}
