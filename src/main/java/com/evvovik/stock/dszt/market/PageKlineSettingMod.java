/*
 * Lets the user edit seven moving-average lines, each with a day count in an EditText and a
 * visibility switch. onCreate reads a KLineSettingModel from RtEnv, or makes a new one when none
 * is there, and copies its values into the views. exit runs from the back key or the title bar's
 * back action and is the only place changes are kept. It parses the views back into the model,
 * stores every value through AppUserPreferenceUtil and puts the model back in RtEnv under the same
 * key. It then posts EventCandleKline and finishes. The reset button only rewrites the views, so
 * nothing changes until exit.
 */
package com.evvovik.stock.dszt.market;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.SwitchButton;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.trade.bean.EventCandleKline;
import com.evvovik.stock.dszt.trade.bean.KLineSettingModel;

import org.greenrobot.eventbus.EventBus;

/**
 * k线 设置
 */
public class PageKlineSettingMod extends BasePage {

    /**
     * The seven inputs map to model slots 1, 2, 3, 4, 6, 7 and 8 in that order: ed_day4 edits
     * avgLineCount6 and no input touches a slot 5.
     */
    @BindView(R.id.ed_day0)
    EditText ed_day0;//均线 1
    @BindView(R.id.ed_day1)
    EditText ed_day1;//均线 2
    @BindView(R.id.ed_day2)
    EditText ed_day2;//均线 3
    @BindView(R.id.ed_day3)
    EditText ed_day3;//均线 4
    @BindView(R.id.ed_day4)
    EditText ed_day4;//均线 5
    @BindView(R.id.ed_day5)
    EditText ed_day5;//均线 6
    @BindView(R.id.ed_day6)
    EditText ed_day6;//均线 7

    /**
     * The switches follow the same mapping as the inputs: sw_day4 drives avgLineShow6, and so on.
     */
    @BindView(R.id.sw_day0)
    SwitchButton sw_day0;
    @BindView(R.id.sw_day1)
    SwitchButton sw_day1;
    @BindView(R.id.sw_day2)
    SwitchButton sw_day2;
    @BindView(R.id.sw_day3)
    SwitchButton sw_day3;
    @BindView(R.id.sw_day4)
    SwitchButton sw_day4;
    @BindView(R.id.sw_day5)
    SwitchButton sw_day5;
    @BindView(R.id.sw_day6)
    SwitchButton sw_day6;



    /**
     * The model read in onCreate, written back in exit and handed on through RtEnv.
     */
    KLineSettingModel kLineSettingModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_kline_setting_mod);
        ButterKnife.bind(this);

        // The key must match the one written in exit. A fresh model stands in when nothing is
        // stored under it, so the views always have values to show.
        kLineSettingModel = (KLineSettingModel) RtEnv.getThenRmv("key_k_line_setting_model");//目的: 获取专门为均线设计的 model
        if (kLineSettingModel == null) {//这里防止为 null
            kLineSettingModel = new KLineSettingModel();
        }

        // Appending "" turns the int count into text. Passing the int directly would choose the
        // setText overload that takes a string resource id.
        ed_day0.setText(kLineSettingModel.avgLineCount1 + "");
        ed_day1.setText(kLineSettingModel.avgLineCount2 + "");
        ed_day2.setText(kLineSettingModel.avgLineCount3 + "");
        ed_day3.setText(kLineSettingModel.avgLineCount4 + "");
        ed_day4.setText(kLineSettingModel.avgLineCount6 + "");
        ed_day5.setText(kLineSettingModel.avgLineCount7 + "");
        ed_day6.setText(kLineSettingModel.avgLineCount8 + "");

        sw_day0.setChecked(kLineSettingModel.avgLineShow1);
        sw_day1.setChecked(kLineSettingModel.avgLineShow2);
        sw_day2.setChecked(kLineSettingModel.avgLineShow3);
        sw_day3.setChecked(kLineSettingModel.avgLineShow4);
        sw_day4.setChecked(kLineSettingModel.avgLineShow6);
        sw_day5.setChecked(kLineSettingModel.avgLineShow7);
        sw_day6.setChecked(kLineSettingModel.avgLineShow8);
        new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        // The title bar's back arrow runs exit, so leaving this way saves the edits just as the
        // back key does.
        initTitle("均线设置").addLeftAction(new UITitleBar.Action() {
            @Override
            public void performAction(View view) {
                exit();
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
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true so the default back handling does not also run; exit calls finish itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {

        // Each count keeps its old value when the text will not parse. For example, an empty field
        // for slot 1 leaves avgLineCount1 unchanged, while "0" or "-3" are taken as written.
        kLineSettingModel.avgLineCount1 = parseCount(ed_day0, kLineSettingModel.avgLineCount1);
        kLineSettingModel.avgLineCount2 = parseCount(ed_day1, kLineSettingModel.avgLineCount2);
        kLineSettingModel.avgLineCount3 = parseCount(ed_day2, kLineSettingModel.avgLineCount3);
        kLineSettingModel.avgLineCount4 = parseCount(ed_day3, kLineSettingModel.avgLineCount4);
        kLineSettingModel.avgLineCount6 = parseCount(ed_day4, kLineSettingModel.avgLineCount6);
        kLineSettingModel.avgLineCount7 = parseCount(ed_day5, kLineSettingModel.avgLineCount7);
        kLineSettingModel.avgLineCount8 = parseCount(ed_day6, kLineSettingModel.avgLineCount8);

        kLineSettingModel.avgLineShow1  = sw_day0.isChecked();
        kLineSettingModel.avgLineShow2  = sw_day1.isChecked();
        kLineSettingModel.avgLineShow3  = sw_day2.isChecked();
        kLineSettingModel.avgLineShow4  = sw_day3.isChecked();
        kLineSettingModel.avgLineShow6  = sw_day4.isChecked();
        kLineSettingModel.avgLineShow7  = sw_day5.isChecked();
        kLineSettingModel.avgLineShow8  = sw_day6.isChecked();

        // Visibility is saved per slot with the same 1–4, 6–8 numbering, then the counts are saved
        // below.
        AppUserPreferenceUtil.setIsShow1(kLineSettingModel.avgLineShow1);
        AppUserPreferenceUtil.setIsShow2(kLineSettingModel.avgLineShow2);
        AppUserPreferenceUtil.setIsShow3(kLineSettingModel.avgLineShow3);
        AppUserPreferenceUtil.setIsShow4(kLineSettingModel.avgLineShow4);
        AppUserPreferenceUtil.setIsShow6(kLineSettingModel.avgLineShow6);
        AppUserPreferenceUtil.setIsShow7(kLineSettingModel.avgLineShow7);
        AppUserPreferenceUtil.setIsShow8(kLineSettingModel.avgLineShow8);

        AppUserPreferenceUtil.setAvglinecount1(kLineSettingModel.avgLineCount1);
        AppUserPreferenceUtil.setAvglinecount2(kLineSettingModel.avgLineCount2);
        AppUserPreferenceUtil.setAvglinecount3(kLineSettingModel.avgLineCount3);
        AppUserPreferenceUtil.setAvglinecount4(kLineSettingModel.avgLineCount4);
        AppUserPreferenceUtil.setAvglinecount6(kLineSettingModel.avgLineCount6);
        AppUserPreferenceUtil.setAvglinecount7(kLineSettingModel.avgLineCount7);
        AppUserPreferenceUtil.setAvglinecount8(kLineSettingModel.avgLineCount8);

        // The model goes back into RtEnv before the event is posted. A subscriber that reads this
        // key when the event arrives therefore sees the edited values.
        RtEnv.setData("key_k_line_setting_model", kLineSettingModel);//目的: 返回专门为均线设计的 model
        EventBus.getDefault().post(new EventCandleKline());
        // finish runs last, after the saved values and the event are already out.
        finish();
    }

    // 输入为空或非数字时保留原值
    private int parseCount(EditText editText, int fallback) {
        try {
            // Integer.parseInt throws NumberFormatException for empty text, spaces, decimals such
            // as "5.5" and values beyond int range such as "99999999999". Each of these returns
            // the fallback below.
            return Integer.parseInt(editText.getText().toString());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Only btn_reset is bound to this handler, so the switch has a single case.
     */
    @OnClick(R.id.btn_reset)
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_reset://重置
                // The reset values are 5, 10, 20, 30, 40, 50 and 60 days, with the first four
                // lines shown and the last three hidden. They only fill the views and are kept
                // only when exit runs.
                ed_day0.setText("5");
                ed_day1.setText("10");
                ed_day2.setText("20");
                ed_day3.setText("30");
                ed_day4.setText("40");
                ed_day5.setText("50");
                ed_day6.setText("60");
                sw_day0.setChecked(true);
                sw_day1.setChecked(true);
                sw_day2.setChecked(true);
                sw_day3.setChecked(true);
                sw_day4.setChecked(false);
                sw_day5.setChecked(false);
                sw_day6.setChecked(false);
                break;
        }
    }
}
