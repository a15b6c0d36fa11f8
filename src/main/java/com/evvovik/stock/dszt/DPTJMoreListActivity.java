/*
 * Shows a paged, pull-to-refresh list of radio items fetched from a home service, ten per page.
 * onCreate binds the views and calls initView, which sets up the back-button title bar, the paging
 * state and an adapter over mDataList, then starts a refresh. Both refresh and load-more go
 * through loadData. loadData records the requested page in mPageSizeEntity and posts it as JSON.
 * Whatever comes back, or null on error, goes to PageSizeEntity.handleRefreshAndLoadMoreLogic
 * together with the refresh layout, list and adapter.
 */
package com.evvovik.stock.dszt;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.TLHomeRadioBean;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.adapter.ClassroomItemAdapter;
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

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DPTJMoreListActivity extends BasePage {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private ClassroomItemAdapter mAdapter;
    /**
     * Starts empty; handed to the adapter and passed again to the paging handler with every
     * response.
     */
    private List<TLHomeRadioBean> mDataList = new ArrayList<>();
    /**
     * Holds the page being requested and the page size; loadData overwrites the current page
     * before each request.
     */
    private PageSizeEntity mPageSizeEntity;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.child_more_list_classroom);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        // The left action only closes the page through onTitleBack; returning null text keeps it
        // icon-only with the back drawable.
        initTitle("道破天机").addLeftAction(new UITitleBar.Action() {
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

        //初始化分页信息
        mPageSizeEntity = new PageSizeEntity();
        mPageSizeEntity.setCurrPage(0);
        // Every request asks for this many items, so a refresh sends pageIndex 0 with pageSize 10.
        mPageSizeEntity.setPageSize(10);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAct()));
        mAdapter = new ClassroomItemAdapter(getAct(), mDataList, "1");
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.autoRefresh();
        // Refresh always restarts at page 0, while load-more asks PageSizeEntity for the page
        // after the one stored by the last loadData call.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(mPageSizeEntity.getNextPage());
            }
        });
    }

    private void loadData(int page) {
        // Stored before the body is built so pageIndex below, and later getNextPage calls, reflect
        // this request; e.g. onRefresh stores 0 and the body carries type 1, pageIndex 0, pageSize
        // 10.
        mPageSizeEntity.setCurrPage(page);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                StringMapper.newMap("type", "1")
                        .put("pageIndex", mPageSizeEntity.getCurrPage())
                        .put("pageSize", mPageSizeEntity.getPageSize())
                        .toString());
        // The call sends the saved session id alongside the JSON body through
        // HomeService.homeRadio.
        RetrofitUtils.getRetrofit("http://203.0.113.10/")
                .create(HomeService.class)
                .homeRadio(AppUserPreferenceUtil.getKeySessionid(), requestBody)
                .subscribeOn(Schedulers.newThread())
                //请求的时候是在分线程，但是响应的时候，是在主线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseEntity<List<TLHomeRadioBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure runs the same paging and refresh handling with null data, so
                        // no items are added but the layout state is still handled.
                        mPageSizeEntity.handleRefreshAndLoadMoreLogic(mRefreshLayout, mDataList, null, mAdapter);
                    }

                    @Override
                    public void onNext(ResponseEntity<List<TLHomeRadioBean>> result) {
                        // getData is passed on unchanged, so a null or empty page reaches the
                        // handler the same way.
                        List<TLHomeRadioBean> currData = result.getData();

                        //结束刷新
                        mPageSizeEntity.handleRefreshAndLoadMoreLogic(mRefreshLayout, mDataList, currData, mAdapter);

                    }


                });


    }

}
