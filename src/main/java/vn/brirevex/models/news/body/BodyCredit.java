/*
 * Models a credit block of a news body: a position index, a list of label/text items, a
 * publish-date string, a source with text and URL, and a type string. Gson maps each of these from
 * the JSON keys named in the annotations. The outer class is Parcelable, and writeToParcel and the
 * Parcel constructor carry exactly index, publishDate and type, in that order. The nested Item and
 * Source classes are plain Gson holders and do not implement Parcelable.
 */
package vn.brirevex.models.news.body;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BodyCredit implements Parcelable {
    @SerializedName("index")
    private int index;

    @SerializedName("item")
    private ArrayList<Item> item;

    @SerializedName("publishDate")
    private String publishDate;

    @SerializedName("source")
    private Source source;

    @SerializedName("type")
    private String type;

    /**
     * Reads an int and then two strings, matching writeToParcel's order. Reading type before
     * publishDate would swap the two values.
     */
    public BodyCredit(Parcel in) {
        index = in.readInt();
        publishDate = in.readString();
        type = in.readString();
    }

    public int getIndex() {
        return index;
    }

    /**
     * Returns the list Gson built from the "item" array, or null when the JSON had no such key.
     */
    public ArrayList<Item> getItem() {
        return item;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public Source getSource() {
        return source;
    }

    public String getType() {
        return type;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setItem(ArrayList<Item> item) {
        this.item = item;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order int index, publishDate, type must stay in step with the Parcel constructor above.
     * Adding a field here without adding the matching read there would misalign every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(publishDate);
        dest.writeString(type);
    }

    public static final Creator<BodyCredit> CREATOR = new Creator<BodyCredit>() {
        @Override
        public BodyCredit createFromParcel(Parcel in) {
            return new BodyCredit(in);
        }

        @Override
        public BodyCredit[] newArray(int size) {
            return new BodyCredit[size];
        }
    };

    /**
     * One label/text pair from the "item" array. It has only getters and setters and no Parcel
     * support.
     */
    public static class Item {
        @SerializedName("label")
        private String label;

        @SerializedName("text")
        private String text;

        public String getLabel() {
            return label;
        }

        public String getText() {
            return text;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * The "source" object's text and url values. Like Item, it is filled by Gson and has no Parcel
     * support.
     */
    public static class Source {
        @SerializedName("text")
        private String text;

        @SerializedName("url")
        private String url;

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
