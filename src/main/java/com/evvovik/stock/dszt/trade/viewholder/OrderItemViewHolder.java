/*
 * Displays one order row in a RecyclerView. The constructor inflates the order_item layout and
 * binds eight TextViews through ButterKnife, which uses OrderItemViewHolder_ViewBinding to fill
 * the fields. fillData (current orders) or fillData4History (history) then copies values from a
 * string-keyed map into those views. Each then colours the whole row with one of three style
 * setters. The chosen style is kept in the style field and read back through getStyle. The
 * constructor's binding has to run before any fill or style call, since those calls dereference
 * the bound TextViews.
 */
package com.evvovik.stock.dszt.trade.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.stock.dszt.R;

import java.util.Map;

public class OrderItemViewHolder extends RecyclerView.ViewHolder{
    /**
     * Row colour categories; each set*Style method records one of these after painting the row.
     */
    public enum Style{
        buyDoing,
        sellDoing,
        done
    }
    @BindView(R.id.stock_name)
    TextView stockName;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.order_price)
    TextView orderPrice;
    @BindView(R.id.avg_price)
    TextView avgPrice;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.deal_num)
    TextView dealNum;
    @BindView(R.id.trade_type)
    TextView tradeType;
    @BindView(R.id.status)
    TextView status;
    BasePage ownerPage;
     /**
      * Null until a style setter first runs; a reused holder keeps the previous row's value if a
      * later fill throws before choosing a colour.
      */
     Style style;
    public OrderItemViewHolder(BasePage ownerPage , ViewGroup parent) {
        // ownerPage is passed to LayoutInflater.from as the Context; attachToRoot is false so
        // RecyclerView can attach the row itself.
        super(LayoutInflater.from(ownerPage).inflate(R.layout.order_item,parent,false));
        // Must precede any fill or style call, because those read the TextView fields that stay
        // null until bound.
        ButterKnife.bind(this,itemView);
        this.ownerPage = ownerPage;
    }

    public Style getStyle() {
        return style;
    }

    /**
     * Paints every field red_a and records buyDoing; the two sibling setters differ only in colour
     * resource and recorded style.
     */
    public void setBuyDoingStyle(){
        stockName.setTextColor( ownerPage.getResources().getColor(R.color.red_a));
        orderTime.setTextColor( ownerPage.getResources().getColor(R.color.red_a));
        orderPrice.setTextColor( ownerPage.getResources().getColor(R.color.red_a));
        avgPrice.setTextColor( ownerPage.getResources().getColor(R.color.red_a));
        orderNum.setTextColor( ownerPage.getResources().getColor(R.color.red_a));
        dealNum.setTextColor( ownerPage.getResources().getColor(R.color.red_a));
        tradeType.setTextColor( ownerPage.getResources().getColor(R.color.red_a));
        status.setTextColor( ownerPage.getResources().getColor(R.color.red_a));
        style = Style.buyDoing;
    }

    public void setSellDoingStyle(){
        stockName.setTextColor( ownerPage.getResources().getColor(R.color.blue_a));
        orderTime.setTextColor( ownerPage.getResources().getColor(R.color.blue_a));
        orderPrice.setTextColor( ownerPage.getResources().getColor(R.color.blue_a));
        avgPrice.setTextColor( ownerPage.getResources().getColor(R.color.blue_a));
        orderNum.setTextColor( ownerPage.getResources().getColor(R.color.blue_a));
        dealNum.setTextColor( ownerPage.getResources().getColor(R.color.blue_a));
        tradeType.setTextColor( ownerPage.getResources().getColor(R.color.blue_a));
        status.setTextColor( ownerPage.getResources().getColor(R.color.blue_a));
        style = Style.sellDoing;
    }

    public void setDoneStyle(){
        stockName.setTextColor( ownerPage.getResources().getColor(R.color.gray_a));
        orderTime.setTextColor( ownerPage.getResources().getColor(R.color.gray_a));
        orderPrice.setTextColor( ownerPage.getResources().getColor(R.color.gray_a));
        avgPrice.setTextColor( ownerPage.getResources().getColor(R.color.gray_a));
        orderNum.setTextColor( ownerPage.getResources().getColor(R.color.gray_a));
        dealNum.setTextColor( ownerPage.getResources().getColor(R.color.gray_a));
        tradeType.setTextColor( ownerPage.getResources().getColor(R.color.gray_a));
        status.setTextColor( ownerPage.getResources().getColor(R.color.gray_a));
        style = Style.done;
    }

    /**
     * The argument must be a Map; the cast sits outside the try, so a non-map argument is not
     * caught here.
     */
    public void fillData(Object o){
        //"stockName": "中金黄金",
        //        "orderTime": "15:17",
        //        "orderPrice": "20.89",
        //        "avgPrice": "0.00",
        //        "orderNum": "1000",
        //        "tradeType": "买入",
        //        "turnoverNum": "0",
        //        "orderNo": "0",
        //        "state": "未成交"
        Map<String,Object> data = (Map<String,Object>)o;
        try {
            // Concatenating with "" turns each value into text, so a missing key shows the text
            // "null" rather than failing.
            stockName.setText(data.get("stockName")+"");
            orderTime.setText(data.get("orderTime")+"");
            orderPrice.setText(data.get("orderPrice")+"");
            avgPrice.setText(data.get("avgPrice")+"");
            orderNum.setText(data.get("orderNum")+"");
            dealNum.setText(data.get("turnoverNum")+"");
            tradeType.setText(data.get("tradeType")+"");
            status.setText(data.get("state")+"");
            // Finished orders win over direction: a state equal to "已成交" or containing "撤单" or
            // "作废" turns the row gray. Otherwise the row is red when tradeType is "买入" and blue
            // for any other value. For example, state "未成交" with tradeType "买入" gives red.
            if("已成交".equals( status.getText()) || status.getText().toString().indexOf("撤单")>=0 || status.getText().toString().indexOf("作废")>=0  ){
                setDoneStyle();
            }else {
                if("买入".equals( tradeType.getText()) ){
                    setBuyDoingStyle();
                }else {
                    setSellDoingStyle();
                }
            }
        }catch (Exception e){
            Logger.d(getClass().getName(),e.getMessage());
        }

    }

    /**
     * Same flow and colour rule as fillData, except that the time column reads orderDate instead
     * of orderTime.
     */
    public void fillData4History(Object o){
        //"stockName": "中金黄金",
        //        "orderDate": "15:17",
        //        "orderPrice": "20.89",
        //        "avgPrice": "0.00",
        //        "orderNum": "1000",
        //        "tradeType": "买入",
        //        "turnoverNum": "0",
        //        "orderNo": "0",
        //        "state": "未成交"
        Map<String,Object> data = (Map<String,Object>)o;
        try {
            stockName.setText(data.get("stockName")+"");
            orderTime.setText(data.get("orderDate")+"");
            orderPrice.setText(data.get("orderPrice")+"");
            avgPrice.setText(data.get("avgPrice")+"");
            orderNum.setText(data.get("orderNum")+"");
            dealNum.setText(data.get("turnoverNum")+"");
            tradeType.setText(data.get("tradeType")+"");
            status.setText(data.get("state")+"");
            if("已成交".equals( status.getText()) || status.getText().toString().indexOf("撤单")>=0 || status.getText().toString().indexOf("作废")>=0){
                setDoneStyle();
            }else {
                if("买入".equals( tradeType.getText()) ){
                    setBuyDoingStyle();
                }else {
                    setSellDoingStyle();
                }
            }
        }catch (Exception e){
            Logger.d(getClass().getName(),e.getMessage());
        }

    }
}
