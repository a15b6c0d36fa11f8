/*
 * Shows a paged list of insight items, opens a tapped item in an in-app browser page and records a
 * view report, and offers a title action that leads to the saved list once the user is logged in.
 * Refresh, load-more and the empty layout all set pageIndex and call initData. The presenter then
 * answers through seeClearlyView, which uses the refresh layout's current state to decide whether
 * to append a page or replace the list. pageIndex is the shared paging state: load-more raises it
 * before the request, and a failed load-more lowers it back.
 */
package com.evvovik.stock.dszt.room;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.SeeClearlyBean;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.empty.UIEmptyLayout;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.home.bean.LoginAuth;
import com.evvovik.stock.dszt.room.adapter.SeeClearlyAdapter;
import com.evvovik.stock.dszt.utils.PointReportHelper;
import com.evvovik.strategy.libmvp.mvp.presenter.SeeClearlyPresenter;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.SeeClearlyView;
import com.evvovik.strategy.libmvp.mvp.view.UserView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 描述：点石洞察
 */
public class SeeClearlyActivity extends BasePage {
    
    private static final String TAG = "SeeClearlyActivity";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private UITitleBar titleBar;
    
    private SeeClearlyAdapter adapter;
    private SeeClearlyPresenter presenter;
    /**
     * Pages count from 1; refresh resets it to 1 so the replacing result is always the first page.
     */
    private int pageIndex = 1;//页数
    private UIEmptyLayout uiEmptyLayout;
    /**
     * Read once from the data this page was opened with, then forwarded both to the detail page
     * and to the view report.
     */
    private String source;
    private UserPresenter userPresenter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_clearly);
        
        // userView overrides nothing, so this presenter is only used through updateLog.
        userPresenter = new UserPresenter(this, userView);
        
        // Binding has to run before initView, which immediately uses recyclerView and
        // refreshLayout.
        ButterKnife.bind(this);
        titleBar = initTitle("点石洞察");
        TextView action = (TextView) titleBar.addAction(new UITitleBar.Action() {
            @Override
            public String getText() {
                return "收藏";
            }
            
            @Override
            public int getDrawable() {
                return 0;
            }
            
            @Override
            public void performAction(View view) {
                // The saved list needs a logged-in user; otherwise the tap starts the login flow
                // and stops there.
                if (!isLogin()) {
                    login();
                    return;
                }
                gotoPage("com.evvovik.stock.dszt.room.SeeClearlyCollectActivity");
            }
        });
        
        action.setTextColor(Color.parseColor("#525252"));
        // The presenter must exist before initView, because initView starts the first load.
        presenter = new SeeClearlyPresenter(this, seeClearlyView);
        initView();
    }
    
    private void initData() {
        // Ten items per page; for example, the third load-more sends pageIndex 4 with pageSize 10.
        presenter.getSeeClearlyList(StringMapper.newMap("pageIndex", pageIndex).put("pageSize", 10).toString());
    }
    
    private void initView() {
        // A missing key leaves source null, and that null is passed on unchanged.
        source = getAheadData().getString("source");
        // Starts with no data; seeClearlyView fills it once the first response arrives.
        adapter = new SeeClearlyAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes the adapter's data list, which is the list the click refers to.
                SeeClearlyBean bean = (SeeClearlyBean) baseQuickAdapter.getData().get(position);
                
                Bundle bundle = new Bundle();
                // The detail address is formed by appending the item's id as the ncId query value.
                bundle.putString("url", "http://203.0.113.10/djnc/djncDetails?ncId=" + bean.getId());
                bundle.putString("source", source);
                RtEnv.gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser", bundle);
                
                // Reports the view with the item's title and creation time, blank values for the
                // two unused slots, and the page's source.
                PointReportHelper.getInstance().updateLog("洞察", "功能页", "列表", "查看", bean.getTitle(), bean.getCreated_time()
                        , "", "", source);
            }
        });
        
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; onGetSeeClearlyError undoes this if the page
                // fails.
                pageIndex++;
                initData();
            }
            
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                initData();
            }
        });
        
        // The empty layout's load hook reloads whatever page pageIndex currently names, which is
        // page 1 on first open.
        uiEmptyLayout = new UIEmptyLayout(this) {
            @Override
            public void onLoadData() {
                initData();
            }
        };
        
        uiEmptyLayout.initEmptyView(refreshLayout);
        // A custom empty view replaces the default one, and tapping its image retries the load.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout_see_clearly, null);
        emptyView.findViewById(R.id.iv_empty_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uiEmptyLayout.startLoadData();
            }
        });
        uiEmptyLayout.setEmptyView(emptyView);
        // Performs the first load; until it answers, the refresh layout is neither refreshing nor
        // loading, so the result takes the last branch of onGetSeeClearlySuccess.
        uiEmptyLayout.startLoadData();
    }
    
    UserView userView = new UserView() {
    };
    
    SeeClearlyView seeClearlyView = new SeeClearlyView() {
        @Override
        public void onGetSeeClearlySuccess(List<SeeClearlyBean> data) {
            // Loading means a load-more is in progress, so the page is appended and the
            // empty/content view is left alone.
            if (refreshLayout.getState() == RefreshState.Loading) {
                adapter.addData(data);
                refreshLayout.finishLoadMore();
            } else if (refreshLayout.getState() == RefreshState.Refreshing) {
                // Both a refresh and a first load replace the list and choose between the empty
                // view and the content view by whether the result has any items.
                if (!data.isEmpty()) {
                    uiEmptyLayout.showContentView();
                } else {
                    uiEmptyLayout.showEmptyView();
                }
                adapter.setNewData(data);
                refreshLayout.finishRefresh();
            } else {
                if (!data.isEmpty()) {
                    uiEmptyLayout.showContentView();
                } else {
                    uiEmptyLayout.showEmptyView();
                }
                adapter.setNewData(data);
            }
        }
        
        @Override
        public void onGetSeeClearlyError(String error) {
            // Failures are logged and any running indicator is finished; the user sees no message.
            Log.e(TAG, "onGetSeeClearlyError: " + error);
            if (refreshLayout.getState() == RefreshState.Loading) {
                // Rolls back the increment from onLoadMore. For example, if page 3 fails,
                // pageIndex returns to 2 and the next load-more asks for page 3 again.
                pageIndex--;
                refreshLayout.finishLoadMore();
            } else if (refreshLayout.getState() == RefreshState.Refreshing) {
                refreshLayout.finishRefresh();
            }
        }
    };
    
    @Override
    protected void login() {
        super.login();
        new LoginAuth(this, null).login();
    }
    
    /**
     * Sends the twelve fields through userPresenter only when the stored login type equals "1";
     * for any other type, nothing is sent.
     */
    private void updateLog(String productType, String source
            , String localtion, String module1, String module2, String opt, String global1, String global2, String global3
            , String global4, String global5, String global6) {
        if (AppUserPreferenceUtil.getKeyLoginType().equals("1")) {
            userPresenter.updateLog(StringMapper.newMap("productType", productType)
                    .put("source", source)
                    .put("localtion", localtion)
                    .put("module1", module1)
                    .put("module2", module2)
                    .put("opt", opt)
                    .put("global1", global1)
                    .put("global2", global2)
                    .put("global3", global3)
                    .put("global4", global4)
                    .put("global5", global5)
                    .put("global6", global6)
                    .toString());
        }
    }
}
