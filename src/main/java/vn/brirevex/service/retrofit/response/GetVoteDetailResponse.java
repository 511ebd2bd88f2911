package vn.brirevex.service.retrofit.response;

import com.google.gson.annotations.SerializedName;

import vn.brirevex.models.Vote;

/**
 * Gson model of one poll. The poll sits one level down, under data.Data.
 */
public class GetVoteDetailResponse {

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
     * "Data" here is a single Vote, not a list.
     */
    public static class Data {
        /**
         * Capital "Data" under lowercase "data". The field is one Vote, so an array here fails to
         * parse.
         */
        @SerializedName("Data")
        private Vote data;

        public Vote getData() {
            return data;
        }
    }
}
