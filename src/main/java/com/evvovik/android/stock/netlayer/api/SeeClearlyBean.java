/*
 * Describes one content item: a string id, title, introduction, creation time, two picture strings
 * and a type name, plus an int collectionId. Every field passes through plain getters and setters
 * with no checks, and strings never set read as null.
 */
package com.evvovik.android.stock.netlayer.api;

public class SeeClearlyBean {
    private String id;
    /**
     * An int, unlike the string id, so an unset value reads as 0 rather than null, and callers
     * cannot tell it apart from a real 0.
     */
    private int collectionId;
    private String title;
    private String introduction;
    /**
     * Kept as text, so callers must parse it before they can sort or compare times.
     */
    private String created_time;
    /**
     * max_pic and min_pic are separate picture strings, and either may be null on its own.
     */
    private String max_pic;
    private String min_pic;
    private String typeName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getMax_pic() {
        return max_pic;
    }

    public void setMax_pic(String max_pic) {
        this.max_pic = max_pic;
    }

    public String getMin_pic() {
        return min_pic;
    }

    public void setMin_pic(String min_pic) {
        this.min_pic = min_pic;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
