/*
 * Holds one configuration entry that Gson reads from JSON, with no constructor, checks or
 * Parcelable support.
 */
package vn.brirevex.models;

import com.google.gson.annotations.SerializedName;

public class Setting {
    /**
     * AttachToTimeline is an int, not a boolean, and its value is passed through as it arrives.
     */
    @SerializedName("AttachToTimeline")
    private int AttachToTimeline;
    @SerializedName("TimelinePosition")
    private int TimelinePosition;
    @SerializedName("Title")
    private String Title;
    /**
     * The keys "color" and "url" are lower-case while the others are capitalized. Gson matches
     * keys case-sensitively, so these annotations must keep this exact spelling.
     */
    @SerializedName("color")
    private String color;
    @SerializedName("url")
    private String url;

    public int getAttachToTimeline() {
        return AttachToTimeline;
    }

    public String getColor() {
        return color;
    }

    public int getTimelinePosition() {
        return TimelinePosition;
    }

    public String getTitle() {
        return Title;
    }

    public String getUrl() {
        return url;
    }

    public void setAttachToTimeline(int attachToTimeline) {
        AttachToTimeline = attachToTimeline;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setTimelinePosition(int timelinePosition) {
        TimelinePosition = timelinePosition;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
