package com.evvovik.stock.dszt.trade;

import android.content.Intent;
import android.os.Looper;

import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.style.view.SuccinctProgress;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import stubs.server.HttpStub;
import stubs.server.QuoteStub;
import stubs.server.Store;

import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-ins, signs the seed account in and runs the main looper for the detail tests. */
final class TradeSupport {
    private TradeSupport() {
    }

    static Store.Account signIn() {
        HttpStub.start();
        QuoteStub.start();
        Store.Account a = Store.get().account(Store.SEED_PHONE);
        AppUserPreferenceUtil.setKeySessionid(Store.get().newToken(a));
        AppUserPreferenceUtil.setKeyLoginType("1");
        AppUserPreferenceUtil.setDataToken("Bearer " + Store.get().newDataToken());
        return a;
    }

    private static final java.util.List<ActivityController<?>> opened = new java.util.ArrayList<>();

    static <T extends android.app.Activity> ActivityController<T> open(Class<T> page, Intent it) {
        it.setClass(RuntimeEnvironment.getApplication(), page);
        ActivityController<T> c = Robolectric.buildActivity(page, it);
        opened.add(c);
        return c.setup();
    }

    /** Lays the page out and draws it, as the screen does (a crash in either fails the test). */
    static <T extends android.app.Activity> T drawn(T page) {
        android.view.View root = page.getWindow().getDecorView();
        await(() -> root.getWidth() > 0);
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        await(() -> !root.isLayoutRequested());
        return page;
    }

    /** Ends the pages a test opened (they leave EventBus and the shared loading dialog). */
    static void closeAll() {
        // answers still on their way land while the pages are up
        long end = System.currentTimeMillis() + 600;
        await(() -> System.currentTimeMillis() > end);
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                ActivityController<?> c = opened.get(i);
                if (!c.get().isDestroyed()) c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a page its own test already finished
            }
        }
        opened.clear();
        SuccinctProgress.distroy();
    }

    /** Runs the main looper, its clock going with real time, until the condition holds (answers arrive on OkHttp threads). */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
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
