package com.solvevia.playerads.manager;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.solvevia.playerads.events.AdsEvent;
import com.solvevia.playerads.events.OnAdsEventListener;
import com.solvevia.playerads.models.AdsModel;

import java.util.List;

/**
 * Controls the request, playback, view placement and tracking of ads shown inside a video player.
 */
public interface ISHAdsManager {

    /**
     * Handle include all call back for app use {@link AdsEvent}
     *
     * @param onAdsEventListener: callback
     */
    void setOnAdsEventListener(OnAdsEventListener onAdsEventListener);

    /**
     * Allow to get current Ads Id
     *
     * @return adsId
     */
    String getAdsId();

    /**
     * Allow to get type show current ads
     *
     * @return type
     */
    String getType();

    /**
     * Allow to get current ads model
     *
     * @return ads model
     */
    AdsModel getCurrentAds();

    /**
     * Change view target for ads change from full screen to embed video or vice versa
     *
     * @param targetView target view
     */
    void switchTargetView(FrameLayout targetView);

    /**
     * request new request ads for old or change old request.
     *
     * @param playImmediately if load was prepare then play now ads
     */
    void requestAds(boolean playImmediately);

    /**
     * request new request ads for old or change old request
     */
    void requestAds();

    /**
     * Play ads test
     */
    void playAdsTest();

    /**
     * Release all content
     */
    void releaseAds();

    /**
     * Check weather is prepared or not
     *
     * @return prepare: true/false
     */
    boolean isPrepareAds();

    /**
     * Check weather is playing or not
     *
     * @return playing: true/false
     */
    boolean isPlayingAds();

    /**
     * Resume ads
     */
    void resumeAds();

    /**
     * Paused ads
     */
    void pauseAds();

    /**
     * Skip ads one by one item
     */
    void skipAds();

    /**
     * Allow get current time position ads
     *
     * @return current time position
     */
    int getCurrentTimeAds();

    /**
     * Allow get current duration ads
     *
     * @return duration
     */
    String getDurationAds();

    /**
     * Seek video: Control play forward/backward in ads
     *
     * @param position position seek
     */
    void seekVideo(int position);

    /**
     * Allow set volume ads
     */
    void setVolumeAds();

    /**
     * Get ads volume ads
     *
     * @return volume: value
     */
    float getVolumeAds();

    /**
     * Allow check ads is vast ads
     *
     * @return is vast: true/false
     */
    boolean isVastAds();

    /**
     * Allow get current time offset mark timer show ads
     *
     * @return value
     */
    int getTimeOffsetDefault();

    /**
     * Allow set new offset timer show ads
     *
     * @param timeOffsetDefault value new time offset timer show ads
     */
    void setTimeOffsetDefault(int timeOffsetDefault);

    /**
     * Handle supper multi campaign ads show one here
     *
     * @param isPlayMultiAds: true/false
     */
    void setPlayMultiAds(boolean isPlayMultiAds);

    /**
     * Set mode ads show campaign list and all automatic skip campaign current for show next
     *
     * @param isSkipAllAds true/false
     */
    void setSkipAllAds(boolean isSkipAllAds);

    /**
     * Set url request flatform
     *
     * @param urlRequest url api get data from flatform
     */
    void setUrlRequest(String urlRequest, AdsEvent.AdType adType);

    /**
     * Get view content ads
     */
    RelativeLayout getViewAds();

    /**
     * Working for all Video ads: vast and embed vast
     *
     * @return current progress ads
     */
    int getProgressAds();

    /**
     * @return marker timer show ads
     */
    List<String> getMarkerShowAds();

    /**
     * Campaign of current ads
     *
     * @return campaignId ads
     */
    String getCampaignAdmicro();

    /**
     * url tracking all mode vast ads and embed ads
     *
     * @return list url tracking
     */
    List<String> getExpandUrlTracking();

    /**
     * url tracking all mode vast ads and embed ads
     *
     * @return list url tracking
     */
    List<String> getCollapseUrlTracking();

    /**
     * url tracking all mode vast ads and embed ads
     *
     * @return list url tracking
     */
    List<String> getRewindUrlTracking();

    /**
     * url tracking all mode vast ads and embed ads
     *
     * @return list url tracking
     */
    List<String> getFullScreenUrlTracking();

    /**
     * ads showed or showing content
     *
     * @return list ads Id showed...
     */
    List<String> getListAdsShowed();

    /**
     * set ads mute
     *
     * @param muteAds true/false
     */
    void setMuteAds(boolean muteAds);

    /**
     * set ads type
     *
     * @param adType type ads
     */
    void setAdType(AdsEvent.AdType adType);
}
