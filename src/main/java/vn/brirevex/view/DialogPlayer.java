/*
 * Shows a full-screen dialog that plays a video URL through the shared PlayerController, with a
 * background image, a back button and a play icon toggled by taps. The constructor stores the URL
 * and background, gets the second Retrofit service and the controller, and calls initUI to build
 * and show the dialog. For a non-empty URL, setupPlayer puts it into videoConfig, may start an
 * async ad request that later writes an ad source into the same config, and either resumes ads
 * already running or hands the config and playerView to the controller. Tapping the control layout
 * flips isControlVisible, and mHideHandler posts mHideRunnable to hide the play icon after 2000
 * ms. Both the back key and the back button request portrait again when isPortrait is false, then
 * dismiss.
 */
package vn.brirevex.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.brirevex.R;
import vn.brirevex.activity.MyApplication;
import vn.brirevex.player.PlayerController;
import vn.brirevex.player.RequestModelAdsVideo;
import vn.brirevex.player.ResponseVideoAds;
import vn.brirevex.player.VideoConfig;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.utils.RippleView;

public class DialogPlayer {

    public static int ACTION_ClOSE = 0x00000101;
    public static int ACTION_SEND = 0x00000010;

    @BindView(R.id.iv_backgound)
    public ImageView ivBackgound;
    @BindView(R.id.player_view)
    public PlayerView playerView;
    @BindView(R.id.progress_loading)
    public ProgressBar progressLoading;
    @BindView(R.id.iv_play)
    public ImageView ivPlay;
    @BindView(R.id.layout_player_controler)
    public RelativeLayout layoutPlayerControl;
    @BindView(R.id.layout_player)
    public RelativeLayout layoutPlayer;
    @BindView(R.id.btn_back)
    public RippleView btnBack;
    /**
     * Handler on the Looper of the thread that builds the dialog; it holds only the auto-hide
     * timer for mHideRunnable.
     */
    private final Handler mHideHandler = new Handler();
    private Context mContext;
    private Dialog mDialog; // Main Dialog
    private boolean AUTO_HIDE = true;
    private boolean isControlVisible;
    /**
     * Set by setUILandscape and setUIPortrait and read by both close paths to decide whether to
     * restore portrait.
     */
    private boolean isPortrait = true;


    private int mCurrentState = 0;
    private PlayerController _playerController;
    private MainService mainServiceV2;
    private String mUrl;
    private String mBackground;
    /**
     * Shared between setupPlayer and the ad callback; the callback may set ad data after the
     * config has already been handed to the controller.
     */
    private VideoConfig videoConfig = new VideoConfig();

    public DialogPlayer(Context c, String url, String background) {
        this.mContext = c;
        this.mUrl = url;
        this.mBackground = background;
        mainServiceV2 = MyApplication.getInstance().getMainServiceV2();
        _playerController = PlayerController.getInstance(mContext);
        initUI();
    }

    /**
     * On success copies the first src of the first result into config when it is non-null and
     * non-empty; an empty list or null result throws inside the try and is only logged, and a
     * failed call changes nothing.
     */
    private void callAdsVideo(VideoConfig config) {
        RequestModelAdsVideo modelAdsVideo = new RequestModelAdsVideo(mContext);
        Call<ResponseVideoAds> callVideoAds = mainServiceV2.requestVideoAds(modelAdsVideo.getMap());
        callVideoAds.enqueue(new Callback<ResponseVideoAds>() {
            @Override
            public void onResponse(Call<ResponseVideoAds> call, Response<ResponseVideoAds> response) {
                try {
                    ResponseVideoAds response1 = response.body();
                    if (response1 != null &&
                            response1.getResult().get(0).getSrc().get(0) != null) {
                        if (!response1.getResult().get(0).getSrc().get(0).isEmpty()) {
                            config.setBaseAdsData(response1.getResult().get(0).getSrc().get(0));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseVideoAds> call, Throwable t) {

            }
        });
    }

    /**
     * Removing the pending runnable first keeps at most one hide queued, so each call restarts the
     * countdown.
     */
    private void delayedHide(int delayMillis) {
        mHideHandler.removeCallbacks(mHideRunnable);
        mHideHandler.postDelayed(mHideRunnable, delayMillis);
    }

    /**
     * Example: 3725000 ms gives 1 hour, 62 % 60 = 2 minutes, 3725 % 60 = 5 seconds, so "1:02:05";
     * 65000 ms has no hours and gives "01:05".
     */
    private String formatTime(int time) {
        long millis = time;
        int elapsedHours = (int) TimeUnit.MILLISECONDS.toHours(millis);
        int elapsedMinutes = (int) TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        int elapsedSeconds = (int) (TimeUnit.MILLISECONDS.toSeconds(millis) % 60L);

        if (elapsedHours > 0) {
            return String.format("%d:%02d:%02d", elapsedHours, elapsedMinutes, elapsedSeconds);
        } else {
            return String.format("%02d:%02d", elapsedMinutes, elapsedSeconds);
        }

    }

    /**
     * Only the play icon is hidden; layoutPlayerControl stays visible so it still receives the tap
     * that shows it again.
     */
    private void hideControl() {
        isControlVisible = false;
        ivPlay.setVisibility(View.GONE);
    }


    private void initUI() {
        mDialog = new Dialog(mContext, R.style.AppTheme_NoActionBar_FullScreen);// custom dialog
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_player);
        ButterKnife.bind(this, mDialog);
        // The back key restores portrait if the player went to landscape, then dismisses;
        // returning false leaves the event unconsumed. The cast requires mContext to be an
        // Activity.
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (!isPortrait) {
                        ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    mDialog.dismiss();

                }
                return false;
            }
        });
        btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

            @Override
            public void onComplete(RippleView rippleView) {
                if (!isPortrait) {
                    ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                mDialog.dismiss();
            }
        });
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
            }
        });

        // The control layout is the tap target that toggles the play icon between shown and
        // hidden.
        layoutPlayerControl.setVisibility(View.VISIBLE);
        layoutPlayerControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (isControlVisible) {
                    hideControl();
                } else {
                    showControl();
                }
            }
        });

        ivPlay.setOnClickListener(v -> {
        });

        // The background loads only for a non-empty string, and bg_splash is shown if loading
        // fails.
        if (mBackground != null && !mBackground.isEmpty()) {
            Glide.with(mContext).load(mBackground).error(R.drawable.bg_splash).into(ivBackgound);
        }

        // Without a non-empty URL no player is set up, and the dialog shows only the background.
        if (mUrl != null && !mUrl.isEmpty()) {
            setupPlayer();
        }

        mDialog.show();
    }

    /**
     * The sensor picks either landscape direction, and the player layout's height becomes
     * MATCH_PARENT.
     */
    private void setUILandscape() {
        ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutPlayer.getLayoutParams();
        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        isPortrait = false;
    }

    private void setUIPortrait() {
        ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutPlayer.getLayoutParams();
        // Portrait height comes from the layout_player_h dimension resource, converted to pixels.
        layoutParams.height = this.mContext.getResources().getDimensionPixelSize(R.dimen.layout_player_h);
        isPortrait = true;
    }


    /**
     * Marks the controls visible, schedules their hide in 2000 ms and shows the progress bar. The
     * ad request starts only when the config does not already show ads. checkRunningAds decides
     * between resuming ads for this config and starting the main video in playerView.
     */
    private void setupPlayer() {
        isControlVisible = true;
        AUTO_HIDE = true;
        delayedHide(2000);
        progressLoading.setVisibility(View.VISIBLE);
        if (mUrl != null && !mUrl.isEmpty()) {
            videoConfig.setBaseUrl(mUrl);
            if (!videoConfig.isBaseIsShowAds()) {
                callAdsVideo(videoConfig);
            }
            if (_playerController.checkRunningAds(videoConfig)) {
                String logMessage = "Adapter >>> setupPlayer: " + playerView;
                _playerController.resumeAds();
            } else {
                String logMessage = "Adapter >>> setupPlayer start: " + playerView;
                _playerController.setDataVideoMain(videoConfig, playerView);
            }
        }
    }

    private void show() {
        isControlVisible = true;
        ivPlay.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the icon and restarts the same 2000 ms hide timer that delayedHide uses.
     */
    private void showControl() {
        show();
        mHideHandler.removeCallbacks(mHideRunnable);
        mHideHandler.postDelayed(mHideRunnable, 2000);
    }

    private void hideOnTimeout() {
        hideControl();
    }

    /**
     * Field initializers run before the constructor body, so this runnable exists before initUI
     * calls setupPlayer and delayedHide.
     */
    private final Runnable mHideRunnable = () -> hideOnTimeout();

}
