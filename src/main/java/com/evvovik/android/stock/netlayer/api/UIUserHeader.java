/*
 * Adds a single headPic string to ResponseEntity; nothing else is stored here.
 */
package com.evvovik.android.stock.netlayer.api;

public class UIUserHeader extends ResponseEntity {
    private String headPic;

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
}
