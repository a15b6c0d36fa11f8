/*
 * Reply of DealerModel.listAllSecurities: a code and message around a list of groups, each a word
 * with its own list of entries. Entries hold id, companyName, jianpin, pinyin and a word, all
 * strings. Lists are stored and returned by reference, so a caller that changes a returned list
 * changes this object.
 */
package com.evvovik.stock.dszt.mvp.bean;

import java.util.List;

public class DealerListBean {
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
     * One group; its list stays null if never set, since nothing initializes it.
     */
    public static class DataBean {
        private String word;
        /**
         * Entries keep whatever order the list holds; this class does no sorting.
         */
        private List<ListBean> list;

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of a group; every field is a String with no parsing.
         */
        public static class ListBean {
            private String id;
            private String companyName;
            private String jianpin;
            private String pinyin;
            /**
             * Separate from the enclosing group's word; nothing here keeps the two equal.
             */
            private String word;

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

            public String getJianpin() {
                return jianpin;
            }

            public void setJianpin(String jianpin) {
                this.jianpin = jianpin;
            }

            public String getPinyin() {
                return pinyin;
            }

            public void setPinyin(String pinyin) {
                this.pinyin = pinyin;
            }

            public String getWord() {
                return word;
            }

            public void setWord(String word) {
                this.word = word;
            }

        }
    }
}
