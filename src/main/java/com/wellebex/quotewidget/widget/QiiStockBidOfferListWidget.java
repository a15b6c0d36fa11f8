/*
 * Shows five bid levels and five offer levels, each a price and a volume text view, and reports
 * taps on a price row to an optional listener. The constructors inflate the layout and fill four
 * arrays of five views in level order, index 0 being level 1. Each price view's parent TableRow
 * gets one shared click listener and carries that price view as its tag. On a tap the listener
 * reads the price text and forwards it only if it parses as a double. Callers fill rows through
 * the four setters.
 */
package com.wellebex.quotewidget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.quotewidget.utils.QWResUtil;

/**
 * 买卖档的报价和量
 */
public class QiiStockBidOfferListWidget extends FrameLayout {

    //买方报价
    TextView[] mBidPrices;
    //卖放报价
    TextView[] mOfferPrices;
    //买方量
    TextView[] mBidVolumes;
    //卖方量
    TextView[] mOfferVolumes;

    /**
     * A null listener, the default, means taps are parsed but not reported.
     */
    public void setOnPriceSelected(IOnPriceSelected mOnPriceSelected) {
        this.mOnPriceSelected = mOnPriceSelected;
    }

    private IOnPriceSelected mOnPriceSelected;


    public QiiStockBidOfferListWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public QiiStockBidOfferListWidget(Context context) {
        // Delegates to the two-argument constructor, so both paths inflate and wire the views.
        this(context, null);
    }

    void initViews(Context context) {
        inflate(context, QWResUtil.getLayout(getContext(), "hlsdb_widget_stock_bid_offer"), this);

        // Fixed at five levels; the setters index these arrays directly, so they accept at most
        // five entries.
        mBidPrices = new TextView[5];
        mOfferPrices = new TextView[5];
        mBidVolumes = new TextView[5];
        mOfferVolumes = new TextView[5];

        mBidPrices[0] = findViewById(QWResUtil.getID(getContext(), "hlsdb_quotre_bid_price1"));
        mBidPrices[1] = findViewById(QWResUtil.getID(getContext(), "hlsdb_quotre_bid_price2"));
        mBidPrices[2] = findViewById(QWResUtil.getID(getContext(), "hlsdb_quotre_bid_price3"));
        mBidPrices[3] = findViewById(QWResUtil.getID(getContext(), "hlsdb_quotre_bid_price4"));
        mBidPrices[4] = findViewById(QWResUtil.getID(getContext(), "hlsdb_quotre_bid_price5"));

        mBidVolumes[0] = findViewById(QWResUtil.getID(getContext(), "hlsdb_quotre_bid_volume1"));
        mBidVolumes[1] = findViewById(QWResUtil.getID(getContext(), "hlsdb_quotre_bid_volume2"));
        mBidVolumes[2] = findViewById(QWResUtil.getID(getContext(), "hlsdb_quotre_bid_volume3"));
        mBidVolumes[3] = findViewById(QWResUtil.getID(getContext(), "hlsdb_quotre_bid_volume4"));
        mBidVolumes[4] = findViewById(QWResUtil.getID(getContext(), "hlsdb_quotre_bid_volume5"));

        mOfferPrices[0] = findViewById(QWResUtil.getID(getContext(), "hlsdb_quotre_offer_price1"));
        mOfferPrices[1] = findViewById(QWResUtil.getID(getContext(), "hlsdb_quotre_offer_price2"));
        mOfferPrices[2] = findViewById(QWResUtil.getID(getContext(), "hlsdb_quotre_offer_price3"));
        mOfferPrices[3] = findViewById(QWResUtil.getID(getContext(), "hlsdb_quotre_offer_price4"));
        mOfferPrices[4] = findViewById(QWResUtil.getID(getContext(), "hlsdb_quotre_offer_price5"));

        mOfferVolumes[0] = findViewById(QWResUtil.getID(getContext(), "hlsdb_quotre_offer_volume1"));
        mOfferVolumes[1] = findViewById(QWResUtil.getID(getContext(), "hlsdb_quotre_offer_volume2"));
        mOfferVolumes[2] = findViewById(QWResUtil.getID(getContext(), "hlsdb_quotre_offer_volume3"));
        mOfferVolumes[3] = findViewById(QWResUtil.getID(getContext(), "hlsdb_quotre_offer_volume4"));
        mOfferVolumes[4] = findViewById(QWResUtil.getID(getContext(), "hlsdb_quotre_offer_volume5"));

        // Only price rows get click handling; the volume views have no listener of their own.
        initEvents(mOfferPrices);
        initEvents(mBidPrices);
    }

    private OnClickListener mOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // v is the TableRow, and its tag is the price view set in initEvents, so the text read
            // is the price currently shown.
            String price = ((TextView)v.getTag()).getText().toString();
            Log.d("1", "price is :" + price);
            boolean isNumber;
            try{
                Double.parseDouble(price);
                isNumber = true;
            }catch (NumberFormatException e){
                isNumber = false;
                e.printStackTrace();
            }
            // A price such as "12.34" is forwarded; a placeholder like "--" or an empty text fails
            // to parse and is dropped.
            if(mOnPriceSelected != null && isNumber){
                mOnPriceSelected.onPriceSelected(price);
            }
        }
    };

    private void initEvents(TextView[] tvs){
        for(int i = 0; i<tvs.length; i++){
            TextView tv = tvs[i];
            // Every price view's direct parent must be a TableRow, otherwise this cast throws
            // while the widget is being built.
            TableRow tableRow = (TableRow)tv.getParent();
            tableRow.setOnClickListener(mOnClickListener);
            tableRow.setTag(tvs[i]);
        }
    }


    /**
     * Fills rows from level 1 upward; colors must be at least as long as prices, and shorter
     * arrays leave the remaining levels unchanged.
     */
    public void setBidPrices(String[] prices, int []colors){
        for (int i=0;i<prices.length; i++){
            mBidPrices[i].setText(prices[i]);
            mBidPrices[i].setTextColor(colors[i]);
        }
    }

    public void setOfferPrices(String[] prices, int []colors){
        for (int i=0;i<prices.length; i++){
            mOfferPrices[i].setText(prices[i]);
            mOfferPrices[i].setTextColor(colors[i]);
        }
    }

    /**
     * Same rule as the price setters: at most five entries, with unlisted levels keeping their
     * text.
     */
    public void setBidVolumes(String[] volumes){
        for (int i=0;i<volumes.length; i++){
            mBidVolumes[i].setText(volumes[i]);
        }
    }

    public void setOfferVolumes(String[] volumes){

        for (int i=0;i<volumes.length; i++){
            mOfferVolumes[i].setText(volumes[i]);
        }
    }

    public interface IOnPriceSelected{
        void onPriceSelected(String price);
    }
}
