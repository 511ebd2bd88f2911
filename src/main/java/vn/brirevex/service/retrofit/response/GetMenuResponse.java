package vn.brirevex.service.retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vn.brirevex.models.Zone;

/**
 * Gson model of the menu reply. The zone list sits one level down, under data.Data.
 */
public class GetMenuResponse {

    /**
     * Null when "data" is absent.
     */
    @SerializedName("data")
    private Data data;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private int status;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The list is null when the key is missing; FragmentMenu checks it before use.
     */
    public static class Data {
        /**
         * Capital "Data" nested inside lowercase "data"; Gson treats the two keys as distinct.
         */
        @SerializedName("Data")
        private ArrayList<Zone> data;

        public ArrayList<Zone> getData() {
            return data;
        }
    }
}
