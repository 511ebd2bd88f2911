/*
 * Describes one GIF or photo element of a news body: index, caption, a nested Size object, avatar,
 * filename and type, all parsed by Gson from the matching JSON keys. The element is Parcelable,
 * and writeToParcel and the Parcel constructor both follow the order index, caption, size, avatar,
 * filename, type. Size is written with writeParcelable and read back with readParcelable, so Size
 * itself has to implement Parcelable.
 */
package vn.brirevex.models.news.body;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BodyGifPhoto implements Parcelable {
    @SerializedName("index")
    private int index;

    @SerializedName("caption")
    private String caption;

    @SerializedName("size")
    private Size size;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("filename")
    private String filename;

    @SerializedName("type")
    private String type;

    /**
     * Size is read through Size's own class loader so the framework can locate its CREATOR. A null
     * size written by writeParcelable comes back here as null.
     */
    public BodyGifPhoto(Parcel in) {
        index = in.readInt();
        caption = in.readString();
        size = in.readParcelable(Size.class.getClassLoader());
        avatar = in.readString();
        filename = in.readString();
        type = in.readString();
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCaption() {
        return caption;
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

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setIndex(int index) {
        this.index = index;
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
     * The field order here must match the Parcel constructor exactly. Inserting a field in only
     * one of the two places would make every value after it land in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(caption);
        dest.writeParcelable(size, flags);
        dest.writeString(avatar);
        dest.writeString(filename);
        dest.writeString(type);
    }

    /**
     * The framework uses this to recreate single GIF/photo elements and typed arrays of them.
     */
    public static final Creator<BodyGifPhoto> CREATOR = new Creator<BodyGifPhoto>() {
        @Override
        public BodyGifPhoto createFromParcel(Parcel in) {
            return new BodyGifPhoto(in);
        }

        @Override
        public BodyGifPhoto[] newArray(int size) {
            return new BodyGifPhoto[size];
        }
    };
}
