package vn.brirevex.service.retrofit.response;

import com.google.gson.annotations.SerializedName;

import vn.brirevex.models.news.News;

/**
 * Gson model of the article detail reply (both the web and the native detail endpoints).
 */
public class GetNewsDetailsResponse {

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
     * Holds one News item, not a list.
     */
    public static class Data {
        /**
         * The field is one object, so a JSON array here makes Gson fail to parse the reply.
         */
        @SerializedName("News")
        private News news;

        public News getNews() {
            return news;
        }
    }
}
