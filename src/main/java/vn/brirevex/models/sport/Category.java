/*
 * Maps a sport category from JSON, a name and an integer ID, and makes it Parcelable so it can be
 * written to and rebuilt from an Android Parcel. The Parcel holds the name string followed by the
 * ID int, and both sides must keep that order.
 */
package vn.brirevex.models.sport;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Category implements Parcelable {

        @SerializedName("Name")
        private String Name;
        @SerializedName("CategoryId")
        private int CategoryId;

        public int getCategoryId() {
                return CategoryId;
        }

        public String getName() {
                return Name;
        }

        public void setCategoryId(int categoryId) {
                CategoryId = categoryId;
        }

        public void setName(String name) {
                Name = name;
        }

        /**
         * Leaves Name null and CategoryId 0.
         */
        public Category() {
        }

        @Override
        public int describeContents() {
                return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int i) {
                dest.writeString(Name);
                dest.writeInt(CategoryId);
        }

        /**
         * Reads the string before the int, matching writeToParcel; swapping them would misread
         * both values.
         */
        public Category(Parcel in) {
                Name = in.readString();
                CategoryId = in.readInt();
        }

        public static final Creator<Category> CREATOR = new Creator<Category>() {
                @Override
                public Category createFromParcel(Parcel in) {
                        return new Category(in);
                }

                @Override
                public Category[] newArray(int size) {
                        return new Category[size];
                }
        };
}
