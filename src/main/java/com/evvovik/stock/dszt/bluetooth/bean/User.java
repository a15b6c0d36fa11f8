package com.evvovik.stock.dszt.bluetooth.bean;

/**
 * Table USER of the schema; nothing in the app writes it.
 */
public class User {
    private Long id;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public User(Long id) {
        this.id = id;
    }

    public User() {
    }
}
