package vn.brirevex.service.retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vn.brirevex.models.news.News;

/**
 * Gson model of a paged news list (news stream, latest news, zone paging, trend detail).
 */
public class GetAListNewsResponse {

    /**
     * Null when "data" is absent, so check it before calling getNews().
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
         * The key is "News" with a capital N. Gson matches keys by exact case.
         */
        @SerializedName("News")
        private ArrayList<News> news;

        public ArrayList<News> getNews() {
            return news;
        }
    }
}
