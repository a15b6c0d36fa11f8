/*
 * Shows one of three states over content: a loading indicator, a no-network panel with a reload
 * button, and a no-data panel. Each show method makes this view visible with exactly one panel
 * VISIBLE and the other two INVISIBLE, so the hidden panels still take layout space. loadComplete
 * hides the whole view with GONE and leaves the panels as they were, so the next show call sets
 * all three again.
 */
package com.evvovik.android.stock.style.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.style.empty.UILoadingBar;

public class LoadView extends RelativeLayout {

	private Button buttonReload;

    private LinearLayout noNetView;
    private LinearLayout noDataView;
	private View loadingView;

	public LoadView(Context context) {
		this(context, null);
	}

	private OnClickListener onClickListener;

	/**
	 * The one-argument constructor delegates here, so views created in code and views inflated
	 * from XML both get their children.
	 */
	public LoadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.load_view, this);
		buttonReload = findViewById(R.id.button_reload);
		noNetView = findViewById(R.id.no_net_view);
		loadingView = findViewById(R.id.loading_view);
        UILoadingBar pbLoading= loadingView.findViewById(R.id.pbLoading);
        int loadColor=getResources().getColor(R.color.color_loading);
        pbLoading.setColors(new int[]{loadColor});
		noDataView = findViewById(R.id.no_data_view);
	}

	public void showLoading() {
		this.setVisibility(VISIBLE);
		loadingView.setVisibility(View.VISIBLE);
		noNetView.setVisibility(View.INVISIBLE);
		noDataView.setVisibility(View.INVISIBLE);
	}

	public void showError() {
		this.setVisibility(VISIBLE);
		loadingView.setVisibility(View.INVISIBLE);
		noNetView.setVisibility(View.VISIBLE);
		noDataView.setVisibility(View.INVISIBLE);
	}

	public void showNoData() {
		this.setVisibility(VISIBLE);
        loadingView.setVisibility(View.INVISIBLE);
        noNetView.setVisibility(View.INVISIBLE);
        noDataView.setVisibility(View.VISIBLE);
	}

	public void loadComplete() {
		this.setVisibility(GONE);
	}

	/**
	 * A null listener is ignored, so a reload listener set earlier cannot be cleared through this
	 * method.
	 */
	public void setReloadListener(OnClickListener onClickListener) {
		if (onClickListener == null) {
			return;
		}
		buttonReload.setOnClickListener(onClickListener);
	}
}
