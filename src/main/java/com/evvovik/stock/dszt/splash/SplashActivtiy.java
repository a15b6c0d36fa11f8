/*
 * Runs the launch screen: it asks the server for a newer app version, offers and performs an APK
 * download and install when one exists, and otherwise routes the user onward. queryVersion's
 * callback leads either to the upgrade dialog or to init. The upgrade path goes through
 * checkPermission, the OkHttp file download and getContentIntent, while init picks the guide, home
 * or login screen from stored preferences. An advertising flow through userPresenter and userView
 * can instead show an ad image with a three-step skip countdown, driven by mHandler and counter,
 * that ends in getGoto.
 */
package com.evvovik.stock.dszt.splash;

import android.Manifest;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.impl.common.EventLogout;
import com.evvovik.android.stock.netlayer.api.LTLoginBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UIAdvertisingBean;
import com.evvovik.android.stock.netlayer.api.UIVersionBean;
import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.home.AppStatusManager;
import com.evvovik.stock.dszt.home.PageHome;
import com.evvovik.stock.dszt.update.Utils;
import com.evvovik.stock.dszt.user.PageLoginAndRegister;
import com.evvovik.strategy.libmvp.mvp.model.service.UserService;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.UserView;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding.view.RxView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.functions.Action1;

public class SplashActivtiy extends BasePage {

    @BindView(R.id.ay_splash_sec_tv)
    TextView mSecTv;
    @BindView(R.id.ay_splash_img_iv)
    ImageView mImgIv;
    @BindView(R.id.ay_splash_bg_rl)
    RelativeLayout mBgRl;
    /**
     * Download address taken from the version response and read later by the download started in
     * checkPermission.
     */
    private String mDownloadUrl;
    private String client_type = "2";
    private Retrofit retrofit;
    private boolean isCheck = false;
    private UIVersionBean uiVersionBean;
    /**
     * Root of external storage with a trailing separator, so appending a file name such as
     * dslt.apk gives the full path used for both the download and the install.
     */
    private String mSavePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    /**
     * Created afresh on each permission grant and updated from the download progress callback.
     */
    ProgressDialog sHorizontalProgressDialog;
    private UserPresenter userPresenter;
    /**
     * Taken from a successful ad response: jump_url is handed to PageHome when the ad is tapped,
     * and msg_id is reported through getActionClick.
     */
    private String jump_url;
    private int msg_id;
    /**
     * Receives presenter results for this activity. A login success is rebroadcast as an
     * EventLogout on the default EventBus, and ad results decide whether the splash shows an ad or
     * moves straight on.
     */
    UserView userView = new UserView() {

        @Override
        public void onUserLoginSuccess(ResponseEntity<LTLoginBean> bean) {
            super.onUserLoginSuccess(bean);
            EventBus.getDefault().post(new EventLogout("success"));
        }

        @Override
        public void onUserLoginError(String error) {
            super.onUserLoginError(error);
        }


        @Override
        public void onAdvertisingSuccess(ResponseEntity<UIAdvertisingBean> bean) {
            super.onAdvertisingSuccess(bean);
            uiAdvertisingBean = bean.getData();
            if (bean != null) {
                // Code 0 means an ad is shown: the container, image and skip text become visible
                // and the countdown starts. Glide then loads the ad image, showing a local
                // drawable while it loads or if loading fails.
                if (bean.getCode() == 0) {
                    mBgRl.setVisibility(View.VISIBLE);

                    jump_url = uiAdvertisingBean.getJumpUrl();
                    msg_id = uiAdvertisingBean.getAdId();
                    // Posting runs counter on the handler right away; counter then re-posts itself
                    // once per second.
                    mHandler.post(counter);
                    mSecTv.setTextColor(getResources().getColor(R.color.white_a));
                    mImgIv.setVisibility(View.VISIBLE);
                    mSecTv.setVisibility(View.VISIBLE);
                    Glide.with(getAct())
                            .load(uiAdvertisingBean.getAdImgUrl())
                            .placeholder(R.drawable.m)
                            .error(R.drawable.m)
                            .into(mImgIv);
                } else {
                    // Any other code hides the ad views and navigates immediately, without a
                    // countdown.
                    mBgRl.setVisibility(View.GONE);
                    mImgIv.setVisibility(View.GONE);
                    mSecTv.setVisibility(View.GONE);
                    getGoto();
                }
            }
        }

        @Override
        public void onAdvertisingError(String error) {
            super.onAdvertisingError(error);
            // On error the countdown is posted, but getGoto finishes the activity straight away,
            // and onDestroy then removes the pending counter.
            mHandler.post(counter);
            getGoto();
        }
    };
    private UIAdvertisingBean uiAdvertisingBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_activtiy);
        ButterKnife.bind(this);
        AppStatusManager.getInstance().setAppStatus(1);
        // The presenter must exist before any ad or click-report request, since getAdvertisingUrl
        // and getActionClick call through it.
        userPresenter = new UserPresenter(this, userView);
        queryVersion();
    }

    private void queryVersion() {
        // A Retrofit instance local to this call, with Gson turning the response into a
        // UIVersionBean.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/")
                .addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = retrofitBuilder.build();
        UserService user = retrofit.create(UserService.class);
        // The request body is JSON built by StringMapper carrying type 11, sent with an explicit
        // UTF-8 content type.
        String jsonStr = StringMapper.newMap("type", 11).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);
        user.queryVersion(body).enqueue(new retrofit2.Callback<UIVersionBean>() {
            @Override
            public void onResponse(Call<UIVersionBean> call, Response<UIVersionBean> response) {
                // Only a non-null body whose success part is present reaches the version check;
                // every other response falls through to init at the end.
                if (response != null && response.body() != null) {
                    if (response.body().getSuccess() != null) {
                        uiVersionBean = response.body();
                        mDownloadUrl = uiVersionBean.getSuccess().getDownloadUrl();
                        mSavePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
                        // The server's version name becomes a number by deleting its dots, so
                        // 1.2.3 becomes 123. It is compared with the installed value from
                        // Utils.getVersionCode, and the name must contain only digits and dots for
                        // parseInt to succeed.
                        int v1 = Integer.parseInt(uiVersionBean.getSuccess().getVersionName().replace(".", ""));
                        System.out.println("testVersion v1 = " + v1);
                        int v2 = Utils.getVersionCode(SplashActivtiy.this);
                        System.out.println("testVersion v2 = " + v2);
                        // For example, a v1 of 123 against an installed 122 shows the dialog; an
                        // equal or lower v1 goes straight to init.
                        if (v1 > v2) {
                            // With cancel disabled and no negative button, the upgrade button is
                            // the only way past this dialog, so a newer server version holds
                            // startup until the download path begins.
                            new AlertDialog.Builder(getAct())
                                    .setTitle("是否升级到" + uiVersionBean.getSuccess().getVersionName() + "版本？")
                                    .setMessage(uiVersionBean.getSuccess().getDesc())
                                    .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            checkPermission();
                                        }
                                    })

                                    .setCancelable(false)  //禁止点击返回键dialog消失
                                    .show();
                        } else {
                            init();
                        }
                        // Returning here keeps the fallback init below from running a second
                        // navigation.
                        return;
                    }
                }
                init();
            }

            @Override
            public void onFailure(Call<UIVersionBean> call, Throwable t) {
                // A network failure is shown as a toast and does not block startup.
                toast(t.getMessage());
                init();
            }
        });
    }

    private void checkPermission() {
        // Asks for external storage write access with request code 200; the download starts only
        // when the grant reaches onSucceed with that same code.
        AndPermission.with(this)
                .requestCode(200)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        if (requestCode == 200) {
                            sHorizontalProgressDialog = new ProgressDialog(getAct());
                            sHorizontalProgressDialog.setMessage("下载中");
                            sHorizontalProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                            sHorizontalProgressDialog.setCancelable(false);
                            sHorizontalProgressDialog.show();


                            // Any earlier download with the same name is deleted first, so the new
                            // file is written fresh.
                            File file = new File(mSavePath + "dslt.apk");
                            if (file.exists()) {
                                file.delete();
                            }
                            OkHttpUtils
                                    .get()
                                    .tag(this)
                                    .url(mDownloadUrl)
                                    .build()
                                    .execute(new FileCallBack(mSavePath, "dslt.apk")
                                    {

                                        @Override
                                        public void inProgress(final float progress, final long total, final int id) {
                                            super.inProgress(progress, total, id);
                                            System.out.println("slyslysd" + progress);
                                            // The fraction is scaled to the dialog's default 0–100
                                            // range; 0.456 becomes 45 after the int cast.
                                            sHorizontalProgressDialog.setProgress((int) (progress * 100));
                                            // Exact equality with 1.0 fires once the last byte is
                                            // counted. The installer is then launched after a
                                            // one-second delay, independently of the completion
                                            // dialog shown from onResponse.
                                            if (progress == 1.0) {
                                                mHandler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        getContentIntent("dslt.apk");
                                                    }
                                                }, 1000);
                                            }


                                        }

                                        @Override
                                        public void onError(okhttp3.Call call, Exception e, int id) {
                                            // A failure closes the progress dialog and offers two
                                            // choices: a retry, which repeats the permission
                                            // request and the whole download, or closing the
                                            // splash.
                                            sHorizontalProgressDialog.dismiss();
                                            new AlertDialog.Builder(getAct())
                                                    .setTitle("下载失败")
                                                    .setMessage("是否重新下载?")
                                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            checkPermission();
                                                        }
                                                    })
                                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            finish();
                                                        }
                                                    })

                                                    .setCancelable(false)
                                                    .show();
                                        }

                                        @Override
                                        public void onResponse(File response, int id) {
                                            sHorizontalProgressDialog.dismiss();
                                            new AlertDialog.Builder(getAct())
                                                    .setTitle("下载完成")
                                                    .setMessage("是否立即安装")
                                                    .setPositiveButton("安装", null)

                                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            finish();
                                                        }
                                                    })

                                                    .setCancelable(false)
                                                    .show()
                                                    .getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    getContentIntent("dslt.apk");
                                                }
                                            });
                                        }
                                    });

                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    }
                })
                .start();
    }

    /**
     * Builds an install intent for the downloaded APK and starts it immediately, and also returns
     * a PendingIntent wrapping the same intent.
     */
    private PendingIntent getContentIntent(String apkName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(mSavePath + apkName);
        // From Android 7.0 a file URI cannot be passed to another app. So the file is exposed
        // through this app's FileProvider authority and read access is granted to the receiver,
        // while older versions use the plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(getApplicationContext(), "com.evvovik.stock.dszt.fileprovider", file);
            //Granting Temporary Permissions to a URI
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(mSavePath + apkName)), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // FLAG_UPDATE_CURRENT with request code 0 replaces the extras of an existing matching
        // PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        startActivity(intent);
        return contentIntent;

    }

    @Override
    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        // A transparent status bar; passing false asks ImmersionBar for light status-bar icons.
        immersionBar.transparentStatusBar().statusBarDarkFont(false, 0.2f).init();
    }

    /**
     * Sets up the skip and ad-image click handlers, then navigates at once: to the guide when the
     * guidance flag is empty, otherwise to home when a session id is stored, otherwise to login.
     * Every branch finishes the activity.
     */
    private void init() {
        mSecTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping the countdown first prevents getGoto from starting a second screen
                // after this tap.
                mHandler.removeCallbacks(counter);
                //判断程序是否是第一次运行
                String showTime = AppPreferenceImplUtil.getKeyIsshowGuidance();
                // A non-empty flag means the guide was already completed, because PageGuidance
                // stores it.
                if (!TextUtils.isEmpty(showTime)) {
                    Intent intent = new Intent(SplashActivtiy.this, PageHome.class);
                    AppStatusManager.getInstance().setAppStatus(1);
                    startActivity(intent);
                    overridePendingTransition(R.anim.load_alpha_in, R.anim.load_alpha_out);
                    finish();
                } else {
                    Intent intent = new Intent(SplashActivtiy.this, PageGuidance.class);
                    AppStatusManager.getInstance().setAppStatus(1);
                    startActivity(intent);
                    overridePendingTransition(R.anim.load_alpha_in, R.anim.load_alpha_out);
                    finish();
                }
            }
        });

        //点击广告跳转
        RxView.clicks(mImgIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)//防快速点击
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String login_type = AppUserPreferenceUtil.getKeyLoginType();
                        // Only a stored login type lets the ad open; with an empty one the tap
                        // does nothing and the countdown continues.
                        if (!login_type.equals("")) {
                            mHandler.removeCallbacks(counter);
                            // Reports the tapped ad by msg_id before leaving; PageHome then
                            // receives the skip marker and jump_url as extras.
                            getActionClick();
                            Intent intent = new Intent(SplashActivtiy.this, PageHome.class);
                            AppStatusManager.getInstance().setAppStatus(1);
                            intent.putExtra("skip", "广告");
                            intent.putExtra("url", jump_url);
                            startActivity(intent);
                            finish();
                        }
                    }
                });

        AppStatusManager.getInstance().setAppStatus(1);
        //判断程序是否是第一次运行
        String showTime = AppPreferenceImplUtil.getKeyIsshowGuidance();
        if (TextUtils.isEmpty(showTime)) {
            Intent intent = new Intent(SplashActivtiy.this, PageGuidance.class);
            startActivity(intent);
            overridePendingTransition(R.anim.load_alpha_in, R.anim.load_alpha_out);
            finish();
        } else {
            // A stored session id counts as logged in and goes to home; otherwise the login screen
            // opens.
            String sessionId = AppUserPreferenceUtil.getKeySessionid();
            if (!TextUtils.isEmpty(sessionId)) {
                Intent intent = new Intent(SplashActivtiy.this, PageHome.class);
                startActivity(intent);
                overridePendingTransition(R.anim.load_alpha_in, R.anim.load_alpha_out);
                finish();
            } else {
                Intent intent = new Intent(SplashActivtiy.this, PageLoginAndRegister.class);
                startActivity(intent);
                overridePendingTransition(R.anim.load_alpha_in, R.anim.load_alpha_out);
                finish();
            }
        }
    }

    /**
     * Requests the ad for device type 1; the answer arrives in userView's onAdvertisingSuccess or
     * onAdvertisingError.
     */
    private void getAdvertisingUrl() {
        userPresenter.advertising(StringMapper.newMap("deviceType", "1").toString());
    }


    /**
     * Shared countdown state: each run shows the current value and then decrements it. Starting
     * from 3, the label reads 3, 2 and 1 at one-second steps, and getGoto runs when the count
     * reaches 0, about two seconds after the first post.
     */
    int count = 3;
    Runnable counter = new Runnable() {
        public void run() {
            try {
                mSecTv.setText("跳过" + count--);
                if (count == 0) {
                    mHandler.removeCallbacks(counter);
                    getGoto();
                } else {
                    mHandler.postDelayed(this, 1000);
                }
            } catch (Exception e) {
                // Any exception stops the countdown without navigating.
                mHandler.removeCallbacks(counter);
            }
        }
    };

    /**
     * The same guide-or-home routing as the skip button, used when the countdown ends or no ad is
     * shown; unlike init, it does not check the session.
     */
    private void getGoto() {
        String showTime = AppPreferenceImplUtil.getKeyIsshowGuidance();
        if (!TextUtils.isEmpty(showTime)) {
            Intent intent = new Intent(SplashActivtiy.this, PageHome.class);
            AppStatusManager.getInstance().setAppStatus(1);
            startActivity(intent);
            overridePendingTransition(R.anim.load_alpha_in, R.anim.load_alpha_out);
            finish();
        } else {
            Intent intent = new Intent(SplashActivtiy.this, PageGuidance.class);
            AppStatusManager.getInstance().setAppStatus(1);
            startActivity(intent);
            overridePendingTransition(R.anim.load_alpha_in, R.anim.load_alpha_out);
            finish();
        }
    }

    /**
     * Reports an ad click through the presenter, using the id kept from the last ad response.
     */
    public void getActionClick() {
        userPresenter.advertisingMes(StringMapper.newMap("adId", msg_id).toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the countdown here stops counter from running getGoto on a destroyed activity.
        mHandler.removeCallbacks(counter);
    }
}
