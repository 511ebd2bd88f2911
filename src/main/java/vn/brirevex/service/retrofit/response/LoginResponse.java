package vn.brirevex.service.retrofit.response;

import com.google.gson.annotations.SerializedName;

import vn.brirevex.models.User;

/**
 * Gson model of the login reply (email and social login). On status 1, data is the user. When
 * status is not 1, code tells the cause: 451 means the social account is unknown, and 423 means
 * the email is not verified. With 423, message carries the verification token, possibly after a
 * '#'.
 */
public class LoginResponse {

    /**
     * Zero when the key is missing, which matches neither 451 nor 423.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private User data;
    @SerializedName("message")
    private String message;
    /**
     * Only status 1 counts as success; check it before reading data.
     */
    @SerializedName("status")
    private int status;

    public int getCode() {
        return code;
    }

    public User getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
