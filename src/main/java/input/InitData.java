package input;

/**
 * Payload of the init action: the host app's id, name and version.
 */
public final class InitData {
    public String appId;
    public String appName;
    public String appVersion;

    /**
     * Stores the values as given; none is checked for null or empty.
     */
    public InitData(String appId, String appName, String appVersion) {
        this.appId = appId;
        this.appName = appName;
        this.appVersion = appVersion;
    }
}
