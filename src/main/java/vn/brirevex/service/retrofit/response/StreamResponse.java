package vn.brirevex.service.retrofit.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the stream service reply. It uses a boolean "success" flag instead of a status
 * code.
 */
public class StreamResponse {

    /**
     * Null when "data" is absent. Check isSuccess before reading it.
     */
    @SerializedName("data")
    private Data data;
    /**
     * A missing flag reads as false, so a reply without it counts as failure.
     */
    @SerializedName("success")
    private boolean success;

    public Data getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Several callers call isEmpty() on the stream URL without a null check, so a successful reply
     * must include "stream".
     */
    public static class Data {
        @SerializedName("stream")
        private String stream;

        public String getStream() {
            return stream;
        }
    }
}
