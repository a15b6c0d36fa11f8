/*
 * Lets the user pick a securities dealer to add. It loads every dealer grouped by index word,
 * flattens the groups into one list shown in a RecyclerView, and filters that list as the user
 * types. mListTmp keeps the full loaded list and mList holds the rows the adapter shows, so each
 * search rebuilds mList from mListTmp. The side index bar and the list's scroll position update
 * each other. Tapping a row asks the presenter to add that dealer, and the screen closes when the
 * reply code is "0".
 */
package com.evvovik.stock.dszt.room;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.mvp.bean.BaseBean;
import com.evvovik.stock.dszt.mvp.bean.DealerListBean;
import com.evvovik.stock.dszt.mvp.presenter.DealerPresenter;
import com.evvovik.stock.dszt.mvp.view.DealerView;
import com.evvovik.stock.dszt.utils.PointReportHelper;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.UserView;
import com.lzj.sidebar.SideBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddTicketBusinessActivity extends BasePage {
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sidebar)
    SideBarLayout sidebarView;

    /**
     * Rows the adapter currently shows. Search results replace them, and the sidebar and scroll
     * listeners read from them.
     */
    List<DealerListBean.DataBean.ListBean> mList;
    /**
     * The full flattened dealer list. It is filled once on load and is the source for every
     * search.
     */
    List<DealerListBean.DataBean.ListBean> mListTmp;
    RecyclerView.Adapter adapter;
    DealerPresenter dealerPresenter;

    /**
     * -1 means no scroll state has been reported since the list last went idle. Any other value is
     * a RecyclerView scroll state.
     */
    private int mScrollState = -1;
    private UserPresenter userPresenter;
    UserView userView = new UserView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ticket_business);
        ButterKnife.bind(this);

        initTitle("选择券商");
        userPresenter = new UserPresenter(this, userView);

        // Only the two callbacks below are overridden. The other DealerView hooks keep their empty
        // bodies.
        dealerPresenter = new DealerPresenter(new DealerView() {
            @Override
            public void listAllSecuritiesSuccess(DealerListBean bean) {
                super.listAllSecuritiesSuccess(bean);
                // Each group carries one index word, which is copied onto every item in the group
                // so rows, search and the sidebar can read the word per item. A group whose list
                // is null or empty adds nothing.
                for (DealerListBean.DataBean alldata : bean.getData()) {
                    if (alldata.getList() != null)
                        if (alldata.getList().size() > 0)
                            for (DealerListBean.DataBean.ListBean itemlist : alldata.getList()) {
                                itemlist.setWord(alldata.getWord());
                                mList.add(itemlist);
                            }
                }
                // mListTmp is filled only when something loaded, so after an empty reply the
                // search watcher returns early and does nothing.
                if (mList.size() > 0) {
                    mListTmp.addAll(mList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void addMySecuritiesSuccess(BaseBean<String> stringBaseBean) {
                super.addMySecuritiesSuccess(stringBaseBean);
                // Hides the dialog shown by the row click, whatever the outcome.
                hideLoadDlg();
                // A code of "0" closes the screen. Any other code keeps it open and shows the
                // server's message as a toast.
                if ("0".equals(stringBaseBean.getCode())) {
                    finish();
                } else {
                    Toast.makeText(getAct(), stringBaseBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing before the list has loaded does nothing.
                if (mListTmp == null || mListTmp.size() <= 0) {
                    return;
                }
                String key = s.toString();
                Log.i("test", "------------key=" + key);
                // A non-empty key filters mListTmp. For example, key "ab" keeps items whose word,
                // pinyin, jianpin or company name contains "ab" in any case. The sidebar moves to
                // the first match's word. If nothing matches, the sidebar is left as it was and
                // the list becomes empty.
                if (!key.equals("")) {
                    if (matcherSearch(key, mListTmp).size() > 0) {
                        sidebarView.OnItemScrollUpdateText(matcherSearch(key, mListTmp).get(0).getWord());
                    }
                    mList.clear();
                    mList.addAll(matcherSearch(key, mListTmp));
                    adapter.notifyDataSetChanged();
                } else {
                    // Clearing the search restores the full list and points the sidebar at its
                    // first word. mListTmp cannot be empty here because of the early return above.
                    sidebarView.OnItemScrollUpdateText(mListTmp.get(0).getWord());
                    mList.clear();
                    mList.addAll(mListTmp);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // The lists are created after the callbacks that use them are registered, but before the
        // load request at the end of onCreate can fill them.
        mListTmp = new ArrayList<>();
        mList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new RecyclerView.Adapter() {

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = getLayoutInflater().inflate(R.layout.itemview_sort, null);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                DealerListBean.DataBean.ListBean item = mList.get(position);
                TextView tvName = holder.itemView.findViewById(R.id.tv_stock_name);
                TextView tvKey = holder.itemView.findViewById(R.id.tv_key);
                tvName.setText(item.getCompanyName());
                // A row shows its index word as a header only when it starts a group. The first
                // row always does; a later row does only when its word differs from the previous
                // row's. For example, words A, A, B give visible, gone, visible.
                if (position == 0) {
                    tvKey.setVisibility(View.VISIBLE);
                } else {
                    if (item.getWord().equals(mList.get(position - 1).getWord())) {
                        tvKey.setVisibility(View.GONE);
                    } else {
                        tvKey.setVisibility(View.VISIBLE);
                    }
                }
                tvKey.setText(item.getWord());

                // The listener is set again on every bind, so it captures the item currently bound
                // to this recycled holder.
                holder.itemView.findViewById(R.id.layout_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Shows a loading dialog that addMySecuritiesSuccess later hides, records
                        // the click, then requests the add with the dealer id converted to a
                        // string.
                        loadDlg("请求中...");
                        PointReportHelper.getInstance().updateLog("交易","首页","","点击","添加券商",item.getCompanyName(),"","","");
                        dealerPresenter.addMySecurities(AppPreferenceImplUtil.getSessionId(),item.getId()+"");
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        // Wires up the sidebar and scroll listeners before the load request below is sent.
        connectData();

        dealerPresenter.listAllSecurities(AppPreferenceImplUtil.getSessionId(), "");
    }

    /**
     * Links the side index bar and the list in both directions: touching a letter scrolls the
     * list, and scrolling the list updates the letter.
     */
    private void connectData() {
        sidebarView.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onSideBarScrollUpdateItem(String key) {
                // Scrolls to the first row whose word equals the touched key. If no row has that
                // word, the list stays where it is.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getWord().equals(key)) {
                        recyclerView.smoothScrollToPosition(i);
                        break;
                    }
                }
            }
        });
        //RecyclerView滚动的事件
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Recorded so that onScrolled calls made while no scroll state has been reported,
                // such as those after a layout pass, are ignored.
                mScrollState = newState;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mScrollState != -1) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int pos = 0;
                    //这里获取索引
                    if (layoutManager instanceof LinearLayoutManager) {
                        // findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when
                        // no row is visible, and that is clamped to 0 below.
                        pos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    }
                    if (pos < 0) {
                        pos = 0;
                    }
                    // Guards against an empty mList, for example after a search with no matches.
                    if (pos < mList.size()) {
                        sidebarView.OnItemScrollUpdateText(mList.get(pos).getWord());//在导航条显示索引
                    }
                    // Once scrolling settles to idle, further onScrolled calls are ignored until a
                    // new scroll state arrives.
                    if (mScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        mScrollState = -1;
                    }
                }

            }
        });
    }

    /**
     * Returns the matching items in their original order. An item matches when its word, pinyin,
     * jianpin or company name contains key as literal text, ignoring case. Pattern.quote stops
     * characters such as '.' or '(' from acting as regex syntax. All four fields are read for
     * every item, so each must be non-null. An empty result means nothing matched.
     */
    public List<DealerListBean.DataBean.ListBean> matcherSearch(String key, List<DealerListBean.DataBean.ListBean> listBeans) {
        List<DealerListBean.DataBean.ListBean> data = new ArrayList<>();
        //先迭代一次，找打相同的，放入自定义数组中
        Pattern pattern = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE);
        for (int j = 0; j < listBeans.size(); j++) {
            Matcher matcher = pattern.matcher(listBeans.get(j).getWord());
            Matcher matcherPinyin = pattern.matcher(listBeans.get(j).getPinyin());
            Matcher matcherJianpin = pattern.matcher(listBeans.get(j).getJianpin());
            Matcher matcherCompanyName = pattern.matcher(listBeans.get(j).getCompanyName());
            if (matcher.find() || matcherPinyin.find() || matcherCompanyName.find() || matcherJianpin.find()) {
                data.add(listBeans.get(j));
            }
        }
        return data;
    }

    /**
     * Back simply finishes this activity.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key finishes the activity, and the event is still
        // passed to the superclass afterwards.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 上报log
     */
    private void updateLog(String productType, String source, String localtion, String module1, String module2, String opt, String global1, String global2, String global3, String global4, String global5, String global6) {
        // The log is sent only when the stored login type is "1". The twelve arguments become keys
        // of one map, which is serialized to a string for the presenter.
        if (AppUserPreferenceUtil.getKeyLoginType().equals("1")) {
                userPresenter.updateLog(StringMapper.newMap("productType", productType)
                        .put("source", source)
                        .put("localtion", localtion)
                        .put("module1", module1)
                        .put("module2", module2)
                        .put("opt", opt)
                        .put("global1", global1)
                        .put("global2", global2)
                        .put("global3", global3)
                        .put("global4", global4)
                        .put("global5", global5)
                        .put("global6", global6)

                        .toString());
        }
    }
}
