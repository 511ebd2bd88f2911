package com.test;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioListener;

/**
 * All three callbacks ignore their arguments, so session id, attributes and volume changes are
 * dropped silently.
 */
public final class AudioListenerDefaults {

    /**
     * Called when the audio session is set.
     *
     * @param audioSessionId The audio session id.
     */
    public static void onAudioSessionId(AudioListener listener, int audioSessionId) {
    }

    /**
     * Called when the audio attributes change.
     */
    public static void onAudioAttributesChanged(AudioListener listener, AudioAttributes attributes) {
    }

    /**
     * Called when the volume changes.
     *
     * @param volume The new volume.
     */
    public static void onVolumeChanged(AudioListener listener, float volume) {
    }
}
