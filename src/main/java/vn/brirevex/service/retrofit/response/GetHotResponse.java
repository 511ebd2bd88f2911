package vn.brirevex.service.retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vn.brirevex.models.VideoMain;
import vn.brirevex.models.news.News;

/**
 * Gson model of a page of hot news: the page's articles and the page's videos, which the hot tab
 * shows as video rows after them.
 */
public class GetHotResponse {

    /**
     * Null when "data" is absent.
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
     * Each list is null when its key is missing.
     */
    public static class Data {
        /**
         * Capitalised keys "News" and "Videos", matched by exact case.
         */
        @SerializedName("News")
        private ArrayList<News> news;
        /**
         * Independent of news: either list may be null while the other is filled.
         */
        @SerializedName("Videos")
        private ArrayList<VideoMain> videos;

        public ArrayList<News> getNews() {
            return news;
        }

        public ArrayList<VideoMain> getVideos() {
            return videos;
        }
    }
}
