package vn.brirevex.activity.lightbox;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.brirevex.R;
import vn.brirevex.activity.MyApplication;
import vn.brirevex.adapter.lightbox.VODLightBoxAdapter;
import vn.brirevex.models.VideoMain;
import vn.brirevex.player.PlayerController;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.service.retrofit.response.GetVideoDetailResponse;
import vn.brirevex.utils.Utils;

/**
 * Lightbox for one video: the video from the "mVideoID" extra and the other videos the server
 * sends with it, one under the other on a dark screen. The row in focus plays in the shared
 * player; with autoplay on, the next row takes the focus when a video ends. Finishes at once if
 * the launching intent carries no non-empty "mVideoID".
 */
public class LightBoxActivity extends AppCompatActivity {

    @BindView(R.id.btn_back) public LinearLayout btnBack;
    @BindView(R.id.rv_videos) public RecyclerView rvVideos;
    @BindView(R.id.progress_loading) public ProgressBar progressLoading;
    @BindView(R.id.tv_error) public TextView tvError;
    @BindView(R.id.player_view_full) public PlayerView playerViewFull;

    private String mVideoId;
    private ArrayList<VideoMain> mListVideo = new ArrayList<>();
    private VODLightBoxAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private MainService mainService;

    /**
     * True while the user drags the list, so only a scroll the user made moves the focus; a
     * scroll started by goNextItem has already set it.
     */
    private boolean isUserScrolling = false;

    /**
     * Called by the rows of VODLightBoxAdapter: goNextItem when the focused video has ended and
     * autoplay is on, goFullScreen when the player's full-screen button is tapped, which enters
     * full screen or, while the screen's full view shows, leaves it.
     */
    public interface ItemListener {
        void goNextItem();

        void goFullScreen(int position, int progress);
    }

    private ItemListener itemListener = new ItemListener() {
        @Override
        public void goNextItem() {
            // At the last row nothing happens, and playback ends there.
            int next = mAdapter.getCurrentPositionFocus() + 1;
            if (next < mAdapter.getItemCount()) {
                // Moving on from full screen leaves it as back does; the next row plays in the list.
                if (playerViewFull.getVisibility() == View.VISIBLE) {
                    // In full screen, back only leaves it and turns to portrait; it never finishes
                    // the screen here.
                    onBackPressed();
                }
                // The focus is set before the scroll. smoothScrollToPosition never enters the
                // dragging state, so the scroll listener leaves this focus alone.
                mAdapter.setCurrentPositionFocus(next, 0);
                rvVideos.smoothScrollToPosition(next);
            }
        }

        @Override
        public void goFullScreen(int position, int progress) {
            // The video goes on where it is in the view over the whole screen, turned to
            // landscape, without the status bar; back and the full-screen button there return to
            // the list.
            if (playerViewFull.getVisibility() == View.VISIBLE) {
                onBackPressed();
                return;
            }
            rvVideos.scrollToPosition(position);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            playerViewFull.setVisibility(View.VISIBLE);
            PlayerController.getInstance(LightBoxActivity.this).changeViewPlayer(playerViewFull);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainService = MyApplication.getInstance().getMainService();

        if (getIntent() != null) {
            // getStringExtra gives null when the extra is absent, which the check below catches.
            mVideoId = getIntent().getStringExtra("mVideoID");
        }
        // This returns before setContentView, so no view is bound; onStop's null check on mAdapter
        // covers this path.
        if (mVideoId == null || mVideoId.isEmpty()) {
            Toast.makeText(this, "Không có thông tin video", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        setContentView(R.layout.activity_light_box);
        ButterKnife.bind(this);
        // Keeps the screen awake while the videos play.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initUI();
        getVideoDetail();
    }

    private void initUI() {
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvVideos.setLayoutManager(mLayoutManager);
        rvVideos.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isUserScrolling = true;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && isUserScrolling && mAdapter != null) {
                    isUserScrolling = false;
                    // The first row shown whole takes the focus; when none is, the first row shown.
                    int position = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        position = mLayoutManager.findFirstVisibleItemPosition();
                    }
                    if (position != RecyclerView.NO_POSITION) {
                        mAdapter.setCurrentPositionFocus(position, 0);
                    }
                }
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Loads the video and the other videos shown under it. A video without a file name is treated
     * as not found, as it cannot play.
     */
    private void getVideoDetail() {
        progressLoading.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);

        // Retrofit delivers these callbacks on the main thread, so views are touched directly.
        mainService.getVideoDetail(Utils.sck(1), mVideoId).enqueue(new Callback<GetVideoDetailResponse>() {
            @Override
            public void onResponse(Call<GetVideoDetailResponse> call, Response<GetVideoDetailResponse> response) {
                GetVideoDetailResponse body = response.body();
                String errorMessage = "Không tìm thấy dữ liệu.";
                if (body != null && body.getStatus() == 1 && body.getData() != null) {
                    VideoMain video = body.getData().getVideo();
                    // A success without a playable video shows the default text, never the
                    // server's message.
                    if (video != null && video.getFileName() != null && !video.getFileName().isEmpty()) {
                        // The requested video is always row 0; the other videos follow in the
                        // server's order.
                        mListVideo.clear();
                        mListVideo.add(video);
                        if (body.getData().getOtherVideos() != null) {
                            mListVideo.addAll(body.getData().getOtherVideos());
                        }
                        setData();
                    } else {
                        showError(errorMessage);
                    }
                } else {
                    // The server's message is shown only for a failed status, and only when it is
                    // non-empty.
                    if (body != null && body.getMessage() != null && !body.getMessage().isEmpty()) {
                        errorMessage = body.getMessage();
                    }
                    showError(errorMessage);
                }
            }

            @Override
            public void onFailure(Call<GetVideoDetailResponse> call, Throwable t) {
                t.printStackTrace();
                showError("Không tìm thấy dữ liệu.");
            }
        });
    }

    private void setData() {
        progressLoading.setVisibility(View.GONE);
        rvVideos.setVisibility(View.VISIBLE);
        // Autoplay defaults to on, as in the menu's switch.
        mAdapter = new VODLightBoxAdapter(this, mListVideo, Utils.getBoolean(this, "auto_play", true), itemListener);
        rvVideos.setAdapter(mAdapter);
    }

    private void showError(String message) {
        progressLoading.setVisibility(View.GONE);
        rvVideos.setVisibility(View.GONE);
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(message);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves the full screen, where the focused row's view takes the video back,
        // and sets the shared full-screen flag back for the other screens' players, since this
        // screen goes by its own full view; in landscape, back only returns to portrait.
        boolean fullScreen = playerViewFull.getVisibility() == View.VISIBLE;
        if (fullScreen) {
            playerViewFull.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            PlayerController controller = PlayerController.getInstance(this);
            // Full screen is only reached through the adapter's callbacks, so mAdapter is set
            // here. The row is null when the focused position is not laid out, and the player's
            // view is then left unchanged.
            View row = mLayoutManager.findViewByPosition(mAdapter.getCurrentPositionFocus());
            if (row != null) {
                controller.changeViewPlayer(row.findViewById(R.id.player_view_small));
            }
            PlayerController.setFullScreen(controller, false);
        }
        if (fullScreen || getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        finish();
        overridePendingTransition(R.anim.slide_left_to_right_in, R.anim.slide_left_to_right_out);
    }

    @Override
    public void onStop() {
        // The player is shared with the other screens: the video stops with this one.
        if (mAdapter != null) {
            mAdapter.releasePlayer();
            PlayerController.getInstance(this).pause();
        }
        super.onStop();
    }
}
