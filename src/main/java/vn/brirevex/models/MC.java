/*
 * Holds a record of names, images, dates, free text and numeric ids that Gson fills from the JSON
 * keys in each @SerializedName. Its getters and setters are plain and do no checks. As a
 * Parcelable, writeToParcel flattens all eighteen fields, and CREATOR hands the Parcel to the
 * Parcel constructor, which reads them back in the identical order. Dates such as
 * DistributionDate, FacebookTime and DOB stay as the raw JSON strings, with no parsing.
 */
package vn.brirevex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MC implements Parcelable {
    @SerializedName("DistributionDate")
    private String DistributionDate;
    /**
     * The int fields stay at 0 when the JSON lacks the key, so a real 0 cannot be told apart from
     * an absent value.
     */
    @SerializedName("ZoneId")
    private int ZoneId;
    @SerializedName("Url")
    private String Url;
    @SerializedName("AvatarCover")
    private String AvatarCover;
    @SerializedName("MCName")
    private String MCName;
    @SerializedName("MCId")
    private int MCId;
    @SerializedName("Avatar")
    private String Avatar;
    @SerializedName("Sapo")
    private String Sapo;
    @SerializedName("Title")
    private String Title;
    /**
     * NewsId is kept as a String, while the other ids (ZoneId, MCId, Id) are ints. That is why it
     * is parceled with writeString rather than writeInt.
     */
    @SerializedName("NewsId")
    private String NewsId;
    @SerializedName("FacebookLink")
    private String FacebookLink;
    @SerializedName("FacebookTime")
    private String FacebookTime;
    @SerializedName("Quote")
    private String Quote;
    @SerializedName("HomeTown")
    private String HomeTown;
    @SerializedName("FullDescription")
    private String FullDescription;
    @SerializedName("Description")
    private String Description;
    @SerializedName("DOB")
    private String DOB;
    /**
     * Id and MCId are separate int fields with separate JSON keys, and both are carried through
     * the parcel.
     */
    @SerializedName("Id")
    private int Id;

    /**
     * Empty constructor for Gson, or for callers that fill the fields through the setters.
     */
    public MC() {
    }

    /**
     * Reads eighteen values in the order writeToParcel writes them. The three ints sit at
     * positions 2, 6 and 18 (ZoneId, MCId, Id). Adding a field means inserting it at the same
     * position in both methods; otherwise every later read picks up the wrong value or type.
     */
    public MC(Parcel in) {
        DistributionDate = in.readString();
        ZoneId = in.readInt();
        Url = in.readString();
        AvatarCover = in.readString();
        MCName = in.readString();
        MCId = in.readInt();
        Avatar = in.readString();
        Sapo = in.readString();
        Title = in.readString();
        NewsId = in.readString();
        FacebookLink = in.readString();
        FacebookTime = in.readString();
        Quote = in.readString();
        HomeTown = in.readString();
        FullDescription = in.readString();
        Description = in.readString();
        DOB = in.readString();
        Id = in.readInt();
    }

    /**
     * Android looks this up by the name CREATOR when rebuilding an instance from a Parcel.
     * newArray only allocates an empty typed array of the given size.
     */
    public static final Creator<MC> CREATOR = new Creator<MC>() {
        @Override
        public MC createFromParcel(Parcel in) {
            return new MC(in);
        }

        @Override
        public MC[] newArray(int size) {
            return new MC[size];
        }
    };

    public String getAvatar() {
        return Avatar;
    }

    public String getAvatarCover() {
        return AvatarCover;
    }

    public String getDOB() {
        return DOB;
    }

    public String getDescription() {
        return Description;
    }

    public String getDistributionDate() {
        return DistributionDate;
    }

    public String getFacebookLink() {
        return FacebookLink;
    }

    public String getFacebookTime() {
        return FacebookTime;
    }

    public String getFullDescription() {
        return FullDescription;
    }

    public String getHomeTown() {
        return HomeTown;
    }

    public int getId() {
        return Id;
    }

    public int getMCId() {
        return MCId;
    }

    public String getMCName() {
        return MCName;
    }

    public String getNewsId() {
        return NewsId;
    }

    public String getQuote() {
        return Quote;
    }

    public String getSapo() {
        return Sapo;
    }

    public String getTitle() {
        return Title;
    }

    public String getUrl() {
        return Url;
    }

    public int getZoneId() {
        return ZoneId;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public void setAvatarCover(String avatarCover) {
        AvatarCover = avatarCover;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDistributionDate(String distributionDate) {
        DistributionDate = distributionDate;
    }

    public void setFacebookLink(String facebookLink) {
        FacebookLink = facebookLink;
    }

    public void setFacebookTime(String facebookTime) {
        FacebookTime = facebookTime;
    }

    public void setFullDescription(String fullDescription) {
        FullDescription = fullDescription;
    }

    public void setHomeTown(String homeTown) {
        HomeTown = homeTown;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setMCId(int MCId) {
        this.MCId = MCId;
    }

    public void setMCName(String MCName) {
        this.MCName = MCName;
    }

    public void setNewsId(String newsId) {
        NewsId = newsId;
    }

    public void setQuote(String quote) {
        Quote = quote;
    }

    public void setSapo(String sapo) {
        Sapo = sapo;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public void setZoneId(int zoneId) {
        ZoneId = zoneId;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the contract with the Parcel constructor, position by position. The flags
     * argument i is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(DistributionDate);
        parcel.writeInt(ZoneId);
        parcel.writeString(Url);
        parcel.writeString(AvatarCover);
        parcel.writeString(MCName);
        parcel.writeInt(MCId);
        parcel.writeString(Avatar);
        parcel.writeString(Sapo);
        parcel.writeString(Title);
        parcel.writeString(NewsId);
        parcel.writeString(FacebookLink);
        parcel.writeString(FacebookTime);
        parcel.writeString(Quote);
        parcel.writeString(HomeTown);
        parcel.writeString(FullDescription);
        parcel.writeString(Description);
        parcel.writeString(DOB);
        parcel.writeInt(Id);
    }
}
