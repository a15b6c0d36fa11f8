/*
 * Base Activity for the app's pages. On create and on resume a page registers itself with
 * PageHistory and RtEnv as the current page and hands its mHandler to H5DataCenter; OwnerHandler
 * holds the page weakly, stores back-in messages as backData and passes every other message to
 * doHandleMessage, where the EventLogoutModel logout message leads to onEventLogout. Toasts, one
 * reusable loading dialog and two reusable tip dialogs can be requested from any thread; off the
 * main thread the work is posted to mHandler. Permissions are requested either through
 * EasyPermissions (reqPermissions and its callbacks) or through requestPermissions, whose answer
 * comes back under request code 1024 in onRequestPermissionsResult. The class also adds launcher
 * shortcuts by broadcast and drives a float window through a FloatWindowManager built in onCreate;
 * on destroy it dismisses dialogs, drops its parameters and clears InputMethodManager references
 * to the page.
 */
package com.evvovik.android.stock.impl.base;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.evvovik.android.stock.hsapi.H5DataCenter;
import com.evvovik.android.stock.impl.R;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.impl.common.EventNetworkChange;
import com.evvovik.android.stock.impl.float_window.float_view.FloatViewListener;
import com.evvovik.android.stock.impl.float_window.float_view.FloatWindowManager;
import com.evvovik.android.stock.impl.float_window.float_view.IFloatView;
import com.evvovik.android.stock.impl.lifecycle.ActivityLifecycleable;
import com.evvovik.android.stock.runtime.AppCfg;
import com.evvovik.android.stock.runtime.AppPageMap;
import com.evvovik.android.stock.runtime.PageHistory;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.runtime.interfaces.Page;
import com.evvovik.android.stock.style.PermissionUtil;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.umeng.UMPush;
import com.evvovik.android.stock.util.AppPreferenceUtil;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.android.stock.util.NetWorkUtils;
import com.evvovik.android.stock.validator.EventLogoutModel;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.OnPermissionListener;

public class BasePage extends FragmentActivity implements EasyPermissions.PermissionCallbacks, Page, ActivityLifecycleable {

    /**
     * Broadcast actions and the extra key that ask a launcher to add or remove a shortcut;
     * addShortCut and delShortcut use them.
     */
    private static final String ADD_SHORT_CUT_ACTION = "com.android.launcher.action.INSTALL_SHORTCUT";
    private static final String DELETE_SHORT_CUT_ACTION = "com.android.launcher.action.UNINSTALL_SHORTCUT";
    private static final String EXTRA_SHORTCUT_DUPLICATE = "duplicate";
    /**
     * Provider authorities that isHaveShortCut queries in this order; getAuthority skips both when
     * it searches for a third one.
     */
    private static final String AUTHORITY = "com.android.launcher.settings";
    private static final String AUTHORITY2 = "com.android.launcher2.settings";
    /**
     * Permission that getAuthority compares with each provider's read and write permission to find
     * another launcher provider.
     */
    private static final String ReadPermission = "com.android.launcher.permission.READ_SETTINGS";
    /**
     * Static, so every page shares it; reqPermissions overwrites it with a fresh code before each
     * EasyPermissions request.
     */
    private static int permissionReqId = -1;
    /**
     * A subclass may assign this before super.onCreate; onCreate builds one only when it is still
     * null.
     */
    protected ImmersionBar immersionBar;
    /**
     * A BehaviorSubject replays the latest ActivityEvent to each new subscriber;
     * provideLifecycleSubject exposes it.
     */
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
    /**
     * Second tip dialog, built from the login_log layout; only the five-argument tipDlg fills it,
     * and it is public so subclasses can reach its views.
     */
    public Dialog mTipDlgs;
    /**
     * Message view inside mLoadDlg; it stays null until createLoadDlg first builds the dialog.
     */
    private TextView tvContent;
    /**
     * Set through setOnPermissionListener and told the outcome of EasyPermissions requests; it may
     * stay null, and both callbacks check for that.
     */
    private OnPermissionListener onPermissionListener;
    private Dialog mLoadDlg;
    /**
     * Shared tip dialog from the tip_dlg layout; every tipDlg variant except the five-argument
     * one, and tipDlgEx, reconfigures this single instance.
     */
    public Dialog mTipDlg;
    /**
     * One reused Toast, so a new message replaces the old text instead of queueing another toast.
     */
    private Toast mToast;
    /**
     * Forward-navigation parameters, set by handleParams or setAheadData; when the page is
     * destroyed, clearParams removes its KEY_FROM_HISBEAN entry from RtEnv.
     */
    private Bundle aheadData;
    protected FragmentManager fm;
    /**
     * Parameters handed back to this page, either from an intent of type TYPE_BACK or from a
     * back-in message on mHandler.
     */
    private Bundle backData;
    AlertDialog alertDialog;
    public boolean isPermis;
    Context mContext;
    private String goLiveUrl = "";
    // 运行时权限请求码
    private final int mRequestCode = 1024;

    @NonNull
    @Override
    public Subject<ActivityEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }


    /**
     * 配置RecyclerView
     */
    public void configRecycleView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        // Applies the caller's layout manager and a default item animator; setHasFixedSize tells
        // the RecyclerView that adapter changes never change its own size.
        recyclerView.setLayoutManager(layoutManager);
        //如果可以确定每个item的高度是固定的，设置这个选项可以提高性能
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


    }

    /**
     * OwnerHandler calls this for every message except the back-in one. Returning true passes the
     * message on to Handler's default handleMessage, which does nothing. Subclasses that override
     * this should call super if they still want the logout handling.
     */
    public boolean doHandleMessage(Message msg) {
        if (msg.what == EventLogoutModel.Msg_Logout_Singer) {
            onEventLogout();//被挤下线的断开处理
        }
        return false;
    }

    /**
     * Font metrics are set before subclasses inflate their layouts. Each page sets the
     * H5DataCenter handler when created and again when resumed, so its messages go to the last
     * created or resumed page. floatWindowManager is
     * only assigned here, so float window methods without a null check need onCreate to have run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached support FragmentManager for subclasses.
        fm = getSupportFragmentManager();
        if (isResetFontSize())
            initFontSize();

        if (isEnableImmersionBar()) {
            if (immersionBar == null)
                immersionBar = ImmersionBar.with(this);
            initImmersionBar();
        }
        // Registers with PageHistory before the parameters are read; onDestroy removes the page
        // again.
        PageHistory.getInstance().createPage(this);
        // Reads the ahead or back bundle from the launching intent; onNewIntent repeats this for
        // later intents.
        handleParams(getIntent());
        UMPush.onAppStart(this);
        RtEnv.setData(RtEnv.KEY_CURR_PAGE, this);
        H5DataCenter.getInstance().setHandler(mHandler);
        // Sent with no extras every time any page is created.
        sendBroadcast(new Intent("com.evvovik.stock.xyy.update_token"));
        mContext = this;
        floatWindowManager = new FloatWindowManager();
    }

    /**
     * Writes the stored scaledDensity, densityDpi and density into the resources' DisplayMetrics.
     * Each value defaults to the current one, so nothing changes when nothing is stored. For
     * example, a stored density of 2.0 on a device reporting 2.75 makes every later dp-to-pixel
     * conversion about 27% smaller (2.0 / 2.75 ≈ 0.73).
     */
    public void initFontSize(){
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float scaledDensity = dm.scaledDensity;
        int densityDpi = dm.densityDpi;
        float density = dm.density;
        dm.scaledDensity = AppPreferenceUtil.getFloat(this,"scaledDensity",scaledDensity);
        dm.densityDpi = AppPreferenceUtil.getInt(this,"densityDpi",densityDpi);
        dm.density = AppPreferenceUtil.getFloat(this,"density",density);
    }

    /**
     * 初始化沉浸式状态栏
     */
    protected void initImmersionBar() {
        // Subclasses can override this to change the status bar; immersionBar is never null here
        // because onCreate builds it just before the call.
        immersionBar
                //布局适应系统窗口，避免与状态栏重叠
                .fitsSystemWindows(true)
                //设置状态栏颜色
                .statusBarColor(R.color.white_a)
                //状态栏深色字体
                .statusBarDarkFont(true,0.2f)
                .init();  //必须调用方可沉浸式
    }


    /**
     * 显示标题栏
     */
    protected UITitleBar initTitle(String strTitle) {
        // Needs a layout containing R.id.title_bar. The back action finishes the page directly
        // rather than going through onTitleBack; a layout's own title_back (wired to onTitleBack
        // in onResume) takes its place.
        UITitleBar uiTitleBar = findViewById(R.id.title_bar);
        if (findViewById(R.id.title_back) == null) uiTitleBar.addLeftAction(new UITitleBar.Action() {
            @Override
            public int getDrawable() {
                return R.mipmap.im_w_fh;
            }

            @Override
            public void performAction(View view) {
                finish();
            }

            @Override
            public String getText() {
                return "";
            }
        });
        uiTitleBar.setTitle(strTitle);
        uiTitleBar.setTitleColor(getResources().getColor(R.color.search_textcolor));
        uiTitleBar.setDividerHeight(0);
        // Returned so the caller can add more actions or change the title afterwards.
        return uiTitleBar;
    }

    /**
     * Uses the title-and-message variant, which shows only the confirm button. The dialog cannot
     * be cancelled, so the user must confirm, which clears the login data, opens the login page
     * and finishes this page, in that order.
     */
    public void onEventLogout() {
        tipDlg("提示", "用户账户在其他设备登录,您已被迫下线",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTipDlg();
                clearLoginData();
                gotoPage(AppPageMap.user_login);
                finish();
            }
        });

    }

    /**
     * Requires both a non-empty session id and a login type equal to "1"; clearLoginData empties
     * the session id, so after a logout this returns false.
     */
    public boolean isLogin() {
        String sessionId = AppUserPreferenceUtil.getKeySessionid();
        String loginType = AppUserPreferenceUtil.getKeyLoginType();
        return !TextUtils.isEmpty(sessionId) && loginType.equals("1");
    }

    /**
     * 退出登录，清除用户信息
     */
    public void clearLoginData() {
        // Each stored user field is reset to an empty string, except the permission list, which
        // becomes null; the login type is left untouched.
        AppUserPreferenceUtil.setKeySessionid("");
        AppUserPreferenceUtil.putObject("KEY_LOGIN_INFO","");
        AppUserPreferenceUtil.setUserId("");
        AppUserPreferenceUtil.setAccountId("");
        AppUserPreferenceUtil.setPermissionList(null);
        AppUserPreferenceUtil.setUserName("");
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //记录最新的intent,避免在横竖屏切换时,程序从Intent中获取还是onCreated时候的intent
        setIntent(intent);
        // A new intent replaces aheadData or backData only for the type it carries; the other
        // field keeps its old value.
        handleParams(intent);
    }

    /**
     * Only a Bundle stored under KEY_PAGE_PARAM counts. Its KEY_TYPE chooses the target:
     * TYPE_AHEAD fills aheadData, TYPE_BACK fills backData, and any other or missing type is
     * ignored. A null intent or a missing bundle leaves both fields as they were.
     */
    private void handleParams(Intent intent) {
        if (intent == null)
            return;
        Bundle bundle = intent.getBundleExtra(PageHistory.KEY_PAGE_PARAM);
        if (bundle == null)
            return;
        if (PageHistory.TYPE_AHEAD.equals(bundle.getString(PageHistory.KEY_TYPE))) {
            aheadData = bundle;
        } else if (PageHistory.TYPE_BACK.equals(bundle.getString(PageHistory.KEY_TYPE))) {
            backData = bundle;
        }
    }

    /**
     * Removes the RtEnv entry whose key aheadData holds under KEY_FROM_HISBEAN; does nothing when
     * the page has no ahead parameters.
     */
    private void clearParams() {
        if (aheadData != null)
            RtEnv.getThenRmv(aheadData.getString(PageHistory.KEY_FROM_HISBEAN));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the current-page slot again here, so after a return to this page RtEnv points back
        // at it.
        RtEnv.setData(RtEnv.KEY_CURR_PAGE, this);
        H5DataCenter.getInstance().setHandler(mHandler);
        MobclickAgent.onResume(this);
        // Because of the null check, title_back is wired to onTitleBack only on the first resume;
        // a title_back view added to the layout later stays unwired.
        if (defaultTitleBackClickListener == null) {
            defaultTitleBackClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onTitleBack();
                }
            };
            if (findViewById(R.id.title_back) != null)
                findViewById(R.id.title_back).setOnClickListener(defaultTitleBackClickListener);
        }
    }

    /**
     * Empty in this class; subclasses override it where needed.
     */
    public void checkPermissionAndShow() {
    }

    private View.OnClickListener defaultTitleBackClickListener = null;

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the MobclickAgent.onResume call in onResume.
        MobclickAgent.onPause(this);
    }

    /**
     * First child of the content frame, that is the view passed to setContentView; null before any
     * content view is set. The float-window code posts and cancels its runnable on this view.
     */
    View getRootView() {

        return ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .getChildAt(0);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from PageHistory and drops the RtEnv parameter entry before the dialogs are
        // dismissed.
        PageHistory.getInstance().destoryPage(this);
        clearParams();
        // Each dismissal sits in a try block, so a failure while the window goes away is only
        // logged and the rest of the cleanup still runs.
        try {
            if (mLoadDlg != null)
                mLoadDlg.dismiss();
        } catch (Exception e) {
            Logger.d(getClass().getName(), e.getMessage());
        }
        //关闭对话框
        try {
            if (mTipDlg != null)
                mTipDlg.dismiss();
            if (mTipDlgs != null)
                mTipDlgs.dismiss();
            if (mToast != null) {
                mToast = null;
            }
        } catch (Exception e) {
            Logger.d(getClass().getName(), e.getMessage());
        }

        // Clears InputMethodManager fields that still reference views of this page.
        fixInputMethodManagerLeak(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press (repeat count 0) finishes the page, yet the event still goes to the
        // superclass, and its result is returned. Repeated back events only reach the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 这里重写返回键
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs for each EventNetworkChange that EventBus delivers. With no network it returns early;
     * otherwise it starts the H5DataCenter session again using the application context.
     */
    @Subscribe
    public void onNetWorkChange(EventNetworkChange event) {
        NetWorkUtils.NetWorkState networkState = NetWorkUtils.getNetworkState(RtEnv.getApp());
        if(networkState.equals(NetWorkUtils.NetWorkState.NONE)){
            return;
        }
        H5DataCenter.getInstance().initSession(RtEnv.getApp(),0);
    }


    /*
     * 返回按钮事件处理
     */
    public boolean onTitleBack() {
        // Goes back through RtEnv with no parameters, using move_left_in and move_right_out, while
        // gotoPage uses move_right_in and move_left_out; returning true marks the back action as
        // handled.
        RtEnv.goBack(null,R.anim.move_left_in,R.anim.move_right_out);
        return true;
    }

    /*
     * 带参数的返回按钮事件处理
     */
    public boolean onTitleBack(Bundle param) {
        // Same as onTitleBack() but passes param to RtEnv.goBack.
        RtEnv.goBack(param,R.anim.move_left_in,R.anim.move_right_out);
        return true;
    }
    /**
     * Empty hook for subclasses.
     */
    protected void login() {
    }

    public void setOnPermissionListener(OnPermissionListener onPermissionListener) {
        this.onPermissionListener = onPermissionListener;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (onPermissionListener != null)
            onPermissionListener.onGranted();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // EasyPermissions shows a dialog leading to the app settings when any of perms was
        // permanently denied; this listener serves that dialog's cancel button and does nothing.
        // The returned flag is not used.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        };
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this,
                PermissionUtil.getRationaleStr4Perms(this, perms),
                R.string.setting, R.string.cancel,
                listener,
                perms);
        if (onPermissionListener != null)
            onPermissionListener.onDenied();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SETTINGS_REQ_CODE marks a return from the settings screen that EasyPermissions opened;
        // the result of the permission check here is neither stored nor acted on.
        if (requestCode == EasyPermissions.SETTINGS_REQ_CODE) {
            //表示是从系统的设置界面返回
            EasyPermissions.hasPermissions(this, PermissionUtil.DANGEROUS_PERMISSIONS);
        }
    }

    /**
     * 请求权限匹配
     *
     * @param perms 匹配组权限,参考{@link android.Manifest}
     * @return true:表示已被赋予该权限;false:尚未获取该权限,但已经触发了权限动态申请界面
     */
    public boolean reqPermissions(String... perms) {
        // When any permission is missing, only the missing ones are requested, with rationale text
        // built for them. For example, if camera and storage are asked for and camera is already
        // granted, only storage is requested. The answer arrives later through
        // onRequestPermissionsResult and the EasyPermissions callbacks.
        boolean hasCamPerm = EasyPermissions.hasPermissions(this, perms);
        if (!hasCamPerm) {
            // The remainder keeps the code within -255..255 (1030 gives 6) and well below the 1024
            // that requestPermissions uses, so the two request paths never share a code.
            permissionReqId = RtEnv.makeMsgID() % 256;
            String[] mPerms = getDenyPerms(perms);
            //没有权限，发起权限申请
            EasyPermissions.requestPermissions(this, PermissionUtil.getRationaleStr4Perms(this, mPerms),
                    permissionReqId, mPerms);
            return false;
        }
        return true;
    }

    /**
     * Keeps the given order but drops permissions that are already granted; a null array gives an
     * empty array.
     */
    private String[] getDenyPerms(String... perms) {
        List<String> mlist = new ArrayList<>();
        for (int i = 0; perms != null && i < perms.length; i++) {
            if (!EasyPermissions.hasPermissions(this, perms[i])) {
                mlist.add(perms[i]);
            }
        }
        String[] prems = new String[mlist.size()];
        for (int i = 0; i < mlist.size(); i++) {
            prems[i] = mlist.get(i);
        }
        return prems;
    }

    @Override
    public void toast(final String text) {
        // A Toast must be created and shown on the main thread, so calls from other threads are
        // posted to mHandler. The framework constructs the page on the main thread, so that
        // handler runs there.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            createToast(text, Toast.LENGTH_SHORT);
        } else {
            mHandler.post(new Runnable() {
                public void run() {
                    createToast(text, Toast.LENGTH_SHORT);
                }
            });
        }
    }

    /**
     * Only the text of an existing toast changes, so the duration is fixed by the first call;
     * nothing is shown once the page is finishing.
     */
    private void createToast(String text, int duration) {
        if (mToast != null) {
            mToast.setText(text);
        } else {
            mToast = Toast.makeText(getAct(), text, duration);
        }
        if(!isFinishing())
        mToast.show();
    }

    /**
     * The dialog is built once and reused. tvContent is looked up when the dialog is built, so
     * later messages are shown whether or not the first call had text. Null or empty
     * messages keep the previous text. Exceptions are logged.
     */
    private void createLoadDlg(String msg) {
        try {
            if (mLoadDlg == null) {
                mLoadDlg = new Dialog(this, R.style.LoadDialog);
                mLoadDlg.setCancelable(true);
                mLoadDlg.setCanceledOnTouchOutside(true);

                View dlgView = LayoutInflater.from(this).inflate(R.layout.load_dlg, null);
                tvContent = dlgView.findViewById(R.id.loadDlg_ing_txt);
                if (!TextUtils.isEmpty(msg)) {
                    tvContent.setText(msg);
                }
                mLoadDlg.setContentView(dlgView);
                Window dlgWindow = mLoadDlg.getWindow();
                dlgWindow.setGravity(Gravity.CENTER);
                WindowManager.LayoutParams lp = dlgWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dlgWindow.setAttributes(lp);
            }
            // A call made while the dialog is already showing changes nothing, not even the text;
            // setLoadContent updates the text of a visible dialog.
            if (!mLoadDlg.isShowing()) {
                if (tvContent != null && !TextUtils.isEmpty(msg))
                    tvContent.setText(msg);
                mLoadDlg.show();
            }
        } catch (Exception e) {
            Logger.d(getClass().getName(), e.getMessage());
        }
    }


    @Override
    public void loadDlg(final String msg) {
        // Same main-thread rule as toast: createLoadDlg runs directly or is posted to mHandler.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            createLoadDlg(msg);
        } else {
            mHandler.post(new Runnable() {
                public void run() {
                    createLoadDlg(msg);
                }
            });
        }
    }


    @Override
    public void loadDlg() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            createLoadDlg(null);
        } else {
            mHandler.post(new Runnable() {
                public void run() {
                    createLoadDlg(null);
                }
            });
        }
    }


    @Override
    public void setLoadContent(final String content) {
        // Before the first loadDlg call tvContent is null and the text is dropped, not kept for
        // later. Afterwards the text is updated whether or not the dialog is showing.
        if (tvContent != null) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                tvContent.setText(content);
            } else {
                mHandler.post(new Runnable() {
                    public void run() {
                        tvContent.setText(content);
                    }
                });
            }
        }
    }

    @Override
    public boolean isLoadDlgShowing() {
        // Answers only on the main thread; any other thread always gets false.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (mLoadDlg != null && mLoadDlg.isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void hideLoadDlg() {
        // Returns at once when no dialog has been built. The posted path checks for null again
        // before dismissing. The dialog is only hidden, so the next loadDlg shows the same
        // instance.
        if (mLoadDlg == null) {
            return;
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            mLoadDlg.dismiss();
        } else {
            mHandler.post(new Runnable() {
                public void run() {
                    if (mLoadDlg != null)
                        mLoadDlg.dismiss();
                }
            });
        }
    }


    private void createTipDlg() {
        if (mTipDlg == null) {
            // The final setCancelable(false) overrides the earlier true, so neither the back key
            // nor a touch outside closes this dialog; only a button listener or hideTipDlg does.
            mTipDlg = new Dialog(this, R.style.TipDialog);
            mTipDlg.setCancelable(true);
            mTipDlg.setCanceledOnTouchOutside(true);

            View dlgView = LayoutInflater.from(this).inflate(R.layout.tip_dlg, null);
            mTipDlg.setContentView(dlgView);
            Window dlgWindow = mTipDlg.getWindow();
            dlgWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dlgWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dlgWindow.setAttributes(lp);
            mTipDlg.setCancelable(false);
        }
        // show() runs on every call, including when the dialog was already built.
        mTipDlg.show();
    }

    private void createTipDlgs() {
        if (mTipDlgs == null) {
            // Built the same way as mTipDlg, but from the login_log layout, so it has its own view
            // ids.
            mTipDlgs = new Dialog(this, R.style.TipDialog);
            mTipDlgs.setCancelable(true);
            mTipDlgs.setCanceledOnTouchOutside(true);

            View dlgView = LayoutInflater.from(this).inflate(R.layout.login_log, null);
            mTipDlgs.setContentView(dlgView);
            Window dlgWindow = mTipDlgs.getWindow();
            dlgWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dlgWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dlgWindow.setAttributes(lp);
            mTipDlgs.setCancelable(false);
        }
        mTipDlgs.show();
    }


    /**
     * Each tipDlg variant hides some parts, so all five are made visible again before the dialog
     * is filled. Texts and click listeners are not reset, so button labels set by tipDlgEx stay
     * until a later call sets them again.
     */
    private void restoreTipDlgState() {
        if (mTipDlg != null) {
            mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.VISIBLE);
            mTipDlg.findViewById(R.id.tipDlg_content).setVisibility(View.VISIBLE);
            mTipDlg.findViewById(R.id.tipDlg_cancel).setVisibility(View.VISIBLE);
            mTipDlg.findViewById(R.id.tipDlg_sure).setVisibility(View.VISIBLE);
            mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same reset for the mTipDlgs views; the title view is not among them.
     */
    private void restoreTipDlgStates() {
        if (mTipDlgs != null) {
            mTipDlgs.findViewById(R.id.item_login_close_tv).setVisibility(View.VISIBLE);
            mTipDlgs.findViewById(R.id.item_login_login_tv).setVisibility(View.VISIBLE);
            mTipDlgs.findViewById(R.id.dialog_contents_login).setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds or reuses mTipDlgs and shows it, then fills it: cancel goes on the close view, sure
     * and the bnt label go on the login view, and content and title fill their text views.
     */
    @Override
    public void tipDlg(final String content, final String bnt, final String title,
                       final View.OnClickListener sure, final View.OnClickListener cancel) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlgs();
            } else {
                mHandler.post(new Runnable() {
                    public void run() {
                        createTipDlgs();
                    }
                });
            }
            // This runnable is posted after any creation runnable posted from the same thread, and
            // mHandler runs posts in order, so the dialog exists when it runs. Called from the
            // main thread, the dialog is shown first and filled in on a later pass of the message
            // loop.
            mHandler.post(new Runnable() {
                public void run() {
                    restoreTipDlgStates();
                    mTipDlgs.findViewById(R.id.item_login_close_tv).setOnClickListener(cancel);
                    mTipDlgs.findViewById(R.id.item_login_login_tv).setOnClickListener(sure);
                    ((TextView) mTipDlgs.findViewById(R.id.item_login_login_tv)).setText(bnt);
                    ((TextView) mTipDlgs.findViewById(R.id.dialog_contents_login)).setText(content);
                    ((TextView) mTipDlgs.findViewById(R.id.item_login_title_tv)).setText(title);

                }
            });
        } catch (Exception e) {
            Logger.d(getClass().getName(), e.getMessage());
        }
    }



    /**
     * 确认提示框
     */
    @Override
    public void tipDlg(final String msg, final View.OnClickListener sure, final View.OnClickListener cancel) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else {
                mHandler.post(new Runnable() {
                    public void run() {
                        createTipDlg();
                    }
                });
            }
            mHandler.post(new Runnable() {
                public void run() {
                    restoreTipDlgState();
                    // Message with both buttons and no title; the sure and cancel labels are
                    // whatever the layout or an earlier tipDlgEx call left.
                    mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.GONE);
                    ((TextView) mTipDlg.findViewById(R.id.tipDlg_content)).setText(msg);
                    mTipDlg.findViewById(R.id.tipDlg_cancel).setOnClickListener(cancel);
                    mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(sure);
                    mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            Logger.d(getClass().getName(), e.getMessage());
        }
    }

    /**
     * 消息提示框
     */
    @Override
    public void tipDlg(final String title, final String msg, final View.OnClickListener sure) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else {
                mHandler.post(new Runnable() {
                    public void run() {
                        createTipDlg();
                    }
                });
            }
            mHandler.post(new Runnable() {
                public void run() {
                    restoreTipDlgState();
                    ((TextView) mTipDlg.findViewById(R.id.tipDlg_title)).setText(title);
                    ((TextView) mTipDlg.findViewById(R.id.tipDlg_content)).setText(msg);
                    // Single-button form: cancel and the divider are hidden, and only sure gets a
                    // listener.
                    mTipDlg.findViewById(R.id.tipDlg_cancel).setVisibility(View.GONE);
                    mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(sure);
                    mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            Logger.d(getClass().getName(), e.getMessage());
        }
    }

    /**
     * Ready-made listener that only dismisses mTipDlgs; callers can pass it as a sure or cancel
     * action.
     */
    View.OnClickListener defaultListeners = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mTipDlgs.dismiss();
        }
    };
    /**
     * Same for mTipDlg.
     */
    View.OnClickListener defaultListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mTipDlg.dismiss();

        }
    };

    /**
     * 确认提示框
     */
    @Override
    public void tipDlg(final String title, final String msg, final View.OnClickListener sure, final View.OnClickListener cancel) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else {
                mHandler.post(new Runnable() {
                    public void run() {
                        createTipDlg();
                    }
                });
            }
            mHandler.post(new Runnable() {
                public void run() {
                    // Title, message and both buttons, all visible again after restoreTipDlgState.
                    restoreTipDlgState();
                    ((TextView) mTipDlg.findViewById(R.id.tipDlg_title)).setText(title);
                    ((TextView) mTipDlg.findViewById(R.id.tipDlg_content)).setText(msg);
                    mTipDlg.findViewById(R.id.tipDlg_cancel).setOnClickListener(cancel);
                    mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(sure);
                    mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            Logger.d(getClass().getName(), e.getMessage());
        }
    }

    /**
     * 提示框
     */
    @Override
    public void tipDlg(final String msg, final View.OnClickListener sure) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else {
                mHandler.post(new Runnable() {
                    public void run() {
                        createTipDlg();
                    }
                });
            }
            mHandler.post(new Runnable() {
                public void run() {
                    restoreTipDlgState();
                    // Message with a single confirm button; title, cancel and divider are hidden.
                    mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.GONE);
                    ((TextView) mTipDlg.findViewById(R.id.tipDlg_content)).setText(msg);
                    mTipDlg.findViewById(R.id.tipDlg_cancel).setVisibility(View.GONE);
                    mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(sure);
                    mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            Logger.d(getClass().getName(), e.getMessage());
        }
    }

    @Override
    public void tipDlgEx(final String title, final String msg, final String strBtnSure, final String strBtnCancel, final View.OnClickListener sure, final View.OnClickListener cancel) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else {
                mHandler.post(new Runnable() {
                    public void run() {
                        createTipDlg();
                    }
                });
            }
            mHandler.post(new Runnable() {
                public void run() {
                    restoreTipDlgState();
                    // A null or empty title or message hides that view instead of leaving a blank
                    // line. Both button labels are always replaced, and a null label leaves its
                    // button blank.
                    if (TextUtils.isEmpty(title)) {
                        mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.GONE);
                    } else {
                        ((TextView) mTipDlg.findViewById(R.id.tipDlg_title)).setText(title);
                    }
                    if (TextUtils.isEmpty(msg)) {
                        mTipDlg.findViewById(R.id.tipDlg_content).setVisibility(View.GONE);
                    } else {
                        ((TextView) mTipDlg.findViewById(R.id.tipDlg_content)).setText(msg);
                    }
                    ((TextView) mTipDlg.findViewById(R.id.tipDlg_sure)).setText(strBtnSure);
                    ((TextView) mTipDlg.findViewById(R.id.tipDlg_cancel)).setText(strBtnCancel);

                    mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(sure);
                    mTipDlg.findViewById(R.id.tipDlg_cancel).setOnClickListener(cancel);
                    mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            Logger.d(getClass().getName(), e.getMessage());
        }
    }


    @Override
    public boolean isTipDlgShowing() {
        // Main thread only, as with isLoadDlgShowing; this checks mTipDlg only, not mTipDlgs.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (mTipDlg != null && mTipDlg.isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void hideTipDlg() {
        // On the main thread, a dialog that was never built raises an exception that is caught and
        // logged. The dialog is dismissed, not discarded, so later tipDlg calls reuse it.
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                mTipDlg.dismiss();
            } else {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mTipDlg.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            Logger.d(getClass().getName(), e.getMessage());
        }
    }

    @Override
    public void hideTipDlgs() {
        // Same as hideTipDlg, applied to mTipDlgs.
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                mTipDlgs.dismiss();
            } else {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mTipDlgs.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            Logger.d(getClass().getName(), e.getMessage());
        }
    }

    /**
     * 提示框,可自定义确认按钮文字
     *
     * @param title  标题
     * @param msg    内容
     * @param sure   确认按钮文字
     * @param listen 确认按钮点击事件
     */
    public void tipDlgSure(String title, String msg, String sure, View.OnClickListener listen) {
        // On the main thread, tipDlg builds mTipDlg synchronously, so the label can be set at
        // once. The setup that tipDlg posts runs later and sets the title, message and listener
        // but not the sure label, so the custom label remains.
        try {
            tipDlg(title, msg, listen);
            TextView tvSure = mTipDlg.findViewById(R.id.tipDlg_sure);
            tvSure.setText(sure);
        } catch (Exception e) {
            Logger.d(getClass().getName(), e.getMessage());
        }
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    @Override
    public String getMeName() {
        return null;
    }

    /**
     * Fully qualified class name; OwnerHandler uses it as the log tag when back-in data arrives.
     */
    @Override
    public String getMeUrl() {
        return this.getClass().getName();
    }


    /**
     * Reaches the page only through a WeakReference, so a queued message does not keep a destroyed
     * page in memory. A message of type MSG_PAGE_BACK_IN_WITH_PARAMS stores its obj Bundle as
     * backData and stops there; every other message goes to doHandleMessage. If the page has
     * already been collected, get() returns null, the resulting exception is logged and the
     * message is dropped.
     */
    private static class OwnerHandler extends Handler {
        WeakReference<BasePage> ownerPage;

        private OwnerHandler() {
        }

        public OwnerHandler(BasePage page) {
            ownerPage = new WeakReference<BasePage>(page);
        }

        @Override
        public void handleMessage(Message msg) {
            boolean pass2PageNext = false;
            try {
                if (msg.what == MSG_PAGE_BACK_IN_WITH_PARAMS) {
                    ownerPage.get().backData = (Bundle) msg.obj;
                    Logger.i(ownerPage.get().getMeUrl(), ownerPage.get().backData.toString());
                    return;
                }
                pass2PageNext = ownerPage.get().doHandleMessage(msg);
            } catch (Exception e) {
                Logger.d(getClass().getName(), e.getMessage());
            }
            if (pass2PageNext)
                super.handleMessage(msg);
        }
    }

    /**
     * A subclass returns false to stop onCreate from building and applying the ImmersionBar.
     */
    protected boolean isEnableImmersionBar() {
        return true;
    }

    /**
     * Created while the page is constructed on the main thread, so it is bound to the main Looper;
     * each post in this class relies on that to reach the UI thread, and onCreate and onResume
     * hand this handler to H5DataCenter.
     */
    public Handler mHandler = new OwnerHandler(this);

    @Override
    public Handler getHandler() {
        return mHandler;
    }

    @Override
    public BasePage getAct() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    /**
     * Replaces the parameters read from the intent; clearParams uses this bundle's
     * KEY_FROM_HISBEAN when the page is destroyed.
     */
    public void setAheadData(Bundle data) {
        this.aheadData = data;
    }

    @Override
    public Bundle getAheadData() {
        return aheadData;
    }

    @Override
    public Bundle getBackData() {
        return backData;
    }

    /**
     * Needs the focused view's window token, so it does nothing when no view has focus or no
     * InputMethodManager is available. HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with
     * SHOW_FORCED.
     */
    public void hideInputPanel() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null)
            return;
        View focusView = getCurrentFocus();
        if (focusView == null)
            return;
        imm.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 修复 InputMethodManager 持有 Activity 视图引起的内存泄漏
     *
     * @param destContext 需要关联的 Context
     */
    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) destContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        // These are private InputMethodManager fields reached by reflection; a field missing on a
        // given platform throws, the error is printed and the loop goes on to the next name.
        String[] viewFieldNames = new String[]
                {
                        "mCurRootView",
                        "mServedView",
                        "mNextServedView"
                };
        for (String viewFieldName : viewFieldNames) {
            try {
                Field viewField = inputMethodManager.getClass().getDeclaredField(viewFieldName);
                if (!viewField.isAccessible()) {
                    viewField.setAccessible(true);
                }
                Object fieldObj = viewField.get(inputMethodManager);
                // Null or non-View values are skipped.
                if (!(fieldObj instanceof View)) {
                    continue;
                }
                View fieldView = (View) fieldObj;
                // A field is cleared only when its view belongs to destContext. The first field
                // holding another context's view ends the loop, so later fields stay as they are.
                if (fieldView.getContext() == destContext) {
                    // 将 InputMethodManager 中持有的 Activity 成员变量置空
                    viewField.set(inputMethodManager, null);
                } else {
                    break;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

    }

    public void addShortCut() {
        //添加快捷方式前先删除已有的
        try {
            // Its return value is not used; isHaveShortCut alone decides.
            AppCfg.hasCreatedShortCut();
            // If any of isHaveShortCut's three queries finds a shortcut, nothing is broadcast and
            // the created flag is left unchanged.
            if (!isHaveShortCut()) {
                delShortcut();
                Intent shortcut = new Intent(ADD_SHORT_CUT_ACTION);
                // 快捷方式名称
                shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
                shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                        Intent.ShortcutIconResource.fromContext(this, R.drawable.app_icon));
                // duplicate=false asks the launcher not to add a second icon with the same name.
                shortcut.putExtra(EXTRA_SHORTCUT_DUPLICATE, false);

                Intent shortcutIntent = new Intent();
                shortcutIntent.setComponent(getComponentName());
                shortcutIntent.setAction(Intent.ACTION_MAIN);
                shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                // The shortcut reopens this page's component as a MAIN/LAUNCHER entry in a new
                // task, with the reset-if-needed flag applied when an existing task is brought
                // forward.
                shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
                sendBroadcast(shortcut);
                // Recorded as soon as the broadcast is sent; the launcher's response is not
                // checked.
                AppCfg.setCreatedShortCut(true);
            }
        } catch (Exception e) {
            Logger.d(getClass().getName(), e.getMessage());
        }
    }

    public void delShortcut() {
        try {
            Intent shortcut = new Intent(DELETE_SHORT_CUT_ACTION);
            // 快捷方式名称
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
            // The shortcut to remove is named by the app label and by the package's launch intent.
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, getPackageManager().getLaunchIntentForPackage(getPackageName()));
            sendBroadcast(shortcut);
        } catch (Exception e) {
            Logger.d(getClass().getName(), e.getMessage());
        }
    }

    /**
     * 判断桌面上是否已存在本应用的快捷方式
     */
    public boolean isHaveShortCut() {
        // Queries the favorites table of up to three launcher providers in turn (AUTHORITY, then
        // AUTHORITY2, then whichever one getAuthority finds for ReadPermission) for rows whose
        // iconPackage is this package. The first query that returns at least one row gives true.
        boolean isInstallShortcut = false;
        Cursor cursor = null;
        try {
            ContentResolver cr = getContentResolver();
            cursor = cr.query(Uri.parse("content://" + AUTHORITY + "/favorites?notify=true"), new String[]{"intent"},
                    "iconPackage = ?", new String[]{getPackageName()}, null);

            if (cursor == null || cursor.getCount() <= 0) {
                isInstallShortcut = false;
            } else {
                isInstallShortcut = true;
            }

            // The previous cursor is closed before the next query replaces it; the finally block
            // closes the last one.
            if (!isInstallShortcut) {
                if (cursor != null)
                    cursor.close();
                cursor = cr.query(Uri.parse("content://" + AUTHORITY2 + "/favorites?notify=true"),
                        new String[]{"intent"}, "iconPackage = ?",
                        new String[]{getPackageName()}, null);
                if (cursor != null && cursor.getCount() > 0) {
                    isInstallShortcut = true;
                }
            }
            if (!isInstallShortcut) {
                if (cursor != null)
                    cursor.close();
                cursor = null;
                String authority = getAuthority(this, ReadPermission);
                cursor = cr.query(Uri.parse("content://" + authority + "/favorites?notify=true"),
                        new String[]{"intent"}, "iconPackage = ?",
                        new String[]{getPackageName()}, null);
                if (cursor != null && cursor.getCount() > 0) {
                    isInstallShortcut = true;
                }
            }
        } catch (Exception e) {
            // A query that throws is logged, and the result found so far is returned.
            Logger.d(getClass().getName(), e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isInstallShortcut;
    }

    /**
     * Scans the content providers of every installed package and returns the authority of the
     * first one whose read or write permission equals permission, skipping AUTHORITY and
     * AUTHORITY2, which isHaveShortCut has already tried. The package manager's list order decides
     * between several matches; null means none matched.
     */
    public static String getAuthority(Context context, String permission) {
        List<PackageInfo> packInfos = context.getPackageManager()
                .getInstalledPackages(PackageManager.GET_PROVIDERS);
        if (null != packInfos) {
            for (PackageInfo info : packInfos) {
                // 遍历每个应用程序的ContentProvider的信息
                ProviderInfo[] providers = info.providers;
                if (null != providers) {
                    for (ProviderInfo provider : providers) {
                        if (permission.equals(provider.readPermission)) {
                            if (!provider.authority.equals(AUTHORITY)
                                    && !provider.authority.equals(AUTHORITY2))
                                return provider.authority;
                        }
                        if (permission.equals(provider.writePermission)) {
                            if (!provider.authority.equals(AUTHORITY)
                                    && !provider.authority.equals(AUTHORITY2))
                                return provider.authority;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 带参数的大页转向
     */

    public void gotoPage(String url, Bundle params) {
        // Delegates to RtEnv with move_right_in and move_left_out; params may be null, which is
        // what the one-argument form passes.
        RtEnv.gotoPage(url, params,R.anim.move_right_in,R.anim.move_left_out);
    }

    public void gotoPage(String url) {
        RtEnv.gotoPage(url, null,R.anim.move_right_in,R.anim.move_left_out);
    }



    /**
     * 从底部转入的大页转向
     */
    public void gotoBottomPage(String url) {
        // The bottom variants use move_bottom_in and move_bottom_out instead.
        RtEnv.gotoPage(url, null,R.anim.move_bottom_in,R.anim.move_bottom_out);
    }

    /**
     * 带参数的从底部转入的大页转向
     */
    public void gotoBottomPage(String url, Bundle params) {
        RtEnv.gotoPage(url, params,R.anim.move_bottom_in,R.anim.move_bottom_out);
    }

    private static Application mInstance;

    /**
     * Lazily caches the application context from RtEnv.getApp() in a static field shared by every
     * page; an Application rather than an Activity is what gets held statically.
     */
    public static Context getInstance() {
        if (mInstance == null) {
            mInstance = (Application) RtEnv.getApp().getApplicationContext();
        }
        return mInstance;
    }


    /**
     * Set by requestPermissions and read in onRequestPermissionsResult; only the latest caller's
     * callback is kept.
     */
    private RequestPermissionCallBack mRequestPermissionCallBack;// 运行时权限回调接口;

    /**
     * Posts floatWindowRunnable on the root view after removing any earlier post, so at most one
     * show is queued. Nothing happens without a content view or while the window is already
     * showing.
     */
    protected void showFloatWindowDelay() {
        if (getRootView() != null) {
            if (!isShowFloatWindow()) {
                getRootView().removeCallbacks(floatWindowRunnable);
                getRootView().post(floatWindowRunnable);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // Every requested permission name, one per line with CRLF, used in the dialog text.
        StringBuilder mPerNames = new StringBuilder();
        for (String ps : permissions) {
            mPerNames.append(ps + "\r\n");
        }
        // Only requests made through requestPermissions carry mRequestCode (1024); requests from
        // reqPermissions use their own codes and stop after the EasyPermissions call above.
        if (requestCode == mRequestCode) {
            boolean isGranted = true;
            for (int i = 0; i < grantResults.length; i++) {
                // The loop stops at the first denial, so denied() runs at most once per result,
                // and granted() runs only when nothing was denied. An empty grantResults array,
                // which Android returns when a request is interrupted, counts as granted.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    isGranted = false;
                    //如果拒绝，提示申请的权限
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        // After a denial, a false shouldShowRequestPermissionRationale usually
                        // means the user chose not to be asked again, so this dialog offers the
                        // app's settings page. Going to settings dismisses the dialog without
                        // cancelling it, so denied() is not called on that path; cancelling, by
                        // button or back key, calls denied() through the cancel listener.
                        new AlertDialog.Builder(this)
                                .setTitle("申请权限")
                                .setMessage("获取相关权限失败:" + mPerNames + "将导致部分功能无法正常使用，需要到设置页面手动授权")
                                .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.fromParts("package",
                                                getApplicationContext().getPackageName(), null));
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                })
                                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        mRequestPermissionCallBack.denied();
                                    }
                                })
                                .show();
                    } else {
                        mRequestPermissionCallBack.denied();
                    }
                    break;
                }
            }
            if (isGranted) {
                mRequestPermissionCallBack.granted();
            }

        }
    }

    //动态申请权限
    public void requestPermissions(Context context, String[] permissions, RequestPermissionCallBack callBack) {
        // Stores the callback, then checks the permissions in order and stops at the first one not
        // granted. The whole array is then requested with mRequestCode, either at once or, when a
        // rationale should be shown, only after the OK button of an explanatory dialog. With
        // everything granted, or an empty array, granted() runs right away. context is cast to
        // Activity, so it must be one.
        this.mRequestPermissionCallBack = callBack;
        StringBuilder mPerNames = new StringBuilder();
        boolean isGranted = true;
        for (String ps : permissions) {
            mPerNames.append(ps + "\r\n");
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                    // This dialog has no cancel button; if it is dismissed another way, no request
                    // is made and neither callback runs.
                    new AlertDialog.Builder(this)
                            .setTitle("PermissionTest")
                            .setMessage("您好，需要如下权限：" + mPerNames + " 请允许，否则将影响xit功能的正常使用。")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions((Activity) context, permissions, mRequestCode);
                                }
                            })
                            .show()
                    ;
                } else {
                    ActivityCompat.requestPermissions((Activity) context, permissions, mRequestCode);
                }
                isGranted = false;
                break;
            }
        }
        if (isGranted) {
            mRequestPermissionCallBack.granted();
        }
    }

    /**
     * Result of requestPermissions: at most one of these runs per check, granted when nothing was
     * missing or everything was granted, denied at the first refusal.
     */
    public interface RequestPermissionCallBack {
        //授权成功后回调
        void granted();

        //授权失败后回调
        void denied();
    }

    /**
     * A subclass returns false to keep the system display metrics instead of the stored ones.
     */
    protected boolean isResetFontSize(){
        return true;
    }


    private FloatWindowManager floatWindowManager;
    /**
     * Both are passed to FloatWindowManager.showFloatWindow; floatWindowType also decides in
     * destroyWindow whether the window survives a back press.
     */
    public int floatWindowType = 0;
    public String livePipUrl = "";

    /**
     * A single instance, so showFloatWindowDelay and closeFloatWindow can cancel a pending post of
     * it by identity.
     */
    private final Runnable floatWindowRunnable = new Runnable() {
        @Override
        public void run() {
            showFloatWindow();
        }
    };

    protected boolean isShowFloatWindow() {
        return floatWindowManager.isFloatWindowShowing();
    }

    /**
     * The listener is attached after the show call; if the manager then returns no float view,
     * addFloatWindowClickListener returns without doing anything.
     */
    protected void showFloatWindow() {
        if (!isShowFloatWindow()) {
            floatWindowManager.showFloatWindow(this, floatWindowType, livePipUrl);
            addFloatWindowClickListener();
        }
    }

    /**
     * Cancels any pending delayed show before dismissing, so a queued post cannot reopen the
     * window. Exceptions, such as one from a page without a content view, are ignored.
     */
    public void closeFloatWindow() {
        try {
            if (floatWindowManager != null) {
                if (floatWindowRunnable != null)
                    getRootView().removeCallbacks(floatWindowRunnable);
                floatWindowManager.dismissFloatWindow();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 暂停悬浮窗视频
     */
    public void pause() {
        // Null-checked, so calling it before onCreate does nothing; start below follows the same
        // rule.
        if (floatWindowManager != null) {
            floatWindowManager.pause();
        }
    }

    public void start() {
        if (floatWindowManager != null) {
            floatWindowManager.start();
        }
    }

    /**
     * 设置悬浮窗是否已被彻底关闭
     *
     * @param b true 彻底关闭
     */
    public void setClose(boolean b) {
        floatWindowManager.setClose(b);
    }


    /**
     * 判断悬浮窗是否已被彻底关闭
     *
     * @return true 表示不再显示
     */
    public boolean getClose() {
        return floatWindowManager.getClose();
    }

    /**
     * Set to true by the float view's onTmpClose, just as setClose is set by onClose.
     */
    public void setTmpClose(boolean b) {
        floatWindowManager.setTmpClose(b);
    }

    public boolean getTmpClose() {
        return floatWindowManager.getTmpClose();
    }

    /**
     * Keeps the screen on while the float view is up. Both close paths clear that flag, dismiss
     * the window and record which kind of close happened. A single tap toggles playback, and a
     * double tap calls onFloatWindowClick.
     */
    private void addFloatWindowClickListener() {
        final IFloatView floatView = floatWindowManager.getFloatView();
        if (floatView == null) {
            return;
        }
        keepScreenOn();
        floatView.setFloatViewListener(new FloatViewListener() {
            @Override
            public void onTmpClose() {
                clearScreenOn();
                closeFloatWindow();
                setTmpClose(true);
            }

            @Override
            public void onClose() {
                clearScreenOn();
                closeFloatWindow();
                setClose(true);
            }

            @Override
            public void onClick() {
                if (floatView.isPlaying()) {
                    floatView.pause();
                } else {
                    floatView.start();
                }
            }

            @Override
            public void onDoubleClick() {
                onFloatWindowClick();
            }
        });
    }

    private void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void clearScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Broadcasts an action made of the package name plus ".cmd_pagetabhome" with the extra cmd=1;
     * subclasses may override this, and failures are only printed.
     */
    protected void onFloatWindowClick() {
        try {
            Intent intent = new Intent(getPackageName() + ".cmd_pagetabhome");
            intent.putExtra("cmd", 1);
            sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, so the page is already finishing when destroyWindow
        // decides about the float window.
        super.onBackPressed();
        destroyWindow();
    }

    private void destroyWindow() {
        // 类型 12 的悬浮窗在返回时保留
        if (floatWindowType != 12) {
            closeFloatWindow();
        }
    }

}
