package vn.brirevex.service.retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vn.brirevex.models.VideoMain;

/**
 * Gson model of a paged video list (videos of a program, video search).
 */
public class GetAListVideoResponse {

    /**
     * Null when "data" is absent, so check it before calling getVideos().
     */
    @SerializedName("data")
    private Data data;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private int status;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The list is null when the key is missing; callers check it before use.
     */
    public static class Data {
        /**
         * The key is "Videos" with a capital V. Gson matches keys by exact case.
         */
        @SerializedName("Videos")
        private ArrayList<VideoMain> videos;

        public ArrayList<VideoMain> getVideos() {
            return videos;
        }
    }
}
