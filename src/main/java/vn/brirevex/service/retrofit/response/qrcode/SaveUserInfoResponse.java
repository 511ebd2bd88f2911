package vn.brirevex.service.retrofit.response.qrcode;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the save-user-info reply. Only the status and the error message are read.
 */
public class SaveUserInfoResponse {

    @SerializedName("message")
    private String message;
    /**
     * Gson leaves 0 when the key is missing, which callers cannot tell from a sent 0.
     */
    @SerializedName("status")
    private int status;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
