/*
 * Holds an ad id and a request string; both start as empty strings, not null, so a default-built
 * instance returns non-null values until a setter or the two-argument constructor replaces them.
 */
package vn.brirevex.models.ads;

public class AdsConfig {
    private String idAds = "";

    private String requestAds = "";

    public AdsConfig() {}

    public String getIdAds() {
        return idAds;
    }

    public String getRequestAds() {
        return requestAds;
    }

    public void setIdAds(String idAds) {
        this.idAds = idAds;
    }

    public void setRequestAds(String requestAds) {
        this.requestAds = requestAds;
    }

    public AdsConfig(String idAds, String requestAds) {
        this.idAds = idAds;
        this.requestAds = requestAds;
    }
}
