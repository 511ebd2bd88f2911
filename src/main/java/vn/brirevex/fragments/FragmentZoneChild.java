/*
 * Shows one news zone as a scrolling list that mixes news items, two optional highlight boxes, ad
 * slots and a load-more footer, all kept in the single list mListZoneDetails that the adapter
 * reads. Data arrives either prefilled through newInstance or from a zone-detail request, and
 * later pages are appended when the user scrolls onto the footer. The flags isViewRefreshed,
 * isViewVisible and isLoading decide when the list is rendered and when a request may start, so
 * rendering waits until the view is built and the page is visible. Ad slots are placed by position
 * counters that persist across pages and reset on pull-to-refresh, and an ad SDK session is opened
 * and closed under a per-instance tag.
 */
package vn.brirevex.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;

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
import vn.brirevex.adapter.menu.ZoneChildAdapter;
import vn.brirevex.models.Zone;
import vn.brirevex.models.ZoneAds;
import vn.brirevex.models.ads.AdsConfig;
import vn.brirevex.models.news.News;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.service.retrofit.response.GetAListNewsResponse;
import vn.brirevex.service.retrofit.response.GetZoneDetailResponse;
import vn.brirevex.utils.Constants;
import vn.brirevex.utils.LogUtils;
import vn.brirevex.utils.Utils;

public class FragmentZoneChild extends Fragment {

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv_details)
    public RecyclerView rvDetails;
    @BindView(R.id.tv_error)
    public TextView tvError;
    @BindView(R.id.shimmerLayout)
    public ShimmerFrameLayout shimmerLayout;

    /**
     * Taken in onCreate from getContext(), so it is null for an instance whose onCreate has not
     * yet run.
     */
    private Context mContext;
    private GetZoneDetailResponse.Data mData;
    private LinearLayoutManager mLayoutManager;
    private ZoneChildAdapter mZoneChildAdapter;
    /**
     * Shared with the adapter by reference, so every change here must be followed by the matching
     * adapter notify call or a new adapter.
     */
    private ArrayList<Object> mListZoneDetails = new ArrayList<>();
    private MainService mainService;
    /**
     * Page number for paging: 1 for the first page, raised by one before each load-more call, and
     * set to -1 by showError to stop any further paging.
     */
    private int mPageIndex = 1;
    /**
     * True once initUI has built the view but the list has not yet been rendered into it;
     * onPageSelected and setData clear it.
     */
    private boolean isViewRefreshed = false;
    private boolean isViewVisible = false;
    /**
     * Set before each request and cleared in every callback branch, so at most one zone request is
     * in flight at a time.
     */
    private boolean isLoading = false;

    private Zone mZone;
    /**
     * A News built with the load-more flag; appended as the footer item that the scroll listener
     * watches for.
     */
    private News itemLoadmore = new News(true);

    @BindView(R.id.layoutContent)
    public RelativeLayout layoutContent;

    private VccAds vccAds;
    private String tagName = "";
    private Boolean currentInitAdsSDK = false;
    private AdsConfig adsConfig = new AdsConfig();

    /**
     * Fills the list before any view exists, so a zone opened with prefetched data can be shown
     * without a network call.
     */
    public static FragmentZoneChild newInstance(Zone zone, GetZoneDetailResponse.Data data) {
        FragmentZoneChild zoneChild = new FragmentZoneChild();
        zoneChild.init(zone, data);
        return zoneChild;
    }

    /**
     * Runs the same merge as parseData and then places ads, leaving a list ready to render once
     * the view is created.
     */
    private void init(Zone zone, GetZoneDetailResponse.Data data) {
        mZone = zone;
        mData = data;

        if (mData != null) {
            if (mData.getNews() != null && !mData.getNews().isEmpty()) {
                mListZoneDetails.addAll(mData.getNews());
            }

            if (mData.getBoxEventsToday() != null && mData.getBoxEventsToday().getEventsToday() != null && !mData.getBoxEventsToday().getEventsToday().isEmpty()) {
                // The box goes at its configured index when the list is long enough; for example
                // with 3 news items and a position of 5 the box is appended at index 3 instead.
                int timelinePosition = mData.getBoxEventsToday().getSetting().getTimelinePosition();
                if (mListZoneDetails.size() >= timelinePosition) {
                    mListZoneDetails.add(timelinePosition, mData.getBoxEventsToday());
                } else {
                    mListZoneDetails.add(mData.getBoxEventsToday());
                }
            }

            if (mData.getBoxMostReadNews() != null && mData.getBoxMostReadNews().getMostReadNews() != null && !mData.getBoxMostReadNews().getMostReadNews().isEmpty()) {
                int timelinePosition = mData.getBoxMostReadNews().getSetting().getTimelinePosition();
                if (mListZoneDetails.size() >= timelinePosition) {
                    mListZoneDetails.add(timelinePosition, mData.getBoxMostReadNews());
                } else {
                    mListZoneDetails.add(mData.getBoxMostReadNews());
                }
            }
            // Ads are placed after both boxes, so ad positions count the boxes as list items.
            addItemAds();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isViewVisible = isVisibleToUser;
        if (isVisibleToUser && isViewRefreshed) {
            onPageSelected();
        }
    }

    /**
     * With data already in the list it builds a new adapter and shows it; with an empty list it
     * starts the first request, unless one is already running or no zone was given.
     */
    public void onPageSelected() {
        if (!mListZoneDetails.isEmpty()) {
            showContent();
            mZoneChildAdapter = new ZoneChildAdapter(mContext, mListZoneDetails, true, false, tagName, requestAdsId);
            rvDetails.setAdapter(mZoneChildAdapter);
            rvDetails.setItemViewCacheSize(mListZoneDetails.size());
            isViewRefreshed = false;

            // After a second, the footer is added only when the last item is not fully on screen,
            // so a list shorter than the screen gets no footer and never pages.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mLayoutManager.findLastCompletelyVisibleItemPosition() < mZoneChildAdapter.getItemCount() - 1) {
                        mListZoneDetails.add(itemLoadmore);
                        mZoneChildAdapter.notifyItemInserted(mListZoneDetails.size() - 1);
                    }
                }
            }, 1000);

        } else if (!isLoading && mZone != null) {
            showLoading();
            getZoneDetails();
        }
    }

    /**
     * Must run after ButterKnife binding, since it uses the bound views; it sets up refresh, the
     * layout manager, paging on scroll, the ad SDK and a pending render.
     */
    private void initUI() {
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (Utils.isInternetOn(mContext)) {
                    if (!isLoading && mZone != null) {
                        // A refresh starts over: page 1, an empty list and ad counters at zero so
                        // ads are placed again from the top.
                        mPageIndex = 1;
                        mListZoneDetails.clear();
                        indexZoneId = 0;
                        streamZone = 0;
                        if (mZoneChildAdapter != null) {
                            mZoneChildAdapter.notifyDataSetChanged();
                        }
                        getZoneDetails();
                    } else {
                        // A refresh while a request is running, or without a zone, only stops the
                        // spinner; the running request will fill the list.
                        swipeRefresh.setRefreshing(false);
                    }
                } else {
                    swipeRefresh.setRefreshing(false);
                    showError("Kh\u00f4ng c\u00f3 k\u1ebft n\u1ed1i m\u1ea1ng.");
                }
            }
        });
        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvDetails.setLayoutManager(mLayoutManager);
        rvDetails.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging triggers only when scrolling stops with the very last adapter item fully
                // visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mZoneChildAdapter != null && mLayoutManager.findLastCompletelyVisibleItemPosition() != RecyclerView.NO_POSITION && mLayoutManager.findLastCompletelyVisibleItemPosition() == mZoneChildAdapter.getItemCount() - 1) {
                    if (mListZoneDetails.get(mZoneChildAdapter.getItemCount() - 1) instanceof News) {
                        // Only the load-more footer starts paging; reaching another last item,
                        // such as an ad, does nothing.
                        if (((News) mListZoneDetails.get(mZoneChildAdapter.getItemCount() - 1)).isLoadmore()) {
                            // A page index of -1 means an earlier page came back empty or failed,
                            // so no more pages are asked for.
                            if (mPageIndex != -1) {
                                if (!isLoading) {
                                    mPageIndex++;
                                    loadMoreNews();
                                }
                            }
                        }
                    }
                }
            }
        });
        // Marks the view as built so a later visibility change can render it.
        isViewRefreshed = true;

        // vccAds is set in onCreate, which runs before the view exists, so the SDK is hooked up
        // here on each view creation.
        if (vccAds != null) getAdsSdk();

        // Covers the case where the page was made visible before its view existed.
        if (isViewVisible) {
            onPageSelected();
        }
    }

    /**
     * Appends the news list from mData, then inserts each highlight box at its configured
     * position, appending it when the list is shorter than that position.
     */
    private void parseData() {
        if (mData != null) {
            if (mData.getNews() != null && !mData.getNews().isEmpty()) {
                mListZoneDetails.addAll(mData.getNews());
            }

            if (mData.getBoxEventsToday() != null && mData.getBoxEventsToday().getEventsToday() != null && !mData.getBoxEventsToday().getEventsToday().isEmpty()) {
                int timelinePosition = mData.getBoxEventsToday().getSetting().getTimelinePosition();
                if (mListZoneDetails.size() >= timelinePosition) {
                    mListZoneDetails.add(timelinePosition, mData.getBoxEventsToday());
                } else {
                    mListZoneDetails.add(mData.getBoxEventsToday());
                }
            }

            if (mData.getBoxMostReadNews() != null && mData.getBoxMostReadNews().getMostReadNews() != null && !mData.getBoxMostReadNews().getMostReadNews().isEmpty()) {
                int timelinePosition = mData.getBoxMostReadNews().getSetting().getTimelinePosition();
                if (mListZoneDetails.size() >= timelinePosition) {
                    mListZoneDetails.add(timelinePosition, mData.getBoxMostReadNews());
                } else {
                    mListZoneDetails.add(mData.getBoxMostReadNews());
                }
            }
        }
    }

    /**
     * Renders the list after the first page arrives, or shows the not-found error when the merge
     * produced nothing; isViewRefreshed is cleared either way.
     */
    private void setData() {
        if (!mListZoneDetails.isEmpty()) {
            showContent();
            mZoneChildAdapter = new ZoneChildAdapter(mContext, mListZoneDetails, true, false, tagName, requestAdsId);
            rvDetails.setAdapter(mZoneChildAdapter);
            rvDetails.setItemViewCacheSize(mListZoneDetails.size());

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mLayoutManager.findLastCompletelyVisibleItemPosition() < mZoneChildAdapter.getItemCount() - 1) {
                        mListZoneDetails.add(itemLoadmore);
                        mZoneChildAdapter.notifyItemInserted(mListZoneDetails.size() - 1);
                    }
                }
            }, 1000);
        } else {
            showError("Kh\u00f4ng t\u00ecm th\u1ea5y d\u1eef li\u1ec7u.");
        }
        isViewRefreshed = false;
    }

    /**
     * Loads the first page of the zone; on success it runs parseData, addItemAds and setData in
     * that order, so ads are placed after the boxes and before the adapter is built.
     */
    private void getZoneDetails() {
        isLoading = true;
        mainService.getZoneDetail(Utils.sck(1), mZone.getZoneId()).enqueue(new Callback<GetZoneDetailResponse>() {
            @Override
            public void onResponse(Call<GetZoneDetailResponse> call, Response<GetZoneDetailResponse> response) {
                // The spinner is stopped in every outcome so a pull-to-refresh never stays
                // spinning.
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                GetZoneDetailResponse result = response.body();
                if (result != null) {
                    // Only status 1 is treated as success; any other status shows the server
                    // message, or a fixed message when it is null or empty.
                    if (result.getStatus() == 1) {
                        if (result.getData() != null) {
                            mData = result.getData();
                            if (mData != null) {
                                parseData();
                                addItemAds();
                                setData();
                            }
                        } else {
                            showError("Kh\u00f4ng t\u00ecm th\u1ea5y d\u1eef li\u1ec7u.");
                        }
                    } else {
                        String message = result.getMessage() != null && !result.getMessage().isEmpty()
                                ? result.getMessage() : "Kh\u00f4ng t\u00ecm th\u1ea5y d\u1eef li\u1ec7u.";
                        showError(message);
                    }
                } else {
                    showError("Kh\u00f4ng t\u00ecm th\u1ea5y d\u1eef li\u1ec7u.");
                }
                // Cleared after all branches so the next scroll or refresh can start a request.
                isLoading = false;
            }

            @Override
            public void onFailure(Call<GetZoneDetailResponse> call, Throwable t) {
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                t.printStackTrace();
                showError("Kh\u00f4ng t\u00ecm th\u1ea5y d\u1eef li\u1ec7u.");
                isLoading = false;
            }
        });
    }

    /**
     * Fetches page mPageIndex of the zone; an empty or failed page goes through showError, which
     * at a page above 1 removes the footer and ends paging.
     */
    private void loadMoreNews() {
        isLoading = true;
        mainService.getZoneDetailPaging(Utils.sck(1), mZone.getZoneId(), mPageIndex).enqueue(new Callback<GetAListNewsResponse>() {
            @Override
            public void onResponse(Call<GetAListNewsResponse> call, Response<GetAListNewsResponse> response) {
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                GetAListNewsResponse result = response.body();
                if (result != null) {
                    if (result.getStatus() == 1) {
                        if (result.getData() != null) {
                            ArrayList<News> listNews = result.getData().getNews();
                            if (listNews != null && !listNews.isEmpty()) {
                                // An empty news list counts as the end: showError with mPageIndex
                                // above 1 sets it to -1.
                                setMoreNews(listNews);
                            } else {
                                showError("Kh\u00f4ng t\u00ecm th\u1ea5y d\u1eef li\u1ec7u.");
                            }
                        } else {
                            showError("Kh\u00f4ng t\u00ecm th\u1ea5y d\u1eef li\u1ec7u.");
                        }
                    } else {
                        String message = result.getMessage() != null && !result.getMessage().isEmpty()
                                ? result.getMessage() : "Kh\u00f4ng t\u00ecm th\u1ea5y d\u1eef li\u1ec7u.";
                        showError(message);
                    }
                } else {
                    showError("Kh\u00f4ng t\u00ecm th\u1ea5y d\u1eef li\u1ec7u.");
                }
                isLoading = false;
            }

            @Override
            public void onFailure(Call<GetAListNewsResponse> call, Throwable t) {
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                t.printStackTrace();
                showError("Kh\u00f4ng t\u00ecm th\u1ea5y d\u1eef li\u1ec7u.");
                isLoading = false;
            }
        });
    }

    /**
     * Replaces the footer with the new news, continues ad placement from the stored counters, then
     * appends a fresh footer.
     */
    private void setMoreNews(ArrayList<News> listNews) {
        removeLoadmore();
        // Taken after the old footer is removed, so the inserted range starts where the footer
        // was.
        int oldSize = mListZoneDetails.size();
        mListZoneDetails.addAll(listNews);
        addItemAds();
        mListZoneDetails.add(new News(true));
        // An adapter may not exist yet if the first page never rendered; then one is built over
        // the whole list.
        if (mZoneChildAdapter == null) {
            mZoneChildAdapter = new ZoneChildAdapter(mContext, mListZoneDetails, true, false, tagName, requestAdsId);
            rvDetails.setAdapter(mZoneChildAdapter);
        } else {
            // The inserted range counts the news items, the ads that addItemAds placed among
            // them in the same call, and the new footer.
            mZoneChildAdapter.notifyItemRangeInserted(oldSize, mListZoneDetails.size() - oldSize);
        }
        // The view cache grows with the list so every row stays cached.
        rvDetails.setItemViewCacheSize(mListZoneDetails.size());
    }

    /**
     * Removes every trailing load-more item, one at a time, notifying the adapter of each removal
     * so its count matches the list.
     */
    private void removeLoadmore() {
        while (!mListZoneDetails.isEmpty() && mListZoneDetails.get(mListZoneDetails.size() - 1) instanceof News && ((News) mListZoneDetails.get(mListZoneDetails.size() - 1)).isLoadmore()) {
            int removeIndex = mListZoneDetails.size() - 1;
            mListZoneDetails.remove(removeIndex);
            if (mZoneChildAdapter != null) {
                mZoneChildAdapter.notifyItemRemoved(removeIndex);
            }
        }
    }

    /**
     * Hides the list and the error text and runs the shimmer placeholder while the first page
     * loads.
     */
    private void showLoading() {
        rvDetails.setVisibility(View.GONE);
        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
    }

    private void showContent() {
        rvDetails.setVisibility(View.VISIBLE);
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        tvError.setVisibility(View.GONE);
    }

    /**
     * Errors while paging keep the list on screen and only end paging; errors on the first page
     * replace the list with the message.
     */
    private void showError(String message) {
        if (mPageIndex > 1) {
            removeLoadmore();
            // With -1 the scroll listener stops calling loadMoreNews until a refresh sets the page
            // back to 1.
            mPageIndex = -1;
        } else {
            rvDetails.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(message);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    /* Ads */
    private VccScrollHandler onScroll = new Utils.MyScroll();
    /**
     * Passed with onScroll to adSetupView so the ad SDK receives the list's scroll and touch
     * events.
     */
    private VccOnTouchHandler onTouch = new Utils.MyTouch();
    /**
     * List index where the next ad goes; it starts at 0 and is reset to 0 by pull-to-refresh.
     */
    private int indexZoneId = 0;
    /**
     * Index of the next entry of Constants.ZONE_ADS to place; once it reaches that list's size no
     * more ads are added.
     */
    private int streamZone = 0;
    /**
     * The same request id is given to the adapter and to adRequest so both refer to one ad
     * request.
     */
    private String requestAdsId = "1";

    /**
     * Inserts ads at indexes 0, 6, 17, 28 and so on while the list is long enough and ads remain.
     * With 10 news items: an ad at 0 makes 11 items, the next at 6 makes 12, and the next index 17
     * is past the end, so placement stops until a later page adds items.
     */
    private void addItemAds() {
        if (mListZoneDetails != null) {
            while (mListZoneDetails.size() > indexZoneId && streamZone < Constants.ZONE_ADS.size()) {
                mListZoneDetails.add(indexZoneId, Constants.ZONE_ADS.get(streamZone));
                streamZone++;
                // The first gap is 6 and each later gap is 11.
                if (indexZoneId == 0) {
                    indexZoneId += 6;
                } else {
                    indexZoneId += 11;
                }

            }
        }

    }

    /**
     * Listener given to the ad SDK under this fragment's tag; it only logs ad request results and
     * ignores the other events.
     */
    public static class VccHandler extends VccAdsListener {
        @Override
        public void adStorePrepared() {

        }

        @Override
        public void initSuccess() {

        }

        @Override
        public void adRequestFail(String tag, String requestId, String id, String message) {
            LogUtils.d("FragmentZoneChild => VccAdsHandler => " + String.format("ADSV2 AD REQUEST - Fail : tag[%s] - requestId[%s] - adId[%s] - mes[%s]", tag, requestId, id, message));
        }

        @Override
        public void adRequestSuccess(String tag, String requestId, String id, String message) {
            LogUtils.d("FragmentZoneChild => VccAdsHandler => " + String.format("ADSV2 AD REQUEST - Success : tag[%s] - requestId[%s] - adId[%s] - mes[%s]", tag, requestId, id, message));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tag adds the current time in milliseconds to the class name so separate instances
        // register under different keys with the shared ad SDK.
        tagName = FragmentZoneChild.class.getSimpleName() + System.currentTimeMillis();
        vccAds = VccAds.getInstance();
        mContext = getContext();
        // The shared service comes from the application object, so every request in this fragment
        // uses one client.
        mainService = MyApplication.getInstance().getMainService();

    }

    /**
     * Registers the listener, attaches the ad SDK to the content layout with the scroll and touch
     * handlers, then requests every ad id from Constants.ZONE_ADS.
     */
    public void getAdsSdk() {
        if (vccAds != null) {
            vccAds.onVccAdsListener(tagName, new VccHandler());
            vccAds.adSetupView(tagName, layoutContent, onScroll, onTouch, layoutContent);
            // The id list is built with streams, which need API 24, so on older versions no ad
            // request is sent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                List<String> listAdsId = Constants.ZONE_ADS.stream().map(ZoneAds::getAdsId).collect(Collectors.toList());
                vccAds.adRequest(tagName, requestAdsId, listAdsId);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View returnView = inflater.inflate(R.layout.fragment_zone_child, container, false);
        // Binds the annotated view fields to the inflated layout; initUI later relies on these
        // bindings.
        ButterKnife.bind(this, returnView);
        return returnView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (vccAds != null) {
            vccAds.onVccAdsListener(tagName, null);
        }
    }
}
