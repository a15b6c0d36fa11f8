/*
 * Shows the SSID of the Wi-Fi network the phone is on, with a button that opens the system Wi-Fi
 * settings. The name is read in onResume, so it updates when the user comes back from settings.
 */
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

/**
 * Network set-up of the sound box (PageSound): shows the Wi-Fi the phone is on and opens the
 * system Wi-Fi settings to change it.
 */
public class WifiActivity extends BasePage {
    private TextView tvWifiName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi);
        initTitle("音箱联网");
        tvWifiName = findViewById(R.id.tv_wifi_name);
        findViewById(R.id.btn_wifi_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the activity itself, so no NEW_TASK flag is needed.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // WifiManager is fetched through the application context rather than the activity.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        // Null, or Android's "<unknown ssid>" value returned when there is no connection or the
        // name is withheld, shows the fixed not-connected label. Otherwise the quote marks Android
        // puts around the name are removed.
        tvWifiName.setText(ssid == null || "<unknown ssid>".equals(ssid) ? "未连接Wi-Fi" : ssid.replace("\"", ""));
    }
}
