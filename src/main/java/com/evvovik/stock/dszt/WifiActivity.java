package com.evvovik.stock.dszt;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.style.view.UITitleBar;

/**
 * Wi-Fi for the sound page: shows the network the phone is on and opens the system's Wi-Fi
 * settings to change it.
 */
public class WifiActivity extends BasePage {

    private TextView tvWifiName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi);
        initTitle("WiFi").addLeftAction(new UITitleBar.Action() {
            @Override
            public void performAction(View view) {
                onTitleBack();
            }

            @Override
            public int getDrawable() {
                return R.mipmap.im_w_fh;
            }

            @Override
            public String getText() {
                return null;
            }
        });
        tvWifiName = findViewById(R.id.tv_wifi_name);
        findViewById(R.id.btn_wifi_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        boolean connected = info != null && info.getNetworkId() != -1;
        tvWifiName.setText(connected ? info.getSSID().replace("\"", "") : "未连接WiFi");
    }
}
