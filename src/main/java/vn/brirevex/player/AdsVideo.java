/*
 * Holds one ad entry that Gson maps from JSON: a request id, a list of source strings and a zone
 * id, each read from the key named in its SerializedName annotation.
 */
package vn.brirevex.player;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdsVideo {

    @SerializedName("requestid")
    @Expose
    private String requestid;
    @SerializedName("src")
    @Expose
    private List<String> src = null;

    @SerializedName("zone_id")
    @Expose
    private Long zoneId;

    public String getRequestid() {
        return requestid;
    }

    public void setRequestid(String requestid) {
        this.requestid = requestid;
    }

    public List<String> getSrc() {
        return src;
    }

    public void setSrc(List<String> src) {
        this.src = src;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

}
