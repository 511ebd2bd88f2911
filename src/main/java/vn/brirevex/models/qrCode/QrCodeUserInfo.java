/*
 * Holds the details of one user linked to a prize: avatar, email, name, address, and the CMT, SDT
 * and UID strings, each read from the JSON key of the same name. It is Parcelable so EventPrize
 * can carry a list of these users. The Parcel layout is seven strings in a fixed order, written by
 * writeToParcel and read back in the same order by the Parcel constructor.
 */
package vn.brirevex.models.qrCode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class QrCodeUserInfo implements Parcelable {

        @SerializedName("Avatar")
        private String Avatar;
        @SerializedName("Email")
        private String Email;
        @SerializedName("Name")
        private String Name;
        @SerializedName("Address")
        private String Address;
        @SerializedName("CMT")
        private String CMT;
        @SerializedName("SDT")
        private String SDT;
        @SerializedName("UID")
        private String UID;

        public String getAddress() {
                return Address;
        }

        public String getAvatar() {
                return Avatar;
        }

        public String getCMT() {
                return CMT;
        }

        public String getEmail() {
                return Email;
        }

        public String getName() {
                return Name;
        }

        public String getSDT() {
                return SDT;
        }

        public String getUID() {
                return UID;
        }

        public void setAddress(String address) {
                Address = address;
        }

        public void setAvatar(String avatar) {
                Avatar = avatar;
        }

        /**
         * Needs this. because the parameter has the same name as the field; a bare CMT = CMT would
         * assign the parameter to itself.
         */
        public void setCMT(String CMT) {
                this.CMT = CMT;
        }

        public void setEmail(String email) {
                Email = email;
        }

        public void setName(String name) {
                Name = name;
        }

        public void setSDT(String SDT) {
                this.SDT = SDT;
        }

        public void setUID(String UID) {
                this.UID = UID;
        }

        /**
         * Leaves all seven fields null.
         */
        public QrCodeUserInfo() {
        }

        @Override
        public int describeContents() {
                return 0;
        }

        /**
         * Every field is a String, so writeString also stores null values and readString returns
         * them as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int i) {
                dest.writeString(Avatar);
                dest.writeString(Email);
                dest.writeString(Name);
                dest.writeString(Address);
                dest.writeString(CMT);
                dest.writeString(SDT);
                dest.writeString(UID);
        }

        /**
         * Must read in the writeToParcel order. Because all fields are strings, a mismatch raises
         * no error but silently swaps values between fields.
         */
        public QrCodeUserInfo(Parcel in) {
                Avatar = in.readString();
                Email = in.readString();
                Name = in.readString();
                Address = in.readString();
                CMT = in.readString();
                SDT = in.readString();
                UID = in.readString();
        }

        /**
         * EventPrize calls this through createTypedArrayList to rebuild its user list.
         */
        public static final Creator<QrCodeUserInfo> CREATOR = new Creator<QrCodeUserInfo>() {
                @Override
                public QrCodeUserInfo createFromParcel(Parcel in) {
                        return new QrCodeUserInfo(in);
                }

                @Override
                public QrCodeUserInfo[] newArray(int size) {
                        return new QrCodeUserInfo[size];
                }
        };
}
