package vn.brirevex.service.retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vn.brirevex.models.Channel;

/**
 * Gson model of the channel list reply.
 */
public class GetChannelsResponse {

    /**
     * Null when "data" is absent, so check it before calling getChannels().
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
     * The list is null when the key is missing; DialogChannel checks it before use.
     */
    public static class Data {
        /**
         * The key is "Channels" with a capital C, matched by exact case.
         */
        @SerializedName("Channels")
        private ArrayList<Channel> channels;

        public ArrayList<Channel> getChannels() {
            return channels;
        }
    }
}
