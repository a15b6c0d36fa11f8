/*
 * Reply holding a list of picture entries, each an id with headPic and icon_path strings, the same
 * picture pair ClientInfoBean.DataBean carries. The list is kept by reference and is null until
 * set.
 */
package com.evvovik.stock.dszt.mvp.bean;

import java.util.List;

public class HeadImageListBean {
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

    /**
     * One picture entry; id is a String, so ids must be compared with equals, not ==.
     */
    public static class DataBean {
        private String id;
        private String headPic;
        private String icon_path;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        /**
         * icon_path and headPic are independent; neither is derived from the other.
         */
        public String getIcon_path() {
            return icon_path;
        }

        public void setIcon_path(String icon_path) {
            this.icon_path = icon_path;
        }
    }
}
