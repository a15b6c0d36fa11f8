/*
 * Shows the billing periods of one product and places an order for the one the user picks. On
 * creation the page reads a product id from its incoming data, sets up a list adapter and asks
 * PayInfoPresenter for the product info. The payInfoView callback fills the header texts,
 * preselects the first period and gives the periods to the adapter. Tapping a row moves the
 * selection flag and updates the end-date text. The buy button sends the product id, pay type and
 * selected period code to create an order. On success the page opens PageReservationSuccess with
 * the returned company info and the product name.
 */
package com.evvovik.stock.dszt.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UICompanyInfo;
import com.evvovik.android.stock.netlayer.api.UIProductInfo;
import com.evvovik.stock.dszt.R;
import com.evvovik.strategy.libmvp.mvp.presenter.PayInfoPresenter;
import com.evvovik.strategy.libmvp.mvp.view.PayInfoView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PagePrivilegeBuy extends BasePage {

    @BindView(R.id.tv_product_name)
    TextView tv_product_name;

    @BindView(R.id.tv_product_info)
    TextView tv_product_info;

    @BindView(R.id.rv_buy_list)
    RecyclerView rv_buy_list;

    @BindView(R.id.tv_cancel_time)
    TextView tv_cancel_time;

    @BindView(R.id.tv_now_buy)
    TextView tv_now_buy;

    @BindView(R.id.tv_pay_type_name)
    TextView tv_paytype_name;

    /**
     * Created in init with payInfoView as its callback target, and detached in onDestroy.
     */
    private PayInfoPresenter payInfoPresenter;

    /**
     * payType and productName are filled only by the product-info callback; payType is sent with
     * the order, and productName is passed on to the next page.
     */
    private String productId, payType, productName;

    private CommonAdapter dateSelectAdapter;

    /**
     * The period list is shared by the adapter, the row click handler and the buy button. It stays
     * null until product info arrives, which is why onClick returns early.
     */
    private List<UIProductInfo.DatasBean> datasMap;

    /**
     * Kept in step with the single item flagged "1", so the row handler can clear the old flag
     * before it sets the new one.
     */
    private int selectPositon;//选择时间的下标

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_privilege_buy);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public boolean onTitleBack() {
        return super.onTitleBack();
    }

    private void init() {
        payInfoPresenter = new PayInfoPresenter(this, payInfoView);

        initTitle(getString(R.string.permission_buy));

        // The value stored under "USER_PAY_TYPE" is used as the product id in both the info
        // request and the order request.
        productId = getAheadData().getString("USER_PAY_TYPE");

        rv_buy_list.setLayoutManager(new LinearLayoutManager(this));

        // At this point datasMap is still null, because the field is only assigned in the
        // product-info callback. The callback later supplies the rows through setDatas.
        dateSelectAdapter = new CommonAdapter(this, R.layout.item_buy_date, datasMap) {

            @Override
            protected void convert(ViewHolder holder, Object o, int position) {
                UIProductInfo.DatasBean datasBean = (UIProductInfo.DatasBean) o;

                holder.setText(R.id.tv_buy_time, datasBean.getName());
                holder.setText(R.id.tv_buy_money, "\u00A5 " + datasBean.getAmount());

                ImageView iv_user_select = holder.getView(R.id.iv_user_select);
                // A row shows the checked icon only when isSelect is exactly "1". An empty, null
                // or any other value shows the unchecked icon.
                if (!TextUtils.isEmpty(datasBean.getIsSelect())) {
                    if (datasBean.getIsSelect().equals("1")) {
                        iv_user_select.setImageResource(R.mipmap.ic_buy_check_p);
                    } else {
                        iv_user_select.setImageResource(R.mipmap.ic_buy_check);
                    }
                } else {
                    iv_user_select.setImageResource(R.mipmap.ic_buy_check);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The old row is cleared and redrawn before selectPositon moves. For
                        // example, tapping row 2 while row 0 is selected sets row 0 to "0" and
                        // redraws it, then flags row 2, redraws it and shows row 2's end date.
                        datasMap.get(selectPositon).setIsSelect("0");
                        notifyItemChanged(selectPositon);
                        selectPositon = position;
                        datasMap.get(selectPositon).setIsSelect("1");
                        notifyItemChanged(selectPositon);
                        tv_cancel_time.setText(datasMap.get(selectPositon).getEnddate());
                    }
                });
            }
        };

        rv_buy_list.setAdapter(dateSelectAdapter);

        //防止item刷新闪动
        ((SimpleItemAnimator) rv_buy_list.getItemAnimator()).setSupportsChangeAnimations(false);

        // The reply is handled in onQueryProductInfoSuccess, which fills the list.
        payInfoPresenter.requestProductInfo(StringMapper.newMap("productId", productId).toString(), false);
    }

    @OnClick({R.id.ll_buy_btn})
    public void onClick(View view) {
        // Until product info has loaded there is no period to order, so the tap does nothing.
        if (datasMap == null) {
            return;
        }

        payInfoPresenter.createProductOrder(StringMapper.newMap("productId", productId)
                .put("paytype", payType)
                .put("cycletype", datasMap.get(selectPositon).getCode()).toString());
    }

    PayInfoView payInfoView = new PayInfoView() {

        @Override
        public void onQueryProductInfoSuccess(UIProductInfo uiProductInfo) {

            if (uiProductInfo != null) {
                payType = uiProductInfo.getPaytype();
                productName = uiProductInfo.getProdname();

                tv_product_name.setText(productName);
                tv_product_info.setText(uiProductInfo.getComment());
                tv_paytype_name.setText(uiProductInfo.getPaytypeTxt());
                // The response list becomes the shared list and its first entry is preselected.
                // get(0) is called without a size check, so this requires at least one period in
                // the response.
                datasMap = uiProductInfo.getDatas();
                datasMap.get(0).setIsSelect("1");

                selectPositon = 0;
                tv_cancel_time.setText(datasMap.get(selectPositon).getEnddate());

                dateSelectAdapter.setDatas(datasMap);
                dateSelectAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onCreateProductOrderSuccess(UICompanyInfo uiCompanyInfo) {
            // PageReservationSuccess reads these two keys. When company info is present it
            // displays it directly instead of querying by order id.
            Bundle bundle = new Bundle();
            bundle.putSerializable("USER_COMPANY_INFO", uiCompanyInfo);
            bundle.putString("USER_PRODUCT_NAME", productName);
            gotoPage(PageReservationSuccess.class.getName(), bundle);
        }

        @Override
        public void onCreateProductOrderError(String error) {
            toast(error);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops presenter callbacks from reaching this page after it is destroyed.
        if (payInfoPresenter != null) {
            payInfoPresenter.detachView();
        }
    }
}
