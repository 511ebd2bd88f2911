/*
 * A video element of a news body. It extends VideoConfig and adds the JSON-mapped index, caption,
 * type, Size, avatar and filename. It also carries two playback fields, currentTime and isPaused,
 * which have no @SerializedName and start at 0 and false. Parcelling writes all eight fields
 * declared here in order, storing isPaused as a single byte, so the current position and paused
 * state survive being passed between components.
 */
package vn.brirevex.models.news.body;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import vn.brirevex.player.VideoConfig;

public class BodyVideo extends VideoConfig implements Parcelable {
    @SerializedName("index")
    private int index;

    @SerializedName("caption")
    private String caption;

    @SerializedName("type")
    private String type;

    @SerializedName("size")
    private Size size;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("filename")
    private String filename;

    /**
     * currentTime and isPaused hold playback state rather than data parsed from JSON. They start
     * at 0 and false and are updated through setCurrentTime and setPaused.
     */
    private int currentTime = 0;
    private boolean isPaused = false;

    public BodyVideo() {
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCaption() {
        return caption;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public String getFilename() {
        return filename;
    }

    public int getIndex() {
        return index;
    }

    public Size getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public boolean isPaused() {
        return isPaused;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPaused(boolean paused) {
        isPaused = paused;
    }

    public void setSize(Size size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is index, caption, type, size, avatar, filename, currentTime, isPaused, and the
     * Parcel constructor relies on this order. isPaused goes out as byte 1 when true and 0 when
     * false, because there is no boolean write here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(caption);
        dest.writeString(type);
        dest.writeParcelable(size, flags);
        dest.writeString(avatar);
        dest.writeString(filename);
        dest.writeInt(currentTime);
        dest.writeByte((byte) (isPaused ? 1 : 0));
    }

    /**
     * Reads in the write order. The final byte becomes isPaused by testing for non-zero, so 1
     * gives true and 0 gives false.
     */
    public BodyVideo(Parcel in) {
        index = in.readInt();
        caption = in.readString();
        type = in.readString();
        size = in.readParcelable(Size.class.getClassLoader());
        avatar = in.readString();
        filename = in.readString();
        currentTime = in.readInt();
        isPaused = in.readByte() != 0;
    }

    /**
     * The framework calls this to recreate a video element together with its saved currentTime and
     * isPaused.
     */
    public static final Creator<BodyVideo> CREATOR = new Creator<BodyVideo>() {
        @Override
        public BodyVideo createFromParcel(Parcel in) {
            return new BodyVideo(in);
        }

        @Override
        public BodyVideo[] newArray(int size) {
            return new BodyVideo[size];
        }
    };
}
