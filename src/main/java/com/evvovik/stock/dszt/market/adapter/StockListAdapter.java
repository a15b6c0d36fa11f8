/*
 * Shows market ranking lists as an expandable list, with one group per entry of the float_stock
 * string array. Each group has ten child rows drawn from one of four lists on the UIPkMarketBean
 * passed in. getChildView calls getChild, which also sets the shared typeName, and copies that
 * name at once for the click log. Tapping a child logs the view, builds a Stock list for the whole
 * group and opens PageStockNewDetail. The group's more icon forwards its position to
 * OnMoreClickListener.
 */
package com.evvovik.stock.dszt.market.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UIPkMarketBean;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.trade.PageStockNewDetail;
import com.evvovik.stock.dszt.utils.PointReportHelper;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.UserView;
import com.wellebex.quotewidget.item.Stock;

import java.util.ArrayList;
import java.util.List;

public class StockListAdapter extends BaseExpandableListAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private String[] groupTitle;
    /**
     * Group label set as a side effect of getChild; it is valid only right after that call.
     */
    private String typeName = "";
    /**
     * List of the group last clicked; reassigned on each child click.
     */
    private ArrayList<UIPkMarketBean> realtime_check;
    /**
     * Holds all four ranking lists and must be non-null, since getChild and the click handler read
     * it without checks.
     */
    private UIPkMarketBean realtime_u;
    UserView userView = new UserView();

    /**
     * Assigned anew on every getChildView call, so updateLog needs a child to have been bound
     * first.
     */
    private UserPresenter userPresenter;
    public StockListAdapter(Context context, UIPkMarketBean realtime_u) {
        this.context = context;
        this.realtime_u = realtime_u;
        layoutInflater = LayoutInflater.from(context);
        // The array length sets the group count; groups past index 3 have no source list in
        // getChild and show blank rows.
        groupTitle = context.getResources().getStringArray(R.array.float_stock);
    }

    private OnMoreClickListener onMoreClickListener;

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    @Override
    public int getGroupCount() {
        return groupTitle.length;
    }

    @Override
    public int getChildrenCount(int i) {
        // Fixed at ten whatever the list sizes: with seven stocks, rows 7 to 9 get a null child
        // and are drawn empty.
        return 10;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitle[groupPosition];
    }

    /**
     * The group position selects the source list. typeName is overwritten on every call, so
     * getChildView keeps its own copy for the click log. Position 3 and above reads
     * getM5MinuteRiseLeading only through the position-3 branch; any other position yields an
     * empty list.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        ArrayList<UIPkMarketBean> arrayList_stock = new ArrayList<>();
        if (groupPosition == 0) {
            typeName = "涨幅榜";
            arrayList_stock = realtime_u.getmRiseLeading();
        } else if (groupPosition == 1) {
            typeName = "跌幅榜";
            arrayList_stock = realtime_u.getmFallLeading();
        } else if (groupPosition == 2) {
            typeName = "换手率榜";
            arrayList_stock = realtime_u.getM5MinuteFallLeading();
        } else if (groupPosition == 3) {
            typeName = "5分钟涨幅榜";
            arrayList_stock = realtime_u.getM5MinuteRiseLeading();
        }
        if (arrayList_stock != null && arrayList_stock.size() > 0 && childPosition < arrayList_stock.size()) {
            return arrayList_stock.get(childPosition);
        } else {
            return null;
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position is returned, so ids repeat across groups; hasStableIds reports
        // false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        // Views are inflated once and their lookups cached in a GroupViewHolder tag, so a reused
        // view skips findViewById.
        GroupViewHolder groupViewHolder = null;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_stock_group, viewGroup, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tv_float_stock = view.findViewById(R.id.tv_float_stock);
            groupViewHolder.iv_stock_more = view.findViewById(R.id.iv_stock_more);
            groupViewHolder.iv_select_status = view.findViewById(R.id.iv_select_status);
            groupViewHolder.iv_plate = view.findViewById(R.id.kcb_rual);
            view.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) view.getTag();

        }
        // The plate label is hidden on every bind, reused views included.
        groupViewHolder.iv_plate.setVisibility(View.GONE);
        groupViewHolder.tv_float_stock.setText(getGroup(groupPosition).toString());
        // The selector mirrors the expanded state of the group.
        groupViewHolder.iv_select_status.setSelected(isExpanded);

        // Set on each bind so the click reports the position of the group this view now shows.
        groupViewHolder.iv_stock_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onMoreClickListener != null)
                    onMoreClickListener.onMore(groupPosition);
            }
        });
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View view, ViewGroup viewGroup) {
        // A new presenter is built on every child bind; within this adapter it serves only
        // updateLog.
        userPresenter = new UserPresenter(context, userView);
        ChildViewHolder childViewHolder = null;
        // As with groups, lookups are cached in a ChildViewHolder tag on first inflation.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_stock_child, viewGroup, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.tv_stock_name = view.findViewById(R.id.tv_stock_name);
            childViewHolder.tv_now_price = view.findViewById(R.id.tv_now_price);
            childViewHolder.iv_market_type = view.findViewById(R.id.iv_market_type);
            childViewHolder.iv_stock_r = view.findViewById(R.id.iv_stock_r);
            childViewHolder.iv_stock_h = view.findViewById(R.id.iv_stock_h);
            childViewHolder.iv_stock_g = view.findViewById(R.id.iv_stock_g);
            childViewHolder.iv_stock_s = view.findViewById(R.id.iv_stock_s);
            childViewHolder.iv_stock_ksh = view.findViewById(R.id.iv_stock_ksh);
            childViewHolder.tv_stock_float = view.findViewById(R.id.tv_stock_float);
            childViewHolder.tv_stock_code = view.findViewById(R.id.tv_stock_code);
            view.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }
        // getChild runs twice here, and the typeName copied afterwards is the one set for this
        // row's group.
        if (getChild(groupPosition, childPosition) != null) {
            final UIPkMarketBean realtime = (UIPkMarketBean) getChild(groupPosition, childPosition);
            final String groupTypeName = typeName;
            childViewHolder.tv_stock_name.setText(realtime.getName());
            if (!TextUtils.isEmpty(realtime.getCode())) {
                // Keeps the first six characters, so "600000.SH" shows as "600000"; a code shorter
                // than six characters would throw.
                childViewHolder.tv_stock_code.setText(realtime.getCode().substring(0, 6));
            }
            String coe = realtime.getCode();
            // The market icon follows the code suffix. With none of ".SH", "XSHG", ".SZ" or "XSHE"
            // the recycled icon is left as it was.
            if (coe.contains(".SH") || coe.contains("XSHG")) {
                childViewHolder.iv_market_type.setImageResource(R.mipmap.im_gegu_sh);
            } else if (coe.contains(".SZ") || coe.contains("XSHE")) {
                childViewHolder.iv_market_type.setImageResource(R.mipmap.im_gegu_sz);
            }
            // KCFlag 1 shows the iv_stock_ksh badge; any other value hides it.
            if (realtime.getKCFlag() == 1) {
                childViewHolder.iv_stock_ksh.setVisibility(View.VISIBLE);
            } else
                childViewHolder.iv_stock_ksh.setVisibility(View.GONE);
            // A positive change gives red, a negative one green, and zero keeps blk_a. The same
            // color applies to the price and, outside group 2, to the rate text.
            int color = R.color.blk_a;
            try {
                double price = realtime.getPxChange();
                if (price > 0.0) {
                    color = R.color.red_a;
                } else if (price < 0.0) {
                    color = R.color.green_a;
                }
            } catch (Exception ex) {
            }
            childViewHolder.tv_now_price.setTextColor(context.getResources().getColor(color));
            // The price is compared by its string form, so a value that renders as "0.0" shows
            // "--".
            childViewHolder.tv_now_price.setText("0.0".equals("" + realtime.getNewPrice()) ? "--" : realtime.getNewPrice() + "");

            // Group 2 sets only the rate text and leaves its color as it was; the other groups
            // color it like the price.
            if (groupPosition == 2) {
                childViewHolder.tv_stock_float.setText(NumberUtil.getNumA(Double.valueOf(realtime.getPxChangeRate()), 2) + "%");
            } else {
                childViewHolder.tv_stock_float.setTextColor(context.getResources().getColor(color));
                childViewHolder.tv_stock_float.setText(NumberUtil.getNumA(Double.valueOf(realtime.getPxChangeRate()), 2) + "%");
            }
            // All four badges are hidden first so a reused row drops old ones; iv_stock_g is not
            // made visible again anywhere below.
            childViewHolder.iv_stock_r.setVisibility(View.GONE);
            childViewHolder.iv_stock_h.setVisibility(View.GONE);
            childViewHolder.iv_stock_g.setVisibility(View.GONE);
            childViewHolder.iv_stock_s.setVisibility(View.GONE);
            // HSGTFlag 1 shows iv_stock_h, 2 shows iv_stock_s, and any other value shows neither.
            if (realtime.getHSGTFlag() == 1) {
                childViewHolder.iv_stock_s.setVisibility(View.GONE);
                childViewHolder.iv_stock_h.setVisibility(View.VISIBLE);
            } else if (realtime.getHSGTFlag() == 2) {
                childViewHolder.iv_stock_s.setVisibility(View.VISIBLE);
                childViewHolder.iv_stock_h.setVisibility(View.GONE);
            } else {
                childViewHolder.iv_stock_s.setVisibility(View.GONE);
                childViewHolder.iv_stock_h.setVisibility(View.GONE);
            }

            // Any RZRQFlag of 1, 2 or 3 shows iv_stock_r.
            if (realtime.getRZRQFlag() == 1) {
                childViewHolder.iv_stock_r.setVisibility(View.VISIBLE);
            } else if (realtime.getRZRQFlag() == 2) {
                childViewHolder.iv_stock_r.setVisibility(View.VISIBLE);
            } else if (realtime.getRZRQFlag() == 3) {
                childViewHolder.iv_stock_r.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.iv_stock_r.setVisibility(View.GONE);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Stock stock = new Stock();
                    stock.setStockcode(realtime.getCode());
                    stock.setStockName(realtime.getName());
                    // Market 4 gives "XSHG.KSH." plus the security type, so type 2 yields
                    // "XSHG.KSH.2". Otherwise the prefix follows whether the code contains "XSHG".
                    if (realtime.getMarket() == 4) {
                        stock.setCodeType("XSHG" + ".KSH" + "." + realtime.getSecurityType());
                    } else if (realtime.getCode().contains("XSHG")) {
                        stock.setCodeType("XSHG" + "." + realtime.getSecurityType());
                    } else {
                        stock.setCodeType("XSHE" + "." + realtime.getSecurityType());
                    }
                    if (!TextUtils.isEmpty(stock.getCodeType())) {
                        // typekai is 1 when the code type contains ".2" anywhere: "XSHE.2" and
                        // "XSHG.21" both match, "XSHG.1" does not. It is passed on as the string
                        // "1" or "0".
                        boolean shortKey = stock.getCodeType().contains(".2");
                        int typekai = 0;
                        if (shortKey) {
                            typekai = 1;
                        } else {
                            typekai = 0;
                        }
                        // groupTypeName was captured at bind, because by click time typeName may
                        // hold another group's label.
                        PointReportHelper.getInstance().updateLog("行情", "沪深", groupTypeName, "查看", stock.getStockcode(), stock.getStockName(), "", "", "");
                        List<Stock> arrayList_stock = new ArrayList<>();
                        if (groupPosition == 0) {
                            realtime_check = realtime_u.getmRiseLeading();
                        } else if (groupPosition == 1) {
                            realtime_check = realtime_u.getmFallLeading();
                        } else if (groupPosition == 2) {
                            realtime_check = realtime_u.getM5MinuteFallLeading();
                        } else {
                            realtime_check = realtime_u.getM5MinuteRiseLeading();
                        }
                        // Siblings get only an XSHG or XSHE prefix from their code text, never the
                        // market-4 form the tapped stock may get.
                        for (int i = 0; i < realtime_check.size(); i++) {
                            Stock stock2 = new Stock();
                            stock2.setStockcode(realtime_check.get(i).getCode());
                            stock2.setStockName(realtime_check.get(i).getName());
                            if (realtime_check.get(i).getCode().contains("XSHG")) {
                                stock2.setCodeType("XSHG" + "." + realtime_check.get(i).getSecurityType());
                            } else {
                                stock2.setCodeType("XSHE" + "." + realtime_check.get(i).getSecurityType());
                            }
                            arrayList_stock.add(stock2);
                        }

                        // Opens the detail page with the tapped stock's code and type, the whole
                        // group's list, the typekai string and false.
                        PageStockNewDetail.laucher(context, stock.getStockcode(), stock.getCodeType(), arrayList_stock, typekai + "", false);
                    }
                }
            });
        } else {
            // No stock at this position, so every field is cleared and the click listener removed;
            // a reused row then cannot open the stock it showed before.
            childViewHolder.tv_stock_name.setText("");
            childViewHolder.tv_stock_code.setText("");
            childViewHolder.tv_now_price.setText("");
            childViewHolder.tv_stock_float.setText("");
            childViewHolder.iv_market_type.setImageDrawable(null);
            childViewHolder.iv_stock_ksh.setVisibility(View.GONE);
            childViewHolder.iv_stock_r.setVisibility(View.GONE);
            childViewHolder.iv_stock_h.setVisibility(View.GONE);
            childViewHolder.iv_stock_s.setVisibility(View.GONE);
            view.setOnClickListener(null);
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Children are not selectable through the list; taps reach a row through the listener set
        // in getChildView.
        return false;
    }

    private void updateLog(String productType, String source, String localtion,
                             String module1, String module2, String opt,
                             String global1, String global2, String global3,
                             String global4, String global5, String global6){
        // Sends only when the login type is "1". The fields are joined through StringMapper into
        // one string and passed to userPresenter.
        if (AppUserPreferenceUtil.getKeyLoginType().equals("1")){
            String a = StringMapper.newMap("productType",productType)
                    .put("source",source)
                    .put("localtion",localtion)
                    .put("module1",module1)
                    .put("module2",module2)
                    .put("opt",opt)
                    .put("global1",global1)
                    .put("global2",global2)
                    .put("global3",global3)
                    .put("global4",global4)
                    .put("global5",global5)
                    .put("global6",global6).toString();
            userPresenter.updateLog(a);
        }
    }
    /**
     * Receives the group position of the tapped more icon.
     */
    public interface OnMoreClickListener {
        void onMore(int i);
    }

    private class GroupViewHolder {
        TextView tv_float_stock;
        TextView iv_select_status;
        ImageView iv_stock_more;
        TextView iv_plate;
    }

    private class ChildViewHolder {
        TextView tv_stock_name;
        TextView tv_now_price;
        ImageView iv_market_type;
        ImageView iv_stock_r;
        ImageView iv_stock_h;
        ImageView iv_stock_g;
        ImageView iv_stock_s;
        ImageView iv_stock_ksh;
        TextView tv_stock_float;
        TextView tv_stock_code;
    }
}
