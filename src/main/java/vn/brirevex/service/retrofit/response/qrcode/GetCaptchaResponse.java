package vn.brirevex.service.retrofit.response.qrcode;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the captcha reply. Only the image URL is read.
 */
public class GetCaptchaResponse {

    /**
     * Null when the reply has no data object, and getData().getImage() then throws.
     */
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * URL of the captcha image, loaded with Glide.
         */
        @SerializedName("Image")
        private String image;

        public String getImage() {
            return image;
        }
    }
}
