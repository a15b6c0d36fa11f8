/*
 * These are shared helpers for the Robolectric tests. signIn starts HttpStub, takes the seed
 * account from Store, snapshots its groups and tables the first time in a test, and writes new
 * session and data tokens into the app's preferences. restore, called from @After, copies the
 * snapshot back and clears it, so the next test takes a fresh snapshot. open builds an activity
 * directly with the page-history extras; drive starts one under AppDriver, which follows the pages
 * it opens. await polls the main looper until a condition holds.
 */
package com.evvovik.stock.dszt.market;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.runtime.PageHistory;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.AppDriver;
import stubs.server.HttpStub;
import stubs.server.Store;

import static org.robolectric.Shadows.shadowOf;

/** Starts the HTTP stand-in, signs the seed account in and opens pages as RtEnv.gotoPage does. */
public final class ScreenSupport {
    private ScreenSupport() {
    }

    /**
     * The snapshot is null between tests; signIn fills it only when it is null, so repeated signIn
     * calls in one test keep the earliest state.
     */
    private static Map<String, List<String>> savedGroups;
    private static Map<String, List<JSONObject>> savedTables;

    public static Store.Account signIn() {
        HttpStub.start();
        Store.Account a = Store.get().account(Store.SEED_PHONE);
        if (savedGroups == null) {
            savedGroups = new LinkedHashMap<>();
            savedTables = new LinkedHashMap<>();
            // The copy runs only on the first call, before the test has changed any groups or
            // tables.
            copy(a.groups, savedGroups, a.tables, savedTables);
        }
        // Every call issues a new token, which is stored as the session id in both preference
        // stores.
        String token = Store.get().newToken(a);
        AppUserPreferenceUtil.setKeySessionid(token);
        com.evvovik.android.stock.runtime.AppPreferenceImplUtil.setSessionId(token);
        com.evvovik.android.stock.runtime.AppPreferenceImplUtil.setUserId(a.id);
        AppUserPreferenceUtil.setMobile(a.phone);
        AppUserPreferenceUtil.setKeyLoginType("1");
        // The data token is stored with a "Bearer " prefix.
        AppUserPreferenceUtil.setDataToken("Bearer " + Store.get().newDataToken());
        return a;
    }

    /** Puts the seed account's groups and tables back as the first signIn of the test found them (for @After). */
    public static void restore() {
        // Without an earlier signIn in this test there is no snapshot to put back.
        if (savedGroups == null) return;
        Store.Account a = Store.get().account(Store.SEED_PHONE);
        // Clearing first also removes groups and tables that the test added, not only those it
        // changed.
        a.groups.clear();
        a.tables.clear();
        copy(savedGroups, a.groups, savedTables, a.tables);
        // Nulling the snapshot makes the next test's first signIn take a new one.
        savedGroups = null;
        savedTables = null;
    }

    private static void copy(Map<String, List<String>> groups, Map<String, List<String>> toGroups,
                             Map<String, List<JSONObject>> tables, Map<String, List<JSONObject>> toTables) {
        // Each list is copied into a new ArrayList, and each row is put through clone, so adding
        // or removing rows on the account leaves the snapshot's lists untouched.
        for (Map.Entry<String, List<String>> e : groups.entrySet()) toGroups.put(e.getKey(), new ArrayList<>(e.getValue()));
        for (Map.Entry<String, List<JSONObject>> e : tables.entrySet()) {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : e.getValue()) rows.add((JSONObject) o.clone());
            toTables.put(e.getKey(), rows);
        }
    }

    /**
     * The caller's bundle itself receives the KEY_TYPE entry when it is not null. Both that entry
     * and the bundle, stored under KEY_PAGE_PARAM, are the extras the page reads. setup() takes
     * the activity to resumed.
     */
    public static <T extends Activity> T open(Class<T> page, Bundle data) {
        Bundle b = data == null ? new Bundle() : data;
        b.putString(PageHistory.KEY_TYPE, PageHistory.TYPE_AHEAD);
        Intent it = new Intent(RuntimeEnvironment.getApplication(), page);
        it.putExtra(PageHistory.KEY_PAGE_PARAM, b);
        ActivityController<T> c = Robolectric.buildActivity(page, it).setup();
        return c.get();
    }

    /** Opens the page under the lead's AppDriver, which then follows the pages it starts. */
    public static AppDriver drive(Class<? extends Activity> page, Bundle data) throws Exception {
        Bundle b = data == null ? new Bundle() : data;
        b.putString(PageHistory.KEY_TYPE, PageHistory.TYPE_AHEAD);
        Intent it = new Intent(RuntimeEnvironment.getApplication(), page);
        it.putExtra(PageHistory.KEY_PAGE_PARAM, b);
        AppDriver app = new AppDriver();
        app.start(it);
        // A 300 ms pump lets the first page finish starting before the caller looks at it.
        app.pump(300);
        return app;
    }

    /** The colour the shown view draws at its (x, y). */
    public static int pixel(View v, int x, int y) {
        // The whole view is drawn into an ARGB_8888 bitmap of its own size, so the view must
        // already be laid out with a non-zero size, and x and y are view coordinates that must lie
        // inside it.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    /** The top page of the driver after following the pages started meanwhile. */
    public static Activity top(AppDriver app) {
        try {
            // A failure from pump is rethrown as an AssertionError, so this helper can be called
            // inside BooleanSupplier lambdas, which cannot throw checked exceptions.
            app.pump(50);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return app.top();
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp threads). */
    public static void await(BooleanSupplier done) {
        // The deadline is ten seconds of wall-clock time. Each round idles the main looper so
        // callbacks posted from network threads run, then checks the condition, then sleeps 20 ms
        // to let those threads work.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            // The condition is checked before the deadline in each round, so a condition that
            // becomes true on the last round still passes.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
