package com.solvevia.playerads.manager;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.example.AdConfigDefaults;
import com.example.AdTimeComparator;
import com.example.AdsPlayerView;
import com.example.AspectRatioTextureView;
import com.example.MuteVpaidAdRunnable;
import com.example.PauseAdRunnable;
import com.example.PauseShownAdRunnable;
import com.example.ResumeAdRunnable;
import com.example.ResumeTimerRunnable;
import com.example.TimeUtils;
import com.example.VpaidAdView;
import com.solvevia.playerads.R;
import com.solvevia.playerads.events.AdsEvent;
import com.solvevia.playerads.events.IPlayer;
import com.solvevia.playerads.events.OnAdsEventListener;
import com.solvevia.playerads.models.AdsModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SHAdsManager implements ISHAdsManager {
    public FrameLayout view;
    public AdsPlayerView vastView;
    public VpaidAdView vpaidView;
    public OnAdsEventListener onAdsEventListener;
    public Context mContext;
    public IPlayer contentVideo;
    public String urlRequest;
    public boolean execution;
    public int timeOffsetDefault = 0;
    public AdsEvent.AdType adType;
    public final String VAST = "vast";
    public final String VPAID = "vpaid";

    public SHAdsManager(Context context, IPlayer contentPlayer, OnAdsEventListener listenerEvent) {
        this(context, contentPlayer, listenerEvent, null);
    }

    public SHAdsManager(Context context, IPlayer contentPlayer, OnAdsEventListener listenerEvent, FrameLayout adContainer) {
        this(context, contentPlayer, listenerEvent, adContainer, 0);
    }

    public SHAdsManager(Context context, IPlayer contentPlayer, OnAdsEventListener listenerEvent, FrameLayout adContainer, int timeOffsetDefault) {
        try {
            System.loadLibrary("APIRequest");
        } catch (Exception | UnsatisfiedLinkError ex) {
            if (listenerEvent != null) {
                listenerEvent.onAdsEventListener(new LoadLibraryErrorEvent());
            }
            return;
        }

        if (contentPlayer != null)
            view = contentPlayer.getAdsContainer();
        if (adContainer != null)
            view = adContainer;

        contentVideo = contentPlayer;
        mContext = context;
        urlRequest = "";
        setOnAdsEventListener(listenerEvent);
        this.initViews();
    }

    public final void initViews() {
        if (view == null) {
            Log.e("PlayerAdManager", "No container view for advert.");
            return;
        }
        if (vastView == null) {
            vastView = new AdsPlayerView(mContext, 0);
            vastView.contentPlayer = contentVideo;
            vastView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (onAdsEventListener != null) {
                vastView.adsEventListener = onAdsEventListener;
            }
        }
        if (vpaidView == null) {
            vpaidView = new VpaidAdView(mContext);
            vpaidView.player = contentVideo;
            if (contentVideo != null) {
                contentVideo.getAdsContainer();
            }
            vpaidView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void playAdsTest() {
        vpaidView.initAdPlugin();
    }

    @Override
    public String getAdsId() {
        String adsId = "";
        if (vastView != null && vpaidView != null && execution) {
            if (vastView.currentAds != null && vastView.currentAds.size() > 0) {
                try {
                    adsId = vastView.currentAds.get(vastView.currentAdIndex).getIdAds();
                } catch (Exception ex) {

                }
            }
        }
        return adsId;
    }

    @Override
    public String getCampaignAdmicro() {
        String campaign = "";
        if (vastView != null && vpaidView != null && execution) {
            if (vastView.currentAd != null) {
                AdsModel ad = vastView.currentAd;
                List<String> trackings = ad.getImpressions();
                String id = null;
                for (String t : trackings) {
                    if (!TextUtils.isEmpty(t)) {
                        try {
                            Uri uri = Uri.parse(t);
                            String p = uri.getQueryParameter("p");
                            if (p != null && !TextUtils.isEmpty(p)) {
                                int end = p.indexOf(";");
                                //ad network impression
                                if (end != -1 && uri.getAuthority() != null && uri.getAuthority().equals("log.adnetwork.example")) {
                                    id = p.substring(0, end);
                                    break;
                                }
                            }
                        } catch (Exception ex) {
                            ex.getLocalizedMessage();
                        }
                    }
                }
                if (id != null)
                    for (String t : trackings) {
                        if (!TextUtils.isEmpty(t)) {
                            try {
                                Uri uri = Uri.parse(t);
                                String p = uri.getQueryParameter("p");
                                if (p != null && !TextUtils.isEmpty(p)) {
                                    int end = p.indexOf(";");
                                    //ad network impression
                                    if (end != -1 && uri.getAuthority() != null && uri.getAuthority().equals("log.adnetwork.example")) {
                                        // the campaign id is parsed and returned
                                        campaign = p.substring(0, end);
                                        break;
                                    }
                                }
                            } catch (Exception ex) {
                                ex.getLocalizedMessage();
                            }
                        }
                    }
            }
        }
        return campaign;
    }

    @Override
    public List<String> getCollapseUrlTracking() {
        List<String> trackings = new ArrayList<>();
        if (vastView != null && vpaidView != null && execution) {
            trackings = new ArrayList<>();
            if (vastView.currentAd != null) {
                trackings = (List<String>) vastView.currentAd.getTrackingUrls().get(AdsEvent.AdsEventType.collapse);
            }
        }
        return trackings;
    }

    @Override
    public List<String> getExpandUrlTracking() {
        List<String> trackings = new ArrayList<>();
        if (vastView != null && vpaidView != null && execution) {
            trackings = new ArrayList<>();
            if (vastView.currentAd != null) {
                trackings = (List<String>) vastView.currentAd.getTrackingUrls().get(AdsEvent.AdsEventType.expand);
            }
        }
        return trackings;
    }

    @Override
    public List<String> getFullScreenUrlTracking() {
        List<String> trackings = new ArrayList<>();
        if (vastView != null && vpaidView != null && execution) {
            trackings = new ArrayList<>();
            if (vastView.currentAd != null) {
                trackings = (List<String>) vastView.currentAd.getTrackingUrls().get(AdsEvent.AdsEventType.fullscreen);
            }
        }
        return trackings;
    }

    @Override
    public List<String> getRewindUrlTracking() {
        List<String> trackings = new ArrayList<>();
        if (vastView != null && vpaidView != null && execution) {
            trackings = new ArrayList<>();
            if (vastView.currentAd != null) {
                trackings = (List<String>) vastView.currentAd.getTrackingUrls().get(AdsEvent.AdsEventType.rewind);
            }
        }
        return trackings;
    }

    @Override
    public int getCurrentTimeAds() {
        int currentTime = 0;
        if (vastView != null && vpaidView != null && execution) {
            if (vastView.player != null) {
                if (vastView.currentAds != null && vastView.currentAds.size() > 0) {
                    try {
                        currentTime = (int) vastView.player.getCurrentPosition() / 1000;
                    } catch (Exception ex) {

                    }
                }
            }
        }
        return currentTime;
    }

    @Override
    public AdsModel getCurrentAds() {
        AdsModel adsmodel = null;
        if (vastView != null && vpaidView != null && execution) {
            if (vastView.currentAd != null) {
                adsmodel = vastView.currentAd;
            } else if (vastView.currentAds != null && vastView.currentAds.size() > 0) {
                adsmodel = vastView.currentAds.get(vastView.currentAdIndex);
            }
        }
        return adsmodel;
    }

    @Override
    public String getDurationAds() {
        String currentTime = "";
        if (vastView != null && vpaidView != null && execution) {
            currentTime = "0";
            if (vastView.currentAds != null && vastView.currentAds.size() > 0) {
                try {
                    currentTime = String.valueOf(TimeUtils.parseSeconds(vastView.currentAds.get(vastView.currentAdIndex).getDuration()));
                } catch (Exception ex) {

                }
            }
        }
        return currentTime;
    }

    @Override
    public String getType() {
        String timeOffset = "";
        if (vastView != null && vpaidView != null) {
            if (execution) {
                if (vastView.currentAds != null && vastView.currentAds.size() > 0) {
                    try {
                        timeOffset = vastView.currentAds.get(vastView.currentAdIndex).getTimeOffset();
                    } catch (Exception ex) {

                    }
                }
            } else {
                timeOffset = null;
            }
        }
        return timeOffset;
    }

    @Override
    public float getVolumeAds() {
        float volume = 0.0f;
        if (vastView != null && vpaidView != null && execution) {
            volume = 1.0f;
            if (vastView.player != null) {
                volume = vastView.player.getVolume();
            }
        }
        return volume;
    }

    @Override
    public boolean isPlayingAds() {
        boolean isPlaying = false;
        if (vastView != null && vpaidView != null) {
            if (execution) {
                isPlaying = vastView.adPlaying;
            } else {
                isPlaying = vpaidView.isAdPlaying;
            }
        }
        return isPlaying;
    }

    @Override
    public boolean isPrepareAds() {
        boolean isPrepare = false;
        if (vastView != null && vpaidView != null) {
            if (execution) {
                isPrepare = vastView.timedAdPending;
            } else {
                isPrepare = vpaidView.isReadyToShow;
            }
        }
        return isPrepare;
    }

    @Override
    public RelativeLayout getViewAds() {
        RelativeLayout view = null;
        if (vastView != null && vpaidView != null) {
            if (execution) {
                view = vastView;
            } else {
                view = vpaidView;
            }
        }

        return view;
    }

    @Override
    public int getProgressAds() {
        int progress = 0;
        if (vastView != null && vpaidView != null && execution) {
            if (vastView.player != null) {
                progress = (int) (((float) vastView.player.getCurrentPosition() / (float) vastView.player.getDuration()) * 100);
            }
        }
        return progress;
    }

    @Override
    public List<String> getListAdsShowed() {
        List<String> listAdShowed = new CopyOnWriteArrayList<>();
        if (vastView != null && vpaidView != null) {
            if (execution) {
                listAdShowed = vastView.playedTimes;
                Collections.sort(listAdShowed, new AdTimeComparator());
            } else {
                listAdShowed = vpaidView.getTimeKeys();
            }
        }
        return listAdShowed;
    }

    @Override
    public List<String> getMarkerShowAds() {
        List<String> listAdShowed = new CopyOnWriteArrayList<>();
        if (vastView != null) {
            List<String> listMarker = new ArrayList<>(vastView.adsByTime.keySet());
            Collections.sort(listMarker, new AdTimeComparator());
            if (vastView.adsByTime != null) {
                listAdShowed = listMarker;
            }
        } else if (vpaidView != null) {
            listAdShowed = vpaidView.getSortedAdTimes();
        }
        return listAdShowed;
    }

    @Override
    public void setTimeOffsetDefault(int time) {
        timeOffsetDefault = time;
        if (vastView != null && vpaidView != null) {
            if (execution) {
                if (time < 6) {
                    vastView.startKey = "start";
                } else {
                    vastView.startKey = TimeUtils.formatTime(time);
                }
            } else {
                if (time < 6) {
                    vpaidView.adPosition = "start";
                } else {
                    vpaidView.adPosition = TimeUtils.formatTime(time);
                }
            }
        }
    }

    @Override
    public int getTimeOffsetDefault() {
        int time = 0;
        if (vastView != null && vpaidView != null) {
            // the default seek setting is read, but both ad views use a fixed offset
            int adPositionSeek = AdConfigDefaults.adPositionSeek;
            time = 20;
        }
        return time;
    }

    @Override
    public void seekVideo(int positionNew) {
        if (vastView != null && vpaidView != null) {
            if (execution) {
                vastView.collectTimeKeys(positionNew);
            } else {

                String mCurrentPos = vpaidView.adPosition;
                String mFinalPos = TimeUtils.formatTime(vpaidView.player.getDurationPlayer() / 1000);
                if (mCurrentPos.equals(mFinalPos)) {
                    vpaidView.currentAdPosition = "end";
                } else {
                    vpaidView.currentAdPosition = mCurrentPos;
                }
                if (vpaidView.pendingAds != null) {
                    vpaidView.pendingAds.clear();
                } else {
                    vpaidView.pendingAds = new ArrayList<>();
                }

                int newPos = positionNew / 1000;
                int currentPos = vpaidView.player.getCurrentTime() / 1000;

                for (int i = currentPos; i >= newPos; i--) {
                    String mCurrentPos1 = vpaidView.currentAdPosition;
                    String mCurrentPos2 = TimeUtils.formatTime(i);
                    if (mCurrentPos1.equals(mCurrentPos2)) {
                        vpaidView.pendingAds.add(TimeUtils.formatTime(i));
                    }
                }
                if (vpaidView.pendingAds != null && vpaidView.pendingAds.size() > 0) {
                    vpaidView.pendingAds.get(0).toString();
                }
            }
        }
    }

    @Override
    public void skipAds() {
        if (vastView != null && vpaidView != null) {
            if (execution) {
                if (vastView.skipsAllOnSkip) {
                    if (vastView.currentAds != null) {
                        vastView.currentAds.size();
                        vastView.currentAdIndex = vastView.currentAds.size();
                    }
                }
                vastView.dispatchEvent(AdsEvent.AdsEventType.skipped);
                vastView.moveToNextAd();
            } else {
                if (vpaidView.skipsAllOnSkip && vpaidView.listeners != null) {
                    vpaidView.listeners.size();
                    vpaidView.listeners.size();
                }
                vpaidView.hideAd();
            }
        }
    }

    @Override
    public void pauseAds() {
        if (vastView != null && vpaidView != null) {
            if (execution) {
                try {
                    vastView.containerView.removeCallbacks(vastView.timerRunnable);
                    vastView.removeCallbacks(vastView.progressUpdater);
                } catch (Exception ex) {

                }
                if (this.vastView.player != null && this.vastView.videoView != null && this.vastView.currentAds != null) {
                    this.vastView.player.setPlayWhenReady(false);
                    this.vastView.dispatchEvent(AdsEvent.AdsEventType.pause);
                }
            } else {
                this.vpaidView.touchState = 1;
                if (vpaidView.isAdShowing) {
                    Activity activity = (Activity) this.vpaidView.getContext();
                    activity.runOnUiThread(new PauseShownAdRunnable(vpaidView));
                } else {
                    Activity activity = (Activity) vpaidView.getContext();
                    activity.runOnUiThread(new PauseAdRunnable(vpaidView));
                }
            }
        }
    }

    @Override
    public void resumeAds() {
        if (vastView != null && vpaidView != null) {
            if (execution) {
                this.vastView.post(this.vastView.progressUpdater);
                this.vastView.containerView.post(this.vastView.timerRunnable);
                if (this.vastView.countdown != 5) {
                    this.vastView.countdown = this.vastView.countdown + 1;
                }
                if (this.vastView.player != null && this.vastView.videoView != null && this.vastView.currentAds != null) {
                    this.vastView.dispatchEvent(AdsEvent.AdsEventType.resume);
                    this.vastView.player.setPlayWhenReady(true);
                }
            } else {
                if (this.vpaidView.isReadyToShow) {
                    this.vpaidView.touchState = 2;
                }
                if (this.vpaidView.isAdShowing) {
                    if (this.vpaidView.hasAdStarted && this.vpaidView.countdownTicks < 0) {
                        this.vpaidView.getHandler().post(new ResumeTimerRunnable(this.vpaidView));
                    }
                } else {
                    Activity activity = (Activity) this.vpaidView.getContext();
                    activity.runOnUiThread(new ResumeAdRunnable(vpaidView));
                }
            }
        }
    }

    @Override
    public void setVolumeAds() {
        if (vastView != null && vpaidView != null && execution) {
            if (this.vastView.contentPlayer != null) {
                try {
                    vastView.contentVolume = vastView.contentPlayer.getCurrentVolumePlayer();
                } catch (AbstractMethodError ignored) {

                }
                if (this.vastView.player != null) {
                    this.vastView.player.setVolume(vastView.contentVolume);
                }
            }
        }
    }

    @Override
    public void setMuteAds(boolean _isMute) {
        if (vastView != null && vpaidView != null) {
            if (execution) {
                AdsEvent.AdsEventType event = AdsEvent.AdsEventType.unmute;
                if (this.vastView.videoView != null && this.vastView.contentReady && this.vastView.player != null) {
                    Resources res = this.vastView.getResources();
                    if (_isMute) {
                        this.vastView.muteButton.setImageDrawable(res.getDrawable(R.drawable.icon_mute));
                        this.vastView.player.setVolume(0.0f);
                        event = AdsEvent.AdsEventType.mute;
                    } else {
                        this.vastView.muteButton.setImageDrawable(res.getDrawable(R.drawable.icon_unmute));
                        this.vastView.player.setVolume(vastView.contentVolume);
                        event = AdsEvent.AdsEventType.unmute;
                    }
                    this.vastView.dispatchEvent(event);
                }
                this.vastView.muted = _isMute;
            } else {
                Activity activity = (Activity) this.vpaidView.getContext();
                activity.runOnUiThread(new MuteVpaidAdRunnable(vpaidView, _isMute));
            }
        }
    }

    @Override
    public boolean isVastAds() {
        return this.execution;
    }

    @Override
    public void releaseAds() {
        if (vastView != null && vpaidView != null) {
            if (execution) {
                vastView.release();
            } else {
                vpaidView.resetAds();
            }
        }
    }

    @Override
    public void setPlayMultiAds(boolean _isPlayAll) {
        if (vastView != null && vpaidView != null) {
            vastView.showAdCounter = _isPlayAll;
        }
    }

    @Override
    public void setSkipAllAds(boolean _isPlayAll) {
        if (vastView != null && vpaidView != null) {
            vastView.skipsAllOnSkip = _isPlayAll;
            vpaidView.skipsAllOnSkip = _isPlayAll;
        }
    }

    @Override
    public void requestAds() {
        requestAds(true);
    }

    @Override
    public void setOnAdsEventListener(OnAdsEventListener adsEventListener) {
        this.onAdsEventListener = adsEventListener;
    }

    @Override
    public void setUrlRequest(String url, AdsEvent.AdType adType) {
        if (URLUtil.isValidUrl(url)) {
            String decodeUrl = url;
            this.urlRequest = decodeUrl;
        } else {
            url = url.replace("\\\"", "\"");
            byte[] bytes = null;
            bytes = url.getBytes(StandardCharsets.UTF_8);
            this.urlRequest = new String(bytes, StandardCharsets.UTF_8);
        }
        this.adType = adType;
    }

    @Override
    public void setAdType(AdsEvent.AdType adType) {
    }

    private void attachVastView() {
        if (this.vastView.getParent() != null) {
            ((ViewGroup) this.vastView.getParent()).removeView(this.vastView);
        }
        this.view.addView(this.vastView);
    }

    private void attachVpaidView() {
        if (this.vpaidView.getParent() != null) {
            ((ViewGroup) this.vpaidView.getParent()).removeView(this.vpaidView);
        }
        this.view.addView(this.vpaidView);
    }

    @Override
    public void requestAds(boolean acceptVpaid) {
        if (TextUtils.isEmpty(urlRequest)) {
            if (onAdsEventListener != null) {
                onAdsEventListener.onAdsEventListener(new NoAdsEvent());
            }
            return;
        }
        if (adType != null) {
            switch (adType) {
                case vast:
                    this.execution = true;

                    break;
                case vpaid:
                    this.execution = false;
                    break;
            }
            int time = timeOffsetDefault;
            if (vastView != null && vpaidView != null) {
                if (execution) {
                    if (time < 6) {
                        vastView.startKey = "start";
                    } else {
                        vastView.startKey = TimeUtils.formatTime(time);
                    }
                } else {
                    if (time < 6) {
                        vpaidView.adPosition = "start";
                    } else {
                        vpaidView.adPosition = TimeUtils.formatTime(time);
                    }
                }
            }
            OnAdsEventListener event = onAdsEventListener;
            if (vastView != null && vpaidView != null) {
                if (execution) {
                    this.vastView.adsEventListener = event;
                } else {
                    vpaidView.adsEventListener = event;
                }
            }
        }
        startRequest(urlRequest);
    }

    public final void startRequest(String urlResourceVast) {
        if (!TextUtils.isEmpty(urlResourceVast)) {
            if (execution) {
                if (vastView != null) {
                    ((Activity) mContext).runOnUiThread(this::attachVastView);
                    vastView.vastUrl = urlResourceVast;
                    vastView.release();
                    vastView.initPlayer();
                    try {
                        vastView.containerView.removeCallbacks(vastView.timerRunnable);
                        vastView.removeCallbacks(vastView.progressUpdater);
                    } catch (Exception ex) {

                    }
                    vastView.fetchThread = new Thread(vastView.adLoaderTask, "ThreadRequestAds");
                    vastView.fetchThread.start();
                }
            } else {
                if (vpaidView != null) {
                    ((Activity) mContext).runOnUiThread(this::attachVpaidView);
                    boolean isVast = false;
                    String urlWebview = urlResourceVast;
                    if (URLUtil.isValidUrl(urlResourceVast)) {
                        isVast = true;
                        urlWebview = System.getProperty("brirevex.ads.vpaid", "https://embed.example/public/html/embed.html?vast=");
                        try {
                            urlResourceVast = URLEncoder.encode(urlResourceVast, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        urlWebview += urlResourceVast;
                    } else {

                        isVast = false;
                    }
                    vpaidView.loadAd(urlWebview, isVast);

                }
            }
        }
    }

    public OnAdsEventListener getOnAdsEventListener() {
        return onAdsEventListener;
    }

    @Override
    public void switchTargetView(FrameLayout parent) {
        if (vastView != null) {
            ViewGroup vp = ((ViewGroup) vastView.getParent());
            if (vp != null) {
                vp.removeView(vastView);
            }

            parent.addView(vastView);
            parent.bringChildToFront(vastView);

            AdsPlayerView vastView = this.vastView;
            if (vastView.player != null) {
                if (vastView.videoView != null) {

                    try {
                        vastView.containerView.removeView(vastView.videoView);
                        vastView.containerView.removeAllViews();
                    } catch (Exception ex) {
                    }
                    vastView.videoView = new AspectRatioTextureView(vastView.getContext());
                    FrameLayout.LayoutParams videoLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    videoLayoutParams.gravity = Gravity.CENTER;
                    vastView.containerView.addView(vastView.videoView, videoLayoutParams);
                    vastView.player.setVideoTextureView(vastView.videoView);
                }
            }
        }
    }


    private class NoAdsEvent implements AdsEvent {
        private AdsEventType adsEventType;

        public AdsEventType getType() {
            adsEventType = AdsEventType.noAds;
            return adsEventType;
        }
    }
}
