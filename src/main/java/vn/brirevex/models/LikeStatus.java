/*
 * Records the like state of one object and carries it between Android components as a Parcelable;
 * no JSON mapping is declared. The int constants name the values used for likeType and objectType.
 * writeToParcel and the Parcel constructor handle the four fields in the same order: objectId,
 * objectType, likeId, likeType.
 */
package vn.brirevex.models;

import android.os.Parcel;
import android.os.Parcelable;

public class LikeStatus implements Parcelable {
    /**
     * These initial values apply only with the no-argument constructor. The Parcel constructor
     * replaces them, and a null written by writeString reads back as null.
     */
    private String objectId = "";
    private int objectType;
    private String likeId = "";
    /**
     * Defaults to 0, which equals TYPE_DISLIKE rather than TYPE_NULL, so a new instance reads as a
     * dislike until setLikeType is called.
     */
    private int likeType;

    public static final int TYPE_NULL = -1;
    public static final int TYPE_LIKE = 1;
    public static final int TYPE_DISLIKE = 0;
    public static final int OBJECT_TYPE_NEWS = 1;
    public static final int OBJECT_TYPE_VIDEO = 2;

    public LikeStatus() {

    }

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(final int objectType) {
        this.objectType = objectType;
    }

    public int getLikeType() {
        return likeType;
    }

    public void setLikeType(final int likeType) {
        this.likeType = likeType;
    }

    public String getLikeId() {
        return likeId;
    }

    public void setLikeId(final String likeId) {
        this.likeId = likeId;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(final String objectId) {
        this.objectId = objectId;
    }

    public static final Parcelable.Creator<LikeStatus> CREATOR =
            new Parcelable.Creator<LikeStatus>() {
                public LikeStatus createFromParcel(Parcel in) {
                    return new LikeStatus(in);
                }

                public LikeStatus[] newArray(int size) {
                    return new LikeStatus[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(objectId);
        out.writeInt(objectType);
        out.writeString(likeId);
        out.writeInt(likeType);
    }

    public LikeStatus(Parcel in) {
        objectId = in.readString();
        objectType = in.readInt();
        likeId = in.readString();
        likeType = in.readInt();
    }
}
