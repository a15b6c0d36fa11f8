/*
 * Logs in the seeded account through UserPresenter against HttpStub, lets its session expire, and
 * checks what the next push-settings query does. The view implementation puts every success in got
 * and every error in error, and HttpTestSupport.await idles the main looper until one of them is
 * set. With a saved login, the session is renewed and the call answers. With the saved login
 * cleared, an EventLogout is posted on the default EventBus instead.
 */
package com.evvovik.strategy.libmvp.mvp;

import android.content.Context;

import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.impl.common.EventLogout;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UIQueryPushApi;
import com.evvovik.android.stock.netlayer.api.UserLoginResponse;
import com.evvovik.android.stock.util.MD5Util;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.UserView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.HttpStub;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Password login through UserPresenter, then a call with an expired session: relogin and retry, or logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginAndTokenRenewalTest {
    /**
     * Final atomic holders, so the view callbacks and the await lambdas can share the value and
     * replace it.
     */
    private final AtomicReference<Object> got = new AtomicReference<>();
    private final AtomicReference<String> error = new AtomicReference<>();
    private UserPresenter presenter;
    private Store.Account seed;

    @Before
    public void login() {
        HttpStub.start();
        seed = Store.get().account(Store.SEED_PHONE);
        Context ctx = RuntimeEnvironment.getApplication();
        presenter = new UserPresenter(ctx, new UserView() {
            @Override
            public void onUserTokenSucces(ResponseEntity<List<UserLoginResponse>> response) {
                got.set(response);
            }

            @Override
            public void onUserTokenError(String e) {
                error.set(e);
            }

            @Override
            public void onQueryPushApiSuccess(ResponseEntity<List<UIQueryPushApi>> response) {
                got.set(response);
            }

            @Override
            public void onQueryPushApiError(String e) {
                error.set(e);
            }
        });
        // The password is sent as its MD5 with loginFlag 1;
        // loginStoresTheSessionAndTheLoginForRenewal checks that the saved login holds loginFlag 0
        // instead.
        presenter.userToken(StringMapper.newMap("mobile", Store.SEED_PHONE).put("pwd", MD5Util.getMD5(Store.SEED_PASSWORD))
                .put("deviceToken", "").put("deviceType", "1").put("loginFlag", 1).toString(), false);
        HttpTestSupport.await(() -> got.get() != null || error.get() != null);
        assertNotNull("login failed: " + error.get(), got.get());
        // got is cleared so that each test's await waits for its own answer rather than the
        // login's.
        got.set(null);
    }

    @Test
    public void loginStoresTheSessionAndTheLoginForRenewal() {
        String session = AppUserPreferenceUtil.getKeySessionid();
        assertEquals(seed, Store.get().byToken(session));
        assertTrue(AppUserPreferenceUtil.getObject("KEY_LOGIN_INFO", String.class).contains("\"loginFlag\":0"));
    }

    @Test
    public void expiredSessionIsRenewedWithTheSavedLoginAndTheCallRetried() {
        String old = AppUserPreferenceUtil.getKeySessionid();
        // Expiring the seed's tokens means the query can only succeed by renewing the session. The
        // assertions need a non-empty result and a new session id that maps to the same account.
        Store.get().expireTokens(seed);
        presenter.queryPushSetting(StringMapper.newMap("type", "1").toString());
        HttpTestSupport.await(() -> got.get() != null || error.get() != null);
        ResponseEntity<List<UIQueryPushApi>> r = (ResponseEntity<List<UIQueryPushApi>>) got.get();
        assertNotNull("no answer: " + error.get(), r);
        assertTrue(r.getResult().size() > 0);
        String renewed = AppUserPreferenceUtil.getKeySessionid();
        assertNotEquals(old, renewed);
        assertEquals(seed, Store.get().byToken(renewed));
    }

    @Test
    public void expiredSessionWithoutSavedLoginPostsLogout() {
        LogoutCatcher subscriber = new LogoutCatcher();
        EventBus.getDefault().register(subscriber);
        try {
            // An empty saved login is the case the converter answers with TokenNotExistException;
            // here it must end in an error callback and a logout event.
            AppUserPreferenceUtil.putObject("KEY_LOGIN_INFO", "");
            Store.get().expireTokens(seed);
            presenter.queryPushSetting(StringMapper.newMap("type", "1").toString());
            HttpTestSupport.await(() -> error.get() != null);
            assertNotNull(subscriber.event);
        } finally {
            // Unregistered in finally so that the default bus, which later tests share, does not
            // keep this subscriber when an assertion fails.
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** EventBus calls only public subscriber classes. */
    public static class LogoutCatcher {
        /**
         * volatile, so a write made on the posting thread is visible to the test thread that reads
         * event.
         */
        volatile EventLogout event;

        @Subscribe
        public void on(EventLogout e) {
            event = e;
        }
    }
}
