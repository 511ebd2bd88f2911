package vn.brirevex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the news API's articles, over stubs/data/news.json: a list of News with the keys
 * the app's model reads, plus RelatedIds (the ids the detail lists as NewsRelation). news/detail
 * answers an article without its body (the web renderer loads its Url), news/detail-native with its
 * Body (the JSON array the native renderer parses), news/lastest/paging the articles newest first,
 * page_size a page. CommentCount is counted from the stored comments (comments.json); strings that
 * start with "/media/" are paths on the media stand-in (NewsApiServer.media), other strings that
 * start with "/" (images) paths on this server.
 */
class NewsRoutes {

    static void register(NewsApiServer server) {
        server.route(NewsApiServer.MAIN + "news/detail", request -> detail(server, request, false));
        server.route(NewsApiServer.MAIN + "news/detail-native", request -> detail(server, request, true));
        server.route(NewsApiServer.MAIN + "news/lastest/paging", request -> {
            JsonObject refused = NewsApiServer.refuseWithoutSecret(request);
            if (refused != null) {
                return refused;
            }
            int pageIndex = request.intField("page_index", 1);
            int pageSize = request.intField("page_size", 20);
            JsonArray page = new JsonArray();
            synchronized (server.data) {
                List<JsonObject> newest = new ArrayList<>();
                for (JsonElement each : list(server)) {
                    newest.add(each.getAsJsonObject());
                }
                newest.sort(Comparator.comparing((JsonObject news) -> news.get("DistributionDate").getAsString()).reversed());
                for (int i = Math.max(0, (pageIndex - 1) * pageSize); i < newest.size() && page.size() < pageSize; i++) {
                    page.add(summary(server, newest.get(i)));
                }
            }
            JsonObject data = new JsonObject();
            data.add("News", page);
            return NewsApiServer.envelope(1, "", data);
        });
    }

    private static JsonObject detail(NewsApiServer server, NewsApiServer.Request request, boolean withBody) {
        JsonObject refused = NewsApiServer.refuseWithoutSecret(request);
        if (refused != null) {
            return refused;
        }
        synchronized (server.data) {
            JsonObject stored = find(server, request.field("news_id"));
            if (stored == null) {
                return NewsApiServer.envelope(0, "Bài viết không tồn tại hoặc đã bị gỡ.", null);
            }
            JsonObject news = summary(server, stored);
            if (withBody && stored.has("Body")) {
                news.add("Body", pointed(server, stored.get("Body")));
            }
            JsonArray relation = new JsonArray();
            if (stored.has("RelatedIds")) {
                for (JsonElement id : stored.getAsJsonArray("RelatedIds")) {
                    JsonObject related = find(server, id.getAsString());
                    if (related != null) {
                        relation.add(summary(server, related));
                    }
                }
            }
            news.add("NewsRelation", relation);
            news.addProperty("CommentCount", commentCount(server, stored.get("NewsId").getAsString()));
            JsonObject data = new JsonObject();
            data.add("News", news);
            return NewsApiServer.envelope(1, "", data);
        }
    }

    /** An article as the lists carry it: no Body or RelatedIds, its paths on this server. */
    static JsonObject summary(NewsApiServer server, JsonObject stored) {
        JsonObject news = stored.deepCopy();
        news.remove("Body");
        news.remove("RelatedIds");
        return pointed(server, news).getAsJsonObject();
    }

    static JsonObject find(NewsApiServer server, String newsId) {
        for (JsonElement each : list(server)) {
            if (each.getAsJsonObject().get("NewsId").getAsString().equals(newsId)) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray list(NewsApiServer server) {
        return server.data.getAsJsonObject("news").getAsJsonArray("list");
    }

    /** The news item's comments (object type 1) among the stored ones. */
    private static int commentCount(NewsApiServer server, String newsId) {
        int count = 0;
        for (JsonElement each : server.data.getAsJsonObject("comments").getAsJsonArray("list")) {
            JsonObject comment = each.getAsJsonObject();
            if (newsId.equals(comment.get("object_id").getAsString()) && "1".equals(comment.get("object_type").getAsString())) {
                count++;
            }
        }
        return count;
    }

    private static JsonElement pointed(NewsApiServer server, JsonElement json) {
        return JsonParser.parseString(json.toString().replace("\"/media/", "\"" + server.media.url("/media/"))
                .replace("\"/", "\"" + server.url("/")));
    }
}
