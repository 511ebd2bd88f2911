package vn.brirevex.stub;

import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.Locale;

/**
 * Stand-in for the news API's search, over the articles of stubs/data/news.json and the videos of
 * stubs/data/videos.json: news/search answers page page_index of the articles whose Title holds
 * key_word (newest first, ZoneRoutes.PAGE_SIZE a page), video/search page page_index of the videos
 * whose Name holds it (newest first, VideoRoutes.PAGE_SIZE a page); both empty past the end. The
 * match ignores case; an empty key_word matches nothing.
 */
class SearchRoutes {

    static void register(NewsApiServer server) {
        server.route(NewsApiServer.MAIN + "news/search", request -> {
            JsonObject refused = NewsApiServer.refuseWithoutSecret(request);
            if (refused != null) {
                return refused;
            }
            String keyWord = request.field("key_word");
            synchronized (server.data) {
                return NewsApiServer.envelope(1, "", ZoneRoutes.page(server,
                        ZoneRoutes.newestFirst(server, news -> holds(news.get("Title").getAsString(), keyWord)),
                        request.intField("page_index", 1), ZoneRoutes.PAGE_SIZE));
            }
        });
        server.route(NewsApiServer.MAIN + "video/search", request -> {
            JsonObject refused = NewsApiServer.refuseWithoutSecret(request);
            if (refused != null) {
                return refused;
            }
            String keyWord = request.field("key_word");
            JsonObject data = new JsonObject();
            synchronized (server.data) {
                data.add("Videos", VideoRoutes.page(server, video -> holds(video.get("Name").getAsString(), keyWord),
                        request.intField("page_index", 1), null));
            }
            return NewsApiServer.envelope(1, "", data);
        });
    }

    /** Whether text holds keyWord, case aside (both in the same Unicode form). */
    private static boolean holds(String text, String keyWord) {
        return keyWord != null && !keyWord.trim().isEmpty() && folded(text).contains(folded(keyWord.trim()));
    }

    private static String folded(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFC).toLowerCase(Locale.ROOT);
    }
}
