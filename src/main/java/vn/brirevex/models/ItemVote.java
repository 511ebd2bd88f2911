/*
 * Holds one vote entry parsed by Gson from JSON, with each key mapped to a field through
 * @SerializedName and exposed through plain getters and setters. Every field, the ids and
 * voted_date included, is a String, so no numeric or date conversion happens here, and a missing
 * key leaves its field null.
 */
package vn.brirevex.models;

import com.google.gson.annotations.SerializedName;

public class ItemVote {
    @SerializedName("id")
    private String id;
    @SerializedName("vote_id")
    private String vote_id;
    @SerializedName("value")
    private String value;
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("channel_id")
    private String channel_id;
    @SerializedName("option_id")
    private String option_id;
    @SerializedName("comment")
    private String comment;
    /**
     * Kept as the raw JSON text; to compare or sort votes by date, the caller must parse it.
     */
    @SerializedName("voted_date")
    private String voted_date;

    public String getChannel_id() {
        return channel_id;
    }

    public String getComment() {
        return comment;
    }

    public String getId() {
        return id;
    }

    public String getOption_id() {
        return option_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getValue() {
        return value;
    }

    public String getVote_id() {
        return vote_id;
    }

    public String getVoted_date() {
        return voted_date;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOption_id(String option_id) {
        this.option_id = option_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVote_id(String vote_id) {
        this.vote_id = vote_id;
    }

    public void setVoted_date(String voted_date) {
        this.voted_date = voted_date;
    }
}
