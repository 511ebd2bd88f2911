package vn.brirevex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.PlayerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.brirevex.R;
import vn.brirevex.fragments.FragmentTiviDetail;
import vn.brirevex.models.Channel;
import vn.brirevex.models.LiveTivi;
import vn.brirevex.player.FullscreenPlayerListener;
import vn.brirevex.player.PlayerController;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.service.retrofit.response.GetChannelsResponse;
import vn.brirevex.utils.RippleView;
import vn.brirevex.utils.Utils;

/**
 * Watches one live channel, the one of the "channelId" extra: the channel is looked up in the
 * channel list and shown in FragmentTiviDetail, which plays its stream; openFullscreen plays that
 * stream over the whole screen.
 */
public class TiviActivity extends AppCompatActivity {

    @BindView(R.id.btn_back) public LinearLayout btnBack;
    @BindView(R.id.tv_error) public TextView tvError;
    @BindView(R.id.layout_full_screen) public RelativeLayout layoutFullScreen;
    @BindView(R.id.player_view_full) public PlayerView playerViewFull;
    @BindView(R.id.btn_back_landscape) public RippleView btnBackLandscape;
    @BindView(R.id.progress_loading) public ProgressBar progressLoading;
    @BindView(R.id.btn_play) public ImageView btnPlay;
    @BindView(R.id.btn_full_screen) public ImageView btnFullScreen;

    private int mChannelId;
    private FragmentTiviDetail fragmentTiviDetail;
    /**
     * The live stream playing full screen; null until openFullscreen.
     */
    private LiveTivi mLiveTivi;
    private MainService mainService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Utils.getBoolean(this, "dark_mode", false)) {
            setTheme(R.style.AppTheme_NoActionBar_Dark);
        } else {
            setTheme(R.style.AppTheme_NoActionBar_Light);
        }

        setContentView(R.layout.activity_tivi);
        ButterKnife.bind(this);
        mainService = MyApplication.getInstance().getMainService();

        Intent intent = getIntent();
        mChannelId = intent != null ? intent.getIntExtra("channelId", -1) : -1;

        btnBack.setOnClickListener(v -> onBackPressed());
        btnPlay.setOnClickListener(v -> onPlayClick());
        btnFullScreen.setOnClickListener(v -> closeFullscreen());
        btnBackLandscape.setOnRippleCompleteListener(rippleView -> closeFullscreen());

        getChannel();
    }

    /**
     * FragmentTiviDetail needs the whole channel (its name and video zone), the intent carries
     * only its id: the channel is the one of the channel list with that id.
     */
    private void getChannel() {
        mainService.getChannels(Utils.sck(1)).enqueue(new Callback<GetChannelsResponse>() {
            @Override
            public void onResponse(Call<GetChannelsResponse> call, Response<GetChannelsResponse> response) {
                GetChannelsResponse body = response.body();
                if (body != null && body.getStatus() == 1 && body.getData() != null && body.getData().getChannels() != null) {
                    for (Channel channel : body.getData().getChannels()) {
                        if (channel.getId() == mChannelId) {
                            showChannel(channel);
                            return;
                        }
                    }
                }
                showError("Không thể lấy thông tin kênh");
            }

            @Override
            public void onFailure(Call<GetChannelsResponse> call, Throwable t) {
                t.printStackTrace();
                showError("Không tìm thấy dữ liệu.");
            }
        });
    }

    private void showChannel(Channel channel) {
        fragmentTiviDetail = FragmentTiviDetail.newInstance(channel);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_details, fragmentTiviDetail)
                .commitNowAllowingStateLoss();
        // The page loads its channel once it is shown to the user.
        fragmentTiviDetail.setUserVisibleHint(true);
    }

    private void showError(String message) {
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(message);
    }

    /**
     * Plays the channel's live stream full screen, with the screen's own controls: btn_play pauses
     * and resumes it, btn_full_screen and btn_back_landscape return to the channel page.
     */
    public void openFullscreen(LiveTivi liveTivi) {
        mLiveTivi = liveTivi;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        layoutFullScreen.setVisibility(View.VISIBLE);
        // The player hides the view it leaves, so a full screen opened again shows its view again
        playerViewFull.setVisibility(View.VISIBLE);
        progressLoading.setVisibility(View.VISIBLE);
        btnPlay.setImageResource(R.drawable.ic_pause_white);

        PlayerController.getInstance(this).setPlayerListener(new FullscreenPlayerListener(progressLoading, btnPlay));
        PlayerController.getInstance(this).setDataVideoLive(liveTivi, playerViewFull);
    }

    private void onPlayClick() {
        PlayerController controller = PlayerController.getInstance(this);
        if (controller.isPlaying()) {
            controller.pause();
            btnPlay.setImageResource(R.drawable.ic_play_white);
        } else if (controller.resume(mLiveTivi)) {
            btnPlay.setImageResource(R.drawable.ic_pause_white);
        }
    }

    /**
     * Back on the channel page, the page plays the stream again in its own player.
     */
    private void closeFullscreen() {
        layoutFullScreen.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fragmentTiviDetail.onPortrait();
    }

    @Override
    public void onBackPressed() {
        // Full screen, back only returns to the channel page.
        if (layoutFullScreen.getVisibility() == View.VISIBLE) {
            closeFullscreen();
            return;
        }
        finish();
        overridePendingTransition(R.anim.slide_left_to_right_in, R.anim.slide_left_to_right_out);
    }

    @Override
    public void onStop() {
        // The player is shared with the other screens: the live stream stops with this one.
        PlayerController.getInstance(this).pause();
        super.onStop();
    }
}
