/*
 * Holds a status string and a list of readings, each a value paired with one time string. All
 * values stay strings, so callers parse them, and anything never set reads as null.
 */
package com.evvovik.android.stock.netlayer.api;

import java.util.List;

public class OxyDownBean {
    private String status;
    /**
     * The list is stored and returned by reference, not copied.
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
        private String value;
        /**
         * A single time string, where the reading in OxyDayBean uses timeValue and timeType.
         */
        private String time;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
