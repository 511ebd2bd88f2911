package app.user;

import android.view.ViewGroup;

/**
 * Ad placement target. The layout is transient and is not serialized.
 */
public final class Placement {
    public String title;
    public String url;

    public transient ViewGroup layout;

    public Placement(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
