/*
 * Shows the trading tab as a two-section vertical list: the signed-in user's saved brokers,
 * fetched through DealerPresenter, and a fixed list of recommended brokers built locally. The view
 * is inflated once and cached, and initView creates the title bar and presenter before
 * initRecyclerView fills both lists and adds the two single-item sections to a DelegateAdapter.
 * Fetch results arrive in the DealerView callbacks, which replace ticketBusinessBeans and rebind
 * section 0. Edit mode is state shared by the title bar's edit action, section 0's bind and the
 * delete dialog, and each keeps isOpenManage, the adapter's manage flag and every bean's del flag
 * in step.
 */
package com.evvovik.stock.dszt.home.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.netlayer.api.LTLoginBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.home.adapter.TicketBusinessAdapter;
import com.evvovik.stock.dszt.home.adapter.TicketMineAdapter;
import com.evvovik.stock.dszt.home.adapter.VLayoutBaseAdapter;
import com.evvovik.stock.dszt.home.bean.LoginAuth;
import com.evvovik.stock.dszt.home.bean.LoginAuthCallBack;
import com.evvovik.stock.dszt.mvp.bean.BaseBean;
import com.evvovik.stock.dszt.mvp.bean.DealerMyBean;
import com.evvovik.stock.dszt.mvp.presenter.DealerPresenter;
import com.evvovik.stock.dszt.mvp.view.DealerView;
import com.evvovik.stock.dszt.room.AddTicketBusinessActivity;
import com.evvovik.stock.dszt.room.DealActivity;
import com.evvovik.stock.dszt.utils.CheckAppInstalledUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;

public class PageTabTrading extends BaseSubPage {
    /**
     * 页面视图
     */
    private View view;
    private LayoutInflater inflater;
    /**
     * Bound by ButterKnife.bind in onCreateView, so it is only usable after the first inflation.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds two sub-adapters in order: index 0 is the saved-brokers section and index 1 the
     * recommended section, which is why a fetch result calls notifyItemChanged(0).
     */
    private DelegateAdapter delegateAdapter;
    /**
     * The edit action's TextView, captured on its first tap; until then it is null and the delete
     * dialog skips resetting the label.
     */
    TextView edtext;
    private UITitleBar titleBar;
    /**
     * 我的券商
     */
    private TicketMineAdapter ticketBusinessAdapter;

    /**
     * The user's saved brokers; it starts empty and each successful fetch replaces the whole
     * reference, so holders of the old list see the new one only after section 0 rebinds.
     */
    private List<DealerMyBean.DataBean> ticketBusinessBeans;
    /**
     * 券商推荐
     */
    private TicketBusinessAdapter ticketRecommendAdapter;
    /**
     * Recommended brokers built once in initdata and never reloaded from the server.
     */
    private List<DealerMyBean.DataBean> ticketBusinessBeanList;

    private ImmersionBar immersionBar;
    private String mTitleStr;
    /**
     * True while the saved-brokers list shows delete controls; the title text reads "完成" then and
     * "编辑" otherwise.
     */
    private boolean isOpenManage = false;
    /**
     * Set from the size of the last fetch result and chooses between the empty image and text or
     * the list in section 0.
     */
    private boolean isEmpty = false;
    private String type = "1";

    /**
     * Created in initView, which runs before initRecyclerView, so it exists by the time
     * initRecyclerView may request a fetch.
     */
    DealerPresenter dealerPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field so onHiddenChanged can reapply the dark status-bar font when the tab
        // comes back.
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white_a)
                .statusBarDarkFont(true)
                .init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, binding and setup run only once; later calls return the cached view after
        // detaching it from its old parent, because a view that still has a parent cannot be added
        // to a new container.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_page_trading, container, false);
            ButterKnife.bind(this, view);
            // initView must come first because it creates dealerPresenter, which initRecyclerView
            // uses at its end.
            initView();
            initRecyclerView();
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    private void initRecyclerView() {
        // Both lists must exist before either section binds, since the binders read them directly.
        initdata();
        inflater = LayoutInflater.from(getActivity());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Passing false keeps each sub-adapter's view types separate, so the two section layouts
        // are not recycled into one another.
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);
        /**
         * 我的券商
         */
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getContext(), new LinearLayoutHelper(), 1, R.layout.item_deal_main_01) {
            @Override
            public void onBindViewHolder(@NonNull VLayoutBaseAdapter.BaseViewHolder holder, int position) {
                TextView textView = holder.itemView.findViewById(R.id.tv_ticket);
                ImageView iv = holder.itemView.findViewById(R.id.item_trading_img_iv);
                TextView tv = holder.itemView.findViewById(R.id.item_trading_empty_tv);
                RecyclerView rv = holder.itemView.findViewById(R.id.rv_home_stock);
                textView.setText("我的券商");
                LinearLayout btnAddTicket = holder.itemView.findViewById(R.id.btn_add_ticket);
                btnAddTicket.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Adding a broker needs a login; otherwise the login flow runs, and a
                        // successful login refetches the list.
                        if (isLogin()) {
                            Intent intent = new Intent(getContext(), AddTicketBusinessActivity.class);
                            startActivityForResult(intent, 1);
                        } else {
                            login();
                        }
                    }
                });
                if (isEmpty) {
                    rv.setVisibility(View.GONE);
                    iv.setVisibility(View.VISIBLE);
                    tv.setVisibility(View.VISIBLE);
                } else {
                    rv.setVisibility(View.VISIBLE);
                    iv.setVisibility(View.GONE);
                    tv.setVisibility(View.GONE);
                }
                rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                ticketBusinessAdapter = new TicketMineAdapter(ticketBusinessBeans);
                ticketBusinessAdapter.setOpenManage(isOpenManage);
                // The beans' del flags must match the adapter's manage flag, since a fresh adapter
                // is built here with whatever flags the beans already carry.
                for (int i = 0; i < ticketBusinessBeans.size(); i++) {
                    ticketBusinessBeans.get(i).setDel(isOpenManage);
                }
                ticketBusinessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position indexes ticketBusinessBeans, which the dialog reads again
                        // when the user confirms.
                        deleteTipDialog(position);
                    }
                });
                ticketBusinessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Opens the broker's app using its Android package value and passes its
                        // index address as the second value.
                        CheckAppInstalledUtil.openApp(getAct(), ticketBusinessBeans.get(position).getAndroidUri(), ticketBusinessBeans.get(position).getIndexUri());
                    }
                });
                rv.setAdapter(ticketBusinessAdapter);
            }
        });
        /**
         * 券商推荐
         */
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getContext(), new LinearLayoutHelper(), 1, R.layout.item_deal_main_02) {
            @Override
            public void onBindViewHolder(@NonNull VLayoutBaseAdapter.BaseViewHolder holder, int position) {
                QMUIRoundButton btnAddTicket = holder.itemView.findViewById(R.id.btn_add_ticket);
                btnAddTicket.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isLogin()) {
                            Intent intent = new Intent(getContext(), DealActivity.class);
                            startActivityForResult(intent, 1);
                        } else {
                            login();
                        }
                    }
                });
                RecyclerView rvHomeStock = holder.itemView.findViewById(R.id.rv_home_stock);
                rvHomeStock.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                // The recommended list does not change after initdata, so its adapter and click
                // listener are created on the first bind only and later binds just refresh it.
                if (rvHomeStock.getAdapter() == null) {
                    ticketRecommendAdapter = new TicketBusinessAdapter(ticketBusinessBeanList);
                    rvHomeStock.setAdapter(ticketRecommendAdapter);
                    ticketRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Reads the bean from the fixed recommended list by the clicked
                            // position.
                            DealerMyBean.DataBean bean = ticketBusinessBeanList.get(position);
                            CheckAppInstalledUtil.openApp(getAct(), bean.getAndroidUri(), bean.getIndexUri());
                        }
                    });
                } else {
                    rvHomeStock.getAdapter().notifyDataSetChanged();
                }
            }
        });
        // Without a login no fetch is made and section 0 shows the empty list from initdata.
        if (isLogin()) {
            dealerPresenter.listMySecurities(AppPreferenceImplUtil.getSessionId());
        }
    }


    /**
     * 登录
     */
    @Override
    protected void login() {
        super.login();
        // The parent login runs first, then LoginAuth's flow; only success refetches the user's
        // brokers, and a failure leaves the list as it is.
        new LoginAuth(getContext(), new LoginAuthCallBack() {
            @Override
            public void onLoginSuccess(ResponseEntity<LTLoginBean> res) {
                dealerPresenter.listMySecurities(AppPreferenceImplUtil.getSessionId());
            }

            @Override
            public void onLoginFailed(String failedMsg) {

            }
        }).login();
    }

    private void initdata() {
        // The saved-brokers list starts empty until a fetch result replaces it.
        ticketBusinessBeans = new ArrayList<>();
        ticketBusinessBeanList = new ArrayList<>();
        // Each recommended entry carries a name, description, logo address, Android package value
        // and index address; both entries are added in the order the section shows them.
        DealerMyBean.DataBean bean = new DealerMyBean.DataBean();
        bean.setCompanyName("华泰证券");
        bean.setDescription("华泰证券股份有限公司是一家领先的科技驱动型证券集团。");
        bean.setAndroidUri("com.lphtsccft");
        bean.setAppLogo("https://assets-test.example/securitiesImage/b0fab4d435b94aa28c583139181ba206.png");

        bean.setIndexUri("http://d.zhangle.com");
        ticketBusinessBeanList.add(bean);
        DealerMyBean.DataBean bean1 = new DealerMyBean.DataBean();
        bean1.setCompanyName("安信证券");
        bean1.setDescription("安信证券始终坚持“为客户、为股东、为员工、为社会”的经营理念，稳健经营，合规运作，不断提升专业能力，重视履行社会责任，力争成为中国最具市场价值和核心竞争力、广受尊敬的一流资本市场服务商。");
        bean1.setAppLogo("https://assets-prod.example/securitiesImage/07ea9551a19a43f4a442a72e60c2e14d.png");
        bean1.setIndexUri("http://m.essence.com.cn/download");
        bean1.setAndroidUri("cn.com.essence.stock");
        ticketBusinessBeanList.add(bean1);
    }


    private void initView() {
        titleBar = initTitle("交易", view);
        titleBar.setBackgroundColor(ContextCompat.getColor(getAct(), R.color.white_a));
        titleBar.setTitleColor(ContextCompat.getColor(getAct(), R.color.blk_a));
        if (mTitleStr == null) {
            titleBar.setTitle("交易");
        }
        titleBar.addLeftAction(new UITitleBar.Action() {
            @Override
            public int getDrawable() {
                return 0;
            }

            @Override
            public String getText() {
                return null;
            }

            @Override
            public void performAction(View view) {
                onTitleBack();
            }
        });
        titleBar.addAction(new UITitleBar.Action() {
            @Override
            public int getDrawable() {
                return 0;
            }

            @Override
            public String getText() {
                return "编辑";
            }

            @Override
            public void performAction(View view) {
                // The action's view is its text label; it is stored so the delete dialog can reset
                // the label later.
                TextView tv = (TextView) view;
                edtext = tv;
                // Closing edit mode resets the label to "编辑" in grey and clears the manage flag on
                // the adapter and on every bean.
                if (isOpenManage) {
                    tv.setText("编辑");
                    tv.setTextColor(Color.parseColor("#525252"));
                    ticketBusinessAdapter.setOpenManage(false);

                    for (int i = 0; i < ticketBusinessBeans.size(); i++) {
                        ticketBusinessBeans.get(i).setDel(false);
                    }
                    isOpenManage = false;
                } else {
                    // Edit mode is not opened when there is nothing to edit: the toast shows and
                    // no state changes.
                    if (ticketBusinessAdapter.getData() == null || ticketBusinessAdapter.getData().isEmpty()) {
                        toast("没有可编辑的券商，请添加");
                        return;
                    }
                    tv.setText("完成");
                    tv.setTextColor(Color.parseColor("#0C7BF2"));
                    ticketBusinessAdapter.setOpenManage(true);
                    for (int i = 0; i < ticketBusinessBeans.size(); i++) {
                        ticketBusinessBeans.get(i).setDel(true);
                    }
                    isOpenManage = true;
                }
                // Redraws the rows so their delete controls appear or disappear to match the new
                // flags.
                ticketBusinessAdapter.notifyDataSetChanged();
            }
        });
        dealerPresenter = new DealerPresenter(new DealerView() {
            @Override
            public void listMySecuritiesSuccess(DealerMyBean res) {
                // An empty result switches section 0 to its empty image and text on the next bind.
                if (res.getData().size() == 0) {
                    isEmpty = true;
                } else {
                    isEmpty = false;
                }
                ticketBusinessBeans = res.getData();
                // Rebinding section 0 builds a new TicketMineAdapter over the list just assigned
                // and updates the empty-state views.
                delegateAdapter.notifyItemChanged(0);
                ticketBusinessAdapter.notifyDataSetChanged();
            }

            @Override
            public void deleteMySecuritiesSuccess(BaseBean<String> result) {
                super.deleteMySecuritiesSuccess(result);
                toast("删除成功");
                // Refetching after a delete makes both the list and isEmpty follow the server's
                // current data.
                dealerPresenter.listMySecurities(AppPreferenceImplUtil.getSessionId());
            }
        });


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //重新让状态栏字体变黑
            immersionBar.statusBarDarkFont(true).init();
            // The saved-brokers list is refreshed each time the tab becomes visible while logged
            // in.
            if (isLogin()) {
                dealerPresenter.listMySecurities(AppPreferenceImplUtil.getSessionId());
            }
        }
    }

    /**
     * position indexes ticketBusinessBeans. On confirm, edit mode is closed first and the delete
     * request is sent afterwards.
     */
    private void deleteTipDialog(int position) {
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("确定删除此券商")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i2) {
                        // When the edit action has been tapped, edit mode is closed before the
                        // request goes out, so the list no longer shows delete controls.
                        if (edtext != null) {
                            edtext.setText("编辑");
                            edtext.setTextColor(Color.parseColor("#525252"));
                            ticketBusinessAdapter.setOpenManage(false);
                            ticketBusinessAdapter.notifyDataSetChanged();
                            isOpenManage = false;
                            for (int i = 0; i < ticketBusinessBeans.size(); i++) {
                                ticketBusinessBeans.get(i).setDel(false);
                            }
                        }
                        // The bean is looked up at confirm time by the position passed in, and its
                        // id is sent as a string.
                        dealerPresenter.deleteMySecurities(AppPreferenceImplUtil.getSessionId(), ticketBusinessBeans.get(position).getId() + "");
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeButton("取消", null)
                .show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refetching on resume also refreshes the list after returning from
        // AddTicketBusinessActivity or DealActivity, since onActivityResult adds nothing beyond
        // the parent's handling.
        if (isLogin()) {
            dealerPresenter.listMySecurities(AppPreferenceImplUtil.getSessionId());
        }
    }
}
