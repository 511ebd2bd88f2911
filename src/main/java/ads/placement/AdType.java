/*
 * Ad kinds, each answering to one or more string keys; fromKey returns the first type listing the
 * given key, or null when none matches, null input included.
 */
package ads.placement;

public enum AdType {
    /**
     * Both "401" and "405" resolve to NORMAL.
     */
    NORMAL("no_inpage", "401", "405"),
    POPUP("popup", "402"),
    CATFISH("catfish","403"),
    IN_PAGE("inpage", "404"),
    NATIVE("native_home","406"),
    WELCOME("welcome", "407");

    public final String[] urlKeys;

    AdType(String... positionKey) {
        this.urlKeys = positionKey;
    }

    public static AdType fromKey(String url) {
        try {
            for (AdType type : values()) {
                for (String key : type.urlKeys) {
                    if (key.equals(url)) {
                        return type;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
