/*
 * Holds one channel record that Gson reads from JSON and that Android components pass to each
 * other as a Parcelable. Gson fills the private fields directly through their @SerializedName keys
 * and does not call the setters; callers read the values through the getters. writeToParcel and
 * the Parcel constructor must stay in lockstep: each handles the same seventeen values in the same
 * order, with strings and ints interleaved, so that CREATOR can rebuild an equal copy.
 */
package vn.brirevex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Channel implements Parcelable {
    @SerializedName("EmbedCode")
    private String EmbedCode;
    @SerializedName("FullName")
    private String FullName;
    @SerializedName("LiveTvEmbed")
    private String LiveTvEmbed;
    @SerializedName("LiveTvEmbedCode")
    private String LiveTvEmbedCode;
    @SerializedName("LiveTvThumb")
    private String LiveTvThumb;
    @SerializedName("ZoneVideoId")
    private int ZoneVideoId = -1;
    @SerializedName("Id")
    private int Id = -1;
    @SerializedName("Name")
    private String Name;
    @SerializedName("Type")
    private int Type;
    @SerializedName("DefaultVideoTagId")
    private int DefaultVideoTagId;
    @SerializedName("Status")
    private int Status;
    @SerializedName("Priority")
    private int Priority;
    @SerializedName("LastModifiedDate")
    private String LastModifiedDate;
    @SerializedName("LastModifiedBy")
    private String LastModifiedBy;
    @SerializedName("CreatedDate")
    private String CreatedDate;
    @SerializedName("CreatedBy")
    private String CreatedBy;
    @SerializedName("Avatar")
    private String Avatar;

    /**
     * Kept empty so that the field initialisers apply: Id and ZoneVideoId start at -1, the other
     * ints at 0 and all strings at null.
     */
    public Channel() {

    }

    public String getAvatar() {
        return Avatar;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public int getDefaultVideoTagId() {
        return DefaultVideoTagId;
    }

    public String getEmbedCode() {
        return EmbedCode;
    }

    public String getFullName() {
        return FullName;
    }

    public int getId() {
        return Id;
    }

    public String getLastModifiedBy() {
        return LastModifiedBy;
    }

    public String getLastModifiedDate() {
        return LastModifiedDate;
    }

    public String getLiveTvEmbed() {
        return LiveTvEmbed;
    }

    public String getLiveTvEmbedCode() {
        return LiveTvEmbedCode;
    }

    public String getLiveTvThumb() {
        return LiveTvThumb;
    }

    public String getName() {
        return Name;
    }

    public int getPriority() {
        return Priority;
    }

    public int getStatus() {
        return Status;
    }

    public int getType() {
        return Type;
    }

    public int getZoneVideoId() {
        return ZoneVideoId;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public void setDefaultVideoTagId(int defaultVideoTagId) {
        DefaultVideoTagId = defaultVideoTagId;
    }

    public void setEmbedCode(String embedCode) {
        EmbedCode = embedCode;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        LastModifiedBy = lastModifiedBy;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        LastModifiedDate = lastModifiedDate;
    }

    public void setLiveTvEmbed(String liveTvEmbed) {
        LiveTvEmbed = liveTvEmbed;
    }

    public void setLiveTvEmbedCode(String liveTvEmbedCode) {
        LiveTvEmbedCode = liveTvEmbedCode;
    }

    public void setLiveTvThumb(String liveTvThumb) {
        LiveTvThumb = liveTvThumb;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPriority(int priority) {
        Priority = priority;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setZoneVideoId(int zoneVideoId) {
        ZoneVideoId = zoneVideoId;
    }

    /**
     * Android finds this static field by the exact name CREATOR when it unparcels.
     * createFromParcel hands off to the Parcel constructor, and newArray only allocates an array
     * of nulls for typed-array reads.
     */
    public static final Parcelable.Creator< Channel > CREATOR =
            new Parcelable.Creator< Channel >() {
                public Channel createFromParcel ( Parcel parcel ) {
                    return new Channel( parcel );
                }

                public Channel[] newArray ( int size ) {
                    return new Channel[ size ];
                }
            };

    @Override
    public int describeContents ( ) {
        return 0;
    }

    @Override
    public void writeToParcel ( Parcel parcel, int flags ) {
        parcel.writeString(EmbedCode);
        parcel.writeString(LiveTvEmbedCode);
        parcel.writeString(FullName);
        parcel.writeString(LiveTvEmbed);
        parcel.writeString(LiveTvThumb);
        parcel.writeInt(ZoneVideoId);
        parcel.writeInt(Type);
        parcel.writeInt(DefaultVideoTagId);
        parcel.writeInt(Status);
        parcel.writeInt(Priority);
        parcel.writeString(LastModifiedDate);
        parcel.writeString(LastModifiedBy);
        parcel.writeString(CreatedDate);
        parcel.writeString(CreatedBy);
        parcel.writeString(Avatar);
        parcel.writeString(Name);
        parcel.writeInt(Id);

    }

    /**
     * Reads the values in the order writeToParcel wrote them. Every field is assigned here, so the
     * -1 defaults only matter for instances that Gson builds. A null written by writeString comes
     * back as null from readString.
     */
    public Channel( Parcel parcel ) {
        EmbedCode = parcel.readString();
        LiveTvEmbedCode = parcel.readString();
        FullName = parcel.readString();
        LiveTvEmbed = parcel.readString();
        LiveTvThumb = parcel.readString();
        ZoneVideoId = parcel.readInt();
        Type = parcel.readInt();
        DefaultVideoTagId = parcel.readInt();
        Status = parcel.readInt();
        Priority = parcel.readInt();
        LastModifiedDate = parcel.readString();
        LastModifiedBy = parcel.readString();
        CreatedDate = parcel.readString();
        CreatedBy = parcel.readString();
        Avatar = parcel.readString();
        Name = parcel.readString();
        Id = parcel.readInt();

    }


}
