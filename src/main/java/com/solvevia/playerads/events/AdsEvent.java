package com.solvevia.playerads.events;

import com.solvevia.playerads.models.AdsModel;

/**
 * An event of the ads shown over the content player, by type.
 */
public interface AdsEvent {

    AdsEventType getType();

    /**
     * Whether the ad the event is about is a video or an audio ad; unknown when none is current.
     */
    default AdTypeTarget getTypeTarget() {
        return AdTypeTarget.unknown;
    }

    /**
     * The ad the event is about, when the sender gives it.
     */
    default AdsModel getAds() {
        // Null by default, so a listener must check before reading the ad.
        return null;
    }

    /**
     * The event types; listeners may match them by name.
     */
    enum AdsEventType {
        /**
         * Names match the VAST tracking events exactly, case included. AdsModel maps
         * event="creativeView" through valueOf but drops "CreativeView".
         */
        adbreakready, adbuffering, adprogress, alladscompleted, clicked, close, collapse, complete,
        contentpauserequested, contentresumerequested, creativeView, expand, firstQuartile, fullscreen,
        gotAds, linkRequestEmpty, loadError, loaded, midpoint, mute, noAds, noAdsToShow, pause,
        playError, requestAds, resume, rewind, skipped, start, thirdQuartile, unmute
    }

    /**
     * How an ad request is shown: a VAST/VMAP document played by the ads' own player, or a VPAID
     * ad run by a web page.
     */
    enum AdType {
        /**
         * VCCPlayer always asks for vast, and VMAP documents go the same way.
         */
        vast, vpaid
    }

    enum AdTypeTarget {
        unknown, video, audio
    }
}
