/*
 * Wraps a single string that Gson reads from a JSON object's Data key.
 */
package vn.brirevex.models;

import com.google.gson.annotations.SerializedName;

public class LastUpdated {
    @SerializedName("Data")
    private String Data;

    public String getData ( ) {
        return Data;
    }

    public void setData ( String data ) {
        Data = data;
    }
}
