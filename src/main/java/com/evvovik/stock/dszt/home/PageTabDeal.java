/*
 * Shows an account-opening tab with a list of securities dealers fetched through DealerPresenter,
 * plus one chosen dealer whose logo fills the chooser row and whose app the open-account button
 * launches. initdata sends the request, and the success callback fills both the main adapter and
 * ticketBusinessBeanList. It then picks as currentDeal the entry whose company name matches the
 * one saved under SELECT_DEAL, or the first entry if none matches. A bottom sheet lets the user
 * pick another dealer: the pick is held in selectDeal and marked through oldPosition, committed
 * and saved only by the complete button, and the select flags are rebuilt from currentDeal
 * whenever the sheet closes. EventBus registration spans onCreate to onDestroy.
 */
package com.evvovik.stock.dszt.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.impl.common.EventLogout;
import com.evvovik.android.stock.netlayer.api.LTLoginBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.home.bean.LoginAuth;
import com.evvovik.stock.dszt.home.bean.LoginAuthCallBack;
import com.evvovik.stock.dszt.mvp.bean.DealerMyBean;
import com.evvovik.stock.dszt.mvp.presenter.DealerPresenter;
import com.evvovik.stock.dszt.mvp.view.DealerView;
import com.evvovik.stock.dszt.room.AddTicketBusinessActivity;
import com.evvovik.stock.dszt.utils.CheckAppInstalledUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PageTabDeal extends BaseSubPage {
    /**
     * Read from the "titleBack" argument in onCreate; stays false when the fragment has no
     * arguments.
     */
    private boolean showTitleBack;
    /**
     * Inflated once and cached, so later onCreateView calls reuse it and the init steps run only
     * on the first call.
     */
    private View view;
    /**
     * Preference key holding the chosen dealer's company name; the complete button writes it and
     * each list load reads it.
     */
    public static final String SELECT_DEAL = "SelectDeal";
    private ImmersionBar immersionBar;
    /**
     * Holds the loaded dealers; each entry's select flag marks the current choice, and the bottom
     * sheet's adapter is built from this list.
     */
    private List<DealerMyBean.DataBean> ticketBusinessBeanList;
    private BaseQuickAdapter baseQuickAdapter;
    /**
     * The flag goes into the arguments bundle, which the framework restores when it re-creates the
     * fragment; onCreate reads it back.
     */
    public static PageTabDeal newInstance(boolean showTitleBack) {
        PageTabDeal fragment = new PageTabDeal();
        Bundle args = new Bundle();
        args.putBoolean("titleBack", showTitleBack);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            showTitleBack = getArguments().getBoolean("titleBack");
        }
        // Configured once here; onHiddenChanged reapplies the dark font each time the tab is shown
        // again.
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true) // 使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white_a)
                .statusBarDarkFont(true)
                .init();
        // Paired with the unregister in onDestroy; onLogoutEvent receives events only between the
        // two.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_page_deal, container, false);
            ButterKnife.bind(this, view);

            // initdata starts the request whose callback writes to baseQuickAdapter, and
            // initAdapter creates that adapter right after, so the callback must not run before
            // initAdapter returns.
            initView();
            initdata();
            initAdapter();
        } else {
            // On reuse the cached view may still sit in its old container; a view can have only
            // one parent, so it is detached first, or adding it to the new container would throw.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }

        }



        return view;
    }

    private void initView() {


        // The left action calls onTitleBack; isLogin then sets the starting login state and runs
        // again on each logout event.
        UITitleBar uiTitleBar = initTitle("开户",view);
        uiTitleBar.setBackgroundColor(ContextCompat.getColor(getAct(), R.color.white_a));
        uiTitleBar.setTitleColor(ContextCompat.getColor(getAct(), R.color.blk_a));
        uiTitleBar.addLeftAction(new UITitleBar.Action() {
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

        isLogin();
    }

    DealerPresenter dealerPresenter;
    private void initdata(){
        ticketBusinessBeanList = new ArrayList<>();
        dealerPresenter =new DealerPresenter(new DealerView() {
            @Override
            public void listRecommendSecuritiesSuccess(DealerMyBean dealerMyBean) {
                // The adapter gets the response list, and ticketBusinessBeanList gets its entries,
                // so both hold the same DataBean objects and a select flag set through one is seen
                // through the other.
                baseQuickAdapter.setNewData(dealerMyBean.getData());
                ticketBusinessBeanList.clear();
                ticketBusinessBeanList.addAll(dealerMyBean.getData());
                if (!ticketBusinessBeanList.isEmpty()) {
                    for (int i = 0; i < ticketBusinessBeanList.size(); i++) {
                        // Example: if the saved name equals entry 2's company name, entry 2
                        // becomes currentDeal, oldPosition becomes 2 and its flag is set; the loop
                        // stops at the first match.
                        if(TextUtils.equals(SPUtils.getInstance().getString(SELECT_DEAL),ticketBusinessBeanList.get(i).getCompanyName())){
                            currentDeal = ticketBusinessBeanList.get(i);
                            oldPosition = i;
                            ticketBusinessBeanList.get(i).setSelect(true);
                            Glide.with(getContext()).load(currentDeal.getAppLogo()).into(ivChooseBussiness);
                            break;
                        }
                    }
                    // Falls back to entry 0 when no saved name matched, setting the same three
                    // values and the logo.
                    if(currentDeal == null){
                        currentDeal = ticketBusinessBeanList.get(0);
                        oldPosition = 0;
                        ticketBusinessBeanList.get(0).setSelect(true);
                        Glide.with(getContext()).load(currentDeal.getAppLogo()).into(ivChooseBussiness);
                    }

                }
            }
        });
        // The session id goes with the request; results come back through
        // listRecommendSecuritiesSuccess above.
        dealerPresenter.getRecommendSecurities(AppPreferenceImplUtil.getSessionId());

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the tab becomes visible; hiding the tab changes nothing.
        if (hidden == false) {
            immersionBar.statusBarDarkFont(true).init();
        }
    }

    /**
     * Delivered on the main thread, so isLogin runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(EventLogout event) {
        isLogin();
    }

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and are null before the first
     * onCreateView call.
     */
    @BindView(R.id.btn_login)
    QMUIRoundButton btnLogin;
    @BindView(R.id.cl_main_content)
    ConstraintLayout clMainContent;
    @BindView(R.id.cl_main_login)
    ConstraintLayout clMainLogin;

    @BindView(R.id.ll_choose_bussiness)
    LinearLayout llChooseBussiness;
    @BindView(R.id.iv_choose_bussiness)
    ImageView ivChooseBussiness;
    @BindView(R.id.tv_add_business)
    TextView tvAddBusiness;
    @BindView(R.id.btn_open_account)
    QMUIRoundButton btnOpenAccount;
    @BindView(R.id.ft_deal_recycler_rv)
    RecyclerView recyclerRv;
    @OnClick({R.id.btn_login, R.id.btn_open_account, R.id.ll_choose_bussiness, R.id.tv_add_business})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                    new LoginAuth(getContext(), new LoginAuthCallBack() {
                        @Override
                        public void onLoginSuccess(ResponseEntity<LTLoginBean> bean) {
                        }

                        @Override
                        public void onLoginFailed(String error) {

                        }
                    }).login();
                break;
            case R.id.btn_open_account:
                // Does nothing until a list load has set currentDeal; otherwise passes that
                // dealer's Android and index URIs to CheckAppInstalledUtil.openApp.
                if(currentDeal != null)
                    CheckAppInstalledUtil.openApp(getAct(),currentDeal.getAndroidUri(),currentDeal.getIndexUri());
                break;
            case R.id.ll_choose_bussiness:
                showDialog();
                break;
            case R.id.tv_add_business:
                startActivity(new Intent(getContext(), AddTicketBusinessActivity.class));
                break;
        }
    }

    /**
     * The pending choice from the bottom sheet. It is applied only when the complete button is
     * pressed, and cleared when the sheet closes.
     */
    private DealerMyBean.DataBean selectDeal;
    //dialog的适配器
    public static class DialogAdapter extends BaseQuickAdapter<DealerMyBean.DataBean,BaseViewHolder>{
        public DialogAdapter(@Nullable List<DealerMyBean.DataBean> data) {
            super(R.layout.item_deal_dialog_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DealerMyBean.DataBean item) {
            // The check box mirrors the bean's select flag, so after a flag changes the row needs
            // notifyItemChanged to redraw; taps on the introduce text go to the child-click
            // listener, not the item listener.
            helper.setText(R.id.tv_name,item.getCompanyName())
                    .setChecked(R.id.cb_select,item.isSelect())
                    .addOnClickListener(R.id.tv_introduce);
        }
    }
    public void showDialog() {
        // A new sheet and adapter are built on every call, with the same dealer list behind them.
        final BottomSheetDialog dialog = new BottomSheetDialog(getContext());

        View view = LayoutInflater.from(getContext()).inflate(R.layout.deal_choose_dialog, null);
        dialog.setContentView(view);

        final DialogAdapter dialogAdapter = new DialogAdapter(ticketBusinessBeanList);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_deal_dialog_footer_layout, null);
        // The footer is an extra row after the data and no header is added, so item positions
        // match list indexes.
        dialogAdapter.addFooterView(inflate);
        RecyclerView rv = view.findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(dialogAdapter);
        dialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the pending choice changes here; currentDeal stays the same until complete
                // is pressed.
                selectDeal = (DealerMyBean.DataBean) adapter.getData().get(position);

                // oldPosition points at the checked row, so it is cleared first to keep a single
                // row checked. Example: with row 0 checked and row 3 tapped, row 0 is unchecked
                // and redrawn, oldPosition becomes 3 and row 3 is checked.
                if(oldPosition != -1){
                    ((DealerMyBean.DataBean) adapter.getData().get(oldPosition)).setSelect(false);
                    adapter.notifyItemChanged(oldPosition);
                }
                oldPosition = position;
                ((DealerMyBean.DataBean) adapter.getData().get(position)).setSelect(true);
                adapter.notifyItemChanged(position);
            }
        });
        dialogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DealerMyBean.DataBean introduce = (DealerMyBean.DataBean) adapter.getData().get(position);
                showIntroduceDialog(introduce);
            }
        });

        view.findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If no row was tapped in this sheet, selectDeal is null and complete only closes
                // it; otherwise the name is saved so the next list load selects the same dealer.
                if(selectDeal != null) {
                    currentDeal = selectDeal;
                    Glide.with(getContext()).load(currentDeal.getAppLogo()).into(ivChooseBussiness);
                    SPUtils.getInstance().put(SELECT_DEAL,currentDeal.getCompanyName());
                }

                // Dismissing also runs the dismiss listener below, which clears the pending state.
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Runs however the sheet closes, including back or an outside tap, so an
                // uncommitted tap is discarded by rebuilding flags from currentDeal by object
                // identity. Example: currentDeal is entry 1 and the user tapped entry 4, then
                // swiped away, so entry 4 is unchecked, entry 1 checked and oldPosition back to 1.
                // With currentDeal null, nothing is checked and oldPosition stays -1.
                selectDeal = null;
                oldPosition = -1;
                for (int i = 0; i < ticketBusinessBeanList.size(); i++) {
                    boolean isCurrent = ticketBusinessBeanList.get(i) == currentDeal;
                    ticketBusinessBeanList.get(i).setSelect(isCurrent);
                    if (isCurrent) {
                        oldPosition = i;
                    }
                }
            }
        });
        dialog.show();
    }


    private void showIntroduceDialog(DealerMyBean.DataBean introduce) {
        // A centered, content-sized dialog that closes on back, an outside tap or the close
        // button.
        final Dialog mTipDlg = new Dialog(getContext(), R.style.TipDialog);
        mTipDlg.setCancelable(true);
        mTipDlg.setCanceledOnTouchOutside(true);

        mTipDlg.setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_deal_introduce, null));

        Window window = mTipDlg.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams WindowParams = window.getAttributes();
        WindowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        WindowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The changed width and height take effect only once the attributes are written back to
        // the window.
        window.setAttributes(WindowParams);

        ImageButton ibClose = mTipDlg.findViewById(R.id.ib_close);
        ibClose.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                mTipDlg.cancel();
            }
        });

        TextView tvContent = mTipDlg.findViewById(R.id.tv_content);
        // Shows the dealer's description, with its company name as the title.
        tvContent.setText(introduce.getDescription());
        TextView tvTitle = mTipDlg.findViewById(R.id.tv_title);
        tvTitle.setText(introduce.getCompanyName());

        mTipDlg.show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the fragment gets no events after it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    private void initAdapter() {

        configRecycleView(recyclerRv, new LinearLayoutManager(getAct()));

        // A raw adapter over Object items; convert casts each item to DataBean, so only DataBean
        // lists may be passed to setNewData.
        baseQuickAdapter = new BaseQuickAdapter(R.layout.item_ticket_deal) {

            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                final DealerMyBean.DataBean dataBean = (DealerMyBean.DataBean) item;
                TextView itemDealNameTv = helper.itemView.findViewById(R.id.item_deal_name_tv);
                TextView itemDealLabelTv = helper.itemView.findViewById(R.id.item_deal_label_tv);
                TextView itemDealOpenTv = helper.itemView.findViewById(R.id.item_deal_open_tv);
                TextView itemDealContentTv = helper.itemView.findViewById(R.id.item_deal_content_tv);
                // The launcher icon shows while the logo loads or if it fails.
                Glide.with(mContext).load(dataBean.getAppLogo()).placeholder(R.mipmap.ic_launcher).into(((ImageView) helper.getView(R.id.item_deal_img_iv)));
                itemDealNameTv.setText(dataBean.getCompanyName());
                itemDealLabelTv.setText(dataBean.getAdvantage());
                itemDealContentTv.setText(dataBean.getDescription());

                // Rows are recycled, so the listener is replaced on every bind; capturing dataBean
                // makes the button open the app of the row now shown.
                itemDealOpenTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckAppInstalledUtil.openApp(getAct(),dataBean.getAndroidUri(),dataBean.getIndexUri());
                    }
                });
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder targetHolder, int position) {
                final BaseViewHolder holder = (BaseViewHolder) targetHolder;
                super.onBindViewHolder(holder, position);

            }
        };
        // Attaches the adapter to recyclerRv; the list stays empty until the presenter callback
        // calls setNewData.
        baseQuickAdapter.bindToRecyclerView(recyclerRv);

        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {

                }
            }
        });


    }
    //最后点击的position
    private int oldPosition = -1;



    //当前选中的item
    private DealerMyBean.DataBean currentDeal;
}
