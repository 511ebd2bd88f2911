/*
 * Carries one live TV entry that Gson fills from the JSON keys named in each @SerializedName, and
 * it extends VideoConfig so it can be passed wherever that type is expected. As a Parcelable,
 * writeToParcel flattens it and CREATOR rebuilds it through the Parcel constructor. Those two
 * methods must walk the fields in one shared order. The stream address is kept apart from the
 * JSON-mapped fields and is filled through setUrlStream.
 */
package vn.brirevex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import vn.brirevex.player.VideoConfig;

public class LiveTivi extends VideoConfig implements Parcelable {
    @SerializedName("LiveTvEmbed")
    private String LiveTvEmbed;
    @SerializedName("urlShare")
    private String urlShare;
    @SerializedName("ZoneVideoId")
    private int ZoneVideoId;
    @SerializedName("NextTitle")
    private String NextTitle;
    @SerializedName("Title")
    private String Title;
    @SerializedName("Avatar")
    private String Avatar;
    @SerializedName("EmbedCode")
    private String EmbedCode;
    @SerializedName("LiveThumb")
    private String LiveThumb;
    @SerializedName("LiveTime")
    private String LiveTime;
    @SerializedName("ChannelId")
    private int ChannelId;
    @SerializedName("ChannelName")
    private String ChannelName;
    @SerializedName("Description")
    private String Description;
    @SerializedName("ZoneVideoProgramId")
    private int ZoneVideoProgramId;

    private String urlStream;

    /**
     * Leaves every field at its default (null strings, zero ints) for Gson or the setters to fill.
     */
    public LiveTivi() {

    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them: two strings, the int
     * ZoneVideoId, six strings, the int ChannelId, two strings, then the int ZoneVideoProgramId.
     * Moving one read without the matching write shifts every later value into the wrong field. A
     * string written as null comes back as null.
     */
    public LiveTivi(Parcel in) {
        LiveTvEmbed = in.readString();
        urlShare = in.readString();
        ZoneVideoId = in.readInt();
        NextTitle = in.readString();
        Title = in.readString();
        Avatar = in.readString();
        EmbedCode = in.readString();
        LiveThumb = in.readString();
        LiveTime = in.readString();
        ChannelId = in.readInt();
        ChannelName = in.readString();
        Description = in.readString();
        ZoneVideoProgramId = in.readInt();
    }

    /**
     * Android finds this static field by the name CREATOR when unparceling, so it must stay public
     * static final under that name. newArray only allocates an empty typed array.
     */
    public static final Creator<LiveTivi> CREATOR = new Creator<LiveTivi>() {
        @Override
        public LiveTivi createFromParcel(Parcel in) {
            return new LiveTivi(in);
        }

        @Override
        public LiveTivi[] newArray(int size) {
            return new LiveTivi[size];
        }
    };

    public String getAvatar() {
        return Avatar;
    }

    public int getChannelId() {
        return ChannelId;
    }

    public String getChannelName() {
        return ChannelName;
    }

    public String getDescription() {
        return Description;
    }

    public String getEmbedCode() {
        return EmbedCode;
    }

    public String getLiveThumb() {
        return LiveThumb;
    }

    public String getLiveTime() {
        return LiveTime;
    }

    public String getLiveTvEmbed() {
        return LiveTvEmbed;
    }

    public String getNextTitle() {
        return NextTitle;
    }

    public String getTitle() {
        return Title;
    }

    public String getUrlShare() {
        return urlShare;
    }

    public String getUrlStream() {
        return urlStream;
    }


    public int getZoneVideoId() {
        return ZoneVideoId;
    }

    public int getZoneVideoProgramId() {
        return ZoneVideoProgramId;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public void setChannelId(int channelId) {
        ChannelId = channelId;
    }

    public void setChannelName(String channelName) {
        ChannelName = channelName;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setEmbedCode(String embedCode) {
        EmbedCode = embedCode;
    }

    public void setLiveThumb(String liveThumb) {
        LiveThumb = liveThumb;
    }

    public void setLiveTime(String liveTime) {
        LiveTime = liveTime;
    }

    public void setLiveTvEmbed(String liveTvEmbed) {
        LiveTvEmbed = liveTvEmbed;
    }

    public void setNextTitle(String nextTitle) {
        NextTitle = nextTitle;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUrlShare(String urlShare) {
        this.urlShare = urlShare;
    }

    public void setUrlStream(String urlStream) {
        this.urlStream = urlStream;
    }

    public void setZoneVideoId(int zoneVideoId) {
        ZoneVideoId = zoneVideoId;
    }

    public void setZoneVideoProgramId(int zoneVideoProgramId) {
        ZoneVideoProgramId = zoneVideoProgramId;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the thirteen mapped fields in the same order the Parcel constructor reads them. The
     * flags argument i is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(LiveTvEmbed);
        parcel.writeString(urlShare);
        parcel.writeInt(ZoneVideoId);
        parcel.writeString(NextTitle);
        parcel.writeString(Title);
        parcel.writeString(Avatar);
        parcel.writeString(EmbedCode);
        parcel.writeString(LiveThumb);
        parcel.writeString(LiveTime);
        parcel.writeInt(ChannelId);
        parcel.writeString(ChannelName);
        parcel.writeString(Description);
        parcel.writeInt(ZoneVideoProgramId);
    }
}
