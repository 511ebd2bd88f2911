/*
 * Loads the hot tab once its view exists and the tab is visible, in either order, because
 * setUserVisibleHint and initUI each start the load when the other has already happened. A full
 * load chains two requests, breaking news and then hot page 1, after which setData rebuilds the
 * list and makes a new HotAdapter. Scrolling to the last row fetches later pages, and
 * setDataLoadmore appends them. isLoading stays set across each chain and blocks both refresh and
 * load-more meanwhile, and a full load also shows or hides MainActivity's notification mark for
 * tab 1.
 */
package vn.brirevex.fragments;

import android.content.Context;
import android.os.Bundle;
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

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.brirevex.R;
import vn.brirevex.activity.MainActivity;
import vn.brirevex.activity.MyApplication;
import vn.brirevex.adapter.hot.HotAdapter;
import vn.brirevex.models.news.News;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.service.retrofit.response.GetBreakingNewsResponse;
import vn.brirevex.service.retrofit.response.GetHotResponse;
import vn.brirevex.utils.Utils;

/**
 * Hot tab: the breaking news (get-notify) on top, drawn by HotAdapter in its breaking style, over
 * the pages of hot news and videos (hot/paging), with pull-to-refresh and a load-more row. A page
 * index of -1 marks the hot list as exhausted, and scrolling will not request further pages.
 */
public class FragmentHot extends Fragment {

    @BindView(R.id.rv_news)
    public RecyclerView rvHot;
    @BindView(R.id.tv_error)
    public TextView tvError;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.shimmerLayout)
    public ShimmerFrameLayout shimmerLayout;

    private Context mContext;
    private MainService mainService;
    private LinearLayoutManager mLayoutManager;
    private HotAdapter mHotAdapter;
    /**
     * Rows of mixed types: an optional breaking News first, then news and video items, then a News
     * built with true as the load-more row. The adapter gets this same list, so every change must
     * be followed by a notify call.
     */
    private ArrayList<Object> mListHot = new ArrayList<>();
    /**
     * The next hot page to ask for. It is 1 after a full load, raised before each load-more, and
     * -1 once a page comes back empty.
     */
    private int mPageIndex = 1;
    /**
     * True from the start of getData or loadMoreHot until its last callback runs; it keeps refresh
     * and load-more from overlapping.
     */
    private boolean isLoading = false;
    /**
     * True from initUI until setData. Together with isViewVisible it decides whether becoming
     * visible starts a load, so once data is set, showing the tab again does not reload.
     */
    private boolean isViewRefreshed = false;
    /**
     * The last value passed to setUserVisibleHint. initUI reads it for the case where the tab
     * became visible before its view existed.
     */
    private boolean isViewVisible = false;

    public static FragmentHot getInstance() {
        FragmentHot fragmentHot = new FragmentHot();
        fragmentHot.init();
        return fragmentHot;
    }

    public void init() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setData later casts mContext to MainActivity, so this fragment has to be hosted by
        // MainActivity.
        mContext = getContext();
        mainService = MyApplication.getInstance().getMainService();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View returnView = inflater.inflate(R.layout.fragment_hot, container, false);
        // Fills the @BindView fields, which initUI, called from onViewCreated right after, relies
        // on.
        ButterKnife.bind(this, returnView);
        return returnView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isViewVisible = isVisibleToUser;
        // Loads only when initUI has already bound the views and no data has been set since;
        // otherwise initUI starts the load itself when it finishes.
        if (isVisibleToUser && isViewRefreshed) {
            onPageSelected();
        }
    }

    public void onPageSelected() {
        // The shimmer placeholder replaces the list and the error text until setData shows either
        // content or an error.
        showLoading();
        getData();
    }

    private void initUI() {
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a network the refresh stops at once and the error text takes the list's
                // place.
                if (Utils.isInternetOn(mContext)) {
                    if (!isLoading) {
                        // The list is emptied and the old adapter notified, so it shows nothing
                        // while getData reloads; setData then builds a new adapter.
                        mListHot.clear();
                        if (mHotAdapter != null) {
                            mHotAdapter.notifyDataSetChanged();
                        }
                        getData();
                    } else {
                        // While a load is in progress, this refresh is dropped and its spinner
                        // stopped.
                        swipeRefresh.setRefreshing(false);
                    }
                } else {
                    swipeRefresh.setRefreshing(false);
                    showError("Không có kết nối mạng.");
                }
            }
        });
        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvHot.setLayoutManager(mLayoutManager);
        rvHot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page is asked for when scrolling stops with the load-more row, the
                // last one, fully visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mHotAdapter != null && mLayoutManager.findLastCompletelyVisibleItemPosition() != RecyclerView.NO_POSITION && mLayoutManager.findLastCompletelyVisibleItemPosition() == mHotAdapter.getItemCount() - 1
                        && mPageIndex != -1) {
                    if (!isLoading) {
                        // The index is raised before the request, so the first load-more asks for
                        // page 2. Example: with getItemCount() of 21, a fully visible position 20
                        // at rest triggers it.
                        mPageIndex++;
                        loadMoreHot();
                    }
                }
            }
        });
        // Marks the view as ready. If the tab is already visible the first load starts now;
        // otherwise setUserVisibleHint starts it later.
        isViewRefreshed = true;
        if (isViewVisible) {
            onPageSelected();
        }
    }

    /**
     * Asks for the breaking news first, then the first page of hot news; a failed breaking-news
     * call leaves the top to the first hot news.
     */
    private void getData() {
        // Set before the first request and cleared only in getHotNews's callbacks, so it covers
        // both requests.
        isLoading = true;
        mainService.getBreakingNews(Utils.sck(1)).enqueue(new Callback<GetBreakingNewsResponse>() {
            @Override
            public void onResponse(Call<GetBreakingNewsResponse> call, Response<GetBreakingNewsResponse> response) {
                News breakingNews = null;
                GetBreakingNewsResponse result = response.body();
                // A breaking news exists only for status 1 with a non-empty news list. Any other
                // reply, like a failed call, passes null on.
                if (result != null && result.getStatus() == 1 && result.getData() != null
                        && result.getData().getNews() != null && !result.getData().getNews().isEmpty()) {
                    // Only the first news of the reply is used.
                    breakingNews = result.getData().getNews().get(0);
                }
                getHotNews(breakingNews);
            }

            @Override
            public void onFailure(Call<GetBreakingNewsResponse> call, Throwable t) {
                t.printStackTrace();
                getHotNews(null);
            }
        });
    }

    private void getHotNews(final News breakingNews) {
        // Always asks for page 1, whatever mPageIndex holds; setData then resets the index to 1 to
        // match.
        mainService.getDataHotPaging(Utils.sck(1), 1).enqueue(new Callback<GetHotResponse>() {
            @Override
            public void onResponse(Call<GetHotResponse> call, Response<GetHotResponse> response) {
                // The refresh spinner is stopped on both a reply and a failure.
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                // A server message replaces the default error text only when the status is not 1
                // and the message is non-empty. With status 1 the data is taken even if it is
                // null.
                String errorMsg = "Không tìm thấy dữ liệu.";
                GetHotResponse.Data data = null;
                GetHotResponse result = response.body();
                if (result != null) {
                    if (result.getStatus() == 1) {
                        data = result.getData();
                    } else if (result.getMessage() != null && !result.getMessage().isEmpty()) {
                        errorMsg = result.getMessage();
                    }
                }
                // setData shows an error only when there is neither a breaking news nor any page
                // item.
                setData(breakingNews, data, errorMsg);
                isLoading = false;
            }

            @Override
            public void onFailure(Call<GetHotResponse> call, Throwable t) {
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                t.printStackTrace();
                setData(breakingNews, null, "Không tìm thấy dữ liệu.");
                isLoading = false;
            }
        });
    }

    /**
     * The breaking news, when there is one, goes first and turns on the adapter's breaking style;
     * the page's news and videos follow, then a load-more row. Paging restarts after every full
     * reload.
     */
    private void setData(@Nullable News breakingNews, @Nullable GetHotResponse.Data data, String errorMsg) {
        // Rebuilds the list from scratch, so rows from any earlier load are dropped.
        mListHot.clear();
        if (breakingNews != null) {
            mListHot.add(breakingNews);
        }
        mListHot.addAll(pageItems(data));

        // Example: no breaking news and a page of 3 news and 2 videos gives 5 rows plus the
        // load-more row, 6 in all. A breaking news with an empty page still shows content, as 2
        // rows.
        if (!mListHot.isEmpty()) {
            showContent();
            mPageIndex = 1;
            mListHot.add(new News(true));
            // A new adapter is made on every full load. Its third argument turns on the breaking
            // style only when row 0 is the breaking news.
            mHotAdapter = new HotAdapter(mContext, mListHot, breakingNews != null);
            rvHot.setAdapter(mHotAdapter);
            ((MainActivity) mContext).showTabNotif(1);
        } else {
            showError(errorMsg);
            ((MainActivity) mContext).hideTabNotif(1);
        }
        // After this, making the tab visible again no longer starts a load.
        isViewRefreshed = false;
    }

    private void loadMoreHot() {
        isLoading = true;
        // Uses mPageIndex as already raised by the scroll listener.
        mainService.getDataHotPaging(Utils.sck(1), mPageIndex).enqueue(new Callback<GetHotResponse>() {
            @Override
            public void onResponse(Call<GetHotResponse> call, Response<GetHotResponse> response) {
                GetHotResponse.Data data = null;
                GetHotResponse result = response.body();
                // A missing body or a status other than 1 yields an empty page, as a failure does,
                // and an empty page ends paging.
                if (result != null && result.getStatus() == 1) {
                    data = result.getData();
                }
                setDataLoadmore(pageItems(data));
                isLoading = false;
            }

            @Override
            public void onFailure(Call<GetHotResponse> call, Throwable t) {
                t.printStackTrace();
                setDataLoadmore(new ArrayList<>());
                isLoading = false;
            }
        });
    }

    /**
     * Removes the load-more row, then appends the page plus a new load-more row. An empty page
     * (including a failed call) sets the index to -1 and ends paging with no load-more row left.
     */
    private void setDataLoadmore(ArrayList<Object> list) {
        // The loop removes every trailing load-more row, each with its own removal notice, before
        // the new page is appended.
        while (!mListHot.isEmpty() && mListHot.get(mListHot.size() - 1) instanceof News && ((News) mListHot.get(mListHot.size() - 1)).isLoadmore()) {
            int position = mListHot.size() - 1;
            mListHot.remove(position);
            mHotAdapter.notifyItemRemoved(position);
        }

        if (!list.isEmpty()) {
            int prevSize = mListHot.size();
            mListHot.addAll(list);
            mListHot.add(new News(true));
            // Example: 21 rows become 20 once the load-more row is removed. A page of 10 items
            // fills positions 20 to 29 and the new load-more row takes 30, so 11 rows are
            // announced from position 20.
            mHotAdapter.notifyItemRangeInserted(prevSize, list.size() + 1);
        } else {
            // With -1 the scroll listener's condition fails, so no further page is requested until
            // a full load resets the index to 1.
            mPageIndex = -1;
        }
    }

    /**
     * A page's rows: its news, then its videos.
     */
    private ArrayList<Object> pageItems(@Nullable GetHotResponse.Data data) {
        // Never returns null; missing data, news or videos simply add nothing.
        ArrayList<Object> items = new ArrayList<>();
        if (data != null) {
            if (data.getNews() != null) {
                items.addAll(data.getNews());
            }
            if (data.getVideos() != null) {
                items.addAll(data.getVideos());
            }
        }
        return items;
    }

    private void showLoading() {
        rvHot.setVisibility(View.GONE);
        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
    }

    private void showContent() {
        rvHot.setVisibility(View.VISIBLE);
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        tvError.setVisibility(View.GONE);
    }

    private void showError(String message) {
        // The error text replaces both the list and the placeholder, whose animation is stopped.
        rvHot.setVisibility(View.GONE);
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(message);
    }
}
