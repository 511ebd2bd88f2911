/*
 * Holds one avatar or cover entry of a news body as three JSON values (index, src, type), which
 * Gson fills through the @SerializedName keys. The entry is a Parcelable, so it can be passed
 * between Android components. The Parcel constructor must read the fields in the same order
 * writeToParcel writes them: index, then src, then type.
 */
package vn.brirevex.models.news.body;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BodyAvatarCover implements Parcelable {
    @SerializedName("index")
    private int index;

    @SerializedName("src")
    private String src;

    @SerializedName("type")
    private String type;

    public BodyAvatarCover() {
    }

    public int getIndex() {
        return index;
    }

    public String getSrc() {
        return src;
    }

    public String getType() {
        return type;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Rebuilds an entry from a Parcel produced by writeToParcel. Swapping the two readString calls
     * would put the type text into src and the src text into type.
     */
    public BodyAvatarCover(Parcel in) {
        index = in.readInt();
        src = in.readString();
        type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(src);
        dest.writeString(type);
    }

    /**
     * The Android framework calls this hook to unparcel single entries and to allocate typed
     * arrays of them.
     */
    public static final Creator<BodyAvatarCover> CREATOR = new Creator<BodyAvatarCover>() {
        @Override
        public BodyAvatarCover createFromParcel(Parcel in) {
            return new BodyAvatarCover(in);
        }

        @Override
        public BodyAvatarCover[] newArray(int size) {
            return new BodyAvatarCover[size];
        }
    };
}
