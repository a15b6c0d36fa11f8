package com.evvovik.stock.dszt.user.others;

/**
 * Posted by a search row to follow (type "1") or unfollow (type "2") the stock target at a row
 * position.
 */
public class EventAttent {
    private String target;
    private String type;
    private int position;

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
