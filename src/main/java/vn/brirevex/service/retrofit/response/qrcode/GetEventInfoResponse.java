package vn.brirevex.service.retrofit.response.qrcode;

import com.google.gson.annotations.SerializedName;

import vn.brirevex.models.qrCode.EventInfo;

/**
 * Gson model of the QR-code event config reply: one event with its prizes. No present code calls
 * getEventInfo yet.
 */
public class GetEventInfoResponse {

    /**
     * Filled from the data key; a missing key leaves it null, and a missing status leaves 0.
     */
    @SerializedName("data")
    private EventInfo eventInfo;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private int status;

    public EventInfo getEventInfo() {
        return eventInfo;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
