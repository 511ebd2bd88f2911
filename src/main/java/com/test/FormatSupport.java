package com.test;

import com.google.android.exoplayer2.Format;

/**
 * The renderer and adaptive flags have no effect; support is never refused for any format,
 * including null.
 */
public final class FormatSupport {

    /**
     * Accepts every format.
     *
     * @param format The format to check.
     * @param renderer The int argument, ignored.
     * @param evenIfAdaptive The boolean argument, ignored.
     * @return Always {@code true}.
     */
    public static boolean isFormatSupported(Format format, int renderer, boolean evenIfAdaptive) {
        // Returning true for every input means no track is ever excluded as unsupported.
        return true;
    }
}
