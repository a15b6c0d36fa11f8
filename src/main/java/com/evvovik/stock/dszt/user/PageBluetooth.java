/*
 * Settings hub page with three rows: two open pages by class name and the help row opens a URL in
 * the inner browser. On creation it requests runtime permissions, builds the title bar and checks
 * for Bluetooth LE support. If no Bluetooth uid is stored and the adapter is off, it asks the
 * system to turn Bluetooth on. PermissionHelper receives this page as its PermissionInterface,
 * which supplies the request code and permission list and implements the success and failure
 * hooks. onRequestPermissionsResult hands the system's answer to that helper.
 */
package com.evvovik.stock.dszt.user;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.home.NotificationService;
import com.evvovik.stock.dszt.utils.BluetoothPreferenceUtils;
import com.evvovik.stock.dszt.utils.PermissionHelper;
import com.evvovik.stock.dszt.utils.PermissionInterface;
import com.evvovik.stock.dszt.utils.PermissionPageUtils;

public class PageBluetooth extends BasePage implements PermissionInterface {

    /**
     * Request code passed with the system enable-Bluetooth intent in showBLEDialog.
     */
    protected static final int REQUEST_ENABLE_BT = 2;
    @BindView(R.id.ay_page_bluetooth_ll)
    LinearLayout mBluetoothLl;
    @BindView(R.id.ay_page_push_ll)
    LinearLayout mPushLl;
    @BindView(R.id.ay_page_help_ll)
    LinearLayout mHelpLl;
    /**
     * Created in onCreate; onRequestPermissionsResult dereferences it, so it depends on onCreate
     * having run.
     */
    private PermissionHelper permissionHelper = null;
    private PermissionPageUtils permissionPageUtils = null;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionHelper = new PermissionHelper(this, this);
        permissionPageUtils = new PermissionPageUtils(getApplicationContext());
        // The permission request starts before the layout is inflated and bound.
        permissionHelper.requestPermissions();
        setContentView(R.layout.activity_page_buletooth);
        ButterKnife.bind(this);
        init();
        ensureBLESupported();
        // Prompts only when both conditions hold; TextUtils.isEmpty treats a null uid the same as
        // an empty one.
        if (TextUtils.isEmpty(AppUserPreferenceUtil.getBlueUid()) && !isBLEEnabled()) {
            showBLEDialog();
        }

    }

    private void init() {
        UITitleBar titleBar = initTitle(getString(R.string.user_bluetooth));
        // The left action shows only an icon, since getText returns null, and routes a tap through
        // onBackPressed.
        titleBar.addLeftAction(new UITitleBar.Action() {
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
    }

    /**
     * Butter Knife wires all three rows to this handler; pages are opened by fully qualified
     * class-name strings.
     */
    @OnClick({R.id.ay_page_bluetooth_ll, R.id.ay_page_help_ll, R.id.ay_page_push_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ay_page_bluetooth_ll://蓝牙连接
                gotoPage("com.evvovik.stock.dszt.bluetooth.BluetoothAppPushActivity");
                break;
            case R.id.ay_page_help_ll:
                Bundle bundle = new Bundle();
                // The help page receives its address under the "url" key of the bundle.
                bundle.putString("url", "http://www.vendor.example/shouhuan/app/");
                RtEnv.gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser", bundle);
                break;
            case R.id.ay_page_push_ll:
                gotoPage("com.evvovik.stock.dszt.bluetooth.HealthManagerActivity");
                break;
            default:
                break;
        }
    }

    private void ensureBLESupported() {
        // On devices without BLE only a toast is shown; creation carries on regardless.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            toast("");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    protected boolean isBLEEnabled() {
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        final BluetoothAdapter adapter = bluetoothManager.getAdapter();
        // Returns false when the device has no adapter, which avoids a null dereference.
        return adapter != null && adapter.isEnabled();

    }

    protected void showBLEDialog() {
        final Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
    }

    @Override
    public int getPermissionsRequestCode() {
        return BluetoothPreferenceUtils.mainPermissionCode;
    }

    @Override
    public String[] getPermissions() {
        // Permissions requested together, covering location, Bluetooth, external storage and SMS.
        return new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_SMS,
        };
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void requestPermissionsSuccess() {
        // After permissions are granted, it sends the user to notification access settings if
        // access is off, otherwise it makes sure the collector is running.
        if (!NotificationService.isEnabled(this)) {
            NotificationService.openNotificationAccess(this);
        } else {
            NotificationService.ensureCollectorRunning(this);
        }
    }

    @Override
    public void requestPermissionsFail() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The base class handles the result first, then the helper gets the same code, names and
        // results.
        permissionHelper.requestPermissionsResult(requestCode, permissions, grantResults);
    }

}
