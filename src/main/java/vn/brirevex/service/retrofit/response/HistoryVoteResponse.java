package vn.brirevex.service.retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vn.brirevex.models.ItemVote;

/**
 * Gson model of the vote-api history reply. "data" is the list of the user's votes.
 */
public class HistoryVoteResponse {

    /**
     * Starts empty because QRCodeHistoryActivity loops over it without a null check. An explicit
     * JSON null still sets null.
     */
    @SerializedName("data")
    private ArrayList<ItemVote> lstVote = new ArrayList<>();
    /**
     * The only other field read here is status. A missing status reads as 0.
     */
    @SerializedName("status")
    private int status;

    /**
     * Returns the "data" list; the field name differs from the JSON key.
     */
    public ArrayList<ItemVote> getLstVote() {
        return lstVote;
    }

    public int getStatus() {
        return status;
    }
}
