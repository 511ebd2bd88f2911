package vn.brirevex.service.retrofit.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the plain status reply used by like, vote, sign-up and the email service. MainService
 * calls treat status 1 as success, while EmailService treats 200 as success.
 */
public class BaseResponse {

    /**
     * Read as a string; after sign-up it carries the new user id. A numeric JSON value is also
     * accepted, since Gson turns it into its text form.
     */
    @SerializedName("data")
    private String data;
    /**
     * Null when the reply has no message.
     */
    @SerializedName("message")
    private String message;
    /**
     * A missing status reads as 0, which counts as failure under both the 1 and the 200 rules.
     */
    @SerializedName("status")
    private int status;

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
