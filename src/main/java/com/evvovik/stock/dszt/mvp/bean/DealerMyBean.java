/*
 * Reply shared by DealerModel.listMySecurities and getRecommendSecurities: a code and message
 * around a list of broker entries. Each entry carries id, company name, logo, description,
 * advantage, two URI strings and two boolean flags. The strings are stored as given; nothing here
 * parses the URIs or checks them.
 */
package com.evvovik.stock.dszt.mvp.bean;

import java.util.List;

public class DealerMyBean {
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String companyName;
        /**
         * appLogo is an unparsed string, like the other text fields.
         */
        private String appLogo;
        private String description;
        private String advantage;
        /**
         * androidUri and indexUri are plain strings; turning either into an Intent or a page load
         * happens outside this class.
         */
        private String androidUri;
        private String indexUri;
        /**
         * select and del are primitive booleans, so both read false until something sets them.
         */
        private boolean select;
        private boolean del;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getAppLogo() {
            return appLogo;
        }

        public void setAppLogo(String appLogo) {
            this.appLogo = appLogo;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getAdvantage() {
            return advantage;
        }

        public void setAdvantage(String advantage) {
            this.advantage = advantage;
        }

        public String getAndroidUri() {
            return androidUri;
        }

        public void setAndroidUri(String androidUri) {
            this.androidUri = androidUri;
        }

        public String getIndexUri() {
            return indexUri;
        }

        public void setIndexUri(String indexUri) {
            this.indexUri = indexUri;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Both flags have setters and can change after construction; nothing in this class resets
         * them.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isDel() {
            return del;
        }

        public void setDel(boolean del) {
            this.del = del;
        }
    }
}
