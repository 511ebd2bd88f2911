package com.solvevia.playerads.events;

/**
 * An event of the ads shown over the content player, by type.
 */
public interface AdsEvent {

    AdsEventType getType();

    /**
     * The event types; listeners may match them by name.
     */
    enum AdsEventType {
        adbreakready, adbuffering, adprogress, alladscompleted, clicked, close, collapse, complete,
        contentpauserequested, contentresumerequested, creativeView, expand, firstQuartile, fullscreen,
        gotAds, linkRequestEmpty, loadError, loaded, midpoint, mute, noAds, noAdsToShow, pause,
        playError, requestAds, resume, rewind, skipped, start, thirdQuartile, unmute
    }
}
