/*
 * Shows a row of price plans and a choice of payment method, and starts an Alipay payment for the
 * chosen plan. onCreate reads the caller's bundle to settle the product code, asks MyPresenter for
 * the plan list and fills a horizontal RecyclerView, preselecting the last plan. Tapping a plan
 * stores its price and combo number in checkPrice and comboNo, which the pay button sends through
 * UserPresenter. The order string that comes back goes to aliPay, which runs PayTask on a worker
 * thread and posts the result to mHandler on the main thread. mHandler then shows the outcome and
 * either finishes or navigates onward, depending on type; new intents are handed to the WeChat
 * API.
 */
package com.evvovik.stock.dszt.wxapi;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.entity.VIPItemEntity;
import com.evvovik.stock.dszt.mvp.bean.BaseBean;
import com.evvovik.stock.dszt.mvp.presenter.MyPresenter;
import com.evvovik.stock.dszt.mvp.utils.Tools;
import com.evvovik.stock.dszt.mvp.view.MyView;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.UserView;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class WXPayEntryActivity extends BasePage implements IWXAPIEventHandler {

    @BindView(R.id.ay_pay_count_tv)
    TextView ayPayCountTv;
    @BindView(R.id.ay_pay_alipay_rb)
    RadioButton ayPayAlipayRb;
    @BindView(R.id.ay_pay_alipay_rl)
    RelativeLayout ayPayAlipayRl;
    @BindView(R.id.ay_pay_wx_rb)
    RadioButton ayPayWxRb;
    @BindView(R.id.ay_pay_wx_rl)
    RelativeLayout ayPayWxRl;
    @BindView(R.id.ay_pay_pay_tv)
    TextView ayPayPayTv;
    @BindView(R.id.priceRcv)
    RecyclerView priceRcv;
    /**
     * Only "1" leads to an order request when the pay button is pressed; onClick switches it when
     * a method row or radio button is tapped.
     */
    private String pay = "1";//类型（1、支付宝，2、微信）
    private String type_id = "";//产品编号
    /**
     * Discount price of the selected plan, held in yuan. It stays 0 until the list loads with at
     * least one item or a plan is tapped, and the pay button refuses to request an order while it
     * is not above 0.
     */
    double checkPrice = 0.00d;
    /**
     * Starts as the bundle's "comboNo" when a productCode was passed, then is overwritten by
     * whichever plan is selected; it is sent as "comboNo" in the order request.
     */
    String comboNo = "";
    /**
     * Only set when the bundle carries a productCode; after a successful payment it is passed to
     * Tools.jump for types other than "6" and "7".
     */
    String jump_url = "";
    String title = "";
    /**
     * The bundle's "pay" value. It picks a fixed product code when no productCode is given, and
     * after success it decides between just finishing and jumping onward.
     */
    private String type = "";

    /**
     * Backing list for the adapter. Both a fresh load and a tap leave the chosen item flagged as
     * checked, which drives its highlighted background.
     */
    List<VIPItemEntity.DataBean.ListBean> payArray;
    public static String appId;
    MyPresenter myPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Must exist before onNewIntent can run, since that method passes every new intent to it.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        // Binding has to happen before any @BindView field is used; ayPayCountTv is written a few
        // lines below.
        ButterKnife.bind(this);
        payArray = new ArrayList<>();
        // Replaces the list and preselects its last entry, showing that entry's discount price and
        // storing its price and combo number. With three plans, for example, the third becomes
        // checked and is what the pay button charges. An empty list leaves checkPrice and comboNo
        // unchanged.
        myPresenter = new MyPresenter(new MyView() {
            @Override
            public void getSalesListSuccess(BaseBean<List<VIPItemEntity.DataBean.ListBean>> saleItem) {
                super.getSalesListSuccess(saleItem);
                payArray.clear();
                // The adapter field is assigned only near the end of onCreate, so this callback
                // relies on arriving after that assignment.
                adapter.notifyDataSetChanged();
                payArray.addAll(saleItem.getData());
                if (payArray.size() > 0) {
                    VIPItemEntity.DataBean.ListBean listBean = payArray.get(payArray.size() - 1);
                    listBean.setChecked(true);
                    ayPayCountTv.setText("¥" + listBean.getDiscountPrice());
                    checkPrice = listBean.getDiscountPrice();
                    comboNo = listBean.getComboNo();
                }
                adapter.notifyDataSetChanged();
            }
        });
        Bundle bundle = getAheadData();
        type = bundle.getString("pay");
        type_id = bundle.getString("productCode");
        // A productCode means the caller supplies the whole context. Otherwise type "6" maps to
        // product "4" and "7" to "5", and both show ¥518 until the real list arrives; any other
        // type leaves type_id empty.
        if (!TextUtils.isEmpty(type_id)) {
            bundle.getString("payList");
            type_id = bundle.getString("productCode");
            comboNo = bundle.getString("comboNo");
            jump_url = bundle.getString("jump_url");
            title = bundle.getString("title");
        } else {
            switch (type) {
                case "6":
                    type_id = "4";
                    ayPayCountTv.setText("¥518");
                    break;
                case "7":
                    type_id = "5";
                    ayPayCountTv.setText("¥518");
                    break;
            }
        }
        // Loads the plans for the resolved type_id; the result arrives through getSalesListSuccess
        // above.
        myPresenter.getSalesList(type_id);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否支付完成?")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        payQDialog = builder.create();

        // An error from the order request is only shown as a toast. On success the response data,
        // the signed order string, is handed to aliPay.
        userPresenter = new UserPresenter(getAct(), new UserView() {
            @Override
            public void onGetPayAlipayError(String msg) {
                super.onGetPayAlipayError(msg);
                toast(msg);
            }

            @Override
            public void onGetPayAlipaySuccess(ResponseEntity responseEntity) {
                aliPay(responseEntity.getData());//吊起支付宝
            }
        });
        // Sets up the title bar; it does not depend on the list or the presenters.
        initStyle();

        priceRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        priceRcv.setAdapter(adapter = new RecyclerView.Adapter() {

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = (getLayoutInflater().inflate(R.layout.pay_price_item, null));
                RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(item) {
                };
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
                // Shows each plan's period in days, its discount price and its original price
                // struck through, with a background chosen by the checked flag.
                final VIPItemEntity.DataBean.ListBean item = payArray.get(position);
                View rl = holder.itemView.findViewById(R.id.rl);
                TextView dayTv = holder.itemView.findViewById(R.id.tv_day);
                TextView discountPriceTV = holder.itemView.findViewById(R.id.discount_price);
                TextView priceTv = holder.itemView.findViewById(R.id.price);
                dayTv.setText(item.getService_peroid() + "天");
                discountPriceTV.setText("¥" + item.getDiscountPrice());
                priceTv.setText("¥" + item.getPrice());
                // ORs in the strike flag so that the paint's other flags survive; repeating it on
                // a recycled view changes nothing.
                priceTv.getPaint().setFlags(priceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                if (item.isChecked()) {
                    rl.setBackgroundResource(R.drawable.pay_item_shape_seled);
                } else {
                    rl.setBackgroundResource(R.drawable.pay_item_shape);
                }
                // Clears every flag, checks this plan and redraws the list, then copies the plan's
                // price and combo number into the fields that the pay button reads.
                rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (VIPItemEntity.DataBean.ListBean bean : payArray) {
                            bean.setChecked(false);
                        }
                        item.setChecked(true);
                        adapter.notifyDataSetChanged();
                        ayPayCountTv.setText("¥" + item.getDiscountPrice());
                        checkPrice = item.getDiscountPrice();
                        comboNo = item.getComboNo();
                    }
                });
            }

            @Override
            public int getItemCount() {
                // Guards against a null list.
                return payArray == null ? 0 : payArray.size();
            }
        });
    }

    RecyclerView.Adapter adapter;

    AlertDialog payQDialog;

    /**
     * The Alipay and WeChat rows and their radio buttons only set pay and keep the two buttons
     * mutually exclusive; the pay button acts on the current choice.
     */
    @OnClick({R.id.ay_pay_alipay_rb, R.id.ay_pay_alipay_rl, R.id.ay_pay_wx_rb, R.id.ay_pay_wx_rl, R.id.ay_pay_pay_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ay_pay_alipay_rb:
            case R.id.ay_pay_alipay_rl:
                pay = "1";
                ayPayAlipayRb.setChecked(true);
                ayPayWxRb.setChecked(false);
                break;
            case R.id.ay_pay_wx_rb:
            case R.id.ay_pay_wx_rl:
                pay = "2";
                ayPayAlipayRb.setChecked(false);
                ayPayWxRb.setChecked(true);
                break;
            case R.id.ay_pay_pay_tv:
                if (pay.equals("1")) {
                    // Example: before any plan loads, checkPrice is 0, so the user gets the
                    // "select a plan" toast and no request is made.
                    if (checkPrice > 0) {
                        // Sends productNo=type_id, totalFee=checkPrice and comboNo; the reply
                        // comes back through onGetPayAlipaySuccess or onGetPayAlipayError.
                        userPresenter.getPayAlipay(StringMapper.newMap("productNo", type_id).put("totalFee", checkPrice).put("comboNo", comboNo).toString());
                    } else {
                        toast("请选择开通项");
                    }
                } else {
                    toast("支付成功");
                    finish();
                }
                break;
        }
    }


    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * Title with a back icon that calls onTitleBack, with no text beside it, and a dark title
     * color.
     */
    private void initStyle() {
        UITitleBar bar = initTitle(getString(R.string.pay_title));
        bar.addLeftAction(new UITitleBar.Action() {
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
        bar.setTitleColor(ContextCompat.getColor(this, R.color.blk_a));
    }

    @Override
    public void onResp(BaseResp baseResp) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent; handleIntent then lets the
        // WeChat SDK dispatch to onReq or onResp.
        setIntent(intent);
        msgApi.handleIntent(intent, this);
    }

    /**
     * Values for msg.what that select the branch in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * Built during activity construction on the main thread, so its messages are handled there,
     * and UI work on the pay result stays on the main thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // Only the result status is read. "9000" opens a success dialog whose button
                    // finishes for types "6" and "7", and otherwise jumps with type_id and
                    // jump_url before finishing.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为9000代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        tipDlg("支付提示", "支付成功", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideTipDlg();
                                switch (type) {
                                    case "6":
                                    case "7":
                                        finish();
                                        break;
                                    default:
                                        Tools.jump(getAct(), type_id, jump_url);
                                        finish();
                                        break;
                                }
                            }
                        });
                    } else {
                        // "8000"代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            toast("支付结果确认中,稍候在我的页面中查看开通结果");

                        } else {
                            // 其他值为支付失败
                            toast("支付失败");
                        }
                    }
                    break;
                case SDK_CHECK_FLAG: {
                    toast("检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };
    private UserPresenter userPresenter;
    private IWXAPI msgApi;

    /**
     * 在后台线程调起支付宝支付，结果交给 mHandler
     *
     * @param payInfo 订单信息
     */
    public void aliPay(Object payInfo) {
        // payInfo must be a String, or the cast throws a ClassCastException on the calling thread.
        final String orderInfo = (String) payInfo;//订单信息
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the Alipay flow ends, so it runs on its own thread;
                // true asks the SDK to show its loading screen. The raw result string is sent to
                // mHandler as SDK_PAY_FLAG.
                PayTask alipay = new PayTask(WXPayEntryActivity.this);
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
