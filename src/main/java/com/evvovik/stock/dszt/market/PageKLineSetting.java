/*
 * Lets the user pick a candle adjustment mode and configure four average lines, each with a length
 * set by a seek bar and a visibility switch. When the page opens, a KLineSettingModel is taken
 * from RtEnv, or a default one is made. The radio buttons, seek bars and switches edit that model
 * in place. When the page is left through the save button or the title back action, the model goes
 * back into RtEnv under the same key. Switch toggles reach AppUserPreferenceUtil at once, while
 * line lengths and the mode are written there only on leaving. The save button and the restore
 * action post an EventCandleKline on the default EventBus.
 */
package com.evvovik.stock.dszt.market;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.SwitchButton;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.trade.bean.EventCandleKline;
import com.evvovik.stock.dszt.trade.bean.KLineSettingModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 */
public class PageKLineSetting extends BasePage {

    /**
     * Shared by every handler below; it is non-null only after init, so the handlers rely on init
     * having run in onCreate.
     */
    private KLineSettingModel kLineSettingModel;

    @BindView(R.id.title_txt)
    TextView titleTxt;

    @BindView(R.id.rb_original)
    RadioButton rbOriginal;
    @BindView(R.id.rb_forward)
    RadioButton rbForward;
    @BindView(R.id.rb_backward)
    RadioButton rbBackward;
    @BindView(R.id.sb_line1)
    SeekBar sbLine1;
    @BindView(R.id.sb_line2)
    SeekBar sbLine2;
    @BindView(R.id.sb_line3)
    SeekBar sbLine3;
    @BindView(R.id.sb_line4)
    SeekBar sbLine4;
    @BindView(R.id.tv_line1_title)
    TextView tvLine1Title;
    @BindView(R.id.tv_line2_title)
    TextView tvLine2Title;
    @BindView(R.id.tv_line3_title)
    TextView tvLine3Title;
    @BindView(R.id.tv_line4_title)
    TextView tvLine4Title;
    @BindView(R.id.cb_line1)
    SwitchButton cbLine1;
    @BindView(R.id.cb_line2)
    SwitchButton cbLine2;
    @BindView(R.id.cb_line3)
    SwitchButton cbLine3;
    @BindView(R.id.cb_line4)
    SwitchButton cbLine4;

    /**
     * One listener serves all four seek bars and tells them apart by view id. Android calls it for
     * user drags and also for setProgress calls that change the value, so the model and the label
     * stay in step either way.
     */
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            switch (seekBar.getId()) {
                case R.id.sb_line1:
                    // The bar's progress starts at 0 while a line length starts at 1, hence the
                    // +1. Progress 4 gives a length of 5, and progress 0 gives the shortest
                    // length, 1.
                    kLineSettingModel.avgLineCount1 = seekBar.getProgress() + 1;
                    tvLine1Title.setText(kLineSettingModel.avgLineCount1 + "日均线");
                    break;
                case R.id.sb_line2:
                    kLineSettingModel.avgLineCount2 = seekBar.getProgress() + 1;
                    tvLine2Title.setText(kLineSettingModel.avgLineCount2 + "日均线");
                    break;
                case R.id.sb_line3:
                    kLineSettingModel.avgLineCount3 = seekBar.getProgress() + 1;
                    tvLine3Title.setText(kLineSettingModel.avgLineCount3 + "日均线");
                    break;
                case R.id.sb_line4:
                    kLineSettingModel.avgLineCount4 = seekBar.getProgress() + 1;
                    tvLine4Title.setText(kLineSettingModel.avgLineCount4 + "日均线");
                    break;
                // Any other bar given this listener is ignored.
                default:
                    break;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it, and init must come after both because it writes to those views.
        setContentView(R.layout.k_line_setting_layout);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        titleTxt.setText(R.string.k_line_setting_title);

        //从RtEnv取出数据模型
        kLineSettingModel = (KLineSettingModel) RtEnv.getThenRmv("key_k_line_setting_model");
        // The model is read under the same key that save and title back later write it to.
        if(kLineSettingModel == null) {
            //没有取到就新建一个（默认）
            kLineSettingModel = new KLineSettingModel();
        }
        // Only the codes b, q and h select a button; any other value leaves all three unchecked.
        // candleMode is not read here.
        if(kLineSettingModel.candleModes.equals("b")){
            rbOriginal.setChecked(true);
        }else if(kLineSettingModel.candleModes.equals("q")){
            rbForward.setChecked(true);
        }else if(kLineSettingModel.candleModes.equals("h")){
            rbBackward.setChecked(true);
        }

        // Progress is set before the shared listener is attached, so these calls do not go through
        // it; that is why the labels are filled in explicitly below. A length of 20, for example,
        // puts the bar at 19.
        sbLine1.setProgress(kLineSettingModel.avgLineCount1 - 1);
        sbLine2.setProgress(kLineSettingModel.avgLineCount2 - 1);
        sbLine3.setProgress(kLineSettingModel.avgLineCount3 - 1);
        sbLine4.setProgress(kLineSettingModel.avgLineCount4 - 1);
        tvLine1Title.setText(kLineSettingModel.avgLineCount1 + "日均线");
        tvLine2Title.setText(kLineSettingModel.avgLineCount2 + "日均线");
        tvLine3Title.setText(kLineSettingModel.avgLineCount3 + "日均线");
        tvLine4Title.setText(kLineSettingModel.avgLineCount4 + "日均线");
        sbLine1.setOnSeekBarChangeListener(onSeekBarChangeListener);
        sbLine2.setOnSeekBarChangeListener(onSeekBarChangeListener);
        sbLine3.setOnSeekBarChangeListener(onSeekBarChangeListener);
        sbLine4.setOnSeekBarChangeListener(onSeekBarChangeListener);
        // The switches take their state from the model alone; the preferences are not consulted
        // when the page opens.
        cbLine1.setChecked(kLineSettingModel.avgLineShow1);
        cbLine2.setChecked(kLineSettingModel.avgLineShow2);
        cbLine3.setChecked(kLineSettingModel.avgLineShow3);
        cbLine4.setChecked(kLineSettingModel.avgLineShow4);
    }

    @OnClick({R.id.rb_original, R.id.rb_forward, R.id.rb_backward, R.id.tv_restore,
            R.id.cb_line1, R.id.cb_line2, R.id.cb_line3, R.id.cb_line4, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_original:
                // Each radio button writes both the numeric candleMode (0, 1 or 2) and the
                // matching letter code; only the letter code is written to preferences on leaving.
                kLineSettingModel.candleMode = 0;
                kLineSettingModel.candleModes = "b";//不复权
                break;
            case R.id.rb_forward:
                kLineSettingModel.candleMode = 1;
                kLineSettingModel.candleModes = "q";//前复权
                break;
            case R.id.rb_backward:
                kLineSettingModel.candleMode = 2;
                kLineSettingModel.candleModes = "h";//后复权

                break;
            // Restore resets the model to lengths 5, 10, 20 and 30, with four lines shown and the
            // fifth hidden; the candle mode is left as it is. Because the listener is attached by
            // now, each setProgress (4, 9, 19, 29) that changes a bar also runs it.
            case R.id.tv_restore:
                kLineSettingModel.avgLineCount1 = 5;
                kLineSettingModel.avgLineCount2 = 10;
                kLineSettingModel.avgLineCount3 = 20;
                kLineSettingModel.avgLineCount4 = 30;
                kLineSettingModel.avgLineShow1 = true;
                kLineSettingModel.avgLineShow2 = true;
                kLineSettingModel.avgLineShow3 = true;
                kLineSettingModel.avgLineShow4 = true;
                kLineSettingModel.avgLineShow5 = false;
                sbLine1.setProgress(kLineSettingModel.avgLineCount1 - 1);
                sbLine2.setProgress(kLineSettingModel.avgLineCount2 - 1);
                sbLine3.setProgress(kLineSettingModel.avgLineCount3 - 1);
                sbLine4.setProgress(kLineSettingModel.avgLineCount4 - 1);
                tvLine1Title.setText(kLineSettingModel.avgLineCount1 + "日均线");
                tvLine2Title.setText(kLineSettingModel.avgLineCount2 + "日均线");
                tvLine3Title.setText(kLineSettingModel.avgLineCount3 + "日均线");
                tvLine4Title.setText(kLineSettingModel.avgLineCount4 + "日均线");
                cbLine1.setChecked(kLineSettingModel.avgLineShow1);
                cbLine2.setChecked(kLineSettingModel.avgLineShow2);
                cbLine3.setChecked(kLineSettingModel.avgLineShow3);
                cbLine4.setChecked(kLineSettingModel.avgLineShow4);
                //状态恢复到SP
                AppUserPreferenceUtil.setIsShow1(true);
                // Only the visibility flags are written through here; the restored lengths reach
                // preferences only when the page is left by save or title back.
                AppUserPreferenceUtil.setIsShow2(true);
                AppUserPreferenceUtil.setIsShow3(true);
                AppUserPreferenceUtil.setIsShow4(true);
                AppUserPreferenceUtil.setIsShow5(false);
                EventBus.getDefault().post(new EventCandleKline());
                break;
            case R.id.cb_line1:
                // Toggling a switch updates the model and the matching preference at once and also
                // stores an empty OpenBs value; the other three switch cases follow the same
                // pattern.
                kLineSettingModel.avgLineShow1 = ((SwitchButton) view).isChecked();
                AppUserPreferenceUtil.setIsShow1(((SwitchButton) view).isChecked());
                AppUserPreferenceUtil.setOpenBs("");
                break;
            case R.id.cb_line2:
                kLineSettingModel.avgLineShow2 = ((SwitchButton) view).isChecked();
                AppUserPreferenceUtil.setIsShow2(((SwitchButton) view).isChecked());
                AppUserPreferenceUtil.setOpenBs("");
                break;
            case R.id.cb_line3:
                kLineSettingModel.avgLineShow3 = ((SwitchButton) view).isChecked();
                AppUserPreferenceUtil.setIsShow3(((SwitchButton) view).isChecked());
                AppUserPreferenceUtil.setOpenBs("");
                break;
            case R.id.cb_line4:
                kLineSettingModel.avgLineShow4 = ((SwitchButton) view).isChecked();
                AppUserPreferenceUtil.setIsShow4(((SwitchButton) view).isChecked());
                AppUserPreferenceUtil.setOpenBs("");
                break;
            case R.id.btn_save:
                //保存用户设置
                AppUserPreferenceUtil.setKeyRehabilitationModes(kLineSettingModel.candleModes);
                // If a line's switch is on, IsShow5 is set to false and the model's length is
                // stored. If it is off, the length is stored and then written again with whatever
                // the getter returns. So IsShow5 keeps its earlier value only when all four
                // switches are off. The other three lines repeat this.
                if(cbLine1.isChecked()){
                    AppUserPreferenceUtil.setIsShow5(false);
                    AppUserPreferenceUtil.setAvglinecount1(kLineSettingModel.avgLineCount1);
                }else{
                    AppUserPreferenceUtil.setAvglinecount1(kLineSettingModel.avgLineCount1);
                    AppUserPreferenceUtil.setAvglinecount1(AppUserPreferenceUtil.getAvglinecount1());
                }

                if(cbLine2.isChecked()){
                    AppUserPreferenceUtil.setIsShow5(false);
                    AppUserPreferenceUtil.setAvglinecount2(kLineSettingModel.avgLineCount2);
                }else{
                    AppUserPreferenceUtil.setAvglinecount2(kLineSettingModel.avgLineCount2);
                    AppUserPreferenceUtil.setAvglinecount2(AppUserPreferenceUtil.getAvglinecount2());
                }

                if(cbLine3.isChecked()){
                    AppUserPreferenceUtil.setIsShow5(false);
                    AppUserPreferenceUtil.setAvglinecount3(kLineSettingModel.avgLineCount3);
                }else{
                    AppUserPreferenceUtil.setAvglinecount3(kLineSettingModel.avgLineCount3);
                    AppUserPreferenceUtil.setAvglinecount3(AppUserPreferenceUtil.getAvglinecount3());
                }

                if(cbLine4.isChecked()){
                    AppUserPreferenceUtil.setIsShow5(false);
                    AppUserPreferenceUtil.setAvglinecount4(kLineSettingModel.avgLineCount4);
                }else{
                    AppUserPreferenceUtil.setAvglinecount4(kLineSettingModel.avgLineCount4);
                    AppUserPreferenceUtil.setAvglinecount4(AppUserPreferenceUtil.getAvglinecount4());
                }
                // Visibility is taken from the switches as they stand now, not from the model
                // flags.
                AppUserPreferenceUtil.setIsShow2(cbLine2.isChecked());
                AppUserPreferenceUtil.setIsShow3(cbLine3.isChecked());
                AppUserPreferenceUtil.setIsShow4(cbLine4.isChecked());
                AppUserPreferenceUtil.setIsShow1(cbLine1.isChecked());

                // No control on this page edits the fifth flag, so the model copies whatever the
                // preferences now hold, possibly just forced to false above.
                kLineSettingModel.avgLineShow5 = AppUserPreferenceUtil.getIsShow5();
                //将KLineSettingModel暂时存放在RtEnv
                RtEnv.setData("key_k_line_setting_model", kLineSettingModel);
                //通知图形层刷新
                EventBus.getDefault().post(new EventCandleKline());
                //退出当前页面
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTitleBack() {
        //保存用户设置
        AppUserPreferenceUtil.setKeyRehabilitationModes(kLineSettingModel.candleModes);
        if(cbLine1.isChecked()){
            AppUserPreferenceUtil.setAvglinecount1(kLineSettingModel.avgLineCount1);
        }else{
            AppUserPreferenceUtil.setAvglinecount1(AppUserPreferenceUtil.getAvglinecount1());

        }
        if(cbLine2.isChecked()){
            AppUserPreferenceUtil.setAvglinecount2(kLineSettingModel.avgLineCount2);
        }else{
            AppUserPreferenceUtil.setAvglinecount2(AppUserPreferenceUtil.getAvglinecount2());

        }
        if(cbLine3.isChecked()){
            AppUserPreferenceUtil.setAvglinecount3(kLineSettingModel.avgLineCount3);
        }else{
            AppUserPreferenceUtil.setAvglinecount3(AppUserPreferenceUtil.getAvglinecount3());

        }
        if(cbLine4.isChecked()){
            AppUserPreferenceUtil.setAvglinecount4(kLineSettingModel.avgLineCount4);
        }else{
            AppUserPreferenceUtil.setAvglinecount4(AppUserPreferenceUtil.getAvglinecount4());

        }
        AppUserPreferenceUtil.setIsShow2(cbLine2.isChecked());
        AppUserPreferenceUtil.setIsShow3(cbLine3.isChecked());
        AppUserPreferenceUtil.setIsShow4(cbLine4.isChecked());
        AppUserPreferenceUtil.setIsShow1(cbLine1.isChecked());

        // As in save, the model's fifth flag mirrors the preference before the model is handed
        // back through RtEnv.
        kLineSettingModel.avgLineShow5 = AppUserPreferenceUtil.getIsShow5();
        //将KLineSettingModel暂存到RtEnv
        RtEnv.setData("key_k_line_setting_model", kLineSettingModel);
        //退出当前页面
        onBackPressed();
        // The superclass result is returned after onBackPressed has already been called above.
        return super.onTitleBack();
    }
}
