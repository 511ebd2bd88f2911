/*
 * Holds one interview record parsed by Gson from JSON: its metadata, up to five avatar strings, a
 * guest list and a comment list. Two nested static classes, Guest and Comment, give the shapes of
 * the list elements, and Gson chooses them from the declared generic types of Guests and Comments.
 * The class is not Parcelable and declares no constructor, so Gson uses the implicit no-argument
 * one, and any key missing from the JSON leaves its field null or 0.
 */
package vn.brirevex.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Interview {
    /**
     * Stored as the raw JSON string; this class does no date parsing.
     */
    @SerializedName("DistributionDate")
    private     String          DistributionDate;
    /**
     * A plain int with no named constants in this class; a missing key leaves it at 0.
     */
    @SerializedName("DisplayStyle")
    private     int             DisplayStyle;
    @SerializedName("ZoneName")
    private     String          ZoneName;
    @SerializedName("ZoneId")
    private     int             ZoneId;
    @SerializedName("NewsId")
    private     String          NewsId;
    @SerializedName("Title")
    private     String          Title;
    @SerializedName("InterviewId")
    private     int             InterviewId;
    @SerializedName("Type")
    private     int             Type;
    @SerializedName("Url")
    private     String          Url;
    @SerializedName("Avatar")
    private     String          Avatar;
    /**
     * Avatar2 through Avatar5 are separate optional strings; nothing in this class links them to
     * Avatar or to each other.
     */
    @SerializedName("Avatar2")
    private     String          Avatar2;
    @SerializedName("Avatar3")
    private     String          Avatar3;
    @SerializedName("Avatar4")
    private     String          Avatar4;
    @SerializedName("Avatar5")
    private     String          Avatar5;
    /**
     * Null, not empty, when the JSON has no Guests key, so callers must check it before iterating.
     */
    @SerializedName("Guests")
    private ArrayList<Guest>    Guests;
    /**
     * Holds the nested Interview.Comment, not vn.brirevex.models.Comment; the two types read
     * different JSON keys and cannot be swapped.
     */
    @SerializedName("Comments")
    private ArrayList<Comment>  Comments;

    public String getTitle ( ) {
        return Title;
    }

    public void setTitle ( String title ) {
        Title = title;
    }

    public int  getInterviewId ( ) {
        return InterviewId;
    }

    public void setInterviewId ( int interviewId ) {
        InterviewId = interviewId;
    }

    public int  getType                 ( ) {
        return Type;
    }

    public void setType                 ( int type ) {
        Type = type;
    }

    public String getUrl                ( ) {
        return Url;
    }

    public void setUrl                  ( String url ) {
        Url = url;
    }

    public String getAvatar             ( ) {
        return Avatar;
    }

    public void setAvatar               ( String avatar ) {
        Avatar = avatar;
    }

    public String getAvatar2( ) {
        return Avatar2;
    }

    public void setAvatar2( String avatar2 ) {
        Avatar2 = avatar2;
    }

    public String getAvatar3( ) {
        return Avatar3;
    }

    public void setAvatar3( String avatar3 ) {
        Avatar3 = avatar3;
    }

    public String getAvatar4( ) {
        return Avatar4;
    }

    public void setAvatar4( String avatar4 ) {
        Avatar4 = avatar4;
    }

    public String getAvatar5( ) {
        return Avatar5;
    }

    public void setAvatar5( String avatar5 ) {
        Avatar5 = avatar5;
    }

    public ArrayList< Guest > getGuests ( ) {
        return Guests;
    }

    public void setGuests ( ArrayList< Guest > guests ) {
        Guests = guests;
    }

    /**
     * Element type for Guests. It is static so that Gson can create it without an enclosing
     * Interview. Its Avatar is a separate value from the interview's own avatar fields.
     */
    public static class Guest {
        @SerializedName("ChannelName")
        private String ChannelName;
        @SerializedName("ChannelDescription")
        private String ChannelDescription;
        @SerializedName("Avatar")
        private String Avatar;

        public String getChannelName         ( ) {
            return ChannelName;
        }

        public void setChannelName           ( String channelName ) {
            ChannelName = channelName;
        }

        public String getChannelDescription  ( ) {
            return ChannelDescription;
        }

        public void setChannelDescription    ( String channelDescription ) {
            ChannelDescription = channelDescription;
        }

        public String getAvatar              ( ) {
            return Avatar;
        }

        public void setAvatar                ( String avatar ) {
            Avatar = avatar;
        }
    }

    /**
     * Element type for Comments. Inside Interview the simple name Comment resolves to this class,
     * so code here that needs the top-level model must use its fully qualified name.
     */
    public static class Comment {
        @SerializedName("CreatedDate")
        private String  CreatedDate;
        @SerializedName("SenderEmail")
        private String  SenderEmail;
        @SerializedName("SenderFullname")
        private String  SenderFullname;
        @SerializedName("Content")
        private String  Content;

        public String getCreatedDate( ) {
            return CreatedDate;
        }

        public void setCreatedDate( String createdDate ) {
            CreatedDate = createdDate;
        }

        public String getSenderEmail( ) {
            return SenderEmail;
        }

        public void setSenderEmail( String senderEmail ) {
            SenderEmail = senderEmail;
        }

        public String getSenderFullname( ) {
            return SenderFullname;
        }

        public void setSenderFullname( String senderFullname ) {
            SenderFullname = senderFullname;
        }

        public String getContent( ) {
            return Content;
        }

        public void setContent( String content ) {
            Content = content;
        }
    }

    public int getZoneId ( ) {
        return ZoneId;
    }

    public void setZoneId ( int zoneId ) {
        ZoneId = zoneId;
    }

    public String getNewsId ( ) {
        return NewsId;
    }

    public void setNewsId ( String newsId ) {
        NewsId = newsId;
    }

    public int  getDisplayStyle( ) {
        return DisplayStyle;
    }

    public void setDisplayStyle( int displayStyle ) {
        DisplayStyle = displayStyle;
    }

    /**
     * Returns the stored list itself, not a copy, so any change made through it alters this
     * Interview.
     */
    public ArrayList< Comment > getComments( ) {
        return Comments;
    }

    public void setComments( ArrayList< Comment > comments ) {
        Comments = comments;
    }

    public String getDistributionDate( ) {
        return DistributionDate;
    }

    public void setDistributionDate( String distributionDate ) {
        DistributionDate = distributionDate;
    }

    public String getZoneName( ) {
        return ZoneName;
    }

    public void setZoneName( String zoneName ) {
        ZoneName = zoneName;
    }
}
