/*
 * These tests cover ClassroomActivity, which hosts ZTJTFragment and SCYDFragment, and the
 * more-list activities that their "tv_show_all" links open. The tab helper finds a hosted fragment
 * by class. The firstCourse helper waits for the expected activity to be on top and its list to
 * fill, reads the first course title, and goes back, so the next click starts again from the
 * classroom. One test builds the activity with a controller, recreates it, and checks that the
 * SCYD tab's pager still has two pages. Another opens DPTJMoreListActivity and checks that a row
 * is shorter than its list.
 */
package com.evvovik.stock.dszt.market;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvovik.android.stock.netlayer.api.ClassVideoBean;
import com.evvovik.stock.dszt.ClassroomActivity;
import com.evvovik.stock.dszt.DPTJMoreListActivity;
import com.evvovik.stock.dszt.LTJT_ReviewedVideoMoreListActivity;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.SCYD_RequiredCourseMoreListActivity;
import com.evvovik.stock.dszt.SCYD_ReviewedCourseMoreListActivity;
import com.evvovik.stock.dszt.market.fragment.SCYDFragment;
import com.evvovik.stock.dszt.market.fragment.ZTJTFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The classroom page (智投讲堂 and 生财有道 tabs) and the "查看全部" more-lists it opens. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomTest {

    @After
    public void restoreStore() {
        ScreenSupport.restore();
    }

    /**
     * Only the fragments registered directly with the activity's support manager are searched, not
     * child managers; a missing class fails the test with the class's simple name.
     */
    private static Fragment tab(Activity page, Class<? extends Fragment> cls) {
        for (Fragment f : ((FragmentActivity) page).getSupportFragmentManager().getFragments())
            if (cls.isInstance(f)) return f;
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Waits for the more-list to fill and gives the title of its first course. */
    private static String firstCourse(AppDriver app, Class<? extends Activity> expected) throws Exception {
        // ScreenSupport.top pumps the driver first, so a newly started activity can be on top
        // before the instanceof check.
        ScreenSupport.await(() -> expected.isInstance(ScreenSupport.top(app)));
        // The adapter is taken once, after the activity is on top; its data list is then polled,
        // because the items arrive after creation.
        BaseQuickAdapter list = (BaseQuickAdapter) ((RecyclerView) app.top().findViewById(R.id.recycler_view)).getAdapter();
        ScreenSupport.await(() -> !list.getData().isEmpty());
        String title = ((ClassVideoBean) list.getData().get(0)).getVideo_title();
        // Going back returns the driver to the classroom, which is the state the caller needs for
        // its next show-all click.
        app.back();
        return title;
    }

    @Test
    public void tabsShowCoursesAndEachShowAllOpensItsList() throws Exception {
        ScreenSupport.signIn();
        AppDriver app = ScreenSupport.drive(ClassroomActivity.class, null);
        Activity room = app.top();
        Fragment ztjt = tab(room, ZTJTFragment.class), scyd = tab(room, SCYDFragment.class);
        RecyclerView videos = ztjt.getView().findViewById(R.id.recycler_view);
        // The ZTJT list must have items before its show-all link is tapped.
        ScreenSupport.await(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() > 0);

        ztjt.getView().findViewById(R.id.tv_show_all).performClick();
        // Each list is told apart by its type and by the prefix of its first title: "课程" for the
        // reviewed lists and "必修课" for the required list.
        assertTrue(firstCourse(app, LTJT_ReviewedVideoMoreListActivity.class).startsWith("课程"));

        scyd.getView().findViewById(R.id.tv_show_all).performClick();
        assertTrue(firstCourse(app, SCYD_RequiredCourseMoreListActivity.class).startsWith("必修课"));

        ((ViewPager) scyd.getView().findViewById(R.id.viewpager)).setCurrentItem(1, false);
        scyd.getView().findViewById(R.id.tv_show_all).performClick();
        assertTrue(firstCourse(app, SCYD_ReviewedCourseMoreListActivity.class).startsWith("课程"));
    }

    @Test
    public void classroomComesBackWithItsTabsWhenRecreated() throws Exception {
        ScreenSupport.signIn();
        // buildActivity(...).setup() takes the activity straight to resumed without AppDriver, so
        // the controller's recreate can be used.
        ActivityController<ClassroomActivity> room = Robolectric.buildActivity(ClassroomActivity.class).setup();
        // Recreation is only tried once the SCYD tab holds both of its child fragments, so there
        // is state to restore.
        ScreenSupport.await(() -> tab(room.get(), SCYDFragment.class).getChildFragmentManager().getFragments().size() == 2);
        room.recreate();
        // After recreate, room.get() gives the new instance, and its SCYD fragment is found again
        // and awaited until its view exists.
        ScreenSupport.await(() -> tab(room.get(), SCYDFragment.class).getView() != null);
        ViewPager courses = tab(room.get(), SCYDFragment.class).getView().findViewById(R.id.viewpager);
        assertEquals(2, courses.getAdapter().getCount());
    }

    @Test
    public void dptjMoreListShowsItsCoursesARowEach() throws Exception {
        ScreenSupport.signIn();
        AppDriver app = ScreenSupport.drive(DPTJMoreListActivity.class, null);
        RecyclerView list = app.top().findViewById(R.id.recycler_view);
        ScreenSupport.await(() -> list.getChildCount() > 1);
        View row = list.getChildAt(0);
        assertTrue(((TextView) row.findViewById(R.id.tv_title)).getText().length() > 0);
        // A row shorter than the list shows that the rows did not each stretch to the list's full
        // height.
        assertTrue(row.getHeight() < list.getHeight());
    }
}
