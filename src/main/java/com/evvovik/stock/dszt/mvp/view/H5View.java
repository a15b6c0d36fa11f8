/*
 * Abstract callback base with empty hooks for share data, a collect flag and hiding a custom view.
 */
package com.evvovik.stock.dszt.mvp.view;

public abstract class H5View {

    public H5View() {
    }

    public void setShareUrl(String share_url, String title, String message, String avatar) {
    }

    public void setDcIsCollect(int collect) {
    }

    public void onHideCustomView() {
    }
}
