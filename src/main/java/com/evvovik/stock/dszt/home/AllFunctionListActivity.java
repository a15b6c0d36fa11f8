package com.evvovik.stock.dszt.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.netlayer.api.IconCategoryResponseBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.adapter.AllFunctionListAdapter;
import com.evvovik.strategy.libmvp.mvp.model.service.HomeService;
import com.evvovik.strategy.libmvp.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 全部功能 as a page of its own, opened from the home icons' "更多"; the extra "source" names the
 * menu it came from.
 */
public class AllFunctionListActivity extends BasePage {

    private final List<IconCategoryResponseBean> mDataList = new ArrayList<>();
    private AllFunctionListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_all_function_list);
        initTitle("全部功能").addLeftAction(new UITitleBar.Action() {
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
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AllFunctionListAdapter(this, mDataList, getIntent().getStringExtra("source"));
        recyclerView.setAdapter(mAdapter);
        RetrofitUtils.getRetrofit("http://203.0.113.10/").create(HomeService.class)
                .getAllFunctionList(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), ""))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseEntity<List<IconCategoryResponseBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseEntity<List<IconCategoryResponseBean>> result) {
                        mDataList.clear();
                        mDataList.addAll(result.getData());
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }
}
