/*
 * Holds the settings for one video in a plain mutable bean: a URL, a progress value, an ads flag
 * and an ads data string. Its getters and setters do no checks.
 */
package vn.brirevex.player;

public class VideoConfig {
    /**
     * The fields start as empty strings, zero and false, so a new instance returns no null until a
     * setter is given one.
     */
    private String baseUrl = "";
    private long baseProgress = 0;
    private boolean baseIsShowAds = false;
    private String baseAdsData = "";

    public VideoConfig() {
    }

    public String getBaseAdsData() {
        return baseAdsData;
    }

    public long getBaseProgress() {
        return baseProgress;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public boolean isBaseIsShowAds() {
        return baseIsShowAds;
    }


    public void setBaseAdsData(String baseAdsData) {
        this.baseAdsData = baseAdsData;
    }

    public void setBaseIsShowAds(boolean baseIsShowAds) {
        this.baseIsShowAds = baseIsShowAds;
    }

    public void setBaseProgress(long baseProgress) {
        this.baseProgress = baseProgress;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
