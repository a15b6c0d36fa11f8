/*
 * Carries one member row of a concept grouping as five String fields with plain getters and
 * setters and no logic; each field reads null until set and is stored exactly as given.
 */
package com.evvovik.android.stock.netlayer.api;

public class UIPlateIngredient {
    /**
     * seq is text, so sorting rows by it orders them lexicographically: "10" comes before "9".
     */
    private String seq;
    private String secuCode;
    private String companycode;
    private String chiName;
    /**
     * Nothing here links this code to other classes that carry a field of the same name; any
     * matching is done by callers comparing the strings.
     */
    private String conceptualClassiCode;

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getSecuCode() {
        return secuCode;
    }

    public void setSecuCode(String secuCode) {
        this.secuCode = secuCode;
    }

    public String getCompanycode() {
        return companycode;
    }

    public void setCompanycode(String companycode) {
        this.companycode = companycode;
    }

    public String getChiName() {
        return chiName;
    }

    public void setChiName(String chiName) {
        this.chiName = chiName;
    }

    public String getConceptualClassiCode() {
        return conceptualClassiCode;
    }

    public void setConceptualClassiCode(String conceptualClassiCode) {
        this.conceptualClassiCode = conceptualClassiCode;
    }
}
