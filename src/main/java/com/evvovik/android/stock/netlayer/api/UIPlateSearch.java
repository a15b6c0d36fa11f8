/*
 * Holds one search hit for a concept grouping as three Strings, a code, a name and a chispelling
 * value, each with a plain getter and setter and null until set.
 */
package com.evvovik.android.stock.netlayer.api;

public class UIPlateSearch {

    private String conceptualClassiCode;
    /**
     * Stored as received; no case folding or trimming is done, so matching it against typed input
     * is left to callers.
     */
    private String chispelling;
    private String conceptualClassiName;

    public String getConceptualClassiName() {
        return conceptualClassiName;
    }

    public void setConceptualClassiName(String conceptualClassiName) {
        this.conceptualClassiName = conceptualClassiName;
    }

    public String getChispelling() {
        return chispelling;
    }

    public void setChispelling(String chispelling) {
        this.chispelling = chispelling;
    }

    public String getConceptualClassiCode() {
        return conceptualClassiCode;
    }

    public void setConceptualClassiCode(String conceptualClassiCode) {
        this.conceptualClassiCode = conceptualClassiCode;
    }
}
