/*
 * Shows a list of class entries on one fragment page and otherwise follows the same lifecycle as
 * the required-course page. The differences are the adapter and the request. A ClassAdapter is
 * built with the string "2". The request asks for type "2" and fileType 1, first page, six items.
 * Before display, the first returned entry is removed, so at most five show. Teardown unsubscribes
 * only while the request is still active.
 */
package com.evvovik.stock.dszt.market.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.ClassVideoBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.market.adapter.ClassAdapter;
import com.evvovik.stock.dszt.widget.WrapHeightAndScrollableViewPager;
import com.evvovik.strategy.libmvp.mvp.model.service.HomeService;
import com.evvovik.strategy.libmvp.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SCYD_ReviewedCourseFragment extends BaseSubPage {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Empty list handed to the adapter at creation; results are passed to setNewData directly.
     */
    private List<ClassVideoBean> mDataList = new ArrayList<>();
    private ClassAdapter mAdapter;

    /**
     * Non-null only through the two-argument constructor; otherwise onCreateView skips the pager
     * registration.
     */
    private WrapHeightAndScrollableViewPager mViewPager;
    private int mPosition;
    /**
     * Holds the latest loadData request so onDestroyView can cancel it.
     */
    private Subscription mSubscription;

    public SCYD_ReviewedCourseFragment() {
        super();
    }

    public SCYD_ReviewedCourseFragment(WrapHeightAndScrollableViewPager viewPager, int pos) {
        super();
        this.mViewPager = viewPager;
        this.mPosition = pos;

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recycler, container, false);
        // Registers the root with the host pager under mPosition before binding, when a pager was
        // supplied.
        if (mViewPager != null) {
            mViewPager.setViewForPosition(view, mPosition);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The "2" passed here matches the type value sent in the request body.
        mAdapter = new ClassAdapter(mDataList, "2");
        mRecyclerView.setAdapter(mAdapter);
        // Runs after the adapter is set, since onNext writes into mAdapter.
        loadData();
    }


    public void loadData() {

        // Body fields: type "2", pageIndex 0, pageSize 6 and fileType 1, sent as UTF-8 JSON. There
        // is no paging beyond this first request.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), StringMapper.newMap("type", "2")
                .put("pageIndex", 0)
                .put("pageSize", 6)
                .put("fileType", 1)
                .toString());
        HomeService homeService = RetrofitUtils.getRetrofit("http://203.0.113.10/").create(HomeService.class);
        // Sends the stored session id. The call runs on a new thread and the result is delivered
        // on the main thread.
        mSubscription = homeService.getClassList(AppUserPreferenceUtil.getKeySessionid(), requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseEntity<List<ClassVideoBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseEntity<List<ClassVideoBean>> data) {
                        List<ClassVideoBean> dataList = data.getData();
                        // The guard prevents remove(0) from failing on an empty list. For example,
                        // six returned entries become five shown, and an empty list is passed
                        // through unchanged.
                        if(!dataList.isEmpty()){
                            //移除第一个
                            dataList.remove(0);
                        }
                        mAdapter.setNewData(dataList);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes only when a request exists and has not already finished or been cancelled.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }
}
