package com.test;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.Map;

/**
 * The data source is never read; every call returns the same empty, unmodifiable map.
 */
public final class ExoDataSourceDefaults {

    /**
     * Returns an empty map of response headers.
     *
     * @return An empty map.
     */
    public static Map getResponseHeaders(DataSource self) {
        // Callers cannot add headers to this map; any attempt throws.
        return Collections.emptyMap();
    }
}
