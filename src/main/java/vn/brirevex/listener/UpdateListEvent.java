/*
 * Mutable event that pairs a position with a list of VideoMain items. It is built empty and then
 * filled through its setters.
 */
package vn.brirevex.listener;

import java.util.ArrayList;

import vn.brirevex.models.VideoMain;

public class UpdateListEvent {
    /**
     * Defaults to 0 if setPosition is never called.
     */
    private int position;
    /**
     * Holds the list by reference, as given to the setter, and stays null until setmListVideo is
     * called.
     */
    private ArrayList<VideoMain> mListVideo;

    public UpdateListEvent() {
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ArrayList<VideoMain> getmListVideo() {
        return mListVideo;
    }

    public void setmListVideo(ArrayList<VideoMain> mListVideo) {
        this.mListVideo = mListVideo;
    }
}
