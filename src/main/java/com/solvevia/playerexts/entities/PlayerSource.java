package com.solvevia.playerexts.entities;

import android.net.Uri;

import java.util.ArrayList;

/**
 * What VCCPlayer plays: the media uri and, for protected content, its DRM settings.
 */
public class PlayerSource {

    /**
     * The media to play; null until setUri runs.
     */
    private Uri uri;
    private String drmScheme;
    private String drmLicenseUrl;
    /**
     * Header names and values of the licence request, in turn: name, value, name, value...
     */
    private ArrayList<String> drmKeyRequestProperties;
    private boolean drmMultiSession;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getDrmScheme() {
        return drmScheme;
    }

    public String getDrmLicenseUrl() {
        return drmLicenseUrl;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it change this source.
     */
    public ArrayList<String> getDrmKeyRequestProperties() {
        return drmKeyRequestProperties;
    }

    public boolean isDrmMultiSession() {
        return drmMultiSession;
    }
}
