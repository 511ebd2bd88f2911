/*
 * Shows one zone's videos as a paged, pull-to-refresh vertical list. The list mixes in
 * "interested" and "latest" blocks, ad rows and a trailing load-more marker. Rows come either up
 * front through newInstance or from getVideos, whose Retrofit callback hands the body to setData;
 * coming to rest on the marker bumps mPageIndex and fetches the next page. mListVod is the one
 * backing list handed to VideoAdapter, so changes made once an adapter exists are followed by
 * notify calls. The ads SDK is keyed by tagName and detached in onDestroy, and EventBus is
 * registered from onStart to onStop so zone 9999 can replace its list.
 */
package vn.brirevex.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import de.greenrobot.event.EventBus;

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
import vn.brirevex.adapter.video.VideoAdapter;
import vn.brirevex.listener.UpdateListEvent;
import vn.brirevex.models.User;
import vn.brirevex.models.VideoMain;
import vn.brirevex.models.Zone;
import vn.brirevex.models.ZoneAds;
import vn.brirevex.models.ads.AdsConfig;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.service.retrofit.response.GetVodResponse;
import vn.brirevex.utils.Constants;
import vn.brirevex.utils.LogUtils;
import vn.brirevex.utils.Utils;

public class FragmentVodChild extends Fragment {
	/**
	 * Bound by ButterKnife in onCreateView, so the bound views are null until then and must not be
	 * touched earlier.
	 */
	@BindView(R.id.rv_videos)
	public RecyclerView rvVideos;
	@BindView(R.id.shimmerLayout)
	public ShimmerFrameLayout shimmerLayout;
	@BindView(R.id.tv_error)
	public TextView tvError;
	@BindView(R.id.swipe_refresh)
	public SwipeRefreshLayout swipeRefresh;

	/**
	 * Null means no zone yet: onPageSelected then asks mVodListener for one. The zone is saved and
	 * restored under the bundle key "zone".
	 */
	private Zone mZone;
	private FragmentVod.VODListener mVodListener;
	private MainService mainService;
	private Context mContext;
	private LinearLayoutManager mLayoutManager;
	/**
	 * Holds VideoMain rows, VideosInterested and VideosLatest blocks, ZoneAds rows and the
	 * load-more marker; the same instance is given to every VideoAdapter built here.
	 */
	private ArrayList<Object> mListVod = new ArrayList<>();
	private VideoAdapter mVideoAdapter;
	/**
	 * Page 1 is the first page; -1 is set by showError after a later page fails and blocks further
	 * load-more until a refresh resets it to 1.
	 */
	private int mPageIndex = 1;
	/**
	 * A single shared marker; removeLoadmore strips any load-more VideoMain from the tail before
	 * new rows are appended.
	 */
	private VideoMain itemLoadmore = new VideoMain(true);
	/**
	 * Set by initUI and cleared once data is shown; together with isLoadingFailed it decides
	 * whether becoming visible reruns onPageSelected.
	 */
	private boolean isViewRefreshed = false;
	private boolean isViewVisible = false;
	private boolean isLoading = false;
	private boolean isLoadingFailed = false;
	private VccAds vccAds;
	private String title = "";
	private String tagName = "";
	private Boolean currentInitAdsSDK = false;
	private AdsConfig adsConfig = new AdsConfig();
	/**
	 * indexZoneId is the list index where the next ad row goes, streamZone the index into
	 * Constants.ZONE_ADS of the next ad; both are reset to 0 whenever the list is cleared.
	 */
	private int indexZoneId = 0;
	private int streamZone = 0;
	private VccScrollHandler scroll = new Utils.MyScroll();
	private VccOnTouchHandler touch = new Utils.MyTouch();
	private String requestAdsId = "1";

	public FragmentVodChild() {

	}

	/**
	 * init runs before the fragment is attached, so prefetched data already sits in mListVod and
	 * onPageSelected can show it without a request.
	 */
	public static FragmentVodChild newInstance(Zone zone, GetVodResponse.Data data, FragmentVod.VODListener vodListener) {
		FragmentVodChild fragment = new FragmentVodChild();
		fragment.init(zone, data, vodListener);
		return fragment;
	}

	/**
	 * Reloads at once only when this page is visible; onPageSelected fetches only if mListVod is
	 * empty.
	 */
	public void setZone(Zone zone) {
		this.mZone = zone;
		if (isViewVisible) {
			onPageSelected();
		}
	}

	/**
	 * Blocks are placed at timelinePosition - 1. With 10 videos, position 3 puts a block at index
	 * 2, and position 12 gives 11, which is not below 10, so it is appended. The interested block
	 * goes in first, so the latest block's position counts it.
	 */
	private void init(Zone zone, GetVodResponse.Data data, FragmentVod.VODListener vodListener) {
		this.mZone = zone;
		this.mVodListener = vodListener;

		if (data != null) {
			if (data.getVideos() != null && !data.getVideos().isEmpty()) {
				mListVod.addAll(data.getVideos());
			}

			GetVodResponse.Data.VideosInterested videosInterested = data.getVideosInterested();
			if (videosInterested != null && videosInterested.getSetting() != null && videosInterested.getSetting().getAttachToTimeline() == 1 &&
					videosInterested.getVideos() != null && !videosInterested.getVideos().isEmpty()) {
				if (videosInterested.getSetting().getTimelinePosition() - 1 < mListVod.size()) {
					mListVod.add(videosInterested.getSetting().getTimelinePosition() - 1, videosInterested);
				} else {
					mListVod.add(videosInterested);
				}
			}

			GetVodResponse.Data.VideosLatest videosLatestDay = data.getVideosLatest();
			if (videosLatestDay != null && videosLatestDay.getSetting() != null && videosLatestDay.getSetting().getAttachToTimeline() == 1 &&
					videosLatestDay.getVideos() != null && !videosLatestDay.getVideos().isEmpty()) {
				if (videosLatestDay.getSetting().getTimelinePosition() - 1 < mListVod.size()) {
					mListVod.add(videosLatestDay.getSetting().getTimelinePosition() - 1, videosLatestDay);
				} else {
					mListVod.add(videosLatestDay);
				}
			}

			addItemAds();

		}
	}

	/**
	 * Inserts an ad row at indexZoneId while the list reaches that index and ads remain. With 12
	 * rows and three ads: insert at 0 (13 rows), at 5 (14), at 10 (15), and then streamZone is 3,
	 * so it stops. Each insert shifts later rows, leaving four content rows between ads. Because
	 * both counters persist, a later page resumes where the last pass stopped.
	 */
	private void addItemAds() {
		if (mListVod != null) {
			while (mListVod.size() > indexZoneId
					&& streamZone < Constants.ZONE_ADS.size()) {
				mListVod.add(indexZoneId, new ZoneAds(Constants.ZONE_ADS.get(streamZone++).getAdsId()));
				indexZoneId += 5;
			}
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// tagName keys this fragment's ads listener and view. title is part of it only if setTitle
		// ran before onCreate.
		tagName = title + FragmentVodChild.class.getSimpleName() + System.currentTimeMillis();
		vccAds = VccAds.getInstance();
		mContext = getContext();
		mainService = MyApplication.getInstance().getMainService();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_video_child, container, false);
		ButterKnife.bind(this, view);

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (vccAds != null) {
			// Passing null for this tag drops the listener registered in getAdsSdk.
			vccAds.onVccAdsListener(tagName, null);
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Restores the zone written by onSaveInstanceState under the same key.
		if (savedInstanceState != null) {
			mZone = savedInstanceState.getParcelable("zone");
		}
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mZone != null) {
			outState.putParcelable("zone", mZone);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initUI();
	}

	@Override
	public void onStart() {
		super.onStart();
		// The check keeps a second register call from being made when onStart repeats while
		// already registered.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	public void onEvent(final UpdateListEvent event) {
		// Only zone 9999 mirrors list updates sent from elsewhere. Events that arrive before a
		// zone is set are ignored.
		if (event != null && mZone != null && mZone.getZoneId() == 9999) {
			String mes = "vao day nhé onEvent UpdateListEvent " + event.getPosition();
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					updateListFromEvent(event);
				}
			},300);
		}
	}

	/**
	 * Replaces all content with the event's list and rebuilds ad rows from index 0. A new adapter
	 * jumps straight to the event position. An existing one is notified first, and the smooth
	 * scroll is posted 400 ms later. Any exception here is swallowed, leaving the list as far as
	 * it got.
	 */
	private void updateListFromEvent(UpdateListEvent event) {
		try {
			mListVod.clear();
			mListVod.addAll(event.getmListVideo());

			indexZoneId = 0;
			streamZone = 0;
			addItemAds();

			if (mVideoAdapter == null) {
				mVideoAdapter = new VideoAdapter(mContext, mListVod, mZone.getZoneId());
				rvVideos.setAdapter(mVideoAdapter);
				rvVideos.scrollToPosition(event.getPosition());
			} else {
				mVideoAdapter.notifyDataSetChanged();

				Handler handler = new Handler();
				handler.postDelayed(() -> scrollToUpdatedPosition(event), 400);
			}
		}catch (Exception ignored){

		}
	}

	private void scrollToUpdatedPosition(UpdateListEvent event) {
		try {
			rvVideos.smoothScrollToPosition(event.getPosition());
		}catch (Exception ignored){

		}
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		this.isViewVisible = isVisibleToUser;
		if (isVisibleToUser && (isViewRefreshed || isLoadingFailed)) {
			onPageSelected();
		}
	}

	/**
	 * Has three routes. With rows, it builds a fresh adapter over them and, after 1 s, appends the
	 * marker only if the last fully visible row is not the last item, meaning the list overflows
	 * the screen. Empty with a zone, it shows the shimmer and fetches. Empty without a zone, it
	 * resets the list and ad counters and asks the listener for a zone. With neither, it restarts
	 * the hosting activity with select_tab 2 and no transition. Nothing happens while a load is in
	 * flight.
	 */
	public void onPageSelected() {
		if (!mListVod.isEmpty()) {
			LogUtils.d("NINVB"+Utils.getDeviceId(getContext()));
			showContent();
			mVideoAdapter = new VideoAdapter(mContext, mListVod, tagName, requestAdsId);
			rvVideos.setAdapter(mVideoAdapter);
			isViewRefreshed = false;

			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (mLayoutManager.findLastCompletelyVisibleItemPosition() < mVideoAdapter.getItemCount() - 1) {
						mListVod.add(itemLoadmore);
						mVideoAdapter.notifyItemInserted(mListVod.size() - 1);
					}
				}
			}, 1000);
		} else {
			if (!isLoading) {
				if (mZone != null) {
					showLoading();
					getVideos();
				} else if (mVodListener != null) {
					mListVod.clear();
					indexZoneId = 0;
					streamZone = 0;
					if (mVideoAdapter != null) {
						mVideoAdapter.notifyDataSetChanged();
					}
					mVideoAdapter = null;

					mVodListener.requestZone();
				} else {
					try {
						Intent intent = getActivity().getIntent();
						intent.putExtra("select_tab", 2);
						startActivity(intent);
						getActivity().finish();
						getActivity().overridePendingTransition(0, 0);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * On refresh with network, no load running and a zone set, it resets to page 1, clears rows
	 * and ad counters, refetches and re-registers ads under the same tag. While a load runs, only
	 * the spinner stops. With no network, the message goes through showError, which on page 1
	 * replaces the list with the text but on a later page only ends paging.
	 */
	private void initUI() {
		swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
		swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (Utils.isInternetOn(contextOf(FragmentVodChild.this))) {
					if (!getLoading(FragmentVodChild.this)) {
						if (getZone(FragmentVodChild.this) != null) {
							setPageIndex(FragmentVodChild.this, 1);
							getListVod(FragmentVodChild.this).clear();
							setIndexZoneId(FragmentVodChild.this, 0);
							setStreamZone(FragmentVodChild.this, 0);
							if (getVideoAdapter(FragmentVodChild.this) != null) {
								getVideoAdapter(FragmentVodChild.this).notifyDataSetChanged();
							}
							loadVideos(FragmentVodChild.this);

							if (getVccAds(FragmentVodChild.this) != null) {
								getVccAds(FragmentVodChild.this).onVccAdsListener(getTagName(FragmentVodChild.this), null);
							}
							refreshAds(FragmentVodChild.this);
						} else {
							swipeRefresh.setRefreshing(false);
							if (getVodListener(FragmentVodChild.this) != null) {
								getVodListener(FragmentVodChild.this).requestZone();
							}
						}
					} else {
						swipeRefresh.setRefreshing(false);
					}
				} else {
					swipeRefresh.setRefreshing(false);
					showErrorMessage(FragmentVodChild.this, "Không có kết nối mạng.");
				}
			}
		});

		mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
		rvVideos.setLayoutManager(mLayoutManager);
		rvVideos.setOnScrollChangeListener(scroll);

		// When scrolling stops, the next page is requested only if the last fully visible row is
		// the adapter's last item, that item is the load-more marker, paging is not stopped (-1)
		// and nothing is loading. For example, after page 1, bringing the marker fully into view
		// requests page 2.
		rvVideos.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					if (getVideoAdapter(FragmentVodChild.this) != null) {
						// Nếu item cuối cùng hiển thị thì load thêm trang mới
						if (getLayoutManager(FragmentVodChild.this).findLastCompletelyVisibleItemPosition() != RecyclerView.NO_POSITION
								&& getLayoutManager(FragmentVodChild.this).findLastCompletelyVisibleItemPosition() == getVideoAdapter(FragmentVodChild.this).getItemCount() - 1) {
							if (getListVod(FragmentVodChild.this).get(getVideoAdapter(FragmentVodChild.this).getItemCount() - 1) instanceof VideoMain
									&& ((VideoMain) getListVod(FragmentVodChild.this).get(getVideoAdapter(FragmentVodChild.this).getItemCount() - 1)).isLoadmore()
									&& getPageIndex(FragmentVodChild.this) != -1 && !getLoading(FragmentVodChild.this)) {
								incrementPageIndex(FragmentVodChild.this);
								loadVideos(FragmentVodChild.this);
							}
						}
					}
				}
			}
		});

		// Marks the view as freshly built so the first visible moment loads or shows data.
		this.isViewRefreshed = true;

		if (this.isViewVisible) {
			onPageSelected();
		}

		//Khởi tạo lần đầu
		if (vccAds != null) {
			getAdsSdk();
		}
	}

	/**
	 * Registers the handler under tagName, attaches the list with the shared scroll handler and
	 * requests every Constants.ZONE_ADS id. The request is skipped below API 24, where the stream
	 * call is unavailable.
	 */
	private void getAdsSdk() {
		LogUtils.d("FragmentVodChild => getAdsSdk");
		//VCC ADS
		this.vccAds = VccAds.getInstance();
		if (vccAds == null) {
			return;
		}
		VccAdsHandler vccAdsHandler = new VccAdsHandler();
		vccAds.onVccAdsListener(tagName, vccAdsHandler);
		vccAds.adSetupView(tagName, rvVideos, scroll);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			List list = Constants.ZONE_ADS.stream().map(ZoneAds::getAdsId)
					.collect(Collectors.toList());
			vccAds.adRequest(tagName, requestAdsId, list);
		}
	}

	/**
	 * Picks the endpoint by zone id: -1 is the home feed, 9999 a per-user feed that sends "0" when
	 * no user is stored, and anything else the zone feed. isLoading is set before enqueueing and
	 * cleared at the end of both callbacks.
	 */
	private void getVideos() {
		isLoading = true;

		Call<GetVodResponse> call;
		if (mZone.getZoneId() == -1) {
			call = mainService.getVodHomePaging(Utils.sck(1), mPageIndex);
		} else if (mZone.getZoneId() == 9999) {
			User user = Utils.getUser(getActivity());
			String userId = (user != null) ? user.getId() : "0";
			call = mainService.getVodTpthByZonePaging(Utils.sck(1), mZone.getZoneId(), userId, mPageIndex);
		} else {
			call = mainService.getVodByZonePaging(Utils.sck(1), mZone.getZoneId(), mPageIndex);
		}

		call.enqueue(new Callback<GetVodResponse>() {
			@Override
			public void onResponse(Call<GetVodResponse> call, Response<GetVodResponse> response) {
				if (swipeRefresh.isRefreshing()) {
					swipeRefresh.setRefreshing(false);
				}

				GetVodResponse bodyJson = response.body();
				String errorMessage = "Không tìm thấy dữ liệu.";
				if (bodyJson != null) {
					// Only status 1 with a data body is applied. Any other status shows the server
					// message, or the default text if that message is null or empty.
					if (bodyJson.getStatus() == 1) {
						if (bodyJson.getData() != null) {
							applyData(FragmentVodChild.this, bodyJson.getData());
						} else {
							showErrorMessage(FragmentVodChild.this, errorMessage);
						}
					} else {
						String message = bodyJson.getMessage();
						if (bodyJson.getMessage() == null || bodyJson.getMessage().isEmpty()) {
							message = errorMessage;
						}
						showErrorMessage(FragmentVodChild.this, message);
					}
				} else {
					showErrorMessage(FragmentVodChild.this, errorMessage);
				}

				setLoading(FragmentVodChild.this, false);
			}

			@Override
			public void onFailure(Call<GetVodResponse> call, Throwable t) {
				if (swipeRefresh.isRefreshing()) {
					swipeRefresh.setRefreshing(false);
				}
				t.printStackTrace();
				showErrorMessage(FragmentVodChild.this, "Không tìm thấy dữ liệu.");
				setLoading(FragmentVodChild.this, false);
			}
		});
	}

	/**
	 * The marker is removed first so new rows follow real content. Blocks are placed only on page
	 * 1, relative to this page's videos. With 8 videos and an interested position of 1, the block
	 * lands at index 0 ahead of them.
	 */
	private void setData(GetVodResponse.Data data) {
		isLoadingFailed = false;
		removeLoadmore(); //Bỏ item loadingmore

		ArrayList<Object> listData = new ArrayList<>(data.getVideos());
		if (mPageIndex == 1) {
			GetVodResponse.Data.VideosInterested videosInterested = data.getVideosInterested();
			if (videosInterested != null && videosInterested.getSetting() != null && videosInterested.getSetting().getAttachToTimeline() == 1 &&
					videosInterested.getVideos() != null && !videosInterested.getVideos().isEmpty()) {
				if (videosInterested.getSetting().getTimelinePosition() - 1 < listData.size()) {
					listData.add(videosInterested.getSetting().getTimelinePosition() - 1, videosInterested);
				} else {
					listData.add(videosInterested);
				}
			}

			GetVodResponse.Data.VideosLatest videosLatestDay = data.getVideosLatest();
			if (videosLatestDay != null && videosLatestDay.getSetting() != null && videosLatestDay.getSetting().getAttachToTimeline() == 1 &&
					videosLatestDay.getVideos() != null && !videosLatestDay.getVideos().isEmpty()) {
				if (videosLatestDay.getSetting().getTimelinePosition() - 1 < listData.size()) {
					listData.add(videosLatestDay.getSetting().getTimelinePosition() - 1, videosLatestDay);
				} else {
					listData.add(videosLatestDay);
				}
			}
		}

		if (!listData.isEmpty()) {
			showContent();
			// previousSize marks where this page starts, so only the appended rows are reported
			// when the adapter already exists.
			int previousSize = mListVod.size();
			mListVod.addAll(listData);
			addItemAds();
			if (mVideoAdapter == null) {
				mVideoAdapter = new VideoAdapter(mContext, mListVod, mZone.getZoneId(), tagName, requestAdsId);
				rvVideos.setAdapter(mVideoAdapter);
			} else {
				// This reports every row added since previousSize, including any ad rows that
				// addItemAds inserted inside the new range.
				mVideoAdapter.notifyItemRangeInserted(previousSize, mListVod.size() - previousSize);
			}

			// One second later the marker is appended only when rows extend past the screen; if
			// everything fits, no marker means no load-more trigger.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// Thêm item loadmore nếu danh sách dài hơn phần đang hiển thị
					if (mLayoutManager.findLastCompletelyVisibleItemPosition() != RecyclerView.NO_POSITION
							&& mLayoutManager.findLastCompletelyVisibleItemPosition() < mVideoAdapter.getItemCount() - 1) {
						mListVod.add(itemLoadmore);
						mVideoAdapter.notifyItemInserted(mListVod.size() - 1);
					}
				}
			}, 1000);
		} else {
			// An empty later page shows nothing. Since the marker was already removed and none is
			// added back, paging stops there.
			if (mListVod.isEmpty()) {
				showError("Hiện không có video nào.");
			}
		}

		// Cleared whether or not rows arrived, so becoming visible again does not re-trigger
		// onPageSelected unless a load failed.
		this.isViewRefreshed = false;
	}

	private void removeLoadmore() {
		// Loops in case several markers ended up at the tail, notifying each removal by index.
		while (!mListVod.isEmpty() && (mListVod.get(mListVod.size() - 1) instanceof VideoMain)
				&& ((VideoMain) mListVod.get(mListVod.size() - 1)).isLoadmore()) {
			int indexRemove = mListVod.size() - 1;
			mListVod.remove(indexRemove);
			if (mVideoAdapter != null) {
				mVideoAdapter.notifyItemRemoved(indexRemove);
			}
		}
	}

	/**
	 * Exactly one of the shimmer, the list and the error text is shown; showLoading and showError
	 * are the other two states.
	 */
	private void showContent() {
		shimmerLayout.stopShimmer();
		shimmerLayout.setVisibility(View.GONE);
		rvVideos.setVisibility(View.VISIBLE);
		tvError.setVisibility(View.GONE);
	}

	private void showLoading() {
		rvVideos.setVisibility(View.GONE);
		shimmerLayout.startShimmer();
		shimmerLayout.setVisibility(View.VISIBLE);
		tvError.setVisibility(View.GONE);
	}

	/**
	 * A failure past page 1 keeps the rows, drops the marker and sets -1 to end paging. On page 1
	 * the list is hidden behind the text and isLoadingFailed is set, so becoming visible again
	 * retries.
	 */
	private void showError(String errorMessage) {
		if (mPageIndex > 1) {
			removeLoadmore();
			mPageIndex = -1;
		} else {
			rvVideos.setVisibility(View.GONE);
			shimmerLayout.stopShimmer();
			shimmerLayout.setVisibility(View.GONE);
			tvError.setVisibility(View.VISIBLE);
			tvError.setText(errorMessage);
			isLoadingFailed = true;
		}
	}

	/**
	 * Registers ads again for the given page; the refresh handler calls this right after detaching
	 * the old listener.
	 */
	public static void refreshAds(FragmentVodChild itemPage) {
		itemPage.getAdsSdk();
	}

	/**
	 * Every callback only logs, so ad outcomes have no effect on the list.
	 */
	public static class VccAdsHandler extends VccAdsListener {
		private VccAdsHandler() {
		}

		@Override
		public void initSuccess() {
			LogUtils.d("FragmentVodChild => VccAdsHandler => initSuccess");
		}

		@Override
		public void adStorePrepared() {
			LogUtils.d("FragmentVodChild => VccAdsHandler => adStorePrepared");
		}

		@Override
		public void adRequestSuccess(final String tag, final String requestId, final String adsId, final String message) {
			LogUtils.d("FragmentVodChild => VccAdsHandler => " + String.format("ADSV2 AD REQUEST - Success : tag[%s] - requestId[%s] - adId[%s] - mes[%s]", tag, requestId, adsId, message));
		}

		@Override
		public void adRequestFail(final String tag, final String requestId, final String adsId, final String message) {
			LogUtils.d("FragmentVodChild => VccAdsHandler => " + String.format("ADSV2 AD REQUEST - Fail : tag[%s] - requestId[%s] - adId[%s] - mes[%s]", tag, requestId, adsId, message));
		}
	}

	/**
	 * The anonymous listeners above read and change this fragment's private state through these
	 * static accessors.
	 */
	public static Context contextOf(FragmentVodChild o) {
		return o.mContext;
	}

	public static boolean getLoading(FragmentVodChild o) {
		return o.isLoading;
	}

	public static Zone getZone(FragmentVodChild o) {
		return o.mZone;
	}

	public static FragmentVod.VODListener getVodListener(FragmentVodChild o) {
		return o.mVodListener;
	}

	public static int getPageIndex(FragmentVodChild o) {
		return o.mPageIndex;
	}

	/**
	 * The setters store the value on the given fragment and return the value passed in.
	 */
	public static boolean setLoading(FragmentVodChild o, boolean z) {
		o.isLoading = z;
		return z;
	}

	public static int setPageIndex(FragmentVodChild o, int i) {
		o.mPageIndex = i;
		return i;
	}

	public static ArrayList getListVod(FragmentVodChild o) {
		return o.mListVod;
	}

	public static int setIndexZoneId(FragmentVodChild o, int i) {
		o.indexZoneId = i;
		return i;
	}

	public static int setStreamZone(FragmentVodChild o, int i) {
		o.streamZone = i;
		return i;
	}

	public static VideoAdapter getVideoAdapter(FragmentVodChild o) {
		return o.mVideoAdapter;
	}

	public static void loadVideos(FragmentVodChild o) {
		o.getVideos();
	}

	public static VccAds getVccAds(FragmentVodChild o) {
		return o.vccAds;
	}

	public static void applyData(FragmentVodChild o, GetVodResponse.Data data) {
		o.setData(data);
	}

	public static void showErrorMessage(FragmentVodChild o, String errorMessage) {
		o.showError(errorMessage);
	}

	public static LinearLayoutManager getLayoutManager(FragmentVodChild o) {
		return o.mLayoutManager;
	}

	public static VideoMain getItemLoadmore(FragmentVodChild o) {
		return o.itemLoadmore;
	}

	public static String getTagName(FragmentVodChild o) {
		return o.tagName;
	}

	/**
	 * Post-increment returns the old page number; the scroll listener ignores it and uses the
	 * updated field.
	 */
	public static int incrementPageIndex(FragmentVodChild o) {
		return o.mPageIndex++;
	}
}
