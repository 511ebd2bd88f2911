/*
 * Holds the values the host app hands over as public mutable fields, read and written directly.
 * Each setter only assigns its arguments, so a later call overwrites earlier values, null
 * included, and a field never set stays null.
 */
package app.user;

/**
 * App and user values the host app hands to the SDK.
 */
public final class CoreSettings {
    public String appId;
    public String appName;
    public String appVersion;
    public String userId;
    public String userName;
    public String email;
    public String phone;
    public String group;
    public String extra;

    public final void setAppInfo(String appId, String appName, String appVersion) {
        this.appId = appId;
        this.appName = appName;
        this.appVersion = appVersion;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * All four fields are replaced together, so passing null for one of them clears it.
     */
    public final void setUserDetails(String userName, String email, String phone, String group) {
        this.userName = userName;
        this.email = email;
        this.phone = phone;
        this.group = group;
    }

    public final void setUserTag(String extra) {
        this.extra = extra;
    }
}
