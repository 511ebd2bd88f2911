package vn.brirevex.service.retrofit.response.qrcode;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vn.brirevex.models.qrCode.EventInfo;

/**
 * Gson model of a page of QR-code event results. No present code calls getEventRessult yet.
 */
public class GetEventResultResponse {

    /**
     * data must be a JSON array; an object here fails the parse, and a missing key leaves the list
     * null.
     */
    @SerializedName("data")
    private ArrayList<EventInfo> eventList;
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
