/*
 * Holds a categoryName and a list of SysIconResponsesBean entries. Each entry is three strings:
 * iconName, iconImage and url. The getters and setters only store and return values.
 */
package com.evvovik.android.stock.netlayer.api;

import java.util.List;

public class IconCategoryResponseBean {
    private String categoryName;
    /**
     * Null until set, so callers must check before iterating.
     */
    private List<SysIconResponsesBean> sysIconResponses;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<SysIconResponsesBean> getSysIconResponses() {
        return sysIconResponses;
    }

    public void setSysIconResponses(List<SysIconResponsesBean> sysIconResponses) {
        this.sysIconResponses = sysIconResponses;
    }

    /**
     * Static nested, so entries can be made without a category. All three fields are unchecked
     * strings.
     */
    public static class SysIconResponsesBean {
        private String iconName;
        private String iconImage;
        private String url;

        public String getIconName() {
            return iconName;
        }

        public void setIconName(String iconName) {
            this.iconName = iconName;
        }

        public String getIconImage() {
            return iconImage;
        }

        public void setIconImage(String iconImage) {
            this.iconImage = iconImage;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
