package com.evvovik.stock.dszt.user.others;

/**
 * Posted after a watchlist group was deleted (type "1", back to the default group) or renamed
 * (type "2", the new name).
 */
public class EditStockGroupEvent {
    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
