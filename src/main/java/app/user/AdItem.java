/*
 * Holds one ad's title, url, type, slot position and provider (VCCORP by default); the container
 * and overlay views are transient, so serialization skips them.
 */
package app.user;

import android.view.ViewGroup;

import provider.AdProvider;

public final class AdItem {
    public AdProvider provider = AdProvider.VCCORP;
    public String title;
    public String url;
    public String type;
    public int position;
    public transient ViewGroup container, overlay;

    public AdItem(String title, String url, String type) {
        this.title = title;
        this.url = url;
        this.type = type;
        position = -1;
    }
}
