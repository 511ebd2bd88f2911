/*
 * Wraps a single ad id string so it can be passed through a Parcel, where that one field is
 * written and read back alone.
 */
package vn.brirevex.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class ZoneAds implements Parcelable {
    /**
     * Each constructor replaces the empty default, so a null argument or a null read from the
     * parcel leaves adsId null.
     */
    public String adsId = "";

    public ZoneAds(String adsId){
        this.adsId = adsId;
    }

    public String getAdsId() {
        return adsId;
    }

    public void setAdsId(String adsId) {
        this.adsId = adsId;
    }

    public static final Creator<ZoneAds> CREATOR = new Creator<ZoneAds>() {
        @Override
        public ZoneAds createFromParcel(Parcel in) {
            return new ZoneAds(in);
        }

        @Override
        public ZoneAds[] newArray(int size) {
            return new ZoneAds[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.adsId);
    }

    public ZoneAds(Parcel in) {
        this.adsId = in.readString();
    }
}
