package vn.brirevex.models.news.body;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Width and height, in pixels, of an image or video of a news body, read by Gson from "size" and
 * parcelled with the block that holds it.
 */
public class Size implements Parcelable {

    /**
     * A missing key leaves 0. A ratio such as height / width then divides by zero. For 1280 by 720
     * it is 0.5625.
     */
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    /**
     * Width first, then height; the Parcel constructor reads in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public Size(Parcel in) {
        width = in.readInt();
        height = in.readInt();
    }

    /**
     * Parcel looks up this static field by the name CREATOR; renaming it breaks unparcelling.
     */
    public static final Creator<Size> CREATOR = new Creator<Size>() {
        @Override
        public Size createFromParcel(Parcel in) {
            return new Size(in);
        }

        @Override
        public Size[] newArray(int size) {
            return new Size[size];
        }
    };
}
