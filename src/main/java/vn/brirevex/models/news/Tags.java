/*
 * Describes a tag with a URL, a name and a numeric id. Gson reads it from JSON through the
 * annotated keys, and Android passes it between components as a Parcelable.
 */
package vn.brirevex.models.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Tags implements Parcelable {
    @SerializedName("Url")
    private String Url;
    @SerializedName("Name")
    private String Name;
    @SerializedName("Id")
    private int    Id;

    /**
     * News passes this CREATOR to createTypedArrayList when it reads its tag list back from a
     * Parcel.
     */
    public static final Creator<Tags> CREATOR = new Creator<Tags>() {
        @Override
        public Tags createFromParcel(Parcel in) {
            return new Tags(in);
        }

        @Override
        public Tags[] newArray(int size) {
            return new Tags[size];
        }
    };

    public Tags(String url, String name, int id) {
        Url = url;
        Name = name;
        Id = id;
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getUrl() {
        return Url;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setUrl(String url) {
        Url = url;
    }

    /**
     * Gson builds instances through this constructor; Url and Name stay null and Id stays 0 until
     * parsing or a setter fills them.
     */
    public Tags() {}

    /**
     * Reads Url, Name, then Id, the same order writeToParcel writes them; a change to either
     * method must be made in both.
     */
    public Tags(Parcel in) {
        Url = in.readString();
        Name = in.readString();
        Id = in.readInt();
    }

    /**
     * flags is not used; two strings and one int are written in a fixed order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Url);
        dest.writeString(Name);
        dest.writeInt(Id);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
