/*
 * Drives the same three-card index row, but from UIMarketIndexBean.DataBean entries set through
 * setStockRealTime. onBindViewHolder reads the change rate to choose arrow visibility, text
 * colours and shadow. If the first six characters of the bean's code equal the code at that
 * position, it applies the shadow and calls setRefreshUI. That method shows price, change and rate
 * as two-decimal numbers and sets a click that opens PageStockNewDetail with a suffixed code and a
 * market string.
 */
package com.evvovik.stock.dszt.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evvovik.android.stock.netlayer.api.UIMarketIndexBean;
import com.evvovik.android.stock.util.UiUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.trade.PageStockNewDetail;
import com.evvovik.stock.dszt.widget.ShadowDrawable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

// 首页指数滚动数据
public class StocksIndexAdapter extends RecyclerView.Adapter {

    private Context context;
    private int stockWidth;
    private List<String> stockList;
    /**
     * Beans indexed by adapter position; null until set, and cards are filled only once it holds
     * more than two entries.
     */
    private List<UIMarketIndexBean.DataBean> dataBeanList;
    private DecimalFormat towDecimalFormat = new DecimalFormat("0.00");
    private ShadowDrawable riseShadowDrawable;
    private ShadowDrawable dropShadowDrawable;

    public StocksIndexAdapter(Context context) {
        this.context = context;
        stockWidth = (UiUtil.getScreenWidth(context) - UiUtil.dipTopx(context, 24)) / 3;
        stockList = new ArrayList<>();
        stockList.add("000001");
        stockList.add("399001");
        stockList.add("399006");
        riseShadowDrawable = new ShadowDrawable.Builder()
                .setShadowColor(ContextCompat.getColor(context, R.color.white_a))
                .setOffsetY(UiUtil.dipTopx(context, 4))
                .setShadowRadius(UiUtil.dipTopx(context, 4))
                .setShapeRadius(UiUtil.dipTopx(context, 4))
                .setBgColor(ContextCompat.getColor(context, R.color.white_a))
                .builder();
        dropShadowDrawable = new ShadowDrawable.Builder()
                .setShadowColor(ContextCompat.getColor(context, R.color.white_a))
                .setOffsetY(UiUtil.dipTopx(context, 4))
                .setShadowRadius(UiUtil.dipTopx(context, 4))
                .setShapeRadius(UiUtil.dipTopx(context, 4))
                .setBgColor(ContextCompat.getColor(context, R.color.white_a))
                .builder();
    }

    /**
     * Stores the list itself without notifying the adapter; the caller must trigger a rebind.
     */
    public void setStockRealTime(List<UIMarketIndexBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    /**
     * Returns "" for a negative position, else the code at that index, e.g. 0 gives "000001".
     */
    public String getStockCode(int pos) {
        String code = "";
        if (pos >= 0 && stockList != null && stockList.size() > 0) {
            code = stockList.get(pos);
        }
        return code;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_move_stock, parent, false);
        // The card width computed in the constructor and an 80 dp height replace the layout file's
        // size.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(stockWidth, UiUtil.dipTopx(context, 80));
        view.setLayoutParams(layoutParams);
        return new StocksIndexHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Three beans are needed because getItemCount is always three; with fewer, cards only get
        // the rise shadow and keep their old text.
        if (dataBeanList != null &&dataBeanList.size()>2) {
            UIMarketIndexBean.DataBean bean = dataBeanList.get(position);
            double chg;
            ShadowDrawable shadowDrawable = riseShadowDrawable;
            try {
                // The sign of the change rate picks the style. For 1.25 the arrow is up and all
                // three texts use index_bg_dg; for -0.8 the arrow is down, the texts use green_b
                // and the drop shadow is chosen; for 0 the arrow is hidden and the texts turn
                // black.
                chg = Double.parseDouble(bean.getPxChangeRate() + "");
                if (chg > 0) {
                    shadowDrawable = riseShadowDrawable;

                    ((StocksIndexHolder) holder).mImgIv.setVisibility(View.VISIBLE);
                    ((StocksIndexHolder) holder).mImgIv.setImageResource(R.mipmap.stock_up);
                    ((StocksIndexHolder) holder).shangzheng_zs.setTextColor(ContextCompat.getColor(context, R.color.index_bg_dg));
                    ((StocksIndexHolder) holder).shangzheng_zdz.setTextColor(ContextCompat.getColor(context, R.color.index_bg_dg));
                    ((StocksIndexHolder) holder).shangzheng_zdf.setTextColor(ContextCompat.getColor(context, R.color.index_bg_dg));
                } else if (chg < 0) {
                    shadowDrawable = dropShadowDrawable;

                    ((StocksIndexHolder) holder).mImgIv.setVisibility(View.VISIBLE);
                    ((StocksIndexHolder) holder).mImgIv.setImageResource(R.mipmap.stock_down);
                    ((StocksIndexHolder) holder).shangzheng_zs.setTextColor(ContextCompat.getColor(context, R.color.green_b));
                    ((StocksIndexHolder) holder).shangzheng_zdz.setTextColor(ContextCompat.getColor(context, R.color.green_b));
                    ((StocksIndexHolder) holder).shangzheng_zdf.setTextColor(ContextCompat.getColor(context, R.color.green_b));
                } else {
                    shadowDrawable = riseShadowDrawable;

                    ((StocksIndexHolder) holder).mImgIv.setVisibility(View.GONE);
                    ((StocksIndexHolder) holder).shangzheng_zs.setTextColor(ContextCompat.getColor(context, R.color.black));
                    ((StocksIndexHolder) holder).shangzheng_zdz.setTextColor(ContextCompat.getColor(context, R.color.black));
                    ((StocksIndexHolder) holder).shangzheng_zdf.setTextColor(ContextCompat.getColor(context, R.color.black));
                }
            } catch (NumberFormatException e) {
                // An unreadable rate only resets the shadow; arrow visibility and text colours
                // stay as the recycled view last had them.
                shadowDrawable = riseShadowDrawable;
            }

            if (stockList!=null&&stockList.size()>0){
                String code=stockList.get(position);
                // Only the first six characters of the bean code are compared, e.g. "399001.SZ"
                // would match "399001"; bean codes need at least six characters for substring to
                // succeed.
                if (!TextUtils.isEmpty(code)&&code.equals(bean.getCode().substring(0,6))){
                    ShadowDrawable.setShadowDrawable(((StocksIndexHolder) holder).itemView, shadowDrawable);
                    setRefreshUI(holder,bean);
                }
            }else {
                ShadowDrawable.setShadowDrawable(((StocksIndexHolder) holder).itemView, riseShadowDrawable);
            }
        } else {
            ShadowDrawable.setShadowDrawable(((StocksIndexHolder) holder).itemView, riseShadowDrawable);
        }
    }

    /**
     * Fills one card from a bean; a null holder or bean does nothing. Change and rate come from
     * numeric getters and are formatted here.
     */
    public void setRefreshUI(RecyclerView.ViewHolder holder, UIMarketIndexBean.DataBean bean) {
        if (holder != null && bean != null) {
            String name = bean.getName();
            if (!TextUtils.isEmpty(name)) {
                ((StocksIndexHolder) holder).tv_index_name.setText(name);
            } else {
                ((StocksIndexHolder) holder).tv_index_name.setText(context.getString(R.string.default_str));
            }
            StocksIndexHolder viewHolder = (StocksIndexHolder) holder;
            double newPrice = bean.getNewPrice();
            viewHolder.shangzheng_zs.setText(towDecimalFormat.format(newPrice));

            // A change of 12.3 shows "12.30".
            String priceChange = towDecimalFormat.format(bean.getPxChange());
            if (!TextUtils.isEmpty(priceChange)) {
                viewHolder.shangzheng_zdz.setText((priceChange));
            } else {
                viewHolder.shangzheng_zdz.setText(context.getString(R.string.default_str));
            }
            String priceChangePrecent = towDecimalFormat.format(bean.getPxChangeRate());
            if (TextUtils.isEmpty(priceChangePrecent)) {
                viewHolder.shangzheng_zdf.setText(context.getString(R.string.default_str));
            } else {
                // The percent sign is appended here, so a rate of -0.5 shows "-0.50%".
                viewHolder.shangzheng_zdf.setText(priceChangePrecent + "%");
            }
            // Replaced on each refresh; the position is read when the card is tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int adapterPosition = holder.getAdapterPosition();
                    String stockCode = getStockCode(adapterPosition);
                    String market = "";
                    // 000001 contains "000" and maps to SH; 399001 and 399006 map to SZ.
                    if (stockCode.contains("000")) {
                        // sh
                        market = "SH";
                    } else {
                        // sz
                        market = "SZ";
                    }
                    // For 000001 this passes "000001.SH" as the code and "SH.3" as the market; for
                    // 399006, "399006.SZ" and "SZ.3".
                    PageStockNewDetail.laucher(context, stockCode + "." + market, market + ".3", "0", true);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Always three cards, one per entry in stockList.
        return 3;
    }

    /**
     * Looks up the four text views and the image once per inflated item.
     */
    public static class StocksIndexHolder extends RecyclerView.ViewHolder {
        TextView tv_index_name;
        TextView shangzheng_zs;
        TextView shangzheng_zdz;
        TextView shangzheng_zdf;
        ImageView mImgIv;

        public StocksIndexHolder(View itemView) {
            super(itemView);
            tv_index_name = itemView.findViewById(R.id.tv_index_name);
            shangzheng_zs = itemView.findViewById(R.id.shangzheng_zs);
            shangzheng_zdz = itemView.findViewById(R.id.shangzheng_zdz);
            shangzheng_zdf = itemView.findViewById(R.id.shangzheng_zdf);
            mImgIv = itemView.findViewById(R.id.item_index_img_iv);
        }
    }
}
