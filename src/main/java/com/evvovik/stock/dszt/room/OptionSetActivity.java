/*
 * Shows the user's followed stocks in a list and lets them turn price and event watch alerts on or
 * off for each one. The stock list comes from marketPresenter.ConcernStockList and reaches the
 * adapter through marketView and refreshStockUI. Tapping a row fills a detail panel and calls
 * checkStare. If the reply holds a complete saved setting, check becomes 1 and the edit fields,
 * checkboxes and id fields are loaded from it. The save button then sends updateStare, built from
 * those shared fields and from ltuiStareBean, so the check reply has to arrive before save is
 * pressed. Otherwise save sends a flat addStare request. The checkbox listeners and the save
 * handler share the string flags rose, fall, height, low, singal, notice and money.
 */
package com.evvovik.stock.dszt.room;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.LTUIStareBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UIMyStockConcernList;
import com.evvovik.android.stock.netlayer.api.UIStareParam;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.android.stock.util.UiUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.market.utils.UIBeanToRealtime;
import com.evvovik.stock.dszt.trade.bean.PageSizeEntity;
import com.evvovik.strategy.libmvp.mvp.presenter.MarketPresenter;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.MarketView;
import com.evvovik.strategy.libmvp.mvp.view.UserView;
import com.wellebex.quotewidget.item.Realtime;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 盯盘管理
 */
public class OptionSetActivity extends BasePage {

    /**
     * List of followed stocks. initAdapter binds baseQuickAdapter to it, and each row is one
     * Realtime item.
     */
    @BindView(R.id.ay_option_rv)
    RecyclerView mOptionRv;
    /**
     * onClick subscribes to this view with a 500 ms throttle. It sends either an update or an add,
     * depending on check.
     */
    @BindView(R.id.ay_option_cause_tv)//保存
            TextView ayOptionCauseTv;
    /**
     * Its handler only calls clearData, which resets the detail panel without any server request.
     */
    @BindView(R.id.ay_option_cal_tv)//清除
            TextView ayOptionCalTv;
    /**
     * The pull-to-refresh listener sets isRefresh to true, queries the list again and ends the
     * animation after 600 ms.
     */
    @BindView(R.id.ay_option_refresh_sl)
    SmartRefreshLayout ayOptionRefreshSl;


    /**
     * Raw-typed adapter whose items are cast to Realtime in convert and in the item click handler.
     */
    private BaseQuickAdapter baseQuickAdapter;//布局适配器
    /**
     * Header of the detail panel, filled by checkStare. The save handler later reads the stock
     * code back from ayOptionCodeTv.
     */
    @BindView(R.id.ay_option_name_tv)
    TextView ayOptionNameTv;
    @BindView(R.id.ay_option_code_tv)
    TextView ayOptionCodeTv;
    @BindView(R.id.ay_option_price_tv)
    TextView ayOptionPriceTv;
    @BindView(R.id.ay_option_ratio_tv)
    TextView ayOptionRatioTv;
    /**
     * Fall threshold. It is sent as downRange in add mode, or as the param of the second pmyd
     * entry in update mode.
     */
    @BindView(R.id.ay_option_fall_et)
    EditText ayOptionFallEt;
    /**
     * Rise threshold. It is sent as upRange in add mode, or as the param of the first pmyd entry
     * in update mode.
     */
    @BindView(R.id.ay_option_rose_et)
    EditText ayOptionRoseEt;

    /**
     * High price. It is sent as highPrice in add mode, or as the param of the third pmyd entry in
     * update mode.
     */
    @BindView(R.id.ay_option_height_et)
    EditText ayOptionHeightEt;
    /**
     * Low price. It is sent as lowPrice in add mode, or as the param of the fourth pmyd entry in
     * update mode.
     */
    @BindView(R.id.ay_option_low_et)
    EditText ayOptionLowEt;

    /**
     * Issues the list and stare requests. Each result comes back through the matching callback on
     * marketView.
     */
    private MarketPresenter marketPresenter;
    /**
     * Used here only by updateLog. Its view is a plain UserView with no overrides.
     */
    private UserPresenter userPresenter;
    /**
     * Supplies getCurrPage for the list query. onDelStareSuccess calls resetNextPage on it before
     * reloading.
     */
    private PageSizeEntity pageSizeEntity;
    /**
     * When true, refreshStockUI replaces the adapter data. When false, it appends only non-empty
     * results.
     */
    private boolean isRefresh = true;
    /**
     * Overwritten for every row in convert. When true, the price is printed unformatted instead of
     * through NumberUtil.getNumA.
     */
    private boolean isFund = false;
    /**
     * 1 means the last check reply held complete saved settings, so save sends updateStare and the
     * checkbox listeners compare against the saved values. 0 means save sends addStare.
     */
    private int check = 0;
    /**
     * These switch strings hold "1" or "0". In update mode the suffix "=flag" is appended when the
     * value differs from the saved one, for example "1=flag". They are sent unchanged as isOpen
     * values or as flag parameters.
     */
    private String rose = "0";
    private String fall = "0";
    private String height = "0";
    private String low = "0";
    private String singal = "0";
    private String notice = "0";
    private String money = "0";
    /**
     * Parent and category ids copied from the check reply. The save handler echoes them back in
     * each bean of the update request.
     */
    private String roseId = "";
    private String roseCId = "";
    private String fallId = "";
    private String fallCId = "";
    private String heightId = "";
    private String heightCId = "";
    private String lowId = "";
    private String lowCId = "";
    private String singalId = "";
    private String singalCId = "";
    private String noticeId = "";
    private String noticeCId = "";
    private String moneyId = "";
    private String moneyCId = "";
    /**
     * Field shared by all rows: convert overwrites it for each bound row. It is only meaningful
     * within a single convert call.
     */
    private double changePrecent;//涨跌幅
    /**
     * Filled from the "code" extra in initView.
     */
    private String stockCode = "";
    /**
     * Replaced with a new bean on each of the four passes of the save loop.
     */
    private UIStareParam.PmydBean pmydBean;

    /**
     * Latest list converted by UIBeanToRealtime.myOption and handed to refreshStockUI.
     */
    private List<Realtime> stockRealtimes = new ArrayList<>();

    /**
     * Mirror the checkbox states set from the check reply. The names are kept as they stand.
     */
    private boolean isRose, isFall, isHeight, isLoow, isSingal, isNptice;
    /**
     * Latest check reply. The update branch of save reads names, fnames, params and isOpen values
     * from it.
     */
    private LTUIStareBean ltuiStareBean;
    UserView userView = new UserView();
    /**
     * Receives presenter results. Success handlers that change settings also reset the panel and,
     * for add and delete, reload the list.
     */
    MarketView marketView = new MarketView() {

        @Override
        public void onMySelectStockListSuccess(ResponseEntity<List<UIMyStockConcernList>> entity) {
            // Replaces the cached list with the converted rows before refreshing the adapter.
            stockRealtimes = UIBeanToRealtime.myOption(entity.getStockList());//行情数据
            refreshStockUI(stockRealtimes);
        }

        @Override
        public void onMySelectStockListError(String msg) {
            toast(msg);
        }

        @Override
        public void onCheckStareSuccess(ResponseEntity<LTUIStareBean> data) {

            // Saved settings count only when pmyd is non-empty and all three single beans are
            // present. The code below then reads pmyd indexes 0 to 3 as rise, fall, high and low,
            // so four entries in that order are expected.
            if (data.getData().getPmyd().size() > 0 && data.getData().getCpxh() != null && data.getData().getGsds() != null && data.getData().getFinance() != null) {
                // check is set to 1 before the setChecked calls below. Any listener fired by them
                // therefore compares against this reply, and because each value equals the saved
                // one, no flag is appended.
                check = 1;
                ltuiStareBean = data.getData();
                // The edit fields show the saved thresholds so they can be compared with the
                // user's edits at save time.
                ayOptionRoseEt.setText(ltuiStareBean.getPmyd().get(0).getParam());
                ayOptionFallEt.setText(ltuiStareBean.getPmyd().get(1).getParam());
                ayOptionHeightEt.setText(ltuiStareBean.getPmyd().get(2).getParam());
                ayOptionLowEt.setText(ltuiStareBean.getPmyd().get(3).getParam());
                roseId = ltuiStareBean.getPmyd().get(0).getParentId();
                roseCId = ltuiStareBean.getPmyd().get(0).getCategoryId();
                fallId = ltuiStareBean.getPmyd().get(1).getParentId();
                fallCId = ltuiStareBean.getPmyd().get(1).getCategoryId();
                heightId = ltuiStareBean.getPmyd().get(2).getParentId();
                heightCId = ltuiStareBean.getPmyd().get(2).getCategoryId();
                lowId = ltuiStareBean.getPmyd().get(3).getParentId();
                lowCId = ltuiStareBean.getPmyd().get(3).getCategoryId();
                singalId = ltuiStareBean.getCpxh().getParentId();
                singalCId = ltuiStareBean.getCpxh().getCategoryId();
                noticeId = ltuiStareBean.getGsds().getParentId();
                noticeCId = ltuiStareBean.getGsds().getCategoryId();
                moneyId = ltuiStareBean.getFinance().getParentId();
                moneyCId = ltuiStareBean.getFinance().getCategoryId();
                // An isOpen of exactly "1" ticks the box and stores "1". Any other value unticks
                // it and stores "0". The same pattern repeats for fall, high, low, notice and
                // signal.
                if (ltuiStareBean.getPmyd().get(0).getIsOpen().equals("1")) {//涨幅
                    isRose = true;
                    ayOptionRoseCk.setChecked(isRose);
                    rose = ltuiStareBean.getPmyd().get(0).getIsOpen();
                } else {
                    isRose = false;
                    ayOptionRoseCk.setChecked(isRose);
                    rose = "0";
                }
                if (ltuiStareBean.getPmyd().get(1).getIsOpen().equals("1")) {//跌幅
                    isFall = true;
                    ayOptionFallCk.setChecked(isFall);
                    fall = ltuiStareBean.getPmyd().get(1).getIsOpen();
                } else {
                    isFall = false;
                    ayOptionFallCk.setChecked(isFall);
                    fall = "0";
                }
                if (ltuiStareBean.getPmyd().get(2).getIsOpen().equals("1")) {//高
                    isHeight = true;
                    ayOptionHeightCk.setChecked(isHeight);
                    height = ltuiStareBean.getPmyd().get(2).getIsOpen();
                } else {
                    isHeight = false;
                    ayOptionHeightCk.setChecked(isHeight);
                    height = "0";
                }
                if (ltuiStareBean.getPmyd().get(3).getIsOpen().equals("1")) {//低
                    isLoow = true;
                    ayOptionLowCk.setChecked(isLoow);
                    low = ltuiStareBean.getPmyd().get(3).getIsOpen();
                } else {
                    isLoow = false;
                    ayOptionLowCk.setChecked(isLoow);
                    low = "0";
                }
                if (ltuiStareBean.getGsds().getIsOpen().equals("1")) {//公司大事
                    isNptice = true;
                    ayOptionNCk.setChecked(isNptice);
                    notice = ltuiStareBean.getGsds().getIsOpen();
                } else {
                    isNptice = false;
                    ayOptionNCk.setChecked(isNptice);
                    notice = "0";
                }
                // Finance has no checkbox of its own, so here money simply copies the saved state.
                if (ltuiStareBean.getFinance().getIsOpen().equals("1")) {//财务信号
                    money = ltuiStareBean.getFinance().getIsOpen();
                } else {
                    money = "0";
                }
                if (ltuiStareBean.getCpxh().getIsOpen().equals("1")) {//产品信号
                    isSingal = true;
                    ayOptionSignalCk.setChecked(isSingal);
                    singal = ltuiStareBean.getCpxh().getIsOpen();
                } else {
                    isSingal = false;
                    ayOptionSignalCk.setChecked(isSingal);
                    singal = "0";
                }


            } else {
                // No complete saved setting: switch to add mode and strip any "=flag" suffix, so
                // the flat add request carries plain values. For example, "1=flag" becomes "1".
                check = 0;
                rose = rose.replace("=flag", "");
                fall = fall.replace("=flag", "");
                height = height.replace("=flag", "");
                low = low.replace("=flag", "");
                singal = singal.replace("=flag", "");
                notice = notice.replace("=flag", "");
                money = money.replace("=flag", "");
            }
        }


        @Override
        public void onCheckStareError(String msg) {
            // Only defers to the default handling in MarketView.
            super.onCheckStareError(msg);
        }

        @Override
        public void onAddStareSuccess(ResponseEntity data) {
            // Only code 0 counts as success. The panel is reset and the list reloaded so the row
            // icon reflects the new stare state.
            if (data.getCode() == 0) {
                toast("添加成功");
                clearData();
                queryMyStockList();
                baseQuickAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onAddStareError(String msg) {
            super.onAddStareError(msg);//免费用户最多设置2只个股
            // Only an error message containing the "2只" marker opens the dialog. Its confirm
            // button opens PageTrendTurn with type "7", and its other button just closes the
            // dialog. Every other error message is shown as a toast.
            if (msg.contains("2只")) {
                tipDlg("免费用户最多设置2只个股", "开通权限", "2次盯盘数已用完", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipDlgs();
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "7");
                        gotoPage("com.evvovik.stock.dszt.user.PageTrendTurn", bundle);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipDlgs();
                    }
                });

            } else
                toast(msg);
        }

        @Override
        public void onUpdateStareError(String msg) {
            // Only defers to the default handling in MarketView.
            super.onUpdateStareError(msg);
        }

        @Override
        public void onUpdateStareSuccess(ResponseEntity data) {
            // On code 0 the panel is cleared. Unlike add and delete, the list is not reloaded.
            if (data.getCode() == 0) {
                toast("修改成功");
                clearData();
            }
        }

        @Override
        public void onDelStareSuccess(ResponseEntity data) {
            if (data.getCode() == 0) {
                toast("清除盯盘设置");
                // Paging is reset before the reload. The adapter is notified right away, before
                // the new list arrives.
                pageSizeEntity.resetNextPage();
                queryMyStockList();
                baseQuickAdapter.notifyDataSetChanged();
            }

        }

        @Override
        public void onDelStareError(String msg) {
            // After the default handling, the message is also shown as a toast.
            super.onDelStareError(msg);
            toast(msg);
        }
    };

    /**
     * A null list counts as size 0. In refresh mode setNewData is called even then, which can
     * leave the list empty; in append mode an empty result is ignored.
     */
    private void refreshStockUI(List<Realtime> realtimes) {
        int size = realtimes == null ? 0 : realtimes.size();
        if (isRefresh) {
            baseQuickAdapter.setNewData(realtimes);
        } else if (size > 0) {
            baseQuickAdapter.addData(realtimes);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife has to bind before initView, because initView and the listeners touch the
        // bound views. The presenters have to exist before initView, because initView ends up
        // calling queryMyStockList.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option_set);
        ButterKnife.bind(this);

        pageSizeEntity = new PageSizeEntity();
        marketPresenter = new MarketPresenter(this, marketView);
        userPresenter = new UserPresenter(this, userView);

        initView();

    }

    /**
     * Label passed to updateLog as the operation name. The row button sets it to the clear or add
     * text just before logging.
     */
    private String typeName = "";

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Applies the list layout manager through the BasePage helper before the adapter is
        // attached.
        configRecycleView(mOptionRv, layoutManager);

        //设置布局
        baseQuickAdapter = new BaseQuickAdapter(R.layout.item_option_set) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The cast is needed because the adapter is raw-typed. Binding still goes through
                // the library's own logic.
                super.onBindViewHolder((BaseViewHolder) holder, position);
            }

            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                Realtime mStockEntity = (Realtime) item;
                TextView titleTv = helper.itemView.findViewById(R.id.item_option_name_tv);
                TextView contentTv = helper.itemView.findViewById(R.id.item_option_code_tv);
                TextView item_option_price_tv = helper.itemView.findViewById(R.id.item_option_price_tv);
                TextView item_option_pre_tv = helper.itemView.findViewById(R.id.item_option_pre_tv);
                ImageView imageTv = helper.itemView.findViewById(R.id.item_option_del_tv);
                titleTv.setText(mStockEntity.getName());
                // Only the first six characters of the code are shown, so every code must be at
                // least six characters long.
                contentTv.setText(mStockEntity.getCode().substring(0, 6));
                // A tradeMinutes value of 1 marks a stock that already has a stare. It chooses the
                // icon here and, in the click handler, whether to delete or add.
                if (mStockEntity.getTradeMinutes() == 1) {
                    imageTv.setImageResource(R.mipmap.wd_dpgl_qxdp);
                } else imageTv.setImageResource(R.mipmap.wd_dpgl_jdp);


                // The colour defaults to neutral for zero or unparsable values. For example,
                // "1.25%" parses to 1.25 and gives red, "-0.8" gives green, and unparsable text
                // sets the value to 0.
                int color = R.color.blk_a;
                try {
                    changePrecent = Double.parseDouble(mStockEntity.getPriceChangePrecent().replace("%", ""));
                    if (changePrecent > 0) {
                        color = R.color.red_a;
                    } else if (changePrecent < 0) {
                        color = R.color.green_a;
                    }
                } catch (Exception e) {
                    changePrecent = 0;
                }
                // A codeType containing ".EM." marks the row as a fund, whose price is shown
                // without two-digit formatting.
                if (!TextUtils.isEmpty(mStockEntity.getCodeType()) && mStockEntity.getCodeType().contains(".EM."))
                    isFund = true;
                else isFund = false;
                // A trade status of 1 is shown as the suspended label in a fixed 70×30 dp grey
                // box, with the previous close as the price.
                if (mStockEntity.getTradeStatus() == 1) {
                    //如果是停牌
                    item_option_pre_tv.setWidth(UiUtil.dipTopx(getAct(), 70));
                    item_option_pre_tv.setHeight(UiUtil.dipTopx(getAct(), 30));
                    item_option_pre_tv.setBackgroundColor(ContextCompat.getColor(getAct(), R.color.border_color));
                    item_option_pre_tv.setTextColor(ContextCompat.getColor(getAct(), R.color.search_stockcode_color));
                    item_option_pre_tv.setText(getString(R.string.stop_pai));
                    item_option_price_tv.setText(mStockEntity.getPreClosePrice() + "");
                    item_option_pre_tv.setGravity(Gravity.CENTER);
                    item_option_price_tv.setTextColor(ContextCompat.getColor(getAct(), R.color.search_stockcode_color));
                } else {
                    item_option_pre_tv.setGravity(Gravity.CENTER);
                    item_option_pre_tv.setBackgroundColor(ContextCompat.getColor(getAct(), R.color.white_a));
                    item_option_pre_tv.setTextColor(ContextCompat.getColor(getAct(), color));
                    // A positive change gets a leading "+", and "%" is appended to the raw value.
                    // For example, 1.25 is shown as "+1.25%".
                    if (changePrecent > 0)
                        item_option_pre_tv.setText("+" + mStockEntity.getPriceChangePrecent() + "%");
                    else
                        item_option_pre_tv.setText("" + mStockEntity.getPriceChangePrecent() + "%");
                    // A price whose text is "0.0" is shown as "--". Any other non-fund price is
                    // formatted to two decimals by NumberUtil.getNumA.
                    String mCurPriceStr = "" + mStockEntity.getNewPrice();
                    if ("0.0".equals(mCurPriceStr)) {
                        mCurPriceStr = "--";
                    }

                    if (!mCurPriceStr.equals("--") && !isFund)
                        mCurPriceStr = NumberUtil.getNumA(Double.valueOf(Double.parseDouble("" + mStockEntity.getNewPrice())), 2);
                    item_option_price_tv.setText(mCurPriceStr);

                    item_option_price_tv.setTextColor(ContextCompat.getColor(getAct(), color));

                }
                //添加或清除盯盘
                imageTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mStockEntity.getTradeMinutes() == 1) {
                            delStare(mStockEntity);
                            typeName = "清除";
                        } else {
                            addStare(mStockEntity);
                            typeName = "添加";
                        }
                        // The action is logged after the request is issued, with the full stock
                        // code as the second global field.
                        updateLog("1", "Android", "盯盘", "管理页", "", typeName,
                                "", mStockEntity.getCode(), "", "", "", "");
                    }
                });

                // The row view is tagged with its entity.
                helper.itemView.setTag(mStockEntity);
            }
        };

        // Binding here attaches the adapter to the RecyclerView, which the item click listener
        // below relies on.
        baseQuickAdapter.bindToRecyclerView(mOptionRv);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Fills the header from the tapped row and asks for its saved settings before
                // showing the panel. The reply decides between add and update mode.
                checkStare((Realtime) adapter.getData().get(position));
                ayOptionSingleLl.setVisibility(View.VISIBLE);
            }
        });

    }

    private void delStare(Realtime mStockEntity) {
        // The request string carries only the stock code. Success triggers a panel reset and a
        // list reload.
        marketPresenter.delStare(StringMapper.newMap("stockCode", mStockEntity.getCode()).toString());
    }

    private void addStare(Realtime mStockEntity) {
        marketPresenter.addStare(StringMapper.newMap("stockCode", mStockEntity.getCode()).toString());
    }

    /**
     * The header is filled locally at once. The edit fields and checkboxes are filled later, by
     * onCheckStareSuccess.
     */
    private void checkStare(Realtime mStockEntity) {
        ayOptionNameTv.setText(mStockEntity.getName());
        ayOptionCodeTv.setText(mStockEntity.getCode());
        ayOptionPriceTv.setText(mStockEntity.getNewPrice() + "");
        ayOptionRatioTv.setText(mStockEntity.getPriceChangePrecent());
        marketPresenter.checkStare(StringMapper.newMap("stockCode", mStockEntity.getCode()).toString());
    }

    private void initView() {
        // The launching bundle from BasePage must be non-null, since getString is called on it
        // directly.
        Bundle extras = getAheadData();
        stockCode = extras.getString("code");
        UITitleBar titlebar = initTitle("盯盘管理");
        // The left action only goes back. A null text means the action shows just the icon.
        titlebar.addLeftAction(new UITitleBar.Action() {
            @Override
            public void performAction(View view) {
                onBackPressed();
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
        // The right action shows text only, with drawable 0, and opens the in-app browser on the
        // help page.
        titlebar.addAction(new UITitleBar.Action() {
            @Override
            public void performAction(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://stock-help.example/help/APP_DP_1");
                bundle.putString("title", "使用帮助");
                gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser", bundle);

            }

            @Override
            public int getDrawable() {
                return 0;
            }

            @Override
            public String getText() {
                return "使用帮助";
            }
        });
        // The adapter must exist before the first query, because the success callback writes into
        // it.
        initAdapter();
        queryMyStockList();

        //下拉刷新
        ayOptionRefreshSl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                queryMyStockList();
                // The refresh animation ends after 600 ms whether or not the list reply has
                // arrived.
                refreshLayout.finishRefresh(600);
            }
        });

        onClick();

    }

    /**
     * Hold the edit text captured at save time, which is compared with the saved params to decide
     * on flags.
     */
    private String roseEt = "";
    private String fallEt = "";
    private String heighEt = "";
    private String lowEt = "";
    private UIStareParam uiStareParam;
    /**
     * Replaced with a new list on each update-mode save, so entries never pile up across saves.
     */
    private List<UIStareParam.PmydBean> addList = new ArrayList<>();

    /**
     * Wires the save and clear buttons and the six checkboxes. It runs once, from initView.
     */
    private void onClick() {
        //保存
        RxView.clicks(ayOptionCauseTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {


                        // Update mode: four pmyd beans are rebuilt in the same index order as the
                        // reply, carrying its ids, names and fnames.
                        if (check == 1) {
                            addList = new ArrayList<>();
                            for (int i = 0; i < 4; i++) {

                                pmydBean = new UIStareParam.PmydBean();

                                if (i == 0) {
                                    pmydBean.setCategoryId(roseCId);
                                    pmydBean.setParentId(roseId);
                                    pmydBean.setName(ltuiStareBean.getPmyd().get(0).getName());
                                    pmydBean.setFname(ltuiStareBean.getPmyd().get(0).getFname());
                                    // For example, with a saved param of "5", an edit of "6" and
                                    // rose at "1", rose becomes "1=flag". An unchanged edit leaves
                                    // rose as it is.
                                    roseEt = ayOptionRoseEt.getText().toString();
                                    //参数有改动且尚未标记时追加修改标记
                                    if (!ltuiStareBean.getPmyd().get(0).getParam().equals(roseEt) && !rose.contains("=flag")) {
                                        rose = rose + "=flag";
                                    }
                                    pmydBean.setParam(roseEt);
                                    pmydBean.setIsOpen(rose);

                                } else if (i == 1) {
                                    pmydBean.setCategoryId(fallCId);
                                    pmydBean.setParentId(fallId);
                                    pmydBean.setName(ltuiStareBean.getPmyd().get(1).getName());
                                    pmydBean.setFname(ltuiStareBean.getPmyd().get(1).getFname());
                                    fallEt = ayOptionFallEt.getText().toString();
                                    if (!ltuiStareBean.getPmyd().get(1).getParam().equals(fallEt) && !fall.contains("=flag")) {
                                        fall = fall + "=flag";
                                    }
                                    pmydBean.setParam(fallEt);
                                    pmydBean.setIsOpen(fall);
                                } else if (i == 2) {
                                    pmydBean.setCategoryId(heightCId);
                                    pmydBean.setParentId(heightId);
                                    pmydBean.setName(ltuiStareBean.getPmyd().get(2).getName());
                                    pmydBean.setFname(ltuiStareBean.getPmyd().get(2).getFname());
                                    heighEt = ayOptionHeightEt.getText().toString();
                                    if (!ltuiStareBean.getPmyd().get(2).getParam().equals(heighEt) && !height.contains("=flag")) {
                                        height = height + "=flag";
                                    }
                                    pmydBean.setIsOpen(height);
                                    pmydBean.setParam(heighEt);
                                } else if (i == 3) {
                                    pmydBean.setCategoryId(lowCId);
                                    pmydBean.setParentId(lowId);
                                    pmydBean.setName(ltuiStareBean.getPmyd().get(3).getName());
                                    pmydBean.setFname(ltuiStareBean.getPmyd().get(3).getFname());
                                    lowEt = ayOptionLowEt.getText().toString();
                                    if (!ltuiStareBean.getPmyd().get(3).getParam().equals(lowEt) && !low.contains("=flag")) {
                                        low = low + "=flag";
                                    }
                                    pmydBean.setIsOpen(low);
                                    pmydBean.setParam(lowEt);
                                }

                                // The bean is added on every pass, since every index from 0 to 3
                                // is handled by one branch.
                                addList.add(pmydBean);

                            }
                            // The three single beans pass their flag strings through unchanged.
                            // notice and money both follow the notice checkbox.
                            UIStareParam.GsdsBean gsdsBean = new UIStareParam.GsdsBean();//公司大事
                            gsdsBean.setCategoryId(noticeCId);
                            gsdsBean.setParentId(noticeId);
                            gsdsBean.setIsOpen(notice);
                            gsdsBean.setName(ltuiStareBean.getGsds().getName());
                            gsdsBean.setFname(ltuiStareBean.getGsds().getFname());

                            UIStareParam.FinanceBean financeBean = new UIStareParam.FinanceBean();//财务状况
                            financeBean.setCategoryId(moneyCId);
                            financeBean.setParentId(moneyId);
                            financeBean.setIsOpen(money);
                            financeBean.setName(ltuiStareBean.getFinance().getName());
                            financeBean.setFname(ltuiStareBean.getFinance().getFname());

                            UIStareParam.CpxhBean cpxhBean = new UIStareParam.CpxhBean();//产品信号
                            cpxhBean.setCategoryId(singalCId);
                            cpxhBean.setParentId(singalId);
                            cpxhBean.setIsOpen(singal);
                            cpxhBean.setName(ltuiStareBean.getCpxh().getName());
                            cpxhBean.setFname(ltuiStareBean.getCpxh().getFname());
                            uiStareParam = new UIStareParam();
                            uiStareParam.setPmyd(addList);
                            uiStareParam.setGsds(gsdsBean);
                            uiStareParam.setFinance(financeBean);
                            uiStareParam.setCpxh(cpxhBean);
                            // The stock code is read back from the header text that checkStare
                            // set.
                            marketPresenter.updateStare(StringMapper.newMap("stockCode", ayOptionCodeTv.getText().toString())
                                    .put("datas", uiStareParam)
                                    .toString());


                        } else {
                            // Add mode: one flat map of thresholds and flags. The edit text is
                            // sent as it is, even when empty.
                            marketPresenter.addStare(StringMapper.newMap("stockCode", ayOptionCodeTv.getText().toString())
                                    .put("upRange", ayOptionRoseEt.getText().toString())
                                    .put("upRangeFlag", rose)
                                    .put("downRange", ayOptionFallEt.getText().toString())
                                    .put("downRangeFlag", fall)
                                    .put("highPrice", ayOptionHeightEt.getText().toString())
                                    .put("highPriceFlag", height)
                                    .put("lowPrice", ayOptionLowEt.getText().toString())
                                    .put("lowPriceFlag", low)

                                    .put("companyEvent", notice)
                                    .put("optSign", singal)
                                    .put("finance", money)
                                    .toString());

                        }


                    }
                });
        //清除
        RxView.clicks(ayOptionCalTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Local reset only. No request is made.
                        clearData();
                    }
                });
        ayOptionRoseCk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked with the state the box already has does not fire the listener again,
                // so these calls cause no recursion.
                if (isChecked) {
                    rose = "1";
                    ayOptionRoseCk.setChecked(true);
                } else {
                    rose = "0";
                    ayOptionRoseCk.setChecked(false);
                }
                // Update mode only: a value that differs from the saved isOpen gets "=flag". For
                // example, saved "0" and ticked gives "1=flag", while unticking again gives "0",
                // which matches and stays unflagged.
                if (check == 1) {
                    //开关状态与已保存的不同时追加修改标记
                    if (!ltuiStareBean.getPmyd().get(0).getIsOpen().equals(rose)) {
                        rose = rose + "=flag";
                    } else {
                        rose = rose;
                    }

                }
            }

        });
        ayOptionFallCk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    fall = "1";
                    ayOptionFallCk.setChecked(true);
                } else {
                    fall = "0";
                    ayOptionFallCk.setChecked(false);
                }
                if (check == 1) {
                    if (!ltuiStareBean.getPmyd().get(1).getIsOpen().equals(fall)) {
                        fall = fall + "=flag";
                    } else {
                        fall = fall;
                    }

                }
            }
        });
        ayOptionHeightCk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    height = "1";
                    ayOptionHeightCk.setChecked(true);
                } else {
                    height = "0";
                    ayOptionHeightCk.setChecked(false);
                }
                if (check == 1) {
                    if (!ltuiStareBean.getPmyd().get(2).getIsOpen().equals(height)) {
                        height = height + "=flag";
                    } else {
                        height = height;
                    }

                }
            }
        });
        ayOptionLowCk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    low = "1";
                    ayOptionLowCk.setChecked(true);
                } else {
                    low = "0";
                    ayOptionLowCk.setChecked(false);
                }
                if (check == 1) {
                    if (!ltuiStareBean.getPmyd().get(3).getIsOpen().equals(low)) {
                        low = low + "=flag";
                    } else {
                        low = low;
                    }

                }
            }
        });
        ayOptionSignalCk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    singal = "1";
                    ayOptionSignalCk.setChecked(true);
                } else {
                    singal = "0";
                    ayOptionSignalCk.setChecked(false);
                }
                if (check == 1) {
                    if (!ltuiStareBean.getCpxh().getIsOpen().equals(singal)) {
                        singal = singal + "=flag";
                    } else {
                        singal = singal;
                    }

                }
            }
        });
        ayOptionNCk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This one checkbox sets both the notice and finance values.
                if (isChecked) {
                    notice = "1";
                    money = "1";
                    ayOptionNCk.setChecked(true);
                } else {
                    notice = "0";
                    money = "0";
                    ayOptionNCk.setChecked(false);
                }
                // In update mode notice is compared with the saved finance isOpen. When they
                // differ, money takes the same flagged string as notice.
                if (check == 1) {
                    if (!ltuiStareBean.getFinance().getIsOpen().equals(notice)) {
                        notice = notice + "=flag";
                        money = notice;
                    } else {
                        notice = notice;
                        money = money;
                    }

                }
            }
        });
    }

    /**
     * 重置
     */
    private void clearData() {
        // Unticking fires the checkbox listeners, which reset the flag strings to "0". If check is
        // still 1, a box whose saved value was "1" gets "0=flag".
        ayOptionSingleLl.setVisibility(View.GONE);
        ayOptionRoseEt.setText("");
        ayOptionFallEt.setText("");
        ayOptionHeightEt.setText("");
        ayOptionLowEt.setText("");
        ayOptionRoseCk.setChecked(false);
        ayOptionFallCk.setChecked(false);
        ayOptionHeightCk.setChecked(false);
        ayOptionLowCk.setChecked(false);
        ayOptionSignalCk.setChecked(false);
        ayOptionNCk.setChecked(false);
    }

    private void queryMyStockList() {
        // Always asks for the current page with a page size of 100.
        marketPresenter.ConcernStockList(StringMapper.newMap("pageIndex", pageSizeEntity.getCurrPage())
                .put("pageSize", 100)
                .toString());
    }

    /**
     * The positional arguments map to fixed keys in order. The log is sent only when the stored
     * login type is "1".
     */
    private void updateLog(String team, String source, String local, String module1
            , String module2, String op, String id, String name, String type, String tengxin, String data, String other) {
        if (AppUserPreferenceUtil.getKeyLoginType().equals("1")) {
            userPresenter.updateLog(
                    StringMapper.newMap("productType", team)
                            .put("source", source)
                            .put("localtion", local)
                            .put("module1", module1)
                            .put("module2", module2)
                            .put("opt", op)
                            .put("global1", id)
                            .put("global2", name)
                            .put("global3", type)
                            .put("global4", tengxin)
                            .put("global5", data)
                            .put("global6", other)
                            .toString());
        }
    }

    /**
     * Declared here but bound in onCreate like the other views. The panel is shown by a row tap
     * and hidden by clearData.
     */
    @BindView(R.id.ay_option_single_ll)
    LinearLayout ayOptionSingleLl;
    /**
     * Notice checkbox. It also drives the finance value, money.
     */
    @BindView(R.id.ay_option_n_ck)
    CheckBox ayOptionNCk;
    @BindView(R.id.ay_option_fall_ck)
    CheckBox ayOptionFallCk;
    @BindView(R.id.ay_option_rose_ck)
    CheckBox ayOptionRoseCk;
    @BindView(R.id.ay_option_height_ck)
    CheckBox ayOptionHeightCk;
    @BindView(R.id.ay_option_low_ck)
    CheckBox ayOptionLowCk;
    @BindView(R.id.ay_option_signal_ck)
    CheckBox ayOptionSignalCk;

}
