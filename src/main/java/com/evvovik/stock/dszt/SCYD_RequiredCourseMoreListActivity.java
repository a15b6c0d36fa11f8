/*
 * Shows the required-course list in a RecyclerView with pull-to-refresh and load-more, in pages of
 * ten. Each load stores the requested page index in mPageSizeEntity, then posts pageIndex and
 * pageSize with the session id. Back on the main thread, it hands the refresh layout, mDataList,
 * the received data (null on error) and the adapter to handleRefreshAndLoadMoreLogic. The page
 * registers with EventBus in onCreate and unregisters in onDestroy; each EventLogout event reloads
 * the list from the first page.
 */
package com.evvovik.stock.dszt;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.impl.common.EventLogout;
import com.evvovik.android.stock.netlayer.api.ClassVideoBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.market.adapter.RequiredClassAdapter;
import com.evvovik.stock.dszt.trade.bean.PageSizeEntity;
import com.evvovik.strategy.libmvp.mvp.model.service.HomeService;
import com.evvovik.strategy.libmvp.utils.RetrofitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 必修课程更多列表
 */
public class SCYD_RequiredCourseMoreListActivity extends BasePage {
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;

    /**
     * Tracks the page size and the index of the page last requested; refresh and load-more both
     * read it.
     */
    private PageSizeEntity mPageSizeEntity;
    private RequiredClassAdapter mAdapter;
    /**
     * The list passed to the adapter and to every result handler; this class never assigns a new
     * list to it.
     */
    private List<ClassVideoBean> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_more_list_classroom);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        // Registered after mRefreshLayout is found, because onLogoutEvent uses it.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        initTitle("必修课程").addLeftAction(new UITitleBar.Action() {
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

        //准备数据
        mPageSizeEntity = new PageSizeEntity();
        // Pages count from 0; a refresh always asks for page 0.
        mPageSizeEntity.setCurrPage(0);
        mPageSizeEntity.setPageSize(10);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAct()));
        mAdapter = new RequiredClassAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);

        // The first page is loaded through this automatic refresh; no other initial call to
        // loadData exists.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks the entity for the next index; loadData then stores it as the current page
                // before sending the request.
                loadData(mPageSizeEntity.getNextPage());
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(0);
            }
        });
    }

    private void loadData(int pageIndex){
        // Set before the body is built, so the pageIndex sent matches the entity's current page.
        mPageSizeEntity.setCurrPage(pageIndex);
        // The map of pageIndex and pageSize, for example 0 and 10 on refresh, is sent as a JSON
        // body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                StringMapper.newMap("pageIndex", mPageSizeEntity.getCurrPage())
                        .put("pageSize", mPageSizeEntity.getPageSize())
                        .toString());
        // The request runs on a new thread and the results come back on the main thread, so the
        // handlers can touch the list and the views.
        RetrofitUtils.getRetrofit("http://203.0.113.10/")
                .create(HomeService.class)
                .getRequiredCourseList(AppUserPreferenceUtil.getKeySessionid(), body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseEntity<List<ClassVideoBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure passes null as the data, so failures go through the same
                        // handler as successful results.
                        mPageSizeEntity.handleRefreshAndLoadMoreLogic(
                                mRefreshLayout, mDataList, null, mAdapter);
                    }

                    @Override
                    public void onNext(ResponseEntity<List<ClassVideoBean>> result) {
                        List<ClassVideoBean> data = result.getData();
                        mPageSizeEntity.handleRefreshAndLoadMoreLogic(
                                mRefreshLayout, mDataList, data, mAdapter);
                    }
                });
    }

    /**
     * 刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(EventLogout eventBase) {
        // Any EventLogout, delivered on the main thread, restarts the list through autoRefresh and
        // so through loadData(0).
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate, so the destroyed page receives no more
        // events.
        EventBus.getDefault().unregister(this);
    }
}
