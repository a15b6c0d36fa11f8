/*
 * Mutable holder pairing a price string and a time string with an int count. All three fields are
 * package-private with plain accessors and no checks.
 */
package com.evvovik.android.stock.style.chartview.bean;

/**分时5档的界面显示item
 */
public class KcPhBuyRightListBean {
    String price;   //价格Key
    String timeName;   //时间Key（年、月、日、时、分、秒）
    int num;      //该价格购买了多少次

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTimeName() {
        return timeName;
    }

    public void setTimeName(String timeName) {
        this.timeName = timeName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
