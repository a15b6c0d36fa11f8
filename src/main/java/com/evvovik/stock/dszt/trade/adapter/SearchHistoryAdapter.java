/*
 * Shows recent stock searches, with name and code per row, kept as a JSON array string in
 * AppUserPreferenceUtil with the oldest entry first. getHistoryRecords parses that string and
 * reverses it so the newest shows first, and refreshHistoryRecords loads the result into the
 * adapter. addHistory only rewrites the stored string, so the rows change after the next refresh.
 * clearHistory empties both the store and the rows.
 */
package com.evvovik.stock.dszt.trade.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.UISearchStockList;
import com.evvovik.stock.dszt.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<UISearchStockList, BaseViewHolder> {
    public SearchHistoryAdapter(@Nullable List<UISearchStockList> data) {
        super(R.layout.item_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UISearchStockList item) {
        helper.setText(R.id.tv_stock_name, item.getStockName())
                .setText(R.id.tv_stock_code, item.getStockCode());
    }

    public void refreshHistoryRecords() {
        setNewData(getHistoryRecords());
    }



    public List<UISearchStockList> getHistoryRecords() {
        String history = AppUserPreferenceUtil.getHistory();
        if (TextUtils.isEmpty(history)) {
            return new ArrayList<>();
        }
        // The reversal works on the newly parsed list, so the stored order stays oldest first.
        List<UISearchStockList> list = JSONObject.parseArray(history, UISearchStockList.class);
        //反转,最新的放在最前
        Collections.reverse(list);
        return list;
    }

    public void addHistory(UISearchStockList item) {
        String history = AppUserPreferenceUtil.getHistory();
        // Entries are matched on code and market joined; for example "600000" and "SH" give
        // "600000SH".
        String newCode = item.getStockCode() + item.getMarket();
        List<UISearchStockList> list;
        if (TextUtils.isEmpty(history)) {
            list = new ArrayList<>();
        } else {
            list = JSONObject.parseArray(history, UISearchStockList.class);

            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(list.get(i).getStockCode() + list.get(i).getMarket()
                        , newCode)) {
                    list.remove(i);
                }
            }

            //最多6条数据
            if (list.size() >= 6) list.remove(0);
        }
        //放到数组尾
        list.add(item);
        AppUserPreferenceUtil.setHistory(JSON.toJSONString(list));
    }

    public void clearHistory() {
        AppUserPreferenceUtil.setHistory("");
        getData().clear();
        notifyDataSetChanged();
    }
}
