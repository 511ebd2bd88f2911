/*
 * Shows one news article as a vertical RecyclerView list of mixed items: ad zone entries, a
 * top-details box, body blocks parsed from the article's JSON, a tag box, and then pages of latest
 * news appended as the reader reaches the end. Loading starts once both the view is ready (initUI)
 * and the page is visible (setUserVisibleHint), whichever comes second. getNewsDetail fills
 * mListDetails, and setData then builds a PostDetailsAdapter from that list, so each later insert
 * or removal is paired with a matching adapter notify call. Scroll-idle events choose which item
 * gets media focus and request the next latest-news page, and lifecycle and orientation callbacks
 * pause or refocus the adapter. The ads SDK is registered under a per-instance tag and wired to
 * the list's touch and scroll events.
 */
package vn.brirevex.fragments.postDetails;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vcc.viv.ads.transport.VccAds;
import vcc.viv.ads.transport.VccAdsListener;
import vcc.viv.ads.transport.ontouch.VccOnTouchHandler;
import vcc.viv.ads.transport.scroll.VccScrollHandler;

import vn.brirevex.R;
import vn.brirevex.activity.MyApplication;
import vn.brirevex.activity.posts.PostDetailsActivity;
import vn.brirevex.adapter.postDetails.PostDetailsAdapter;
import vn.brirevex.models.ZoneAds;
import vn.brirevex.models.news.News;
import vn.brirevex.models.news.NewsComponents;
import vn.brirevex.models.news.body.BodyAvatarCover;
import vn.brirevex.models.news.body.BodyCredit;
import vn.brirevex.models.news.body.BodyGifPhoto;
import vn.brirevex.models.news.body.BodyImage;
import vn.brirevex.models.news.body.BodyP;
import vn.brirevex.models.news.body.BodyRelatedNews;
import vn.brirevex.models.news.body.BodyRelatedOneNews;
import vn.brirevex.models.news.body.BodyVideo;
import vn.brirevex.player.PlayerController;
import vn.brirevex.service.retrofit.response.GetAListNewsResponse;
import vn.brirevex.service.retrofit.response.GetNewsDetailsResponse;
import vn.brirevex.service.retrofit.response.StreamResponse;
import vn.brirevex.utils.Constants;
import vn.brirevex.utils.JWTIO;
import vn.brirevex.utils.LogUtils;
import vn.brirevex.utils.Utils;

public class FragmentTypeNative extends FragmentPostDetails {
    @BindView(R.id.layout_container_view)
    public ConstraintLayout layoutContainerView;
    @BindView(R.id.layout_content)
    public ConstraintLayout layoutContent;
    @BindView(R.id.rv_details)
    public RecyclerView rvDetails;
    @BindView(R.id.shimmerLayout)
    public ShimmerFrameLayout shimmerLayout;
    @BindView(R.id.tv_error)
    public TextView tvError;
    private LinearLayoutManager mLayoutManager;
    private PostDetailsAdapter mTypeNativeAdapter;
    private PlayerController playerController;
    private VccAds vccAds;
    /**
     * Items for the adapter, in display order; entries are ZoneAds, NewsComponents boxes, Body*
     * blocks or News, and the scroll code tests their types with instanceof.
     */
    private ArrayList<Object> mListDetails = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * Adapter position that last received focus from the scroll handler; onResume and onPortrait
     * refocus it, and the adapter can read it through getCurrentScrollPosition.
     */
    private int mCurrentPositionScroll = 1;
    /**
     * Load-more marker appended at the tail; removeLoadmore recognises it by isLoadmore(), so this
     * one instance can be removed and re-added after each page.
     */
    private News itemLoadmore = new News(true);
    /**
     * Set in onViewCreated to the class name plus the current millis, so each instance registers
     * its own listener and views with the ads SDK.
     */
    private String tagName = "";
    /**
     * Cleared by onLandscape and set again by onPortrait; while false, onResume does not refocus
     * the adapter.
     */
    private boolean isResume = true;
    private VccScrollHandler scroll = new Utils.MyScroll();
    private VccOnTouchHandler touch = new Utils.MyTouch();
    /**
     * The same request id is used for adRequest and handed to the adapter.
     */
    private String requestAdsId = "1";
    /**
     * Next latest-news page to fetch; -1 means paging has stopped and the scroll handler will
     * request nothing more.
     */
    private int mLastestNewsPageIndex = 1;
    /**
     * True while a latest-news request is in flight, so an idle scroll cannot start a second one.
     */
    private boolean isLoadingLastestNews = false;
    /**
     * Bridge from adapter items to the activity listener; each navigation action first clears
     * adapter focus with position -1 before handing off.
     */
    private ItemListener mItemListener = new ItemListener() {
        @Override
        public void openMiniumScreen(int mediaType, String url) {
            mTypeNativeAdapter.focusToPosition(-1, -1);
            listener.openMiniumScreen(mediaType, url);
        }

        @Override
        public void closeMiniumScreen() {
            listener.closeMiniumScreen();
        }

        @Override
        public void openFullScreen(int mediaType, String url) {
            mTypeNativeAdapter.focusToPosition(-1, -1);
            listener.openFullscreen(mediaType, url);
        }

        @Override
        public void openNews(News news) {
            mTypeNativeAdapter.focusToPosition(-1, -1);
            listener.openNews(news);
        }

        @Override
        public void openBrowser(String url) {
            mTypeNativeAdapter.focusToPosition(-1, -1);
            listener.openBrowser(url);
        }

        @Override
        public int getCurrentScrollPosition() {
            // Returns the position recorded by the scroll-idle handler, not the adapter's own
            // focus.
            return mCurrentPositionScroll;
        }

        @Override
        public void scrollToPosition(int position) {
            // After the smooth scroll settles, the idle handler in initUI picks the new focus.
            rvDetails.smoothScrollToPosition(position);
        }
    };

    /**
     * Hands news and listener to initData; nothing is placed in an arguments Bundle here.
     */
    public static FragmentTypeNative newInstance(News news, PostDetailsActivity.PostDetailActivityListener listener) {
        FragmentTypeNative fragment = new FragmentTypeNative();
        fragment.initData(news, listener);
        return fragment;
    }

    /**
     * Registers VccAdsHandler under tagName, gives one MyTouch instance to both the RecyclerView
     * and adSetupView along with the scroll field, then requests ads for every zone id in
     * Constants.ZONE_ADS_DETAIL. Called from setData after the adapter is set.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void getAdsSdk() {
        LogUtils.d("FragmentTypeNative => getAdsSdk");
        if (vccAds == null) {
            return;
        }
        vccAds.onVccAdsListener(tagName, new VccAdsHandler());

        Utils.MyTouch touch = new Utils.MyTouch();
        rvDetails.setOnTouchListener(touch);
        rvDetails.setOnScrollChangeListener(scroll);
        vccAds.adSetupView(tagName, layoutContent, scroll, touch);
        // The id list is built with java.util.stream, which needs API 24, so on older devices no
        // ad request is sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<String> list = Constants.ZONE_ADS_DETAIL.stream().map(ZoneAds::getAdsId).collect(Collectors.toList());
            vccAds.adRequest(tagName, requestAdsId, list);
        }
    }

    /**
     * Fetches a live channel's stream URL with a bearer token from JWTIO and stores it in
     * news.avatar5. The call is asynchronous: getNewsDetail waits 500 ms before setData in the
     * live case, and a later response still updates news but after the adapter was built. Network
     * failures are ignored and key errors only printed.
     */
    private void getDataStream(int id) {
        try {
            String jwt = "Bearer " + JWTIO.createJwtSignedHMAC();
            MyApplication.getInstance().getStreamService().requestStream(jwt, Utils.getChannel(id)).enqueue(new Callback<StreamResponse>() {
                @Override
                public void onResponse(Call<StreamResponse> call, Response<StreamResponse> response) {
                    StreamResponse re = response.body();
                    // news is checked as well because the response can arrive after the field has
                    // been replaced.
                    if (re != null && re.isSuccess() && re.getData() != null && news != null) {
                        news.setAvatar5(re.getData().getStream());
                    }
                }

                @Override
                public void onFailure(Call<StreamResponse> call, Throwable t) {

                }
            });

        } catch (InvalidKeySpecException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests page mLastestNewsPageIndex with 20 items. A null body, a status other than 1, an
     * empty list or a failure each set the index to -1 and remove the marker, ending paging; every
     * branch resets isLoadingLastestNews.
     */
    private void getLastestNews() {
        isLoadingLastestNews = true;
        mainService.getLastestNewsPaging(Utils.sck(1), mLastestNewsPageIndex, 20).enqueue(new Callback<GetAListNewsResponse>() {
            @Override
            public void onResponse(Call<GetAListNewsResponse> call, Response<GetAListNewsResponse> response) {
                GetAListNewsResponse body = response.body();
                if (body != null) {
                    if (body.getStatus() == 1) {
                        if (body.getData() != null && body.getData().getNews() != null && !body.getData().getNews().isEmpty()) {
                            setDataLastestNews(body.getData().getNews());
                        } else {
                            mLastestNewsPageIndex = -1;
                            removeLoadmore();
                        }
                    } else {
                        mLastestNewsPageIndex = -1;
                        removeLoadmore();
                    }
                } else {
                    mLastestNewsPageIndex = -1;
                    removeLoadmore();
                }
                isLoadingLastestNews = false;
            }

            @Override
            public void onFailure(Call<GetAListNewsResponse> call, Throwable t) {
                t.printStackTrace();
                removeLoadmore();
                mLastestNewsPageIndex = -1;
                isLoadingLastestNews = false;
            }
        });
    }

    /**
     * Removes load-more markers from the tail one by one until the last item is not a marker,
     * notifying each removed index. Example: size 12 with a marker at 11 removes index 11,
     * notifies 11, then checks index 10.
     */
    private void removeLoadmore() {
        while (true) {
            if (!mListDetails.isEmpty() && mListDetails.get(mListDetails.size() - 1) instanceof News && ((News) mListDetails.get(mListDetails.size() - 1)).isLoadmore()) {
                int index = mListDetails.size() - 1;
                mListDetails.remove(index);
                if (mTypeNativeAdapter != null) {
                    mTypeNativeAdapter.notifyItemRemoved(index);
                }
            } else {
                break;
            }
        }
    }

    /**
     * A fetch starts only with a non-empty news id; otherwise a fixed error text is shown instead
     * of the shimmer.
     */
    private void onPageSelected() {
        if (news != null && news.getNewsId() != null && !news.getNewsId().isEmpty()) {
            showLoading();
            getNewsDetail();
        } else {
            showError("Không thể lấy thông tin bài viết");
        }
    }

    /**
     * Restores a video's playback time at index, optionally scrolling to it; does nothing before
     * an adapter exists.
     */
    public void backToOriginVideo(int index, int time, boolean canScroll) {
        if (mTypeNativeAdapter != null) {
            mTypeNativeAdapter.setCurrentTime(index, time);
            if (canScroll) {
                rvDetails.smoothScrollToPosition(index);
            }
        }
    }

    /**
     * Clears the list and drops the old adapter (release player, notify the now-empty list, null
     * it), so scroll and lifecycle code that checks for null ignores it until setData builds a new
     * one. isViewAttached stays true until the response is handled.
     */
    public void getNewsDetail() {
        isViewAttached = true;
        mListDetails.clear();
        if (mTypeNativeAdapter != null) {
            mTypeNativeAdapter.releasePlayer();
            mTypeNativeAdapter.notifyDataSetChanged();
            mTypeNativeAdapter = null;
        }

        mainService.getNewsDetailsNative(Utils.sck(1), news.getNewsId()).enqueue(new Callback<GetNewsDetailsResponse>() {
            @Override
            public void onResponse(Call<GetNewsDetailsResponse> call, Response<GetNewsDetailsResponse> response) {
                GetNewsDetailsResponse body = response.body();
                String message = "Không tìm thấy dữ liệu.";
                if (body != null) {
                    if (body.getStatus() == 1) {
                        if (body.getData() != null) {
                            // The server's News replaces the field; every step below reads this
                            // object.
                            news = body.getData().getNews();
                            if (news != null) {
                                // Type 27 skips the top ad, the top-details box and the
                                // live-stream setup, so body items start at index 0.
                                if(news.getType() != 27){
                                    // Live TV with a channel: a ready liveUrl is used directly,
                                    // otherwise the stream URL is fetched.
                                    if (news.getIsLiveTv() == 1 && news.getChannelLiveTv() != 0) {
                                        if (news.getLiveUrl() != null && !news.getLiveUrl().isEmpty()) {
                                            news.setAvatar5(news.getLiveUrl());
                                        } else {
                                            getDataStream(news.getChannelLiveTv());
                                        }
                                    }

                                    mListDetails.add(Constants.ZONE_ADS_DETAIL.get(0));
                                    mListDetails.add(new NewsComponents.BoxTopDetails(news));
                                }

                                // Count of items before the body: 2 normally, 0 for type 27; the
                                // middle-ad position is measured from here.
                                int index = mListDetails.size();

                                JsonArray jArray = news.getArrayBody();
                                if (jArray != null && jArray.size() > 0) {
                                    for (int i = 0, size = jArray.size(); i < size; i++) {
                                        JsonObject jObject = jArray.get(i).getAsJsonObject();
                                        // Entries without a "type" field, or with a type not
                                        // listed below, add no item.
                                        if (jObject.has("type")) {
                                            switch (jObject.get("type").getAsString()) {
                                                case "avatarCover":
                                                    mListDetails.add(gson.fromJson(jObject, BodyAvatarCover.class));
                                                    break;

                                                case "p":
                                                    mListDetails.add(gson.fromJson(jObject, BodyP.class));
                                                    break;

                                                case "gifPhoto":
                                                    mListDetails.add(gson.fromJson(jObject, BodyGifPhoto.class));
                                                    break;

                                                case "photo":
                                                    mListDetails.add(gson.fromJson(jObject, BodyImage.class));
                                                    break;

                                                case "relatednews":
                                                    mListDetails.add(gson.fromJson(jObject, BodyRelatedNews.class));
                                                    break;

                                                case "relatedonenews":
                                                    mListDetails.add(gson.fromJson(jObject, BodyRelatedOneNews.class));
                                                    break;

                                                case "credit":
                                                    mListDetails.add(gson.fromJson(jObject, BodyCredit.class));
                                                    break;

                                                case "videoStream":
                                                    mListDetails.add(gson.fromJson(jObject, BodyVideo.class));
                                                    break;
                                            }
                                        }
                                    }
                                }

                                // Middle ad goes roughly halfway through the body items
                                if (jArray != null && jArray.size() > 1) {
                                    // Insert position is measured from where the body items start.
                                    // Example: index 2, 9 body items added → 2 + 9/2 = 6. Only the
                                    // items actually added count, so entries of unknown type that
                                    // were skipped do not push the ad past the body.
                                    mListDetails.add(index + (mListDetails.size() - index) / 2, Constants.ZONE_ADS_DETAIL.get(1));
                                }

                                // The bottom ad is added whenever news is non-null, so setData
                                // always receives a non-empty list from here; with type 27 and no
                                // body the list is just this ad.
                                mListDetails.add(Constants.ZONE_ADS_DETAIL.get(2));
                                // The tag box is added only when there is at least one tag.
                                if (news.getTags() != null && !news.getTags().isEmpty()) {
                                    mListDetails.add(new NewsComponents.BoxTags(news.getTags()));
                                }

                                // For live TV, setData runs 500 ms later on a Handler bound to the
                                // calling thread's looper; otherwise it runs immediately.
                                if (news.getIsLiveTv() == 1 && news.getChannelLiveTv() != 0) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            setData();
                                        }
                                    }, 500);
                                } else {
                                    setData();
                                }
                            } else {
                                showError(message);
                            }

                        } else {
                            showError(message);
                        }
                    } else {
                        // Status other than 1: the server message is shown if non-empty, else the
                        // default text.
                        String mes = body.getMessage();
                        if (body.getMessage() == null || body.getMessage().isEmpty()) {
                            mes = message;
                        }
                        showError(mes);
                    }
                } else {
                    showError(message);
                }

                // In the live case this runs before the delayed setData.
                isViewAttached = false;
            }

            @Override
            public void onFailure(Call<GetNewsDetailsResponse> call, Throwable t) {
                t.printStackTrace();
                showError("Không tìm thấy dữ liệu.");
                isViewAttached = false;
            }
        });
    }

    /**
     * Installs the vertical layout manager and the scroll-idle handler, then marks the view ready.
     * If the page was already visible (isRequestPending), loading starts here; otherwise
     * setUserVisibleHint starts it.
     */
    @Override
    public void initUI() {
        mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        rvDetails.setLayoutManager(mLayoutManager);
        rvDetails.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Focus and paging are only evaluated once scrolling stops, not on every scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mTypeNativeAdapter != null) {
                        try {
                            // Prefers fully visible items; when none is fully shown, as with one
                            // tall item filling the screen, falls back to partially visible ones.
                            int firstIndex = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                            if (firstIndex == -1) {
                                firstIndex = mLayoutManager.findFirstVisibleItemPosition();
                            }

                            int lastIndex = mLayoutManager.findLastCompletelyVisibleItemPosition();
                            if (lastIndex == -1) {
                                lastIndex = mLayoutManager.findLastVisibleItemPosition();
                            }

                            // Focus the first visible video item, otherwise the first visible item
                            boolean isVideo = false;
                            for (int i = firstIndex; i <= lastIndex; i++) {
                                // A video block, or the top-details box when the article type is
                                // 13, counts as a video; focus is reassigned only when it differs
                                // from the current one.
                                if (mListDetails.get(i) instanceof BodyVideo || ((mListDetails.get(i) instanceof NewsComponents.BoxTopDetails) && (news.getType() == 13))) {
                                    isVideo = true;
                                    if (mTypeNativeAdapter.getCurrentPositionFocus() != i) {
                                        mTypeNativeAdapter.focusToPosition(i, -1);
                                        mCurrentPositionScroll = i;
                                    }
                                    break;
                                }
                            }

                            // No video in range: the first visible item gets focus. Example: items
                            // 3..6 visible with no video gives focus 3 and mCurrentPositionScroll
                            // 3.
                            if (!isVideo) {
                                mTypeNativeAdapter.focusToPosition(firstIndex, -1);
                                mCurrentPositionScroll = firstIndex;
                            }

                            // Next page is requested only when the last item is fully visible, is
                            // the load-more marker, paging has not ended and no request is
                            // running. If the last item is not a News, the cast throws and the
                            // catch below ends this pass without a request.
                            if (mLayoutManager.findLastCompletelyVisibleItemPosition() == mTypeNativeAdapter.getItemCount() - 1
                                    && ((News) mListDetails.get(mTypeNativeAdapter.getItemCount() - 1)).isLoadmore()
                                    && mLastestNewsPageIndex != -1 && !isLoadingLastestNews) {
                                // Example: page 1 was shown and the marker reached, so page 2 is
                                // requested.
                                mLastestNewsPageIndex++;
                                getLastestNews();
                            }
                        } catch (Exception e) {
                            // Any exception in this block is printed and the current focus and
                            // page index stay as they were for this event.
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        // setData clears this after content is shown, so returning to the page does not refetch;
        // error paths leave it true, so the next visibility change retries.
        isDataLoaded = true;
        if (isRequestPending) {
            onPageSelected();
        }
    }

    /**
     * Shows the list, passes news to the activity, turns autoPlay off for this instance when not
     * on Wi-Fi, builds the adapter over mListDetails, wires ads and requests the first latest-news
     * page.
     */
    private void setData() {
        if (mListDetails != null && !mListDetails.isEmpty()) {
            showContent();
            listener.setNews(news);

            if (autoPlay && !Utils.isWifiConnecting(context)) {
                autoPlay = false;
            }
            mTypeNativeAdapter = new PostDetailsAdapter(context, mListDetails, autoPlay, mItemListener, tagName, requestAdsId);
            rvDetails.setAdapter(mTypeNativeAdapter);

            if (vccAds != null) {
                getAdsSdk();
            }

            isDataLoaded = false;
            // The first page is requested directly since no load-more marker exists yet for the
            // scroll handler to reach.
            getLastestNews();
        } else {
            showError("Không tìm thấy dữ liệu.");
        }
    }

    /**
     * Drops the marker, appends the page and notifies the inserted range; one second later it
     * re-adds the marker only if the list end is not fully visible. Example: size 15 after removal
     * plus 20 news notifies range (15, 20), then adds the marker at 35 if the last fully visible
     * position is below 34.
     */
    private void setDataLastestNews(ArrayList<News> list) {
        removeLoadmore();
        int size = mListDetails.size();
        mListDetails.addAll(list);
        mTypeNativeAdapter.notifyItemRangeInserted(size, list.size());

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // When the end is already fully visible no marker is added, and the scroll handler
                // then requests no further pages.
                if (mTypeNativeAdapter != null && mLayoutManager.findLastCompletelyVisibleItemPosition() < mTypeNativeAdapter.getItemCount() - 1) {
                    mListDetails.add(itemLoadmore);
                    mTypeNativeAdapter.notifyItemInserted(mListDetails.size() - 1);
                }
            }
        }, 1000);
    }

    /**
     * Switches to the list: shows it, stops and hides the shimmer, hides the error text.
     */
    private void showContent() {
        if (rvDetails != null) {
            rvDetails.setVisibility(View.VISIBLE);
        }
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        tvError.setVisibility(View.GONE);
    }

    /**
     * Hides the list and shimmer and shows mes; each view is null-checked before use.
     */
    private void showError(String mes) {
        if (rvDetails != null) {
            rvDetails.setVisibility(View.GONE);
        }

        if (shimmerLayout != null) {
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
        }

        if (tvError != null) {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(mes);
        }
    }

    /**
     * Hides the list and error text and runs the shimmer placeholder while the detail request
     * runs.
     */
    private void showLoading() {
        if (rvDetails != null) {
            rvDetails.setVisibility(View.GONE);
        }

        if (shimmerLayout != null) {
            shimmerLayout.startShimmer();
            shimmerLayout.setVisibility(View.VISIBLE);
        }

        if (tvError != null) {
            tvError.setVisibility(View.GONE);
        }
    }

    /**
     * Passing null for this tag detaches the VccAdsHandler registered in getAdsSdk.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (vccAds != null) {
            vccAds.onVccAdsListener(tagName, null);
        }
    }

    /**
     * Marks the adapter as fullscreen and blocks onResume from refocusing while landscape.
     */
    public void onLandscape() {
        isResume = false;
        mTypeNativeAdapter.setIsFullscreening(true);
    }

    @Override
    public void onPause() {
        // Pauses the shared PlayerController obtained in onViewCreated.
        super.onPause();
        playerController.pause();
    }

    /**
     * Re-enables refocus on resume and refocuses the last position, passing the playback time to
     * resume from.
     */
    public void onPortrait(int time) {
        isResume = true;
        mTypeNativeAdapter.focusToPosition(mCurrentPositionScroll, time);
    }

    /**
     * Refocuses the last position unless in landscape; an exception, such as from an adapter not
     * yet created, is printed and ignored.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (isResume) {
                mTypeNativeAdapter.focusToPosition(mCurrentPositionScroll, -1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Pauses playback, leaves mini mode and clears focus before the fragment stops.
     */
    @Override
    public void onStop() {
        if (mTypeNativeAdapter != null) {
            mTypeNativeAdapter.pausePlayer();
            mTypeNativeAdapter.setIsMiniuming(false);
            mTypeNativeAdapter.focusToPosition(-1, -1);
        }
        super.onStop();
    }

    /**
     * Obtains the player and ads singletons and makes the per-instance ads tag before any of them
     * is used.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        playerController = PlayerController.getInstance(context);
        vccAds = VccAds.getInstance();
        tagName = FragmentTypeNative.class.getSimpleName() + System.currentTimeMillis();
    }

    /**
     * Records visibility as a pending request for initUI. When visible and the view is ready,
     * loading starts; when hidden, adapter focus is cleared.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isRequestPending = isVisibleToUser;
        if (isVisibleToUser) {
            if (isDataLoaded) {
                onPageSelected();
            }
        } else {
            if (mTypeNativeAdapter != null) {
                mTypeNativeAdapter.focusToPosition(-1, -1);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_post_details;
    }

    /**
     * Callbacks the adapter uses to ask for navigation, media screens and scrolling; implemented
     * by mItemListener.
     */
    public interface ItemListener {
        void openMiniumScreen(int type, String videoId);

        void closeMiniumScreen();

        void openFullScreen(int type, String videoId);

        void openNews(News news);

        void openBrowser(String link);

        int getCurrentScrollPosition();

        void scrollToPosition(int adapterPosition);
    }

    /**
     * Ads SDK callbacks for this fragment's tag; request results and store preparation are only
     * logged, and init success does nothing.
     */
    public class VccAdsHandler extends VccAdsListener {

        @Override
        public void initSuccess() {
        }

        @Override
        public void adRequestSuccess(String tagVcc, String adRequestId, String adId, String requestType) {
            LogUtils.d("FragmentTypeNative => VccAdsHandler --- adRequestSuccess: " + String.format("VccAdsHandler AD REQUEST - Success : tag[%s] - requestId[%s] - adId[%s] - mes[%s]", tagVcc, adRequestId, adId, requestType));
        }

        @Override
        public void adRequestFail(String tagVcc, String adRequestId, String adId, String requestType) {
            LogUtils.d("FragmentTypeNative => VccAdsHandler --- adRequestFail: " + String.format("VccAdsHandler AD REQUEST - Fail : tag[%s] - requestId[%s] - adId[%s] - mes[%s]", tagVcc, adRequestId, adId, requestType));
        }

        @Override
        public void adStorePrepared() {
            LogUtils.d("FragmentTypeNative => VccAdsHandler --- adStorePrepared");
        }
    }
}
