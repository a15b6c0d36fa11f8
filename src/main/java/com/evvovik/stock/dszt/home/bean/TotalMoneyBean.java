/*
 * Holds one set of account money figures as plain mutable fields, with a getter and setter for
 * each. It computes nothing and checks nothing, so total_money is not derived from balance,
 * frozen_money or any other field. Each value stays at Java's default of zero until a caller sets
 * it.
 */
package com.evvovik.stock.dszt.home.bean;

public class TotalMoneyBean {

    private int id;
    private int analog_stock_account_id;
    private double balance;
    private int level;
    /**
     * Unlike the other money amounts, this one is an int, so it only holds whole numbers.
     */
    private int level_money;
    private double total_money;
    private double yesterday_total_assert;
    private double frozen_money;

    public double getFrozen_money() {
        return frozen_money;
    }

    public void setFrozen_money(double frozen_money) {
        this.frozen_money = frozen_money;
    }

    public double getYesterday_total_assert() {
        return yesterday_total_assert;
    }

    public void setYesterday_total_assert(double yesterday_total_assert) {
        this.yesterday_total_assert = yesterday_total_assert;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getAnalog_stock_account_id() {
        return analog_stock_account_id;
    }

    public void setAnalog_stock_account_id(int analog_stock_account_id) {
        this.analog_stock_account_id = analog_stock_account_id;
    }

    public int getLevel_money() {
        return level_money;
    }

    public void setLevel_money(int level_money) {
        this.level_money = level_money;
    }

    public double getTotal_money() {
        return total_money;
    }

    public void setTotal_money(double total_money) {
        this.total_money = total_money;
    }
}
