/*
 * Holds status and a list of entries, each with a heartRate string and a time string. Its
 * PhysicalFitnessListBean is its own type and differs from HeartDayBean's by having one time
 * field.
 */
package com.evvovik.android.stock.netlayer.api;

import java.util.List;

public class HeartDownBean {
    private String status;
    /**
     * Null until set; callers must check before iterating.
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
        private String heartRate;
        private String time;

        public String getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(String heartRate) {
            this.heartRate = heartRate;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
