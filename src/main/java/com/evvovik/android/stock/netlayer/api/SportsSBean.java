/*
 * Holds a status string and a list of entries, each with step, distance, cal and time strings. The
 * counts stay text, so totals or averages need parsing by the caller, and values never set read as
 * null.
 */
package com.evvovik.android.stock.netlayer.api;

import java.util.List;

public class SportsSBean {
    private String status;
    /**
     * Kept by reference, so changes a caller makes to the returned list show up in this object.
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

    public static class PhysicalFitnessListBean {
        /**
         * A String rather than an int, so a missing value is null, not 0.
         */
        private String step;
        private String distance;
        private String cal;
        private String time;

        public String getStep() {
            return step;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getCal() {
            return cal;
        }

        public void setCal(String cal) {
            this.cal = cal;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
