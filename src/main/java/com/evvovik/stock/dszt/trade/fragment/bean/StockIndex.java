/*
 * Plain mutable holder for one chart index entry. It stores a display name, an inner name, a
 * formula procedure number, a touch id, and flags for whether the line is shown and whether the
 * entry is selected. Fields stay false, 0 or null until set, and no method checks or links them.
 */
package com.evvovik.stock.dszt.trade.fragment.bean;

public class StockIndex {
    private boolean isShowLine;

    public boolean isShowLine() {
        return isShowLine;
    }

    public void setShowLine(boolean showLine) {
        isShowLine = showLine;
    }

    public int getFormulaProcedure() {
        return formulaProcedure;
    }

    public void setFormulaProcedure(int formulaProcedure) {
        this.formulaProcedure = formulaProcedure;
    }

    private int formulaProcedure;

    public String getmInnerIndexName() {
        return mInnerIndexName;
    }

    public void setmInnerIndexName(String mInnerIndexName) {
        this.mInnerIndexName = mInnerIndexName;
    }

    private String mInnerIndexName;
    private boolean isSelect;
    private String indexName;

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isSelect(){
        return isSelect;
    }
    private int touchId;
    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public int getTouchId() {
        return touchId;
    }

    public void setTouchId(int touchId) {
        this.touchId = touchId;
    }
}
