package vn.brirevex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stand-in for the news API's categories, over stubs/data/zones.json (Menu: the zones of the menu;
 * BoxEventsToday: its setting and the ids of the event news; BoxMostReadNews: its setting and the
 * stored read count of each news id) and the articles of stubs/data/news.json: menu answers the
 * stored zones; zone answers a zone's first page of news (newest first, PAGE_SIZE a page), the event
 * news and the zone's most read news (by stored read count, BOX_SIZE of them); zone/paging answers
 * page page_index of the zone's news, empty past the end. A zone the menu does not list is refused.
 */
class ZoneRoutes {

    static final int PAGE_SIZE = 10;

    private static final int BOX_SIZE = 5;

    static void register(NewsApiServer server) {
        server.route(NewsApiServer.MAIN + "menu", request -> {
            JsonObject refused = NewsApiServer.refuseWithoutSecret(request);
            if (refused != null) {
                return refused;
            }
            JsonObject data = new JsonObject();
            synchronized (server.data) {
                data.add("Data", stored(server).getAsJsonArray("Menu").deepCopy());
            }
            return NewsApiServer.envelope(1, "", data);
        });
        server.route(NewsApiServer.MAIN + "zone", request -> zone(server, request, true));
        server.route(NewsApiServer.MAIN + "zone/paging", request -> zone(server, request, false));
    }

    private static JsonObject zone(NewsApiServer server, NewsApiServer.Request request, boolean firstPage) {
        JsonObject refused = NewsApiServer.refuseWithoutSecret(request);
        if (refused != null) {
            return refused;
        }
        int zoneId = request.intField("zone_id", 0);
        synchronized (server.data) {
            if (!inMenu(server, zoneId)) {
                return NewsApiServer.envelope(0, "Chuyên mục không tồn tại.", null);
            }
            List<JsonObject> news = newestFirst(server, item -> item.get("ZoneId").getAsInt() == zoneId);
            JsonObject data = new JsonObject();
            data.add("News", page(server, news, firstPage ? 1 : request.intField("page_index", 1), PAGE_SIZE));
            if (firstPage) {
                data.add("BoxEventsToday", eventsToday(server));
                data.add("BoxMostReadNews", mostRead(server, news));
            }
            return NewsApiServer.envelope(1, "", data);
        }
    }

    private static JsonObject stored(NewsApiServer server) {
        return server.data.getAsJsonObject("zones");
    }

    private static boolean inMenu(NewsApiServer server, int zoneId) {
        for (JsonElement zone : stored(server).getAsJsonArray("Menu")) {
            if (zone.getAsJsonObject().get("Id").getAsInt() == zoneId) {
                return true;
            }
        }
        return false;
    }

    /** The stored articles that match, newest first. */
    static List<JsonObject> newestFirst(NewsApiServer server, Predicate<JsonObject> filter) {
        List<JsonObject> news = new ArrayList<>();
        for (JsonElement each : server.data.getAsJsonObject("news").getAsJsonArray("list")) {
            if (filter.test(each.getAsJsonObject())) {
                news.add(each.getAsJsonObject());
            }
        }
        news.sort(Comparator.comparing((JsonObject item) -> item.get("DistributionDate").getAsString()).reversed());
        return news;
    }

    /** Page pageIndex (from 1) of the articles, as the lists carry them; empty past the end. */
    static JsonArray page(NewsApiServer server, List<JsonObject> news, int pageIndex, int pageSize) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (pageIndex - 1) * pageSize); i < news.size() && page.size() < pageSize; i++) {
            page.add(NewsRoutes.summary(server, news.get(i)));
        }
        return page;
    }

    private static JsonObject eventsToday(NewsApiServer server) {
        JsonObject stored = stored(server).getAsJsonObject("BoxEventsToday");
        JsonArray events = new JsonArray();
        for (JsonElement id : stored.getAsJsonArray("NewsIds")) {
            JsonObject news = NewsRoutes.find(server, id.getAsString());
            if (news != null) {
                events.add(NewsRoutes.summary(server, news));
            }
        }
        JsonObject box = new JsonObject();
        box.add("setting", stored.get("setting").deepCopy());
        box.add("EventsToday", events);
        return box;
    }

    /** The zone's articles read most, by their stored read counts (none counts 0). */
    private static JsonObject mostRead(NewsApiServer server, List<JsonObject> zoneNews) {
        JsonObject stored = stored(server).getAsJsonObject("BoxMostReadNews");
        JsonObject reads = stored.getAsJsonObject("Reads");
        List<JsonObject> news = new ArrayList<>(zoneNews);
        news.sort(Comparator.comparingInt((JsonObject item) -> {
            JsonElement count = reads.get(item.get("NewsId").getAsString());
            return count == null ? 0 : count.getAsInt();
        }).reversed());
        JsonObject box = new JsonObject();
        box.add("setting", stored.get("setting").deepCopy());
        box.add("MostReadNews", page(server, news, 1, BOX_SIZE));
        return box;
    }
}
