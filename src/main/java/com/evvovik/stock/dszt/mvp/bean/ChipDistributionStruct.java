/*
 * Plain holder for a list of double arrays and a string named fold; the setter stores the list
 * reference as given, with no copy and no check on array lengths.
 */
package com.evvovik.stock.dszt.mvp.bean;

import java.util.List;

public class ChipDistributionStruct {
    private List<double[]> reportEntity;
    private String fold;

    public List<double[]> getReportEntity() {
        return reportEntity;
    }

    public void setReportEntity(List<double[]> reportEntity) {
        this.reportEntity = reportEntity;
    }

    public String getFold() {
        return fold;
    }

    public void setFold(String fold) {
        this.fold = fold;
    }
}
