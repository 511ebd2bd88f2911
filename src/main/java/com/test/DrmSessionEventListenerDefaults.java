package com.test;

import com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;

/**
 * Acquiring and releasing a drm session has no effect; the listener argument is never read.
 */
public final class DrmSessionEventListenerDefaults {

    /** Called each time a drm session is acquired. */
    public static void onDrmSessionAcquired(DefaultDrmSessionEventListener listener) {}

    /** Called each time a drm session is released. */
    public static void onDrmSessionReleased(DefaultDrmSessionEventListener listener) {}
}
