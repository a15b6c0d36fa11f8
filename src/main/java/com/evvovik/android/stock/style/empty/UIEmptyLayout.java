/*
 * Base class for screens that swap one content view between loading, empty, error and content
 * states, with the drawing done by a UIEmptyLayoutView it creates. A subclass implements
 * onLoadData, and the caller invokes startLoadData. That method checks connectivity and then
 * either shows loading and calls onLoadData, or shows the no-network error. When the data arrives,
 * the subclass passes it to stopLoadData, which picks error, empty or content from its value.
 * initEmptyView must run before any show or load call, because it hands the content view and both
 * click listeners to the view helper.
 */
package com.evvovik.android.stock.style.empty;

import android.content.Context;
import android.view.View;

import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.util.AppUtil;

import java.util.List;

public abstract class UIEmptyLayout {
    private Context context;
    private UIEmptyLayoutView emptyLayoutView;
    private View.OnClickListener onErrorClickListener;
    private View.OnClickListener onEmptyClickListener;
    /**
     * When false, hasNetWork reports true without asking AppUtil, so startLoadData always goes
     * straight to loading and onLoadData.
     */
    private boolean hasCheckNetwork = true;

    public UIEmptyLayout(Context context) {
        this.context = context;
        this.emptyLayoutView = new UIEmptyLayoutView(context);
    }

    /**
     * Both listeners are copied into the helper only here, so setOnErrorClickListener and
     * setOnEmptyClickListener take effect only if called before this. If no error listener was
     * set, the default ErrorClickListener makes the retry button rerun startLoadData. The loading
     * color read here replaces any color passed earlier to setLoadingColor.
     */
    public void initEmptyView(View view) {
        if (this.onErrorClickListener == null) {
            this.onErrorClickListener = new ErrorClickListener();
        }
        // The loading bar takes an array of colors, so the single resource color is wrapped in a
        // one-element array.
        this.emptyLayoutView.setLoadingColor(new int[]{view.getResources().getColor(R.color.color_loading)});
        this.emptyLayoutView.setContentView(view);
        this.emptyLayoutView.setEmptyButtonClickListener(onEmptyClickListener);
        this.emptyLayoutView.setErrorButtonClickListener(onErrorClickListener);
    }

    public void setEmptyDrawableId(int resId) {
        this.emptyLayoutView.setEmptyDrawableId(resId);
    }

    public void setErrorDrawableId(int resId) {
        this.emptyLayoutView.setErrorDrawableId(resId);
    }

    public void showEmptyView() {
        this.emptyLayoutView.showEmpty();
    }

    public void showContentView() {
        this.emptyLayoutView.showContent();
    }

    public void showErrorView(boolean hasNetWork) {
        this.emptyLayoutView.showError(hasNetWork);
    }

    /**
     * Queries AppUtil directly even when hasCheckNetwork is false, so the error text can still
     * tell "no connection" apart from a plain failure.
     */
    public void showErrorView() {
        this.emptyLayoutView.showError(AppUtil.isConnected(context));
    }

    /**
     * Without a network, onLoadData is never called and the error view is shown with hasNetWork
     * false, so the no-connection message appears.
     */
    public void startLoadData() {
        boolean hasNetWork = this.hasNetWork();
        if (hasNetWork) {
            this.emptyLayoutView.showLoading();
            this.onLoadData();
        } else {
            this.showErrorView(hasNetWork);
        }
    }

    /**
     * Maps the loaded result to a state: null gives error, a List of size 0 gives empty, and a
     * non-empty List or any other non-null object gives content. For example, an empty ArrayList
     * shows the empty view, while a String or a one-item list shows the content.
     */
    public <T> void stopLoadData(T object) {
        if (object == null) {
            showErrorView();
        } else if (object instanceof List) {
            if (((List<?>) object).size() <= 0) {
                showEmptyView();
            } else {
                showContentView();
            }
        } else {
            showContentView();
        }
    }

    public void setEmptyMessage(String message) {
        this.emptyLayoutView.setEmptyMessage(message);
    }

    public void setErrorMessage(String message) {
        this.emptyLayoutView.setErrorMessage(message);
    }

    public void setLoadingMessage(String message) {
        this.emptyLayoutView.setLoadingMessage(message);
    }

    public void setEmptyView(View view) {
        this.emptyLayoutView.setEmptyView(view);
    }

    public void setErrorView(View view) {
        this.emptyLayoutView.setErrorView(view);
    }

    public void setLoadingView(View view) {
        this.emptyLayoutView.setLoadingView(view);
    }

    public void setLoadingColor(int[] loadingColor) {
        this.emptyLayoutView.setLoadingColor(loadingColor);
    }

    public void setEmptyView(int layoutId) {
        this.emptyLayoutView.setEmptyView(layoutId);
    }

    public void setErrorView(int layoutId) {
        this.emptyLayoutView.setErrorView(layoutId);
    }

    public void setLoadingView(int layoutId) {
        this.emptyLayoutView.setLoadingView(layoutId);
    }

    public abstract void onLoadData();

    public void setOnErrorClickListener(View.OnClickListener onErrorClickListener) {
        this.onErrorClickListener = onErrorClickListener;
    }

    public void setOnEmptyClickListener(View.OnClickListener onEmptyClickListener) {
        this.onEmptyClickListener = onEmptyClickListener;
    }

    /**
     * Used by startLoadData to decide between loading and the error view.
     */
    public boolean hasNetWork() {
        if (!this.hasCheckNetwork) {
            return true;
        }
        return AppUtil.isConnected(context);
    }

    public void setHasCheckNetwork(boolean hasCheckNetwork) {
        this.hasCheckNetwork = hasCheckNetwork;
    }

    /**
     * Default error-button handler that retries by calling startLoadData on the enclosing
     * instance, which again checks the network first.
     */
    public class ErrorClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            UIEmptyLayout.this.startLoadData();
        }

    }


}
