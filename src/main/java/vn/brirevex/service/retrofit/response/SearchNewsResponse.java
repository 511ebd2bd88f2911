package vn.brirevex.service.retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vn.brirevex.models.news.News;

/**
 * Gson model of a page of news search results. Unlike the video search, "data" is the news list
 * itself, not a nested object.
 */
public class SearchNewsResponse {

    /**
     * The type is a list, so a nested object here makes Gson fail to parse the reply.
     */
    @SerializedName("data")
    private ArrayList<News> data;
    @SerializedName("message")
    private String message;
    /**
     * A missing status reads as 0.
     */
    @SerializedName("status")
    private int status;

    public ArrayList<News> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
