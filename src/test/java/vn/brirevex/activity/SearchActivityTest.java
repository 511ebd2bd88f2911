/*
 * Checks the search screen against the news API's data: word and video searches, paging of video
 * results, the empty and no-result messages, and the tint of the checked search type. The screen
 * is reached either from the menu tab's search row, whose queued intent is rebuilt as a
 * SearchActivity, or directly with the search_key and search_type extras, which run the search on
 * open. Tests then poll the result list or error text, since answers come asynchronously, and read
 * the next started intent to see which screen a row opens.
 */
package vn.brirevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import vn.brirevex.StandInTestBase;
import vn.brirevex.activity.lightbox.LightBoxActivity;
import vn.brirevex.activity.posts.PostDetailsActivity;
import vn.brirevex.adapter.NewsListAdapter;
import vn.brirevex.adapter.VideoListdapter;
import vn.brirevex.fragments.FragmentMenu;
import vn.brirevex.fragments.FragmentMenuTest;
import vn.brirevex.models.news.News;
import vn.brirevex.stub.NewsApiServer;

public class SearchActivityTest extends StandInTestBase {

    private static SearchActivity searchFromTheMenu() throws InterruptedException {
        MainActivity main = FragmentMenuTest.openMenuTab();
        FragmentMenu menu = FragmentMenuTest.shownMenu(main);
        FragmentMenuTest.tap(menu.layoutSearch);
        // The tap only queues the intent; checking its class first gives a clear failure if some
        // other screen was started.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(SearchActivity.class, opened).setup().get();
    }

    private static void search(SearchActivity search, String key) {
        // The key is typed into edtSearch and the search button tapped, the same path a user
        // takes.
        search.edtSearch.setText(key);
        FragmentMenuTest.tap(search.btnSearch);
    }

    private static String newsTitle(RecyclerView list, int position) {
        return ((NewsListAdapter.ViewHolderNew) FragmentMenuTest.holder(list, position)).tvTitle.getText().toString();
    }

    @Test
    public void searchForAWordListsJustTheNewsWithItInTheTitle() throws Exception {
        SearchActivity search = searchFromTheMenu();
        // Two news titles hold the phrase, one starting with a capital letter, so the match
        // ignores the case of that letter.
        search(search, "giá xăng");
        // The result list turns visible only once the answer is in.
        waitUntil(() -> search.rvResult.getVisibility() == View.VISIBLE);
        RecyclerView list = search.rvResult;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Giá xăng giảm mạnh", newsTitle(list, 0));
        assertEquals("Cước vận tải có giảm theo giá xăng?", newsTitle(list, 1));

        // The returned holder is unused; the call lays out row 1 so
        // findViewHolderForAdapterPosition below does not return null.
        FragmentMenuTest.holder(list, 1);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent article = shadowOf(search).getNextStartedActivity();
        assertEquals(PostDetailsActivity.class.getName(), article.getComponent().getClassName());
        // The article screen gets the tapped row's News as the "news" parcel, id 1005.
        assertEquals("1005", ((News) article.getParcelableExtra("news")).getNewsId());
    }

    @Test
    public void searchAgainBeforeTheFirstAnswersListsOnlyTheNewResults() throws Exception {
        SearchActivity search = searchFromTheMenu();
        // Two searches fired back to back through the keyboard's search action, the second with a
        // narrower key.
        search.edtSearch.setText("giá");
        search.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        search.edtSearch.setText("giá xăng");
        search.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> search.rvResult.getAdapter() != null && search.rvResult.getAdapter().getItemCount() > 0);
        // Both answers have come in by now
        long answered = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > answered);
        // Both requests reached the server, yet only the second one's results may be listed.
        assertEquals(2, newsApi.requestCount(NewsApiServer.MAIN + "news/search"));
        assertEquals(2, search.rvResult.getAdapter().getItemCount());
        assertEquals("Giá xăng giảm mạnh", newsTitle(search.rvResult, 0));
    }

    @Test
    public void videoSearchFromATagPagesAndOpensTheLightbox() throws Exception {
        // Adds six copies of the fifth video, ids 2005 to 2010, each with a name holding the key
        // and a day digit of i % 10, which is 5 to 9 and then 0 for i = 10.
        JsonArray videos = newsApi.data.getAsJsonArray("videos");
        for (int i = 5; i <= 10; i++) {
            // deepCopy, so changing a copy's fields leaves the fifth video and the other copies as
            // they were.
            JsonObject more = videos.get(4).getAsJsonObject().deepCopy();
            more.addProperty("Id", 2000 + i);
            more.addProperty("Name", "Thí sinh số " + (i + 10) + " - Bài dự thi");
            more.addProperty("DistributionDate", "2024-05-1" + (i % 10) + "T10:00:00");
            videos.add(more);
        }
        // Opening with search_key and search_type runs a video search straight away.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("search_key", "thí sinh")
                .putExtra("search_type", SearchActivity.TYPE_VIDEO);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        waitUntil(() -> search.rvResult.getAdapter() != null);
        RecyclerView list = search.rvResult;
        // 8 is the size of the first page.
        assertEquals(8, list.getAdapter().getItemCount());
        // The load-more row comes a second later; scrolling to it loads page 2
        waitUntil(() -> list.getAdapter().getItemCount() == 9);
        // Position 8 is the load-more row; scrolling to it asks for page 2, and the count reaching
        // 10 shows its rows were added.
        list.smoothScrollToPosition(8);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);

        ((VideoListdapter.ViewHolderVideo) FragmentMenuTest.holder(list, 0)).itemView.performClick();
        // The first row, video 1005, opens the lightbox with its id as mVideoID.
        Intent lightbox = shadowOf(search).getNextStartedActivity();
        assertEquals(LightBoxActivity.class.getName(), lightbox.getComponent().getClassName());
        assertEquals("1005", lightbox.getStringExtra("mVideoID"));
    }

    @Test
    public void noResultAndAnEmptyKeySayWhy() throws Exception {
        SearchActivity search = searchFromTheMenu();
        // A key that matches nothing fills tvError with the no-result text.
        search(search, "bóng rổ");
        waitUntil(() -> search.tvError.getVisibility() == View.VISIBLE);
        assertEquals("Không tìm thấy kết quả.", search.tvError.getText().toString());
        // An empty key is rejected on the screen without waiting for a request, and tvError's text
        // changes to the empty-key message.
        search(search, "");
        assertEquals("Nội dung tìm kiếm rỗng.", search.tvError.getText().toString());
    }

    private static SearchActivity opened(String key, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("search_key", key)
                .putExtra("search_type", type);
        // Builds the screen straight from its key and type extras, as a queued intent would.
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    @Test
    public void theCheckedSearchTypeShowsOnTheAppBar() {
        SearchActivity search = opened("giá", SearchActivity.TYPE_VIDEO);
        // Both radios' colours come from the video radio's tint list, looked up for each radio's
        // current drawable state.
        ColorStateList tint = CompoundButtonCompat.getButtonTintList(search.radioSearchVideo);
        int checked = tint.getColorForState(search.radioSearchVideo.getDrawableState(), 0);
        int unchecked = tint.getColorForState(search.radioSearchNews.getDrawableState(), 0);
        // The checked colour must be readable on whatever the video radio is shown on.
        assertReadable(checked, shownOn(search.radioSearchVideo));
        // Checked and unchecked must differ, or the chosen type could not be told apart.
        assertNotEquals(checked, unchecked);
    }

    /** 19 videos hold "ng": pages of 8, 8 and 3, each asked for as the list is scrolled to its end. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void videoSearchOnATallScreenPagesToTheLastResult() throws Exception {
        SearchActivity search = opened("ng", SearchActivity.TYPE_VIDEO);
        waitUntil(() -> search.rvResult.getAdapter() != null);
        RecyclerView list = search.rvResult;
        // After each page the list holds loadMore results plus the load-more row at index
        // loadMore, and scrolling there asks for the next page: 8 becomes 9 rows, 16 becomes 17,
        // 19 becomes 20.
        for (int loadMore : new int[]{8, 16, 19}) {
            waitUntil(() -> list.getAdapter().getItemCount() == loadMore + 1);
            list.smoothScrollToPosition(loadMore);
        }
        // The fourth page is empty: the load-more row goes and the 19 stay
        waitUntil(() -> list.getAdapter().getItemCount() == 19);
    }
}
