/*
 * Holds the reply of an update check as Gson maps it from JSON: a numeric status, a message,
 * several switches carried as text, and a nested Update block. Each field takes the key named in
 * its @SerializedName, so a Java field can be renamed without breaking parsing, while editing a
 * key string changes what is read. Getters and setters only read and write fields; nothing is
 * checked or converted here.
 */
package vn.brirevex.service.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class CheckUpdateResponse {

    @SerializedName("msg")
    private String msg;
    /**
     * The switches here and below arrive as strings, not booleans, so any test of them is a text
     * comparison made by the caller; a key missing from the reply leaves its field null.
     */
    @SerializedName("allow_share_fb")
    private String allow_share_fb;
    @SerializedName("allow_show_breaking_news")
    private String allow_show_breaking_news;
    @SerializedName("force_clear_cache")
    private String force_clear_cache;
    /**
     * Primitive int, so a reply without "status" reads as 0 rather than null.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("time_thumnail")
    private String time_thumnail;
    /**
     * Null when the reply has no "update" object, so callers must check it before reading its
     * fields.
     */
    @SerializedName("update")
    private Update update;

    public String getAllow_share_fb() {
        return allow_share_fb;
    }

    public String getAllow_show_breaking_news() {
        return allow_show_breaking_news;
    }

    public String getForce_clear_cache() {
        return force_clear_cache;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public String getTime_thumnail() {
        return time_thumnail;
    }

    public Update getUpdate() {
        return update;
    }

    public void setAllow_share_fb(String allow_share_fb) {
        this.allow_share_fb = allow_share_fb;
    }

    public void setAllow_show_breaking_news(String allow_show_breaking_news) {
        this.allow_show_breaking_news = allow_show_breaking_news;
    }

    public void setForce_clear_cache(String force_clear_cache) {
        this.force_clear_cache = force_clear_cache;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime_thumnail(String time_thumnail) {
        this.time_thumnail = time_thumnail;
    }

    public void setUpdate(Update update) {
        this.update = update;
    }


    /**
     * Static nested class, so Gson can build it through its implicit no-argument constructor;
     * version, URL, reminder days and the forced flag all stay raw strings, and any parsing into
     * numbers or booleans is left to the caller.
     */
    public static class Update {
        @SerializedName("is_forced_update")
        private String is_forced_update;
        @SerializedName("remind_day")
        private String remind_day;
        @SerializedName("update_url")
        private String update_url;
        @SerializedName("version")
        private String version;

        public String getIs_forced_update() {
            return is_forced_update;
        }

        public String getRemind_day() {
            return remind_day;
        }

        public String getUpdate_url() {
            return update_url;
        }

        public String getVersion() {
            return version;
        }

        public void setIs_forced_update(String is_forced_update) {
            this.is_forced_update = is_forced_update;
        }

        public void setRemind_day(String remind_day) {
            this.remind_day = remind_day;
        }

        public void setUpdate_url(String update_url) {
            this.update_url = update_url;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
