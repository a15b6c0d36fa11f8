/*
 * Pairs a group name with a select string through plain getters and setters.
 */
package com.evvovik.android.stock.netlayer.api;

public class SelectOptionBean {
    private String groupName;
    /**
     * A String, not a boolean, so callers compare its text.
     */
    private String select;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }
}
