/*
 * Shows the user's saved insight items in pages of twenty and lets them enter a manage mode to
 * pick items and delete them. The title action toggles manage mode. In that mode a row tap toggles
 * its checkbox and adds or removes the item's collection id in selectedCollectionIds; outside it,
 * a tap opens the item's detail page. The select-all button and checkIsSelectAll keep isSelectAll
 * and the button label in step with that list, and a delete sends either every loaded id or only
 * the selected ones to the presenter. A successful delete triggers a refresh, and the first page
 * is requested from onResume, so the list reloads each time the page comes back to the foreground.
 */
package com.evvovik.stock.dszt.room;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.SeeClearlyBean;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.home.bean.AppAction;
import com.evvovik.stock.dszt.room.adapter.SeeClearlyAdapter;
import com.evvovik.strategy.libmvp.mvp.presenter.SeeClearlyPresenter;
import com.evvovik.strategy.libmvp.mvp.view.SeeClearlyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：点石洞察收藏列表
 */
public class SeeClearlyCollectActivity extends BasePage {
    
    private static final String TAG = "SeeClearlyCollectActivi";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_select_all)
    Button btnSelectAll;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.ll_manage_bar)
    LinearLayout llManageBar;
    private UITitleBar titleBar;
    private SeeClearlyAdapter adapter;
    private SeeClearlyPresenter presenter;
    private int pageIndex = 1;//页数
    private TextView titleRightView;
    /**
     * True while the manage bar is shown; it decides whether a row tap selects the row or opens
     * it.
     */
    private boolean isOpenManage = false;
    /**
     * Set both by the select-all button and by checkIsSelectAll; executeDelete uses it to choose
     * what it sends.
     */
    private boolean isSelectAll = false;
    /**
     * Holds collection ids, not list positions. These ids are what get sent for deletion.
     */
    private List<Integer> selectedCollectionIds = new ArrayList<>();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_clearly_collect);
        ButterKnife.bind(this);
        titleBar = initTitle("我的收藏");
        titleRightView = (TextView) titleBar.addAction(new UITitleBar.Action() {
            @Override
            public String getText() {
                return "管理";
            }
            
            @Override
            public int getDrawable() {
                return 0;
            }
            
            @Override
            public void performAction(View view) {
                // Entering manage mode needs at least one loaded item, but leaving it is allowed
                // even when the list is empty.
                if (!isOpenManage) {
                    if (adapter.getData() == null || adapter.getData().isEmpty()) {
                        toast("请先添加收藏");
                        return;
                    }
                }
                if (isOpenManage) {
                    titleRightView.setText("管理");
                    titleRightView.setTextColor(Color.parseColor("#525252"));
                    isOpenManage = false;
                    // Leaving manage mode hides the bar but leaves selectedCollectionIds and
                    // isSelectAll as they are.
                    llManageBar.setVisibility(View.GONE);
                    adapter.setOpenManage(false);
                    // Rebinds every row so each one is drawn under the new mode.
                    adapter.notifyDataSetChanged();
                } else {
                    titleRightView.setText("完成");
                    titleRightView.setTextColor(Color.parseColor("#0C7BF2"));
                    isOpenManage = true;
                    llManageBar.setVisibility(View.VISIBLE);
                    adapter.setOpenManage(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        titleRightView.setTextColor(Color.parseColor("#525252"));
        presenter = new SeeClearlyPresenter(this, seeClearlyView);
        initView();
    }
    
    private void initData() {
        // Twenty items per page, twice the page size of the main insight list.
        presenter.getSeeClearlyCollectList(StringMapper.newMap("pageIndex", pageIndex).put("pageSize", 20).toString());
    }
    
    private void initView() {
        adapter = new SeeClearlyAdapter(null);
        // The footer is not part of getData(), so size checks and select-all loops count only
        // saved items.
        adapter.addFooterView(getLayoutInflater().inflate(R.layout.dsdc_title, null));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // 判断是否是管理状态
                SeeClearlyBean bean = (SeeClearlyBean) baseQuickAdapter.getData().get(position);
                if (isOpenManage) {
                    // The tapped row's checkbox state decides the direction of the toggle.
                    CheckBox cbSelect = view.findViewById(R.id.cb_select);
                    ConstraintLayout bgConstrainLayout = view.findViewById(R.id.item_see_bg);
                    if (cbSelect.isChecked()) {
                        cbSelect.setChecked(false);
                        // Integer.valueOf makes this List.remove(Object), which removes by value.
                        // For example, with ids [3, 7] and id 7 tapped, remove(int) would try
                        // index 7 and throw, while this call removes 7.
                        selectedCollectionIds.remove(Integer.valueOf(bean.getCollectionId()));
                        bgConstrainLayout.setBackgroundColor(ContextCompat.getColor(SeeClearlyCollectActivity.this, R.color.white_a));
                    } else {
                        cbSelect.setChecked(true);
                        selectedCollectionIds.add(bean.getCollectionId());
                        bgConstrainLayout.setBackgroundColor(Color.parseColor("#F4F4F4"));
                    }
                    // Recomputed after every toggle, so selecting the last unselected row switches
                    // the button to its clear-all label.
                    checkIsSelectAll();
                } else {
                    // 跳转h5页面
                    AppAction.skipAction(SeeClearlyCollectActivity.this, "h5", "http://203.0.113.10/djnc/djncDetails?ncId="
                            + bean.getId(), "");
                }
            }
        });
        
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; onGetSeeClearlyCollectError undoes it if the
                // page fails.
                pageIndex++;
                initData();
            }
            
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                initData();
            }
        });
    }
    
    /**
     * Compares counts only. With 5 loaded items and 5 ids selected, the flag becomes true; with no
     * items and no selection, 0 equals 0 and it also becomes true.
     */
    private void checkIsSelectAll() {
        if (selectedCollectionIds.size() == adapter.getData().size()) {
            isSelectAll = true;
            btnSelectAll.setText("取消全选");
            adapter.setSelectAllNoRefresh(true);
        } else {
            isSelectAll = false;
            btnSelectAll.setText("全选");
            adapter.setSelectAllNoRefresh(false);
        }
    }
    
    SeeClearlyView seeClearlyView = new SeeClearlyView() {
        @Override
        public void onGetSeeClearlyCollectSuccess(List<SeeClearlyBean> data) {
            // A load-more appends and keeps the current selection; only the replacing branches
            // clear it.
            if (refreshLayout.getState() == RefreshState.Loading) {
                adapter.addData(data);
                refreshLayout.finishLoadMore();
            } else if (refreshLayout.getState() == RefreshState.Refreshing) {
                // Clearing before the new data arrives stops ids from the previous list from being
                // sent in a later delete.
                resetSelection();
                adapter.setNewData(data);
                refreshLayout.finishRefresh();
            } else {
                resetSelection();
                adapter.setNewData(data);
            }
        }
        
        @Override
        public void onGetSeeClearlyCollectError(String error) {
            Log.e(TAG, "onGetSeeClearlyError: " + error);
            if (refreshLayout.getState() == RefreshState.Loading) {
                // Rolls back the increment from onLoadMore, so the failed page is requested again
                // on the next load-more.
                pageIndex--;
                refreshLayout.finishLoadMore();
            } else if (refreshLayout.getState() == RefreshState.Refreshing) {
                refreshLayout.finishRefresh();
            }
        }
        
        @Override
        public void cancelCollectSuccess(ResponseEntity res) {
            super.cancelCollectSuccess(res);
            // Code 0 is treated as success. autoRefresh goes through onRefresh, which resets
            // pageIndex to 1, and the Refreshing result then resets the selection.
            if (res.getCode() == 0) {
                toast("删除成功");
                selectedCollectionIds.clear();
                refreshLayout.autoRefresh();
            } else {
                toast(res.getMsg());
            }
        }
        
        @Override
        public void cancelCollectError(String msg) {
            Log.e(TAG, "cancelCollectError: "+msg);
            toast(msg);
        }
    };
    
    @OnClick({R.id.btn_select_all, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_select_all:
                // 展示全选
                if (adapter.getData().isEmpty()) {
                    return;
                }
                updateSelectManageUI();
                break;
            case R.id.btn_delete:
                // 删除
                if (selectedCollectionIds.isEmpty()) {
                    toast("请选择至少一个");
                    return;
                }
                tipDlg("提示", "选中的收藏将被删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideTipDlg();
                        executeDelete();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipDlg();
                    }
                });
                break;
        }
    }
    
    private void updateSelectManageUI() {
        // Each press toggles between selecting every loaded item and clearing the selection. Both
        // branches rebuild selectedCollectionIds from scratch.
        if (isSelectAll) {
            adapter.setSelectAll(false);
            btnSelectAll.setText("全选");
            selectedCollectionIds.clear();
            isSelectAll = false;
        } else {
            // 展示全选
            adapter.setSelectAll(true);
            btnSelectAll.setText("取消全选");
            selectedCollectionIds.clear();
            for (int i = 0; i < adapter.getData().size(); i++) {
                SeeClearlyBean bean = adapter.getData().get(i);
                selectedCollectionIds.add(bean.getCollectionId());
            }
            isSelectAll = true;
        }
    }
    
    private void executeDelete() {
        // In select-all mode the ids are rebuilt from all loaded items; otherwise the selected
        // list is sent. Both use List.toString, so ids 3 and 7 are sent as "[3, 7]".
        String params = isSelectAll
                ? constructorDelAllParams().toString() : selectedCollectionIds.toString();
        presenter.cancelCollectList(params);
    }
    
    private void resetSelection() {
        selectedCollectionIds.clear();
        isSelectAll = false;
        btnSelectAll.setText("全选");
        adapter.setSelectAllNoRefresh(false);
    }
    
    /**
     * Collects the collection id of every loaded item in display order; footer views are not
     * included.
     */
    private List<Integer> constructorDelAllParams() {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            SeeClearlyBean bean = adapter.getData().get(i);
            ids.add(bean.getCollectionId());
        }
        return ids;
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // refreshLayout is bound in onCreate, so this normally passes. The list state is idle
        // here, so the result replaces the list and resets the selection.
        if (refreshLayout != null) {
            pageIndex = 1;
            initData();
        }
    }
}
