package com.evvovik.stock.dszt.bluetooth.bean;

/**
 * Table SPORT of the schema; nothing in the app writes it.
 */
public class Sport {
    private Long id;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Sport(Long id) {
        this.id = id;
    }

    public Sport() {
    }
}
