package vn.brirevex.service.retrofit.response.qrcode;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the get-code reply. No present code calls getCode, so only the plain envelope is
 * mapped, with data read as a string.
 */
public class GetCodeResponse {

    /**
     * Must arrive as a JSON string or number; an object or array here makes Gson fail the whole
     * parse.
     */
    @SerializedName("data")
    private String data;
    @SerializedName("message")
    private String message;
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
