/*
 * Holds a listing record that Gson fills from JSON and that moves between components as a
 * Parcelable. Its display name comes from getName, which falls back from Name to ProgramName.
 * ProgramName has no getter or setter, so it is reachable only through Gson and the parcel.
 * writeToParcel and the Parcel constructor share one field order.
 */
package vn.brirevex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Program implements Parcelable {
    @SerializedName("VideoCount")
    private int VideoCount;
    @SerializedName("Url")
    private String Url;
    @SerializedName("Name")
    private String Name;
    /**
     * Read only inside getName and the two parcel methods.
     */
    @SerializedName("ProgramName")
    private String ProgramName;
    @SerializedName("Avatar")
    private String Avatar;
    @SerializedName("BoxType")
    private int BoxType;
    @SerializedName("ProgramId")
    private int ProgramId;
    @SerializedName("ZoneId")
    private int ZoneId;
    @SerializedName("PlaylistName")
    private String PlaylistName;

    public Program() {
    }

    /**
     * Reads nine values in writeToParcel's order: an int, four strings, three ints, then a string.
     */
    public Program(Parcel in) {
        VideoCount = in.readInt();
        Url = in.readString();
        Name = in.readString();
        ProgramName = in.readString();
        Avatar = in.readString();
        BoxType = in.readInt();
        ProgramId = in.readInt();
        ZoneId = in.readInt();
        PlaylistName = in.readString();
    }

    public static final Creator<Program> CREATOR = new Creator<Program>() {
        @Override
        public Program createFromParcel(Parcel in) {
            return new Program(in);
        }

        @Override
        public Program[] newArray(int size) {
            return new Program[size];
        }
    };

    public String getAvatar() {
        return Avatar;
    }

    public int getBoxType() {
        return BoxType;
    }

    /**
     * When Name is null or empty, this copies ProgramName into Name and returns it, so the
     * fallback sticks. For example, Name "" with ProgramName "Evening News" yields "Evening News"
     * here, and the same value is written by a later writeToParcel. If ProgramName is also null,
     * null is returned.
     */
    public String getName() {
        if (Name == null || Name.isEmpty()) {
            Name = ProgramName;
        }

        return Name;
    }

    public String getPlaylistName() {
        return PlaylistName;
    }

    public int getProgramId() {
        return ProgramId;
    }

    public String getUrl() {
        return Url;
    }

    public int getVideoCount() {
        return VideoCount;
    }

    public int getZoneId() {
        return ZoneId;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public void setBoxType(int boxType) {
        BoxType = boxType;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPlaylistName(String playlistName) {
        PlaylistName = playlistName;
    }

    public void setProgramId(int programId) {
        ProgramId = programId;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public void setVideoCount(int videoCount) {
        VideoCount = videoCount;
    }

    public void setZoneId(int zoneId) {
        ZoneId = zoneId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes Name as it stands, including any value getName has already copied in from
     * ProgramName. The flags argument is unused.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(VideoCount);
        parcel.writeString(Url);
        parcel.writeString(Name);
        parcel.writeString(ProgramName);
        parcel.writeString(Avatar);
        parcel.writeInt(BoxType);
        parcel.writeInt(ProgramId);
        parcel.writeInt(ZoneId);
        parcel.writeString(PlaylistName);
    }
}
