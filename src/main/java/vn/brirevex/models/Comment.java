/*
 * Holds one comment that Gson reads from JSON through the @SerializedName keys, and lets it travel
 * through a Parcel. Replies nest as a list of the same type, so a tree of any depth is written and
 * rebuilt recursively through CREATOR. Besides the JSON data it carries a local boolean,
 * isLoadmore, which has no @SerializedName and is set through its constructor or setter. Most
 * fields, ids and counts included, are strings; only sensitive_checked and is_admin_comment are
 * ints.
 */
package vn.brirevex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Comment implements Parcelable {
    /**
     * Null when the JSON has no child_comments key. In that case writeTypedList writes a -1 marker
     * and createTypedArrayList returns null, so a null list comes back as null rather than as an
     * empty list.
     */
    @SerializedName("child_comments")
    private List<Comment> child_comments;
    /**
     * Kept as a String rather than a number, so any arithmetic on it needs the caller to parse it
     * first.
     */
    @SerializedName("likes")
    private String likes;
    @SerializedName("sensitive_words")
    private String sensitive_words;
    /**
     * This and is_admin_comment are the only int fields. They are written between sensitive_words
     * and zone_id, and must be read back at that same point.
     */
    @SerializedName("sensitive_checked")
    private int sensitive_checked;
    @SerializedName("is_admin_comment")
    private int is_admin_comment;
    @SerializedName("zone_id")
    private String zone_id;
    @SerializedName("modified_date")
    private String modified_date;
    @SerializedName("created_date")
    private String created_date;
    @SerializedName("sender_phone")
    private String sender_phone;
    @SerializedName("sender_address")
    private String sender_address;
    @SerializedName("sender_avatar")
    private String sender_avatar;
    @SerializedName("sender_fullname")
    private String sender_fullname;
    @SerializedName("sender_email")
    private String sender_email;
    @SerializedName("object_type")
    private String object_type;
    @SerializedName("object_url")
    private String object_url;
    @SerializedName("object_title")
    private String object_title;
    @SerializedName("content")
    private String content;
    @SerializedName("title")
    private String title;
    @SerializedName("pid")
    private String pid;
    @SerializedName("object_id")
    private String object_id;
    @SerializedName("id")
    private String id;
    /**
     * Not written by writeToParcel and not read by the Parcel constructor, so a copy rebuilt from
     * a Parcel always has false here, whatever the sender held.
     */
    private boolean isLoadmore = false;

    /**
     * Sets only the flag; all JSON-backed fields stay null or 0, including child_comments.
     */
    public Comment(boolean isLoadmore ) {
        this.isLoadmore = isLoadmore;
    }

    /**
     * No-argument constructor that Gson uses to create instances; isLoadmore stays false.
     */
    public Comment() {
    }

    public boolean isLoadmore() {
        return isLoadmore;
    }

    public void setLoadmore(boolean loadmore) {
        isLoadmore = loadmore;
    }
    public List<Comment> getChild_comments() {
        return child_comments;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getId() {
        return id;
    }

    public int getIs_admin_comment() {
        return is_admin_comment;
    }

    public String getLikes() {
        return likes;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getObject_id() {
        return object_id;
    }

    public String getObject_title() {
        return object_title;
    }

    public String getObject_type() {
        return object_type;
    }

    public String getObject_url() {
        return object_url;
    }

    public String getPid() {
        return pid;
    }

    public String getSender_address() {
        return sender_address;
    }

    public String getSender_avatar() {
        return sender_avatar;
    }

    public String getSender_email() {
        return sender_email;
    }

    public String getSender_fullname() {
        return sender_fullname;
    }

    public String getSender_phone() {
        return sender_phone;
    }

    public int getSensitive_checked() {
        return sensitive_checked;
    }

    public String getSensitive_words() {
        return sensitive_words;
    }

    public String getTitle() {
        return title;
    }

    public String getZone_id() {
        return zone_id;
    }

    public void setChild_comments(List<Comment> child_comments) {
        this.child_comments = child_comments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_admin_comment(int is_admin_comment) {
        this.is_admin_comment = is_admin_comment;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public void setObject_title(String object_title) {
        this.object_title = object_title;
    }

    public void setObject_type(String object_type) {
        this.object_type = object_type;
    }

    public void setObject_url(String object_url) {
        this.object_url = object_url;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSender_address(String sender_address) {
        this.sender_address = sender_address;
    }

    public void setSender_avatar(String sender_avatar) {
        this.sender_avatar = sender_avatar;
    }

    public void setSender_email(String sender_email) {
        this.sender_email = sender_email;
    }

    public void setSender_fullname(String sender_fullname) {
        this.sender_fullname = sender_fullname;
    }

    public void setSender_phone(String sender_phone) {
        this.sender_phone = sender_phone;
    }

    public void setSensitive_checked(int sensitive_checked) {
        this.sensitive_checked = sensitive_checked;
    }

    public void setSensitive_words(String sensitive_words) {
        this.sensitive_words = sensitive_words;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }

    /**
     * The Parcel constructor refers to this field by name to rebuild child_comments, which makes
     * unparceling recursive: each nested reply goes through createFromParcel in turn.
     */
    public static final Parcelable.Creator< Comment > CREATOR =
            new Parcelable.Creator< Comment >() {
                public Comment createFromParcel ( Parcel parcel ) {
                    return new Comment( parcel );
                }

                public Comment[] newArray ( int size ) {
                    return new Comment[ size ];
                }
            };

    @Override
    public int describeContents ( ) {
        return 0;
    }

    @Override
    public void writeToParcel ( Parcel parcel, int i ) {
        parcel.writeTypedList( child_comments );
        parcel.writeString( likes );
        parcel.writeString( sensitive_words );
        parcel.writeInt( sensitive_checked );
        parcel.writeInt( is_admin_comment );
        parcel.writeString( zone_id );
        parcel.writeString( modified_date );
        parcel.writeString( created_date );
        parcel.writeString( sender_phone );
        parcel.writeString( sender_address );
        parcel.writeString( sender_avatar );
        parcel.writeString( sender_fullname );
        parcel.writeString( sender_email );
        parcel.writeString( object_type );
        parcel.writeString( object_url );
        parcel.writeString( object_title );
        parcel.writeString( content );
        parcel.writeString( title );
        parcel.writeString( pid );
        parcel.writeString( object_id );
        parcel.writeString( id );
    }

    public Comment( Parcel parcel ) {
        // Must be read first because writeToParcel writes it first. createTypedArrayList uses
        // Comment.CREATOR to rebuild each reply, going as deep as the tree was written; the
        // remaining reads then follow writeToParcel step for step.
        child_comments = parcel.createTypedArrayList( Comment.CREATOR );
        likes = parcel.readString();
        sensitive_words = parcel.readString();
        sensitive_checked = parcel.readInt();
        is_admin_comment = parcel.readInt();
        zone_id = parcel.readString();
        modified_date = parcel.readString();
        created_date = parcel.readString();
        sender_phone = parcel.readString();
        sender_address = parcel.readString();
        sender_avatar = parcel.readString();
        sender_fullname = parcel.readString();
        sender_email = parcel.readString();
        object_type = parcel.readString();
        object_url = parcel.readString();
        object_title = parcel.readString();
        content = parcel.readString();
        title = parcel.readString();
        pid = parcel.readString();
        object_id = parcel.readString();
        id = parcel.readString();
    }

}
