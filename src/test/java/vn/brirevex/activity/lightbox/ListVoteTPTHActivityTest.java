package vn.brirevex.activity.lightbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vn.brirevex.StandInTestBase;
import vn.brirevex.activity.LoginActivity;
import vn.brirevex.adapter.lightbox.VODVoteTPTHAdapter;
import vn.brirevex.listener.UpdateListEvent;
import vn.brirevex.models.VideoMain;
import vn.brirevex.models.ZoneAds;
import vn.brirevex.utils.Utils;

public class ListVoteTPTHActivityTest extends StandInTestBase {

    @After
    public void releasePlayer() throws Exception {
        LightBoxActivityTest.releaseSharedPlayer();
    }

    /** Receives what the screen hands back to the video tab. */
    public static class Tab {
        public final List<UpdateListEvent> events = new ArrayList<>();

        public void onEvent(UpdateListEvent event) {
            events.add(event);
        }
    }

    private VideoMain video(int id) {
        for (JsonElement video : newsApi.data.getAsJsonArray("videos")) {
            if (video.getAsJsonObject().get("Id").getAsInt() == id) {
                VideoMain main = new Gson().fromJson(video, VideoMain.class);
                main.setFileName(newsApi.media.url(main.getFileName()));
                return main;
            }
        }
        return null;
    }

    private static VODVoteTPTHAdapter.VODLightBoxViewHolder row(ListVoteTPTHActivity list, int position) {
        return (VODVoteTPTHAdapter.VODLightBoxViewHolder) list.rvVideos.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void festivalVoteNeedsLoginAndGivesAPrizeCodeOnce() throws Exception {
        // The festival list as the video tab holds it: an ad, two videos, the load-more row
        ArrayList<Object> rows = new ArrayList<>();
        rows.add(new ZoneAds("1000001"));
        rows.add(video(1005));
        rows.add(video(1010));
        rows.add(new VideoMain(true));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListVoteTPTHActivity.class)
                .putExtra("listVideo", rows)
                .putExtra("position", 2);
        ActivityController<ListVoteTPTHActivity> controller = Robolectric.buildActivity(ListVoteTPTHActivity.class, intent).setup();
        ListVoteTPTHActivity list = controller.get();
        VODVoteTPTHAdapter adapter = (VODVoteTPTHAdapter) list.rvVideos.getAdapter();
        assertEquals(3, adapter.getItemCount());
        assertEquals(1, adapter.getCurrentPositionFocus());
        runFor(400);
        VODVoteTPTHAdapter.VODLightBoxViewHolder row = row(list, 1);
        assertEquals("Thí sinh số 02 - Mùa xuân đầu tiên", row.tvTitle.getText().toString());
        assertEquals("1", row.tvLikeCount.getText().toString());

        // Logged out: the vote button opens the login screen
        row.rippleBtnLike.performClick();
        runFor(250);
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        Utils.saveString(list, "user_info", "{\"id\":\"1\",\"name\":\"Nguyễn Văn An\"}");
        runFor(1000);
        row.rippleBtnLike.performClick();
        runFor(250);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Mã số dự thưởng của bạn là TS-9004",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("2", row.tvLikeCount.getText().toString());
        JsonArray lucky = newsApi.data.getAsJsonObject("vote").getAsJsonArray("lucky");
        JsonObject vote = lucky.get(lucky.size() - 1).getAsJsonObject();
        assertEquals("1010", vote.get("vote_id").getAsString());
        assertEquals("1", vote.get("user_id").getAsString());
        assertEquals("c1bb6610-9a2d-11e8-9325-a91776019405", vote.get("channel_id").getAsString());

        // One vote per video
        runFor(1000);
        row.rippleBtnLike.performClick();
        runFor(250);
        assertEquals("Bạn  đã vote video này.", ShadowToast.getTextOfLatestToast());

        // Closed, the list with the vote goes back to the tab
        Tab tab = new Tab();
        EventBus.getDefault().register(tab);
        try {
            list.btnBack.performClick();
            assertTrue(list.isFinishing());
            controller.pause().stop().destroy();
        } finally {
            EventBus.getDefault().unregister(tab);
        }
        assertEquals(1, tab.events.size());
        assertEquals(1, tab.events.get(0).getPosition());
        assertEquals(1010, tab.events.get(0).getmListVideo().get(1).getId());
        assertEquals(1, tab.events.get(0).getmListVideo().get(1).getCheck_voted());
    }
}
