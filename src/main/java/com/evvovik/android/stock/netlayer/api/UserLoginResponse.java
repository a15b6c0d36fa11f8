/*
 * Stores the fields of a login result as strings: token, userid, mobile, username, nickName,
 * loginType, productType, clientType, endDate and ucId. Unlike UserInfoDataResponse, it does not
 * extend ResponseEntity. Each setter overwrites its field without checks, and each getter returns
 * null for a field that was never set.
 */
package com.evvovik.android.stock.netlayer.api;

public class UserLoginResponse {
    /**
     * The token is stored exactly as given; this class neither checks it nor tracks any expiry.
     */
    private String token;
    private String userid;
    private String mobile;
    private String username;
    private String nickName;
    private String loginType;
    private String productType;
    private String clientType;
    /**
     * endDate is plain text, so comparing it with a date requires parsing it first.
     */
    private String endDate;
    private String ucId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getUcId() {
        return ucId;
    }

    public void setUcId(String ucId) {
        this.ucId = ucId;
    }
}
