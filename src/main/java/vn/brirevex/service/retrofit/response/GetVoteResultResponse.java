package vn.brirevex.service.retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vn.brirevex.models.VoteAnswers;

/**
 * Gson model of a poll's results. The answers, each with its Id and VoteRate, sit under
 * data.Data.
 */
public class GetVoteResultResponse {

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
     * The list is null when the key is missing; VoteDetailActivity checks it before use.
     */
    public static class Data {
        /**
         * Capital "Data" under lowercase "data", holding a list of answers.
         */
        @SerializedName("Data")
        private ArrayList<VoteAnswers> data;

        public ArrayList<VoteAnswers> getData() {
            return data;
        }
    }
}
