package vn.brirevex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the news API's home tab, over stubs/data/home.json: home answers the headline news
 * (HomeNewsPosition), the first page of the news stream and the boxes, each with its stored
 * setting; news/stream-home/paging the stream's next pages (page_index from 1; empty past the end).
 * The news are those of stubs/data/news.json as NewsRoutes lists them, the videos those of
 * videos.json, the poll that of vote.json with its current counts. Computed on each request: the
 * stream (the news not in the headline, newest first, StreamPageSize a page), ReadMost (the stored
 * read counts, most read first), OldNews (the news of the days before the newest news' day, newest
 * first), VideoHot (the most viewed videos outside the festival) and Trend (the news' tags, most used
 * first, with their names without accents as UnsignName). The event box, the news not to skip and
 * the weather's cities and video are stored.
 */
class HomeRoutes {

    /** The most news or videos a computed box holds. */
    private static final int BOX_SIZE = 5;

    static void register(NewsApiServer server) {
        server.route(NewsApiServer.MAIN + "home", request -> {
            JsonObject refused = NewsApiServer.refuseWithoutSecret(request);
            if (refused != null) {
                return refused;
            }
            synchronized (server.data) {
                return NewsApiServer.envelope(1, "", home(server));
            }
        });
        server.route(NewsApiServer.MAIN + "news/stream-home/paging", request -> {
            JsonObject refused = NewsApiServer.refuseWithoutSecret(request);
            if (refused != null) {
                return refused;
            }
            JsonObject data = new JsonObject();
            synchronized (server.data) {
                data.add("News", streamPage(server, request.intField("page_index", 0)));
            }
            return NewsApiServer.envelope(1, "", data);
        });
    }

    private static JsonObject home(NewsApiServer server) {
        JsonObject stored = stored(server);
        JsonObject data = new JsonObject();
        JsonObject headline = new JsonObject();
        headline.add("Data", news(server, stored.getAsJsonObject("HomeNewsPosition").getAsJsonArray("NewsIds")));
        data.add("HomeNewsPosition", headline);
        JsonObject stream = new JsonObject();
        stream.add("Data", streamPage(server, 0));
        data.add("NewsStream", stream);

        data.add("EventBox", box(server, "EventBox", "Data", news(server, stored.getAsJsonObject("EventBox").getAsJsonArray("NewsIds"))));
        String dontSkip = stored.getAsJsonObject("NewsDontSkip").get("NewsId").getAsString();
        data.add("NewsDontSkip", box(server, "NewsDontSkip", "News", NewsRoutes.summary(server, NewsRoutes.find(server, dontSkip))));
        data.add("ReadMost", box(server, "ReadMost", "Data", readMost(server)));
        data.add("OldNews", box(server, "OldNews", "Data", oldNews(server)));
        data.add("VideoHot", box(server, "VideoHot", "Videos", videoHot(server)));
        data.add("Trend", box(server, "Trend", "Data", trends(server)));

        JsonObject weather = stored.getAsJsonObject("Weather");
        JsonObject weatherBox = box(server, "Weather", "Data", weather.get("Data"));
        weatherBox.add("VideoTop1", VideoRoutes.reply(server, VideoRoutes.find(server, weather.get("VideoId").getAsInt()), null));
        data.add("Weather", weatherBox);

        JsonObject poll = VoteRoutes.poll(server, stored.getAsJsonObject("Vote").get("VoteId").getAsInt());
        if (poll != null) {
            data.add("Vote", box(server, "Vote", "Data", poll));
        }
        return data;
    }

    private static JsonObject stored(NewsApiServer server) {
        return server.data.getAsJsonObject("home");
    }

    /** A box of the home: its stored setting and its content under key. */
    private static JsonObject box(NewsApiServer server, String name, String key, JsonElement content) {
        JsonObject box = new JsonObject();
        box.add("setting", stored(server).getAsJsonObject(name).get("setting"));
        box.add(key, content);
        return box;
    }

    /** The news with these ids, in this order, as the lists carry them. */
    private static JsonArray news(NewsApiServer server, JsonArray ids) {
        JsonArray news = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject found = NewsRoutes.find(server, id.getAsString());
            if (found != null) {
                news.add(NewsRoutes.summary(server, found));
            }
        }
        return news;
    }

    private static List<JsonObject> newestFirst(NewsApiServer server) {
        List<JsonObject> news = new ArrayList<>();
        for (JsonElement each : server.data.getAsJsonObject("news").getAsJsonArray("list")) {
            news.add(each.getAsJsonObject());
        }
        news.sort(Comparator.comparing((JsonObject item) -> item.get("DistributionDate").getAsString()).reversed());
        return news;
    }

    private static JsonArray first(NewsApiServer server, List<JsonObject> news) {
        JsonArray box = new JsonArray();
        for (int i = 0; i < news.size() && box.size() < BOX_SIZE; i++) {
            box.add(NewsRoutes.summary(server, news.get(i)));
        }
        return box;
    }

    /** Page pageIndex (0 the home's own) of the news outside the headline, newest first. */
    private static JsonArray streamPage(NewsApiServer server, int pageIndex) {
        Set<String> headline = new HashSet<>();
        for (JsonElement id : stored(server).getAsJsonObject("HomeNewsPosition").getAsJsonArray("NewsIds")) {
            headline.add(id.getAsString());
        }
        List<JsonObject> stream = newestFirst(server);
        stream.removeIf(news -> headline.contains(news.get("NewsId").getAsString()));
        int pageSize = stored(server).get("StreamPageSize").getAsInt();
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, pageIndex * pageSize); i < stream.size() && page.size() < pageSize; i++) {
            page.add(NewsRoutes.summary(server, stream.get(i)));
        }
        return page;
    }

    private static JsonArray readMost(NewsApiServer server) {
        JsonObject reads = stored(server).getAsJsonObject("ReadMost").getAsJsonObject("Reads");
        List<JsonObject> news = newestFirst(server);
        news.sort(Comparator.comparingInt((JsonObject item) -> {
            JsonElement count = reads.get(item.get("NewsId").getAsString());
            return count == null ? 0 : count.getAsInt();
        }).reversed());
        return first(server, news);
    }

    private static JsonArray oldNews(NewsApiServer server) {
        List<JsonObject> news = newestFirst(server);
        if (!news.isEmpty()) {
            String newestDay = news.get(0).get("DistributionDate").getAsString().substring(0, 10);
            news.removeIf(item -> item.get("DistributionDate").getAsString().substring(0, 10).equals(newestDay));
        }
        return first(server, news);
    }

    private static JsonArray videoHot(NewsApiServer server) {
        List<JsonObject> videos = VideoRoutes.select(server, video -> video.get("ZoneId").getAsInt() != VideoRoutes.FESTIVAL_ZONE);
        videos.sort(Comparator.comparingInt((JsonObject video) -> video.get("Views").getAsInt()).reversed());
        JsonArray box = new JsonArray();
        for (int i = 0; i < videos.size() && box.size() < BOX_SIZE; i++) {
            box.add(VideoRoutes.reply(server, videos.get(i), null));
        }
        return box;
    }

    /** The tags of the stored news, the most used first (then in the order they first appear). */
    private static JsonArray trends(NewsApiServer server) {
        Map<Integer, JsonObject> tags = new LinkedHashMap<>();
        Map<Integer, Integer> uses = new LinkedHashMap<>();
        for (JsonElement each : server.data.getAsJsonObject("news").getAsJsonArray("list")) {
            JsonObject news = each.getAsJsonObject();
            if (!news.has("Tags")) {
                continue;
            }
            for (JsonElement element : news.getAsJsonArray("Tags")) {
                JsonObject tag = element.getAsJsonObject();
                int id = tag.get("Id").getAsInt();
                tags.putIfAbsent(id, tag);
                uses.merge(id, 1, Integer::sum);
            }
        }
        List<Integer> ids = new ArrayList<>(tags.keySet());
        ids.sort(Comparator.comparingInt((Integer id) -> uses.get(id)).reversed());
        JsonArray trends = new JsonArray();
        for (Integer id : ids) {
            JsonObject tag = tags.get(id);
            String name = tag.get("Name").getAsString();
            JsonObject trend = new JsonObject();
            trend.addProperty("Id", id);
            trend.addProperty("Name", name);
            trend.addProperty("UnsignName", Normalizer.normalize(name, Normalizer.Form.NFD)
                    .replaceAll("\\p{M}", "").replace('đ', 'd').replace('Đ', 'D'));
            trend.add("Url", tag.get("Url"));
            trends.add(trend);
        }
        return trends;
    }
}
