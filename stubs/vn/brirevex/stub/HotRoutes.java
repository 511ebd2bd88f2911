package vn.brirevex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the news API's hot tab, over stubs/data/hot.json: the ids of the hot articles
 * (news.json) and hot videos (videos.json), in their order, and the breaking news, each entry an
 * article ({"news": id}) or a video ({"video": id}). hot/paging answers page page_index (from 1)
 * of both lists, PAGE_SIZE of each a page, as News and Videos; get-notify answers the breaking
 * news as News, a video as the news item the app opens as a video: its Id as NewsId and its file
 * as Avatar5. Ids missing from the stored articles and videos are skipped.
 */
class HotRoutes {

    static final int PAGE_SIZE = 4;

    static void register(NewsApiServer server) {
        server.route(NewsApiServer.MAIN + "hot/paging", request -> {
            JsonObject refused = NewsApiServer.refuseWithoutSecret(request);
            if (refused != null) {
                return refused;
            }
            int pageIndex = request.intField("page_index", 1);
            JsonArray news = new JsonArray();
            JsonArray videos = new JsonArray();
            synchronized (server.data) {
                JsonObject hot = server.data.getAsJsonObject("hot");
                for (JsonElement id : page(hot.getAsJsonArray("news"), pageIndex)) {
                    JsonObject stored = NewsRoutes.find(server, id.getAsString());
                    if (stored != null) {
                        news.add(NewsRoutes.summary(server, stored));
                    }
                }
                for (JsonElement id : page(hot.getAsJsonArray("videos"), pageIndex)) {
                    JsonObject stored = VideoRoutes.find(server, id.getAsInt());
                    if (stored != null) {
                        videos.add(VideoRoutes.reply(server, stored, null));
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("News", news);
            data.add("Videos", videos);
            return NewsApiServer.envelope(1, "", data);
        });
        server.route(NewsApiServer.MAIN + "get-notify", request -> {
            JsonObject refused = NewsApiServer.refuseWithoutSecret(request);
            if (refused != null) {
                return refused;
            }
            JsonArray news = new JsonArray();
            synchronized (server.data) {
                for (JsonElement each : server.data.getAsJsonObject("hot").getAsJsonArray("breaking")) {
                    JsonObject entry = each.getAsJsonObject();
                    JsonObject item;
                    if (entry.has("video")) {
                        item = asNews(server, VideoRoutes.find(server, entry.get("video").getAsInt()));
                    } else {
                        JsonObject stored = NewsRoutes.find(server, entry.get("news").getAsString());
                        item = stored == null ? null : NewsRoutes.summary(server, stored);
                    }
                    if (item != null) {
                        news.add(item);
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("News", news);
            return NewsApiServer.envelope(1, "", data);
        });
    }

    /** Page pageIndex (from 1) of the ids, PAGE_SIZE a page; empty past the end. */
    private static JsonArray page(JsonArray ids, int pageIndex) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (pageIndex - 1) * PAGE_SIZE); i < ids.size() && page.size() < PAGE_SIZE; i++) {
            page.add(ids.get(i));
        }
        return page;
    }

    /** A stored video as a breaking news item, or null for no video. */
    private static JsonObject asNews(NewsApiServer server, JsonObject stored) {
        if (stored == null) {
            return null;
        }
        JsonObject video = VideoRoutes.reply(server, stored, null);
        JsonObject news = new JsonObject();
        news.addProperty("NewsId", video.get("Id").getAsString());
        news.add("Title", video.get("Name"));
        news.add("Sapo", video.get("Description"));
        news.add("Avatar", video.get("Avatar"));
        news.add("Avatar5", video.get("FileName"));
        news.add("ZoneId", video.get("ZoneId"));
        news.add("ZoneName", video.get("ZoneName"));
        news.add("DistributionDate", video.get("DistributionDate"));
        news.add("Url", video.get("Url"));
        return news;
    }
}
