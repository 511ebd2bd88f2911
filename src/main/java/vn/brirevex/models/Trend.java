/*
 * Holds a named entry with an id, a URL and a second name form, filled by Gson from JSON. It
 * travels between components as a Parcelable through CREATOR, writeToParcel and the Parcel
 * constructor.
 */
package vn.brirevex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Trend implements Parcelable {
    @SerializedName("UnsignName")
    private String UnsignName;
    @SerializedName("Name")
    private String Name;
    @SerializedName("Id")
    private int Id;
    @SerializedName("Url")
    private String Url;

    public Trend() {
    }

    /**
     * Reads string, string, int, string, the same order writeToParcel writes them. If the two
     * orders differ, the Id read lands on string data and every field after it is misassigned.
     */
    public Trend(Parcel in) {
        UnsignName = in.readString();
        Name = in.readString();
        Id = in.readInt();
        Url = in.readString();
    }

    /**
     * Android finds this by the name CREATOR, and newArray just allocates an empty typed array.
     */
    public static final Creator<Trend> CREATOR = new Creator<Trend>() {
        @Override
        public Trend createFromParcel(Parcel in) {
            return new Trend(in);
        }

        @Override
        public Trend[] newArray(int size) {
            return new Trend[size];
        }
    };

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getUnsignName() {
        return UnsignName;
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

    public void setUnsignName(String unsignName) {
        UnsignName = unsignName;
    }

    public void setUrl(String url) {
        Url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Uses the same four-field order as the Parcel constructor. The flags argument i is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(UnsignName);
        parcel.writeString(Name);
        parcel.writeInt(Id);
        parcel.writeString(Url);
    }
}
