/*
 * Same shape as SportDownBean, but the sample records have timeType m and a six-digit timeValue.
 * The status and the list are plain getter/setter pairs.
 */
package com.evvovik.android.stock.netlayer.api;

import java.util.List;

public class SportMonthBean {

    /**
     * physicalFitnessList : [{"distance":12.73,"timeType":"m","step":212175,"timeValue":"202001","cal":343.34},{"distance":18.9,"timeType":"m","step":214126,"timeValue":"202001","cal":432.32},{"distance":12.73,"timeType":"m","step":218211,"timeValue":"202001","cal":335.34},{"distance":12.73,"timeType":"m","step":313237,"timeValue":"202012","cal":745.44},{"distance":12.78,"timeType":"m","step":212198,"timeValue":"202012","cal":34.34}]
     * status : 1
     */

    private String status;
    /**
     * Records keep payload order; the sample's timeValues repeat and are not sorted or merged
     * here.
     */
    private List<PhysicalFitnessListBean> physicalFitnessList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<PhysicalFitnessListBean> getPhysicalFitnessList() {
        return physicalFitnessList;
    }

    public void setPhysicalFitnessList(List<PhysicalFitnessListBean> physicalFitnessList) {
        this.physicalFitnessList = physicalFitnessList;
    }

    /**
     * This record type is distinct from SportDownBean.PhysicalFitnessListBean, so the two lists
     * are not interchangeable even though the fields match.
     */
    public static class PhysicalFitnessListBean {
        /**
         * distance : 12.73
         * timeType : m
         * step : 212175
         * timeValue : 202001
         * cal : 343.34
         */

        private double distance;
        /**
         * timeType is free text, and nothing here checks that it equals m.
         */
        private String timeType;
        /**
         * step is a double, but sample values such as 313237 are whole, and (long) step recovers
         * them exactly.
         */
        private double step;
        /**
         * timeValue has six digits in the sample and is compared as text if sorted.
         */
        private String timeValue;
        /**
         * cal is a double, so both the whole and the fractional sample values fit.
         */
        private double cal;

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getTimeType() {
            return timeType;
        }

        public void setTimeType(String timeType) {
            this.timeType = timeType;
        }

        public double getStep() {
            return step;
        }

        public void setStep(double step) {
            this.step = step;
        }

        public String getTimeValue() {
            return timeValue;
        }

        public void setTimeValue(String timeValue) {
            this.timeValue = timeValue;
        }

        public double getCal() {
            return cal;
        }

        public void setCal(double cal) {
            this.cal = cal;
        }
    }
}
