package vn.brirevex.service.retrofit.response.qrcode;

import com.google.gson.annotations.SerializedName;

import vn.brirevex.models.qrCode.QrCodeUserInfo;

/**
 * Gson model of the QR-code user profile reply. Callers read only the profile and treat null as
 * "no profile".
 */
public class GetUserInfoResponse {

    /**
     * Set only from the data key; every other key of the reply is ignored.
     */
    @SerializedName("data")
    private QrCodeUserInfo qrCodeUserInfo;

    public QrCodeUserInfo getQrCodeUserInfo() {
        return qrCodeUserInfo;
    }
}
