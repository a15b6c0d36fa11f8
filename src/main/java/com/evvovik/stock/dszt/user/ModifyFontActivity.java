/*
 * Lets the user choose between a standard and a 1.2x larger text size, previewing the choice live
 * on a sample text. onCreate first captures the device's system display metrics, then restores the
 * saved mode by checking the matching radio button, which runs the listener and sets selectMode
 * and the preview size. onTitleBack compares the saved mode with the selected one. When they
 * differ, confirming stores the mode, the scaled display metrics and a web scale factor in
 * preferences, then restarts the app from the splash screen.
 */
package com.evvovik.stock.dszt.user;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.util.AppPreferenceUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.splash.SplashActivtiy;

public class ModifyFontActivity extends BasePage{
    /**
     * Mode values stored under the "sizeMode" preference; any other stored value matches neither
     * button.
     */
    public static final int standard = 0;
    public static final int lager=1;
    /**
     * currentMode is the mode saved when the page opened; selectMode follows the checked radio
     * button, so the two differ only after the user changes the choice.
     */
    private int currentMode;
    private int selectMode;
    @BindView(R.id.rb_standard)
    RadioButton rbStandard;
    @BindView(R.id.rb_lager)
    RadioButton rbLager;
    @BindView(R.id.rg_size_select)
    RadioGroup rgSizeSelect;
    @BindView(R.id.tv_preview_size)
    TextView tvPreViewSize;
    /**
     * Unscaled device values from Resources.getSystem(); both the preview and setOriginalSize
     * scale from these, not from the app's possibly already scaled metrics.
     */
    float scaledDensity;
    int densityDpi;
    float density;
    @Override
    protected boolean isResetFontSize() {
        return false;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DisplayMetrics systemDisplayMetrics=Resources.getSystem().getDisplayMetrics();
        scaledDensity = systemDisplayMetrics.scaledDensity;
        densityDpi=systemDisplayMetrics.densityDpi;
        density=systemDisplayMetrics.density;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_font);
        ButterKnife.bind(this);
        initTitle("字体大小");
        // Falls back to standard when no mode has been saved yet.
        currentMode= AppPreferenceUtil.getInt(this,"sizeMode",standard);
        // The listener must be attached before the setChecked calls below, otherwise restoring a
        // saved "lager" mode would leave selectMode at 0 and the back press would offer a needless
        // restart.
        rgSizeSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_standard:
                        selectMode=standard;
                        // The size is set in pixels from the system density, e.g. density 3.0
                        // gives 45px for standard and 54px for large, so the preview ignores any
                        // scaling already applied to the app.
                        tvPreViewSize.setTextSize(TypedValue.COMPLEX_UNIT_PX,15*density);
                        break;
                    case R.id.rb_lager:
                        selectMode=lager;
                        tvPreViewSize.setTextSize(TypedValue.COMPLEX_UNIT_PX,15*density*1.2f);
                        break;
                }
            }
        });
        // An unrecognised saved value checks neither button, leaving selectMode at its default of
        // standard.
        switch (currentMode){
            case standard:
                rbStandard.setChecked(true);
                break;
            case lager:
                rbLager.setChecked(true);
                break;
        }
    }
    /**
     * With no change it performs the normal back and returns false; otherwise it shows the restart
     * dialog instead of leaving and returns true.
     */
    public boolean onTitleBack(){
        if (currentMode==selectMode){
            super.onTitleBack();
            return false;
        }
        tipDlgEx("提示", "新的字体大小需要重启才能生效", "重启", "取消", new View.OnClickListener() {
            public void onClick(View view) {
                // The mode is persisted before the metrics, so the new choice is recorded even if
                // the process dies right after.
                AppPreferenceUtil.setInt(ModifyFontActivity.this,"sizeMode",selectMode);
                float mWebSize=0;
                switch (selectMode){
                    case standard:
                        mWebSize=1.0f;
                        setOriginalSize(mWebSize);
                        setWebSize(mWebSize);
                        break;
                    case lager:
                        mWebSize=1.2f;
                        setOriginalSize(mWebSize);
                        setWebSize(mWebSize);
                        break;
                }
                // Starts the splash screen in a new task and then kills this process, so the app
                // comes back up as a fresh process.
                Intent intent = new Intent(ModifyFontActivity.this, SplashActivtiy.class);
                int flags = Intent.FLAG_ACTIVITY_NEW_TASK;
                intent.addFlags(flags);
                startActivity(intent);
                int pid = android.os.Process.myPid();
                android.os.Process.killProcess(pid);
            }
        }, new View.OnClickListener() {
            public void onClick(View view) {
                // Cancelling only hides the dialog; the selection stays changed, so the next back
                // press prompts again.
                hideTipDlg();
            }
        });
        return true;
    }


    private void setWebSize(float mWebSize) {
        AppPreferenceUtil.setFloat(this, "webSizeScale",mWebSize);
    }
    /**
     * Multiplies the system values captured in onCreate, so repeated changes do not compound:
     * density 3.0 at 1.2 gives 3.6, and densityDpi 480 gives 576, truncated by the int cast. It
     * also changes this app's live metrics before saving all three values.
     */
    private void setOriginalSize(float mWebSize) {
        DisplayMetrics systemDisplayMetrics=getResources().getDisplayMetrics();
        systemDisplayMetrics.scaledDensity=scaledDensity*mWebSize;
        systemDisplayMetrics.densityDpi=(int)(densityDpi*mWebSize);
        systemDisplayMetrics.density=density*mWebSize;
        AppPreferenceUtil.setFloat(this,"scaledDensity",systemDisplayMetrics.scaledDensity);
        AppPreferenceUtil.setInt(this,"densityDpi",systemDisplayMetrics.densityDpi);
        AppPreferenceUtil.setFloat(this,"density",systemDisplayMetrics.density);
    }
}
