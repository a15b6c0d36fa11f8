/*
 * Stock search screen that combines a debounced server search, the locally stored search history
 * and the user's followed-stock list. Typing is cleaned of punctuation; an empty box shows
 * history, and other text schedules a search 300 ms later through a Timer. Results and history
 * rows are marked selected ("1") when their code appears in the followed list fetched at start, so
 * either response can arrive first. Follow and unfollow requests come in through EventBus and go
 * out to MarketPresenter, whose callbacks update the row holder kept by each adapter. History
 * records are requested from the adapter in onResume and come back through doHandleMessage.
 */
package com.evvovik.stock.dszt.trade;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UIMyStockConcernList;
import com.evvovik.android.stock.netlayer.api.UISearchStockList;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.trade.adapter.SearchResultAdapter;
import com.evvovik.stock.dszt.user.others.EventAttent;
import com.evvovik.strategy.libmvp.mvp.presenter.MarketPresenter;
import com.evvovik.strategy.libmvp.mvp.presenter.ParticularlyPortPresenter;
import com.evvovik.strategy.libmvp.mvp.view.MarketView;
import com.evvovik.strategy.libmvp.mvp.view.ParticularlyPortView;
import com.wellebex.quotewidget.item.Stock;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchStockActivity extends BasePage {
    @BindView(R.id.edt_stock_search)
    EditText edt_stock_search;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.rv_stock_search)
    RecyclerView rv_stock_search;
    @BindView(R.id.rcv_history)
    RecyclerView rcv_history;
    @BindView(R.id.tv_search_cancel)
    TextView tv_search_cancel;
    @BindView(R.id.btn_clear)
    LinearLayout btn_clear;
    /**
     * Bundle key whose value is read in init and passed to the search-result adapter with each
     * batch of rows.
     */
    public final static String KEY_FORSTOCKWARING = "KEY_FORSTOCKWARING";

    /**
     * Pending debounce timer; non-null only while a search may still be scheduled, and closeTimer
     * resets it.
     */
    private Timer mTimer;
    /**
     * Group name sent with every follow and unfollow request.
     */
    private String name = "默认分组";
    private String isForIntent;
    private SearchResultAdapter mSearcjResultAdapter;
    private SearchResultAdapter mHistoryAdapter;
    /**
     * Last history list delivered through doHandleMessage, kept so it can be redrawn when the
     * followed list arrives later.
     */
    private List<Stock> historyList;
    private ParticularlyPortPresenter particularlyPortPresenter;
    private List<UISearchStockList> searchResultList;
    private MarketPresenter marketPresenter;
    /**
     * Followed stocks from the server; null until onMySelectStockListSuccess, so marking is
     * skipped before then.
     */
    private List<UIMyStockConcernList> dataStockList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_stock);
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy; onEventAtten only receives
        // events between the two.
        EventBus.getDefault().register(this);
        init();
        initViews();
    }

    private void init() {
        isForIntent = getAheadData().getString(KEY_FORSTOCKWARING);
        particularlyPortPresenter = new ParticularlyPortPresenter(this, particularlyPortView);
        marketPresenter = new MarketPresenter(this, marketView);
        // Fetches the first 50 followed stocks once per screen creation; only this page is used
        // for the selected marks.
        marketPresenter.ConcernStockList(StringMapper.newMap("pageIndex", "1").put("pageSize", "50").toString());
    }

    private void initViews() {
        //股票搜索结果
        mSearcjResultAdapter = new SearchResultAdapter(this);
        rv_stock_search.setAdapter(mSearcjResultAdapter);
        rv_stock_search.setLayoutManager(new LinearLayoutManager(this));
        //历史数据查询
        mHistoryAdapter = new SearchResultAdapter(this);
        rcv_history.setAdapter(mHistoryAdapter);
        rcv_history.setLayoutManager(new LinearLayoutManager(this));
        //输入框字符变化
        edt_stock_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                //处理输入的数据
                dealWithInputData();
            }
        });
        edt_stock_search.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    /**
     * Decides between cleaning the text, showing history and scheduling a search, based on the
     * trimmed input.
     */
    private void dealWithInputData() {
        String inputStr = edt_stock_search.getText().toString().trim();
        //控制删除按钮显示隐藏
        if (TextUtils.isEmpty(inputStr)) {
            iv_clear.setVisibility(View.GONE);
        } else {
            iv_clear.setVisibility(View.VISIBLE);
        }
        //删除特殊字符
        Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？\\-]");
        Matcher matcher = pattern.matcher(inputStr);
        // Cleaning calls setText, which fires afterTextChanged again, so the cleaned text comes
        // back through this method and takes the else branch. For example "60@0" becomes "600",
        // and "600" is then searched.
        if (matcher.find()) {
            String replace = matcher.replaceAll("").trim();
            if (replace != null) {
                edt_stock_search.setText(replace);
                // Puts the cursor at the end, because setText would otherwise leave it at the
                // start.
                edt_stock_search.setSelection(replace.length());
            }
        } else {
            if (inputStr != null && inputStr.length() >= 0) {
                // An empty box (text that is empty after trimming) cancels any pending search, so
                // a late reply cannot replace the history view.
                if (inputStr.length() == 0) {
                    closeTimer();
                    //重置搜索框文字大小
                    edt_stock_search.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    showSearchHistory();
                } else {
                    //重置搜索框文字大小
                    edt_stock_search.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    //网络查询搜索结果
                    startTimer(inputStr);
                }
            }
        }
    }

    /**
     * Debounce: each keystroke cancels the previous timer and starts a new one. If "60" and then
     * "600" are typed within 300 ms, only "600" is sent. The task runs on the Timer's own thread,
     * not the UI thread.
     */
    private void startTimer(String inputStr) {
        closeTimer();
        if (mTimer == null)
            mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                //网络查询搜索结果
                particularlyPortPresenter.searchStockList(StringMapper.newMap("searchString", inputStr)
                        .put("queryIndex", "1")
                        .put("pageIndex", "1")
                        .put("pageSize", "50").toString());
            }
        }, 300);
    }

    /**
     * Idempotent: safe to call with no timer, and it nulls the field so startTimer always builds a
     * fresh Timer, because a cancelled Timer cannot be scheduled again.
     */
    private void closeTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @OnClick({R.id.iv_clear, R.id.tv_search_cancel, R.id.btn_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:  //清空输入框
                // Clearing the text goes through the watcher, which cancels searches and shows
                // history.
                edt_stock_search.setText("");
                break;
            case R.id.tv_search_cancel:  //退出本页
                onBackPressed();
                break;
            case R.id.btn_clear://清空历史记录
                mHistoryAdapter.clearHistory();
                // Wipes the stored history as well as the adapter, so it stays empty after the
                // next onResume reload.
                AppUserPreferenceUtil.setHistory("");
                rcv_history.setVisibility(View.GONE);
                btn_clear.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 展示网络获取的搜索结果UI
     */
    private void refreshUI(List<UISearchStockList> lists) {
        // A non-empty reply replaces the results and switches the view from history to results. An
        // empty or null reply only empties the adapter and leaves every visibility as it was.
        if (lists != null && lists.size() > 0) {
            mSearcjResultAdapter.removeAll();
            mSearcjResultAdapter.addData(lists, isForIntent);
            mSearcjResultAdapter.notifyDataSetChanged();
            //搜索的历史结果显示隐藏
            rcv_history.setVisibility(View.GONE);
            btn_clear.setVisibility(View.GONE);
            rv_stock_search.setVisibility(View.VISIBLE);
        } else {
            mSearcjResultAdapter.removeAll();
            mSearcjResultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 展示搜索的历史记录
     */
    private void refreshHistoryUI(List<Stock> lists) {
        if (lists != null && lists.size() > 0) {
            // History is only made visible while the results list is hidden, so a late history
            // reload does not cover the search results.
            if (rv_stock_search.getVisibility() != View.VISIBLE) {
                rcv_history.setVisibility(View.VISIBLE);
                btn_clear.setVisibility(View.VISIBLE);
            }
            List<UISearchStockList> searchStockLists = transitionData(lists);
            mHistoryAdapter.removeAll();
            mHistoryAdapter.addData(searchStockLists);
            mHistoryAdapter.notifyDataSetChanged();
        } else {
            rcv_history.setVisibility(View.GONE);
            btn_clear.setVisibility(View.GONE);
        }
    }


    /**
     * 针对历史搜索结果的数据UI
     */
    private List<UISearchStockList> transitionData(List<Stock> list) {
        // Each history stock becomes an unselected row, and rows whose code is in the followed
        // list are then flipped to "1".
        List<UISearchStockList> sss = new ArrayList<>();
        for (Stock data : list) {
            UISearchStockList ss = new UISearchStockList();
            ss.setStockName(data.getStockName());
            ss.setStockCode(data.getStockcode());
            ss.setMarket(data.getCodeType());
            ss.setIsselected("0");
            sss.add(ss);
        }
        if (dataStockList != null && dataStockList.size() > 0) {
            List<String> historys = new ArrayList<>();
            for (int i = 0; i < sss.size(); i++) {
                historys.add(sss.get(i).getStockCode());
            }
            for (int i = 0; i < dataStockList.size(); i++) {
                if (dataStockList.get(i) != null) {
                    String stk_code = dataStockList.get(i).getStk_code();
                    if (historys.contains(stk_code)) {
                        // indexOf finds the first match only, so if the same code appears twice,
                        // only the first row is marked.
                        int index = historys.indexOf(stk_code);
                        sss.get(index).setIsselected("1");
                    }
                }
            }
        }
        return sss;
    }

    /**
     * The results list is always hidden, but history and its clear button appear only if the
     * adapter already holds rows.
     */
    private void showSearchHistory() {
        //显示搜索的历史结果
        if (mHistoryAdapter.getItemCount() > 0) {
            rcv_history.setVisibility(View.VISIBLE);
            btn_clear.setVisibility(View.VISIBLE);
        }
        rv_stock_search.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads history on each resume; the records arrive later as a Msg_ShowSearchHistory_Ok
        // message.
        mHistoryAdapter.getHistoryRecords();
    }

    @Override
    public boolean doHandleMessage(Message msg) {
        if (msg.what == SearchResultAdapter.Msg_ShowSearchHistory_Ok) {
            // Stores the list so that refreshHistoryUI can re-run when the followed list arrives
            // after it.
            historyList = (List<Stock>) msg.obj;
            refreshHistoryUI(historyList);
        }
        return super.doHandleMessage(msg);
    }

    /**
     * Delivered on the main thread. Type "1" follows and "2" unfollows the single target code in
     * the default group, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAtten(EventAttent eventAttent) {
        String[] sss = new String[1];
        sss[0] = eventAttent.getTarget();
        if (eventAttent != null) {
            if ("1".equals(eventAttent.getType())) {
                marketPresenter.userConcernStock(StringMapper.newMap("stockList", sss).put("groupName", name).toString());
            } else if ("2".equals(eventAttent.getType())) {
                marketPresenter.cancelConcernStockNew(StringMapper.newMap("stockList", sss).put("groupName", name).toString());
            }
        }
    }


    ParticularlyPortView particularlyPortView = new ParticularlyPortView() {
        @Override
        public void onSearchStockListSuccess(ResponseEntity<List<UISearchStockList>> listResponseEntity) {
            // Marks are applied to the list before it is handed to the adapter, so rows render
            // with their followed state already set.
            searchResultList = listResponseEntity.getLists();
            compareStockList();
            refreshUI(searchResultList);

        }

        @Override
        public void onSearchStockListError(String message) {
            toast(message);
        }
    };

    MarketView marketView = new MarketView() {
        @Override
        public void onMySelectStockListSuccess(ResponseEntity<List<UIMyStockConcernList>> listResponseEntity) {
            dataStockList = listResponseEntity.getLists();
            // Re-renders history with the new followed list; if history has not arrived yet,
            // historyList is null and the history views are simply hidden.
            refreshHistoryUI(historyList);
        }

        @Override
        public void onMySelectStockListError(String message) {
            toast(message);
        }

        @Override
        public void onConcernStockSuccess(ResponseEntity iResponseEntity) {
            toast("关注成功");
            // Only the row holder each adapter last exposed is updated; either adapter may have
            // none.
            if (mSearcjResultAdapter.getResultHolder() != null) {
                mSearcjResultAdapter.getResultHolder().setSelected(true);
            }
            if (mHistoryAdapter.getResultHolder() != null) {
                mHistoryAdapter.getResultHolder().setSelected(true);
            }
        }

        @Override
        public void onConcernStockError(String message) {
            toast(message);
        }

        @Override
        public void onCancelConcernStockSuccess(ResponseEntity iResponseEntity) {
            toast("取消关注成功");
            if (mSearcjResultAdapter.getResultHolder() != null) {
                mSearcjResultAdapter.getResultHolder().setSelected(false);
            }
            if (mHistoryAdapter.getResultHolder() != null) {
                mHistoryAdapter.getResultHolder().setSelected(false);
            }
        }

        @Override
        public void onCancelConcernStockError(String message) {
            toast(message);
        }
    };

    /**
     * Same marking rule as transitionData, applied to searchResultList, and a no-op until both
     * lists are non-empty.
     */
    private void compareStockList() {
        if (dataStockList != null && dataStockList.size() > 0) {
            if (searchResultList != null && searchResultList.size() > 0) {
                List<String> historys = new ArrayList<>();
                for (int i = 0; i < searchResultList.size(); i++) {
                    historys.add(searchResultList.get(i).getStockCode());
                }
                for (int i = 0; i < dataStockList.size(); i++) {
                    if (dataStockList.get(i) != null) {
                        String stk_code = dataStockList.get(i).getStk_code();
                        if (historys.contains(stk_code)) {
                            int index = historys.indexOf(stk_code);
                            searchResultList.get(index).setIsselected("1");
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending search so no request starts after teardown. Detaching the presenters
        // stops callbacks from reaching this finished screen.
        closeTimer();
        EventBus.getDefault().unregister(this);
        if (particularlyPortPresenter != null) {
            particularlyPortPresenter.detachView();
        }
        if (marketPresenter != null) {
            marketPresenter.detachView();
        }
    }
}
