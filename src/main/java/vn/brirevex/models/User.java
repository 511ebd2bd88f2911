package vn.brirevex.models;

import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user. It is the "data" of the login reply and is also stored as JSON in the
 * "user_info" preference, so the same keys are used both ways. Nothing is excluded, so the
 * password is written to the preference too whenever it is set.
 */
public class User {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;
    /**
     * Read-only here; a stored user keeps whatever phone the login reply held.
     */
    @SerializedName("phone")
    private String phone;
    /**
     * Identity card number.
     */
    @SerializedName("cmt")
    private String cmt;

    /**
     * No-arg constructor for Gson. Phone and cmt have no setters, so they come only from JSON.
     */
    public User() {
    }

    public String getCmt() {
        return cmt;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
