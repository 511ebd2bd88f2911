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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import vn.brirevex.R;
import vn.brirevex.adapter.lightbox.VODVoteTPTHAdapter;
import vn.brirevex.listener.UpdateListEvent;
import vn.brirevex.models.VideoMain;
import vn.brirevex.player.PlayerController;
import vn.brirevex.utils.Utils;

/**
 * Lightbox of the festival zone: the videos of the list the video tab hands over ("listVideo",
 * its rows; "position", the row tapped), one under the other on a dark screen, each with its vote
 * button. The row in focus plays in the shared player. When the screen closes, the list with its
 * votes goes back to the video tab as an UpdateListEvent.
 */
public class ListVoteTPTHActivity extends AppCompatActivity {

    @BindView(R.id.btn_back) public LinearLayout btnBack;
    @BindView(R.id.rv_videos) public RecyclerView rvVideos;
    @BindView(R.id.progress_loading) public ProgressBar progressLoading;
    @BindView(R.id.tv_error) public TextView tvError;
    @BindView(R.id.player_view_full) public PlayerView playerViewFull;

    private ArrayList<VideoMain> mListVideo = new ArrayList<>();
    private VODVoteTPTHAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * True while the user drags the list, so only a scroll the user made moves the focus.
     */
    private boolean isUserScrolling = false;

    /**
     * Called by the rows of VODVoteTPTHAdapter: goNextItem when the focused video has ended and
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
            PlayerController.getInstance(ListVoteTPTHActivity.this).changeViewPlayer(playerViewFull);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The tab's rows also hold ads and boxes: only the videos are shown, and the tapped row's
        // position is counted among them.
        int position = 0;
        // instanceof is false for null, so a missing extra falls through to the empty check below.
        if (getIntent() != null && getIntent().getSerializableExtra("listVideo") instanceof ArrayList) {
            ArrayList<?> rows = (ArrayList<?>) getIntent().getSerializableExtra("listVideo");
            // The tapped index counts all of the tab's rows, not only the videos.
            int tapped = getIntent().getIntExtra("position", 0);
            for (int i = 0; i < rows.size(); i++) {
                // Load-more rows are dropped along with non-video rows.
                if (rows.get(i) instanceof VideoMain && !((VideoMain) rows.get(i)).isLoadmore()) {
                    // For rows [ad, video, box, video, video] with tapped 3, only row 1 is a video
                    // before it, so position is 1. That is the tapped video's index among the
                    // videos kept (rows 1, 3 and 4 become 0, 1 and 2).
                    if (i < tapped) {
                        position++;
                    }
                    mListVideo.add((VideoMain) rows.get(i));
                }
            }
        }
        // This finishes before setContentView. mAdapter stays null, so onStop skips the player and
        // onDestroy posts no event.
        if (mListVideo.isEmpty()) {
            Toast.makeText(this, "Không có thông tin video", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        setContentView(R.layout.activity_light_box);
        ButterKnife.bind(this);
        // Keeps the screen awake while the videos play.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initUI();

        progressLoading.setVisibility(View.GONE);
        mAdapter = new VODVoteTPTHAdapter(this, mListVideo, Utils.getBoolean(this, "auto_play", true), itemListener);
        // No row has the focus while the list is first laid out, so only the focus given after
        // it starts the video, once.
        mAdapter.setCurrentPositionFocus(-1, 0);
        rvVideos.setAdapter(mAdapter);
        // The tapped video's row is scrolled into the list before it gets the focus.
        rvVideos.scrollToPosition(position);
        // The lambda needs an effectively final copy, since position is reassigned above.
        final int focus = position;
        rvVideos.post(() -> mAdapter.setCurrentPositionFocus(focus, 0));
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
                    // The first row shown whole takes the focus. When none is, for example a row
                    // taller than the list, the first row shown takes it.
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
        if (mAdapter != null) {
            mAdapter.releasePlayer();
            PlayerController.getInstance(this).pause();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The video tab listens again once it is back in front, which is before this screen is
        // destroyed.
        if (isFinishing() && mAdapter != null) {
            UpdateListEvent event = new UpdateListEvent();
            // The list holds only the videos, and the position indexes it, not the tab's rows.
            event.setmListVideo(mListVideo);
            event.setPosition(mAdapter.getCurrentPositionFocus());
            EventBus.getDefault().post(event);
        }
        super.onDestroy();
    }
}
