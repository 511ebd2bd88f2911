/*
 * Shows the home tab. One home request builds a mixed RecyclerView list of news-stream items and
 * server-configured boxes, and further stream pages are appended when the user scrolls to the
 * footer row. A separate latest-news panel slides in and pages its own list. Visibility hints and
 * lifecycle start/stop decide whether to load, stop the player or only restore live focus. Busy
 * flags keep one request of each kind in flight, and a page index of -1 marks a list as finished
 * until it is rebuilt.
 */
package vn.brirevex.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.brirevex.R;
import vn.brirevex.activity.MainActivity;
import vn.brirevex.activity.MyApplication;
import vn.brirevex.activity.VoteDetailActivity;
import vn.brirevex.adapter.home.HomeAdapter;
import vn.brirevex.adapter.home.HomeLatestNewsAdapter;
import vn.brirevex.models.Loadmore;
import vn.brirevex.models.Setting;
import vn.brirevex.models.Vote;
import vn.brirevex.models.news.News;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.service.retrofit.response.BaseResponse;
import vn.brirevex.service.retrofit.response.GetAListNewsResponse;
import vn.brirevex.service.retrofit.response.GetHomeponse;
import vn.brirevex.service.retrofit.response.StreamResponse;
import vn.brirevex.utils.JWTIO;
import vn.brirevex.utils.Utils;

/**
 * Several paths cast the host activity or context to MainActivity, so the fragment must be hosted
 * there.
 */
public class FragmentHome extends Fragment {
  private Context mContext;
  private MainService mainService;

  /**
   * True while the home request runs; a pull-to-refresh in that window only ends the spinner and
   * starts nothing.
   */
  private boolean isLoading = false;
  private boolean isLoadingLastestNews = false;
  private boolean isLoadingNewsStream = false;
  /**
   * Blocks repeat vote taps until the running vote request answers, whether it succeeds or fails.
   */
  private boolean isSendingVote = false;

  private LinearLayoutManager rvHomeLayoutManager;
  private LinearLayoutManager mLastestNewsLayoutManager;

  /**
   * Set true by initUI once views exist and false by setData after a load. setUserVisibleHint uses
   * it to choose between a full load and only restoring live focus.
   */
  private boolean isViewRefreshed = false;
  /**
   * Last visibility hint. initUI reads it to run a load that was deferred because the hint arrived
   * before the views existed.
   */
  private boolean isViewVisible = false;

  private GetHomeponse.Data mData;
  /**
   * Rows handed to HomeAdapter. Entries are News stream items, box objects taken from the home
   * response, and a trailing Loadmore footer.
   */
  private ArrayList<Object> mListHome;
  /**
   * Created when the panel opens. While more pages may follow, its last entry is a News(true)
   * footer.
   */
  private ArrayList<News> mListLastestNews;
  private HomeAdapter mHomeAdapter;

  private HomeLatestNewsAdapter mHomeLatestNewsAdapter;

  /**
   * Set to 0 after each home load and incremented before each load-more request. It becomes -1
   * once a page is empty or fails, which stops paging until setData runs again.
   */
  private int mNewsStreamPageIndex;
  /**
   * Set to 1 each time the panel opens. It becomes -1 when a later page fails or comes back empty.
   */
  private int mLastestNewsPageIndex;

  /**
   * True when the first top-position item is live TV with a non-empty URL. Only then do scrolling,
   * restart and stop pass a focus position to the adapter.
   */
  private boolean hasLiveUrl;

  @BindView(R.id.rv_home)
  public RecyclerView rvHome;

  @BindView(R.id.tv_error)
  public TextView tvError;

  @BindView(R.id.swipe_refresh)
  public SwipeRefreshLayout swipeRefresh;

  @BindView(R.id.shimmerLayout)
  public ShimmerFrameLayout shimmerLayout;

  @BindView(R.id.shimmerLayoutLastestNews)
  public ShimmerFrameLayout shimmerLayoutLastestNews;

  @BindView(R.id.rv_lastest_news)
  public RecyclerView rvLastestNews;

  @BindView(R.id.layout_lastest_news_content)
  public LinearLayout layoutLastestNewsContent;

  @BindView(R.id.item_view)
  public RelativeLayout layoutLastestNews;

  @BindView(R.id.tv_error_lastest_news)
  public TextView tvErrorLastestNews;

  /**
   * Builds the fragment and calls init(), which does nothing, before it is attached.
   */
  public static FragmentHome getInstance() {
    FragmentHome fragmentHome = new FragmentHome();
    fragmentHome.init();
    return fragmentHome;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initUI();
  }

  public void init() {}

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This context is later cast to MainActivity in setData to show or hide the tab badge.
    mContext = getContext();
    mainService = MyApplication.getInstance().getMainService();

    // Starts empty so a refresh can call clear() before any load has finished.
    mListHome = new ArrayList<>();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_home, container, false);
    // Binds the annotated view fields. They stay null until this runs, which is why initUI waits
    // for onViewCreated.
    ButterKnife.bind(this, view);
    return view;
  }

  public void initUI() {
    swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
    // Without a connection the spinner stops and the error text replaces the list. Otherwise, if
    // no home load is running, the rows are cleared and the adapter told before a reload. getData
    // stops the spinner when the reply or failure arrives.
    swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        if (Utils.isInternetOn(mContext)) {

          if (!isLoading) {
            mListHome.clear();
            if (mHomeAdapter != null) {
              mHomeAdapter.notifyDataSetChanged();
            }
            getData();
          } else {
            swipeRefresh.setRefreshing(false);
          }
        } else {
          swipeRefresh.setRefreshing(false);
          showError("Không có kết nối mạng.");
        }
      }
    });

    rvHomeLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
    rvHome.setLayoutManager(rvHomeLayoutManager);
    rvHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Paging and focus are evaluated only when scrolling settles, not on every scroll step.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          // Fires when the last fully visible row is the adapter's last row, which is the footer,
          // paging is not finished and no stream page is pending. With 12 rows, the footer sits at
          // 11; when 11 is fully visible, the index goes from 0 to 1 and page 1 is requested.
          if (mHomeAdapter != null && rvHomeLayoutManager.findLastCompletelyVisibleItemPosition() != RecyclerView.NO_POSITION && rvHomeLayoutManager.findLastCompletelyVisibleItemPosition() == mHomeAdapter.getItemCount() - 1
              && mNewsStreamPageIndex != -1) {
            if (!isLoadingNewsStream) {
              mNewsStreamPageIndex++;
              loadmoreNewsStream();
            }
          }

          // When no row fits fully on screen, such as a row taller than the screen, the first
          // partly visible row is used instead.
          int position = rvHomeLayoutManager.findFirstCompletelyVisibleItemPosition();
          if (position == RecyclerView.NO_POSITION) {
            position = rvHomeLayoutManager.findFirstVisibleItemPosition();
          }

          if (hasLiveUrl) {
            mHomeAdapter.setCurrentFocusPosition(position);
          }
        }
      }
    });

    mLastestNewsLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
    rvLastestNews.setLayoutManager(mLastestNewsLayoutManager);
    rvLastestNews.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          // Same end-of-list rule for the panel. Its pages start at 1, so the first scroll to the
          // footer requests page 2.
          if (mHomeLatestNewsAdapter != null && mLastestNewsLayoutManager.findLastCompletelyVisibleItemPosition() != RecyclerView.NO_POSITION && mLastestNewsLayoutManager.findLastCompletelyVisibleItemPosition() == mHomeLatestNewsAdapter.getItemCount() - 1
              && mLastestNewsPageIndex != -1) {
            if (!isLoadingLastestNews) {
              mLastestNewsPageIndex++;
              getLastestNews();
            }
          }
        }
      }
    });

    // Views are now ready. If the tab was reported visible earlier, the deferred first load runs
    // here.
    isViewRefreshed = true;
    if (isViewVisible) {
      onPageSelected();
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    isViewVisible = isVisibleToUser;
    if (isVisibleToUser) {
      if (isViewRefreshed) {
        onPageSelected();
      } else {
        onRestart();
      }
    } else {
      stop();
    }
  }

  public void onPageSelected() {
    // The shimmer hides the list until getData shows the content or an error. setData then clears
    // isViewRefreshed.
    showLoading();
    getData();
  }

  public void onRestart() {
    // Does nothing before the first adapter exists. Otherwise it re-applies focus to the first
    // fully, or else partly, visible row.
    if (mHomeAdapter != null) {
      int position = rvHomeLayoutManager.findFirstCompletelyVisibleItemPosition();
      if (position == RecyclerView.NO_POSITION) {
        position = rvHomeLayoutManager.findFirstVisibleItemPosition();
      }

      if (hasLiveUrl) {
        mHomeAdapter.setCurrentFocusPosition(position);
      }
    }
  }

  /**
   * Back on the home tab from another screen, the live box plays again, as when the tab is
   * selected again; with the main screen's full-screen live open, the box leaves the player to it.
   */
  @Override
  public void onStart() {
    super.onStart();
    if (isViewVisible && ((MainActivity) getActivity()).layoutFullScreen.getVisibility() != View.VISIBLE) {
      onRestart();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // Leaving the screen always releases the inline player, whether or not the tab is visible.
    stop();
  }

  public void stop() {
    // After the player is released, focus -1 leaves no row current until a scroll or onRestart
    // sets one again.
    if (mHomeAdapter != null) {
      mHomeAdapter.releasePlayer();
      if (hasLiveUrl) {
        mHomeAdapter.setCurrentFocusPosition(-1);
      }
    }
  }

  /**
   * Requests the page in mNewsStreamPageIndex. A missing body, a status other than 1 or missing
   * data gives an empty list, and a failure gives null. Both make setDataLoadmore end paging.
   */
  private void loadmoreNewsStream() {
    isLoadingNewsStream = true;
    mainService
        .getNewsStream(Utils.sck(1), mNewsStreamPageIndex)
        .enqueue(new Callback<GetAListNewsResponse>() {
          @Override
          public void onResponse(Call<GetAListNewsResponse> call, Response<GetAListNewsResponse> response) {
            // Defaults to an empty list so that any unusable reply ends paging rather than leaving
            // the footer waiting.
            ArrayList<News> list = new ArrayList<>();
            GetAListNewsResponse getNewsStreamResponse = response.body();
            if (getNewsStreamResponse != null && getNewsStreamResponse.getStatus() == 1) {
              if (getNewsStreamResponse.getData() != null) {
                list = getNewsStreamResponse.getData().getNews();
              }
            }

            setDataLoadmore(list);
            isLoadingNewsStream = false;
          }

          @Override
          public void onFailure(Call<GetAListNewsResponse> call, Throwable t) {
            t.printStackTrace();
            setDataLoadmore(null);
            isLoadingNewsStream = false;
          }
        });
  }

  /**
   * Both callbacks stop a running refresh spinner, show the content or an error, and clear
   * isLoading as their last step.
   */
  private void getData() {
    isLoading = true;
    mainService
        .getHome(Utils.sck(1))
        .enqueue(new Callback<GetHomeponse>() {
          @Override
          public void onResponse(Call<GetHomeponse> call, Response<GetHomeponse> response) {
            // Default text for a missing body, missing data or a failed call. On a status other
            // than 1, the server's message replaces it when that message is non-empty.
            String errorMsg = "Không tìm thấy dữ liệu.";
            if (swipeRefresh.isRefreshing()) {
              swipeRefresh.setRefreshing(false);
            }
            GetHomeponse getHomeResponse = response.body();
            if (getHomeResponse != null) {
              if (getHomeResponse.getStatus() == 1) {
                if (getHomeResponse.getData() != null) {
                  setData(getHomeResponse.getData());
                } else {
                  showError(errorMsg);
                }
              } else {
                if (getHomeResponse.getMessage() != null && !getHomeResponse.getMessage().isEmpty()) {
                  errorMsg = getHomeResponse.getMessage();
                }
                showError(errorMsg);
              }
            } else {
              showError(errorMsg);
            }

            isLoading = false;
          }

          @Override
          public void onFailure(Call<GetHomeponse> call, Throwable t) {
            String errorMsg = "Không tìm thấy dữ liệu.";
            if (swipeRefresh.isRefreshing()) {
              swipeRefresh.setRefreshing(false);
            }
            t.printStackTrace();
            showError(errorMsg);
            isLoading = false;
          }
        });
  }

  /**
   * Rebuilds the rows from scratch. Stream items come first. Then each box is inserted at its
   * timeline position in this order: event, weather, hot video, don't-skip news, most read, old
   * news, vote, the top-position block forced to index 0, and finally trend. Later inserts shift
   * earlier ones. With 10 stream items, event at 3 and weather at 3, weather ends at 3 and event
   * at 4, and the top block then pushes both down by one.
   */
  private void setData(GetHomeponse.Data data) {
    mData = data;
    // A new list replaces the old one. The old adapter is notified before a new adapter is built
    // from this list below.
    mListHome = new ArrayList<>();
    if (mHomeAdapter != null) {
      mHomeAdapter.notifyDataSetChanged();
    }

    // A response without a news stream adds no stream rows; the boxes below are still placed.
    if (mData.getNewsStream() != null && mData.getNewsStream().getData() != null && !mData.getNewsStream().getData().isEmpty()) {
      mListHome.addAll(mData.getNewsStream().getData());
    }

    // Each box is inserted at its configured timeline position, or appended when that position is past the end
    if (mData.getBoxEvent() != null && mData.getBoxEvent().getSetting() != null && mData.getBoxEvent().getData() != null && !mData.getBoxEvent().getData().isEmpty()) {
      Setting setting = mData.getBoxEvent().getSetting();
      // A box whose attach flag is anything other than 1 is left out of the list entirely.
      if (setting.getAttachToTimeline() == 1) {
        int position = setting.getTimelinePosition();
        // A position equal to the current size still goes through add(index) and lands at the end;
        // only larger values take the plain append.
        if (position <= mListHome.size()) {
          mListHome.add(position, mData.getBoxEvent());
        } else {
          mListHome.add(mData.getBoxEvent());
        }
      }
    }

    // The weather box additionally needs its top video to be present.
    if (mData.getBoxWeather() != null && mData.getBoxWeather().getSetting() != null && mData.getBoxWeather().getVideoTop1() != null && mData.getBoxWeather().getData() != null && !mData.getBoxWeather().getData().isEmpty()) {
      Setting setting = mData.getBoxWeather().getSetting();
      if (setting.getAttachToTimeline() == 1) {
        int position = setting.getTimelinePosition();
        if (position <= mListHome.size()) {
          mListHome.add(position, mData.getBoxWeather());
        } else {
          mListHome.add(mData.getBoxWeather());
        }
      }
    }

    if (mData.getVideoHot() != null && mData.getVideoHot().getSetting() != null && mData.getVideoHot().getVideos() != null && !mData.getVideoHot().getVideos().isEmpty()) {
      Setting setting = mData.getVideoHot().getSetting();
      if (setting.getAttachToTimeline() == 1) {
        int position = setting.getTimelinePosition();
        if (position <= mListHome.size()) {
          mListHome.add(position, mData.getVideoHot());
        } else {
          mListHome.add(mData.getVideoHot());
        }
      }
    }

    // This box requires only a non-null news value, not a non-empty list.
    if (mData.getNewsDontSkip() != null && mData.getNewsDontSkip().getSetting() != null && mData.getNewsDontSkip().getNews() != null) {
      Setting setting = mData.getNewsDontSkip().getSetting();
      if (setting.getAttachToTimeline() == 1) {
        int position = setting.getTimelinePosition();
        if (position <= mListHome.size()) {
          mListHome.add(position, mData.getNewsDontSkip());
        } else {
          mListHome.add(mData.getNewsDontSkip());
        }
      }
    }

    if (mData.getReadMost() != null && mData.getReadMost().getSetting() != null && mData.getReadMost().getData() != null && !mData.getReadMost().getData().isEmpty()) {
      Setting setting = mData.getReadMost().getSetting();
      if (setting.getAttachToTimeline() == 1) {
        int position = setting.getTimelinePosition();
        if (position <= mListHome.size()) {
          mListHome.add(position, mData.getReadMost());
        } else {
          mListHome.add(mData.getReadMost());
        }
      }
    }

    if (mData.getOldNews() != null && mData.getOldNews().getSetting() != null && mData.getOldNews().getData() != null && !mData.getOldNews().getData().isEmpty()) {
      Setting setting = mData.getOldNews().getSetting();
      if (setting.getAttachToTimeline() == 1) {
        int position = setting.getTimelinePosition();
        if (position <= mListHome.size()) {
          mListHome.add(position, mData.getOldNews());
        } else {
          mListHome.add(mData.getOldNews());
        }
      }
    }

    // The vote box is shown only when its vote has at least one answer.
    if (mData.getBoxVote() != null && mData.getBoxVote().getSetting() != null && mData.getBoxVote().getData() != null && mData.getBoxVote().getData().getAnswers() != null && !mData.getBoxVote().getData().getAnswers().isEmpty()) {
      Setting setting = mData.getBoxVote().getSetting();
      if (setting.getAttachToTimeline() == 1) {
        int position = setting.getTimelinePosition();
        if (position <= mListHome.size()) {
          mListHome.add(position, mData.getBoxVote());
        } else {
          mListHome.add(mData.getBoxVote());
        }
      }
    }

    if (mData.getHomeNewsPosition() != null && mData.getHomeNewsPosition().getData() != null && !mData.getHomeNewsPosition().getData().isEmpty()) {
      // Placed first regardless of any setting. Because of this, a trend position counts rows
      // after the top block has been added.
      mListHome.add(0, mData.getHomeNewsPosition());
    }

    // When the top-position block or its list is absent or empty, the lookup throws. The catch
    // logs it, and hasLiveUrl keeps its previous value.
    try {
      if (mData.getHomeNewsPosition().getData().get(0).getIsLiveTv() == 1 && mData.getHomeNewsPosition().getData().get(0).getLiveUrl() != null && !mData.getHomeNewsPosition().getData().get(0).getLiveUrl().isEmpty()) {
        hasLiveUrl = true;
      } else {
        hasLiveUrl = false;
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    if (mData.getBoxTrend() != null && mData.getBoxTrend().getSetting() != null && mData.getBoxTrend().getData() != null && !mData.getBoxTrend().getData().isEmpty()) {
      Setting setting = mData.getBoxTrend().getSetting();
      if (setting.getAttachToTimeline() == 1) {
        int position = setting.getTimelinePosition();
        if (position <= mListHome.size()) {
          mListHome.add(position, mData.getBoxTrend());
        } else {
          mListHome.add(mData.getBoxTrend());
        }
      }
    }

    // A non-empty result resets paging to page 0, adds the footer, builds a new adapter, and sets
    // the view cache to the row count so off-screen rows are kept rather than rebound. Tab 0's
    // badge is shown; an empty result shows the error and hides the badge.
    if (!mListHome.isEmpty()) {
      showContent();
      mNewsStreamPageIndex = 0;
      mListHome.add(new Loadmore(true));
      mHomeAdapter = new HomeAdapter(mContext, mListHome, itemClickListener);
      rvHome.setAdapter(mHomeAdapter);
      rvHome.setItemViewCacheSize(mListHome.size());
      ((MainActivity) mContext).showTabNotif(0);
    } else {
      showError("Không tìm thấy dữ liệu.");
      ((MainActivity) mContext).hideTabNotif(0);
    }

    // Marks the data as loaded, so later visibility changes only restore focus.
    isViewRefreshed = false;
  }

  /**
   * Strips every trailing footer, notifying each removal. It then appends the page and a new
   * footer and notifies the inserted range. Null or empty input sets the index to -1 and leaves no
   * footer. With 12 rows and a page of 5, the footer is removed (11 rows), prevSize is 11, and 6
   * rows are inserted from 11 to 16.
   */
  private void setDataLoadmore(@Nullable ArrayList<News> list) {
    while (!mListHome.isEmpty() && mListHome.get(mListHome.size() - 1) instanceof Loadmore) {
      int position = mListHome.size() - 1;
      mListHome.remove(position);
      if (mHomeAdapter != null) {
        mHomeAdapter.notifyItemRemoved(position);
      }
    }

    if (list != null && !list.isEmpty()) {
      int prevSize = mListHome.size();
      mListHome.addAll(list);
      mListHome.add(new Loadmore(true));

      mHomeAdapter.notifyItemRangeInserted(prevSize, list.size() + 1);
      rvHome.setItemViewCacheSize(mListHome.size());
    } else {
      mNewsStreamPageIndex = -1;
    }
  }

  /**
   * Asks for 20 items per page. The inner check also guards calls from openLastestNews, so
   * overlapping requests cannot append the same page twice.
   */
  private void getLastestNews() {
    if (!isLoadingLastestNews) {
      isLoadingLastestNews = true;
      mainService
          .getLastestNewsPaging(Utils.sck(1), mLastestNewsPageIndex, 20)
          .enqueue(new Callback<GetAListNewsResponse>() {
            @Override
            public void onResponse(Call<GetAListNewsResponse> call, Response<GetAListNewsResponse> response) {
              String errorMsg = "Không tìm thấy dữ liệu.";
              GetAListNewsResponse getPagingNewsResponse = response.body();
              if (getPagingNewsResponse != null) {
                if (getPagingNewsResponse.getStatus() == 1) {
                  // A status of 1 with no items takes the error path. Past page 1, that path ends
                  // paging instead of showing text.
                  if (getPagingNewsResponse.getData() != null && getPagingNewsResponse.getData().getNews() != null && !getPagingNewsResponse.getData().getNews().isEmpty()) {
                    setDataLastestNews(getPagingNewsResponse.getData().getNews());
                  } else {
                    showErrorLastestNews(errorMsg);
                  }
                } else {
                  if (getPagingNewsResponse.getMessage() != null && !getPagingNewsResponse.getMessage().isEmpty()) {
                    errorMsg = getPagingNewsResponse.getMessage();
                  }
                  showErrorLastestNews(errorMsg);
                }
              } else {
                showErrorLastestNews(errorMsg);
              }

              isLoadingLastestNews = false;
            }

            @Override
            public void onFailure(Call<GetAListNewsResponse> call, Throwable t) {
              String errorMsg = "Không tìm thấy dữ liệu.";
              t.printStackTrace();
              showErrorLastestNews(errorMsg);
              isLoadingLastestNews = false;
            }
          });
    }
  }

  /**
   * Replaces the footer with the new items followed by a fresh footer. On the first page the
   * adapter is null, because openLastestNews cleared it, so one is built. Later pages notify only
   * the inserted range, which is the page plus the footer.
   */
  private void setDataLastestNews(ArrayList<News> list) {
    showContentLastestNews();

    removeLoadmoreLastestNews();
    int prevSize = mListLastestNews.size();
    mListLastestNews.addAll(list);
    mListLastestNews.add(new News(true));

    if (mHomeLatestNewsAdapter == null) {
      mHomeLatestNewsAdapter = new HomeLatestNewsAdapter(mContext, mListLastestNews, itemClickListener);
      rvLastestNews.setAdapter(mHomeLatestNewsAdapter);
    } else {
      mHomeLatestNewsAdapter.notifyItemRangeInserted(prevSize, list.size() + 1);
    }
  }

  private void removeLoadmoreLastestNews() {
    // isLoadmore marks footer entries; the loop removes any run of them at the tail.
    while (!mListLastestNews.isEmpty() && mListLastestNews.get(mListLastestNews.size() - 1).isLoadmore()) {
      int position = mListLastestNews.size() - 1;
      mListLastestNews.remove(position);
      if (mHomeLatestNewsAdapter != null) {
        mHomeLatestNewsAdapter.notifyItemRemoved(position);
      }
    }
  }

  public void openLastestNews(boolean visible) {
    // Opening resets the panel when the slide-in starts: page 1, a new list, no adapter, shimmer
    // on, then the first request. Closing hides the view only when the slide-out ends, so it stays
    // visible while it animates.
    if (visible) {
      Animation hiddenAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_down);
      hiddenAnimation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
          mLastestNewsPageIndex = 1;
          mListLastestNews = new ArrayList<>();
          mHomeLatestNewsAdapter = null;
          showLoadingLastestNews();
          getLastestNews();
        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
      });
      // The layout must be visible before the animation starts, or the slide-in would not be seen.
      layoutLastestNews.setVisibility(View.VISIBLE);
      layoutLastestNews.startAnimation(hiddenAnimation);
    } else {
      Animation hiddenAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_out_up);
      hiddenAnimation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
          layoutLastestNews.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
      });
      layoutLastestNews.startAnimation(hiddenAnimation);
    }
  }

  /**
   * These three helpers switch the home area between exclusive states: shimmer while loading, the
   * list, or the error text. The shimmer is stopped whenever it is hidden.
   */
  private void showContent() {
    shimmerLayout.stopShimmer();
    shimmerLayout.setVisibility(View.GONE);

    rvHome.setVisibility(View.VISIBLE);

    tvError.setVisibility(View.GONE);
  }

  private void showLoading() {
    shimmerLayout.startShimmer();
    shimmerLayout.setVisibility(View.VISIBLE);

    rvHome.setVisibility(View.GONE);

    tvError.setVisibility(View.GONE);
  }

  private void showError(String msg) {
    shimmerLayout.stopShimmer();
    shimmerLayout.setVisibility(View.GONE);

    rvHome.setVisibility(View.GONE);

    tvError.setVisibility(View.VISIBLE);
    tvError.setText(msg);
  }

  /**
   * Same three exclusive states for the latest-news panel.
   */
  private void showContentLastestNews() {
    shimmerLayoutLastestNews.stopShimmer();
    shimmerLayoutLastestNews.setVisibility(View.GONE);

    layoutLastestNewsContent.setVisibility(View.VISIBLE);

    tvErrorLastestNews.setVisibility(View.GONE);
  }

  private void showLoadingLastestNews() {
    layoutLastestNewsContent.setVisibility(View.GONE);

    shimmerLayoutLastestNews.startShimmer();
    shimmerLayoutLastestNews.setVisibility(View.VISIBLE);

    tvErrorLastestNews.setVisibility(View.GONE);
  }

  private void showErrorLastestNews(String msg) {
    // Past the first page, the error text is not shown. The footer is removed and paging ends,
    // keeping the items already loaded. On page 1 the panel content gives way to the error text.
    if (mLastestNewsPageIndex > 1) {
      removeLoadmoreLastestNews();
      mLastestNewsPageIndex = -1;
    } else {
      layoutLastestNewsContent.setVisibility(View.GONE);

      shimmerLayoutLastestNews.stopShimmer();
      shimmerLayoutLastestNews.setVisibility(View.GONE);

      tvErrorLastestNews.setVisibility(View.VISIBLE);
      tvErrorLastestNews.setText(msg);
    }
  }

  /**
   * Sends the token from JWTIO.createJwtSignedHMAC with a Bearer prefix, together with the channel
   * name from Utils.getChannel. A successful reply with a non-empty stream goes to the holder at
   * the given row, and only if that row is still bound as a HomeNewsPositionViewHolder. A row
   * scrolled out of view returns no holder and the URL is dropped. Failed calls do nothing; key
   * errors are only logged.
   */
  public void getDataStream(int mChannel, int position) {
    String X = "mChannel   " + mChannel;
    try {
      String dataSinger = JWTIO.createJwtSignedHMAC();
      String chanel = Utils.getChannel(mChannel);

      String jwt = "Bearer " + dataSinger;
      MyApplication.getInstance().getStreamService().requestStream(jwt, chanel).enqueue(new Callback<StreamResponse>() {
        @Override
        public void onResponse(Call<StreamResponse> call, Response<StreamResponse> response) {
          StreamResponse resp = response.body();
          if (resp != null) {
            if (resp.isSuccess() && resp.getData() != null && !resp.getData().getStream().isEmpty()) {
              // The holder is looked up when the reply arrives, not when the request was made, so
              // the row may have been rebound in between.
              RecyclerView.ViewHolder viewHolder = rvHome.findViewHolderForAdapterPosition(position);
              if (viewHolder instanceof HomeAdapter.HomeNewsPositionViewHolder) {
                HomeAdapter.HomeNewsPositionViewHolder holder = (HomeAdapter.HomeNewsPositionViewHolder) viewHolder;
                holder.mLiveUrl = resp.getData().getStream();
                holder.setupPlayer();
              }
            }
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
   * Callbacks through which both adapters reach this fragment for votes, scrolling, the
   * full-screen live view and stream lookups.
   */
  public interface ItemClickListener {
    void addVoteAnswers(int position);

    void scrollToPosition(int position);

    void openVoteResult();

    void openFullScreen(String liveUrl);

    void requestDataStream(int chanel, int position);
  }

  /**
   * A single instance is passed to both HomeAdapter and HomeLatestNewsAdapter.
   */
  public ItemClickListener itemClickListener = new ItemClickListener() {

    @Override
    public void addVoteAnswers(int id) {
      // addVoteAnswers receives the answer id under the interface's name "position". The vote is
      // taken from the current data and passed unchanged to the detail screen when the vote
      // succeeds. A tap while the vote is being sent sends nothing.
      if (isSendingVote) {
        return;
      }
      isSendingVote = true;
      Vote vote = mData.getBoxVote().getData();
      mainService
          .addVoteAnswers(
              Utils.sck(1),
              vote.getId(),
              id
          )
          .enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
              // Cleared first in both callbacks, so the next tap is accepted whatever the outcome.
              isSendingVote = false;
              String errorMsg = "Không tìm thấy dữ liệu.";
              BaseResponse baseResponse = response.body();

              if (baseResponse != null) {
                if (baseResponse.getStatus() == 1) {
                  Toast.makeText(mContext, "Gửi ý kiến thành công!", Toast.LENGTH_SHORT).show();
                  // On success the detail screen opens with the vote under the "vote" extra and a
                  // right-to-left slide.
                  Intent intent = new Intent(mContext, VoteDetailActivity.class);
                  intent.putExtra("vote", vote);
                  startActivity(intent);
                  getActivity().overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                } else {
                  if (baseResponse.getMessage() != null && !baseResponse.getMessage().isEmpty()) {
                    errorMsg = baseResponse.getMessage();
                  }
                  // A status other than 1 shows the server's message when it is non-empty,
                  // otherwise the default text.
                  Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                }
              } else {
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
              }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
              isSendingVote = false;
              t.printStackTrace();
              Toast.makeText(mContext, "Không tìm thấy dữ liệu.", Toast.LENGTH_SHORT).show();
            }
          });
    }

    @Override
    public void scrollToPosition(int position) {
      rvHome.smoothScrollToPosition(position);
    }

    @Override
    public void openFullScreen(String liveUrl) {
      // The inline player is released and focus cleared before MainActivity opens its full-screen
      // player with the same URL.
      stop();
      ((MainActivity) getActivity()).openFullscreen(liveUrl);
    }

    @Override
    public void openVoteResult() {
      // Opens the same detail screen as a successful vote, with the same extra and transition, but
      // without sending any answer.
      Vote vote = mData.getBoxVote().getData();
      Intent intent = new Intent(mContext, VoteDetailActivity.class);
      intent.putExtra("vote", vote);
      startActivity(intent);
      getActivity().overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
    }

    @Override
    public void requestDataStream(int chanel, int position) {
      // The position is the adapter row whose holder will receive the stream URL, if it is still
      // bound.
      getDataStream(chanel, position);
    }
  };
}
