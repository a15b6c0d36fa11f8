/*
 * Holds a status string and a list of entries, each splitting a moment into year, month, day and
 * hour strings beside startTime, endTime, diffDate and a status of its own. Every value stays
 * text, so any date arithmetic or ordering is left to callers. The outer status and the status of
 * each entry are separate fields.
 */
package com.evvovik.android.stock.netlayer.api;

import java.util.List;

public class SleepDayBean {
    private String status;
    /**
     * Stored and returned by reference; both a null list and an empty one are possible.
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
     * No method here derives the split date fields from startTime or endTime, so each must be set
     * on its own.
     */
    public static class PhysicalFitnessListBean {
        private String year;
        private String month;
        private String day;
        private String hour;
        private String startTime;
        private String endTime;
        /**
         * Stored as given; it is not computed from startTime and endTime here.
         */
        private String diffDate;
        /**
         * Separate from the outer SleepDayBean status, so setting one leaves the other unchanged.
         */
        private String status;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getHour() {
            return hour;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getDiffDate() {
            return diffDate;
        }

        public void setDiffDate(String diffDate) {
            this.diffDate = diffDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
