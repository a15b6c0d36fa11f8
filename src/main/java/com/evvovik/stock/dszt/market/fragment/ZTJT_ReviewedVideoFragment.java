/*
 * Shows a short list of class videos in a vertical RecyclerView, fetched from the server once the
 * fragment's activity is created. onCreateView inflates the layout, optionally hands the root view
 * to a pager under a given position, and binds the view fields. onActivityCreated then attaches a
 * ClassAdapter and calls loadData. loadData posts a JSON paging request, receives the list on the
 * main thread and pushes it into the adapter. The subscription is kept in a field so onDestroyView
 * can cancel a request still in flight.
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

/*
 * 专题讲堂--滚动播放
 * */
public class ZTJT_ReviewedVideoFragment extends BaseSubPage {
    /**
     * Bound by ButterKnife inside onCreateView, so it is null before that call and must not be
     * touched earlier.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private ClassAdapter mAdapter;
    private List<ClassVideoBean> mDataList=new ArrayList<>();
    /**
     * The pager and page index come only from the two-argument constructor; after the no-argument
     * one both stay unset and the pager registration in onCreateView is skipped.
     */
    private WrapHeightAndScrollableViewPager mViewPager;
    private int mPosition;
    private Subscription mSubscription;
    /**
     * Lets the framework rebuild the fragment without arguments; such an instance has no pager to
     * register with.
     */
    public ZTJT_ReviewedVideoFragment ()
    {
    }
    public ZTJT_ReviewedVideoFragment (WrapHeightAndScrollableViewPager viewPager, int position)
    {
        this.mViewPager=viewPager;
        this.mPosition=position;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView= inflater.inflate(R.layout.layout_recycler,container,false);
        if (mViewPager != null) {
            mViewPager.setViewForPosition(rootView,mPosition);
        }
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter=new ClassAdapter(mDataList,"1");
        mRecyclerView.setAdapter(mAdapter);
        loadData();
    }

    public void loadData()
    {
        // Asks for page 0 with a page size of 6, type "1" and file type 1, so a full page of six
        // leaves five rows once the first entry is dropped.
        RequestBody classBody=RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                StringMapper.newMap("type", "1").put("pageIndex",0).put("pageSize", 6).put("fileType",1).toString());
        mSubscription = RetrofitUtils.getRetrofit("http://203.0.113.10/").create(HomeService.class)
                .getClassList(AppUserPreferenceUtil.getKeySessionid(), classBody)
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
                    public void onNext(ResponseEntity<List<ClassVideoBean>> classVideoBeans) {
                       List<ClassVideoBean> dataList= classVideoBeans.getData();
                       // the first entry is left out of this list
                       if(!dataList.isEmpty())
                       {
                           dataList.remove(0);
                       }

                        mAdapter.setNewData(dataList);
                    }
                });
    }
    @Override
    public void onDestroyView() {
        // Cancelling here keeps onNext from updating the adapter after its view is gone.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }
}
