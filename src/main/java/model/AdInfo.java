package model;

import java.util.List;

/**
 * One ad request: the slot ids of a screen tag.
 */
public final class AdInfo {
    public List<String> ids;
    public String tag;
    public String requestId;
    /**
     * Load sequence number, the time of the tag's first request.
     */
    public String lsn;
    /**
     * The screen's registration value.
     */
    public String rps;

    /**
     * The constructor leaves lsn null; it must be assigned separately.
     */
    public AdInfo(List<String> ids, String tag, String requestId, String rps) {
        this.ids = ids;
        this.tag = tag;
        this.requestId = requestId;
        this.rps = rps;
    }
}
