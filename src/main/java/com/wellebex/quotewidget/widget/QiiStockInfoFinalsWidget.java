/*
 * Shows a stock's financial summary: a vertical LinearLayout that inflates a layout, fills ten
 * value TextViews from a StockFinalInfoViewModel and colors the headers, separator lines and
 * label/value pairs. All views are found by resource name once, when the widget is built.
 * setStockMeansInfoColor only stores three colors, and setStockMeansInfoData applies them along
 * with the texts. The colors must therefore be set before the data to show up.
 * clearAllChildrenView empties the values and leaves the colors as they are.
 */
package com.wellebex.quotewidget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.quotewidget.utils.QWResUtil;
import com.wellebex.quotewidget.viewmodel.StockFinalInfoViewModel;

/**
 * 财务概要
 *
 */
public class QiiStockInfoFinalsWidget extends LinearLayout {
	/**
	 * The two header views get mInfoTextColor, and the two separator lines get
	 * mSeperatorLineColor, in setStockMeansInfoData.
	 */
	private TextView businessIncomeTextView;//营业收入
	private View line1;//分隔线
	private View line2;//分隔线
	private TextView assetsHeaderTextView;//资产负债
	/**
	 * 营业收入
	 */
	private TextView basicEpsTV;//基本EPS（每股收益）
	private TextView eps_key;
	private TextView basic_eps_key;
	private TextView total_oper_revenueps_key;//每股营收
	private TextView totalOperRevenuepsTV;//每股营收数据
	private TextView ebitpsTV;//每股息税前利润
	private TextView naps_key;//每股净资产
	private TextView napsTV;//每股净资产数据
	/**
	 * 资产负债
	 */
	private TextView total_non_current_assets_key;//非流动资产合计
	private TextView totalNonCurrentAssetsTV;//非流动资产合计数据
	private TextView total_current_assets_key;//流动资产合计
	private TextView totalCurrentAssetsTV;//流动资产合计数据
	private TextView total_assets_key;	//资产总计
	private TextView totalAssetsTV;	//资产总计数据
	private TextView total_current_liability_key;//流动负债合计
	private TextView totalCurrentLiabilityTV;//流动负债合计数据
	private TextView total_liability_key;//负债合计
	private TextView totalLiabilityTV;//负债合计数据
	private TextView total_shareholder_equity_key;//股东权益合计
	private TextView totalShareHolderEquityTV;//股东权益合计数据

	/**
	 * Opaque ARGB defaults. A field holding Integer.MIN_VALUE makes setStockMeansInfoData leave
	 * that group of views in its layout colors.
	 */
	private int mInfoTextColor = 0xff666666;//正文字段
	private int mInfoTipsColor = 0xff999999;//灰色提示字段
	private int mSeperatorLineColor = 0xff000333;//分割线
	
	public QiiStockInfoFinalsWidget(Context context) {
		this(context, null);
	}

	public QiiStockInfoFinalsWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	private void initView(Context context) {
		this.setOrientation(VERTICAL);
		// The layout and every ID below are found at runtime by string name through QWResUtil, so
		// renaming a view in the XML means changing the matching string here. inflate with this as
		// root adds the children to this widget, which lets the findViewById calls that follow
		// find them.
		inflate(context, QWResUtil.getLayout(getContext(), "hlsdb_widget_stock_info_final"), this);
		// Later methods call setText and setTextColor on these fields without null checks, so each
		// lookup here must find a view in the inflated layout.
		businessIncomeTextView=findViewById(QWResUtil.getID(getContext(), "hlsdb_businessIncomeTextView"));
		line1=findViewById(QWResUtil.getID(getContext(), "hlsdb_line1"));
		line2=findViewById(QWResUtil.getID(getContext(), "hlsdb_line2"));
		assetsHeaderTextView=findViewById(QWResUtil.getID(getContext(), "hlsdb_assetsHeaderTextView"));
		basicEpsTV = findViewById(QWResUtil.getID(getContext(), "hlsdb_basic_eps_value"));
		eps_key=findViewById(QWResUtil.getID(getContext(), "hlsdb_eps_key"));
		naps_key=findViewById(QWResUtil.getID(getContext(), "hlsdb_naps_key"));
		total_non_current_assets_key=findViewById(QWResUtil.getID(getContext(), "hlsdb_total_non_current_assets_key"));
		total_current_assets_key=findViewById(QWResUtil.getID(getContext(), "hlsdb_total_current_assets_key"));
		total_assets_key=findViewById(QWResUtil.getID(getContext(), "hlsdb_total_assets_key"));
		total_current_liability_key=findViewById(QWResUtil.getID(getContext(), "hlsdb_total_current_liability_key"));
		total_liability_key=findViewById(QWResUtil.getID(getContext(), "hlsdb_total_liability_key"));
		total_shareholder_equity_key=findViewById(QWResUtil.getID(getContext(), "hlsdb_total_shareholder_equity_key"));
		basic_eps_key=findViewById(QWResUtil.getID(getContext(), "hlsdb_basic_eps_key"));
		total_oper_revenueps_key=findViewById(QWResUtil.getID(getContext(), "hlsdb_total_oper_revenueps_key"));
		totalOperRevenuepsTV = findViewById(QWResUtil.getID(getContext(), "hlsdb_total_oper_revenueps_value"));
		// ebitpsTV is bound to the view named "hlsdb_eps_value", the value that sits beside
		// eps_key.
		ebitpsTV=findViewById(QWResUtil.getID(getContext(), "hlsdb_eps_value"));
		napsTV=findViewById(QWResUtil.getID(getContext(), "hlsdb_naps_value"));
		totalNonCurrentAssetsTV=findViewById(QWResUtil.getID(getContext(), "hlsdb_total_non_current_assets_value"));
		totalCurrentAssetsTV=findViewById(QWResUtil.getID(getContext(), "hlsdb_total_current_assets_value"));
		totalAssetsTV=findViewById(QWResUtil.getID(getContext(), "hlsdb_total_assets_value"));
		totalCurrentLiabilityTV=findViewById(QWResUtil.getID(getContext(), "hlsdb_total_current_liability_value"));
		totalLiabilityTV=findViewById(QWResUtil.getID(getContext(), "hlsdb_total_liability_value"));
		totalShareHolderEquityTV=findViewById(QWResUtil.getID(getContext(), "hlsdb_total_shareholder_equity_value"));
	}
	
	/**
	 * Only the ten value views are emptied. Key labels, headers, separators and applied colors
	 * keep their state.
	 */
	public void clearAllChildrenView(){
		basicEpsTV.setText("");
		totalOperRevenuepsTV.setText("");
		ebitpsTV.setText("");
		napsTV.setText("");
		totalNonCurrentAssetsTV.setText("");
		totalCurrentAssetsTV.setText("");
		totalAssetsTV.setText("");
		totalCurrentLiabilityTV.setText("");
		totalLiabilityTV.setText("");
		totalShareHolderEquityTV.setText("");
	}

	/**
	 *
	 * @param textColor
	 * @param seperatorLineColor  分割线颜色
	 * @param textColorTips 灰色提示字段
	 */
	public void setStockMeansInfoColor(int textColor, int seperatorLineColor, int textColorTips){
		// The separator color is the second argument and the tips color the third. Nothing is
		// repainted here, and the stored colors take effect on the next setStockMeansInfoData call
		// with a non-null model.
		mInfoTextColor = textColor;
		mInfoTipsColor = textColorTips;
		mSeperatorLineColor = seperatorLineColor;
	}

	
	public void setStockMeansInfoData(StockFinalInfoViewModel stockFinalInfoViewModel) {
		// A null model returns before any text or color change, so colors stored by
		// setStockMeansInfoColor also stay unapplied.
		if(stockFinalInfoViewModel==null){
			return;
		}
		// Each getter's value is shown as is, with no formatting.
		basicEpsTV.setText(stockFinalInfoViewModel.getBasicEps());
		totalOperRevenuepsTV.setText(stockFinalInfoViewModel.getTotalOperRevenueps());
		ebitpsTV.setText(stockFinalInfoViewModel.getEbitps());
		napsTV.setText(stockFinalInfoViewModel.getNaps());
		totalNonCurrentAssetsTV.setText(stockFinalInfoViewModel.getTotalNonCurrentAssets());
		totalCurrentAssetsTV.setText(stockFinalInfoViewModel.getTotalCurrentAssets());
		totalAssetsTV.setText(stockFinalInfoViewModel.getTotalAssets());
		totalCurrentLiabilityTV.setText(stockFinalInfoViewModel.getTotalCurrentLiability());
		totalLiabilityTV.setText(stockFinalInfoViewModel.getTotalLiability());
		totalShareHolderEquityTV.setText(stockFinalInfoViewModel.getTotalShareHolderEquity());

		// Integer.MIN_VALUE works as a "leave unchanged" marker for each color group. With the
		// defaults all three groups are painted.
		if (mInfoTextColor != Integer.MIN_VALUE) {
			businessIncomeTextView.setTextColor(mInfoTextColor);
			assetsHeaderTextView.setTextColor(mInfoTextColor);
		}

		if (mSeperatorLineColor != Integer.MIN_VALUE) {
			line1.setBackgroundColor(mSeperatorLineColor);
			line2.setBackgroundColor(mSeperatorLineColor);
		}

		// The tips color goes on both the key labels and their values. With the defaults, labels
		// and values are 0xff999999, while the two headers use 0xff666666.
		if (mInfoTipsColor != Integer.MIN_VALUE) {
			basic_eps_key.setTextColor(mInfoTipsColor);
			total_oper_revenueps_key.setTextColor(mInfoTipsColor);
			naps_key.setTextColor(mInfoTipsColor);
			total_non_current_assets_key.setTextColor(mInfoTipsColor);
			total_current_assets_key.setTextColor(mInfoTipsColor);
			total_assets_key.setTextColor(mInfoTipsColor);
			total_current_liability_key.setTextColor(mInfoTipsColor);
			total_liability_key.setTextColor(mInfoTipsColor);
			total_shareholder_equity_key.setTextColor(mInfoTipsColor);
			eps_key.setTextColor(mInfoTipsColor);
			basicEpsTV.setTextColor(mInfoTipsColor);
			totalOperRevenuepsTV.setTextColor(mInfoTipsColor);
			ebitpsTV.setTextColor(mInfoTipsColor);
			napsTV.setTextColor(mInfoTipsColor);
			totalNonCurrentAssetsTV.setTextColor(mInfoTipsColor);
			totalCurrentAssetsTV.setTextColor(mInfoTipsColor);
			totalAssetsTV.setTextColor(mInfoTipsColor);
			totalCurrentLiabilityTV.setTextColor(mInfoTipsColor);
			totalLiabilityTV.setTextColor(mInfoTipsColor);
			totalShareHolderEquityTV.setTextColor(mInfoTipsColor);
		}
	}
}
