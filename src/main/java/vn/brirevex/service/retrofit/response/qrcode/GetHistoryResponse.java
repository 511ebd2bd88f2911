package vn.brirevex.service.retrofit.response.qrcode;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vn.brirevex.models.qrCode.EventInfo;

/**
 * Gson model of a page of the user's QR-code history. "data" is the event list itself.
 */
public class GetHistoryResponse {

    /**
     * Null when the key is missing; QRCodeHistoryActivity checks it before use.
     */
    @SerializedName("data")
    private ArrayList<EventInfo> eventList;
    /**
     * message and status stay null and 0 when the keys are missing, so a 0 status cannot be told
     * from an absent one.
     */
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private int status;

    public ArrayList<EventInfo> getEventList() {
        return eventList;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
