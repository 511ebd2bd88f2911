/*
 * Holds one video item as delivered in JSON. Gson maps each annotated field from the key named in
 * its @SerializedName, and a few unannotated fields hold playback position and on-screen state,
 * starting at 0 or false. The class extends VideoConfig and adds Parcelable support so an item can
 * be put in a Bundle or Intent. writeToParcel flattens the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The getters and
 * setters only read or replace single fields, with no checks or conversions.
 */
package vn.brirevex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import vn.brirevex.player.VideoConfig;

public class VideoMain extends VideoConfig implements Parcelable {

    /**
     * The vote and like counters and check_voted are kept as ints exactly as parsed; this class
     * never derives, validates or keeps them consistent with each other or with the liked and
     * disliked flags.
     */
    @SerializedName("count_voted")
    private int count_voted;

    @SerializedName("check_voted")
    private int check_voted;

    @SerializedName("count_dislike")
    private int count_dislike;

    @SerializedName("count_like")
    private int count_like;

    @SerializedName("like_id")
    private String like_id;

    @SerializedName("CommentUrl")
    private String CommentUrl;

    public String getCommentUrl() {
        return CommentUrl;
    }

    public void setCommentUrl(String commentUrl) {
        this.CommentUrl = commentUrl;
    }

    @SerializedName("Author")
    private String Author;

    @SerializedName("Mode")
    private int Mode;

    /**
     * AllowAd is the only boolean mapped from JSON; in the parcel it travels as a single byte,
     * like the four state flags further down.
     */
    @SerializedName("AllowAd")
    private boolean AllowAd;

    /**
     * Duration and DistributionDate are raw strings; nothing here parses them into numbers or
     * dates, so callers must handle their format and a null from a missing key.
     */
    @SerializedName("Duration")
    private String Duration;

    @SerializedName("FileName")
    private String FileName;

    @SerializedName("VideoRelation")
    private String VideoRelation;

    @SerializedName("Url")
    private String Url;

    @SerializedName("Tags")
    private String Tags;

    @SerializedName("Views")
    private int Views;

    @SerializedName("DistributionDate")
    private String DistributionDate;

    @SerializedName("NewsId")
    private String NewsId;

    @SerializedName("Pname")
    private String Pname;

    @SerializedName("KeyVideo")
    private String KeyVideo;

    @SerializedName("Avatar")
    private String Avatar;

    @SerializedName("HtmlCode")
    private String HtmlCode;

    @SerializedName("Description")
    private String Description;

    @SerializedName("ZoneName")
    private String ZoneName;

    @SerializedName("ZoneId")
    private int ZoneId;

    @SerializedName("Name")
    private String Name;

    @SerializedName("Id")
    private int Id;

    @SerializedName("ROW")
    private String ROW;

    @SerializedName("RowIndex")
    private String RowIndex;

    @SerializedName("Comments")
    private int Comments;

    @SerializedName("IsGim")
    private int IsGim;

    private int currentTime = 0;
    private boolean isLoadmore = false;
    private boolean isLiked = false;
    private boolean isDisliked = false;
    private boolean isExpanding = false;

    /**
     * Leaves every field at its Java default (null strings, zero ints) apart from the explicit
     * defaults above; Gson uses this no-argument constructor and then fills the mapped fields.
     */
    public VideoMain(){

    }

    /**
     * Builds an otherwise empty item with only isLoadmore set; for example, new VideoMain(true)
     * has null strings, zero counts and isLoadmore true.
     */
    public VideoMain(boolean isLoadmore){
        this.isLoadmore = isLoadmore;
    }

    public String getAuthor() {
        return Author;
    }

    public String getAvatar() {
        return Avatar;
    }

    public int getCheck_voted() {
        return check_voted;
    }

    public int getComments() {
        return Comments;
    }

    public int getCount_dislike() {
        return count_dislike;
    }

    public int getCount_like() {
        return count_like;
    }

    public int getCount_voted() {
        return count_voted;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public String getDescription() {
        return Description;
    }

    public String getDistributionDate() {
        return DistributionDate;
    }

    public String getDuration() {
        return Duration;
    }

    public String getFileName() {
        return FileName;
    }

    public String getHtmlCode() {
        return HtmlCode;
    }

    public int getId() {
        return Id;
    }

    public int getIsGim() {
        return IsGim;
    }

    public String getKeyVideo() {
        return KeyVideo;
    }

    public String getLike_id() {
        return like_id;
    }

    public int getMode() {
        return Mode;
    }

    public String getName() {
        return Name;
    }

    public String getNewsId() {
        return NewsId;
    }

    public String getPname() {
        return Pname;
    }

    public String getROW() {
        return ROW;
    }

    public String getRowIndex() {
        return RowIndex;
    }

    public String getTags() {
        return Tags;
    }

    public String getUrl() {
        return Url;
    }

    public String getVideoRelation() {
        return VideoRelation;
    }

    public int getViews() {
        return Views;
    }

    public int getZoneId() {
        return ZoneId;
    }

    public String getZoneName() {
        return ZoneName;
    }

    public boolean isAllowAd() {
        return AllowAd;
    }

    public boolean isDisliked() {
        return isDisliked;
    }

    public boolean isExpanding() {
        return isExpanding;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public boolean isLoadmore() {
        return isLoadmore;
    }

    public void setAllowAd(boolean allowAd) {
        AllowAd = allowAd;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public void setCheck_voted(int check_voted) {
        this.check_voted = check_voted;
    }

    public void setComments(int comments) {
        Comments = comments;
    }

    public void setCount_dislike(int count_dislike) {
        this.count_dislike = count_dislike;
    }

    public void setCount_like(int count_like) {
        this.count_like = count_like;
    }

    public void setCount_voted(int count_voted) {
        this.count_voted = count_voted;
    }

    /**
     * Stores the position as given with no range check, so a negative or oversized value is kept
     * and written to the parcel unchanged.
     */
    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDisliked(boolean disliked) {
        isDisliked = disliked;
    }

    public void setDistributionDate(String distributionDate) {
        DistributionDate = distributionDate;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public void setExpanding(boolean expanding) {
        isExpanding = expanding;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public void setHtmlCode(String htmlCode) {
        HtmlCode = htmlCode;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setIsGim(int isGim) {
        IsGim = isGim;
    }

    public void setKeyVideo(String keyVideo) {
        KeyVideo = keyVideo;
    }

    public void setLike_id(String like_id) {
        this.like_id = like_id;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public void setLoadmore(boolean loadmore) {
        isLoadmore = loadmore;
    }

    public void setMode(int mode) {
        Mode = mode;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNewsId(String newsId) {
        NewsId = newsId;
    }

    public void setPname(String pname) {
        Pname = pname;
    }

    public void setROW(String ROW) {
        this.ROW = ROW;
    }

    public void setRowIndex(String rowIndex) {
        RowIndex = rowIndex;
    }

    public void setTags(String tags) {
        Tags = tags;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public void setVideoRelation(String videoRelation) {
        VideoRelation = videoRelation;
    }

    public void setViews(int views) {
        Views = views;
    }

    public void setZoneId(int zoneId) {
        ZoneId = zoneId;
    }

    public void setZoneName(String zoneName) {
        ZoneName = zoneName;
    }

    /**
     * Android looks up this static field by name to rebuild objects. createFromParcel hands the
     * Parcel to the Parcel constructor, and newArray returns an array of the requested size whose
     * slots are all null.
     */
    public static final Creator<VideoMain> CREATOR = new Creator<VideoMain>() {
        @Override
        public VideoMain createFromParcel(Parcel in) {
            return new VideoMain(in);
        }

        @Override
        public VideoMain[] newArray(int size) {
            return new VideoMain[size];
        }
    };

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 35 values in a fixed order: four ints, then mixed strings and ints, then currentTime
     * and four flag bytes. The Parcel carries no field names, so any field added, removed or moved
     * here must change at the same spot in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count_voted);
        dest.writeInt(this.check_voted);
        dest.writeInt(this.count_dislike);
        dest.writeInt(this.count_like);
        dest.writeString(this.like_id);
        dest.writeString(this.CommentUrl);
        dest.writeString(this.Author);
        dest.writeInt(this.Mode);
        // Booleans are stored as one byte, 1 for true and 0 for false; the reader turns any
        // nonzero byte back into true.
        dest.writeByte((byte) (this.AllowAd ? 1 : 0));
        dest.writeString(this.Duration);
        dest.writeString(this.FileName);
        dest.writeString(this.VideoRelation);
        dest.writeString(this.Url);
        dest.writeString(this.Tags);
        dest.writeInt(this.Views);
        dest.writeString(this.DistributionDate);
        dest.writeString(this.NewsId);
        dest.writeString(this.Pname);
        dest.writeString(this.KeyVideo);
        dest.writeString(this.Avatar);
        dest.writeString(this.HtmlCode);
        dest.writeString(this.Description);
        dest.writeString(this.ZoneName);
        dest.writeInt(this.ZoneId);
        dest.writeString(this.Name);
        dest.writeInt(this.Id);
        dest.writeString(this.ROW);
        dest.writeString(this.RowIndex);
        dest.writeInt(this.Comments);
        dest.writeInt(this.IsGim);
        dest.writeInt(this.currentTime);
        dest.writeByte((byte) (this.isLoadmore ? 1 : 0));
        dest.writeByte((byte) (this.isLiked ? 1 : 0));
        dest.writeByte((byte) (this.isDisliked ? 1 : 0));
        dest.writeByte((byte) (this.isExpanding ? 1 : 0));
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them; reading a string where an
     * int was written would shift every field after it to the wrong value.
     */
    public VideoMain(Parcel in) {
        this.count_voted = in.readInt();
        this.check_voted = in.readInt();
        this.count_dislike = in.readInt();
        this.count_like = in.readInt();
        this.like_id = in.readString();
        this.CommentUrl = in.readString();
        this.Author = in.readString();
        this.Mode = in.readInt();
        // For example, AllowAd true was written as byte 1; 1 != 0 gives true again, while a
        // written 0 gives false.
        this.AllowAd = in.readByte() != 0;
        this.Duration = in.readString();
        this.FileName = in.readString();
        this.VideoRelation = in.readString();
        this.Url = in.readString();
        this.Tags = in.readString();
        this.Views = in.readInt();
        this.DistributionDate = in.readString();
        this.NewsId = in.readString();
        this.Pname = in.readString();
        this.KeyVideo = in.readString();
        this.Avatar = in.readString();
        this.HtmlCode = in.readString();
        this.Description = in.readString();
        this.ZoneName = in.readString();
        this.ZoneId = in.readInt();
        this.Name = in.readString();
        this.Id = in.readInt();
        this.ROW = in.readString();
        this.RowIndex = in.readString();
        this.Comments = in.readInt();
        this.IsGim = in.readInt();
        // currentTime and the four flags are restored as well, so a rebuilt copy keeps its
        // position and state instead of resetting to 0 and false.
        this.currentTime = in.readInt();
        this.isLoadmore = in.readByte() != 0;
        this.isLiked = in.readByte() != 0;
        this.isDisliked = in.readByte() != 0;
        this.isExpanding = in.readByte() != 0;
    }
}
