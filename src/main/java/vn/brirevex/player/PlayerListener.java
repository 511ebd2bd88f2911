/*
 * Callbacks through which PlayerController reports playback state, full-screen toggles, buffering
 * and controller visibility.
 */
package vn.brirevex.player;

public interface PlayerListener {
    void success();
    void failed();
    void onFullScreenPlayer(boolean isFullScreen);
    void onFinishPlayer();
    void onLoading(boolean isLoading);
    void onStopPlayer();
    void onIdle();
    void onRunPlayer();
    void onShowControllerPlayer(boolean isShow);
}
