/*
 * Holds one schedule row as Gson reads it from JSON. The lower-case Java fields reach the
 * capitalized JSON keys only through their @SerializedName strings, so renaming a field keeps the
 * mapping, while editing an annotation string breaks it. The class is not Parcelable and has no
 * explicit constructor, so unmatched fields stay null, 0 or false.
 */
package vn.brirevex.models;

import com.google.gson.annotations.SerializedName;

public class Schedule {
    @SerializedName("Avatar")
    private String avatar;
    @SerializedName("ChannelId")
    private int channelId;
    /**
     * date and detail have getters but no setters, so only Gson fills them.
     */
    @SerializedName("Date")
    private String date;
    @SerializedName("Description")
    private String description;
    @SerializedName("Detail")
    private String detail;
    /**
     * Booleans such as invisibled and showOnSchedule read as false whenever the JSON omits them.
     */
    @SerializedName("Invisibled")
    private boolean invisibled;
    /**
     * Kept as the raw string, so any numeric use needs parsing first.
     */
    @SerializedName("RowIndex")
    private String rowIndex;
    /**
     * The time also arrives as an unparsed string.
     */
    @SerializedName("ScheduleTime")
    private String scheduleTime;
    @SerializedName("ShowOnSchedule")
    private boolean showOnSchedule;
    @SerializedName("Title")
    private String title;
    /**
     * videoId and zoneVideoId come from separate int keys, and each is 0 if absent.
     */
    @SerializedName("VideoId")
    private int videoId;
    @SerializedName("ZoneName")
    private String zoneName;
    @SerializedName("ZoneUrl")
    private String zoneUrl;
    @SerializedName("ZoneVideoId")
    private int zoneVideoId;


    public String getAvatar() {
        return avatar;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getDetail() {
        return detail;
    }

    public String getRowIndex() {
        return rowIndex;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public String getTitle() {
        return title;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public String getZoneUrl() {
        return zoneUrl;
    }

    public int getZoneVideoId() {
        return zoneVideoId;
    }

    public boolean isInvisibled() {
        return invisibled;
    }

    public boolean isShowOnSchedule() {
        return showOnSchedule;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInvisibled(boolean invisibled) {
        this.invisibled = invisibled;
    }

    public void setRowIndex(String rowIndex) {
        this.rowIndex = rowIndex;
    }

    public void setScheduleTime(String scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    public void setShowOnSchedule(boolean showOnSchedule) {
        this.showOnSchedule = showOnSchedule;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public void setZoneUrl(String zoneUrl) {
        this.zoneUrl = zoneUrl;
    }

    public void setZoneVideoId(int zoneVideoId) {
        this.zoneVideoId = zoneVideoId;
    }
}
