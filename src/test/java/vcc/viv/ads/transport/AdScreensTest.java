/*
 * Drives the ad SDK's screens through the app's real activities under Robolectric, with the ad
 * answers taken from newsApi's data. Every test starts from a destroyed SDK with one Events
 * listener registered, then opens the main screen, a category or an article through the helpers
 * here. openArticle builds on openCategory, which builds on start, and each builds its next
 * activity from the intent the previous one queued. The helpers wait on the logged callback
 * strings (initSuccess, the success of an ad id) before touching views. Assertions then read slot
 * views, started intents and the callback log.
 */
package vcc.viv.ads.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ads.nativeview.NativeAdCardView;
import ads.web.AdContainer;
import ads.web.AdWebView;
import app.webview.JsInterface;
import toolbar.HeaderBar;

import vcc.viv.ads.R;
import vcc.viv.ads.business.vcc.presenter.activity.browser.BrowserActivity;
import vcc.viv.ads.business.vcc.presenter.activity.popup.PopupActivity;
import vcc.viv.ads.business.vcc.presenter.activity.welcome.WelcomeActivity;

import vn.brirevex.StandInTestBase;
import vn.brirevex.activity.MainActivity;
import vn.brirevex.activity.posts.PostDetailsActivity;
import vn.brirevex.activity.zone.ZoneDetailsActivity;
import vn.brirevex.adapter.menu.MenuAdapter;
import vn.brirevex.adapter.menu.ZoneChildAdapter;
import vn.brirevex.adapter.video.VideoAdapter;
import vn.brirevex.fragments.FragmentMenuTest;
import vn.brirevex.fragments.FragmentVod;
import vn.brirevex.fragments.FragmentVodChild;
import vn.brirevex.fragments.FragmentVodTest;
import vn.brirevex.fragments.FragmentZoneChild;
import vn.brirevex.fragments.postDetails.FragmentTypeNative;
import vn.brirevex.models.ZoneAds;

/**
 * The display ad SDK's own screens (popup, welcome, catfish, native ads and the browser), shown by
 * the app's screens that request ads (the video tab and a category's list: banner, native and
 * in-page slots; an article: popup, welcome and catfish slots), against the ad server stand-in.
 */
@Config(qualifiers = "w411dp-h891dp")
public class AdScreensTest extends StandInTestBase {

    /** Records the SDK's callbacks, which reach every listener, by ad slot. */
    static class Events extends VccAdsListener {
        /**
         * A synchronized list, so adds from the callbacks and reads from the tests' polling are
         * serialized whatever thread they run on; plain strings let tests match entries with
         * contains and Collections.frequency.
         */
        final List<String> list = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void initSuccess() {
            list.add("initSuccess");
        }

        @Override
        public void adRequestSuccess(String tag, String requestId, String adId, String message) {
            // Only the ad id is kept, so two requests for one slot log the same string; the
            // blacklist test counts such duplicates with frequency.
            list.add("success " + adId);
        }

        @Override
        public void adRequestFail(String tag, String requestId, String adId, String message) {
            list.add("fail " + adId);
        }

        @Override
        public void closeAd(String tag, String requestId, String adId) {
            // The tag is kept here because tests check which screen closed the ad, e.g. "close
            // 1000013 WelcomeActivity".
            list.add("close " + adId + " " + tag);
        }

        @Override
        public void showClosePopup(int delay) {
            // The delay is logged exactly as given; the popup test expects 5.
            list.add("closePopup " + delay);
        }

        @Override
        public void catfishState(String state) {
            list.add("catfish " + state);
        }
    }

    /**
     * JUnit makes a new test instance per test, so each test starts with an empty log.
     */
    private final Events events = new Events();
    private MainActivity main;

    @Before
    public void freshSdk() {
        // getInstance is used as a process-wide instance, so it is destroyed before each test and
        // then given this test's listener under the tag "AdScreensTest".
        VccAds.getInstance().destroy();
        VccAds.getInstance().onVccAdsListener("AdScreensTest", events);
    }

    /** The main screen on a tab, once it has started the SDK. */
    private MainActivity start(int tab) throws InterruptedException {
        // select_tab picks the tab the main screen opens on; the tests pass TAB_MENU or TAB_VIDEO.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("select_tab", tab);
        // setup() takes the activity through create, start and resume; main is kept for the
        // helpers that look into its fragments.
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Returns only after initSuccess is logged, so every later step runs with the SDK already
        // started.
        waitUntil(() -> events.list.contains("initSuccess"));
        return main;
    }

    /** The first category of the menu tab, as its row opens it. */
    private FragmentZoneChild openCategory() throws InterruptedException {
        start(MainActivity.TAB_MENU);
        // Taps the first menu row (position 0); under Robolectric this only queues an intent, so
        // the category screen is built from it on the next line.
        FragmentMenuTest.tap(((MenuAdapter.ViewHolder) FragmentMenuTest.holder(FragmentMenuTest.shownMenu(main).rvZone, 0)).itemView);
        // started() discards any other intents queued ahead of the category's, so they cannot be
        // mistaken for it later.
        ZoneDetailsActivity zone = Robolectric.buildActivity(ZoneDetailsActivity.class, started(ZoneDetailsActivity.class)).setup().get();
        // The category's list fragment sits in the frame_details container.
        FragmentZoneChild page = (FragmentZoneChild) zone.getSupportFragmentManager().findFragmentById(vn.brirevex.R.id.frame_details);
        // An adapter on rvDetails marks the category's list as loaded.
        waitUntil(() -> page.rvDetails.getAdapter() != null);
        return page;
    }

    /** The first article of that category (a native one), as its row opens it, once its ads are answered. */
    private FragmentTypeNative openArticle() throws InterruptedException {
        // Position 2 of the category list is cast to a ViewHolderNew row, whose click queues the
        // article screen; position 0 holds the banner slot used by the banner test.
        FragmentZoneChild category = openCategory();
        ((ZoneChildAdapter.ViewHolderNew) FragmentMenuTest.holder(category.rvDetails, 2)).itemView.performClick();
        PostDetailsActivity article = Robolectric.buildActivity(PostDetailsActivity.class, started(PostDetailsActivity.class)).setup().get();
        // Waits for the success of 1000013 only, the ad the welcome test later sees closed; the
        // popup and catfish ads may still be on their way, so their tests wait or run on from
        // here.
        waitUntil(() -> events.list.contains("success 1000013"));
        // The native article's fragment lives in the same frame_details id as the category's.
        return (FragmentTypeNative) article.getSupportFragmentManager().findFragmentById(vn.brirevex.R.id.frame_details);
    }

    /** The last started screen of the given class, if any, as the app would start it. */
    @SuppressWarnings("unchecked")
    private static <T> T startedScreen(Class<T> type) {
        // A null intent means no screen of that class was queued, and null is returned without
        // building anything.
        Intent intent = started(type);
        // The raw Class cast lets buildActivity accept the generic type; the result cast is
        // unchecked, hence the suppression.
        return intent == null ? null : (T) Robolectric.buildActivity((Class) type, intent).setup().get();
    }

    /** The last intent that started a screen of the given class; the ones started after it are dropped. */
    private static Intent started(Class<?> type) {
        // Each getNextStartedActivity call removes the oldest queued intent, so this returns the
        // first queued match, discards the non-matching intents ahead of it and leaves the ones
        // after it queued; it returns null once the queue runs out.
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && !intent.getComponent().getClassName().equals(type.getName()));
        return intent;
    }

    /** The web view of the ad shown in a slot, once it is there. */
    private static AdWebView webViewIn(ViewGroup slot) {
        // Looks for a child wrapper whose first child is an AdContainer; the first such wrapper
        // found wins.
        for (int i = 0; i < slot.getChildCount(); i++) {
            if (slot.getChildAt(i) instanceof ViewGroup && ((ViewGroup) slot.getChildAt(i)).getChildAt(0) instanceof AdContainer) {
                AdContainer container = (AdContainer) ((ViewGroup) slot.getChildAt(i)).getChildAt(0);
                // An empty container means the ad's web view is not attached yet, so null keeps a
                // waitUntil polling; otherwise its first child is taken as the AdWebView.
                return container.getChildCount() == 0 ? null : (AdWebView) container.getChildAt(0);
            }
        }
        // Also null while the slot has no wrapper at all.
        return null;
    }

    @Test
    public void popupAdOfAnArticleOpensThePopupScreen() throws Exception {
        // The article's popup ad starts PopupActivity, which exists only as a queued intent until
        // startedScreen builds it.
        openArticle();
        // Two seconds of run time let the popup request answer and its screen be queued before the
        // queue is read.
        runFor(2000);
        PopupActivity popup = startedScreen(PopupActivity.class);
        assertEquals("1000011", popup.adId);
        waitUntil(() -> webViewIn(popup.binding.popupLayout) != null);
        // The popup's web view fills the popup layout's height.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, webViewIn(popup.binding.popupLayout).getLayoutParams().height);
        // The SDK reported a close-popup delay of 5 through showClosePopup.
        assertTrue(events.list.contains("closePopup 5"));

        // Tapping the close icon finishes the popup screen at once, with no run time needed.
        popup.binding.closeIcon.performClick();
        assertTrue(popup.isFinishing());
    }

    @Test
    public void blockedAdTypeIsNotShown() throws Exception {
        // The blacklist value is a string holding a bracketed list, lower case here; the next test
        // uses the upper-case name, and both must block the popup.
        newsApi.data.getAsJsonObject("adserver").getAsJsonObject("check").addProperty("display_pos_blacklist", "[popup]");
        openArticle();
        runFor(2000);
        // A blocked slot is reported through adRequestFail, not skipped silently.
        assertTrue(events.list.contains("fail 1000011"));
        // started() returns null when no PopupActivity intent was queued at all.
        assertNull(started(PopupActivity.class));
    }

    @Test
    public void adTypeBlockedByItsExactNameIsNotShownAndFailsOnce() throws Exception {
        newsApi.data.getAsJsonObject("adserver").getAsJsonObject("check").addProperty("display_pos_blacklist", "[POPUP]");
        openArticle();
        runFor(2000);
        // Exactly one fail for the slot: the block is reported once and never turns into a
        // success.
        assertEquals(1, Collections.frequency(events.list, "fail 1000011"));
        assertFalse(events.list.contains("success 1000011"));
        assertNull(started(PopupActivity.class));
    }

    @Test
    public void welcomeAdOfAnArticleCountsDownAndCloses() throws Exception {
        // the ad answers well within the time a welcome ad may take (the check's value, in s)
        newsApi.data.getAsJsonObject("adserver").getAsJsonObject("check").getAsJsonObject("welcome")
                .getAsJsonObject("welcome").addProperty("min_request_time_out", 30);
        // The welcome screen is queued while the article opens, so it can be built right after
        // openArticle returns.
        openArticle();
        WelcomeActivity welcome = startedScreen(WelcomeActivity.class);
        // The countdown starts at 6, shown at the end of the title.
        assertEquals("QC tự đóng sau 6", welcome.binding.titleText.getText().toString());
        runFor(3000);
        // After 3000 ms it reads 3, one step per second.
        assertEquals("QC tự đóng sau 3", welcome.binding.titleText.getText().toString());
        // The welcome ad's web view goes into the view with id web.
        waitUntil(() -> webViewIn(welcome.findViewById(R.id.web)) != null);
        assertFalse(welcome.isFinishing());

        // Three more seconds bring the count to zero, which finishes the screen on its own and
        // logs the close with the screen's class name as tag.
        runFor(3000);
        assertTrue(welcome.isFinishing());
        assertTrue(events.list.contains("close 1000013 WelcomeActivity"));
    }

    @Test
    public void catfishAdSitsOnTheArticleAndItsPageResizesAndClosesIt() throws Exception {
        FragmentTypeNative article = openArticle();
        // The catfish ad is placed in the article fragment's layoutContent.
        waitUntil(() -> webViewIn(article.layoutContent) != null);
        AdWebView web = webViewIn(article.layoutContent);
        // The page's script reaches the app through the JavaScript interface registered as
        // AndroidListener; calling its methods here does what that script would.
        JsInterface page = (JsInterface) shadowOf(web).getJavascriptInterface("AndroidListener");

        // The height arrives as JSON in dp.
        page.onCatfishResize("{\"height\": 80}");
        // A short run lets the resize take effect before the height is read.
        runFor(10);
        // The expected height is 80 dp in pixels for the current density, truncated to int as
        // layout params are; e.g. at density 3 it would be 240 px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, main.getResources().getDisplayMetrics());
        assertEquals((int) px, web.getLayoutParams().height);
        // expandCatfish logs "catfish EXPAND" through catfishState right away.
        page.expandCatfish();
        assertTrue(events.list.contains("catfish EXPAND"));

        page.closeCatfish();
        runFor(10);
        // A closed catfish's web view is detached from its parent.
        assertNull(web.getParent());
        // closed on the article's screen: its tag is the screen's
        assertTrue(events.list.stream().anyMatch(event -> event.startsWith("close 1000012 FragmentTypeNative")));
    }

    @Test
    public void nativeAdOfTheVideoTabShowsItsFeedAndItsClickOpensTheBrowser() throws Exception {
        start(MainActivity.TAB_VIDEO);
        FragmentVod vod = FragmentVodTest.videoTab(main);
        // Tabs appear once the video zones have loaded; zone 0 is then shown.
        waitUntil(() -> vod.tabs.getTabCount() > 0);
        FragmentVodChild all = FragmentVodTest.showZone(vod, 0);
        // the list's second ad slot, after four rows of videos and boxes
        assertEquals("1000002", ((ZoneAds) FragmentVodChild.getListVod(all).get(5)).getAdsId());
        // A slot's view holder exists only while scrolled into view, so every poll scrolls to
        // position 5 again; the native card sits two levels down in layoutAdsBanner once loaded.
        waitUntil(() -> {
            all.rvVideos.scrollToPosition(5);
            VideoAdapter.ADSViewHolder slot = (VideoAdapter.ADSViewHolder) all.rvVideos.findViewHolderForAdapterPosition(5);
            return slot != null && slot.layoutAdsBanner.getChildCount() > 0
                    && ((ViewGroup) slot.layoutAdsBanner.getChildAt(0)).getChildCount() > 0;
        });
        ViewGroup slot = ((VideoAdapter.ADSViewHolder) all.rvVideos.findViewHolderForAdapterPosition(5)).layoutAdsBanner;
        // The card is the first child of the wrapper inside the slot.
        NativeAdCardView card = (NativeAdCardView) ((ViewGroup) slot.getChildAt(0)).getChildAt(0);
        // Title, advertiser name and call to action are filled from the ad's answer.
        assertEquals("Quảng cáo mẫu", card.binding.titleText.getText().toString());
        assertEquals("Nhà quảng cáo", card.binding.trademarkNameText.getText().toString());
        assertEquals("Xem ngay", card.binding.actionText.getText().toString());

        // A tap on the card's click view queues BrowserActivity on the ad's landing page.
        card.binding.clickView.performClick();
        BrowserActivity browser = startedScreen(BrowserActivity.class);
        // The landing URL is built from the ad id 1000002.
        assertEquals(newsApi.url("/landing/1000002.html"), shadowOf(browser.webView).getLastLoadedUrl());
    }

    @Test
    public void bannerClickOfACategoryOpensTheBrowserOnTheLandingPage() throws Exception {
        // Position 0 of a category list is its banner slot.
        ZoneChildAdapter.ADSViewHolder slot = FragmentMenuTest.holder(openCategory().rvDetails, 0);
        waitUntil(() -> webViewIn(slot.layoutAdsBanner) != null);
        AdWebView web = webViewIn(slot.layoutAdsBanner);
        String landing = newsApi.url("/landing/1000001.html");
        // true means the ad's web view does not load the landing page itself but hands it on, here
        // by queueing BrowserActivity.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, landing));

        BrowserActivity browser = startedScreen(BrowserActivity.class);
        WebView page = browser.webView;
        // The browser's WebView is placed in the view with id web.
        assertEquals(browser.findViewById(R.id.web), page.getParent());
        assertEquals(landing, shadowOf(page).getLastLoadedUrl());
        // The header's title is the landing URL itself.
        assertEquals(landing, ((HeaderBar) browser.headerView).binding.titleText.getText().toString());
        // the partner script goes into the page once it has loaded
        shadowOf(page).getWebViewClient().onPageFinished(page, landing);
        // The injected script is recognised by the path it loads, /dev/inapp.js.
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("/dev/inapp.js"));

        // links stay in the browser; other schemes leave it for the app that opens them
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, newsApi.url("/next.html")));
        // false keeps http links in the same WebView, and the browser stays open.
        assertFalse(browser.isFinishing());
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "market://details?id=x"));
        // A non-http scheme goes out as an ACTION_VIEW intent, and the browser finishes itself.
        assertEquals(Intent.ACTION_VIEW, shadowOf(browser).getNextStartedActivity().getAction());
        assertTrue(browser.isFinishing());
    }
}
