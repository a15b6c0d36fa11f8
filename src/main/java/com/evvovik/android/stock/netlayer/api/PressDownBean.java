/*
 * Holds a status string and a list of readings, each with maxBp, minBp and a time string. All of
 * them stay text, so callers parse them, and no ordering between maxBp and minBp is enforced;
 * fields never set read as null.
 */
package com.evvovik.android.stock.netlayer.api;

import java.util.List;

public class PressDownBean {
    private String status;
    /**
     * Stored and returned by reference.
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
        private String maxBp;
        private String minBp;
        /**
         * Plays the same role as timeValue in the reading of PressDayBean, under a different field
         * name.
         */
        private String time;

        public String getMaxBp() {
            return maxBp;
        }

        public void setMaxBp(String maxBp) {
            this.maxBp = maxBp;
        }

        public String getMinBp() {
            return minBp;
        }

        public void setMinBp(String minBp) {
            this.minBp = minBp;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
