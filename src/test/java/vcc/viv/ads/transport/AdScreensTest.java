package vcc.viv.ads.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ads.nativeview.NativeAdCardView;
import ads.web.AdContainer;
import ads.web.AdWebView;
import app.webview.JsInterface;
import toolbar.CloseShareBar;
import toolbar.HeaderBar;

import vcc.viv.ads.R;
import vcc.viv.ads.business.vcc.presenter.activity.browser.BrowserActivity;
import vcc.viv.ads.business.vcc.presenter.activity.popup.PopupActivity;
import vcc.viv.ads.business.vcc.presenter.activity.welcome.WelcomeActivity;

import vn.brirevex.StandInTestBase;
import vn.brirevex.activity.MainActivity;

/**
 * The display ad SDK's own screens (popup, welcome, catfish, native ads and the browser), from the
 * main screen that starts the SDK and a screen that requests ads, against the ad server stand-in.
 */
public class AdScreensTest extends StandInTestBase {

    private static final String TAG = "ZoneScreen";

    /** Records the SDK's callbacks. */
    static class Events extends VccAdsListener {
        final List<String> list = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void initSuccess() {
            list.add("initSuccess");
        }

        @Override
        public void adRequestFail(String tag, String requestId, String adId, String message) {
            // Only this screen's requests: the main screen's video tab requests its own slots
            if (TAG.equals(tag)) {
                list.add("fail " + adId);
            }
        }

        @Override
        public void requestComplete(String tag) {
            if (TAG.equals(tag)) {
                list.add("complete");
            }
        }

        @Override
        public void closeAd(String tag, String requestId, String adId) {
            list.add("close " + tag + " " + requestId + " " + adId);
        }

        @Override
        public void showClosePopup(int delay) {
            list.add("closePopup " + delay);
        }

        @Override
        public void catfishState(String state) {
            list.add("catfish " + state);
        }

        @Override
        public void shareUrl(String url) {
            list.add("share " + url);
        }
    }

    private final Events events = new Events();
    private VccAds vccAds;
    private MainActivity main;
    private FrameLayout screen;

    @Before
    public void freshSdk() {
        VccAds.getInstance().destroy();
        vccAds = VccAds.getInstance();
        vccAds.onVccAdsListener(TAG, events);
    }

    /** Starts the main screen (which starts the SDK), registers a screen and requests one slot. */
    private void request(String slot) throws InterruptedException {
        // On the menu tab: the home tab would start its live news in the player
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("select_tab", MainActivity.TAB_MENU);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitUntil(() -> events.list.contains("initSuccess"));
        screen = new FrameLayout(main);
        main.addContentView(screen, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 800));
        vccAds.adSetupView(TAG, screen, null);
        vccAds.adRequest(TAG, "1", Collections.singletonList(slot));
        waitUntil(() -> events.list.contains("complete"));
    }

    /** The web view of the ad shown in a slot, once it is there. */
    private static AdWebView webViewIn(ViewGroup slot) {
        if (slot.getChildCount() == 0 || ((ViewGroup) slot.getChildAt(0)).getChildCount() == 0) {
            return null;
        }
        AdContainer container = (AdContainer) ((ViewGroup) slot.getChildAt(0)).getChildAt(0);
        return container.getChildCount() == 0 ? null : (AdWebView) container.getChildAt(0);
    }

    private <T> T startedActivity(Class<T> type) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return (T) Robolectric.buildActivity((Class) type, intent).setup().get();
    }

    @Test
    public void popupAdOpensThePopupScreen() throws Exception {
        request("1000021");
        runFor(2000);
        PopupActivity popup = startedActivity(PopupActivity.class);
        waitUntil(() -> webViewIn(popup.binding.popupLayout) != null);
        AdWebView web = webViewIn(popup.binding.popupLayout);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, web.getLayoutParams().height);
        assertTrue(events.list.contains("closePopup 5"));

        popup.binding.closeIcon.performClick();
        assertTrue(popup.isFinishing());
    }

    @Test
    public void blockedAdTypeIsNotShown() throws Exception {
        newsApi.data.getAsJsonObject("adserver").getAsJsonObject("check")
                .addProperty("display_pos_blacklist", "[popup]");
        request("1000021");
        runFor(2000);
        assertTrue(events.list.contains("fail 1000021"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void welcomeAdCountsDownAndCloses() throws Exception {
        // the ad answers well within the time a welcome ad may take (the check's value, in s)
        newsApi.data.getAsJsonObject("adserver").getAsJsonObject("check").getAsJsonObject("welcome")
                .getAsJsonObject("welcome").addProperty("min_request_time_out", 30);
        vccAds.initWelcome(1, 2, 3, 4, false, 0, 0, 0);
        request("1000024");
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        WelcomeActivity welcome = startedActivity(WelcomeActivity.class);
        assertEquals("QC tự đóng sau 6", welcome.binding.titleText.getText().toString());
        runFor(3000);
        assertEquals("QC tự đóng sau 3", welcome.binding.titleText.getText().toString());
        ViewGroup container = welcome.findViewById(R.id.web);
        waitUntil(() -> webViewIn(container) != null);
        assertEquals(List.of(1, 2, 3, 4), List.of(container.getPaddingLeft(), container.getPaddingTop(),
                container.getPaddingRight(), container.getPaddingBottom()));
        assertFalse(welcome.isFinishing());

        runFor(3000);
        assertTrue(welcome.isFinishing());
        assertTrue(events.list.contains("close WelcomeActivity 1 1000024"));
    }

    @Test
    public void catfishAdSitsOnTheScreenAndItsPageResizesAndClosesIt() throws Exception {
        request("1000022");
        waitUntil(() -> webViewIn(screen) != null);
        AdWebView web = webViewIn(screen);
        JsInterface page = (JsInterface) shadowOf(web).getJavascriptInterface("AndroidListener");

        page.onCatfishResize("{\"height\": 80}");
        runFor(10);
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, main.getResources().getDisplayMetrics());
        assertEquals((int) px, web.getLayoutParams().height);
        page.expandCatfish();
        assertTrue(events.list.contains("catfish EXPAND"));

        page.closeCatfish();
        runFor(10);
        assertNull(web.getParent());
        assertTrue(events.list.contains("close 1000022 1 " + TAG));
    }

    @Test
    public void nativeAdShowsItsFeedAndItsClickOpensTheBrowser() throws Exception {
        request("1000023");
        FrameLayout slot = new FrameLayout(main);
        screen.addView(slot);
        vccAds.adAdd(slot, TAG, "1", "1000023");
        waitUntil(() -> slot.getChildCount() > 0 && ((ViewGroup) slot.getChildAt(0)).getChildCount() > 0);
        NativeAdCardView card = (NativeAdCardView) ((ViewGroup) slot.getChildAt(0)).getChildAt(0);
        assertEquals("Quảng cáo mẫu", card.binding.titleText.getText().toString());
        assertEquals("Nhà quảng cáo", card.binding.trademarkNameText.getText().toString());
        assertEquals("2 giờ", card.binding.trademarkDescriptionText.getText().toString());
        assertEquals("Xem ngay", card.binding.actionText.getText().toString());
        assertEquals("120", card.binding.likeText.getText().toString());

        card.binding.clickView.performClick();
        BrowserActivity browser = startedActivity(BrowserActivity.class);
        assertEquals(newsApi.url("/landing/1000023.html"), shadowOf(browser.webView).getLastLoadedUrl());
    }

    @Test
    public void adClickOpensTheBrowserOnTheLandingPage() throws Exception {
        request("1000001");
        FrameLayout slot = new FrameLayout(main);
        screen.addView(slot);
        vccAds.adAdd(slot, TAG, "1", "1000001");
        waitUntil(() -> webViewIn(slot) != null);
        AdWebView web = webViewIn(slot);
        String landing = newsApi.url("/landing/1000001.html");
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, landing));

        BrowserActivity browser = startedActivity(BrowserActivity.class);
        WebView page = browser.webView;
        assertEquals(browser.findViewById(R.id.web), page.getParent());
        assertEquals(landing, shadowOf(page).getLastLoadedUrl());
        assertEquals(landing, ((HeaderBar) browser.headerView).binding.titleText.getText().toString());
        // the partner script goes into the page once it has loaded
        shadowOf(page).getWebViewClient().onPageFinished(page, landing);
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("/dev/inapp.js"));

        // links stay in the browser; other schemes leave it for the app that opens them
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, newsApi.url("/next.html")));
        assertFalse(browser.isFinishing());
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "market://details?id=x"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(browser).getNextStartedActivity().getAction());
        assertTrue(browser.isFinishing());
    }

    @Test
    public void openBrowserWithAShareBarSharesThroughTheApp() throws Exception {
        request("1000001");
        String url = newsApi.url("/landing/offer.html");
        vccAds.openBrowser(url, 2, newsApi.url("/logo.png"));
        BrowserActivity browser = startedActivity(BrowserActivity.class);
        CloseShareBar bar = (CloseShareBar) browser.headerView;
        assertEquals(url, bar.binding.urlText.getText().toString());
        assertEquals(View.INVISIBLE, bar.binding.extraButton.getVisibility());

        bar.binding.shareButton.performClick();
        assertTrue(events.list.contains("share " + url));
        bar.binding.closeButton.performClick();
        assertTrue(browser.isFinishing());
    }
}
