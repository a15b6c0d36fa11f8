/*
 * Displays one stock-holding row from the hold_item layout. The constructor inflates the layout
 * and binds eight TextViews through ShareItemViewHolder_ViewBinding. fillData copies string values
 * from a map into them and formats the latest price. It then colours the whole row by the sign of
 * the profit text: blue when the text contains "-", red when it parses to a non-zero number, and
 * blk_a when it is zero or unparsable. The three style setters only recolour the views and keep no
 * state, so the colour always follows the last fill.
 */
package com.evvovik.stock.dszt.trade.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.stock.dszt.R;

import java.util.Map;

public class ShareItemViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.stock_name)
    TextView stockName;
    @BindView(R.id.stock_marketVal)
    TextView stockMarketVal;
    @BindView(R.id.profit)
    TextView profit;
    @BindView(R.id.profit_radio)
    TextView profitRadio;
    @BindView(R.id.hold)
    TextView hold;
    @BindView(R.id.free)
    TextView free;
    @BindView(R.id.cost)
    TextView cost;
    @BindView(R.id.last)
    TextView last;
    BasePage ownerPage;
    /**
     * ownerPage doubles as the inflation Context; binding must happen here, before fillData
     * touches the fields.
     */
    public ShareItemViewHolder(BasePage ownerPage , ViewGroup parent) {
        super(LayoutInflater.from(ownerPage).inflate(R.layout.hold_item,parent,false));
        ButterKnife.bind(this,itemView);
        this.ownerPage = ownerPage;
    }
    /**
     * Paints all eight fields red_a; setDownStyle and setBlackStyle do the same with blue_a and
     * blk_a.
     */
    public void setUpStyle(){
        stockName.setTextColor( ownerPage.getResources().getColor(R.color.red_a));
        stockMarketVal.setTextColor( ownerPage.getResources().getColor(R.color.red_a));
        profit.setTextColor( ownerPage.getResources().getColor(R.color.red_a));
        profitRadio.setTextColor( ownerPage.getResources().getColor(R.color.red_a));
        hold.setTextColor( ownerPage.getResources().getColor(R.color.red_a));
        free.setTextColor( ownerPage.getResources().getColor(R.color.red_a));
        cost.setTextColor( ownerPage.getResources().getColor(R.color.red_a));
        last.setTextColor( ownerPage.getResources().getColor(R.color.red_a));
    }

    public void setDownStyle(){
        stockName.setTextColor( ownerPage.getResources().getColor(R.color.blue_a));
        stockMarketVal.setTextColor( ownerPage.getResources().getColor(R.color.blue_a));
        profit.setTextColor( ownerPage.getResources().getColor(R.color.blue_a));
        profitRadio.setTextColor( ownerPage.getResources().getColor(R.color.blue_a));
        hold.setTextColor( ownerPage.getResources().getColor(R.color.blue_a));
        free.setTextColor( ownerPage.getResources().getColor(R.color.blue_a));
        cost.setTextColor( ownerPage.getResources().getColor(R.color.blue_a));
        last.setTextColor( ownerPage.getResources().getColor(R.color.blue_a));

    }

    public void setBlackStyle(){
        stockName.setTextColor( ownerPage.getResources().getColor(R.color.blk_a));
        stockMarketVal.setTextColor( ownerPage.getResources().getColor(R.color.blk_a));
        profit.setTextColor( ownerPage.getResources().getColor(R.color.blk_a));
        profitRadio.setTextColor( ownerPage.getResources().getColor(R.color.blk_a));
        hold.setTextColor( ownerPage.getResources().getColor(R.color.blk_a));
        free.setTextColor( ownerPage.getResources().getColor(R.color.blk_a));
        cost.setTextColor( ownerPage.getResources().getColor(R.color.blk_a));
        last.setTextColor( ownerPage.getResources().getColor(R.color.blk_a));
    }

    /**
     * Every value except stk_price is cast to CharSequence. A null value just empties that field,
     * but a value of any other type throws ClassCastException, which is not caught here.
     */
    public void fillData(Object o){
        //拼装数据，股票名称、最新报价、浮动盈亏、明细
        // 最新=stk_price
        // 成本=buy_avg
        // 持仓=stk_sum
        // 可用=stk_balance
        // 盈亏=profit
        // 盈亏比例=profitrate
        // 市值=marketValue
        Map<String,Object> data = (Map<String,Object>)o;
        stockName.setText((CharSequence) data.get("stk_name"));
        stockMarketVal.setText((CharSequence) data.get("marketValue"));
        profit.setText((CharSequence) data.get("profit"));
        profitRadio.setText((CharSequence) data.get("profitrate"));
        hold.setText((CharSequence) data.get("stk_sum"));
        free.setText((CharSequence) data.get("stk_balance"));
        cost.setText((CharSequence) data.get("buy_avg"));
        // stk_price must be a numeric string: null throws NullPointerException and non-numeric
        // text throws NumberFormatException. Neither is caught, so the method exits before the
        // colour is chosen.
        double lastVal = Double.parseDouble((String) data.get("stk_price"));
        // A zero price shows "--"; otherwise NumberUtil.getNumA is called with 2, and any failure
        // there also falls back to "--".
        if(lastVal == 0){
            last.setText("--");
        }else {
            try {
                last.setText(NumberUtil.getNumA(lastVal ,2));
            }catch (Exception e){
                last.setText("--");
            }
        }

        // Colour by profit text: "-3.10" is blue, "12.50" is red, "0.00" is black. A null profit
        // value leaves empty text, which fails to parse and also gives black.
        if(profit.getText()!=null && profit.getText().toString().indexOf("-")>=0){
            setDownStyle();
        }else  if(profit.getText()!=null ){
            try {
                // The whole text must parse, so any extra characters, such as a trailing "%", drop
                // into the catch and give black.
                Double val = Double.parseDouble(profit.getText().toString());
                if(val==0){
                    setBlackStyle();
                }else {
                    setUpStyle();
                }
            }catch (Exception e){
                setBlackStyle();
            }

        }
    }
}
