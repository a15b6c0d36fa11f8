/*
 * Reply of CustomerServiceModel.getUserInfoService: a code and message plus one DataBean with the
 * service's id, name, mobile and head picture. CustomerServiceAtv reads only name and mobile.
 */
package com.evvovik.stock.dszt.mvp.bean;

public class CustomerServiceBean {
    private String code;
    private String msg;
    private DataBean data;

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

    /**
     * Null until set; CustomerServiceAtv checks for that before reading name and mobile.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String mobile;
        private String headPic;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Shown verbatim by CustomerServiceAtv, whose call button then dials that text, so
         * whatever format this has reaches the tel: URI unchanged.
         */
        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }
    }
}
