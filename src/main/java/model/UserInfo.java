/*
 * Holds the signed-in user's fields. The six-argument constructor leaves address null, and the
 * empty one leaves every field null.
 */
package model;

/**
 * The signed-in user, as set through VccAds.setUserInfo.
 */
public final class UserInfo {
    public String id;
    public String name;
    public String email;
    public String phone;
    public String group;
    public String extra;
    public String address;

    public UserInfo() {
    }

    public UserInfo(String id, String name, String email, String phone, String group, String extra) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.group = group;
        this.extra = extra;
    }
}
