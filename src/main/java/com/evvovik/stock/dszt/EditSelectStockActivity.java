/*
 * Edits one stock watch group, whose name arrives in the page's extras under TYPE_NAME: it lists
 * the group's stocks, removes a stock when its row is tapped, renames the group and deletes it.
 * Every server call goes through MarketPresenter, whose results come back to the marketView
 * callbacks; these reload the list, show toasts, or close the page and post an
 * EditStockGroupEvent. The list is reloaded in onResume and after each stock removal result. The
 * group named 默认分组 is locked against editing, and both the rename and delete paths refuse that
 * name.
 */
package com.evvovik.stock.dszt;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UIMyStockConcernList;
import com.evvovik.stock.dszt.trade.bean.PageSizeEntity;
import com.evvovik.stock.dszt.user.others.EditStockGroupEvent;
import com.evvovik.strategy.libmvp.mvp.presenter.MarketPresenter;
import com.evvovik.strategy.libmvp.mvp.view.MarketView;
import com.wellebex.quotewidget.item.Stock;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class EditSelectStockActivity extends BasePage {
    @BindView(R.id.ay_edit_back_iv)
    ImageView mBackIv;
    @BindView(R.id.ay_edit_del_tv)
    TextView mDelTv;
    @BindView(R.id.ay_edit_finish_tv)
    TextView mFinishTv;
    @BindView(R.id.ay_edit_name_et)
    EditText mNameEt;
    @BindView(R.id.ay_edit_list_lv)
    ListView mListLv;
    @BindView(R.id.ay_edit_edit_tv)
    TextView mEditTv;
    private MarketPresenter marketPresenter;
    private Stock[] stocks;
    /**
     * Only the page size (100) is set, so group queries send whatever current page PageSizeEntity
     * starts with.
     */
    private PageSizeEntity pageSizeEntity;
    /**
     * Group name as received; rename sends it as srcName, while delete and queries use it as the
     * group key, and it keeps this value for the page's lifetime.
     */
    private String codeName = "";
    /**
     * Stocks from the last non-empty query; null until one arrives, and read directly by the
     * adapter and the row click handler.
     */
    private List<UIMyStockConcernList> date;
    private StockGroupListAdapter stockGroupListAdapter;
    /**
     * Custom-layout toast reused by delToast, with tv_msg as its text view.
     */
    Toast cusToast;
    TextView tv_msg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_select_stock);
        ButterKnife.bind(this);
        cusToast = new Toast(this);
        cusToast.setView(LayoutInflater.from(this).inflate(R.layout.customer_toast, null));
        tv_msg = cusToast.getView().findViewById(R.id.tv_msg);
        pageSizeEntity = new PageSizeEntity();
        pageSizeEntity.setPageSize(100);
        codeName = getAheadData().getString("TYPE_NAME");
        // marketView is a field initializer, so it already exists when onCreate passes it here.
        marketPresenter = new MarketPresenter(getApplicationContext(), marketView);
        initView();

        // The default group gets a read-only name field with its key listener removed and hides
        // the edit and finish controls; the delete button is only greyed out, and delGroupName
        // still checks the name itself.
        if (codeName.equals("默认分组")) {
            mNameEt.setEnabled(false);
            mNameEt.setFocusable(false);
            mNameEt.setKeyListener(null);
            mFinishTv.setVisibility(View.GONE);
            mEditTv.setVisibility(View.GONE);
            mDelTv.setFocusable(false);
            mDelTv.setTextColor(getResources().getColor(R.color.stock_a3));
            mDelTv.setBackgroundResource(R.drawable.select_stock_del_nor);
        } else {
            mNameEt.setEnabled(true);
            mNameEt.setFocusable(true);
            mFinishTv.setVisibility(View.VISIBLE);
            mEditTv.setVisibility(View.VISIBLE);
            mDelTv.setFocusable(true);
            mDelTv.setTextColor(getResources().getColor(R.color.select_stock_2b));
            mDelTv.setBackgroundResource(R.drawable.select_stock_del);
        }

        // Added after initView has set the name, so only later edits switch the label to 完成, the
        // state the rename click waits for.
        mNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mEditTv.setText("完成");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mEditTv.setText("完成");
            }
        });
        // throttleFirst passes the first click and ignores further ones for 500 ms; a click
        // renames only while the label reads 完成.
        RxView.clicks(mEditTv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mEditTv.getText().toString().equals("完成")) {
                    editGroupName();
                }
            }
        });
    }

    private void initView() {
        mNameEt.setText(codeName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list each time the page returns to the foreground,
        // including the first show.
        queryGroupList();
    }

    MarketView marketView = new MarketView() {
        @Override
        public void onMySelectStockListSuccess(ResponseEntity<List<UIMyStockConcernList>> uiResultBean) {
            // Only a non-empty list replaces date; an empty or null result keeps the previous
            // rows, so after removing the last stock the locally emptied list stays.
            if (uiResultBean.getStockList() != null && uiResultBean.getStockList().size() > 0) {
                date = uiResultBean.getStockList();
                initNoticeList();
            }
        }

        @Override
        public void onMySelectStockListError(String errorMsg) {
            toast(errorMsg);
        }

        @Override
        public void onCancelConcernStockError(String errorMsg) {
            super.onCancelConcernStockError(errorMsg);
            // Both removal results reload the group, so a stock dropped from date before the
            // server answered shows again if the server still lists it.
            queryGroupList();
            toast(errorMsg);
        }

        @Override
        public void onCancelConcernStockSuccess(ResponseEntity publicInfo) {
            super.onCancelConcernStockSuccess(publicInfo);
            queryGroupList();
            delToast("删除成功");
        }


        @Override
        public void onDelGroupError(String errorMsg) {
            super.onDelGroupError(errorMsg);
            toast(errorMsg);
        }

        @Override
        public void onDelGroupSuccess(ResponseEntity publicInfo) {
            super.onDelGroupSuccess(publicInfo);
            // Code 0 counts as success: the page closes, then an event of type 1 carrying the name
            // 默认分组 is posted; any other code shows the server message.
            if (publicInfo.getCode() == 0) {
                onBackPressed();
                toast("删除成功!");
                EditStockGroupEvent editStockGroupEvent = new EditStockGroupEvent();
                editStockGroupEvent.setType("1");
                editStockGroupEvent.setName("默认分组");
                EventBus.getDefault().post(editStockGroupEvent);
            } else {
                toast(publicInfo.getMsg());
            }
        }

        @Override
        public void onEditGroupNameError(String errorMsg) {
            super.onEditGroupNameError(errorMsg);
            toast(errorMsg);
        }

        @Override
        public void onEditGroupNameSuccess(ResponseEntity publicInfo) {
            super.onEditGroupNameSuccess(publicInfo);
            if (publicInfo.getCode() == 0) {
                // Type 2 carries the new name, read from the field when the response arrives.
                onBackPressed();
                toast("修改成功!");
                EditStockGroupEvent editStockGroupEvent = new EditStockGroupEvent();
                editStockGroupEvent.setType("2");
                editStockGroupEvent.setName(mNameEt.getText().toString());
                EventBus.getDefault().post(editStockGroupEvent);
            } else {
                toast(publicInfo.getMsg());
            }
        }
    };

    private void queryGroupList() {
        // Queries by group name with the paging values from pageSizeEntity; the result lands in
        // onMySelectStockListSuccess.
        marketPresenter.ConcernStockList(
                StringMapper.newMap("pageIndex", pageSizeEntity.getCurrPage())
                        .put("pageSize", pageSizeEntity.getPageSize())
                        .put("name", codeName)
                        .toString());
    }

    @OnClick({R.id.ay_edit_back_iv, R.id.ay_edit_finish_tv, R.id.ay_edit_del_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ay_edit_back_iv:
                onBackPressed();
                break;
            case R.id.ay_edit_finish_tv:
                gotoPage("com.evvovik.stock.dszt.CreateSelectStockActivity");
                break;
            case R.id.ay_edit_del_tv:
                delGroupName();
                break;
        }

    }

    private void editGroupName() {
        // Only the new text is checked: renaming a group to 默认分组 is refused, otherwise the old
        // name goes as srcName and the typed text as dstName.
        if (!mNameEt.getText().toString().equals("默认分组")) {
            marketPresenter.editByGroupName(
                    com.evvovik.android.stock.netlayer.api.StringMapper.newMap("srcName", codeName).put("dstName", mNameEt.getText().toString())

                            .toString());
        } else {
            toast("默认分组名不能修改");
        }
    }

    private void delGroupName() {
        // Checks run in this order and the first match decides: the field must still equal the
        // received group name, must not be empty, and must not be 默认分组 before the delete is sent
        // by codeName.
        if (!mNameEt.getText().toString().equals(codeName)) {
            toast("板块名与原板块名不一致");
        } else if (mNameEt.getText().toString().equals("")) {
            toast("板块名不能为空！");
        } else if (mNameEt.getText().toString().equals("默认分组")) {
            toast("默认分组不能删除");
        } else {
            marketPresenter.delByGroup(com.evvovik.android.stock.netlayer.api.StringMapper.newMap("name", codeName).toString());
        }
    }

    private void initNoticeList() {
        // The first call creates the adapter; later calls notify it of the new date and attach it
        // again, and the row click listener is replaced each time.
        if (stockGroupListAdapter == null)
            stockGroupListAdapter = new StockGroupListAdapter();
        else
            stockGroupListAdapter.notifyDataSetChanged();
        mListLv.setAdapter(stockGroupListAdapter);
        mListLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Builds a one-element array of code and market joined by a dot, e.g. code 600000
                // with market 1 gives 600000.1, and sends it with the group name to cancel that
                // stock.
                String[] stockList = new String[]{date.get(i).getStk_code() + "." + date.get(i).getMarket()};


                marketPresenter.cancelConcernStockNew(
                        com.evvovik.android.stock.netlayer.api.StringMapper
                                .newMap("stockList", stockList)
                                .put("groupName", codeName)
                                .toString());
                // The row is dropped locally at once, before the server answers; the success or
                // error callback then reloads the group.
                date.remove(i);
                stockGroupListAdapter.notifyDataSetChanged();
            }
        });
    }

    private class StockGroupListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Reads date directly; initNoticeList creates the adapter only after date has been
            // assigned.
            return date.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, so callers needing the stock must index date.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses the row view when one is given, and refills both text views from date on
            // every call.
            if (view == null) {
                view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_edit_select_stock, null);
            }
            TextView item_edit_name_tv = view.findViewById(R.id.item_edit_name_tv);
            TextView item_edit_code_tv = view.findViewById(R.id.item_edit_code_tv);
            item_edit_name_tv.setText(date.get(i).getStock_name());
            item_edit_code_tv.setText(date.get(i).getStk_code());
            return view;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape the first back press only rotates to portrait; in portrait it closes
        // through onBackPressed, and repeats of a held key fall through to the default handling.
        boolean isLand = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isLand == true) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            } else {
                onBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Shows msg through the reused custom toast; here it reports a successful stock removal.
     */
    public void delToast(String msg) {
        tv_msg.setText(msg);
        cusToast.show();
    }
}
