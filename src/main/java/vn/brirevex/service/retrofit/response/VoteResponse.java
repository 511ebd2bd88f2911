package vn.brirevex.service.retrofit.response;

import com.google.gson.annotations.SerializedName;

import vn.brirevex.models.ItemVote;

/**
 * Gson model of the vote-api reply to a lucky-draw vote. Here "message" is an object holding the
 * recorded vote, not a text.
 */
public class VoteResponse {

    /**
     * Starts as an empty Message because callers call getMessage().getItemVote() without a null
     * check; a missing key then reads as "no prize code". A string value for this key cannot be
     * parsed into Message and makes the call fail.
     */
    @SerializedName("message")
    private Message message = new Message();
    /**
     * Gson leaves 0 when the key is missing, so an absent status reads the same as a sent 0.
     */
    @SerializedName("status")
    private int status;

    public Message getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The vote that was recorded; its value is the prize code shown to the user.
     */
    public static class Message {
        /**
         * Null when the reply has no item_vote key, even though the Message around it is never
         * null.
         */
        @SerializedName("item_vote")
        private ItemVote itemVote;

        public ItemVote getItemVote() {
            return itemVote;
        }
    }
}
