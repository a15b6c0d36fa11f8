/*
 * Shows a paged, refreshable list of TLHomeRadioBean items under a fixed title. A PageSizeEntity
 * holds the current page index and a page size of ten. Pull-to-refresh requests page 0 and
 * load-more requests the entity's next page, and both go through loadData, which records the page
 * in the entity before sending. Success passes the returned list to handleRefreshAndLoadMoreLogic
 * together with the refresh layout, the shared list and the adapter; failure passes null in the
 * list's place.
 */
package com.evvovik.stock.dszt.market.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.TLHomeRadioBean;
import com.evvovik.stock.dszt.R;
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

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YZSCBFragment extends BaseSubPage {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_title)
    TextView mTitle;
    /**
     * The same list backs the adapter and is handed to handleRefreshAndLoadMoreLogic on every
     * response.
     */
    private List<TLHomeRadioBean> mDataList = new ArrayList<>();
    private ClassroomItemAdapter mAdapter;

    /**
     * Created in onActivityCreated. The refresh listener that calls loadData is attached only
     * after that, so the entity exists by the time it is used.
     */
    private PageSizeEntity mPageSizeEntity;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classroom, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mTitle.setText("一周速成班");

        // Starts at page 0 with ten items per page. These values feed pageIndex and pageSize in
        // every request.
        mPageSizeEntity = new PageSizeEntity();
        mPageSizeEntity.setCurrPage(0);
        mPageSizeEntity.setPageSize(10);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the same "2" string that loadData sends as the request type.
        mAdapter = new ClassroomItemAdapter(getContext(), mDataList, "2");
        mRecyclerView.setAdapter(mAdapter);

        // Starts a refresh at once, so the first page is requested without user action.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the entity's next page index, derived from the page stored by the last
                // loadData call.
                loadData(mPageSizeEntity.getNextPage());
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from page 0.
                loadData(0);
            }
        });
    }

    private void loadData(int page) {
        // Stores the page first so the body reads it back from the entity, and the entity carries
        // it into handleRefreshAndLoadMoreLogic.
        mPageSizeEntity.setCurrPage(page);

        // For example, the first refresh sends type "2", pageIndex 0 and pageSize 10 as UTF-8
        // JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), StringMapper.newMap("type", "2")
                .put("pageIndex", mPageSizeEntity.getCurrPage())
                .put("pageSize", mPageSizeEntity.getPageSize())
                .toString());
        HomeService homeService = RetrofitUtils.getRetrofit("http://203.0.113.10/").create(HomeService.class);
        // Sends the stored session id. The call runs on a new thread and results arrive on the
        // main thread.
        homeService.homeRadio(AppUserPreferenceUtil.getKeySessionid(), requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseEntity<List<TLHomeRadioBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null list marks failure, so errors and successes share one handler for
                        // settling the list and the refresh or load-more state.
                        mPageSizeEntity.handleRefreshAndLoadMoreLogic(mRefreshLayout, mDataList, null, mAdapter);
                    }

                    @Override
                    public void onNext(ResponseEntity<List<TLHomeRadioBean>> data) {
                        List<TLHomeRadioBean> dataList = data.getData();
                        // Hands the new page to the handler together with the shared list and
                        // adapter. The fragment does not change mDataList itself.
                        mPageSizeEntity.handleRefreshAndLoadMoreLogic(mRefreshLayout, mDataList, dataList, mAdapter);

                    }
                });
    }
}
