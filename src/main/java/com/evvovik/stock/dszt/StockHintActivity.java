/*
 * Lets the user view and edit price and change alerts for one stock. onCreate reads the stock code
 * from the incoming data, builds a Gson Retrofit client and calls queryHintStock. The query's
 * response fills the code, name, colored price fields, four alert switches and four threshold
 * inputs. The flag strings rose, fall, height and low are set from that response and updated
 * whenever a switch is clicked. The finish button sends them with the four input texts through
 * EditWarningStock and closes the page. In landscape, the back key switches to portrait instead of
 * leaving.
 */
package com.evvovik.stock.dszt;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.EditHintStockBean;
import com.evvovik.android.stock.netlayer.api.HintStockBean;
import com.evvovik.android.stock.style.SwitchButton;
import com.evvovik.strategy.libmvp.mvp.model.service.OpinionService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * ================================================
 * 自选股提醒设置
 * ================================================
 */
public class StockHintActivity extends BasePage {
    @BindView(R.id.ay_stock_name_tv)
    TextView mNameTv;
    @BindView(R.id.ay_stock_price_tv)
    TextView mPriceTv;
    @BindView(R.id.ay_stock_width_tv)
    TextView mWidthTv;
    @BindView(R.id.ay_stock_fall_tv)
    TextView mFallTv;
    @BindView(R.id.ay_stock_up_et)
    EditText mUpEt;
    @BindView(R.id.ay_stock_up_sb)
    SwitchButton mUpSb;
    @BindView(R.id.ay_stock_down_et)
    EditText mDownEt;
    @BindView(R.id.ay_stock_down_sb)
    SwitchButton mDownSb;
    @BindView(R.id.ay_stock_width_sb)
    SwitchButton mWidthSb;
    @BindView(R.id.ay_stock_width_et)
    EditText mWidthEt;
    @BindView(R.id.ay_stock_back_iv)
    ImageView mBackIv;
    @BindView(R.id.ay_stock_low_et)
    EditText mLowEt;
    @BindView(R.id.ay_stock_low_sb)
    SwitchButton mLowSb;
    @BindView(R.id.ay_stock_code_tv)
    TextView mCodeTv;
    /**
     * Holds the latest alert data from the query; only the query callback reads it.
     */
    private HintStockBean.PreDataBean hintStockBean;
    /**
     * This stock code keys both the query and the save request.
     */
    private String code = "";
    /**
     * rose, fall, height and low are alert flags held as text. Each one is loaded as "0" or
     * another number from the query and set to "1" or "0" on a switch click, then sent unchanged
     * on save. They stay empty strings until the query or a click sets them.
     */
    private String rose = "";
    private String fall = "";
    private String height = "";
    private String low = "";
    private Retrofit retrofit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_hint);
        ButterKnife.bind(this);
        code = getAheadData().getString("HINT_STOCK_CONTENT");
        // One client is built per page and reused for both the query and the save request.
        retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The alert data is fetched once per creation. onResume does not reload it.
        queryHintStock();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 查询股票提醒信息
     */
    private void queryHintStock() {
        Call<HintStockBean> seekSign = retrofit.create(OpinionService.class).getHintStock(AppUserPreferenceUtil.getKeySessionid(),code);
        // The callbacks arrive on the main thread, which is why they can set views directly.
        seekSign.enqueue(new Callback<HintStockBean>() {
            @Override
            public void onResponse(Call<HintStockBean> call, Response<HintStockBean> response) {
                // When the body is null, the screen keeps its layout defaults and no message is
                // shown.
                if (response.body() == null) {
                    return;
                }
                hintStockBean = response.body().getPreData();
                if(hintStockBean!=null) {

                    // An empty code puts "--" in the five text fields and leaves the switches and
                    // inputs untouched.
                    if (!TextUtils.isEmpty(hintStockBean.getCode())) {
                        mCodeTv.setText(hintStockBean.getCode());
                        mNameTv.setText(hintStockBean.getCodeName());
                        if (hintStockBean.getZd() != null) {
                            //按涨跌状态设置文字颜色
                            switch (hintStockBean.getZd()) {
                                case "0":
                                    mPriceTv.setTextColor(getResources().getColor(R.color.green_a));
                                    mWidthTv.setTextColor(getResources().getColor(R.color.green_a));
                                    mFallTv.setTextColor(getResources().getColor(R.color.green_a));
                                    break;
                                case "1":
                                    mPriceTv.setTextColor(getResources().getColor(R.color.select_stock_2b));
                                    mWidthTv.setTextColor(getResources().getColor(R.color.select_stock_2b));
                                    mFallTv.setTextColor(getResources().getColor(R.color.select_stock_2b));
                                    break;
                                case "2":
                                    mPriceTv.setTextColor(getResources().getColor(R.color.select_stock_28));
                                    mWidthTv.setTextColor(getResources().getColor(R.color.select_stock_28));
                                    mFallTv.setTextColor(getResources().getColor(R.color.select_stock_28));
                                    break;
                            }
                        }

                        //上涨幅提醒 0不开启  1开启
                        if (hintStockBean.getUpRangeFlag() == 0) {
                            mUpSb.setChecked(false);
                        } else {
                            mUpSb.setChecked(true);
                        }
                        rose = hintStockBean.getUpRangeFlag() + "";

                        //下跌幅提醒 0不开启  1开启
                        if (hintStockBean.getDropRangeFlag() == 0) {
                            mDownSb.setChecked(false);
                        } else {
                            mDownSb.setChecked(true);
                        }
                        fall = hintStockBean.getDropRangeFlag() + "";

                        //上涨价提醒 0不开启  1开启
                        if (hintStockBean.getUpPriceFlag() == 0) {
                            mWidthSb.setChecked(false);
                        } else {
                            mWidthSb.setChecked(true);
                        }
                        height = hintStockBean.getUpPriceFlag() + "";

                        //下跌价提醒 0不开启  1开启
                        if (hintStockBean.getDropPriceFlag() == 0) {
                            mLowSb.setChecked(false);
                        } else {
                            mLowSb.setChecked(true);
                        }
                        low = hintStockBean.getDropPriceFlag() + "";

                        mPriceTv.setText(hintStockBean.getLatestPrice());
                        // The change and change rate are shown with "%" appended to whatever value
                        // the server sent.
                        mWidthTv.setText(hintStockBean.getChange() + "%");
                        mFallTv.setText(hintStockBean.getChangeRate() + "%");

                        // The threshold inputs are prefilled, so saving without edits sends back
                        // the current values.
                        mUpEt.setText(hintStockBean.getUpRange());
                        mDownEt.setText(hintStockBean.getDropRange());
                        mWidthEt.setText(hintStockBean.getUpPrice());
                        mLowEt.setText(hintStockBean.getDropPrice());
                    }else{
                        mPriceTv.setText("--");
                        mWidthTv.setText("--");
                        mFallTv.setText("--");
                        mCodeTv.setText("--");
                        mNameTv.setText("--");
                    }

                }
            }

            @Override
            public void onFailure(Call<HintStockBean> call, Throwable t) {
                toast(t.getMessage());
            }
        });
    }

    /**
     * One handler serves back, finish and the four switches. Clicks arrive here through the bound
     * debounced listeners.
     */
    @OnClick({R.id.ay_stock_back_iv, R.id.ay_stock_finish_tv, R.id.ay_stock_up_sb,
            R.id.ay_stock_down_sb, R.id.ay_stock_width_sb, R.id.ay_stock_low_sb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ay_stock_back_iv:
                onBackPressed();
                break;
            case R.id.ay_stock_finish_tv:
                //完成
                EditWarningStock();
                break;
            case R.id.ay_stock_up_sb:
                // The switch's checked state, read at click time, becomes the flag that
                // EditWarningStock sends. A switch that is never clicked keeps its value from the
                // query.
                if (mUpSb.isChecked()) {
                    rose = "1";
                } else {
                    rose = "0";
                }
                break;
            case R.id.ay_stock_down_sb:
                if (mDownSb.isChecked()) {
                    fall = "1";
                } else {
                    fall = "0";
                }
                break;
            case R.id.ay_stock_width_sb:
                if (mWidthSb.isChecked()) {
                    height = "1";
                } else {
                    height = "0";
                }
                break;
            case R.id.ay_stock_low_sb:
                if (mLowSb.isChecked()) {
                    low = "1";
                } else {
                    low = "0";
                }
                break;
        }
    }

    /**
     * 修改自选股提醒信息
     */
    private void EditWarningStock(){
        // The four input texts are sent exactly as typed, even if empty, followed by the four
        // flags. Both lists follow the same order: up range, drop range, up price, drop price.
        Call<EditHintStockBean> Call = retrofit.create(OpinionService.class).getEditHintStock(AppUserPreferenceUtil.getKeySessionid(),
                code, mUpEt.getText().toString() , mDownEt.getText().toString(), mWidthEt.getText().toString(), mLowEt.getText().toString(),
                rose, fall, height,low);
        Call.enqueue(new Callback<EditHintStockBean>() {
            @Override
            public void onResponse(Call<EditHintStockBean> call, Response<EditHintStockBean> response) {
                if (response.body() == null) {
                    return;
                }
                // The status does not change the outcome: both branches show the server message,
                // and then the page closes.
                if(response.body().getStatus().equals("0")){
                    toast(response.body().getMessage());
                }else {
                    toast(response.body().getMessage());
                }
                onBackPressed();
            }

            @Override
            public void onFailure(Call<EditHintStockBean> call, Throwable t) {
                // On a network failure, the page stays open with its inputs intact.
                toast(t.getMessage());

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled here. Key repeats from a held button fall through
        // to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //获取当前屏幕方向
            int orien = getResources().getConfiguration().orientation;
            if (orien == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape, back only returns to portrait. A second press in portrait leaves
                // the page.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                onBackPressed();
            }
            // Returning true consumes the key, so super does not also act on it.
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

}
