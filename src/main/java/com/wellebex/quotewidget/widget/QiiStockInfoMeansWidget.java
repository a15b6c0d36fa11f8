/*
 * Shows a company profile: name, industry, address and introduction, share capital figures, and a
 * list of shareholders built as one row per holder. The constructor inflates the layout and finds
 * every fixed view by resource name. setStockMeansInfoColor stores colors, and
 * setStockMeansInfoData fills texts, applies colors and appends shareholder rows to
 * tenShareHolderTL. Those rows are only removed by clearAllChildrenView, so calling it before each
 * new model keeps rows from earlier data from piling up. For text and separator colors,
 * Integer.MIN_VALUE means "resolve from resources", and for tips color it means "leave layout
 * colors".
 */
package com.wellebex.quotewidget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.quotewidget.item.StockFinalInfoTenShareHolder;
import com.wellebex.quotewidget.utils.QWResUtil;
import com.wellebex.quotewidget.viewmodel.StockMeansInfoViewModel;

import java.util.ArrayList;

/**
 * 包含《公司简介》的布局
 */
public class QiiStockInfoMeansWidget extends LinearLayout{
	
	/**
	 * Used to create the shareholder row views and to resolve the fallback colors.
	 */
	private Context mContext;
	/* 公司资料简介 */
	private TextView mCompanyNameTV;
	private TextView mCompanyIndustryTV;
	private TextView mCompanyWorkAddressTV;
	private TextView mCompanyIntruduceTV;
	/* 股本结构 */
	private TextView mCapitalStockTotalTV;
	private TextView mCapitalStockCirculateATV;
	private TextView mCapitalStockCirculateARadioTV;
	/**股东持股情况**/
	private LinearLayout tenShareHolderTL;
	/** 标题控件及分隔线 */
	private TextView mCompanyProfileTab;//公司简介
	private TextView mCapitalStockTab;//股本结构
	private TextView mCapitalStockCirculationARadioTenTab;//股东持股情况
	private TextView mCompanyNameTVTab;
	private TextView mCompanyIndustryTVTab;
	private TextView mCompanyWorkAddressTVTab;
	private TextView mCompanyIntruduceTVTab;
	private TextView mCapitalStockTotalTVTab;
	private TextView mCapitalStockCirculateATVTab;
	private TextView mCapitalStockCirculateARadioTVTab;
	private View mSpliteView01;//公司简介分隔线
	private View mSpliteView02;//股本结构分隔线
	private View mSpliteView03;//股东持股分隔线
	/**
	 * Opaque ARGB defaults. Text and separator fields holding Integer.MIN_VALUE are replaced by
	 * resource colors in setStockMeansInfoData, and a tips field holding it is skipped.
	 */
	private int mInfoTextColor = 0xff666666;//正文字段
	private int mInfoTipsColor = 0xff999999;//灰色提示字段
	private int mSeperatorLineColor = 0xff000333;//分割线
	/**
	 *
	 * @param textColor
	 * @param seperatorLineColor  分割线颜色
	 * @param textColorTips 灰色提示字段
	 */
	public void setStockMeansInfoColor(int textColor, int seperatorLineColor, int textColorTips){
		// The separator color is the second argument and the tips color the third. The values are
		// only stored, and they take effect on the next setStockMeansInfoData call with a non-null
		// model.
		mInfoTextColor = textColor;
		mInfoTipsColor = textColorTips;
		mSeperatorLineColor = seperatorLineColor;
	}

	public QiiStockInfoMeansWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView(context);
	}

	public QiiStockInfoMeansWidget(Context context) {
		this(context, null);
		mContext = context;
	}

	private void initView(Context context) {
		setOrientation(VERTICAL);

		// inflate with this as root adds the layout's children to this widget, so the findViewById
		// calls below search inside it.
		inflate(context,
				QWResUtil.getLayout(getContext(),"hlsdb_widget_stock_info_means"), this);
		/* 初始化公司资料简介控件 */
		mCompanyNameTV = findViewById(QWResUtil.getID(getContext(),
				"hlsdb_company_name_value"));
		mCompanyProfileTab=findViewById(QWResUtil.getID(getContext(), "hlsdb_company_profile_tab"));
		mCapitalStockTab=findViewById(QWResUtil.getID(getContext(), "hlsdb_capital_stock_tab"));
		mCapitalStockCirculationARadioTenTab=findViewById(QWResUtil.getID(getContext(), "hlsdb_capital_stock_circulation_a_radio_ten_tab"));
		mCompanyIndustryTV = findViewById(QWResUtil.getID(getContext(),
				"hlsdb_company_industry_value"));
		mCompanyWorkAddressTV = findViewById(QWResUtil.getID(
				getContext(), "hlsdb_company_work_address_value"));
		mCompanyIntruduceTV = findViewById(QWResUtil.getID(getContext(),
				"hlsdb_company_intruduce_value"));
		
		/* 初始化股本结构控件 */
		mCapitalStockTotalTV = findViewById(QWResUtil.getID(getContext(),
				"hlsdb_capital_stock_total_value"));
		mCapitalStockCirculateATV = findViewById(QWResUtil.getID(
				getContext(), "hlsdb_capital_stock_circulation_a_value"));
		mCapitalStockCirculateARadioTV = findViewById(QWResUtil
				.getID(getContext(), "hlsdb_capital_stock_circulation_a_radio_value"));
		
		/**股东持股情况**/
		tenShareHolderTL=findViewById(QWResUtil.getID(
				getContext(), "hlsdb_ten_share_holder_value_tl"));
		
		/** 标题控件及分隔线初始化 */
		mCompanyNameTVTab=findViewById(QWResUtil.getID(getContext(), "hlsdb_company_name_tab"));
		mCompanyIndustryTVTab=findViewById(QWResUtil.getID(getContext(), "hlsdb_company_industry_tab"));
		mCompanyWorkAddressTVTab=findViewById(QWResUtil.getID(getContext(), "hlsdb_company_work_address_tab"));
		mCompanyIntruduceTVTab=findViewById(QWResUtil.getID(getContext(), "hlsdb_company_intruduce_tab"));
		mCapitalStockTotalTVTab=findViewById(QWResUtil.getID(getContext(), "hlsdb_capital_stock_total_tab"));
		mCapitalStockCirculateATVTab=findViewById(QWResUtil.getID(getContext(), "hlsdb_capital_stock_circulation_a_tab"));
		mCapitalStockCirculateARadioTVTab=findViewById(QWResUtil.getID(getContext(), "hlsdb_capital_stock_circulation_a_radio_tab"));
		mSpliteView01=findViewById(QWResUtil.getID(getContext(), "hlsdb_SpliteLine01"));
		mSpliteView02=findViewById(QWResUtil.getID(getContext(), "hlsdb_SpliteLine02"));
		mSpliteView03=findViewById(QWResUtil.getID(getContext(), "hlsdb_SpliteLine03"));
	}

	private int getColor(int id) {
		return getContext().getResources().getColor(id);
	}
	
	/**
	 * 界面子控件内容删除
	 */
	public void clearAllChildrenView(){
		mCompanyNameTV.setText("");
		mCompanyIndustryTV.setText("");
		mCompanyWorkAddressTV.setText("");
		mCompanyIntruduceTV.setText("");	
		mCapitalStockTotalTV.setText("");
		mCapitalStockCirculateATV.setText("");
		mCapitalStockCirculateARadioTV.setText("");
		// Removing child views is the only way the rows appended by setStockMeansInfoData are
		// dropped. The null and count checks skip the call when there is no container or nothing
		// to remove.
		if(tenShareHolderTL != null && tenShareHolderTL.getChildCount() > 0){
			tenShareHolderTL.removeAllViews();
		}
	}
	
	public void setStockMeansInfoData(
			StockMeansInfoViewModel stockMeansInfoViewModel,boolean showTenShareHolder) {
		// 横项参数设置
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// 竖向参数设置
		LinearLayout.LayoutParams layoutNameParams = new LinearLayout.LayoutParams(
				0,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// With zero width, weights 3 and 1 split a row 3:1 between holder name and percentage. For
		// example, a 400 px row gives 300 px and 100 px.
		layoutNameParams.weight = 3;
		LinearLayout.LayoutParams layoutValueParams = new LinearLayout.LayoutParams(
				0,
				LinearLayout.LayoutParams.MATCH_PARENT);
		layoutValueParams.weight = 1;
		// A null model returns before any text, color or row change.
		if(stockMeansInfoViewModel==null){
			return;
		}

		// The resolved fallback is written back into the field, so later calls reuse it until
		// setStockMeansInfoColor stores a new value.
		if(mInfoTextColor == Integer.MIN_VALUE){
			mInfoTextColor = mContext.getResources().getColor(QWResUtil.getColorId(getContext(), "hlsdb_button_hit"));
		}

		if(mSeperatorLineColor == Integer.MIN_VALUE){
			mSeperatorLineColor = mContext.getResources().getColor(QWResUtil.getColorId(getContext(), "hlsdb_white_c"));
		}

		mCompanyNameTV.setText(stockMeansInfoViewModel.getCompanyName());
		mCompanyIndustryTV.setText(stockMeansInfoViewModel.getCompanyIndustry());
		mCompanyWorkAddressTV.setText(stockMeansInfoViewModel
				.getCompanyWorkAddress());
		mCompanyIntruduceTV.setText(stockMeansInfoViewModel.getCompanyIntruduce());
		mCapitalStockTotalTV
				.setText(stockMeansInfoViewModel.getCapitalStockTotal());
		mCapitalStockCirculateATV.setText(stockMeansInfoViewModel
				.getCapitalStockCirculateA());
		mCapitalStockCirculateARadioTV.setText(stockMeansInfoViewModel
				.getCapitalStockCirculateARadio());

		// The three section titles always get mInfoTextColor, which cannot be Integer.MIN_VALUE at
		// this point because of the fallback above.
		mCapitalStockCirculationARadioTenTab.setTextColor(mInfoTextColor);
		mCompanyProfileTab.setTextColor(mInfoTextColor);
		mCapitalStockTab.setTextColor(mInfoTextColor);

		// The tips color covers both the field labels and their values. Unlike the text and
		// separator colors, it has no resource fallback.
		if(mInfoTipsColor != Integer.MIN_VALUE){
			mCompanyNameTVTab.setTextColor(mInfoTipsColor);
			mCompanyIndustryTVTab.setTextColor(mInfoTipsColor);
			mCompanyWorkAddressTVTab.setTextColor(mInfoTipsColor);
			mCompanyIntruduceTVTab.setTextColor(mInfoTipsColor);
			mCapitalStockTotalTVTab.setTextColor(mInfoTipsColor);
			mCapitalStockCirculateATVTab.setTextColor(mInfoTipsColor);
			mCapitalStockCirculateARadioTVTab.setTextColor(mInfoTipsColor);
			mCompanyNameTV.setTextColor(mInfoTipsColor);
			mCompanyIndustryTV.setTextColor(mInfoTipsColor);
			mCompanyWorkAddressTV.setTextColor(mInfoTipsColor);
			mCompanyIntruduceTV.setTextColor(mInfoTipsColor);
			mCapitalStockTotalTV.setTextColor(mInfoTipsColor);
			mCapitalStockCirculateATV.setTextColor(mInfoTipsColor);
			mCapitalStockCirculateARadioTV.setTextColor(mInfoTipsColor);
		}

		// The separators are always painted, because the fallback above guarantees a real color.
		mSpliteView01.setBackgroundColor(mSeperatorLineColor);
		mSpliteView02.setBackgroundColor(mSeperatorLineColor);
		mSpliteView03.setBackgroundColor(mSeperatorLineColor);

		// dip2px gives a pixel size, and COMPLEX_UNIT_PX below applies it without any further
		// scaling.
		int textSize = QWResUtil.dip2px(getContext(), 14);
		/**股东持股情况**/
		ArrayList<StockFinalInfoTenShareHolder> shList=stockMeansInfoViewModel.getTenShareHolderLists(showTenShareHolder);
		if(shList!=null){
			int length=shList.size();
			if(length>0){
				for(int i=0;i<length;i++){
					StockFinalInfoTenShareHolder eShareHolder=shList.get(i);
					// Each holder becomes a new horizontal row with 10 raw pixels of padding above
					// and below. The row is added after any existing rows.
					LinearLayout layout=new LinearLayout(mContext);
					layout.setLayoutParams(layoutParams);
					layout.setOrientation(HORIZONTAL);
					layout.setPadding(0, 10, 0, 10);
					// The inner loop runs exactly twice to match this array: index 0 (holder name)
					// is left-aligned with weight 3, and index 1 (percentage) is right-aligned
					// with weight 1.
					String[] strings={eShareHolder.getShLst(),eShareHolder.getPctOfTotalShares()};
					for(int j=0;j<2;j++){
						TextView textView=new TextView(mContext);
						if(j==0){
							textView.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
							textView.setLayoutParams(layoutNameParams);
						} else {
							textView.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
							textView.setLayoutParams(layoutValueParams);
						}
						// Without a tips color, the new TextViews keep the default TextView color.
						if(mInfoTipsColor != Integer.MIN_VALUE){
							textView.setTextColor(mInfoTipsColor);
						}
						textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
						textView.setText(strings[j]);
						layout.addView(textView);
					}
					tenShareHolderTL.addView(layout);
				}
			}
		}
	}
}
