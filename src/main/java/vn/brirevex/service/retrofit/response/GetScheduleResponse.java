package vn.brirevex.service.retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vn.brirevex.models.Schedule;

/**
 * Gson model of a channel's schedule for one date. ScheduleFragment reads only the data block,
 * not the status.
 */
public class GetScheduleResponse {

    /**
     * No status or message fields are mapped. Gson ignores those keys if they are sent.
     */
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * The list is null when the key is missing; ScheduleFragment checks it before use.
     */
    public static class Data {
        /**
         * The key is "Schedules", capitalised.
         */
        @SerializedName("Schedules")
        private ArrayList<Schedule> schedules;

        public ArrayList<Schedule> getSchedules() {
            return schedules;
        }
    }
}
