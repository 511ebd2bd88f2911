/*
 * Maps player callbacks onto two views. The loading view is shown only while onLoading(true) holds
 * and is hidden by run, stop and idle. The button shows pause while running and play after stop or
 * finish. The success, failure, full-screen and controller callbacks change nothing.
 */
package vn.brirevex.player;

import android.view.View;
import android.widget.ImageView;

import vn.brirevex.R;

/**
 * Shows the loading and play state of a full-screen live player (MainActivity, TiviActivity) on
 * its loading view and its play button.
 */
public class FullscreenPlayerListener implements PlayerListener {

    private final View progressLoading;
    private final ImageView btnPlay;

    public FullscreenPlayerListener(View progressLoading, ImageView btnPlay) {
        this.progressLoading = progressLoading;
        this.btnPlay = btnPlay;
    }

    @Override
    public void onLoading(boolean isLoading) {
        progressLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRunPlayer() {
        progressLoading.setVisibility(View.GONE);
        btnPlay.setImageResource(R.drawable.ic_pause_white);
    }

    @Override
    public void onStopPlayer() {
        progressLoading.setVisibility(View.GONE);
        btnPlay.setImageResource(R.drawable.ic_play_white);
    }

    @Override
    public void onFinishPlayer() {
        // Finishing only swaps the icon back to play and leaves the loading view as it was.
        btnPlay.setImageResource(R.drawable.ic_play_white);
    }

    @Override
    public void onIdle() {
        progressLoading.setVisibility(View.GONE);
    }

    @Override
    public void success() {
    }

    @Override
    public void failed() {
    }

    @Override
    public void onFullScreenPlayer(boolean isFullScreen) {
    }

    @Override
    public void onShowControllerPlayer(boolean isShow) {
    }
}
