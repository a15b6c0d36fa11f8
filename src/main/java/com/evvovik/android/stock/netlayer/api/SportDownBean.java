/*
 * Holder for a status string and a list of per-period fitness records. In the sample, every record
 * has timeType d and an eight-digit timeValue. The nested records are plain getter/setter pairs.
 */
package com.evvovik.android.stock.netlayer.api;

import java.util.List;

public class SportDownBean {

    /**
     * physicalFitnessList : [{"distance":12.73,"timeType":"d","step":21217,"timeValue":"20200102","cal":31.84},{"distance":15,"timeType":"d","step":17218,"timeValue":"20200103","cal":33.84},{"distance":14,"timeType":"d","step":16223,"timeValue":"20200105","cal":27.84},{"distance":16,"timeType":"d","step":17181,"timeValue":"20200107","cal":35.84},{"distance":18,"timeType":"d","step":18223,"timeValue":"20200103","cal":32.84},{"distance":16,"timeType":"d","step":17234,"timeValue":"20200106","cal":47.84}]
     * status : 1
     */

    private String status;
    /**
     * The list is stored as given, so it can hold duplicate timeValue entries, as the sample does,
     * and nothing here sorts or merges them.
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
     * This type is separate from SportMonthBean.PhysicalFitnessListBean despite identical fields,
     * so lists of the two types cannot be mixed.
     */
    public static class PhysicalFitnessListBean {
        /**
         * distance : 12.73
         * timeType : d
         * step : 21217
         * timeValue : 20200102
         * cal : 31.84
         */

        private double distance;
        private String timeType;
        /**
         * step is a double although the sample values are whole numbers, so cast with care; for
         * example, (int) 21217.0 gives 21217.
         */
        private double step;
        /**
         * timeValue is kept as text, so any ordering relies on string comparison of equal-length
         * digits.
         */
        private String timeValue;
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
