/*
 * Lists stock search results with a market badge and a favourite heart, and keeps the search
 * history that SearchHistoryAdapter also reads and writes through AppUserPreferenceUtil. Tapping a
 * row moves that stock to the front of the history, saves and reloads it, and opens the stock
 * detail page and finishes the current page when isForStock is empty. Tapping the heart posts an
 * EventAttent to follow or unfollow the stock when the user is logged in, and otherwise opens the
 * login page. The context must be a BasePage, because history reloads and clicks cast it to reach
 * its handler and navigation.
 */
package com.evvovik.stock.dszt.trade.adapter;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.UISearchStockList;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.util.StringUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.trade.PageStockDetail;
import com.evvovik.stock.dszt.user.others.EventAttent;
import com.wellebex.quotewidget.item.Stock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.SearchResultHolder> {
    /**
     * Message id created once when the class loads; getHistoryRecords tags the history list it
     * posts to the page's handler with it.
     */
    public static final int Msg_ShowSearchHistory_Ok = RtEnv.makeMsgID();
    /**
     * Null or empty means a row tap opens the detail page; any other value keeps the user on the
     * current page.
     */
    private String isForStock;
    private List<UISearchStockList> data;
    private Context context;
    /**
     * Codes of the loaded history, in the same newest-first order as stockHistoryRecords.
     */
    private List<String> stockCodeList = new ArrayList<>();
    private List<Stock> stockHistoryRecords = new ArrayList<>();
    /**
     * The most recently bound holder, or the one whose heart was tapped last; exposed through
     * getResultHolder.
     */
    private SearchResultHolder resultHolder;

    public SearchResultAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
    }

    public void addData(List<UISearchStockList> data) {
        if (null != data) {
            this.data.addAll(data);
        }
    }

    /**
     * isForStock is updated only when data is non-null.
     */
    public void addData(List<UISearchStockList> data, String isForStock) {
        if (null != data) {
            this.data.addAll(data);
            this.isForStock = isForStock;
        }
    }

    /**
     * Clears the results without notifying the RecyclerView; the caller must notify.
     */
    public void removeAll() {
        if (null != this.data) {
            this.data.clear();
        }
    }

    public SearchResultHolder getResultHolder() {
        return resultHolder;
    }

    public void clearHistory() {
        if (null != stockHistoryRecords) {
            stockHistoryRecords.clear();
        }
    }

    /**
     * With no stored history it returns at once, leaving both lists as they are and posting
     * nothing. Otherwise it rebuilds both lists and sends stockHistoryRecords to the page's
     * handler as the obj of a Msg_ShowSearchHistory_Ok message.
     */
    public void getHistoryRecords() {
        String history = AppUserPreferenceUtil.getHistory();
        if (TextUtils.isEmpty(history)) {
            return ;
        }
        stockHistoryRecords.clear();
        stockCodeList.clear();
        // parseArray returns a new list, which replaces the cleared one rather than filling it.
        stockHistoryRecords = JSONObject.parseArray(history, Stock.class);
        // Stored oldest first, as SearchHistoryAdapter keeps it; held here newest first.
        Collections.reverse(stockHistoryRecords);
        for (int i = 0; i < stockHistoryRecords.size(); i++) {
            stockCodeList.add(stockHistoryRecords.get(i).getStockcode());
        }

        ((BasePage) context).mHandler.sendMessage(Message.obtain(((BasePage) context).mHandler, Msg_ShowSearchHistory_Ok, stockHistoryRecords));
    }

    /**
     * Reverses a copy, so stockHistoryRecords keeps its newest-first order while the stored string
     * goes back to oldest first.
     */
    public String getHistoryStr() {
        List<Stock> oldestFirst = new ArrayList<>(stockHistoryRecords);
        Collections.reverse(oldestFirst);
        return JSON.toJSONString(oldestFirst);
    }

    @Override
    public SearchResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_result, null);
        return new SearchResultHolder(view, this);
    }

    @Override
    public void onBindViewHolder(SearchResultHolder holder, int position) {
        holder.refreshUI(data.get(position), position);
    }

    /**
     * Stores the heart state as "1" or "0" on the item so it survives binding again; position must
     * be within data.
     */
    public void setSelected(int position, boolean flag) {
        if (null != data && null != data.get(position)) {
            data.get(position)
                    .setIsselected(flag ? "1" : "0");
        }
    }

    public boolean getSelected(int position) {
        if (null != data && null != data.get(position)) {
            return "1".equals(data.get(position)
                    .getIsselected());
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class SearchResultHolder extends RecyclerView.ViewHolder {
        int position;
        SearchResultAdapter searchResultAdapter;
        TextView tv_stock_name;
        TextView tv_stock_code;
        ImageView iv_search_marker;
        LinearLayout ll_sd_order;
        ImageView iv_attention_img;

        public SearchResultHolder(View itemView, SearchResultAdapter adapter) {
            super(itemView);
            this.searchResultAdapter = adapter;
            tv_stock_name = itemView.findViewById(R.id.tv_stock_name);
            tv_stock_code = itemView.findViewById(R.id.tv_stock_code);
            iv_search_marker = itemView.findViewById(R.id.iv_search_marker);
            ll_sd_order = itemView.findViewById(R.id.ll_sd_order);
            iv_attention_img = itemView.findViewById(R.id.iv_attention_img);
        }

        public void refreshUI(final UISearchStockList map, int position) {
            // The position is stored first because setSelected below writes the heart state to
            // data at this position.
            this.position = position;
            final String name = StringUtil.formatStr(map.getStockName());
            final String stockCode = StringUtil.formatStr(map.getStockCode());
            final String stockType = map.getMarket();
            tv_stock_name.setText(name);
            tv_stock_code.setText(stockCode);
            // Any other market value leaves whatever badge the recycled view last showed.
            if ("SH".equals(stockType)) {
                iv_search_marker.setImageResource(R.drawable.im_gegu_sh);
            } else if ("SZ".equals(stockType)) {
                iv_search_marker.setImageResource(R.drawable.im_gegu_sz);
            }
            resultHolder = this;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String clickedCode = map.getStockCode();
                    String codeType = map.getMarket();
                    // History entries store SS where results say SH, so the type is converted
                    // before matching and saving.
                    if ("SH".equals(codeType)) codeType = "SS";
                    Stock stock = new Stock();
                    stock.setStockName(StringUtil.formatStr(map.getStockName()));
                    stock.setStockcode(clickedCode);
                    stock.setCodeType(codeType);

                    //处理历史记录
                    getHistoryRecords();
                    // The reload above makes the edit start from the stored history, and an entry
                    // with the same code and type is removed. For example, newest-first [A,B,C]
                    // with B tapped becomes [B,A,C], stored as [C,A,B].
                    for (int i = 0; i < stockHistoryRecords.size(); i++) {
                        Stock old = stockHistoryRecords.get(i);
                        if (TextUtils.equals(clickedCode, old.getStockcode()) && TextUtils.equals(codeType, old.getCodeType())) {
                            stockHistoryRecords.remove(i);
                            break;
                        }
                    }
                    stockHistoryRecords.add(0, stock);
                    // Caps the list at 30 by dropping the oldest entry, which is last in this
                    // newest-first order.
                    if (stockHistoryRecords.size() > 30) {
                        stockHistoryRecords.remove(stockHistoryRecords.size() - 1);
                    }
                    AppUserPreferenceUtil.setHistory(getHistoryStr());
                    // Reloading again rebuilds stockCodeList and posts the updated history to the
                    // page.
                    getHistoryRecords();

                    if (TextUtils.isEmpty(isForStock)) {
                        //跳转到个股行情页
                        PageStockDetail.laucher(context, clickedCode, codeType, map.getIs_close_end_funds(), false);
                        ((BasePage) context).finish();
                    }
                }
            });

            //处理关注(心)
            setSelected("1".equals(map.getIsselected()));
            ll_sd_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((BasePage) context).isLogin()) {//如果登录了
                        // The heart's current state picks the event: type "2" when the item is
                        // already marked, "1" otherwise. The target joins code and market, for
                        // example "600000.SH", using SH rather than SS.
                        if (searchResultAdapter.getSelected(SearchResultHolder.this.position)) {
                            //取消收藏
                            resultHolder = SearchResultHolder.this;
                            EventAttent eventAttent = new EventAttent();
                            eventAttent.setTarget(stockCode + '.' + stockType);
                            eventAttent.setType("2");
                            EventBus.getDefault().post(eventAttent);
                        } else {
                            //添加收藏
                            resultHolder = SearchResultHolder.this;
                            EventAttent eventAttent = new EventAttent();
                            eventAttent.setTarget(stockCode + '.' + stockType);
                            eventAttent.setType("1");
                            EventBus.getDefault().post(eventAttent);
                        }
                    } else {
                        //跳转登录
                        ((BasePage) context).gotoPage("com.evvovik.stock.dszt.user.PageLoginAndRegister");
                    }
                }
            });
        }

        /**
         * Shows the outline or filled heart and records the state on the adapter's item at this
         * holder's position.
         */
        public void setSelected(boolean selected) {
            if (!selected) {//未关注
                iv_attention_img.setImageResource(R.mipmap.ic_gg_gz_n);
            } else {//已关注
                iv_attention_img.setImageResource(R.mipmap.ic_gg_gz_p);
            }
            //改变自选股状态,下次刷新适配器还保持不变
            searchResultAdapter.setSelected(position, selected);
        }
    }
}
