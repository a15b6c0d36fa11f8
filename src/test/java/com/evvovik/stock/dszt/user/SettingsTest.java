/*
 * Drives the app's my tab and settings screens under Robolectric for a signed-in account, then
 * checks what each action left behind: the account, the shared store, the preferences or the
 * screen. setUp signs in and remembers the nickname. restore puts back every account field and
 * list the tests change, so each test starts with the same nickname, an empty avatar, sex "1", and
 * no settings, messages or opinions. Each test keeps its driver in the static last, which the
 * failure rule prints. Steps tap or type by view id name or by shown text, and pump the driver
 * before reading results that requests bring back.
 */
package com.evvovik.stock.dszt.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.runtime.DirManager;
import com.evvovik.android.stock.util.AppPreferenceUtil;
import com.evvovik.stock.dszt.ImproveUserProfileActivity;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.browser.PageInnerBrowser;
import com.evvovik.stock.dszt.home.PageHome;
import com.evvovik.stock.dszt.market.ScreenSupport;
import com.evvovik.stock.dszt.message.PageAttenList;
import com.evvovik.stock.dszt.message.PageMessage;
import com.evvovik.stock.dszt.splash.SplashActivtiy;
import com.evvovik.stock.dszt.user.view.ClipImageLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubs.AppDriver;
import stubs.Gallery;
import stubs.server.Store;
import stubs.server.UserRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The my tab's rows and settings pages: profile, nickname, avatar, font, push, sound, cache, complaint feedback, notices, messages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Each test assigns its driver here as soon as it drives a page, so a failure dumps the
     * current screen. Because the field is static it keeps its value across tests, so a test that
     * fails before its first assignment prints the previous test's screen.
     */
    static AppDriver last;
    @org.junit.Rule public org.junit.rules.TestWatcher dump = new org.junit.rules.TestWatcher() {
        @Override protected void failed(Throwable e, org.junit.runner.Description d) {
            // If no driver is set yet, or printing the screen throws, the exception is dropped so
            // that the test's own failure is the one reported.
            try { System.out.println("FAILSCREEN " + d.getMethodName() + "\n" + last.screen()); } catch (Exception x) { }
        }
    };
    private Store.Account me;
    private String nick;

    @Before
    public void setUp() {
        // The tests read saved values straight off this account object, for example me.nickName
        // after the nickname page's done button.
        me = ScreenSupport.signIn();
        // Kept so restore can put back the name that profileAndNicknameAreSaved overwrites twice.
        nick = me.nickName;
    }

    @After
    public void restore() {
        // Each of these is reset because later tests depend on it: the avatar tests expect headPic
        // to gain "/userhome/headPic", the badge test counts exactly two messages, and the
        // complaint test reads opinions.get(0), so anything left over from an earlier test would
        // break them.
        me.nickName = nick;
        me.headPic = "";
        me.sex = "1";
        me.settings.clear();
        me.table("messages").clear();
        Store.get().shared("opinions").clear();
    }

    @Test
    public void profileAndNicknameAreSaved() throws Exception {
        // The first half saves through the profile page, where choosing rb_female must store sex
        // as "2". The second half edits the name again from the settings page.
        AppDriver app = last = ScreenSupport.drive(ImproveUserProfileActivity.class, null);
        app.pump(1000);
        app.type("et_input_nick_name", "新昵称");
        app.tap("rb_female");
        app.tap("保存");
        app.pump(1000);
        assertEquals("新昵称", me.nickName);
        assertEquals("2", me.sex);

        app = last = ScreenSupport.drive(PageUserSetting.class, null);
        app.tap("ll_layout_nick");
        // Tapping done while the field is still empty must only show the enter-nickname toast; the
        // later assertion shows the name changes only after text is typed.
        app.tap("完成");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        app.type("nick_name", "昵称二");
        app.tap("完成");
        app.pump(1000);
        assertEquals("昵称二", me.nickName);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarIsPickedClippedAndUploadedTwice() throws Exception {
        Gallery.install();
        // Both storage permissions are granted up front so the app's permission checks pass before
        // the album is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver app = last = ScreenSupport.drive(PageUserSetting.class, null);
        for (int i = 0; i < 2; i++) { // the second picker draws the picture Glide still holds from the first
            // headPic is cleared on every pass, so the assertion checks this pass's upload and not
            // the value the first pass left.
            me.headPic = "";
            app.tap("ll_layout_img");
            // The choice is tapped by its string resource, so the test follows any change to that
            // text in the resources.
            app.tap(RuntimeEnvironment.getApplication().getString(R.string.setting_from_album_str));
            app.pump(500);
            app.tap("iv_pic");
            app.pump(500);
            app.tap("确定");
            app.pump(2000);
            assertTrue(me.headPic.contains("/userhome/headPic"));
        }
    }

    /** 设置 → the avatar, with the camera allowed: the choices of where the picture comes from. */
    private AppDriver openAvatarChoices() throws Exception {
        // Granting camera and write-storage permissions lets the take-photo choice start the
        // capture intent; the caller taps a choice next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver app = last = ScreenSupport.drive(PageUserSetting.class, null);
        app.tap("ll_layout_img");
        return app;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarIsTakenWithTheCameraClippedAndUploaded() throws Exception {
        AppDriver app = openAvatarChoices();
        // The page is captured before the tap because Robolectric records started activities on
        // the activity that started them, and the top activity may change afterwards.
        Activity page = app.top();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.setting_user_take_pic_str));
        Intent camera = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera gets its output location as a FileProvider URI under the app's own authority,
        // not as a plain file URI.
        assertEquals("com.evvovik.stock.xyy.fileprovider", out.getAuthority());

        File photo = new File(DirManager.getInstance().getDownloadDir(), "camera.png"); // the camera writes its picture there
        try (FileOutputStream o = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        // The result carries null data, so the app must read the picture from the file it named in
        // EXTRA_OUTPUT; the clip page opening shows that it did.
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, null);
        app.pump(500);
        assertTrue(app.top() instanceof PageClipHead);
        app.tap("确定");
        app.pump(2000);
        assertTrue(me.headPic.contains("/userhome/headPic"));
    }

    @Test
    public void cancelledCameraOpensNoClipPage() throws Exception {
        AppDriver app = openAvatarChoices();
        Activity page = app.top();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.setting_user_take_pic_str));
        // With RESULT_CANCELED and no file written, the settings page must stay on top instead of
        // opening the clip page.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        app.pump(500);
        assertTrue(app.top() instanceof PageUserSetting);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void clipTakesThePictureWhereItWasDragged() throws Exception {
        File photo = new File(DirManager.getInstance().getDownloadDir(), "camera.png");
        // mkdirs ensures the directory exists, because this test writes the file before any page
        // runs and FileOutputStream throws when the directory is missing.
        photo.getParentFile().mkdirs();
        Bitmap blue = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // The picture is solid opaque blue, 0xff0000ff, so any clip pixel still covered by it
        // reads as that value.
        blue.eraseColor(0xff0000ff);
        try (FileOutputStream o = new FileOutputStream(photo)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        Bundle b = new Bundle();
        b.putString(PageClipHead.KEY_IMG_PATH, photo.getAbsolutePath());
        // The clip page is opened directly, with the file path in its bundle, skipping the picker.
        AppDriver app = last = ScreenSupport.drive(PageClipHead.class, b);
        ClipImageLayout layout = (ClipImageLayout) app.find("id_clipImageLayout");
        int w = layout.getWidth(), h = layout.getHeight();
        // The down and move events, both on the middle line, slide the picture right by the whole
        // layout width. The clip's centre then holds no picture pixel and reads 0 (fully
        // transparent) instead of blue.
        layout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, h / 2f, 0));
        layout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, w, h / 2f, 0)); // the picture leaves the frame
        Bitmap clip = layout.clip();
        assertEquals(0, clip.getPixel(clip.getWidth() / 2, clip.getHeight() / 2));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void largeFontIsKeptAndTheAppRestarts() throws Exception {
        // The large option must be stored as ModifyFontActivity.lager under "sizeMode" after the
        // restart dialog's button. The app must then land on the splash or guidance page, as a
        // restart does.
        AppDriver app = last = ScreenSupport.drive(ModifyFontActivity.class, null);
        app.tap("rb_lager");
        app.tap("title_back");
        app.pump(300);
        app.tap("重启");
        assertEquals(ModifyFontActivity.lager, AppPreferenceUtil.getInt(RuntimeEnvironment.getApplication(), "sizeMode", 0));
        assertTrue(app.top() instanceof SplashActivtiy || app.top() instanceof com.evvovik.stock.dszt.splash.PageGuidance);

        AppUserPreferenceUtil.setLimitTime(me.endDate); // as the login keeps it
        app = last = ScreenSupport.drive(PageHome.class, null);
        app.tap("ll_my");
        app.pump(1000);
        // After the restart, the larger text must still fit the my-tab header: the name on a
        // single line and no ellipsis on the first line of the date.
        TextView name = (TextView) app.find("tv_user_name"), date = (TextView) app.find("time_limit");
        assertEquals(me.nickName, name.getText().toString()); // the header keeps the name on one line and the date whole
        assertEquals(1, name.getLineCount());
        assertEquals(0, date.getLayout().getEllipsisCount(0));
    }

    @Test
    public void pushSwitchIsSavedOnLeaving() throws Exception {
        Bundle b = new Bundle();
        // The result is read under "push0", matching the pushType "0" passed here.
        b.putString("pushType", "0");
        AppDriver app = last = ScreenSupport.drive(PagePushSetting.class, b);
        app.pump(1000);
        assertNotNull(app.find("股市直播"));
        app.tap("swith_transfer");
        // Back is sent to the activity as a key event because the switch is saved when the page is
        // left. After swith_transfer is toggled, the value stored under "10" must be "0".
        app.top().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        app.pump(1000);
        JSONObject push = me.settings.getJSONObject("push0");
        assertEquals("0", push.getString("10"));
    }

    @Test
    public void soundHelpAndClearCache() throws Exception {
        AppDriver app = last = ScreenSupport.drive(PageSound.class, null);
        app.tap("ay_sound_help_ll");
        assertTrue(app.top() instanceof PageInnerBrowser);

        app = last = ScreenSupport.drive(PageUserSetting.class, null);
        // The cache row opens a dialog whose clear button shows a toast; only the toast's prefix
        // is checked, so the rest of its text is free to vary.
        app.tap("ll_catch_push");
        app.tap("清除缓存");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已清理"));
    }

    @Test
    public void complaintRowSendsFeedbackAndListsIt() throws Exception {
        AppDriver app = last = ScreenSupport.drive(PageHome.class, null);
        app.tap("ll_my");
        app.tap("投诉");
        app.pump(1000);
        app.tap("btn_add_opinion");
        // Submitting with no text must stop at the not-filled-in toast.
        assertEquals("您还没有填写意见", ShadowToast.getTextOfLatestToast());
        app.type("edit_opinion", "行情刷新慢");
        ((Spinner) app.find("opinion_spinner")).setSelection(0);
        app.tap("btn_add_opinion");
        app.pump(1000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // restore clears the shared opinions, so index 0 is this submission.
        assertEquals("行情刷新慢", Store.get().shared("opinions").get(0).getString("description"));

        app.tap("投诉");
        app.tap("ll_opinion_record");
        app.pump(1000);
        assertNotNull(app.find("行情刷新慢"));
        // Tapping opinion_yes on the listed record must set issatisfy to 1 on the same stored
        // opinion.
        app.tap("opinion_yes");
        app.pump(1000);
        assertEquals(1, Store.get().shared("opinions").get(0).getIntValue("issatisfy"));
    }

    @Test
    public void complaintTheServerRefusesIsNotReportedSent() throws Exception {
        AppDriver app = last = ScreenSupport.drive(PageUserOpinion.class, null);
        app.pump(1000);
        // Two spaces get past the empty-field check that the previous test hits, so the submit
        // goes out. The failure toast, and staying on the page, show that the refused answer is
        // not reported as sent.
        app.type("edit_opinion", "  ");
        ((Spinner) app.find("opinion_spinner")).setSelection(0);
        app.tap("btn_add_opinion");
        app.pump(1000);
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        assertTrue(app.top() instanceof PageUserOpinion);
    }

    @Test
    public void bandRowOpensBandSettings() throws Exception {
        AppDriver app = last = ScreenSupport.drive(PageHome.class, null);
        app.tap("ll_my");
        // The band row sits below the complaint row, so the page is scrolled there first.
        app.scroll("ft_me_complain_ll", true);
        app.tap("ay_set_blue_ll");
        assertTrue(app.top() instanceof PageBluetoothSet);
        List<View> views = new ArrayList<>(List.of(app.top().getWindow().getDecorView())); // each switch shown has its word and a height
        // An index loop is used instead of for-each because children are appended to views during
        // the walk, which turns it into a breadth-first pass over the whole window.
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v instanceof ViewGroup)
                for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++) views.add(((ViewGroup) v).getChildAt(c));
            if (v instanceof Switch && v.isShown()) assertTrue(((Switch) v).getText().length() > 0 && v.getHeight() > 0);
        }
        // The ScrollView is reached as the grandparent of the info row rather than by an id.
        ScrollView page = (ScrollView) app.top().findViewById(R.id.ay_bluetooth_info_ll).getParent().getParent();
        View end = app.top().findViewById(R.id.ay_bluetooth_end_tp); // the last row: reached by scrolling, a picker's height, not the screen's
        // This passes only if the end row has a height above zero but below the visible page, and
        // the content is taller than the page, so the page must scroll to reach the row.
        assertTrue(end.getHeight() > 0 && end.getHeight() < page.getHeight() && page.getChildAt(0).getHeight() > page.getHeight());
    }

    @Test
    public void myTabShowsTheUnreadCountWhenFirstOpened() throws Exception {
        // One message is seeded so the home badge has a count; the my tab's count must match
        // whatever the badge shows when the tab first opens.
        UserRoutes.addMessage(me, "1", "系统消息", "通知", "示例系统内容");
        AppDriver app = last = ScreenSupport.drive(PageHome.class, null);
        app.pump(1000);
        String unread = ((TextView) app.find("iv_mes_count")).getText().toString();
        app.tap("ll_my");
        assertEquals(unread, ((TextView) app.find("tv_message_count")).getText().toString());
        assertFalse(app.top().findViewById(R.id.ll_about_me).isShown()); // 关于 has no action: not offered as a row
    }

    @Test
    public void readingAMessageLowersTheHomeBadge() throws Exception {
        UserRoutes.addMessage(me, "1", "系统消息", "通知", "示例系统内容");
        UserRoutes.addMessage(me, "2", "交易提醒", "提醒", "示例提醒内容");
        AppDriver app = last = ScreenSupport.drive(PageHome.class, null);
        app.pump(1000);
        // restore clears messages, so only the two seeded here count, giving "2".
        assertEquals("2", ((TextView) app.find("iv_mes_count")).getText().toString());
        app.tap("iv_message");
        app.pump(1000);
        // In the message list, the sibling at index 1 of the number view must have been laid out
        // with a height.
        assertTrue(((ViewGroup) app.top().findViewById(R.id.item_mes_num_tv).getParent()).getChildAt(1).getHeight() > 0);
        app.tap("交易提醒");
        app.pump(1000);
        assertNotNull(app.find("示例提醒内容"));
        // Opening the reminder group must show only its own message, not the system one.
        assertNull(app.find("示例系统内容"));
        // Backing out twice returns to home, where reading one of the two messages must lower the
        // badge to "1".
        app.back();
        app.back();
        app.pump(1000);
        assertEquals("1", ((TextView) app.find("iv_mes_count")).getText().toString());
    }

    @Test
    public void complaintPageLoadsItsAddress() throws Exception {
        Bundle b = new Bundle();
        b.putString("TITLE", "投诉");
        b.putString("WEB_URL", "http://203.0.113.10/h5/complain");
        AppDriver app = last = ScreenSupport.drive(PageComplainActivity.class, b);
        // The page takes its title and address from TITLE and WEB_URL; the web view's last loaded
        // URL must be exactly that address.
        WebView web = app.top().findViewById(R.id.ay_complain_web_wv);
        assertEquals("http://203.0.113.10/h5/complain", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void noticesOpenTheirContent() throws Exception {
        AppDriver app = last = ScreenSupport.drive(PageMessageCenter.class, null);
        app.pump(1000);
        app.tap("服务公告");
        assertTrue(app.top() instanceof PageNoticeContent);
    }

    @Test
    public void messageGroupsOpenTheirListAndMarkRead() throws Exception {
        AppDriver app = last = ScreenSupport.drive(PageMessage.class, null);
        app.pump(1000);
        app.tap("系统消息");
        app.pump(1000);
        assertTrue(app.top() instanceof PageAttenList);
        // The system group must list the account-opened notice that carries this account's phone,
        // and offer the clear-messages button.
        assertNotNull(app.find("您的账号 " + me.phone + " 已开通。"));
        assertNotNull(app.find("清空消息"));
    }
}
