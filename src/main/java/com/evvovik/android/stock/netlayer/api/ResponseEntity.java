/*
 * Models one backend reply and reports its outcome to BaseResponseEntity callers through hasError,
 * hasSuccess and hasMessage, all three derived only from code and msg. The generic payload type T
 * is shared by the four payload fields, so a caller picks the getter that matches its endpoint.
 * Paging numbers and login details sit alongside the payload, and loginInfo is set by client code
 * rather than read from the reply.
 */
package com.evvovik.android.stock.netlayer.api;

/**
 * The app backend's answer: code (0 is success, 40101 an invalid token), msg, and the payload in
 * whichever top-level field the endpoint fills (data, lists, stockList or result), paging fields,
 * and the login fields of the token endpoints.
 */
public class ResponseEntity<T> extends BaseResponseEntity {
    /**
     * A primitive int, so a reply that never sets it leaves 0, which counts as success.
     */
    private int code;
    private String msg;
    /**
     * All four payload fields share the type T, so one instance carries a single payload shape
     * whichever field it lands in.
     */
    private T data;
    private T lists;
    private T stockList;
    private T result;
    /**
     * Both default to 0 when the reply leaves them out, and callers cannot tell that apart from a
     * real zero.
     */
    private int total;
    private int pageIndex;
    private String status;

    /**
     * Plain strings that stay null on replies that do not return them.
     */
    private String token;
    private String userid;
    private String mobile;
    private String username;
    private String nickName;
    private String loginType;
    private String productType;
    private String clientType;
    private String endDate;
    private String ucId;
    /** The login request kept for renewing the token (client side only). */
    private transient String loginInfo;

    /**
     * hasError and hasSuccess test the same field in opposite ways, so exactly one of them is true
     * for any code; for example, 40101 gives hasError true and hasSuccess false.
     */
    @Override
    public boolean hasError() {
        return code != 0;
    }

    /**
     * Returns msg as is, which may be null, and is returned even on success.
     */
    @Override
    public String hasMessage() {
        return msg;
    }

    @Override
    public boolean hasSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getLists() {
        return lists;
    }

    public void setLists(T lists) {
        this.lists = lists;
    }

    public T getStockList() {
        return stockList;
    }

    public void setStockList(T stockList) {
        this.stockList = stockList;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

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

    public String getLoginInfo() {
        return loginInfo;
    }

    public void setLoginInfo(String loginInfo) {
        this.loginInfo = loginInfo;
    }
}
