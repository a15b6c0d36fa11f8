/*
 * Shows a title bar and a vertical list of icon categories that are fetched once from a remote
 * HomeService whenever the view is created. onCreateView finds the RecyclerView, then initView
 * styles the title, initRecyclerView attaches an adapter over mDataList, and loadData refills that
 * same list on the main thread and notifies the adapter. onCreate sets a white status bar with
 * dark text, and onHiddenChanged reapplies the dark text each time the fragment is shown again.
 */
package com.evvovik.stock.dszt.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.netlayer.api.IconCategoryResponseBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.adapter.AllFunctionListAdapter;
import com.evvovik.strategy.libmvp.mvp.model.service.HomeService;
import com.evvovik.strategy.libmvp.utils.RetrofitUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AllFunctionListFragment extends BaseSubPage {

    private String mTitleStr;
    private UITitleBar titleBar;

    /**
     * The same list instance is given to the adapter and is later cleared and refilled in place by
     * loadData, never reassigned.
     */
    private List<IconCategoryResponseBean> mDataList = new ArrayList<>();
    private AllFunctionListAdapter mAdapter;
    RecyclerView recyclerView;
    private ImmersionBar immersionBar;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white_a)
                .statusBarDarkFont(true)
                .init();
    }
    /**
     * Reuses the ImmersionBar built in onCreate, so onCreate must have run before the fragment is
     * hidden or shown.
     */
    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            immersionBar.statusBarDarkFont(true).init();
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_function_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        // The order matters: recyclerView must be found before initRecyclerView, and
        // initRecyclerView must create mAdapter before loadData's response calls
        // notifyDataSetChanged on it.
        initView(view);
        initRecyclerView();
        loadData();
        return view;
    }

    private void initView(View view) {
        titleBar = initTitle("全部功能", view);
        titleBar.setBackgroundColor(ContextCompat.getColor(getAct(), R.color.white_a));
        titleBar.setTitleColor(ContextCompat.getColor(getAct(), R.color.blk_a));
        if (mTitleStr == null) {
            titleBar.setTitle("全部功能");
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AllFunctionListAdapter(getContext(), mDataList, "VIP");
        recyclerView.setAdapter(mAdapter);
    }

    private void loadData() {
        // Sends an empty body with a JSON content type, so the request carries no parameters.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "");
        // The call runs on a fresh background thread and delivers its result on the main thread,
        // where changing the list and notifying the adapter is allowed.
        RetrofitUtils.getRetrofit("http://203.0.113.10/").create(HomeService.class)
                .getAllFunctionList(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseEntity<List<IconCategoryResponseBean>>>() {

                    @Override public void onCompleted() {
                    }

                    // On failure nothing on screen changes, and the list keeps whatever it last
                    // showed.
                    @Override public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseEntity<List<IconCategoryResponseBean>> listResponseEntity) {
                        // Clearing first means each response replaces the items instead of
                        // appending duplicates to the ones already shown.
                        mDataList.clear();
                        mDataList.addAll(listResponseEntity.getData());
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }
}
