/*
 * Models a zone parsed from JSON through Gson and passed between components as a Parcelable. Its
 * getters handle two payload shapes: getZoneId falls back to Id, and getZoneName falls back to
 * Name, when the zone-specific key is absent. Both raw fields of each pair are written to and read
 * from the parcel, so the fallback still works on a rebuilt copy.
 */
package vn.brirevex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Zone implements Parcelable {

    @SerializedName("Id")
    private int Id;

    @SerializedName("ZoneId")
    private int ZoneId;

    @SerializedName("Name")
    private String Name;

    @SerializedName("ZoneName")
    private String ZoneName;

    @SerializedName("ZoneShortURL")
    private String ZoneShortURL;

    @SerializedName("ParentId")
    private int ParentId;

    @SerializedName("Logo")
    private String Logo;

    /**
     * Reads in the order writeToParcel writes: Id, ZoneId, Name, ZoneName, ZoneShortURL, ParentId,
     * Logo.
     */
    public Zone(Parcel in) {
        Id = in.readInt();
        ZoneId = in.readInt();
        Name = in.readString();
        ZoneName = in.readString();
        ZoneShortURL = in.readString();
        ParentId = in.readInt();
        Logo = in.readString();
    }

    public Zone() {
    }

    public String getLogo() {
        return Logo;
    }

    public int getParentId() {
        return ParentId;
    }

    /**
     * For example, JSON with Id 5 and no ZoneId leaves ZoneId 0, so 5 is returned; with ZoneId 7
     * the result is 7. A real ZoneId of 0 cannot be told apart from a missing one.
     */
    public int getZoneId() {
        return ZoneId != 0 ? ZoneId : Id;
    }

    /**
     * Returns Name when ZoneName is null or empty, so a zone parsed with only Name still has a
     * label; if both are missing the result is null.
     */
    public String getZoneName() {
        return ZoneName == null || ZoneName.isEmpty() ? Name : ZoneName;
    }

    public String getZoneShortURL() {
        return ZoneShortURL;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    /**
     * Setting 0 here makes getZoneId return Id again.
     */
    public void setZoneId(int zoneId) {
        ZoneId = zoneId;
    }

    public void setZoneName(String zoneName) {
        ZoneName = zoneName;
    }

    public void setZoneShortURL(String zoneShortURL) {
        ZoneShortURL = zoneShortURL;
    }

    public static final Creator<Zone> CREATOR = new Creator<Zone>() {
        @Override
        public Zone createFromParcel(Parcel in) {
            return new Zone(in);
        }

        @Override
        public Zone[] newArray(int size) {
            return new Zone[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeInt(this.ZoneId);
        dest.writeString(this.Name);
        dest.writeString(this.ZoneName);
        dest.writeString(this.ZoneShortURL);
        dest.writeInt(this.ParentId);
        dest.writeString(this.Logo);
    }
}
