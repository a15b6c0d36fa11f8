/*
 * Holds a status string and a list of readings, where each reading is a value with a time value
 * and a time type, all kept as strings. Nothing here parses them, so callers convert the numbers
 * and times themselves; unset fields and an unset list read as null.
 */
package com.evvovik.android.stock.netlayer.api;

import java.util.List;

public class OxyDayBean {
    private String status;
    /**
     * Set and returned by reference; the list is not copied.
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
     * Unlike the reading in OxyDownBean, this one splits its time into a value and a type.
     */
    public static class PhysicalFitnessListBean {
        private String value;
        private String timeValue;
        private String timeType;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getTimeValue() {
            return timeValue;
        }

        public void setTimeValue(String timeValue) {
            this.timeValue = timeValue;
        }

        public String getTimeType() {
            return timeType;
        }

        public void setTimeType(String timeType) {
            this.timeType = timeType;
        }
    }
}
