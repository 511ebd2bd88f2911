package vn.brirevex.service.retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vn.brirevex.models.VideoMain;
import vn.brirevex.models.news.News;

/**
 * Gson model of the video detail reply: the video, its related news and other videos.
 */
public class GetVideoDetailResponse {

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
     * The two lists start empty because Vod5MinActivity calls isEmpty() on them without a null
     * check. A missing key keeps the empty list; an explicit JSON null still sets null.
     */
    public static class Data {
        /**
         * No default value, so it is null when "Video" is missing.
         */
        @SerializedName("Video")
        private VideoMain video;
        /**
         * These initializers run only because Gson builds Data through its implicit no-arg
         * constructor. Adding a constructor that takes parameters would make Gson skip them and
         * leave nulls.
         */
        @SerializedName("NewsRelation")
        private ArrayList<News> newsRelation = new ArrayList<>();
        @SerializedName("OtherVideos")
        private ArrayList<VideoMain> otherVideos = new ArrayList<>();

        public VideoMain getVideo() {
            return video;
        }

        public ArrayList<News> getNewsRelation() {
            return newsRelation;
        }

        public ArrayList<VideoMain> getOtherVideos() {
            return otherVideos;
        }
    }
}
