/*
 * Shows a paged list of news for the stock whose code comes from the "code" argument or a later
 * EventWebCode event. SmartRefreshLayout drives paging: pull-to-refresh resets page to 1,
 * load-more increments it, and both call load, which asks PlateNewsPresenter for that page using
 * the first 6 characters of code. The presenter's update callback finishes the matching animation,
 * then replaces or appends items. autoRefresh starts the first load once setup is done.
 */
package com.evvovik.stock.dszt.trade.fragment;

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
import com.evvovik.android.stock.netlayer.api.PlateNewsBean;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.trade.adapter.PagePlateNewsAdapter;
import com.evvovik.stock.dszt.trade.bean.EventWebCode;
import com.evvovik.strategy.libmvp.mvp.presenter.PlateNewsPresenter;
import com.evvovik.strategy.libmvp.mvp.view.PlateNewsView;
import com.wellebex.quotewidget.item.Stock;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PagePlateNewsfge extends BaseSubPage {
 @BindView(R.id.rcy)
 RecyclerView rcy;
 @BindView(R.id.refresh_layout)
 SmartRefreshLayout refresh_layout;
 List<PlateNewsBean> list;
 PagePlateNewsAdapter pagePlateNewsAdapter;
 PlateNewsPresenter plateNewsPresenter;
 PlateNewsView plateNewsView;
 private View rootView;
 private Stock stock;
 /**
  * One-based page counter; a value of 1 marks the pending request as a refresh.
  */
 int page=1;
 private String code="";
 @Override
 public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
  super.onCreateView(inflater, container, savedInstanceState);
  // The view is cached; on re-creation it is detached from its previous parent so it can be
  // attached again.
  if (rootView == null) {
   rootView = inflater.inflate(R.layout.fragment_page_plate_news, container, false);
   ButterKnife.bind(this, rootView);
  } else {
   ViewGroup parent = (ViewGroup) rootView.getParent();
   if (parent != null) {
    parent.removeView(rootView);
   }
  }
  return rootView;
 }
 /**
  * Only updates code; the next refresh or load-more uses it.
  */
 @Subscribe(threadMode = ThreadMode.MAIN)
 public void onEventWebCode(EventWebCode code) {
  if (code != null) {
   this.code= code.getCode();
  }
 }
 @Override
 public void onActivityCreated(@Nullable Bundle savedInstanceState) {
  super.onActivityCreated(savedInstanceState);
  plateNewsPresenter=new PlateNewsPresenter(getContext(), plateNewsView=new PlateNewsView() {
   @Override
   public void update(List<PlateNewsBean> list) {
    // Runs before the data check, so the spinner stops even when the result is null or empty. Such
    // a result leaves the current items in place.
    loadCompelete();
    if (list!=null&&list.size()>0){
     // a refresh replaces the old items instead of appending to them
     if (page == 1) {
      PagePlateNewsfge.this.list.clear();
     }
     PagePlateNewsfge.this.list.addAll(list);
     pagePlateNewsAdapter.notifyDataSetChanged();
    }
   }
   public void loadCompelete() {
    // Page 1 means the request came from onRefresh, so the refresh animation is finished; any
    // other page finishes load-more.
    if (page == 1) {
     refresh_layout.finishRefresh();
    } else {
     refresh_layout.finishLoadMore();
    }
   }
  });
  // The list is passed to the adapter, and update changes it and then calls notifyDataSetChanged.
  list=new ArrayList<>();
  rcy.setLayoutManager(new LinearLayoutManager(getContext()));
  rcy.setAdapter(pagePlateNewsAdapter=new PagePlateNewsAdapter(list));
     refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
       page++;
       load();
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page=1;
        load();
      }
     });
     // Fires onRefresh, which sets page to 1 and performs the first load.
     refresh_layout.autoRefresh();

 }
 @Override
 public void onCreate(@Nullable Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  // Registration is undone in onDestroy.
  EventBus.getDefault().register(this);
  code = getArguments().getString("code");

 }
 void load(){
  // Only the first 6 characters of code are sent along with the page number.
  plateNewsPresenter.getNewsList(page,code.substring(0,6));
 }
 @Override
 public void onDestroy() {
  super.onDestroy();
  EventBus.getDefault().unregister(this);
 }
}
