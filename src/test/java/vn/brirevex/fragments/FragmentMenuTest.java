/*
 * Tests MainActivity's menu tab and the category screens it opens, building activities under
 * Robolectric on the JSON in newsApi.data and reading the intents each tap starts. openMenuTab
 * starts on the menu tab and shownMenu waits for its categories; holder and tap scroll to rows and
 * click them, waiting fixed times for layout and ripples. openCategory and openZone chain a
 * category tap into the ZoneDetailsActivity it starts, and newsRows, endsWithLoadmore and
 * scrollToTheEndUntil read row view types to follow paging. Settings and the signed-in user are
 * read back through the values Utils stores.
 */
package vn.brirevex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import vn.brirevex.R;
import vn.brirevex.StandInTestBase;
import vn.brirevex.activity.LoginActivity;
import vn.brirevex.activity.MainActivity;
import vn.brirevex.activity.WebviewActivity;
import vn.brirevex.activity.posts.PostDetailsActivity;
import vn.brirevex.activity.qrCode.QRCodeHistoryActivity;
import vn.brirevex.activity.qrCode.QRCodeResultActivity;
import vn.brirevex.activity.qrCode.QRCodeUserInfoActivity;
import vn.brirevex.activity.zone.ZoneDetailsActivity;
import vn.brirevex.adapter.menu.BoxEventAdapter;
import vn.brirevex.adapter.menu.MenuAdapter;
import vn.brirevex.adapter.menu.ZoneChildAdapter;
import vn.brirevex.models.news.News;
import vn.brirevex.models.Zone;
import vn.brirevex.stub.NewsApiServer;
import vn.brirevex.utils.Utils;

/**
 * Pins the screen size, so how many rows fit, and so which holders get laid out, does not depend
 * on the default device.
 */
@Config(qualifiers = "w411dp-h891dp")
public class FragmentMenuTest extends StandInTestBase {

    public static MainActivity openMenuTab() {
        // select_tab 4 starts MainActivity on the menu tab; the restarts checked below carry the
        // same value.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("select_tab", 4);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static FragmentMenu menuTab(MainActivity main) {
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentMenu) {
                return (FragmentMenu) fragment;
            }
        }
        return null;
    }

    /** The menu tab once its categories are shown. */
    public static FragmentMenu shownMenu(MainActivity main) throws InterruptedException {
        FragmentMenu menu = menuTab(main);
        // The adapter alone is not enough: holder lookups need rows laid out, so the holder at
        // position 0 is awaited too.
        waitUntil(() -> menu.rvZone.getAdapter() != null && menu.rvZone.findViewHolderForAdapterPosition(0) != null);
        return menu;
    }

    public static <T> T holder(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // 50 ms lets the jump lay out; the result is null if the row is still unbound, and a wrong
        // target type fails with ClassCastException where the caller assigns it.
        runFor(50);
        @SuppressWarnings("unchecked")
        T holder = (T) list.findViewHolderForAdapterPosition(position);
        return holder;
    }

    /** Taps a ripple view and lets its ripple end. */
    public static void tap(View view) {
        view.performClick();
        // Callers read getNextStartedActivity right after, so the 300 ms must cover the ripple
        // before the click takes effect.
        runFor(300);
    }

    /** Taps the menu's category at position and returns the screen it starts. */
    private static Intent openCategory(MainActivity main, FragmentMenu menu, int position) {
        tap(((MenuAdapter.ViewHolder) holder(menu.rvZone, position)).itemView);
        return shadowOf(main).getNextStartedActivity();
    }

    /** The category screen the intent opens, once its first page is listed. */
    private static FragmentZoneChild openZone(Intent intent) throws InterruptedException {
        // The intent from openCategory is replayed into a new ZoneDetailsActivity, whose category
        // page sits in frame_details.
        ZoneDetailsActivity zone = Robolectric.buildActivity(ZoneDetailsActivity.class, intent).setup().get();
        FragmentZoneChild page = (FragmentZoneChild) zone.getSupportFragmentManager().findFragmentById(R.id.frame_details);
        waitUntil(() -> page.rvDetails.getAdapter() != null);
        return page;
    }

    private static int newsRows(RecyclerView list) {
        int count = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int type = list.getAdapter().getItemViewType(i);
            // Only view types 0 and 1 count as news rows; any other type, such as the load-more
            // type -1, is skipped.
            count += type == 0 || type == 1 ? 1 : 0;
        }
        return count;
    }

    private static boolean endsWithLoadmore(RecyclerView list) {
        return list.getAdapter().getItemViewType(list.getAdapter().getItemCount() - 1) == -1;
    }

    /**
     * Tells whether the condition holds, and if not, scrolls to the last row once the list is
     * still. A row that grows during a scroll (an ad whose answer comes late) can leave the last
     * row partly hidden when the scroll settles; the user then scrolls again.
     */
    private static boolean scrollToTheEndUntil(RecyclerView list, BooleanSupplier condition) {
        // Starting a scroll only while the list is idle keeps waitUntil's repeated polling from
        // restarting a scroll still in motion; the condition is read again so a load that finished
        // meanwhile counts.
        if (!condition.getAsBoolean() && list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        }
        return condition.getAsBoolean();
    }

    @Test
    public void menuListsTheCategoriesAndOpensACategorysNews() throws Exception {
        MainActivity main = openMenuTab();
        FragmentMenu menu = shownMenu(main);
        assertEquals(6, menu.rvZone.getAdapter().getItemCount());
        assertEquals("Kinh tế", ((MenuAdapter.ViewHolder) holder(menu.rvZone, 0)).tvName.getText().toString());

        Intent opened = openCategory(main, menu, 0);
        assertEquals(ZoneDetailsActivity.class.getName(), opened.getComponent().getClassName());
        FragmentZoneChild page = openZone(opened);
        RecyclerView list = page.rvDetails;
        // An ad slot, the newest news on top, the events box at its position, the zone's most read
        assertEquals(6, list.getAdapter().getItemCount());
        ZoneChildAdapter.ADSViewHolder ad = holder(list, 0);
        // The ad fills its banner after the row is bound, so it is awaited rather than checked at
        // once.
        waitUntil(() -> ad.layoutAdsBanner.getChildCount() > 0);
        assertEquals("Giá xăng giảm mạnh", ((ZoneChildAdapter.ViewHolderTop) holder(list, 1)).tvTitle.getText().toString());
        ZoneChildAdapter.BoxEventsTodayViewHolder events = holder(list, 3);
        // Both boxes nest their own RecyclerView, and holder works on that inner list to read the
        // most-read box's second title.
        assertEquals(3, events.rvNews.getAdapter().getItemCount());
        ZoneChildAdapter.BoxMostReadNewsViewHolder mostRead = holder(list, 5);
        assertEquals(3, mostRead.rvNews.getAdapter().getItemCount());
        assertEquals("Cước vận tải có giảm theo giá xăng?",
                ((BoxEventAdapter.CustomViewHolder) holder(mostRead.rvNews, 1)).tvTitle.getText().toString());

        // A news row opens its article
        ((ZoneChildAdapter.ViewHolderNew) holder(list, 2)).itemView.performClick();
        // The zone screen, not main, starts the article, so its own shadow is read.
        Intent article = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(PostDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1003", ((News) article.getParcelableExtra("news")).getNewsId());
    }

    @Test
    public void scheduleMagazineAndConsumerZonesOpenTheirPages() throws Exception {
        MainActivity main = openMenuTab();
        FragmentMenu menu = shownMenu(main);
        // Categories 3, 4 and 5 in order, each pair the url and title extras expected on
        // WebviewActivity.
        String[][] pages = {
                {"https://broadcaster.example/lich-phat-song.htm", "Lịch phát sóng"},
                {"https://tieudung.newsportal.example/", "Tiêu dùng"},
                {"http://magazine.broadcaster.example", "Tạp chí"}};
        for (int i = 0; i < pages.length; i++) {
            Intent opened = openCategory(main, menu, 3 + i);
            assertEquals(WebviewActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(pages[i][0], opened.getStringExtra("url"));
            assertEquals(pages[i][1], opened.getStringExtra("title"));
        }
    }

    @Test
    public void qrCodeEntriesAndPartnerLinksOpenTheirScreens() throws Exception {
        MainActivity main = openMenuTab();
        FragmentMenu menu = shownMenu(main);
        // Paired by index with screens.
        View[] entries = {menu.rippleBtnAccount, menu.rippleBtnHistory, menu.rippleBtnResult};
        Class<?>[] screens = {QRCodeUserInfoActivity.class, QRCodeHistoryActivity.class, QRCodeResultActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(entries[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The English entry starts a browser view of an https address rather than an app screen.
        tap(menu.rippleBtnEnglish);
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https", browser.getData().getScheme());
    }

    @Test
    public void withoutTheConfigTheMenuShowsAndTheConsumerZoneIsAZone() throws Exception {
        // With config-app answered by null the menu still shows, and position 4, a web page in the
        // test above, opens zone 220 as a category.
        newsApi.route(NewsApiServer.MAIN + "config-app", request -> null);
        MainActivity main = openMenuTab();
        FragmentMenu menu = shownMenu(main);
        assertEquals(View.VISIBLE, menu.scrollView.getVisibility());
        Intent opened = openCategory(main, menu, 4);
        assertEquals(ZoneDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(220, ((Zone) opened.getParcelableExtra("zone")).getZoneId());
    }

    @Test
    public void noCategoriesShowTheError() throws Exception {
        newsApi.data.getAsJsonObject("zones").add("Menu", new JsonArray());
        // menuTab rather than shownMenu, which would wait for a first row that never comes.
        FragmentMenu menu = menuTab(openMenuTab());
        waitUntil(() -> menu.tvError.getVisibility() == View.VISIBLE);
        assertEquals("Không tìm thấy dữ liệu.", menu.tvError.getText().toString());
        assertEquals(View.GONE, menu.scrollView.getVisibility());
    }

    @Test
    public void categoryPagesToTheEnd() throws Exception {
        JsonArray news = newsApi.data.getAsJsonObject("news").getAsJsonArray("list");
        // Twelve copies of the first news, ids "2010" to "2021", each a separate deepCopy with its
        // own title and date, so the category needs more than one page.
        for (int i = 10; i < 22; i++) {
            JsonObject more = news.get(0).getAsJsonObject().deepCopy();
            more.addProperty("NewsId", "20" + i);
            more.addProperty("Title", "Tin kinh tế " + i);
            more.addProperty("DistributionDate", "2024-04-" + i + "T10:00:00");
            news.add(more);
        }
        MainActivity main = openMenuTab();
        RecyclerView list = openZone(openCategory(main, shownMenu(main), 0)).rvDetails;
        assertEquals(10, newsRows(list));
        // The load-more row comes a second later; each scroll to it loads the next page
        waitUntil(() -> endsWithLoadmore(list));
        // Scrolls to the end until the second load brings 15 news rows; the next wait scrolls
        // again until the load-more row is gone, and the count stays 15.
        waitUntil(() -> scrollToTheEndUntil(list, () -> newsRows(list) == 15));
        // Past the last page the load-more row goes and paging ends
        waitUntil(() -> scrollToTheEndUntil(list, () -> !endsWithLoadmore(list)));
        assertEquals(15, newsRows(list));
    }

    @Test
    public void loginRestartsTheScreenAndLogoutClearsTheStoredUser() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = openMenuTab();
        FragmentMenu menu = shownMenu(main);
        assertEquals(View.VISIBLE, menu.layoutLogin.getVisibility());
        tap(menu.rippleBtnLogin);
        // Login runs through startActivityForResult; the saves below put a user and a status list
        // into storage before the result arrives, so the restarted menu has them to read.
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Utils.saveString(app, "user_info", "{\"id\":\"7\",\"name\":\"Nguyễn Văn An\",\"email\":\"an@example.com\"}");
        Utils.saveString(app, "list_status", "[{\"object_id\":\"1001\",\"object_type\":2}]");
        // On result code 112 the activity starts MainActivity again and finishes itself.
        shadowOf(main).receiveResult(login, 112, null);
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());

        main = openMenuTab();
        menu = shownMenu(main);
        assertEquals(View.GONE, menu.layoutLogin.getVisibility());
        assertEquals("Nguyễn Văn An", menu.tvName.getText().toString());
        tap(menu.rippleBtnLogout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runFor(10);
        assertNull(Utils.getUser(app));
        assertEquals("", Utils.getString(app, "list_status", ""));
        assertEquals(4, shadowOf(main).getNextStartedActivity().getIntExtra("select_tab", -1));
    }

    @Test
    public void settingsAreStoredAndDarkModeRestartsOnTheMenuTab() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = openMenuTab();
        FragmentMenu menu = shownMenu(main);
        assertTrue(menu.switchAutoplay.isChecked());
        menu.switchAutoplay.setChecked(false);
        // Each read passes the default opposite to the expected value, so passing proves the
        // switch stored it.
        assertFalse(Utils.getBoolean(app, "auto_play", true));
        menu.switchAutoplay.setChecked(true);
        assertTrue(Utils.getBoolean(app, "auto_play", false));

        menu.switchDarkmode.setChecked(true);
        assertTrue(Utils.getBoolean(app, "dark_mode", false));
        // Turning dark mode on stores it, then restarts MainActivity on the menu tab and finishes
        // this one.
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(4, restart.getIntExtra("select_tab", -1));
        assertTrue(main.isFinishing());
    }
}
