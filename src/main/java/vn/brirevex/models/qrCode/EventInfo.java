/*
 * Holds one event read from JSON: its name, dates, image, rules, result codes and list of prizes,
 * each field filled from the key named in its SerializedName annotation. It is also Parcelable, so
 * the same object can be written to and rebuilt from an Android Parcel. A Parcel carries no field
 * names, so writeToParcel and the Parcel constructor must handle the fields in the same order and
 * with the same types. The prize list travels through EventPrize's own Parcelable code. The
 * isLoadmore flag lives only in memory and is not part of the Parcel.
 */
package vn.brirevex.models.qrCode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EventInfo implements Parcelable {
        /**
         * Has no SerializedName and is not written to the Parcel, so an instance rebuilt through
         * CREATOR has it false whatever the sender held.
         */
        private boolean isLoadmore = false;

        /**
         * Sets only the flag; every data field stays null, or 0 for EventID.
         */
        public EventInfo(boolean isLoadmore) {
            this.isLoadmore = isLoadmore;
        }

        /**
         * The JSON key "Product" maps to the prize list, which stays null when the key is absent.
         */
        @SerializedName("Product")
        private ArrayList<EventPrize> PrizeList;
        @SerializedName("Rules")
        private String Rules;
        @SerializedName("Description")
        private String Description;
        @SerializedName("EndDate")
        private String EndDate;
        @SerializedName("StartDate")
        private String StartDate;
        @SerializedName("Image")
        private String Image;
        @SerializedName("EventName")
        private String EventName;
        @SerializedName("EventID")
        private int EventID;
        @SerializedName("EventCode")
        private String EventCode;
        @SerializedName("Code")
        private String Code;

        @SerializedName("Result")
        private String Result;

    public String getCode() {
        return Code;
    }

    public String getDescription() {
        return Description;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getEventCode() {
        return EventCode;
    }

    public int getEventID() {
        return EventID;
    }

    public String getEventName() {
        return EventName;
    }

    public String getImage() {
        return Image;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * object.
     */
    public ArrayList<EventPrize> getPrizeList() {
        return PrizeList;
    }

    public String getResult() {
        return Result;
    }

    public String getRules() {
        return Rules;
    }

    public String getStartDate() {
        return StartDate;
    }

    public boolean isLoadmore() {
        return isLoadmore;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setEventCode(String eventCode) {
        EventCode = eventCode;
    }

    public void setEventID(int eventID) {
        EventID = eventID;
    }

    public void setEventName(String eventName) {
        EventName = eventName;
    }

    public void setImage(String image) {
        Image = image;
    }

    public void setLoadmore(boolean loadmore) {
        isLoadmore = loadmore;
    }

    public void setPrizeList(ArrayList<EventPrize> prizeList) {
        PrizeList = prizeList;
    }

    public void setResult(String result) {
        Result = result;
    }

    public void setRules(String rules) {
        Rules = rules;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    /**
     * Leaves every field at its default, so Gson can create an empty instance and then fill it.
     */
    public EventInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int i) {
            // A null list is written as a count of -1 and read back as null by
            // createTypedArrayList, so a missing prize list stays null after the round trip.
            dest.writeTypedList(PrizeList);
            dest.writeString(Rules);
            dest.writeString(Description);
            dest.writeString(EndDate);
            dest.writeString(StartDate);
            dest.writeString(Image);
            dest.writeString(EventName);
            // EventID is the only int in the sequence, so the matching readInt must stay between
            // the EventName and EventCode reads.
            dest.writeInt(EventID);
            dest.writeString(EventCode);
            dest.writeString(Code);
            dest.writeString(Result);
        }

        /**
         * Reads the values in exactly the order writeToParcel wrote them. Adding, removing or
         * reordering a field on one side without the other shifts every later read onto the wrong
         * value.
         */
        public EventInfo(Parcel in) {
            PrizeList = in.createTypedArrayList(EventPrize.CREATOR);
            Rules = in.readString();
            Description = in.readString();
            EndDate = in.readString();
            StartDate = in.readString();
            Image = in.readString();
            EventName = in.readString();
            EventID = in.readInt();
            EventCode = in.readString();
            Code = in.readString();
            Result = in.readString();
        }

        /**
         * Android's unparceling code uses this static CREATOR to rebuild single instances and
         * typed arrays.
         */
        public static final Creator<EventInfo> CREATOR = new Creator<EventInfo>() {
            @Override
            public EventInfo createFromParcel(Parcel in) {
                return new EventInfo(in);
            }

            @Override
            public EventInfo[] newArray(int size) {
                return new EventInfo[size];
            }
        };
    }
