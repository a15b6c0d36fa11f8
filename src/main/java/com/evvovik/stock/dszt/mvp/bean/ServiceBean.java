/*
 * Reply with a code, a message and one DataBean that pairs a service id and mobile with a user
 * info id and user name. Unlike CustomerServiceBean, whose DataBean has id, name, mobile and
 * headPic, this one holds ids for both a service and a user.
 */
package com.evvovik.stock.dszt.mvp.bean;

public class ServiceBean {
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

    /**
     * All four fields are strings, so ids keep leading zeros or non-numeric characters unchanged.
     */
    public static class DataBean {
        private String serviceId;
        private String serviceMobile;
        private String userInfoId;
        private String userName;

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getServiceMobile() {
            return serviceMobile;
        }

        public void setServiceMobile(String serviceMobile) {
            this.serviceMobile = serviceMobile;
        }

        public String getUserInfoId() {
            return userInfoId;
        }

        public void setUserInfoId(String userInfoId) {
            this.userInfoId = userInfoId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
