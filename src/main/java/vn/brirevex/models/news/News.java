/*
 * Models one news item parsed from JSON, with Gson filling each annotated field from the key named
 * in its annotation, plus four unannotated fields that callers set while the item is on screen. It
 * implements Parcelable: writeToParcel writes the fields in a fixed sequence, and the Parcel
 * constructor reads them back in exactly that sequence. CREATOR drives that constructor, both when
 * Android rebuilds a single item and when a nested list of related News is read. The Body array is
 * left out of that sequence.
 */
package vn.brirevex.models.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vn.brirevex.models.Zone;
import vn.brirevex.player.VideoConfig;

public class News extends VideoConfig implements Parcelable {

    /**
     * Parsing follows the annotation keys, not the Java names, so a field can be renamed freely,
     * but each key must match the JSON exactly, including case.
     */
    @SerializedName("ShareCount")
    private int                   ShareCount;
    @SerializedName("PushDate")
    private String                PushDate;
    @SerializedName("CommentCount")
    private int                   CommentCount;
    @SerializedName("Avatar5")
    private String                Avatar5;
    /**
     * Related items are News objects too, so parceling writes each one in full, including its own
     * related list, and reading rebuilds them recursively through CREATOR.
     */
    @SerializedName("NewsRelation")
    private ArrayList<News>       NewsRelation;
    @SerializedName("DistributionDate")
    private String                DistributionDate;
    @SerializedName("Author")
    private String                Author;
    @SerializedName("Sapo")
    private String                Sapo;
    @SerializedName("Title")
    private String                Title;
    @SerializedName("ZoneShortURL")
    private String                ZoneShortURL;
    @SerializedName("ZoneName")
    private String                ZoneName;
    @SerializedName("ZoneId")
    private int                   ZoneId;
    @SerializedName("Avatar")
    private String                Avatar;
    @SerializedName("CommentUrl")
    private String                CommentUrl;
    @SerializedName("InterviewType")
    private int                   InterviewType;
    @SerializedName("Type")
    private int                   Type;
    @SerializedName("ShareUrl")
    private String                ShareUrl;
    @SerializedName("Url")
    private String                Url;
    @SerializedName("ChildZone")
    private ArrayList<Zone>       ChildZone;
    @SerializedName("InitSapo")
    private String                InitSapo;
    @SerializedName("SubTitle")
    private String                SubTitle;
    @SerializedName("NewsType")
    private int                   NewsType;
    @SerializedName("Avatar4")
    private String                Avatar4;
    @SerializedName("Avatar3")
    private String                Avatar3;
    @SerializedName("Avatar2")
    private String                Avatar2;
    @SerializedName("Avatar1")
    private String                Avatar1;
    /**
     * The Java field is Tags_2 while the JSON key is "Tags"; getTags and setTags are its
     * accessors.
     */
    @SerializedName("Tags")
    private ArrayList<Tags>       Tags_2;
    @SerializedName("NewsId")
    private String                NewsId;
    @SerializedName("Views")
    private int                   Views;
    @SerializedName("PublishDate")
    private String                PublishDate;
    @SerializedName("IsProcess")
    private boolean               IsProcess;
    /**
     * These initializers apply whenever an instance comes from a constructor that does not
     * overwrite them; Gson builds through the no-argument constructor when one exists, so a JSON
     * object without these keys leaves MatchFinished as "0" and IsLiveTv as 0.
     */
    @SerializedName("MatchFinished")
    private String                MatchFinished = "0";
    @SerializedName("IsLiveTv")
    private int                   IsLiveTv      = 0;
    @SerializedName("LiveUrl")
    private String                LiveUrl;
    /**
     * The body is kept as a raw Gson JsonArray and is neither written to nor read from the Parcel,
     * so an item rebuilt from a Parcel has a null body.
     */
    @SerializedName("Body")
    private JsonArray             ArrayBody;
    @SerializedName("IsZip")
    private boolean               IsZip;
    @SerializedName("ChannelLiveTv")
    private int                   ChannelLiveTv;

    @SerializedName("VideoUrl")
    private String                VideoUrl;
    /**
     * These four fields have no annotation, so Gson matches them by their Java names if such keys
     * appear in the JSON; all four are written to and read from the Parcel.
     */
    private boolean               isLoadmore;                // Danh dau day la man load them
    private int                   currentTime   = 0;         // Danh dau thoi gian cua Video
    private boolean               isPaused      = false;
    private boolean               isExpanding   = false;     // Danh dau tap em dang Expan lop Video ra man hinh to
    /**
     * Android looks up this public static CREATOR to rebuild a News from a Parcel; the Parcel
     * constructor also passes it to createTypedArrayList for NewsRelation.
     */
    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel in) {
            return new News(in);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };

    public JsonArray getArrayBody() {
        return ArrayBody;
    }

    public String getAuthor() {
        return Author;
    }

    public String getAvatar() {
        return Avatar;
    }

    public String getAvatar1() {
        return Avatar1;
    }

    public String getAvatar2() {
        return Avatar2;
    }

    public String getAvatar3() {
        return Avatar3;
    }

    public String getAvatar4() {
        return Avatar4;
    }

    public String getAvatar5() {
        return Avatar5;
    }

    public int getChannelLiveTv() {
        return ChannelLiveTv;
    }

    public ArrayList<Zone> getChildZone() {
        return ChildZone;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public String getCommentUrl() {
        return CommentUrl;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public String getDistributionDate() {
        return DistributionDate;
    }

    public String getInitSapo() {
        return InitSapo;
    }

    public int getInterviewType() {
        return InterviewType;
    }

    public int getIsLiveTv() {
        return IsLiveTv;
    }

    public String getLiveUrl() {
        return LiveUrl;
    }

    public String getMatchFinished() {
        return MatchFinished;
    }

    public String getNewsId() {
        return NewsId;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this News.
     */
    public ArrayList<News> getNewsRelation() {
        return NewsRelation;
    }

    public int getNewsType() {
        return NewsType;
    }

    public String getPublishDate() {
        return PublishDate;
    }

    public String getPushDate() {
        return PushDate;
    }

    public String getSapo() {
        return Sapo;
    }

    public int getShareCount() {
        return ShareCount;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    /**
     * Returns the list held in Tags_2, the field filled from the "Tags" key.
     */
    public ArrayList<Tags> getTags() {
        return Tags_2;
    }

    public String getTitle() {
        return Title;
    }

    public int getType() {
        return Type;
    }

    public String getUrl() {
        return Url;
    }

    public String getVideoUrl() {
        return VideoUrl;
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

    public String getZoneShortURL() {
        return ZoneShortURL;
    }

    public boolean isExpanding() {
        return isExpanding;
    }

    public boolean isLoadmore() {
        return isLoadmore;
    }

    public boolean isPaused() {
        return isPaused;
    }

    public boolean isProcess() {
        return IsProcess;
    }

    public boolean isZip() {
        return IsZip;
    }

    public void setArrayBody(JsonArray ArrayBody) {
        this.ArrayBody = ArrayBody;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public void setAvatar1(String avatar1) {
        Avatar1 = avatar1;
    }

    public void setAvatar2(String avatar2) {
        Avatar2 = avatar2;
    }

    public void setAvatar3(String avatar3) {
        Avatar3 = avatar3;
    }

    public void setAvatar4(String avatar4) {
        Avatar4 = avatar4;
    }

    public void setAvatar5(String avatar5) {
        Avatar5 = avatar5;
    }

    public void setChannelLiveTv(int channelLiveTv) {
        ChannelLiveTv = channelLiveTv;
    }

    public void setChildZone(ArrayList<Zone> childZone) {
        ChildZone = childZone;
    }

    public void setCommentCount(int commentCount) {
        CommentCount = commentCount;
    }

    public void setCommentUrl(String commentUrl) {
        CommentUrl = commentUrl;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public void setDistributionDate(String distributionDate) {
        DistributionDate = distributionDate;
    }

    public void setExpanding(boolean isExpanding) {
        this.isExpanding = isExpanding;
    }

    public void setInitSapo(String initSapo) {
        InitSapo = initSapo;
    }

    public void setInterviewType(int interviewType) {
        InterviewType = interviewType;
    }

    public void setIsLiveTv(int isLiveTv) {
        IsLiveTv = isLiveTv;
    }

    public void setLiveUrl(String liveUrl) {
        LiveUrl = liveUrl;
    }

    public void setLoadmore(boolean isLoadmore) {
        this.isLoadmore = isLoadmore;
    }

    public void setMatchFinished(String matchFinished) {
        MatchFinished = matchFinished;
    }

    public void setNewsId(String newsId) {
        NewsId = newsId;
    }

    public void setNewsRelation(ArrayList<News> newsRelation) {
        NewsRelation = newsRelation;
    }

    public void setNewsType(int newsType) {
        NewsType = newsType;
    }

    public void setPaused(boolean isPaused) {
        this.isPaused = isPaused;
    }

    public void setProcess(boolean isProcess) {
        IsProcess = isProcess;
    }

    public void setPublishDate(String publishDate) {
        PublishDate = publishDate;
    }

    public void setPushDate(String pushDate) {
        PushDate = pushDate;
    }

    public void setSapo(String sapo) {
        Sapo = sapo;
    }

    public void setShareCount(int shareCount) {
        ShareCount = shareCount;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public void setTags(ArrayList<Tags> tags) {
        Tags_2 = tags;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public void setVideoUrl(String VideoUrl) {
        this.VideoUrl = VideoUrl;
    }

    public void setViews(int views) {
        Views = views;
    }

    public void setZip(boolean isZip) {
        IsZip = isZip;
    }

    public void setZoneId(int zoneId) {
        ZoneId = zoneId;
    }

    public void setZoneName(String zoneName) {
        ZoneName = zoneName;
    }

    public void setZoneShortURL(String zoneShortURL) {
        ZoneShortURL = zoneShortURL;
    }

    /**
     * Gson uses this constructor; fields without initializers start as null, 0 or false until
     * parsing or a setter fills them.
     */
    public News() {}

    /**
     * Each read must line up with the matching write in writeToParcel: a field added, removed or
     * moved in one method must change the same way in the other, or every later read picks up the
     * wrong value or type.
     */
    public News(Parcel in) {
        ShareCount = in.readInt();
        CommentCount = in.readInt();
        Avatar5 = in.readString();
        // A list written as null comes back as null; otherwise each element is rebuilt through
        // News.CREATOR.
        NewsRelation = in.createTypedArrayList(News.CREATOR);
        DistributionDate = in.readString();
        Author = in.readString();
        Sapo = in.readString();
        Title = in.readString();
        ZoneShortURL = in.readString();
        ZoneName = in.readString();
        ZoneId = in.readInt();
        Avatar = in.readString();
        CommentUrl = in.readString();
        InterviewType = in.readInt();
        Type = in.readInt();
        ShareUrl = in.readString();
        Url = in.readString();
        ChildZone = in.createTypedArrayList(Zone.CREATOR);
        InitSapo = in.readString();
        SubTitle = in.readString();
        NewsType = in.readInt();
        Avatar4 = in.readString();
        Avatar3 = in.readString();
        Avatar2 = in.readString();
        Avatar1 = in.readString();
        Tags_2 = in.createTypedArrayList(Tags.CREATOR);
        NewsId = in.readString();
        Views = in.readInt();
        PublishDate = in.readString();
        // PushDate is read here, after PublishDate, matching its place in writeToParcel, not its
        // place among the field declarations.
        PushDate = in.readString();
        // Booleans travel as a single byte: 1 or 0 on write, and any non-zero byte reads back as
        // true.
        IsProcess = in.readByte() != 0;
        MatchFinished = in.readString();
        IsLiveTv = in.readInt();
        LiveUrl = in.readString();
        isLoadmore = in.readByte() != 0;
        currentTime = in.readInt();
        isPaused = in.readByte() != 0;
        isExpanding = in.readByte() != 0;
        IsZip = in.readByte() != 0;
        ChannelLiveTv = in.readInt();
        VideoUrl = in.readString();
    }

    /**
     * Builds an item with only the load-more flag set; every JSON-backed field stays null, 0 or
     * false, apart from MatchFinished "0" and IsLiveTv 0 from their initializers.
     */
    public News(boolean isLoadMore) {
        this.isLoadmore = isLoadMore;
    }

    /**
     * The flags argument is not used; the write sequence below is the one the Parcel constructor
     * reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ShareCount);
        dest.writeInt(CommentCount);
        dest.writeString(Avatar5);
        // writeTypedList writes each element through that element's own writeToParcel, so a
        // related News adds its full field sequence here.
        dest.writeTypedList(NewsRelation);
        dest.writeString(DistributionDate);
        dest.writeString(Author);
        dest.writeString(Sapo);
        dest.writeString(Title);
        dest.writeString(ZoneShortURL);
        dest.writeString(ZoneName);
        dest.writeInt(ZoneId);
        dest.writeString(Avatar);
        dest.writeString(CommentUrl);
        dest.writeInt(InterviewType);
        dest.writeInt(Type);
        dest.writeString(ShareUrl);
        dest.writeString(Url);
        dest.writeTypedList(ChildZone);
        dest.writeString(InitSapo);
        dest.writeString(SubTitle);
        dest.writeInt(NewsType);
        dest.writeString(Avatar4);
        dest.writeString(Avatar3);
        dest.writeString(Avatar2);
        dest.writeString(Avatar1);
        dest.writeTypedList(Tags_2);
        dest.writeString(NewsId);
        dest.writeInt(Views);
        dest.writeString(PublishDate);
        dest.writeString(PushDate);
        dest.writeByte((byte) (IsProcess ? 1 : 0));
        dest.writeString(MatchFinished);
        dest.writeInt(IsLiveTv);
        dest.writeString(LiveUrl);
        dest.writeByte((byte) (isLoadmore ? 1 : 0));
        dest.writeInt(currentTime);
        dest.writeByte((byte) (isPaused ? 1 : 0));
        dest.writeByte((byte) (isExpanding ? 1 : 0));
        dest.writeByte((byte) (IsZip ? 1 : 0));
        dest.writeInt(ChannelLiveTv);
        dest.writeString(VideoUrl);
    }

    /**
     * Returns 0 because nothing written into the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
