/*
 * Reply carrying one client profile: a code and message around a single DataBean with a nickname,
 * two picture strings, sex and stockAge. Every field is read and written through plain accessors,
 * with no checks.
 */
package com.evvovik.stock.dszt.mvp.bean;

public class ClientInfoBean {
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String nickName;
        private String headPic;
        /**
         * sex and stockAge are primitives, so they read 0 until set; a caller cannot tell a
         * missing value from a real zero.
         */
        private int sex;
        private int stockAge;
        /**
         * icon_path keeps its underscore name beside headPic; both are unparsed strings.
         */
        private String icon_path;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getStockAge() {
            return stockAge;
        }

        public void setStockAge(int stockAge) {
            this.stockAge = stockAge;
        }

        public String getIcon_path() {
            return icon_path;
        }

        public void setIcon_path(String icon_path) {
            this.icon_path = icon_path;
        }
    }
}
