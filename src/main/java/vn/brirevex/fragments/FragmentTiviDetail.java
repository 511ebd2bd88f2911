/*
 * Shows one TV channel's live detail page: it loads the channel details and a stream address
 * through two separate network calls, fills in the header, today's schedule and a list of program
 * videos, and drives a shared live player. newInstance stores the channel, and onCreate fetches
 * the services, the PlayerController singleton and an image loader. onViewCreated wires the
 * listeners. Loading starts either there or from setUserVisibleHint, whichever one sees both a
 * bound view and a visible page. Whichever of the two responses arrives when a LiveTivi exists
 * with a usable stream address calls setupPlayer, which hands the stream to PlayerController with
 * this fragment as listener. Delayed Handler posts hide the controls and restart the player, and a
 * Timer reloads the thumbnail every 30 seconds.
 */
package vn.brirevex.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.brirevex.R;
import vn.brirevex.activity.MyApplication;
import vn.brirevex.activity.TiviActivity;
import vn.brirevex.activity.VideoByProgramActivity;
import vn.brirevex.adapter.ScheduleAdapter;
import vn.brirevex.adapter.tiviDetail.TiviDetailAdapter;
import vn.brirevex.models.Channel;
import vn.brirevex.models.LiveTivi;
import vn.brirevex.models.Program;
import vn.brirevex.models.Schedule;
import vn.brirevex.player.PlayerController;
import vn.brirevex.player.PlayerListener;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.service.retrofit.StreamService;
import vn.brirevex.service.retrofit.response.GetTiviDetailResponse;
import vn.brirevex.service.retrofit.response.StreamResponse;
import vn.brirevex.utils.JWTIO;
import vn.brirevex.utils.RippleView;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.utils.Utils;
import vn.brirevex.view.font.SanFranciscoDisplayMedium;

/**
 * Implements PlayerListener so that the shared PlayerController reports loading, start and stop
 * back to this page's spinner and play button.
 */
public class FragmentTiviDetail extends Fragment implements PlayerListener {
    /**
     * Views bound by ButterKnife in onCreateView; they stay null until then, which is why
     * releasePlayer checks each one before touching it.
     */
    @BindView(R.id.layout_player_control)
    public RelativeLayout layoutPlayerControl;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_showing_title)
    public SanFranciscoDisplayMedium tvShowingTitle;
    @BindView(R.id.tv_showing_content)
    public TextView tvShowingContent;
    @BindView(R.id.iv_video)
    public ImageView ivVideo;
    @BindView(R.id.progress_loading)
    public ProgressBar progressLoading;
    @BindView(R.id.iv_image)
    public ImageView ivImage;
    @BindView(R.id.player_view)
    public PlayerView playerView;
    @BindView(R.id.btn_share)
    public RippleViewLinear btnShare;
    @BindView(R.id.btn_play)
    public ImageView btnPlay;
    @BindView(R.id.btn_full_screen)
    public ImageView btnFullScreen;
    @BindView(R.id.ripple_full_screen)
    public RippleView rippleFullScreen;
    @BindView(R.id.tv_view_calendar)
    public TextView tvViewCalendar;
    @BindView(R.id.btn_view_calendar)
    public LinearLayout btnViewCalendar;
    @BindView(R.id.rv_schedules_today)
    public RecyclerView rvSchedulesToday;
    @BindView(R.id.rv_tivi_detail)
    public RecyclerView rvTiviDetail;
    @BindView(R.id.shimmerLayout)
    public ShimmerFrameLayout shimmerLayout;
    @BindView(R.id.tv_error)
    public TextView tvError;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.layout_showing)
    public LinearLayout layoutShowing;
    @BindView(R.id.layout_control_bottom)
    public LinearLayout layoutControlBottom;
    private ScheduleAdapter scheduleAdapter;
    private TiviDetailAdapter mTiviDetailAdapter;
    private GetTiviDetailResponse.Data mData;
    private Channel mChannel;
    private String mChannelName;
    private Context mContext;
    private LiveTivi mLiveTivi;
    /**
     * Toggled by a tap on the player overlay; true while the bottom control bar is shown.
     */
    private boolean isControlVisible;
    /**
     * Set true at the end of initUI and false at the end of setData; setUserVisibleHint uses it to
     * choose between a full reload and only restarting the player.
     */
    private boolean isViewRefreshed = false;
    /**
     * Last value passed to setUserVisibleHint; initUI reads it so that a page made visible before
     * its view existed still starts loading.
     */
    private boolean isViewVisible = false;
    /**
     * True while the detail request is in flight; the swipe-refresh listener ignores pulls during
     * that time.
     */
    private boolean isLoading = false;
    private RequestManager mRequestManager;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * all delayed Runnables below run there.
     */
    private final Handler mHandler = new Handler();
    private final int STATE_RELEASED = 0;
    /**
     * releasePlayer resets this to STATE_RELEASED; onStop calls releasePlayer only when it
     * differs.
     */
    private int mCurrentState = STATE_RELEASED;
    private PlayerController playerController;
    /**
     * Replaced on each setData that has a thumbnail, and cancelled in onDestroyView.
     */
    private Timer mTimer = new Timer();
    private MainService mainService;
    private StreamService streamService;
    /**
     * Last stream reply, kept so that setData can apply a stream address that arrived before the
     * detail data.
     */
    private StreamResponse streamResponse;
    /**
     * Set in onStop and cleared in onResume; setupPlayerRunnable checks it so a restart posted
     * before the fragment stopped does not start playback.
     */
    private boolean isStopped = false;
    private ArrayList<Schedule> mListSchedules = new ArrayList<>();
    /**
     * Posted with a delay by onPortrait (500 ms) and setUserVisibleHint (1000 ms); each poster
     * removes it first, and releasePlayer removes it, so at most one restart is pending.
     */
    private Runnable setupPlayerRunnable = new Runnable() {
        @Override
        public void run() {
            if (!(isStopped)) {
                setupPlayer();
            }
        }
    };
    /**
     * Fired by the 2000 ms hide timer to collapse the bottom controls.
     */
    private Runnable mHideRunnable = () -> onHideTimeout();

    /**
     * The channel is set on the instance directly, not through an arguments bundle; onPageSelected
     * and the refresh listener show an error whenever mChannel is null.
     */
    public static FragmentTiviDetail newInstance(Channel channel) {
        FragmentTiviDetail detail = new FragmentTiviDetail();
        detail.init(channel);
        return detail;
    }

    /**
     * Removing before posting restarts the 2-second countdown instead of queuing a second hide.
     */
    private void delayedHide() {
        mHandler.removeCallbacks(mHideRunnable);
        mHandler.postDelayed(mHideRunnable, 2000);
    }

    private void hideControl() {
        isControlVisible = false;
        layoutControlBottom.setVisibility(View.GONE);
    }

    /**
     * channel must be non-null, because getName is called on it at once.
     */
    private void init(Channel channel) {
        mChannel = channel;
        mChannelName = channel.getName();
    }

    /**
     * Called from onViewCreated, so every bound view exists here. The flag and the visibility
     * check come last so that onPageSelected only runs once the listeners and layout managers are
     * in place.
     */
    private void initUI() {
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // No network stops the spinner and shows an error. A load already running just
                // stops the spinner. Otherwise both requests are re-sent, and the detail callback
                // stops the spinner.
                if (Utils.isInternetOn(mContext)) {
                    if (!isLoading) {
                        if (mChannel != null) {
                            getDataChanel();
                        } else {
                            showError("Không thể lấy thông tin kênh");
                        }
                    } else {
                        swipeRefresh.setRefreshing(false);
                    }
                } else {
                    swipeRefresh.setRefreshing(false);
                    showError("Không có kết nối mạng.");
                }
            }
        });
        btnShare.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleViewLinear rippleView) {
                share();
            }
        });
        btnViewCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSchedule();
            }
        });

        // A tap flips the bottom controls; showing them starts the same 2-second auto-hide.
        layoutPlayerControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isControlVisible == true) {
                    hideControl();
                } else {
                    showControl();
                }
            }
        });
        btnFullScreen.setOnClickListener(this::onFullScreenClicked);
        btnPlay.setOnClickListener(this::onPlayClicked);
        // Nested scrolling is turned off so that both lists scroll with the enclosing
        // NestedScrollView instead of on their own.
        rvSchedulesToday.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvSchedulesToday.setNestedScrollingEnabled(false);
        rvTiviDetail.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvTiviDetail.setNestedScrollingEnabled(false);
        isViewRefreshed = true;
        if (isViewVisible) {
            onPageSelected();
        }
    }

    /**
     * Reads mChannel directly, so it assumes a channel was set by newInstance.
     */
    private void openSchedule() {
        VTVDialogFragment vtvDialogFragment = VTVDialogFragment.newInstance(mChannel.getId(), mChannel.getName());
        vtvDialogFragment.show(getFragmentManager(), "");
    }

    /**
     * Returns the page to its idle look (overlay and controls shown, spinner hidden, play icon)
     * and cancels any pending delayed restart.
     */
    private void releasePlayer() {
        if (layoutPlayerControl != null)
            layoutPlayerControl.setVisibility(View.VISIBLE);
        if (layoutControlBottom != null)
            layoutControlBottom.setVisibility(View.VISIBLE);
        if (progressLoading != null)
            progressLoading.setVisibility(View.GONE);
        if (btnPlay != null)
            btnPlay.setImageResource(R.drawable.ic_play_white);
        mCurrentState = STATE_RELEASED;
        mHandler.removeCallbacks(setupPlayerRunnable);
    }

    /**
     * Acts only when a stream address exists. Local player state is reset first, then the host
     * activity opens fullscreen; mContext must be a TiviActivity or the cast throws.
     */
    private void onFullScreenClicked(View view) {
        if (mLiveTivi != null && mLiveTivi.getUrlStream() != null && !mLiveTivi.getUrlStream().isEmpty()) {
            releasePlayer();
            ((TiviActivity) mContext).openFullscreen(mLiveTivi);
        }
    }

    /**
     * Copies the detail payload into the views and then starts the player. A null LiveTivi shows
     * the not-found error instead. It also resets isViewRefreshed, so later visibility changes
     * only restart the player.
     */
    private void setData(GetTiviDetailResponse.Data data) {
        mData = data;
        mLiveTivi = data.getBoxLiveTivi().getLiveTv();
        // The stream reply may land before the details; getDataChanel's callback skips it while
        // mLiveTivi is null, so it is applied here to the freshly built LiveTivi.
        if (streamResponse != null
                && streamResponse.getData() != null
                && !streamResponse.getData().getStream().isEmpty()
                && mLiveTivi != null) {
            mLiveTivi.setUrlStream(streamResponse.getData().getStream());
        }
        // điền dữ liệu vào UI
        if (mLiveTivi != null) {
            showContent();
            // ảnh
            String imageUrl = mLiveTivi.getLiveThumb();
            if (imageUrl != null) {
                // TimerTask runs on the timer's background thread, so the Glide load is moved to
                // the UI thread; mContext must be an Activity.
                TimerTask myTask = new TimerTask() {
                    @Override
                    public void run() {
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Appending the current time makes every URL different, so the
                                // image cache cannot serve an old frame of the live thumbnail.
                                mRequestManager.load(imageUrl+ "?t=" + System.currentTimeMillis())
                                        .error(R.drawable.bg_splash)
                                        .into(ivImage);
                            }
                        });
                    }
                };
                // Each call to setData replaces the previous Timer, so only one 30-second reload
                // runs at a time.
                mTimer.cancel();
                mTimer = new Timer();
                // First load runs immediately, then every 30000 ms until the timer is cancelled.
                mTimer.scheduleAtFixedRate(myTask, 0, 30000);
            }
            //tiêu đề
            String title = mLiveTivi.getTitle();
            if (title != null && !title.isEmpty()) {
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
                tvShowingTitle.setText(title);
                layoutShowing.setVisibility(View.VISIBLE);
                // xem lại tiêu đề
                if (mLiveTivi.getZoneVideoProgramId() != 0) {
                    ivVideo.setVisibility(View.VISIBLE);
                    layoutShowing.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, VideoByProgramActivity.class);
                            Program program = new Program();
                            program.setProgramId(mLiveTivi.getZoneVideoProgramId());
                            program.setName(title);
                            intent.putExtra("program", program);
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                        }
                    });
                } else {
                    ivVideo.setVisibility(View.GONE);
                }
            } else {
                tvTitle.setVisibility(View.GONE);
                layoutShowing.setVisibility(View.GONE);
            }
            // mô tả
            String description = mLiveTivi.getDescription();
            if (description != null && !description.isEmpty()) {
                tvShowingContent.setText(description);
                tvShowingContent.setVisibility(View.VISIBLE);
            } else {
                tvShowingContent.setVisibility(View.GONE);
            }
            // schedule
            if (mLiveTivi.getChannelId() == 5 || mLiveTivi.getChannelId() == 25 || mLiveTivi.getChannelId() == 27) {
                mListSchedules = mData.getBoxLiveTivi().getSchedules();
                if (mListSchedules != null && !mListSchedules.isEmpty()) {
                    scheduleAdapter = new ScheduleAdapter(mContext, mListSchedules);
                    rvSchedulesToday.setAdapter(scheduleAdapter);
                    rvSchedulesToday.setVisibility(View.VISIBLE);
                    layoutShowing.setVisibility(View.GONE);
                }
            }
            // text xem lịch phát sóng
            tvViewCalendar.setText(mChannelName != null && !mChannelName.isEmpty() ? "Xem lịch phát trong trên " + mChannelName : "Xem lịch phát sóng");
            // recyclerview bên dưới
            ArrayList<Object> tiviDetailItems = new ArrayList<>();
            mData.getBoxHighLight();

            // Only the program videos feed the lower list; with none, the list is hidden.
            if (mData.getVideoInPrograms() != null && !mData.getVideoInPrograms().isEmpty()) {
                tiviDetailItems.addAll(mData.getVideoInPrograms());
            }

            if (!tiviDetailItems.isEmpty()) {
                // A new adapter is built on every setData, so a refresh replaces the list contents
                // completely.
                mTiviDetailAdapter = new TiviDetailAdapter(mContext, tiviDetailItems, mChannelName);
                rvTiviDetail.setAdapter(mTiviDetailAdapter);
                rvTiviDetail.setVisibility(View.VISIBLE);
            } else {
                rvTiviDetail.setVisibility(View.GONE);
            }
            //khởi tạo player
            mHandler.removeCallbacks(setupPlayerRunnable);
            // Any pending delayed restart is dropped first so the player is not set up twice for
            // the same data.
            setupPlayer();
        } else {
            showError("Không tìm thấy dữ liệu.");
        }
        isViewRefreshed = false;
    }

    /**
     * With a stream address, it shows the overlay, spinner and controls, starts the 2-second hide,
     * copies the stream into baseUrl and gives the data to PlayerController. Registering this
     * fragment as listener before setDataVideoLive makes the player's callbacks reach this page.
     * Without an address, the overlay is hidden.
     */
    private void setupPlayer() {
        if (mLiveTivi != null && mLiveTivi.getUrlStream() != null && !mLiveTivi.getUrlStream().isEmpty()) {
            Log.e("setupPlayer", mLiveTivi.getUrlStream());
            layoutPlayerControl.setVisibility(View.VISIBLE);
            progressLoading.setVisibility(View.VISIBLE);
            layoutControlBottom.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.VISIBLE);
            delayedHide();
            isControlVisible = true;
            mLiveTivi.setBaseUrl(mLiveTivi.getUrlStream());
            playerController.setPlayerListener(this);
            playerController.setDataVideoLive(mLiveTivi, playerView);
        } else {
            layoutPlayerControl.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the controls without a hide timer; showControl adds the timer.
     */
    private void show() {
        isControlVisible = true;
        layoutControlBottom.setVisibility(View.VISIBLE);
    }

    /**
     * showContent, showError and showLoading each leave exactly one of scroll view, shimmer and
     * error text visible.
     */
    private void showContent() {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
    }

    private void showControl() {
        show();
        mHandler.removeCallbacks(mHideRunnable);
        mHandler.postDelayed(mHideRunnable, 2000);
    }

    private void showError(String message) {
        scrollView.setVisibility(View.GONE);
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(message);
    }

    private void showLoading() {
        scrollView.setVisibility(View.GONE);
        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
    }

    /**
     * Pauses when playing; otherwise it rebuilds playback through setupPlayer rather than
     * resuming.
     */
    private void onPlayClicked(View view) {
        if (playerController.isPlaying()) {
            playerController.pause();
        } else {
            setupPlayer();
        }
    }

    private void onHideTimeout() {
        hideControl();
    }

    /**
     * Requires mLiveTivi to be loaded.
     */
    public void coppyUrlToClipboard() {
        Utils.copyTextToClipboard(mContext, mLiveTivi.getUrlShare());
    }

    /**
     * Sends two independent requests. The stream request needs a signed token; if building it
     * throws, only the stream request is skipped and the detail request still runs. Whichever
     * response arrives second is the one that finds both a LiveTivi and a stream address, so
     * either order starts the player.
     */
    public void getDataChanel() {


        String channelInfo = "mChannel   " + mChannel.getId() + "     " + mChannel.getZoneVideoId();
        try {
            String token = "Bearer " + JWTIO.createJwtSignedHMAC();

            streamService.requestStream(token, Utils.getChannel(mChannel.getId())).enqueue(new Callback<StreamResponse>() {
                @Override
                public void onResponse(Call<StreamResponse> call, Response<StreamResponse> response) {
                    // Stored whatever its outcome, so that setData can read it if the details
                    // arrive later.
                    streamResponse = response.body();
                    if (streamResponse != null
                            && streamResponse.isSuccess()
                            && streamResponse.getData() != null
                            && !streamResponse.getData().getStream().isEmpty()
                            && mLiveTivi != null) {
                        mLiveTivi.setUrlStream(streamResponse.getData().getStream());
                        mHandler.removeCallbacks(setupPlayerRunnable);
                        setupPlayer();
                    }
                }

                @Override
                public void onFailure(@NotNull Call<StreamResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (InvalidKeySpecException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Set before enqueueing and cleared in both callbacks, on success and on failure.
        isLoading = true;
        mainService.getDataTiviChanel(Utils.sck(1),mChannel.getId(), mChannel.getZoneVideoId()).enqueue(new Callback<GetTiviDetailResponse>() {
            @Override
            public void onResponse(Call<GetTiviDetailResponse> call, Response<GetTiviDetailResponse> response) {
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                GetTiviDetailResponse getTiviDetailResponse = response.body();
                String errorMessage = "Không tìm thấy dữ liệu.";
                if (getTiviDetailResponse != null) {
                    // Status 1 with data fills the page. Any other status shows the server's
                    // message, or the default text when that message is null or empty.
                    if (getTiviDetailResponse.getStatus() == 1) {
                        if (getTiviDetailResponse.getData() != null) {
                            setData(getTiviDetailResponse.getData());
                        } else {
                            showError(errorMessage);
                        }
                    } else {
                        errorMessage = getTiviDetailResponse.getMessage();
                        if (getTiviDetailResponse.getMessage() == null || getTiviDetailResponse.getMessage().isEmpty()) {
                            errorMessage = "Không tìm thấy dữ liệu.";
                        }
                        showError(errorMessage);
                    }
                } else {
                    showError(errorMessage);
                }
                isLoading = false;
            }

            @Override
            public void onFailure(Call<GetTiviDetailResponse> call, Throwable t) {
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                t.printStackTrace();
                showError("Không tìm thấy dữ liệu.");
                isLoading = false;
            }
        });
    }

    /**
     * mContext is taken here, once the fragment is attached. Glide is tied to the application
     * context, so thumbnail loads are not bound to this fragment's lifecycle.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        mainService = MyApplication.getInstance().getMainService();
        streamService = MyApplication.getInstance().getStreamService();
        playerController = PlayerController.getInstance(mContext);
        mRequestManager = Glide.with(mContext.getApplicationContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tivi_detail, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Called by PlayerController while buffering; it toggles only the spinner.
     */
    @Override
    public void onLoading(boolean isLoading) {
        if (isLoading) {
            progressLoading.setVisibility(View.VISIBLE);
        } else {
            progressLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the shimmer placeholder and sends both requests, or shows an error when no channel was
     * set.
     */
    public void onPageSelected() {
        if (mChannel != null) {
            showLoading();
            getDataChanel();
        } else {
            showError("Không thể lấy thông tin kênh");
        }
    }

    /**
     * Restarts the player after 500 ms, replacing any restart already pending.
     */
    public void onPortrait() {
        mHandler.removeCallbacks(setupPlayerRunnable);
        mHandler.postDelayed(setupPlayerRunnable, 500);
    }

    @Override
    public void onResume() {
        super.onResume();
        isStopped = false;
    }

    /**
     * Swaps to the pause icon at once, but reveals the player and hides the thumbnail only 700 ms
     * later, so the still image stays until video is showing.
     */
    @Override
    public void onRunPlayer() {
        progressLoading.setVisibility(View.GONE);
        btnPlay.setImageResource(R.drawable.ic_pause_white);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                playerView.setVisibility(View.VISIBLE);
                ivImage.setVisibility(View.GONE);
            }
        }, 700);
    }

    /**
     * isStopped is set so that a restart already posted does not start playback while stopped.
     */
    @Override
    public void onStop() {
        if (mCurrentState != STATE_RELEASED) {
            releasePlayer();
        }
        isStopped = true;
        super.onStop();
    }

    @Override
    public void onStopPlayer() {
        progressLoading.setVisibility(View.GONE);
        btnPlay.setImageResource(R.drawable.ic_play_white);
    }

    @Override
    public void onDestroyView() {
        // Stops the thumbnail reload, whose tasks would otherwise keep loading into ivImage after
        // the view is gone.
        mTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    /**
     * Opens the share URL in a browser, or shows a toast when it is null or empty; mLiveTivi must
     * be loaded.
     */
    public void openBrowser() {

        String urlShare = mLiveTivi.getUrlShare();
        if (urlShare != null && !urlShare.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((urlShare)));
            startActivity(intent);
        } else {
            Toast.makeText(mContext, "Mở trình duyệt thất bại, vui lòng thử lại sau.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Visible with a bound, not-yet-loaded view means a full load; visible otherwise means a
     * player restart after 1000 ms; hidden releases the player. This may run before the view is
     * bound, hence releasePlayer's null checks.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isViewVisible = isVisibleToUser;
        if (isVisibleToUser) {
            if (isViewRefreshed) {
                onPageSelected();
            } else {
                mHandler.removeCallbacks(setupPlayerRunnable);
                mHandler.postDelayed(setupPlayerRunnable, 1000);
            }
        } else {
            releasePlayer();
        }
    }

    /**
     * Does nothing unless a context, a LiveTivi and a non-empty share URL are all present.
     */
    public void share() {
        if (mContext != null && mLiveTivi != null && mLiveTivi.getUrlShare() != null && !mLiveTivi.getUrlShare().isEmpty()) {
            Utils.shareUrl(mContext, "", mLiveTivi.getTitle(), mLiveTivi.getUrlShare());
        }
    }

    /**
     * The remaining PlayerListener callbacks need no response on this page.
     */
    @Override
    public void failed() {

    }

    @Override
    public void success() {

    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onFinishPlayer() {

    }

    @Override
    public void onFullScreenPlayer(boolean isFullscreen) {

    }

    @Override
    public void onShowControllerPlayer(boolean isShow) {

    }
}
