/*
 * Drives PostDetailsActivity through Robolectric against the news API server held by the test
 * base. Each screen is opened with a News parsed from that server's own stored JSON, so the intent
 * carries what the server will also answer for that id. Helpers wait until frame_details holds the
 * native or the web fragment, scroll body rows into view, and pop the next started intent, so
 * tests can assert on rendered rows, loaded URLs, started screens and the shared PlayerController.
 * Several tests edit the stored JSON before opening, which changes the server's answers. The
 * shared player is released after every test.
 */
package vn.brirevex.activity.posts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import vn.brirevex.R;
import vn.brirevex.StandInTestBase;
import vn.brirevex.activity.CommentActivity2;
import vn.brirevex.activity.MainActivity;
import vn.brirevex.activity.SearchActivity;
import vn.brirevex.activity.WebviewActivity;
import vn.brirevex.activity.lightbox.LightBoxActivityTest;
import vn.brirevex.adapter.postDetails.PostDetailsAdapter;
import vn.brirevex.fragments.postDetails.FragmentTypeNative;
import vn.brirevex.fragments.postDetails.FragmentTypeWeb;
import vn.brirevex.models.news.News;
import vn.brirevex.models.news.NewsComponents;
import vn.brirevex.player.PlayerController;
import vn.brirevex.utils.Utils;

/**
 * Reading an article: opened with the News a list hands on, its details come from the news API
 * stand-in and show in the native or the web renderer.
 */
public class PostDetailsActivityTest extends StandInTestBase {

    /**
     * All intents, system services and PlayerController lookups here use the Robolectric
     * application as their context.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Tests start playback through the one PlayerController that getInstance returns. Releasing it
     * after each test keeps one test's playing state, listener or full-screen flag from reaching
     * the next test.
     */
    @After
    public void releasePlayer() throws Exception {
        LightBoxActivityTest.releaseSharedPlayer();
    }

    /**
     * Searches the server's stored news list by NewsId and returns the JsonObject held in that
     * list, not a copy. A test that adds properties to it therefore changes what the server
     * answers for that id afterwards. An id that is not in the list fails the test with the id as
     * the message instead of returning null.
     */
    private JsonObject stored(String newsId) {
        for (JsonElement each : newsApi.data.getAsJsonObject("news").getAsJsonArray("list")) {
            if (each.getAsJsonObject().get("NewsId").getAsString().equals(newsId)) {
                return each.getAsJsonObject();
            }
        }
        throw new AssertionError(newsId);
    }

    /** Opened as a news list opens it, with the list's News. */
    private PostDetailsActivity open(String newsId) {
        return screen(newsId).get();
    }

    /**
     * The News comes from the same JSON the server serves, so its id, type and fields agree with
     * the details reply. setup() takes the activity through create, start and resume before
     * returning. The details still arrive later, which is why callers go through shown(),
     * nativeBody() or webPage() before asserting.
     */
    private ActivityController<PostDetailsActivity> screen(String newsId) {
        News listed = new Gson().fromJson(stored(newsId), News.class);
        Intent intent = new Intent(app(), PostDetailsActivity.class).putExtra("news", listed);
        return Robolectric.buildActivity(PostDetailsActivity.class, intent).setup();
    }

    /** A type-27 article keeps its app bar, turned black, with the close icon on it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void closeIconShowsOnTheBlackBarOfAType27Article() throws Exception {
        // deepCopy keeps the Type change on this intent's News only. The stored 1001 that the
        // server answers with is left as it is.
        JsonObject magazine = stored("1001").deepCopy();
        magazine.addProperty("Type", 27);
        Intent intent = new Intent(app(), PostDetailsActivity.class).putExtra("news", new Gson().fromJson(magazine, News.class));
        PostDetailsActivity article = Robolectric.buildActivity(PostDetailsActivity.class, intent).setup().get();
        // The bar and the icon are checked only once the native fragment is in frame_details.
        shown(article, FragmentTypeNative.class);
        assertEquals(View.VISIBLE, article.appbar.getVisibility());
        BitmapDrawable icon = (BitmapDrawable) article.btnClose.getDrawable();
        // Under GraphicsMode NATIVE, bitmaps carry real pixels, so the centre pixel can stand for
        // the icon's colour. assertReadable then compares that pixel with what shownOn reports
        // behind the button.
        int middle = icon.getBitmap().getPixel(icon.getBitmap().getWidth() / 2, icon.getBitmap().getHeight() / 2);
        assertReadable(middle, shownOn(article.btnClose));
    }

    /**
     * Polls frame_details until it holds a fragment of the requested type, then looks it up again
     * to return it. The unchecked cast matches the isInstance condition that was waited on.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(PostDetailsActivity article, Class<T> type) throws Exception {
        waitUntil(() -> type.isInstance(article.getSupportFragmentManager().findFragmentById(R.id.frame_details)));
        return (T) article.getSupportFragmentManager().findFragmentById(R.id.frame_details);
    }

    /**
     * The native fragment can be in place before its RecyclerView has an adapter. This second wait
     * stops row lookups from running against an empty list.
     */
    private static RecyclerView nativeBody(PostDetailsActivity article) throws Exception {
        FragmentTypeNative fragment = shown(article, FragmentTypeNative.class);
        waitUntil(() -> fragment.rvDetails.getAdapter() != null);
        return fragment.rvDetails;
    }

    /**
     * Waits for scrollView to become VISIBLE, which the tests take as the point where the web
     * fragment has been filled. Before that, the title, tags and latest-news views may still be
     * empty.
     */
    private static FragmentTypeWeb webPage(PostDetailsActivity article) throws Exception {
        FragmentTypeWeb fragment = shown(article, FragmentTypeWeb.class);
        waitUntil(() -> fragment.scrollView.getVisibility() == View.VISIBLE);
        return fragment;
    }

    /** The device's network: Wi-Fi (body videos play as they are scrolled to) or another one. */
    private static void connectedTo(int type) {
        // Replaces the active network seen through the ConnectivityManager with a connected one of
        // the given type. The remaining arguments set subtype 0 and available true.
        ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * scrollToPosition only requests a layout, and the 100 ms run lets that layout happen.
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so a row
     * that never appears ends in a NullPointerException here.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        runFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity consumes the intent, so a later call sees the one started after it.
     * If nothing was started, the null intent fails on getComponent. Otherwise the intent's class
     * is checked against screen and then returned so callers can read its extras.
     */
    private static Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void nativeArticleShowsItsParagraphsAndImages() throws Exception {
        // Body entries of a type the app does not show are left out, and do not move the middle ad
        for (int i = 0; i < 10; i++) {
            JsonObject quote = new JsonObject();
            quote.addProperty("type", "quote");
            // stored returns the live entry, so the server's 1001 reply now carries ten extra Body
            // entries. The row positions asserted below are the same as without them.
            stored("1001").getAsJsonArray("Body").add(quote);
        }
        RecyclerView body = nativeBody(open("1001"));
        // top ad, title box, p, photo, p, middle ad, related news, video, related article, credit,
        // bottom ad, tags, then the latest news
        assertEquals("Giá xăng giảm mạnh", text(row(body, 1), R.id.tv_title));
        assertEquals("Từ 15h chiều nay, giá xăng RON 95 giảm 980 đồng mỗi lít.", text(row(body, 2), R.id.tv_content));
        View photo = row(body, 3);
        ImageView image = photo.findViewById(R.id.iv_image);
        assertEquals(View.VISIBLE, image.getVisibility());
        // The expected height keeps a 600 by 400 proportion at full screen width. For example, a
        // 360 px screen gives 360 × 400 / 600 = 240 px, with integer division truncating any
        // remainder.
        assertEquals(Utils.getScreenWidth(app()) * 400 / 600, image.getLayoutParams().height);
        assertEquals("Người dân đổ xăng tại một cửa hàng ở Hà Nội.", text(photo, R.id.tv_caption));
        assertEquals("Đây là lần giảm thứ ba liên tiếp kể từ đầu tháng.", text(row(body, 4), R.id.tv_content));
        assertEquals("Theo Minh Anh", text(row(body, 9), R.id.tv_credit));
        View latest = row(body, 13);
        assertTrue(text(latest, R.id.tv_title).startsWith("Phố đi bộ mới bên hồ"));
        // Row 12 is the first latest-news row and shows the section header. Row 13, the second,
        // must hide it.
        assertEquals(View.GONE, latest.findViewById(R.id.layout_header).getVisibility());
        assertEquals(View.VISIBLE, row(body, 12).findViewById(R.id.layout_header).getVisibility());
    }

    @Test
    public void webArticleLoadsItsUrlWithTheNativeAppHeader() throws Exception {
        // The controller is kept so that the lifecycle steps further down can be driven on the
        // same activity.
        ActivityController<PostDetailsActivity> screen = screen("1002");
        FragmentTypeWeb web = webPage(screen.get());
        ShadowWebView page = shadowOf(web.webView);
        assertEquals("https://m.newsportal.example/pho-di-bo-moi-1002.htm", page.getLastLoadedUrl());
        // The URL is loaded together with an extra HTTP header, NativeApp set to "1".
        assertEquals("1", page.getLastAdditionalHttpHeaders().get("NativeApp"));
        assertEquals("Phố đi bộ mới bên hồ", web.tvTitle.getText().toString());
        assertEquals("phố đi bộ", ((TextView) web.tagLayout.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, web.layoutLastestNews.getVisibility());
        assertEquals(6, web.rvLatestNews.getAdapter().getItemCount());

        // With no video played, neither the start nor a return to the article asks for a video ad
        screen.pause().stop().restart().resume();
        // The 300 ms run gives any request caused by the pause, stop, restart and resume cycle
        // time to reach the server before its count for the video ad path is checked.
        runFor(300);
        assertEquals(0, newsApi.requestCount("/ssp_request/video/app"));
    }

    @Test
    public void webPageLinksStayOnThePortalOthersOpenTheBrowserVideosTheDialogPlayer() throws Exception {
        // Begins behind the player's licence check, which the licence stand-in refuses
        beginBehindLicenceCheck();
        PostDetailsActivity article = open("1002");
        FragmentTypeWeb web = webPage(article);
        WebViewClient client = shadowOf(web.webView).getWebViewClient();
        // A link on the portal is overridden (true) and loaded into the same WebView, so the
        // reader stays on the page.
        assertTrue(client.shouldOverrideUrlLoading(web.webView, "https://m.newsportal.example/xe-buyt-dien-1004.htm"));
        assertEquals("https://m.newsportal.example/xe-buyt-dien-1004.htm", shadowOf(web.webView).getLastLoadedUrl());
        // A link to another host is not loaded in the WebView. It starts an ACTION_VIEW intent for
        // the browser with that URL as data.
        client.shouldOverrideUrlLoading(web.webView, "https://other.example/bai-viet.htm");
        Intent browser = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://other.example/bai-viet.htm", browser.getDataString());

        // A URL under this scheme prefix, wrapping a media URL from the server, opens a dialog
        // player. The test then waits for that media file to be fetched and for the shared player
        // to report playing.
        client.shouldOverrideUrlLoading(web.webView, "mobile-news-reader-video://" + newsApi.media.url("/media/pho_di_bo-20s.wav"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitUntil(() -> newsApi.media.requestCount("/media/pho_di_bo-20s.wav") > 0);
        waitUntil(PlayerController.getInstance(app())::isPlaying);
    }

    @Test
    public void relatedNewsOpensAnArticleAndRelatedLinksTheInAppPage() throws Exception {
        PostDetailsActivity article = open("1001");
        RecyclerView body = nativeBody(article);
        // The relations list sits inside the title box at position 1. The 100 ms run lets this
        // nested RecyclerView lay out its own rows before one is clicked.
        RecyclerView relations = row(body, 1).findViewById(R.id.rv_news_relations);
        runFor(100);
        relations.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent related = started(article, RelatedNewsActivity.class);
        assertEquals("1002", ((News) related.getParcelableExtra("news")).getNewsId());
        // RelatedNewsActivity is assigned to a PostDetailsActivity variable, so it is a subclass.
        // For the web article 1002 it puts in the same web fragment.
        PostDetailsActivity second = Robolectric.buildActivity(RelatedNewsActivity.class, related).setup().get();
        assertEquals("Phố đi bộ mới bên hồ", webPage(second).tvTitle.getText().toString());

        RecyclerView links = row(body, 6).findViewById(R.id.rv_related_news);
        runFor(100);
        // getChildAt(0) is the first child that has been laid out, here the first related link.
        links.getChildAt(0).performClick();
        Intent link = started(article, WebviewActivity.class);
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, link).setup().get();
        assertEquals("https://m.newsportal.example/gia-dau-the-gioi-1003.htm", shadowOf(page.webView).getLastLoadedUrl());
        // The page's back button finishes the WebviewActivity.
        page.btnBack.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void shareCopyOpenInBrowserCommentAndTags() throws Exception {
        PostDetailsActivity article = open("1001");
        RecyclerView body = nativeBody(article);
        // Share, copy link and open-in-browser must all use this same article URL.
        String shareUrl = "https://newsportal.example/gia-xang-giam-manh-1001.htm";
        View top = row(body, 1);
        assertEquals("12 Bình luận", text(top, R.id.tv_comment_count));
        assertEquals("1,2K Chia sẻ", text(top, R.id.tv_share_count));

        article.rippleBtnShareBottom.performClick();
        runFor(250);
        // The started intent wraps the share intent under EXTRA_INTENT, as a chooser does. The 250
        // ms run before it lets what the click posts take place.
        Intent share = shadowOf(article).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(shareUrl, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Giá xăng giảm mạnh", share.getStringExtra(Intent.EXTRA_SUBJECT));

        article.btnOpenMenuMore.performClick();
        assertEquals(View.VISIBLE, article.layoutMenuMore.getVisibility());
        article.btnCoppyLink.performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shareUrl, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying the link also closes the menu, so it has to be opened again before
        // open-in-browser can be clicked.
        assertEquals(View.GONE, article.layoutMenuMore.getVisibility());
        article.btnOpenMenuMore.performClick();
        article.btnOpenBrowser.performClick();
        Intent browser = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(shareUrl, browser.getDataString());

        article.rippleBtnCommentBottom.performClick();
        runFor(250);
        Intent comments = started(article, CommentActivity2.class);
        // The comments screen gets the article id and zone as strings and the type as an int.
        assertEquals("1001", comments.getStringExtra("id"));
        assertEquals("5", comments.getStringExtra("zone"));
        assertEquals(1, comments.getIntExtra("type", 0));

        ViewGroup tags = row(body, 11).findViewById(R.id.tag_layout);
        // The first tag is shown with a trailing comma as a separator. The search started from it
        // must carry the key without that comma, with search_type 0.
        assertEquals("giá xăng,", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("năng lượng", ((TextView) tags.getChildAt(1)).getText().toString());
        tags.getChildAt(0).performClick();
        Intent search = started(article, SearchActivity.class);
        assertEquals("giá xăng", search.getStringExtra("search_key"));
        assertEquals(0, search.getIntExtra("search_type", -1));
    }

    @Test
    public void liveArticleGetsItsStreamFromTheStreamService() throws Exception {
        RecyclerView body = nativeBody(open("1006"));
        // getListDetails exposes the adapter's item list, and item 1 is the box-top entry. Its
        // News must hold the server's absolute media URL in Avatar5.
        News live = ((NewsComponents.BoxTopDetails) PostDetailsAdapter.getListDetails((PostDetailsAdapter) body.getAdapter()).get(1)).getNews();
        assertEquals(newsApi.media.url("/media/kenh1-120s.wav"), live.getAvatar5());
    }

    @Test
    public void newsIdOfANotificationOpensThatArticle() throws Exception {
        // Robolectric records started activities but does not launch them. MainActivity's forward
        // to PostDetailsActivity is therefore read from the shadow and then built by hand with the
        // same intent.
        Intent launch = new Intent(app(), MainActivity.class).putExtra("event_id", "1002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Intent opened = started(main, PostDetailsActivity.class);
        assertTrue(opened.getBooleanExtra("isFromNotif", false));
        PostDetailsActivity article = Robolectric.buildActivity(PostDetailsActivity.class, opened).setup().get();
        // Only the id came with the notification: the details fetched first give the web type.
        assertEquals("Phố đi bộ mới bên hồ", webPage(article).tvTitle.getText().toString());
    }

    @Test
    public void unknownArticleShowsTheServerMessageAndNoArticleCloses() throws Exception {
        News gone = new Gson().fromJson(stored("1003"), News.class);
        // 999 is not in the stored list, so the details request for it fails. The native fragment
        // is still put in frame_details and shows the server's message in tvError.
        gone.setNewsId("999");
        Intent intent = new Intent(app(), PostDetailsActivity.class).putExtra("news", gone);
        FragmentTypeNative fragment = shown(Robolectric.buildActivity(PostDetailsActivity.class, intent).setup().get(),
                FragmentTypeNative.class);
        waitUntil(() -> fragment.tvError.getVisibility() == View.VISIBLE);
        assertEquals("Bài viết không tồn tại hoặc đã bị gỡ.", fragment.tvError.getText().toString());

        // An intent with no news extra at all makes the activity finish during setup and show a
        // toast.
        PostDetailsActivity none = Robolectric.buildActivity(PostDetailsActivity.class,
                new Intent(app(), PostDetailsActivity.class)).setup().get();
        assertTrue(none.isFinishing());
        assertEquals("Không thể lấy thông tin bài viết", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bodyVideoPlaysFromItsPlayButtonAwayFromWifi() throws Exception {
        // Begins behind the player's licence check, which the licence stand-in refuses
        beginBehindLicenceCheck();
        connectedTo(ConnectivityManager.TYPE_MOBILE);
        RecyclerView body = nativeBody(open("1001"));
        View video = row(body, 7);
        // A full second on a mobile network with the video row in view must not request the
        // video's media. Only the play button below starts it.
        runFor(1000);
        assertEquals(0, newsApi.media.requestCount("/media/cay_xang-20s.wav"));
        video.findViewById(R.id.btn_play).performClick();
        waitUntil(PlayerController.getInstance(app())::isPlaying);
        assertTrue(newsApi.media.requestCount("/media/cay_xang-20s.wav") > 0);
    }

    @Test
    public void bodyVideoPlaysThroughThePlayerWhenScrolledToOnWifi() throws Exception {
        // Begins behind the player's licence check, which the licence stand-in refuses
        beginBehindLicenceCheck();
        connectedTo(ConnectivityManager.TYPE_WIFI);
        RecyclerView body = nativeBody(open("1001"));
        // smoothScrollToPosition animates. The wait below keeps the looper running until the
        // scroll reaches row 7 and its media is requested.
        body.smoothScrollToPosition(7);
        waitUntil(() -> newsApi.media.requestCount("/media/cay_xang-20s.wav") > 0);
        waitUntil(PlayerController.getInstance(app())::isPlaying);
        View video = body.findViewHolderForAdapterPosition(7).itemView;
        assertEquals(View.VISIBLE, video.findViewById(R.id.player_view).getVisibility());
    }

    /** The top video's row once it has the player back from the full-screen player. */
    private static View topVideoBack() throws Exception {
        // Polls the controller's current player listener until it is the adapter's top-details
        // holder, then returns that holder's row. Callers click the row that actually holds the
        // player, not one found before the screen turned.
        PlayerController controller = PlayerController.getInstance(app());
        waitUntil(() -> PlayerController.getPlayerListener(controller) instanceof PostDetailsAdapter.BoxTopDetailsViewHolder);
        return ((PostDetailsAdapter.BoxTopDetailsViewHolder) PlayerController.getPlayerListener(controller)).itemView;
    }

    private static void turnTo(ActivityController<PostDetailsActivity> screen, String orientation) {
        // Changes only the orientation qualifier ("+land" or "+port") and delivers the new
        // configuration through the controller, as a turn of the device would.
        RuntimeEnvironment.setQualifiers(orientation);
        screen.configurationChange(screen.get().getResources().getConfiguration());
    }

    @Test
    public void topVideosFullScreenButtonOpensTheFullScreenPlayerWhoseButtonComesBack() throws Exception {
        // Begins behind the player's licence check, which the licence stand-in refuses
        beginBehindLicenceCheck();
        // Type 13 and a relative Avatar5 path are set on the stored 1003 before the screen is
        // built. Both the intent's News and the server's details therefore carry them, which gives
        // the top row its play and full-screen buttons.
        stored("1003").addProperty("Type", 13);
        stored("1003").addProperty("Avatar5", "/media/top-30s.wav");
        ActivityController<PostDetailsActivity> screen = screen("1003");
        PostDetailsActivity article = screen.get();
        View top = row(nativeBody(article), 1);
        // Turned with nothing playing, the full screen shows: a tap on it over the top video's play button plays nothing
        turnTo(screen, "+land");
        tapOver(article, top.findViewById(R.id.btn_play));
        runFor(1000);
        // After a second of running, the tap over the full screen must still have left the shared
        // player idle.
        assertFalse(PlayerController.getInstance(app()).isPlaying());
        turnTo(screen, "+port");
        // Another screen left the shared flag at full screen, as the five-minute screen's toggle does
        PlayerController.setFullScreen(PlayerController.getInstance(app()), true);
        top.findViewById(R.id.btn_play).performClick();
        waitUntil(PlayerController.getInstance(app())::isPlaying);
        // With a video playing, the top row's full-screen button asks for sensor landscape and
        // hands the player to playerViewFull.
        top.findViewById(R.id.exo_fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, article.getRequestedOrientation());
        waitUntil(() -> article.playerViewFull.getPlayer() != null);

        // Turned, the full-screen player's button turns the screen back
        RuntimeEnvironment.setQualifiers("+land");
        // The actual turn to landscape is delivered with layoutFullScreen showing. That layout's
        // own full-screen button must then ask for portrait without finishing the activity.
        screen.configurationChange(article.getResources().getConfiguration());
        assertEquals(View.VISIBLE, article.layoutFullScreen.getVisibility());
        article.playerViewFull.findViewById(R.id.exo_fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, article.getRequestedOrientation());
        assertFalse(article.isFinishing());

        // Left full screen with back instead, the top video's next tap enters at once
        turnTo(screen, "+port");
        topVideoBack().findViewById(R.id.exo_fullscreen).performClick();
        turnTo(screen, "+land");
        // Back is pressed while in landscape. The next tap on the top row's button, after turning
        // to portrait, must ask for landscape again straight away.
        article.onBackPressed();
        turnTo(screen, "+port");
        topVideoBack().findViewById(R.id.exo_fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, article.getRequestedOrientation());
    }
}
