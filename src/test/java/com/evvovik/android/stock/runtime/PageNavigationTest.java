/*
 * Checks page-to-page navigation through RtEnv and PageHistory using the app's own pages. It
 * covers going forward with gotoPage and a Bundle, going back with goBack and a Bundle, a target
 * missing from AppPageMap, and going back from the first page. Each page is built from the Intent
 * the previous page recorded. clear runs before and after each test: it destroys those pages and
 * empties the history and the runtime state.
 */
package com.evvovik.android.stock.runtime;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.PageCommonPicSelect;
import com.evvovik.stock.dszt.user.PageUserMachine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** RtEnv.gotoPage/goBack between real app pages, through AppPageMap and PageHistory. */
@RunWith(RobolectricTestRunner.class)
public class PageNavigationTest {
    /**
     * Every page built by open, in order, so clear can destroy them all.
     */
    private final List<ActivityController<? extends Activity>> pages = new ArrayList<>();

    @Before
    @After
    public void clear() {
        for (ActivityController<? extends Activity> c : pages) c.pause().stop().destroy();
        pages.clear();
        PageHistory.getInstance().pageList.clear();
        RtEnv.destory();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent it) throws Exception {
        Class<T> cls = (Class<T>) Class.forName(it.getComponent().getClassName());
        // setup drives the activity through create, start and resume, after which the test expects
        // RtEnv to report it as the current page.
        ActivityController<T> c = Robolectric.buildActivity(cls, it).setup();
        pages.add(c);
        return c.get();
    }

    @Test
    public void pageGoesAheadWithDataAndHandsDataBack() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PageUserMachine machine = open(new Intent(RuntimeEnvironment.getApplication(), PageUserMachine.class));
        assertSame(machine, RtEnv.getCurrPage());

        Bundle ahead = new Bundle();
        ahead.putString("mode", "large");
        machine.gotoPage(AppPageMap.common_selectPic, ahead);
        // gotoPage starts the next page for a result, with request code 123; the plain started
        // Intent is read next.
        assertEquals(123, shadowOf(machine).getNextStartedActivityForResult().requestCode);
        BasePage picker = open(shadowOf(machine).getNextStartedActivity());
        assertTrue(picker instanceof PageCommonPicSelect);
        // The ahead data keeps the caller's own entries and adds KEY_TO with the target and
        // KEY_FROM with the caller's class name.
        assertEquals("large", picker.getAheadData().getString("mode"));
        assertEquals(AppPageMap.common_selectPic, picker.getAheadData().getString(PageHistory.KEY_TO));
        assertEquals(PageUserMachine.class.getName(), picker.getAheadData().getString(PageHistory.KEY_FROM));
        // The history links the picker back to the user page that opened it.
        assertSame(machine, PageHistory.getInstance().prev(picker));
        assertSame(picker, RtEnv.getCurrPage());

        Bundle back = new Bundle();
        back.putString("chosen", "standard");
        // The test expects goBack to finish the current page and, once the looper runs, to give
        // the user page the Bundle tagged with KEY_TYPE set to TYPE_BACK, starting no new page.
        RtEnv.goBack(back);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());
        assertEquals("standard", machine.getBackData().getString("chosen"));
        assertEquals(PageHistory.TYPE_BACK, machine.getBackData().getString(PageHistory.KEY_TYPE));
        assertNull(shadowOf(picker).getNextStartedActivity());
    }

    @Test
    public void unlistedPageClosesTheCurrentPageAndOpensNothing() throws Exception {
        PageUserMachine machine = open(new Intent(RuntimeEnvironment.getApplication(), PageUserMachine.class));
        // A class name that is not in AppPageMap finishes the current page and starts no other.
        RtEnv.gotoPage("com.evvovik.stock.dszt.user.PageNotListed", null);
        assertTrue(machine.isFinishing());
        assertNull(shadowOf(machine).getNextStartedActivity());
    }

    @Test
    public void goingBackFromTheFirstPageFinishesIt() throws Exception {
        PageUserMachine machine = open(new Intent(RuntimeEnvironment.getApplication(), PageUserMachine.class));
        // With no earlier page in the history, going back only finishes the page.
        machine.onTitleBack();
        assertTrue(machine.isFinishing());
        assertNull(shadowOf(machine).getNextStartedActivity());
    }
}
