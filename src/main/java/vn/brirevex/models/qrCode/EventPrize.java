/*
 * Describes one prize inside an event: its product name, value, image, donor details, display
 * order, owning event ID and the users attached to it, each filled from the JSON key in its
 * SerializedName annotation. It is Parcelable so it can travel inside EventInfo's prize list,
 * which is read back through this class's CREATOR. In turn, it writes its own user list through
 * QrCodeUserInfo's Parcelable code. The Parcel layout is fixed: seven strings, an int, a typed
 * list, then two more ints.
 */
package vn.brirevex.models.qrCode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EventPrize implements Parcelable {

        @SerializedName("Description")
        private String Description;
        @SerializedName("Value")
        private String Value;
        @SerializedName("Image")
        private String Image;
        @SerializedName("ProductName")
        private String ProductName;
        @SerializedName("DonorLogo")
        private String DonorLogo;
        @SerializedName("DonorName")
        private String DonorName;
        @SerializedName("Name")
        private String Name;
        @SerializedName("Id")
        private int Id;
        /**
         * Holds the QrCodeUserInfo entries under the JSON key "User", and stays null when the key
         * is missing.
         */
        @SerializedName("User")
        private ArrayList<QrCodeUserInfo> User;
        @SerializedName("Order")
        private int Order;
        @SerializedName("EventId")
        private int EventId;

        public String getDescription() {
                return Description;
        }

        public String getDonorLogo() {
                return DonorLogo;
        }

        public String getDonorName() {
                return DonorName;
        }

        public int getEventId() {
                return EventId;
        }

        public int getId() {
                return Id;
        }

        public String getImage() {
                return Image;
        }

        public String getName() {
                return Name;
        }

        public int getOrder() {
                return Order;
        }

        public String getProductName() {
                return ProductName;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public ArrayList<QrCodeUserInfo> getUser() {
                return User;
        }

        public String getValue() {
                return Value;
        }

        public void setDescription(String description) {
                Description = description;
        }

        public void setDonorLogo(String donorLogo) {
                DonorLogo = donorLogo;
        }

        public void setDonorName(String donorName) {
                DonorName = donorName;
        }

        public void setEventId(int eventId) {
                EventId = eventId;
        }

        public void setId(int id) {
                Id = id;
        }

        public void setImage(String image) {
                Image = image;
        }

        public void setName(String name) {
                Name = name;
        }

        public void setOrder(int order) {
                Order = order;
        }

        public void setProductName(String productName) {
                ProductName = productName;
        }

        public void setUser(ArrayList<QrCodeUserInfo> user) {
                User = user;
        }

        public void setValue(String value) {
                Value = value;
        }

        /**
         * Leaves all fields at their defaults: strings null, ints 0.
         */
        public EventPrize() {
        }

        /**
         * Ignores the flags argument. The order here is the Parcel layout and must match the
         * Parcel constructor field for field.
         */
        @Override
        public void writeToParcel(Parcel dest, int i) {
                dest.writeString(Description);
                dest.writeString(Value);
                dest.writeString(Image);
                dest.writeString(ProductName);
                dest.writeString(DonorLogo);
                dest.writeString(DonorName);
                dest.writeString(Name);
                dest.writeInt(Id);
                // The user list sits between Id and Order. A null list is written with a -1 count
                // and comes back as null.
                dest.writeTypedList(User);
                dest.writeInt(Order);
                dest.writeInt(EventId);
        }

        /**
         * Returns 0 because none of the written values is a file descriptor.
         */
        @Override
        public int describeContents() {
                return 0;
        }

        /**
         * Mirrors writeToParcel step by step. For example, reading Order before User would take
         * the list's count as the order and corrupt every later value.
         */
        public EventPrize(Parcel in) {
                Description = in.readString();
                Value = in.readString();
                Image = in.readString();
                ProductName = in.readString();
                DonorLogo = in.readString();
                DonorName = in.readString();
                Name = in.readString();
                Id = in.readInt();
                // Rebuilds each user through QrCodeUserInfo.CREATOR, so that class's read order
                // must also match its write order.
                User = in.createTypedArrayList(QrCodeUserInfo.CREATOR);
                Order = in.readInt();
                EventId = in.readInt();
        }

        /**
         * Used by EventInfo's createTypedArrayList call and by Android to unparcel single prizes
         * or arrays of them.
         */
        public static final Creator<EventPrize> CREATOR = new Creator<EventPrize>() {
                @Override
                public EventPrize createFromParcel(Parcel in) {
                        return new EventPrize(in);
                }

                @Override
                public EventPrize[] newArray(int size) {
                        return new EventPrize[size];
                }
        };
}
