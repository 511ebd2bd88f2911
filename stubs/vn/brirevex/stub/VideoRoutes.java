package vn.brirevex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the videos of the news API, over stubs/data/videos.json (a list of videos with the
 * app's VideoMain keys, plus ProgramId, the programme a video belongs to; NewsId names its related
 * articles in news.json, ids separated by commas): the video tab (video/vod/home, its paging, a
 * zone's paging, the festival zone's paging with the user's votes), a video's detail (with its
 * related articles and the other videos of its zone), a programme's videos, and likes (add-like,
 * remove-like count on the video). Lists are newest first, PAGE_SIZE a page. A stored FileName or
 * Avatar that is a path (/media/NAME-Ns.wav) is answered as a URL of the server's media stand-in,
 * which serves the media and no images.
 */
class VideoRoutes {

    static final int PAGE_SIZE = 8;

    /** The festival zone: its list carries the user's votes (see voteanswerlucky/add). */
    static final int FESTIVAL_ZONE = 9999;

    /** How many videos each of the tab's two boxes holds. */
    private static final int BOX_SIZE = 5;

    static void register(NewsApiServer server) {
        server.route(NewsApiServer.MAIN + "video/vod/home", request -> guarded(server, request, () -> {
            JsonObject data = vodPage(server, video -> video.get("ZoneId").getAsInt() != FESTIVAL_ZONE, 1, null);
            data.add("Zones", zones(server));
            data.add("VideosInterested", box(server, 3, "Có thể bạn quan tâm",
                    Comparator.comparingInt(video -> -video.get("Views").getAsInt())));
            data.add("VideosLatest", box(server, 6, "Video mới nhất", newestFirst()));
            return NewsApiServer.envelope(1, "", data);
        }));
        server.route(NewsApiServer.MAIN + "video/vod/home/paging", request -> guarded(server, request, () ->
                NewsApiServer.envelope(1, "", vodPage(server, video -> video.get("ZoneId").getAsInt() != FESTIVAL_ZONE,
                        request.intField("page_index", 1), null))));
        server.route(NewsApiServer.MAIN + "video/vod/zone/paging", request -> guarded(server, request, () -> {
            int zoneId = request.intField("zone_id", 0);
            return NewsApiServer.envelope(1, "", vodPage(server, video -> video.get("ZoneId").getAsInt() == zoneId,
                    request.intField("page_index", 1), null));
        }));
        server.route(NewsApiServer.MAIN + "video/vod/tvsongfestival/paging", request -> guarded(server, request, () -> {
            int zoneId = request.intField("zone_id", FESTIVAL_ZONE);
            return NewsApiServer.envelope(1, "", vodPage(server, video -> video.get("ZoneId").getAsInt() == zoneId,
                    request.intField("page_index", 1), request.field("user_id")));
        }));
        server.route(NewsApiServer.MAIN + "video/program/video-paging", request -> guarded(server, request, () -> {
            int programId = request.intField("program_id", 0);
            JsonObject data = new JsonObject();
            data.add("Videos", page(server, video -> video.has("ProgramId") && video.get("ProgramId").getAsInt() == programId,
                    request.intField("page_index", 1), null));
            return NewsApiServer.envelope(1, "", data);
        }));
        server.route(NewsApiServer.MAIN + "video/detail", request -> guarded(server, request, () -> {
            JsonObject video = find(server, request.intField("id", -1));
            if (video == null) {
                return NewsApiServer.envelope(0, "Không tìm thấy video.", null);
            }
            int id = video.get("Id").getAsInt();
            int zoneId = video.get("ZoneId").getAsInt();
            JsonObject data = new JsonObject();
            data.add("Video", reply(server, video, null));
            data.add("NewsRelation", newsRelation(server, video));
            data.add("OtherVideos", page(server, other -> other.get("ZoneId").getAsInt() == zoneId
                    && other.get("Id").getAsInt() != id, 1, null));
            return NewsApiServer.envelope(1, "", data);
        }));
        server.route(NewsApiServer.MAIN + "add-like", request -> guarded(server, request, () -> {
            JsonObject video = likedVideo(server, request);
            if (video == null) {
                return NewsApiServer.envelope(0, "Không tìm thấy video.", null);
            }
            // like_type 1 is a like, 0 a dislike; un_vote names the reaction it replaces, -1 none.
            int likeType = request.intField("like_type", -1);
            if (likeType != 0 && likeType != 1) {
                return NewsApiServer.envelope(0, "Sai like_type.", null);
            }
            count(video, likeType, 1);
            int replaced = request.intField("un_vote", -1);
            if (replaced != -1) {
                count(video, 1 - likeType, -1);
            }
            return NewsApiServer.envelope(1, "", null);
        }));
        server.route(NewsApiServer.MAIN + "remove-like", request -> guarded(server, request, () -> {
            JsonObject video = likedVideo(server, request);
            int likeType = request.intField("like_type", -1);
            if (video == null || (likeType != 0 && likeType != 1)) {
                return NewsApiServer.envelope(0, "Không tìm thấy video.", null);
            }
            count(video, likeType, -1);
            return NewsApiServer.envelope(1, "", null);
        }));
    }

    /** The stored video with this id, or null. */
    static JsonObject find(NewsApiServer server, int id) {
        for (JsonElement video : server.data.getAsJsonArray("videos")) {
            if (video.getAsJsonObject().get("Id").getAsInt() == id) {
                return video.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A stored video as the app receives it: its media and image paths made URLs of the media
     * stand-in and, for a user's festival list, check_voted 1 when that user has voted for it.
     */
    static JsonObject reply(NewsApiServer server, JsonObject video, String userId) {
        JsonObject copy = video.deepCopy();
        for (String key : new String[]{"FileName", "Avatar"}) {
            String path = video.has(key) ? video.get(key).getAsString() : "";
            if (path.startsWith("/")) {
                copy.addProperty(key, server.media.url(path));
            }
        }
        if (userId != null) {
            copy.addProperty("check_voted", VoteRoutes.hasVoted(server, userId, video.get("Id").getAsString()) ? 1 : 0);
        }
        return copy;
    }

    /** The articles of news.json the video names in NewsId (ids separated by commas). */
    private static JsonArray newsRelation(NewsApiServer server, JsonObject video) {
        JsonArray related = new JsonArray();
        if (video.has("NewsId") && server.data.has("news")) {
            for (String newsId : video.get("NewsId").getAsString().split(",")) {
                JsonObject news = NewsRoutes.find(server, newsId.trim());
                if (news != null) {
                    related.add(NewsRoutes.summary(server, news));
                }
            }
        }
        return related;
    }

    /** The stored videos that match, newest first. */
    static List<JsonObject> select(NewsApiServer server, Predicate<JsonObject> filter) {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement video : server.data.getAsJsonArray("videos")) {
            if (filter.test(video.getAsJsonObject())) {
                videos.add(video.getAsJsonObject());
            }
        }
        videos.sort(newestFirst());
        return videos;
    }

    /** Page pageIndex (from 1) of the matching videos, newest first; empty past the end. */
    static JsonArray page(NewsApiServer server, Predicate<JsonObject> filter, int pageIndex, String userId) {
        List<JsonObject> videos = select(server, filter);
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (pageIndex - 1) * PAGE_SIZE); i < videos.size() && page.size() < PAGE_SIZE; i++) {
            page.add(reply(server, videos.get(i), userId));
        }
        return page;
    }

    private static Comparator<JsonObject> newestFirst() {
        return Comparator.comparing((JsonObject video) -> video.get("DistributionDate").getAsString()).reversed();
    }

    private static JsonObject vodPage(NewsApiServer server, Predicate<JsonObject> filter, int pageIndex, String userId) {
        JsonObject data = new JsonObject();
        data.add("Videos", page(server, filter, pageIndex, userId));
        return data;
    }

    /** The zones of the stored videos, in the order they first appear. */
    private static JsonArray zones(NewsApiServer server) {
        Map<Integer, String> names = new LinkedHashMap<>();
        for (JsonElement element : server.data.getAsJsonArray("videos")) {
            JsonObject video = element.getAsJsonObject();
            names.putIfAbsent(video.get("ZoneId").getAsInt(), video.get("ZoneName").getAsString());
        }
        JsonArray zones = new JsonArray();
        names.forEach((id, name) -> {
            JsonObject zone = new JsonObject();
            zone.addProperty("Id", id);
            zone.addProperty("ZoneId", id);
            zone.addProperty("Name", name);
            zone.addProperty("ZoneName", name);
            zones.add(zone);
        });
        return zones;
    }

    /** A box of the tab: the first BOX_SIZE videos (outside the festival) in the given order. */
    private static JsonObject box(NewsApiServer server, int position, String title, Comparator<JsonObject> order) {
        List<JsonObject> videos = select(server, video -> video.get("ZoneId").getAsInt() != FESTIVAL_ZONE);
        videos.sort(order);
        JsonArray list = new JsonArray();
        for (int i = 0; i < videos.size() && i < BOX_SIZE; i++) {
            list.add(reply(server, videos.get(i), null));
        }
        JsonObject setting = new JsonObject();
        setting.addProperty("AttachToTimeline", 1);
        setting.addProperty("TimelinePosition", position);
        setting.addProperty("Title", title);
        JsonObject box = new JsonObject();
        box.add("setting", setting);
        box.add("Videos", list);
        return box;
    }

    /** The video a like names: object type 2, its id and, when sent, its like_id. */
    private static JsonObject likedVideo(NewsApiServer server, NewsApiServer.Request request) {
        if (request.intField("object_type", 0) != 2) {
            return null;
        }
        JsonObject video = find(server, request.intField("object_id", -1));
        String likeId = request.field("like_id");
        return video == null || (likeId != null && !likeId.equals(video.get("like_id").getAsString())) ? null : video;
    }

    private static void count(JsonObject video, int likeType, int by) {
        String key = likeType == 1 ? "count_like" : "count_dislike";
        video.addProperty(key, Math.max(0, video.get(key).getAsInt() + by));
    }

    private interface Reply {
        Object get();
    }

    private static Object guarded(NewsApiServer server, NewsApiServer.Request request, Reply reply) {
        JsonObject refused = NewsApiServer.refuseWithoutSecret(request);
        if (refused != null) {
            return refused;
        }
        synchronized (server.data) {
            return reply.get();
        }
    }
}
