/*
 * Drives a fixed row of three index cards in a RecyclerView, one each for the codes 000001, 399001
 * and 399006 held in stockList. A caller hands in Realtime quotes through setStockRealTime.
 * onBindViewHolder then picks the arrow, price colour and shadow from the sign of each quote's
 * price change. Only when the quote's code matches the code at the same position does it apply the
 * shadow and call setRefreshUI. setRefreshUI writes the name, price, change and percentage, and
 * sets a click that opens PageStockDetail.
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

import com.evvovik.android.stock.util.UiUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.trade.PageStockDetail;
import com.evvovik.stock.dszt.widget.ShadowDrawable;
import com.wellebex.quotewidget.item.Realtime;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

// 首页指数滚动数据
public class StockIndexAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Width of one card is the screen width less 24 dp, split three ways with integer division; if
     * the screen is 1080 px and dipTopx(context, 24) returns 72, each card is (1080 - 72) / 3 =
     * 336 px.
     */
    private int stockWidth;
    /**
     * Codes in display order; the quote at adapter position i must carry the code at index i here,
     * or that card's text and shadow are not updated.
     */
    private List<String> stockList;
    /**
     * Quotes indexed by adapter position; null until setStockRealTime is called, and while null
     * every card only gets the rise shadow.
     */
    private ArrayList<Realtime> stockRealTime;
    /**
     * Always two decimals, e.g. 3245.6 becomes "3245.60".
     */
    private DecimalFormat towDecimalFormat = new DecimalFormat("0.00");
    /**
     * Shadow for a positive, zero or unreadable price change; dropShadowDrawable is chosen only
     * for a negative one.
     */
    private ShadowDrawable riseShadowDrawable;
    private ShadowDrawable dropShadowDrawable;

    public StockIndexAdapter(Context context) {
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
     * Keeps the given list itself and does not notify the adapter, so the caller must trigger a
     * rebind for the cards to show the new quotes.
     */
    public void setStockRealTime(ArrayList<Realtime> stockRealTime) {
        this.stockRealTime = stockRealTime;
    }

    /**
     * Returns "" for a negative position, such as the -1 that getAdapterPosition gives for a
     * holder no longer bound; position 2 yields "399006".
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
        // Replaces the layout file's size with the computed card width and a fixed 80 dp height,
        // so three cards span the row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(stockWidth, UiUtil.dipTopx(context, 80));
        view.setLayoutParams(layoutParams);
        return new StockIndexHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Without a quote list nothing from the quotes is applied, and the card keeps whatever
        // text it already had.
        if (stockRealTime != null) {
            Realtime realtime = stockRealTime.get(position);
            double chg;
            ShadowDrawable shadowDrawable = riseShadowDrawable;
            try {
                // A null or empty price change becomes "null" or "", which throws
                // NumberFormatException. The rise style, arrow and text colour are then used.
                chg = Double.parseDouble(realtime.getPriceChange() + "");
                // The sign picks the style: "-12.5" gives drop shadow, down arrow and green_b
                // price text, while "8.1" and "0" both give the rise look. Arrow and colour are
                // set here even when the code check below fails.
                if (chg > 0) {
                    shadowDrawable = riseShadowDrawable;
                    ((StockIndexHolder) holder).mImgIv.setImageResource(R.mipmap.stock_up);
                    ((StockIndexHolder) holder).shangzheng_zs.setTextColor(ContextCompat.getColor(context,R.color.index_bg_dg));
                } else if (chg < 0) {
                    shadowDrawable = dropShadowDrawable;
                    ((StockIndexHolder) holder).mImgIv.setImageResource(R.mipmap.stock_down);
                    ((StockIndexHolder) holder).shangzheng_zs.setTextColor(ContextCompat.getColor(context,R.color.green_b));
                } else {
                    shadowDrawable = riseShadowDrawable;
                    ((StockIndexHolder) holder).mImgIv.setImageResource(R.mipmap.stock_up);
                    ((StockIndexHolder) holder).shangzheng_zs.setTextColor(ContextCompat.getColor(context,R.color.index_bg_dg));
                }
            } catch (NumberFormatException e) {
                shadowDrawable = riseShadowDrawable;
                ((StockIndexHolder) holder).mImgIv.setImageResource(R.mipmap.stock_up);
                ((StockIndexHolder) holder).shangzheng_zs.setTextColor(ContextCompat.getColor(context,R.color.index_bg_dg));
            }

            // Shadow and text are applied only when the codes agree, so a list in another order,
            // e.g. a 399001 quote at position 0, leaves that card's text as it was.
            if (stockList!=null&&stockList.size()>0){
                String code=stockList.get(position);
                if (!TextUtils.isEmpty(code)&&code.equals(realtime.getCode())){
                    ShadowDrawable.setShadowDrawable(((StockIndexHolder) holder).itemView, shadowDrawable);
                    setRefreshUI(holder,realtime);
                }
            }else {
                ShadowDrawable.setShadowDrawable(((StockIndexHolder) holder).itemView, riseShadowDrawable);
            }
        } else {
            ShadowDrawable.setShadowDrawable(((StockIndexHolder) holder).itemView, riseShadowDrawable);
        }
    }

    /**
     * Fills one card from one quote; a null holder or quote does nothing, and an empty name,
     * change or percentage shows default_str instead, while the price is always formatted to two
     * decimals.
     */
    public void setRefreshUI(RecyclerView.ViewHolder holder, Realtime realtime) {
        if (holder != null && realtime != null) {
            String name = realtime.getName();
            if (!TextUtils.isEmpty(name)) {
                ((StockIndexHolder) holder).tv_index_name.setText(name);
            } else {
                ((StockIndexHolder) holder).tv_index_name.setText(context.getString(R.string.default_str));
            }
            StockIndexHolder viewHolder = (StockIndexHolder) holder;
            double newPrice = realtime.getNewPrice();
            viewHolder.shangzheng_zs.setText(towDecimalFormat.format(newPrice));

            String priceChange = realtime.getPriceChange();
            if (!TextUtils.isEmpty(priceChange)) {
                viewHolder.shangzheng_zdz.setText((priceChange));
            } else {
                viewHolder.shangzheng_zdz.setText(context.getString(R.string.default_str));
            }
            String priceChangePrecent = realtime.getPriceChangePrecent();
            if (TextUtils.isEmpty(priceChangePrecent)) {
                viewHolder.shangzheng_zdf.setText(context.getString(R.string.default_str));
            } else {
                viewHolder.shangzheng_zdf.setText(priceChangePrecent);
            }
            // Replaced on each refresh. The position is read at click time rather than captured,
            // so the code matches wherever the card sits when tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int adapterPosition = holder.getAdapterPosition();
                    String stockCode = getStockCode(adapterPosition);
                    String market = "";
                    String code = "";
                    // Any code containing "000" goes to SH: "000001" becomes "000001.SH", while
                    // "399001" and "399006" hold no such run and become "399001.SZ" and
                    // "399006.SZ".
                    if (stockCode.contains("000")) {
                        // sh
                        market = "SH";
                        code = stockCode + ".SH";
                    } else {
                        // sz
                        market = "SZ";
                        code = stockCode + ".SZ";
                    }
                    PageStockDetail.laucher(context, code, market, "0", true);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at three to match stockList, so a quote list, once set, needs at least three
        // entries.
        return 3;
    }

    /**
     * Looks up the four text views and the image once per inflated item, so binding does no view
     * searches.
     */
    public static class StockIndexHolder extends RecyclerView.ViewHolder {
        TextView tv_index_name;
        TextView shangzheng_zs;
        TextView shangzheng_zdz;
        TextView shangzheng_zdf;
        ImageView mImgIv;

        public StockIndexHolder(View itemView) {
            super(itemView);
            tv_index_name = itemView.findViewById(R.id.tv_index_name);
            shangzheng_zs = itemView.findViewById(R.id.shangzheng_zs);
            shangzheng_zdz = itemView.findViewById(R.id.shangzheng_zdz);
            shangzheng_zdf = itemView.findViewById(R.id.shangzheng_zdf);
            mImgIv = itemView.findViewById(R.id.item_index_img_iv);
        }
    }
}
