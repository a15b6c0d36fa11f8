/*
 * Lets the user file one stock, given by the GROUP_CODE_TYPE extra, into one or more of the user's
 * stock groups. Opening or resuming the screen asks the presenter which groups already hold the
 * stock. That reply triggers a Retrofit call for all group names, and the two results are merged
 * into row beans whose check flag marks groups that already hold it. Ticking rows builds the
 * comma-joined name string, and the confirm button sends it with the stock code to the presenter.
 * On success a ConcernEvent is posted on the default EventBus and the screen closes. The create
 * button opens CreateSelectStockActivity, and the new group appears when onResume reloads.
 */
package com.evvovik.stock.dszt;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.SelectOptionBean;
import com.evvovik.android.stock.netlayer.api.StockGroupListBean;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.stock.dszt.user.others.ConcernEvent;
import com.evvovik.strategy.libmvp.mvp.model.service.OpinionService;
import com.evvovik.strategy.libmvp.mvp.presenter.MarketPresenter;
import com.evvovik.strategy.libmvp.mvp.view.MarketView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AddSelectStockActivity extends BasePage{

    @BindView(R.id.ay_select_list_lv)
    ListView mListLv;
    @BindView(R.id.ay_select_create_ll)
    LinearLayout mCreateLl;
    @BindView(R.id.ay_select_cancel_ll)
    LinearLayout mCancelLl;
    @BindView(R.id.ay_select_cause_ll)
    LinearLayout mCauseLl;
    /**
     * Scratch reference for the row bean being built inside the group-list callback; each loop
     * pass replaces it.
     */
    private StockGroupListBean.StockGroupBean stockGroupBean;
    /**
     * Last group-list response. The adapter reads both its raw name list and its built row beans,
     * so it must be set before the adapter is attached.
     */
    private StockGroupListBean stockGroupListBean;
    private AddBaseAdapter myBaseAdapter;
    /**
     * Built once in onCreate with a Gson converter and used only for the group-list request.
     */
    private Retrofit retrofit;

    private String code = "";
    /**
     * Comma-separated names of the groups ticked in this session, such as "A,B"; empty means none
     * are ticked. addGroupByStock sends it as groupName.
     */
    private String name = "";
    private int flag = 0;
    /**
     * One-element array holding the stock code, rebuilt on each confirm.
     */
    private String[] codeList;
    /**
     * Stock code from the incoming bundle, used as the key for both presenter requests.
     */
    private String codeTyoe = "";
    private MarketPresenter marketPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_select_stock);
        ButterKnife.bind(this);
        // getAheadData comes from BasePage. The two keys below are read straight from it, so the
        // page must be opened with this bundle.
        Bundle bundle = getAheadData();

        code = bundle.getString("HINT_STOCK_GROUP");
        codeTyoe = bundle.getString("GROUP_CODE_TYPE");
        retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The presenter reports back through marketView. As a field initializer, marketView
        // already exists by the time onCreate runs.
        marketPresenter = new MarketPresenter(getApplicationContext(), marketView);
        initView();
    }

    private void initView() {
        selectOption();
    }

    /**
     * Sends the comma-joined group names and the stock code as a map string built by StringMapper.
     * If no row is ticked, name is still empty and is sent as it is.
     */
    private void addGroupByStock() {
        codeList = new String[]{codeTyoe};
        marketPresenter.stockByGroup(StringMapper.newMap("groupName", name).put("stockList", codeList).toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume. On first launch the lookup therefore runs twice (once from
        // onCreate and once here), and returning from CreateSelectStockActivity refreshes the list
        // with any new group.
        selectOption();
    }

    /**
     * Asks which groups already contain this stock. The reply goes to onSelectOptionSuccess, which
     * chains queryGroupList.
     */
    private void selectOption() {
        marketPresenter.selectOption(StringMapper.newMap("stockCode", codeTyoe).toString());
    }

    MarketView marketView = new MarketView() {
        @Override
        public void onStockGroupError(String msg) {
            super.onStockGroupError(msg);
            toast(msg);
        }

        @Override
        public void onStockGroupSuccess(ResponseEntity response) {
            super.onStockGroupSuccess(response);
            // Tells EventBus subscribers that the stock was added, passing the server message,
            // before the screen is left.
            ConcernEvent event = new ConcernEvent();
            event.setMsg(response.getMsg());
            EventBus.getDefault().post(event);
            onBackPressed();
        }

        @Override
        public void onSelectOptionSuccess(ResponseEntity<List<SelectOptionBean>> response) {
            super.onSelectOptionSuccess(response);
            // Must be stored before queryGroupList runs, because its callback compares every group
            // name against this list.
            selectOptionBeanList = response.getData();
            queryGroupList();
        }

        @Override
        public void onSelectOptionError(String msg) {
            super.onSelectOptionError(msg);
            toast(msg);
        }
    };

    /**
     * Row beans for the adapter, cleared and refilled on each group-list response so that repeated
     * loads do not duplicate rows.
     */
    private List<StockGroupListBean.StockGroupBean> list = new ArrayList<>();
    private List<SelectOptionBean> selectOptionBeanList = new ArrayList<>();
    private boolean isCheck = false;
    private void queryGroupList() {
        // Fetches all group names for the session id from AppUserPreferenceUtil. Retrofit on
        // Android delivers these callbacks on the main thread, so the list and adapter can be
        // touched directly.
        retrofit.create(OpinionService.class)
                .getStockGroup(AppUserPreferenceUtil.getKeySessionid())
                .enqueue(new Callback<StockGroupListBean>() {
                    @Override
                    public void onResponse(Call<StockGroupListBean> call, Response<StockGroupListBean> response) {
                        // An empty body leaves the current list and adapter untouched.
                        if (response.body() == null) {
                            return;
                        }
                        list.clear();
                        stockGroupListBean = response.body();
                        if (stockGroupListBean.getGroupList() != null && stockGroupListBean.getGroupList().size() > 0) {
                            for (int i = 0; i < stockGroupListBean.getGroupList().size(); i++) {
                                stockGroupBean = new StockGroupListBean.StockGroupBean();

                                String itemName = stockGroupListBean.getGroupList().get(i);

                                // Marks the row when the stock already sits in that group. For
                                // example, group names [A, B, C] with an option reply of [B] leave
                                // only B checked, and getView then shows B locked.
                                for (int j = 0; j < selectOptionBeanList.size(); j++) {
                                    if (itemName.equals(selectOptionBeanList.get(j).getGroupName())) {
                                        stockGroupBean.setCheck(true);
                                    }
                                }
                                stockGroupBean.setName(stockGroupListBean.getGroupList().get(i));
                                list.add(stockGroupBean);
                                // The same list reference is set on each pass, so after the loop
                                // the bean holds every row in server order, matching getGroupList
                                // index for index.
                                stockGroupListBean.setGroupBean(list);
                            }
                        }
                        initList();
                    }

                    @Override
                    public void onFailure(Call<StockGroupListBean> call, Throwable t) {

                    }
                });
    }

    /**
     * Wraps both sides in commas so that only whole names match. For example, name "AB,C" with
     * groupName "B" gives ",AB,C,", which does not contain ",B,", while groupName "C" does match.
     */
    private boolean isSelected(String groupName) {
        return ("," + name + ",").contains("," + groupName + ",");
    }

    /**
     * The first call creates the adapter and later calls notify it; either way it is reattached to
     * the ListView.
     */
    private void initList() {
        if (myBaseAdapter == null) {
            myBaseAdapter = new AddBaseAdapter();
        } else {
            myBaseAdapter.notifyDataSetChanged();
        }
        mListLv.setAdapter(myBaseAdapter);
    }

    @OnClick({R.id.ay_select_cancel_ll, R.id.ay_select_cause_ll, R.id.ay_select_create_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ay_select_cancel_ll:
                onBackPressed();
                break;
            case R.id.ay_select_cause_ll:
                addGroupByStock();
                break;
            case R.id.ay_select_create_ll:
                gotoPage(CreateSelectStockActivity.class.getName());
                break;
        }
    }


    /**
     * getCount uses the raw name list while getView reads the row beans; both have the same length
     * once queryGroupList has run.
     */
    private class AddBaseAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return stockGroupListBean.getGroupList().size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_select_stock_list, null);
            }
            TextView mAddTv = view.findViewById(R.id.item_sel_add_tv);
            CheckBox checkBox = view.findViewById(R.id.item_sel_check_cb);
            LinearLayout mUncheckLl = view.findViewById(R.id.item_sel_uncheck_ll);

            // A fresh listener is set on every bind, before setChecked below, so a recycled
            // checkbox never keeps a listener tied to an old position. The programmatic setChecked
            // then reaches this listener, where the isSelected early return and the no-match
            // removal leave name unchanged.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Stops a name from being added twice when the box is checked again for a
                        // row already in name.
                        if (isSelected(stockGroupListBean.getGroupBean().get(i).getName())) {
                            return;
                        }
                        // The first pick sets name and later picks append with a comma. For
                        // example, "" then A gives "A", and then B gives "A,B".
                        if (TextUtils.isEmpty(name)) {
                            name = stockGroupListBean.getGroupBean().get(i).getName();
                        } else {
                            name += "," + stockGroupListBean.getGroupBean().get(i).getName();
                        }
                    } else {
                        // Removal handles an entry at the start or as the sole entry, at the end,
                        // or in the middle. With name "A,B,C", unticking A strips "A," to give
                        // "B,C", unticking C trims ",C" to give "A,B", and unticking B replaces
                        // ",B," with "," to give "A,C". A name of just "A" becomes empty.
                        if (name.equals(stockGroupListBean.getGroupBean().get(i).getName()) || name.startsWith(stockGroupListBean.getGroupBean().get(i).getName() + ",")) {
                            if (name.contains(",")) {
                                name = name.substring(stockGroupListBean.getGroupBean().get(i).getName().length() + 1);
                                Logger.d(this.getClass().getName(), "-->" + name);
                            } else {
                                name = "";
                                Logger.d(this.getClass().getName(), "-->" + name);
                            }
                        } else {
                            if (name.endsWith("," + stockGroupListBean.getGroupBean().get(i).getName())) {
                                name = name.substring(0, name.length() - stockGroupListBean.getGroupBean().get(i).getName().length() - 1);
                                Logger.d(this.getClass().getName(), "-->" + name);
                            } else {
                                name = name.replace("," + stockGroupListBean.getGroupBean().get(i).getName() + ",", ",");
                            }
                        }
                    }
                }
            });

            checkBox.setText("     " + stockGroupListBean.getGroupBean().get(i).getName());
            // Groups that already hold the stock are greyed, shown with an overlay and icon,
            // unchecked and made unclickable, so they cannot be added again.
            if (stockGroupListBean.getGroupBean().get(i).isCheck()) {
                checkBox.setTextColor(getResources().getColor(R.color.c_E6E6E6));
                checkBox.setChecked(false);
                mUncheckLl.setVisibility(View.VISIBLE);
                checkBox.setClickable(false);
                Drawable drawable = getResources().getDrawable(R.mipmap.zf_xz03);
                // setCompoundDrawables needs explicit bounds, so the drawable is sized to its
                // minimum width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                checkBox.setCompoundDrawables(drawable, null, null, null);
            } else {
                checkBox.setTextColor(getResources().getColor(R.color.select_stock_28));
                // Ticks come from name rather than from the row bean, so selections survive row
                // recycling and list reloads.
                checkBox.setChecked(isSelected(stockGroupListBean.getGroupBean().get(i).getName()));
                mUncheckLl.setVisibility(View.GONE);
                checkBox.setClickable(true);
            }
            return view;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first back key event and ignores auto-repeat. In landscape it turns the
        // screen to portrait and consumes the key instead of leaving; in portrait it leaves
        // through onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (getResources()
                    .getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            } else {
                onBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
