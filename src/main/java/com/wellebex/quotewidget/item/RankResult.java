package com.wellebex.quotewidget.item;

/**
 * One cell of a ranking row: field key, display text and colour.
 */
public class RankResult {
    private int key;
    private String value;
    private int color;

    public int getKey() { return key; }
    public void setKey(int key) { this.key = key; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
}
