/*
 * Always returns the immutable Collections.emptyMap, whatever DataSource is passed, even null.
 */
package com.test;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.Map;

public final class VccDataSourceDefaults {

    public static Map getResponseHeaders(DataSource dataSource) {
        return Collections.emptyMap();
    }
}
