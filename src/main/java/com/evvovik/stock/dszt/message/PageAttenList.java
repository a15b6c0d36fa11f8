/*
 * Shows the messages of one message type as a pull-to-refresh, load-more list. onCreate binds the
 * views and registers with EventBus, then init reads the type, title, unread count and icon URL
 * from the incoming extras and wires the adapter and listeners. onResume loads the first page
 * through UserPresenter. Replies come back in userView, and refreshUIs either replaces or appends
 * rows depending on the shared isRefresh flag, which the refresh, load-more and resume paths set
 * before each query. After a clear or cancel succeeds, the page posts EventUpdateMes and closes
 * itself.
 */
package com.evvovik.stock.dszt.message;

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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UIMesGroupListBean;
import com.evvovik.android.stock.netlayer.api.UIMesTypeBean;
import com.evvovik.android.stock.style.PtrAndLmHelperA;
import com.evvovik.android.stock.style.empty.UIEmptyLayout;
import com.evvovik.android.stock.util.Mapper;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.trade.bean.PageSizeEntity;
import com.evvovik.stock.dszt.user.datasets.PageAllDataSet;
import com.evvovik.stock.dszt.user.others.EventUpdateMes;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.UserView;
import com.evvovik.strategy.libmvp.utils.GlideCircleTransform;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息系统
 */
public class PageAttenList extends BasePage{


    /**
     * These three views are assigned by ButterKnife.bind in onCreate, so they are null before that
     * call.
     */
    @BindView(R.id.pv_att_refresh)SmartRefreshLayout pv_att_refresh;
    @BindView(R.id.lr_att_list)RecyclerView recyclerView;
    @BindView(R.id.ay_att_del_tv)TextView mDelTv;

    /**
     * Created only in initData; onMessageListError checks it for null before use.
     */
    private UIEmptyLayout uiEmptyLayout;
    private UserPresenter userPresenter;
    private PageSizeEntity mPageSizeEntity;
    private CommonAdapter attenListAdapter;
    private BaseQuickAdapter mesAdapter;
    /**
     * onMessageListError checks this for null before calling restoreState.
     */
    private PtrAndLmHelperA mPtrAndLmHelperA;

    /**
     * Holds the flattened list returned by dataSet.getList in refreshUI, and is handed to
     * attenListAdapter.
     */
    private List dataMap;
    /**
     * Server total from the last refreshUI reply; dataSet.hasMore compares against it.
     */
    private int count;

    /**
     * init overwrites title, type, num and img_url with the extras; Bundle.getString gives null
     * for a missing key.
     */
    private String title = "";
    private String type = "";
    private String num = "";
    private String img_url = "";
    private String isOpen = "";
    /**
     * True makes the next reply replace the list, and false makes it append. The refresh listener
     * and onResume set it to true, and the load-more listener sets it to false, always before
     * querying.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_atten_list);
        // Binding must happen before init, because init configures recyclerView and
        // pv_att_refresh.
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        init();
    }

    private void init(){

        Bundle bundle = getAheadData();
        title = bundle.getString("title");
        type = bundle.getString("mesType");
        num = bundle.getString("num");
        img_url = bundle.getString("img_url");

        // The adapter must exist before the load-more listener is attached to it a few lines
        // below.
        initAdapter();
        // userView is an instance-field initializer, so it is already built when it is passed
        // here.
        userPresenter = new UserPresenter(this, userView);
        // onResume resets and reads this object, and onCreate runs before onResume, so it is never
        // null there.
        mPageSizeEntity=new PageSizeEntity();

        initTitle(title);

        mesAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more path: append mode, advance the page, then query; refreshUIs adds the
                // reply to the existing rows.
                isRefresh = false;
                mPageSizeEntity.nextPage();
                queryMessageList();
            }
        }, recyclerView);

        pv_att_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Closes the refresh header after a 600 ms delay, whether or not the reply has
                // arrived.
                refreshLayout.finishRefresh(600);
                // Pull-to-refresh restarts at the first page, and isRefresh=true makes the reply
                // replace all rows.
                mPageSizeEntity.resetNextPage();
                queryMessageList();
            }
        });
    }

    /**
     * 初始化适配器
     */
    private void initAdapter(){


        configRecycleView(recyclerView,new LinearLayoutManager(this));
        // Each row uses item_att_list and binds one UIMesGroupListBean.
        mesAdapter=new BaseQuickAdapter<UIMesGroupListBean,BaseViewHolder>(R.layout.item_att_list) {


            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder((BaseViewHolder) holder, position);
            }

            @Override
            protected void convert(BaseViewHolder helper, UIMesGroupListBean item) {

                TextView msgTitle = helper.getView(R.id.tv_msg_title);
                TextView sendTime = helper.getView(R.id.tv_send_time);
                TextView content = helper.getView(R.id.tv_msg_content);
                ImageView icon_url = helper.getView(R.id.iv_message_header);

                // Every row shows the same img_url taken from the extras, not a per-item icon; the
                // avatar drawable is used while loading and on failure.
                Glide.with(PageAttenList.this)
                        .load(img_url)
                        .placeholder(R.drawable.ava)
                        .error(R.drawable.ava)
                        .transform(new GlideCircleTransform(PageAttenList.this))
                        .into(icon_url);

                sendTime.setText(item.getTime());
                msgTitle.setText(item.getTitle());
                content.setText(item.getContent());

            }

        };
        mesAdapter.bindToRecyclerView(recyclerView);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // init sends no request, so this is the first load as well as the reload each time the
        // page returns to the foreground: page index reset, list replaced.
        isRefresh = true;
        mPageSizeEntity.resetNextPage();
        queryMessageList();
    }

    @OnClick({R.id.ay_att_del_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ay_att_del_tv:
                break;
        }
    }



    /**
     * Callbacks invoked by userPresenter for each request this page sends.
     */
    UserView userView = new UserView() {

        @Override
        public void onMessageListSuccess(ResponseEntity<List<UIMesGroupListBean>> entity) {
            // An empty reply is still passed on, so the list and the load-more footer are updated.
            if (entity != null){

                refreshUIs(entity);

            }

        }

        @Override
        public void onMessageListError(String Msg) {
            // On failure the helper state and empty layout are restored only if they exist, the
            // error is shown as a toast, and the delete text is hidden.
            if (mPtrAndLmHelperA != null) {
                mPtrAndLmHelperA.restoreState();
            }
            if (uiEmptyLayout != null) {
                uiEmptyLayout.showErrorView();
            }
            toast(Msg);
            mDelTv.setVisibility(View.GONE);
        }

        @Override
        public void onClearMessageListSuccess(ResponseEntity entity) {


            // The adapter is notified without its data being changed. The EventUpdateMes post lets
            // subscribers elsewhere refresh, and then the page closes.
            mesAdapter.notifyDataSetChanged();
            toast("消息已清空");
            mDelTv.setVisibility(View.GONE);

            EventUpdateMes eventMinePage = new EventUpdateMes();
            EventBus.getDefault().post(eventMinePage);

            onTitleBack();

        }

        @Override
        public void onClearMessageListError(String value) {
            toast(value);
            mDelTv.setVisibility(View.GONE);
        }

        @Override
        public void onUpdateMesStatusSuccess(ResponseEntity entity) {
            super.onUpdateMesStatusSuccess(entity);

        }

        @Override
        public void onUpdateMesStatusError(String msg) {
            super.onUpdateMesStatusError(msg);

            toast(msg);

        }

        @Override
        public void onCancelMessageSuccess(ResponseEntity entity) {
            // Same sequence as a cleared list: toast, broadcast EventUpdateMes, close the page.
            super.onCancelMessageSuccess(entity);

            toast("取消订阅成功");

            EventUpdateMes eventMinePage = new EventUpdateMes();
            EventBus.getDefault().post(eventMinePage);

            onTitleBack();

        }

        @Override
        public void onCancelMessageError(String msg) {
            super.onCancelMessageError(msg);

            toast(msg);

        }
    };


    /**
     * Posting to the refresh layout's queue defers the work until after the current UI pass.
     * dataSet.refresh resets to the first page and queries, but isRefresh keeps whatever value it
     * last had.
     */
    public void startRefresh(){
        pv_att_refresh.post(new Runnable() {
            @Override
            public void run() {
                mPtrAndLmHelperA.refreshState();
                dataSet.refresh();
            }
        });
    }

    /**
     * Sends the page index, page size and message type as one string built by StringMapper; the
     * reply arrives in userView.onMessageListSuccess or onMessageListError.
     */
    private void queryMessageList(){
        userPresenter.userMessageList(StringMapper.newMap("pageIndex", mPageSizeEntity.getCurrPage())
                .put("pageSize", mPageSizeEntity.getPageSize()).put("msgtype", type).toString());




        // When the unread count from the extras is not "0", a status update for this type is sent
        // as well. num never changes on this page, so this happens on every query, including
        // refreshes and load-more pages.
        if (!num.equals("0")){

            userPresenter.updateMesStatus(StringMapper.newMap("msgtype", type).toString());

        }

    }

    //多分页对象的共用数据管理
    PageAllDataSet dataSet = new PageAllDataSet() {
        // mapper keeps each page's records keyed by page number, and dataList is those pages
        // flattened into one list.
        List dataList = new ArrayList();
        Mapper mapper = new Mapper();

        @Override
        public void putPageData(int page, Object data) {
            // Storing a page number a second time replaces that page. The flat list is then
            // rebuilt from all stored pages in mapper.keySet() order, and null pages are skipped.
            // Example: page 1 with 3 records plus page 2 with 2 records gives 5; storing page 1
            // again with 4 records gives 6.
            mapper.put(page, data);
            dataList.clear();
            for (Object key : mapper.keySet()) {
                List<UIMesTypeBean> categories = (List) mapper.get(key);
                for (int i = 0; categories != null && i < categories.size(); i++) {
                    UIMesTypeBean record = categories.get(i);
                    dataList.add(record);
                }
            }
        }

        @Override
        public Object getPageData(int atPage) {
            return mapper.get(atPage);
        }

        @Override
        public Object getList() {
            return dataList;
        }

        @Override
        public Object getAt(int position) {

            // Throws if position is outside 0..getCount()-1.
            return (UIMesTypeBean) dataList.get(position);
        }

        @Override
        public int getCount() {
            return dataList.size() >= 0 ? dataList.size() : 0;
        }

        @Override
        public boolean hasMore() {

            // Decided by mPageSizeEntity against count, the total from the last refreshUI reply.
            if (mPageSizeEntity.hasMore(count)) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void loadMore() {
            // Mirrors the load-more listener but leaves isRefresh unchanged.
            mPageSizeEntity.nextPage();
            queryMessageList();
        }

        @Override
        public void refresh() {
            mPageSizeEntity.resetNextPage();
            queryMessageList();
        }
    };


    /**
     * Builds a CommonAdapter over dataMap and an empty-state layout around the refresh view, whose
     * retry action calls startRefresh.
     */
    private void initData(){

        attenListAdapter = new CommonAdapter<UIMesTypeBean>(this, R.layout.item_att_list,dataMap) {
            @Override
            protected void convert(ViewHolder holder, final UIMesTypeBean mesTypeBean, int position) {

                holder.setText(R.id.tv_msg_title, mesTypeBean.getTittle());
                holder.setText(R.id.tv_send_time, mesTypeBean.getTime());
                holder.setText(R.id.tv_msg_content, mesTypeBean.getContent());

                ImageView icon_url = holder.getView(R.id.iv_message_header);
                Glide.with(PageAttenList.this)
                        .load(img_url)
                        .placeholder(R.drawable.ava)
                        .error(R.drawable.ava)
                        .transform(new GlideCircleTransform(PageAttenList.this))
                        .into(icon_url);

            }
        };

        uiEmptyLayout=new UIEmptyLayout(this) {
            @Override
            public void onLoadData() {
                startRefresh();
            }
        };

        uiEmptyLayout.initEmptyView(pv_att_refresh);
        uiEmptyLayout.startLoadData();

    }

    private void refreshUIs(ResponseEntity<List<UIMesGroupListBean>> resposeEntity) {

        // A null data list counts as size 0, so the checks below never dereference it.
        int size = resposeEntity.getData() == null ? 0 : resposeEntity.getData().size();
        if (isRefresh) {
            // A refresh replaces the rows even when the reply is empty, which clears the list.
            mesAdapter.setNewData(resposeEntity.getData());

        } else {
            // In append mode an empty page adds nothing but still reaches the footer logic below.
            if (size > 0) {
                mesAdapter.addData(resposeEntity.getData());
            }
        }


        // A page shorter than the page size means there is nothing further to load. For example,
        // with a page size of 10, a reply of 7 rows ends loading.
        if (size < mPageSizeEntity.getPageSize()) {

            mesAdapter.loadMoreEnd(isRefresh);//true为把该页moreview设置为隐藏

        } else {
            // A full page asks mPageSizeEntity.hasMore with the server's total, so loading goes on
            // until a short or empty page comes back.
            if (mPageSizeEntity.hasMore(resposeEntity.getTotal())){
                // Re-arms the footer so the next scroll to the bottom fires onLoadMoreRequested
                // again.
                mesAdapter.loadMoreComplete();
            }else {
                // Shows the end-of-list footer; no further load-more requests fire.
                mesAdapter.loadMoreEnd();
            }
        }

    }


    /**
     * The reply's total is saved for hasMore, and the page is stored under its page index. The
     * CommonAdapter is then rebound to the flattened list, and the layout switches between the
     * content view and the empty view by that list's size.
     */
    private void refreshUI(ResponseEntity<List<UIMesTypeBean>> responseEntity){

        count=responseEntity.getTotal();
        dataSet.putPageData(responseEntity.getPageIndex(), responseEntity.getResult());
        dataMap = (List) dataSet.getList();
        attenListAdapter.setDatas(dataMap);
        mPtrAndLmHelperA.notifyDataChanged();//刷新列表
        if(dataMap.size()>0){
            uiEmptyLayout.showContentView();
        } else {
            uiEmptyLayout.showEmptyView();
        }
        mPtrAndLmHelperA.restoreState();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate.
        EventBus.getDefault().unregister(this);
        if (userPresenter!=null){
            // Detaches this page's view from the presenter when the page is destroyed.
            userPresenter.detachView();
        }
    }

}
