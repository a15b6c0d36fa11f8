/*
 * Polls a condition for up to 15000 ms. Each pass idles Robolectric's main looper so that
 * callbacks posted from background threads run, then sleeps 20 ms; a timeout or an interrupt fails
 * with an AssertionError.
 */
package com.evvovik.strategy.libmvp.mvp;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Waits on the main looper for answers that arrive from the IO threads. */
final class HttpTestSupport {
    private HttpTestSupport() {
    }

    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
