package vn.brirevex.service.retrofit.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the add-comment reply. Only the status and the error message are read.
 */
public class SendCommentResponse {

    @SerializedName("message")
    private String message;
    /**
     * Gson ignores other keys in the reply. A missing status reads as 0.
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
