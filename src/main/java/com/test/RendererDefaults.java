/*
 * A no-op setOperatingRate: it ignores the rate and never throws, despite declaring
 * ExoPlaybackException.
 */
package com.test;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Renderer;

public final class RendererDefaults {

    public static void setOperatingRate(Renderer renderer, float operatingRate) throws ExoPlaybackException {}
}
