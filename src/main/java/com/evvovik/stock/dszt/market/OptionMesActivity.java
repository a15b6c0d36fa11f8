/*
 * Shows a paged, pull-to-refresh list of alert messages and lets the user clear them all after
 * confirming. Each return to the page and each pull-to-refresh issue a replacing query, and each
 * load-more advances the page and issues an appending query, all through userPresenter. Results
 * come back to the userView callbacks, where refreshUIs decides whether to replace or append and
 * whether more pages remain. isRefresh and mPageSizeEntity are shared by the listeners and the
 * callbacks, so every request path sets isRefresh before it queries.
 */
package com.evvovik.stock.dszt.market;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UIMesTypeBean;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.trade.bean.PageSizeEntity;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.UserView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class OptionMesActivity extends BasePage {
    @BindView(R.id.pv_att_refresh)
    SmartRefreshLayout pv_att_refresh;
    @BindView(R.id.lr_att_list)
    RecyclerView recyclerView;
    @BindView(R.id.ay_att_del_tv)
    TextView mDelTv;

    private BaseQuickAdapter mesAdapter;
    private UserPresenter userPresenter;
    /**
     * True while the pending query should replace the list, false for a load-more append;
     * refreshUIs and the error callback read it when the response arrives.
     */
    private boolean isRefresh     = true;
    private PageSizeEntity mPageSizeEntity;

    /**
     * Receives the presenter's results for the message query and the clear request, and updates
     * the adapter and the delete button.
     */
    UserView userView = new UserView() {
        @Override
        public void onQueryMesTypeSuccess(ResponseEntity<List<UIMesTypeBean>> responseEntity) {
            super.onQueryMesTypeSuccess(responseEntity);
            refreshUIs(responseEntity);
        }

        @Override
        public void onQueryMesTypeError(String err) {
            super.onQueryMesTypeError(err);
            OptionMesActivity.this.toast(err);
            // A failed refresh only shows the toast and keeps whatever list is already shown.
            if (!isRefresh) {
                // The page that failed is asked for again on the next load-more.
                mPageSizeEntity.setCurrPage(mPageSizeEntity.getCurrPage() - 1);
                mesAdapter.loadMoreFail();
            }
        }

        @Override
        public void onClearMessageListSuccess(ResponseEntity responseEntity) {
            // Empties the displayed list without issuing a new query.
            mesAdapter.setNewData(null);
            OptionMesActivity.this.toast("消息已清空");
            // The delete button is hidden whether the clear succeeds or fails.
            mDelTv.setVisibility(View.GONE);
        }

        @Override
        public void onClearMessageListError(String err) {
            OptionMesActivity.this.toast(err);
            mDelTv.setVisibility(View.GONE);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_page_atten_list);
        ButterKnife.bind(this);
        // Must exist before initView registers the listeners and before onResume sends the first
        // query, since both read the page counter.
        mPageSizeEntity = new PageSizeEntity();
        initView();
    }

    private void initView() {
        initTitle("自选股预警消息").addLeftAction(new UITitleBar.Action() {
            @Override
            public void performAction(View view) {
                onBackPressed();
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

        // Runs first because the load-more listener below is set on the adapter this creates.
        initAdapter();

        userPresenter = new UserPresenter(this, userView);


        // Load-more marks the request as an append and moves the counter to the next page before
        // querying.
        mesAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isRefresh = false;
                mPageSizeEntity.nextPage();
                queryMessageList();
            }
        },recyclerView);
        pv_att_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Stops the spinner after 600 ms whether or not the response has arrived; the list
                // changes only when refreshUIs runs.
                refreshLayout.finishRefresh(600);
                mPageSizeEntity.resetNextPage();
                queryMessageList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display too, so this is what loads the list initially; the result replaces
        // the current contents.
        isRefresh = true;
        queryMessageList();
    }

    /**
     * The page counter and page size are read at call time, so callers must move the counter
     * before calling.
     */
    private void queryMessageList() {
        userPresenter.queryMesType(
                StringMapper.newMap("pageIndex",mPageSizeEntity.getCurrPage())
                        .put("pageSize",mPageSizeEntity.getPageSize())
                        .put("msgtype","999").toString());
    }

    private void refreshUIs(ResponseEntity<List<UIMesTypeBean>> responseEntity) {
        // A null result is counted as zero items.
        int size = responseEntity.getResult() == null ? 0 : responseEntity.getResult().size();
        // A refresh replaces the list even with a null or empty result, so an empty response
        // clears it; a load-more only appends non-empty pages.
        if (isRefresh) {
            mesAdapter.setNewData(responseEntity.getResult());
        } else if (size > 0) {
            mesAdapter.addData(responseEntity.getResult());
        }
        // With a page size of 20, a page of 7 items ends loading here, and on a refresh the end
        // footer is hidden; a full page of 20 goes to hasMore to choose between allowing another
        // load and ending.
        if (size < mPageSizeEntity.getPageSize()) {
            mesAdapter.loadMoreEnd(isRefresh);
        } else if (mPageSizeEntity.hasMore(responseEntity.getResult().size())) {
            mesAdapter.loadMoreComplete();
        } else {
            mesAdapter.loadMoreEnd();
        }
    }

    private void initAdapter() {
        configRecycleView(recyclerView, new LinearLayoutManager(this));
        mesAdapter = new BaseQuickAdapter(R.layout.item_att_list) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
                super.onBindViewHolder((BaseViewHolder) viewHolder, position);
            }
            @Override
            protected void convert(BaseViewHolder helper, Object o) {
                // Each row gets the same warning icon plus the item's time, title and content.
                UIMesTypeBean item = (UIMesTypeBean) o;
                TextView title = helper.getView(R.id.tv_msg_title);
                TextView time = helper.getView(R.id.tv_send_time);
                TextView content = helper.getView(R.id.tv_msg_content);
                ImageView image = helper.getView(R.id.iv_message_header);
                image.setImageResource(R.mipmap.ic_worning);
                time.setText(item.getTime());
                title.setText(item.getTittle());
                content.setText(item.getContent());
            }
        };
        // Attaches the adapter to the list that the load-more listener was registered with.
        mesAdapter.bindToRecyclerView(recyclerView);
    }
    @OnClick({R.id.ay_att_del_tv})
    public void onClick(View v){
        // Clearing is sent only from the confirm button; both buttons close the dialog first.
        if(v.getId() == R.id.ay_att_del_tv){
            tipDlg("是否清空消息？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTipDlg();
                    userPresenter.clearMessageList(
                            StringMapper.newMap("msgtype","999").toString()
                    );
                }
            },new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTipDlg();
                }
            });
        }
    }
}
