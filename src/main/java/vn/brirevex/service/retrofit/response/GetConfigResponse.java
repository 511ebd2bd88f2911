/*
 * Carries an app configuration reply parsed by Gson: theme colours, a URL, a festival channel
 * block and a verification flag. Only getChannel_id adds logic, falling back to a fixed channel id
 * when the reply gives none; the rest are plain field accessors.
 */
package vn.brirevex.service.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class GetConfigResponse {


    @SerializedName("color")
    private Color color;
    @SerializedName("tieudung_url")
    private String tieudung_url;

    @SerializedName("tvsong_festival")
    private tvsong_festival tvsong_festival;

    /**
     * This top-level class has an implicit no-argument constructor that Gson can use, so the
     * initializer runs; 0 is also what an int gets by default, so 0 stands for both "sent as 0"
     * and "not sent".
     */
    @SerializedName("verify_required")
    private int verify_required = 0;

    public Color getColor() {
        return color;
    }

    public String getTieudung_url() {
        return tieudung_url;
    }

    public GetConfigResponse.tvsong_festival getTvsong_festival() {
        return tvsong_festival;
    }

    public int getVerify_required() {
        return verify_required;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public void setTieudung_url(String tieudung_url) {
        this.tieudung_url = tieudung_url;
    }

    public void setTvsong_festival(GetConfigResponse.tvsong_festival tvsong_festival) {
        this.tvsong_festival = tvsong_festival;
    }

    public void setVerify_required(int verify_required) {
        this.verify_required = verify_required;
    }

    /**
     * Colour values stay as the strings the server sent; no format is checked here.
     */
    public static class Color {
        @SerializedName("colorApp")
        private String colorApp;
        @SerializedName("colorSport")
        private String colorSport;

        public String getColorApp() {
            return colorApp;
        }

        public String getColorSport() {
            return colorSport;
        }

        public void setColorApp(String colorApp) {
            this.colorApp = colorApp;
        }

        public void setColorSport(String colorSport) {
            this.colorSport = colorSport;
        }
    }

    public class tvsong_festival {
        @SerializedName("channel_id")
        private String channel_id;
        @SerializedName("enable")
        private boolean enable;
        /**
         * Last-resort channel id, returned when neither channel_id nor channel_id_1 gives a value.
         */
        private static final String DEFAULT_CHANNEL_ID = "c1bb6610-9a2d-11e8-9325-a91776019405";
        private String channel_id_1 = DEFAULT_CHANNEL_ID;

        /**
         * Returns channel_id when it is non-empty; otherwise channel_id_1, and if that is null,
         * DEFAULT_CHANNEL_ID, so the result is never null. Example: channel_id "" with no
         * channel_id_1 in the reply gives DEFAULT_CHANNEL_ID, while a channel_id_1 of "" would be
         * returned as "".
         */
        public String getChannel_id() {
            if (channel_id == null || channel_id.isEmpty()) {
                // Gson builds this inner class without running its initializers, so channel_id_1
                // is null unless the reply holds it.
                return channel_id_1 != null ? channel_id_1 : DEFAULT_CHANNEL_ID;
            }
            return channel_id;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }
    }
}
