/*
 * Exercises the display ad SDK through the main screen, with the ad server's replies changed per
 * test through newsApi. Before each test, freshSdk destroys the SDK singleton and registers an
 * Events recorder under TAG. startScreen then launches MainActivity, whose onCreate starts the
 * SDK, and waits for the init outcome. It adds a scrolling list holding one empty slot and
 * registers that list with the SDK. Tests request ad ids with adRequest, wait for "complete",
 * place one ad with adAdd and find its web view through webViewIn.
 */
package vcc.viv.ads.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ads.web.AdContainer;
import ads.web.AdWebView;

import vn.brirevex.StandInTestBase;
import vn.brirevex.activity.MainActivity;
import vn.brirevex.models.ZoneAds;
import vn.brirevex.stub.NewsApiServer;
import vn.brirevex.utils.Constants;
import vn.brirevex.utils.Utils;

/**
 * The display ad SDK as the app's screens use it, started by the main screen, against the ad
 * server stand-in (stubs/vn/brirevex/stub/AdServerRoutes).
 */
public class VccAdsTest extends StandInTestBase {

    private static final String TAG = "ZoneScreen";

    /** Records the SDK's callbacks in order. */
    static class Events extends VccAdsListener {
        /**
         * Synchronized, because waitUntil polls this list through has while the SDK's callbacks
         * append to it.
         */
        final List<String> list = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void initSuccess() {
            list.add("initSuccess");
        }

        @Override
        public void initSdkFail() {
            list.add("initSdkFail");
        }

        @Override
        public void adStorePrepared() {
            list.add("prepared");
        }

        @Override
        public void adRequestSuccess(String tag, String requestId, String adId, String message) {
            // Only this screen's requests: the main screen's video tab requests its own slots
            if (TAG.equals(tag)) {
                list.add("success " + adId);
            }
        }

        @Override
        public void adRequestFail(String tag, String requestId, String adId, String message) {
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

        boolean has(String event) {
            return list.contains(event);
        }
    }

    private final Events events = new Events();
    private VccAds vccAds;
    private MainActivity main;

    @Before
    public void freshSdk() {
        // Destroying first makes getInstance return a new SDK, so no listener, config or loaded ad
        // carries over between tests. The listener is registered before startScreen launches the
        // activity, so the init callback is recorded.
        VccAds.getInstance().destroy();
        vccAds = VccAds.getInstance();
        vccAds.onVccAdsListener(TAG, events);
    }

    /** Starts the main screen (which starts the SDK) and registers a scrolling screen with one slot. */
    private FrameLayout startScreen(Utils.MyScroll scroll, Utils.MyTouch touch) throws InterruptedException {
        // On the menu tab: the home tab would start its live news in the player
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("select_tab", MainActivity.TAB_MENU);
        // setup() runs create, start and resume, so initAdsSdk in MainActivity.onCreate starts the
        // SDK here.
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Either outcome ends the wait, so suspendedSdkFailsInit can go on to check the failure.
        waitUntil(() -> events.has("initSuccess") || events.has("initSdkFail"));
        ScrollView list = new ScrollView(main);
        FrameLayout slot = new FrameLayout(main);
        slot.setMinimumHeight(250);
        list.addView(slot);
        // The list is 600 high, so the 250-high slot fits inside it and is fully on screen.
        main.addContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        list.setOnScrollChangeListener(scroll);
        list.setOnTouchListener(touch);
        // The list is handed over with the same scroll and touch listeners it carries, so events
        // the tests feed to those listeners also reach the SDK. The null listeners of the config
        // and disabled tests leave both off.
        vccAds.adSetupView(TAG, list, scroll, touch, list);
        return slot;
    }

    private static List<String> zoneAds() {
        return Constants.ZONE_ADS.stream().map(ZoneAds::getAdsId).collect(Collectors.toList());
    }

    /**
     * The view the SDK adds to the slot wraps the AdContainer. This returns null until the
     * container holds its AdWebView, so waitUntil can poll it.
     */
    private static AdWebView webViewIn(FrameLayout slot) {
        if (slot.getChildCount() == 0) {
            return null;
        }
        AdContainer container = (AdContainer) ((ViewGroup) slot.getChildAt(0)).getChildAt(0);
        return container.getChildCount() == 0 ? null : (AdWebView) container.getChildAt(0);
    }

    @Test
    public void initRequestAndShowAnAdInItsSlot() throws Exception {
        FrameLayout slot = startScreen(new Utils.MyScroll(), new Utils.MyTouch());
        assertTrue(events.has("initSuccess"));

        // The zone ids plus one id the server does not know: each known id should report success,
        // 9999999 should report fail, and then the request reports complete.
        List<String> ids = new ArrayList<>(zoneAds());
        ids.add("9999999");
        vccAds.adRequest(TAG, "1", ids);
        waitUntil(() -> events.has("complete"));
        assertTrue(events.list.containsAll(Arrays.asList("success 1000001", "success 1000002", "success 1000003")));
        assertTrue(events.has("fail 9999999"));

        // Places ad 1000003 from request "1". Its page should embed the creative URL and a 300x250
        // frame size.
        vccAds.adAdd(slot, TAG, "1", "1000003");
        waitUntil(() -> webViewIn(slot) != null);
        String page = shadowOf(webViewIn(slot)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains(newsApi.url("/creative/1000003.html")));
        assertTrue(page, page.contains("\"framesize\":\"300x250\""));
    }

    @Test
    public void touchAndScrollOnTheListReachTheAd() throws Exception {
        Utils.MyScroll scroll = new Utils.MyScroll();
        Utils.MyTouch touch = new Utils.MyTouch();
        FrameLayout slot = startScreen(scroll, touch);
        vccAds.adRequest(TAG, "1", zoneAds());
        waitUntil(() -> events.has("complete"));
        vccAds.adAdd(slot, TAG, "1", "1000001");
        waitUntil(() -> webViewIn(slot) != null);
        AdWebView web = webViewIn(slot);
        ViewGroup list = (ViewGroup) slot.getParent();

        Rect onScreen = new Rect();
        slot.getGlobalVisibleRect(onScreen);
        long now = SystemClock.uptimeMillis();
        // An ACTION_DOWN at the slot's centre, passed through MyTouch, should mark the ad's web
        // view as being touched.
        touch.onTouch(list, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, onScreen.centerX(), onScreen.centerY(), 0));
        assertTrue(web.touchInProgress);

        // A scroll of 10 followed by runFor(10) gives the SDK time to evaluate its trueview
        // script. The whole slot is visible, so the reported percent is 1.0.
        scroll.onScrollChange(list, 0, 10, 0, 0);
        runFor(10);
        String trueView = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(trueView, trueView.contains("trueview:true,percent:'1.0'"));
    }

    @Test
    public void configWhoseDomainLacksItsReleaseHostKeepsTheDefaultHost() throws Exception {
        // Wraps the stored config route and drops "release" from its "domain" object. Requests
        // must still succeed on the host the SDK already uses.
        NewsApiServer.Route stored = newsApi.routeOf("/ssp/api/v1/sdk/config");
        newsApi.route("/ssp/api/v1/sdk/config", request -> {
            JsonObject reply = (JsonObject) stored.handle(request);
            reply.getAsJsonObject("domain").remove("release");
            return reply;
        });
        startScreen(null, null);
        vccAds.adRequest(TAG, "1", zoneAds());
        waitUntil(() -> events.has("complete"));
        assertTrue(events.has("success 1000001"));
    }

    @Test
    public void suspendedSdkFailsInit() throws Exception {
        // With is_sdk_suspended set to 1 in the check data, init reports initSdkFail and never
        // initSuccess.
        newsApi.data.getAsJsonObject("adserver").getAsJsonObject("check").addProperty("is_sdk_suspended", 1);
        startScreen(null, null);
        assertTrue(events.has("initSdkFail"));
        assertFalse(events.has("initSuccess"));
    }

    @Test
    public void disabledAdsAreNotRequested() throws Exception {
        newsApi.data.getAsJsonObject("adserver").getAsJsonObject("check").addProperty("is_all_ads_disabled", 1);
        startScreen(null, null);
        assertTrue(events.has("initSuccess"));
        vccAds.adRequest(TAG, "1", zoneAds());
        // The sleep and the looper run give any request time to answer. The list then holds only
        // initSuccess: no success, fail or complete is ever reported.
        Thread.sleep(500);
        runFor(10);
        assertEquals(Collections.singletonList("initSuccess"), events.list);
    }
}
