/*
 * Shows up to seven labels and six values from one inflated layout. The TextViews are held in two
 * arrays, so setLabels and setValues can fill them by index and hide the slots they don't use.
 */
package com.wellebex.quotewidget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.quotewidget.utils.QWResUtil;

/**
 * 自选基础信息，以标签和值的形式显示
 * 
 */
public class QiiFocusInfoWidget extends LinearLayout {

	private TextView[] mLabels;// 标签

	private TextView[] mValues;// 值

	public QiiFocusInfoWidget(Context context) {
		super(context);
		initView(context);

	}

	public QiiFocusInfoWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		// Inflates into this view, so findViewById below finds the layout's children. Every id
		// must exist, or the setters later throw on a null entry.
		inflate(
				context,
				QWResUtil.getLayout(context, "hlsdlg_qii_widget_focus_info"),
				this);
		// Seven labels but only six values, so label index 6 has no matching value slot.
		mLabels = new TextView[7];
		mValues = new TextView[6];
		mLabels[0] = findViewById(QWResUtil.getID(context,
				"qii_quote_focus_info_label_1"));
		mLabels[1] = findViewById(QWResUtil.getID(context,
				"qii_quote_focus_info_label_2"));
		mLabels[2] = findViewById(QWResUtil.getID(context,
				"qii_quote_focus_info_label_3"));
		mLabels[3] = findViewById(QWResUtil.getID(context,
				"qii_quote_focus_info_label_4"));
		mLabels[4] = findViewById(QWResUtil.getID(context,
				"qii_quote_focus_info_label_5"));
		mLabels[5] = findViewById(QWResUtil.getID(context,
				"qii_quote_focus_info_label_6"));
		mLabels[6] = findViewById(QWResUtil.getID(context,
				"qii_quote_focus_info_label_7"));
		mValues[0] = findViewById(QWResUtil.getID(context,
				"qii_quote_focus_info_value_1"));
		mValues[1] = findViewById(QWResUtil.getID(context,
				"qii_quote_focus_info_value_2"));
		mValues[2] = findViewById(QWResUtil.getID(context,
				"qii_quote_focus_info_value_3"));
		mValues[3] = findViewById(QWResUtil.getID(context,
				"qii_quote_focus_info_value_4"));
		mValues[4] = findViewById(QWResUtil.getID(context,
				"qii_quote_focus_info_value_5"));
		mValues[5] = findViewById(QWResUtil.getID(context,
				"qii_quote_focus_info_value_6"));
	}

	/**
	 * 设置标签
	 * 
	 * @param labels
	 */
	public void setLabels(String[] labels) {
		// Example: 5 labels show indexes 0 to 4, and the second loop hides 5 and 6. With 9 labels
		// all seven slots are filled, the loop stops, and the second loop does not run.
		for (int i = 0; i < labels.length; i++) {
			if (i < mLabels.length) {
				mLabels[i].setVisibility(View.VISIBLE);
				mLabels[i].setText(labels[i]);
			} else {
				break;
			}
		}
		for (int i = labels.length; i < mLabels.length; i++) {
			mLabels[i].setVisibility(View.GONE);
		}
	}

	/**
	 * 设置值
	 * 
	 * @param values
	 */
	public void setValues(String[] values, int[] colors) {
		// colors needs at least min(values.length, 6) entries or indexing it throws. Extra colors
		// are ignored.
		for (int i = 0; i < values.length && i < mValues.length; i++) {
			mValues[i].setVisibility(View.VISIBLE);
			mValues[i].setTextColor(colors[i]);
			mValues[i].setText(values[i]);

		}
		// Hides the slots past the values given. With 6 or more values nothing is hidden.
		for (int i = values.length; i < mValues.length; i++) {
			mValues[i].setVisibility(View.GONE);
		}
	}

}
