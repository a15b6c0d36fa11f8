/*
 * Runs the user settings screen: it shows the stored mobile number and cache size and routes each
 * row tap through onClick. Taps open other pages by class-name string or bundle, confirm logout,
 * offer a cache-clear menu, broadcast the live-window switch state, or open an avatar chooser. For
 * the avatar, the camera choice writes camera.png in the download directory through an output Uri
 * that depends on API level and uses request code 1, and onActivityResult passes that path to the
 * head-clipping page. The album choice opens a picture selector told to hand its result to the
 * same page. onResume asks UserPresenter for account info each time, with results coming back
 * through userView.
 */
package com.evvovik.stock.dszt.user;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.impl.common.EventLogout;
import com.evvovik.android.stock.netlayer.api.LTLoginBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.android.stock.runtime.DirManager;
import com.evvovik.android.stock.style.SwitchButton;
import com.evvovik.android.stock.style.dialog.PopupMenuDialog;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.dialog.CustomDialog;
import com.evvovik.stock.dszt.utils.CacheUtil;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.UserView;
import com.test.im.util.NimLoginAndOutUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class PageUserSetting  extends BasePage {
    /**
     * Created in init with userView; queried on every onResume.
     */
    private UserPresenter userPresenter;
    /**
     * Kept as a field so the item listener can dismiss the menu that showPopupWindow opened.
     */
    private PopupMenuDialog popupMenuDialog;
    public static final String Pay_Status_Value = "pay_status_value";
    @BindView(R.id.btn_logout)
    Button btn_logout;
    @BindView(R.id.live_swbtn)
    SwitchButton live_swbtn;
    @BindView(R.id.tv_user_mobile)
    TextView tv_user_mobile;
    @BindView(R.id.tv_cache_size)
    TextView mCacheSizeTextView;
    @BindView(R.id.ll_user_profile)
    LinearLayout mUserProfileLinearLayout;
    @BindView(R.id.ll_layout_img)
    LinearLayout ll_layout_img;
    @BindView(R.id.iv_user_img)
    ImageView iv_user_img;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.ll_layout_nick)
    LinearLayout ll_layout_nick;
    @BindView(R.id.ll_layout_push)
    LinearLayout ll_layout_push;
    @BindView(R.id.ll_wx_push)
    LinearLayout ll_wx_push;
    @BindView(R.id.ll_catch_push)
    LinearLayout llCatchPush;
    @BindView(R.id.ll_login_password)
    LinearLayout ll_login_password;
    @BindView(R.id.ll_livebtn)
    LinearLayout ll_livebtn;
    public static final String Login_Last_People = "login_last_people";
    public static final String LOGIN_LOGOUT = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_user_setting);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // userView is a field initializer, so it is already assigned when onCreate reaches this
        // line.
        userPresenter = new UserPresenter(this, userView);
        // The left action shows only the back icon (its text is null) and behaves like the system
        // back button.
        initTitle(getString(R.string.setting))
                .addLeftAction(new UITitleBar.Action() {
            @Override
            public int getDrawable() {
                return R.mipmap.im_w_fh;
            }

            @Override
            public String getText() {
                return null;
            }

            @Override
            public void performAction(View view) {
                onBackPressed();
            }
        });
        // When no mobile is stored, the layout's own text is left in place.
        if(!TextUtils.isEmpty(AppUserPreferenceUtil.getMobile())){
            tv_user_mobile.setText(AppUserPreferenceUtil.getMobile());
        }

        setCacheSize(CacheUtil.getTotalCacheSize(getAct()));
    }

    @OnClick({R.id.btn_logout, R.id.ll_user_profile, R.id.ll_layout_push,
            R.id.ll_wx_push, R.id.ll_catch_push, R.id.tv_protocol, R.id.tv_user_pro,R.id.ll_login_password
            ,R.id.ll_reset_psw,R.id.live_swbtn,R.id.ll_font_size,R.id.ll_layout_img,R.id.ll_layout_nick})
    public void onClick(View v) {
        // ll_reset_psw and ll_login_password lead to the same SMS reset page.
        switch (v.getId()) {
            case R.id.btn_logout:
                doLogout();
                break;
            case R.id.ll_user_profile:
                gotoPage("com.evvovik.stock.dszt.ImproveUserProfileActivity");
                break;
            case R.id.ll_font_size:
                gotoPage("com.evvovik.stock.dszt.user.ModifyFontActivity");
                break;
            case R.id.ll_layout_img:
                showPopupWindow();
                break;
            case R.id.ll_layout_nick:
                gotoPage("com.evvovik.stock.dszt.user.PageModifyNickName");
                break;
            case R.id.ll_reset_psw:
                gotoPage("com.evvovik.stock.dszt.user.PageResetPwdAuthSms");
                break;
            // The two push rows open the same page and differ only by pushType, "0" here and "1"
            // for the other row.
            case R.id.ll_layout_push:
                Bundle bundleQQ = new Bundle();
                bundleQQ.putString("pushType", "0");
                gotoPage("com.evvovik.stock.dszt.user.PagePushSetting",bundleQQ);
                break;
            case R.id.ll_wx_push:
                Bundle bundleWX = new Bundle();
                bundleWX.putString("pushType", "1");
                gotoPage("com.evvovik.stock.dszt.user.PagePushSetting",bundleWX);
                break;
            case R.id.ll_login_password:
                gotoPage("com.evvovik.stock.dszt.user.PageResetPwdAuthSms");
                break;
            case R.id.ll_catch_push:
                clearAppCache();
                break;
            case R.id.tv_protocol:
                Bundle privacyBundle = new Bundle();
                privacyBundle.putString("title", "隐私协议");
                privacyBundle.putString("url", "http://203.0.113.11/h5/privacyStatementZt");
                gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser", privacyBundle);
                break;
            case R.id.tv_user_pro:
                Bundle agreementBundle = new Bundle();
                agreementBundle.putString("title", "用户协议");
                agreementBundle.putString("url", "http://203.0.113.11/h5/userServiceAgree");
                gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser",agreementBundle);
                break;
            case R.id.live_swbtn:
                // The preference is saved before broadcasting, so a receiver reading it sees the
                // new state; the cmd extra differs between the checked (3) and unchecked (1)
                // cases.
                AppPreferenceImplUtil.setLiveChecked(live_swbtn.isChecked());
                Intent intent = new Intent(getPackageName()+".floatWindowLive");
                if(live_swbtn.isChecked()){
                    intent.putExtra("cmd",3);
                }else{
                    intent.putExtra("cmd",1);
                }
                sendBroadcast(intent);
                break;
        }
    }

    /**
     * Nothing changes until the user confirms; cancelling only closes the dialog.
     */
    private void doLogout() {
        new CustomDialog.Builder(getAct())
                .setMessage("确定要退出登录吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogs, int which) {
                        dialogs.dismiss();
                        // On confirm it announces logout on the event bus, clears the verification
                        // pre-login cache and the messaging login, and empties the stored login
                        // info and session ids in both preference stores. Only then does it open
                        // the login page and finish all activities.
                        EventBus.getDefault().post(new EventLogout("success"));
                        JVerificationInterface.clearPreLoginCache();
                        toast(getString(R.string.hasLogout));
                        NimLoginAndOutUtil.logout();
                        AppUserPreferenceUtil.putObject("KEY_LOGIN_INFO","");
                        AppPreferenceImplUtil.setSessionId("");
                        AppUserPreferenceUtil.setKeySessionid("");
                        gotoPage("com.evvovik.stock.dszt.user.PageLoginAndRegister");

                        ActivityUtils.finishAllActivities();
                    }
                })
                .create().show();
    }

    private void setCacheSize(String size){
        mCacheSizeTextView.setText(size);
    }

    /**
     * Shows a one-item menu; the cache is cleared only when that item is tapped, not when the menu
     * opens.
     */
    private void clearAppCache(){
        PopupMenuDialog dialog = new PopupMenuDialog(getAct());
        dialog.addItem("清除缓存", "clear_cache", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cookies are removed before files; the toast reads the size label before
                // setCacheSize blanks it, so it reports the amount that was cleared.
                clearWebViewCache();
                if(CacheUtil.clearAllCache(getAct())){
                    toast("已清理"+ mCacheSizeTextView.getText().toString() +"缓存");
                    // After a successful clear the label is blanked rather than recomputed; if
                    // clearAllCache returns false the label and toast are left alone.
                    setCacheSize("");
                }
            }
        });
        // Colours the item registered under the clear_cache key red.
        dialog.setTextColor(Color.parseColor("#FF3B30"),"clear_cache");
        dialog.show();
    }

    public void clearWebViewCache() {
        // The sync manager is created before CookieManager is used; removeAllCookie then clears
        // every cookie held for the app's WebViews.
        CookieSyncManager.createInstance(getInstance());
        CookieManager.getInstance().removeAllCookie();
    }


    /**
     * Receives UserPresenter results; errors are shown as toasts, and a response is acted on only
     * when its code is 0.
     */
    UserView userView = new UserView() {
        @Override
        public void onUserLoginError(String errorMsg) {
            toast(errorMsg);
        }

        @Override
        public void onUserLoginSuccess(ResponseEntity<LTLoginBean> responseEntity) {
            if (responseEntity.getCode() == 0 ) {
                EventBus.getDefault().post(new EventLogout("success"));
                JVerificationInterface.clearPreLoginCache();
                toast("gengxin_sucess");
                toast(getString(R.string.hasLogout));
                onTitleBack();
                NimLoginAndOutUtil.logout();
            }
        }
    };

    @Override
    protected void onResume() {
        // Account info is re-queried each time the page returns to the foreground, for example
        // after the nickname page closes.
        super.onResume();
        queryUserInfo();
    }

    private void queryUserInfo() {
        userPresenter.userAccountInfo();
    }

    private void showPopupWindow() {
        popupMenuDialog = new PopupMenuDialog(getAct());
        popupMenuDialog.addItem(getResources().getString(R.string.setting_user_take_pic_str),
                "camera", popUpItemClickListener);
        popupMenuDialog.addItem(getResources().getString(R.string.setting_from_album_str),
                "album", popUpItemClickListener);
        popupMenuDialog.show();
        // Hides the soft keyboard so it does not cover the menu.
        hideInputPanel();
    }

    private View.OnClickListener popUpItemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The choice is read from the tapped view's tag as a string; a null tag becomes "null"
            // and matches neither branch.
            String type = v.getTag() + "";
            if ("camera".equals(type)) {
                // Without both permissions it only requests them and leaves the menu open, so the
                // user must tap the camera item again.
                if (!EasyPermissions.hasPermissions(getAct(), Manifest.permission.CAMERA ,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    reqPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//启动系统相机
                    // On API 23 the output goes through a MediaStore row whose DATA column points
                    // at camera.png, so the camera gets a content Uri.
                    if(Build.VERSION.SDK_INT == Build.VERSION_CODES.M){
                        ContentValues contentValues = new ContentValues(1);
                        contentValues.put(MediaStore.Images.Media.DATA, DirManager.getInstance().getDownloadDir() + File.separator + "camera.png");
                        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(intent, 1);
                    }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        File file = new File(DirManager.getInstance().getDownloadDir() + File.separator + "camera.png");
                        if (file.exists()) {
                            file.delete();
                        }
                        Uri out = FileProvider.getUriForFile(PageUserSetting.this, "com.evvovik.stock.xyy.fileprovider", file);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        startActivityForResult(intent, 1);
                    }else{
                        File file = new File(DirManager.getInstance().getDownloadDir() + File.separator + "camera.png");
                        if (file.exists()) {
                            file.delete();
                        }
                        Uri out = Uri.fromFile(file);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
                        startActivityForResult(intent, 1);
                    }
                    // The menu closes only after the camera has been launched.
                    popupMenuDialog.dismiss();
                }
            } else if ("album".equals(type)) {
                Bundle bundle = new Bundle();
                // Asks the selector for one picture and names the clipping page that should
                // receive it.
                bundle.putBoolean("KEY_SELECTE_SINGLE", true);
                bundle.putString("KEY_RESULT_TRANSFER", "com.evvovik.stock.dszt.user.PageClipHead");
                gotoPage("com.evvovik.android.stock.impl.common.PageCommonPicSelect", bundle);

                popupMenuDialog.dismiss();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The path is rebuilt from the same directory and file name that the camera branch used,
        // so both sides must stay in step.
        File file = new File(DirManager.getInstance().getDownloadDir() + File.separator + "camera.png");
        Uri out;
        String authority = "com.evvovik.stock.dszt.fileprovider";
        switch (requestCode) {
            case 1:
                // From API 24 the path is forwarded only when the result is RESULT_OK. On older
                // levels it is forwarded whenever camera.png exists, whatever resultCode says.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && resultCode == Activity.RESULT_OK){
                    out = FileProvider.getUriForFile(PageUserSetting.this, authority, file);
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_IMG_PATH", file.getAbsolutePath());
                    gotoPage("com.evvovik.stock.dszt.user.PageClipHead", bundle);
                }else {
                    if (file.exists()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_IMG_PATH", DirManager.getInstance().getDownloadDir() + File.separator + "camera.png");
                        gotoPage("com.evvovik.stock.dszt.user.PageClipHead", bundle);
                    }
                }
                break;
        }
    }


}
