package com.evvovik.stock.dszt.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.runtime.PageHistory;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import stubs.server.HttpStub;
import stubs.server.Store;

import static org.robolectric.Shadows.shadowOf;

/** Starts the HTTP stand-in, signs the seed account in and opens pages as RtEnv.gotoPage does. */
public final class ScreenSupport {
    private ScreenSupport() {
    }

    public static Store.Account signIn() {
        HttpStub.start();
        Store.Account a = Store.get().account(Store.SEED_PHONE);
        AppUserPreferenceUtil.setKeySessionid(Store.get().newToken(a));
        AppUserPreferenceUtil.setKeyLoginType("1");
        AppUserPreferenceUtil.setDataToken("Bearer " + Store.get().newDataToken());
        return a;
    }

    public static <T extends Activity> T open(Class<T> page, Bundle data) {
        Bundle b = data == null ? new Bundle() : data;
        b.putString(PageHistory.KEY_TYPE, PageHistory.TYPE_AHEAD);
        Intent it = new Intent(RuntimeEnvironment.getApplication(), page);
        it.putExtra(PageHistory.KEY_PAGE_PARAM, b);
        ActivityController<T> c = Robolectric.buildActivity(page, it).setup();
        return c.get();
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp threads). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
