/*
 * Collects ad request parameters and flattens them into a map of string query values through
 * getMap. One constructor sets only width, height and p. The other fills defaults from the Context
 * and Constants. getMap decides per field whether a value is sent: some need only to be non-null,
 * others must be positive or non-blank, and a few are always written.
 */
package vn.brirevex.player;

import android.content.Context;

import java.util.HashMap;

import vn.brirevex.utils.Constants;

public class RequestModelAdsVideo {
    private String appId;//packageApp
    private String zone;
    private String url;
    private String ip;
    private String ifa;//id dinh danh trong quang cao
    private String did;//id thiet bi
    private Double lat;//latitude
    private Double lon;//longitude
    private String os = "android";//he dieu hanh
    /**
     * Sent under the key "check" when it is not blank.
     */
    private String check;
    private Integer w;
    private Integer h;
    private Integer p;
    private Integer numAds;
    /**
     * Left out of the map while null or blank.
     */
    private String bannerid = null;
    /**
     * Always written to the map, even when set to null, which String.valueOf turns into "null".
     */
    private Integer isdetail = 0;

    public String getAdsType() {
        return adsType;
    }

    public void setAdsType(String adsType) {
        this.adsType = adsType;
    }

    private String adsType;
    /**
     * Sent under the key "tags" when it is not blank.
     */
    private String tagAds;

    /**
     * Leaves every other field null, so getMap omits them. os and isdetail get the same values as
     * their initializers.
     */
    public RequestModelAdsVideo(Integer w, Integer h, Integer p) {
        this.w = w;
        this.h = h;
        this.p = p;
        os = "android";
        isdetail = 0;
    }

    /**
     * With these defaults, ip "-1" is non-empty and is sent as i=-1. did is the empty string but
     * non-null, so it is still sent. lat, lon and numAds stay null and are omitted.
     */
    public RequestModelAdsVideo(Context context) {
        setAppId(context.getPackageName());
        setZ(Constants.ZONE_VIDEO);
        setI("-1");
        setIfa(Constants.ifads);
        setDid("");
        setW(640);
        setH(320);
        setP(1);
        setAdsType("1");
    }

    public String getAppId() {
        return appId;
    }

    public String getTagAds() {
        return tagAds;
    }

    public void setTagAds(String tagAds) {
        this.tagAds = tagAds;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * The single-letter accessors read and write the zone, numAds, ip, url and check fields, which
     * getMap emits as z, n, i, u and check.
     */
    public String getZ() {
        return zone;
    }

    public void setZ(String z) {
        this.zone = z;
    }

    public Integer getN() {
        return numAds;
    }

    public void setN(Integer z) {
        this.numAds = z;
    }

    public String getI() {
        return ip;
    }

    public void setI(String i) {
        this.ip = i;
    }

    public String getIfa() {
        return ifa;
    }

    public void setIfa(String ifa) {
        this.ifa = ifa;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public Integer getW() {
        return w;
    }

    public void setW(Integer w) {
        this.w = w;
    }

    public Integer getH() {
        return h;
    }

    public void setH(Integer h) {
        this.h = h;
    }

    public String getOs() {
        return os;
    }

    public Integer getP() {
        return p;
    }

    public void setP(Integer p) {
        this.p = p;
    }

    public String getU() {
        return url;
    }

    public void setU(String u) {
        this.url = u;
    }

    public String getC() {
        return check;
    }

    public void setC(String c) {
        this.check = c;
    }

    public String getBannerid() {
        return bannerid;
    }

    public void setBannerid(String bannerid) {
        this.bannerid = bannerid;
    }

    public Integer getIsdetail() {
        return isdetail;
    }

    public void setIsdetail(Integer isdetail) {
        this.isdetail = isdetail;
    }

    /**
     * Builds a new map on each call with a fixed "v" entry. z, appid, ifa, did, p and n need only
     * be non-null. lat, lon, w and h must be above zero, so zero or negative values are dropped. i
     * must be non-empty. u, check, tags and bannerid must be non-blank after trimming. os and
     * isdetail are always written.
     */
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("v", "3.2.6");
        if (getZ() != null) {
            map.put("z", getZ());
        }
        if (getAppId() != null) {
            map.put("appid", String.valueOf(getAppId()));
        }
        if (getLat() != null && getLat() > 0) {
            map.put("lat", String.valueOf(getLat()));
        }
        if (getLon() != null && getLon() > 0) {
            map.put("lon", String.valueOf(getLon()));
        }
        if (getI() != null && !getI().isEmpty()) {
            map.put("i", String.valueOf(getI()));
        }
        if (getIfa() != null) {
            map.put("ifa", String.valueOf(getIfa()));
        }
        if (getDid() != null) {
            map.put("did", String.valueOf(getDid()));
        }
        if (getW() != null && getW() > 0) {
            map.put("w", String.valueOf(getW()));
        }
        if (getH() != null && getH() > 0) {
            map.put("h", String.valueOf(getH()));
        }
        map.put("os", String.valueOf(getOs()));
        if (getP() != null) {
            map.put("p", String.valueOf(getP()));
        }
        if (getN() != null) {
            map.put("n", String.valueOf(getN()));
        }
        if (getU() != null && getU().trim().length() > 0) {
            // The blank check trims, but the untrimmed value is what gets sent.
            map.put("u", getU());
        }
        if (getC() != null && getC().trim().length() > 0) {
            map.put("check", getC());
        }
        if (getTagAds() != null && getTagAds().trim().length() > 0) {
            map.put("tags", getTagAds());
        }
        if (getBannerid() != null && getBannerid().trim().length() > 0) {
            map.put("bannerid", getBannerid());
        }
        map.put("isdetail", String.valueOf(getIsdetail()));
        return map;
    }

}
