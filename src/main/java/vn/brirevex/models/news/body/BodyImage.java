/*
 * An image element of a news body: index, type and caption, plus a nested Img that holds a Size,
 * an original_img string and a src string, all mapped by Gson. Both the outer class and Img are
 * Parcelable. An outer write stores index, caption, the Img and then type, and Img in turn writes
 * its Size, original_img and src inline in the same Parcel. Each Parcel constructor reads its
 * fields back in the order its own writeToParcel wrote them.
 */
package vn.brirevex.models.news.body;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BodyImage implements Parcelable {
    @SerializedName("index")
    private int index;

    @SerializedName("type")
    private String type;

    @SerializedName("caption")
    private String caption;

    @SerializedName("img")
    private Img img;

    public BodyImage() {
    }

    public String getCaption() {
        return caption;
    }

    public Img getImg() {
        return img;
    }

    public int getIndex() {
        return index;
    }

    public String getType() {
        return type;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setImg(Img img) {
        this.img = img;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order differs from the declaration order: caption and img come before type. The
     * Parcel constructor below follows this write order, not the order in which the fields are
     * declared.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(caption);
        dest.writeParcelable(img, flags);
        dest.writeString(type);
    }

    /**
     * img is rebuilt with Img's class loader so readParcelable can find Img.CREATOR. If img was
     * null when written, it is null here, and type is still read correctly afterwards.
     */
    public BodyImage(Parcel in) {
        index = in.readInt();
        caption = in.readString();
        img = in.readParcelable(Img.class.getClassLoader());
        type = in.readString();
    }

    public static final Creator<BodyImage> CREATOR = new Creator<BodyImage>() {
        @Override
        public BodyImage createFromParcel(Parcel in) {
            return new BodyImage(in);
        }

        @Override
        public BodyImage[] newArray(int size) {
            return new BodyImage[size];
        }
    };

    /**
     * Holds the image's Size, the original_img string and the src string. Gson maps the
     * "original_img" key onto the field of the same name.
     */
    public static class Img implements Parcelable {
        @SerializedName("size")
        private Size size;

        @SerializedName("original_img")
        private String original_img;

        @SerializedName("src")
        private String src;

        public Img() {
        }

        public String getOriginal_img() {
            return original_img;
        }

        public Size getSize() {
            return size;
        }

        public String getSrc() {
            return src;
        }

        public void setOriginal_img(String original_img) {
            this.original_img = original_img;
        }

        public void setSize(Size size) {
            this.size = size;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes size first, then original_img, then src; Img(Parcel) reads them back in exactly
         * this sequence. The outer flags are passed down so the nested Size is written the same
         * way.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(size, flags);
            dest.writeString(original_img);
            dest.writeString(src);
        }

        public Img(Parcel in) {
            size = in.readParcelable(Size.class.getClassLoader());
            original_img = in.readString();
            src = in.readString();
        }

        /**
         * Used by BodyImage's constructor, through readParcelable, to rebuild the nested Img.
         */
        public static final Creator<Img> CREATOR = new Creator<Img>() {
            @Override
            public Img createFromParcel(Parcel in) {
                return new Img(in);
            }

            @Override
            public Img[] newArray(int size) {
                return new Img[size];
            }
        };
    }
}
