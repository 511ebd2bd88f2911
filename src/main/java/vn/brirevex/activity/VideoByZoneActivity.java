/*
 * Shows a paged, pull-to-refresh list of videos for the Zone passed in the launching Intent.
 * onCreate applies the saved theme, binds views, then runs initUI, showLoading and loadData in
 * that order. loadData fetches one page through MainService, and the callback hands it to setData
 * or showError. Those methods share mListVideo, mPageIndex and isLoading with the refresh and
 * scroll listeners. The list always ends with a load-more marker item while more pages may exist.
 */
package vn.brirevex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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
import vn.brirevex.adapter.video.VideoAdapter;
import vn.brirevex.models.VideoMain;
import vn.brirevex.models.Zone;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.service.retrofit.response.GetVodResponse;
import vn.brirevex.utils.Utils;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

public class VideoByZoneActivity extends AppCompatActivity {

    @BindView(R.id.rv_videos)
    public RecyclerView rvVideos;

    @BindView(R.id.tv_error)
    public TextView tvError;

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.btn_back)
    public LinearLayout btnBack;

    @BindView(R.id.tv_program_name)
    public SanFranciscoDisplaySemibold tvProgramName;

    @BindView(R.id.shimmerLayout)
    public ShimmerFrameLayout shimmerLayout;

    @BindView(R.id.toolbar)
    public LinearLayout toolbar;

    private MainService mainService;
    /**
     * Backing list shared with VideoAdapter by reference. It holds VideoMain entries and is cast
     * to VideoMain when read.
     */
    private ArrayList<Object> mListVideo = new ArrayList<>();
    private VideoAdapter mVideoAdapter;

    private LinearLayoutManager mLayoutManager;
    private Zone mZone;
    /**
     * Page to request next. It starts at 1, goes up by one for each scroll-triggered load, and
     * becomes -1 once a later page fails, which stops further paging.
     */
    private int mPageIndex = 1;

    /**
     * A single shared marker instance appended after each page so the adapter can show a loading
     * row at the end.
     */
    private VideoMain itemLoadmore = new VideoMain(true);

    /**
     * Set before each request and cleared in both callbacks, so refresh and scrolling never start
     * a second request while one is pending.
     */
    private boolean isLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainService = MyApplication.getInstance().getMainService();

        // setTheme has to run before setContentView so the inflated layout picks up the dark or
        // light style.
        if (Utils.getBoolean(this, "dark_mode", false)) {
            setTheme(R.style.AppTheme_NoActionBar_Dark);
        } else {
            setTheme(R.style.AppTheme_NoActionBar_Light);
        }

        setContentView(R.layout.activity_video_by_program);

        ButterKnife.bind(this);

        Intent intent = getIntent();

        // A missing Intent or zone extra leaves nothing to query, so the screen shows a short
        // message and closes.
        if (intent != null) {
            mZone = intent.getParcelableExtra("zone");
            if (mZone != null) {
                initUI();
                showLoading();
                loadData();
            } else {
                Toast.makeText(this, "Không có thông tin chuyên mục", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            Toast.makeText(this, "Không có thông tin chuyên mục", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void initUI() {

        String color_app = Utils.getString(this, "color_app", "");
        // Only the exact string "#000000" changes the toolbar background. Any other stored value
        // keeps the layout default.
        if (!color_app.isEmpty()) {
            if (color_app.equals("#000000")) {
                toolbar.setBackground(getResources().getDrawable(R.color.black_3));
            }
        }

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (Utils.isInternetOn(VideoByZoneActivity.this)) {
                    // A refresh during a pending load only stops the spinner. Otherwise it resets
                    // to page 1, empties the list and notifies the adapter before reloading.
                    if (!isLoading) {
                        mPageIndex = 1;
                        mListVideo.clear();
                        if (mVideoAdapter != null) {
                            mVideoAdapter.notifyDataSetChanged();
                        }
                        loadData();
                    } else {
                        swipeRefresh.setRefreshing(false);
                    }
                } else {
                    swipeRefresh.setRefreshing(false);
                    showError("Không có kết nối mạng.");
                }
            }
        });

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvVideos.setLayoutManager(mLayoutManager);
        rvVideos.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Loads the next page only when scrolling stops with the last item fully visible,
                // that item is the load-more marker, paging has not been stopped (-1) and no
                // request is in flight.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mVideoAdapter != null) {
                    if (mLayoutManager.findLastCompletelyVisibleItemPosition() != -1) {
                        if (mLayoutManager.findLastCompletelyVisibleItemPosition() == mVideoAdapter.getItemCount() - 1) {
                            if (((VideoMain) mListVideo.get(mVideoAdapter.getItemCount() - 1)).isLoadmore()) {
                                if (mPageIndex != -1) {
                                    if (!isLoading) {
                                        mPageIndex++;
                                        loadData();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });


        if (mZone.getZoneName() != null) {
            tvProgramName.setText(mZone.getZoneName());
        }

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    private void loadData() {
        isLoading = true;
        // Requests the zone's videos for the current mPageIndex. The result arrives asynchronously
        // in one of the two callbacks below.
        mainService.getVodByZonePaging(Utils.sck(1), mZone.getZoneId(), mPageIndex)
                .enqueue(new Callback<GetVodResponse>() {
                    @Override
                    public void onResponse(Call<GetVodResponse> call, Response<GetVodResponse> response) {

                        // Success status 1 with a non-empty video list goes to setData. A null
                        // body, another status, null data or an empty list goes to showError,
                        // using the server's message when it has one.
                        if (swipeRefresh.isRefreshing())
                            swipeRefresh.setRefreshing(false);

                        String msg = "Không tìm thấy dữ liệu.";

                        GetVodResponse result = response.body();
                        if (result != null) {
                            if (result.getStatus() == 1) {
                                if (result.getData() != null) {
                                    ArrayList<VideoMain> dataArr = result.getData().getVideos();
                                    if (dataArr != null && !dataArr.isEmpty()) {
                                        setData(dataArr);
                                    } else {
                                        showError(msg);
                                    }
                                } else {
                                    showError(msg);
                                }
                            } else {
                                if (result.getMessage() != null && !result.getMessage().isEmpty()) {
                                    msg = result.getMessage();
                                }
                                showError(msg);
                            }

                        } else {
                            showError(msg);
                        }

                        // Cleared only after setData or showError has run, so a scroll event
                        // during handling cannot trigger another load.
                        isLoading = false;
                    }

                    @Override
                    public void onFailure(Call<GetVodResponse> call, Throwable t) {
                        if (swipeRefresh.isRefreshing())
                            swipeRefresh.setRefreshing(false);
                        t.printStackTrace();
                        showError("Không tìm thấy dữ liệu.");
                        isLoading = false;
                    }
                });
    }

    /**
     * Pops trailing load-more markers one by one, notifying the adapter of each removal. It stops
     * at the first real video or when the list is empty.
     */
    private void removeLoadmore() {
        int position = 0;
        while (!mListVideo.isEmpty()) {
            if (((VideoMain) mListVideo.get(mListVideo.size() - 1)).isLoadmore()) {
                position = mListVideo.size() - 1;
                mListVideo.remove(position);
                if (mVideoAdapter != null) {
                    mVideoAdapter.notifyItemRemoved(position);
                }
            } else {
                break;
            }
        }
    }

    private void setData(ArrayList<VideoMain> dataArr) {
        removeLoadmore();
        if (!dataArr.isEmpty()) {
            showContent();
            // Example: 10 videos plus the marker make 11 items. The marker is removed, leaving 10.
            // Ten new videos and a fresh marker are added, so notifyItemRangeInserted(10, 11) is
            // called.
            int positionStart = mListVideo.size();
            mListVideo.addAll(dataArr);
            mListVideo.add(itemLoadmore);
            if (mVideoAdapter == null) {
                // The first page creates the adapter over mListVideo itself, so later additions
                // only need notify calls.
                mVideoAdapter = new VideoAdapter(this, mListVideo);
                rvVideos.setAdapter(mVideoAdapter);
            } else {
                mVideoAdapter.notifyItemRangeInserted(positionStart, dataArr.size() + 1);
            }
        } else {
            // With an empty page the error view appears only if nothing is shown yet.
            if (mListVideo.isEmpty()) {
                showError("Hiện không có video nào.");
            }
        }
    }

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

    private void showError(String msg) {
        // A failure after page 1 keeps the loaded list, drops the marker and sets -1 to stop
        // paging. On page 1, or once paging is already -1, the list and shimmer are hidden and msg
        // is shown instead.
        if (mPageIndex > 1) {
            removeLoadmore();
            mPageIndex = -1;
        } else {
            rvVideos.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(msg);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the slide animation to the closing transition started by super.onBackPressed().
        overridePendingTransition(R.anim.slide_left_to_right_in, R.anim.slide_left_to_right_out);
    }
}
