package vn.brirevex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the comments of the news API: get-comment-pagging (the comments of one news item
 * or video, newest first, PAGE_SIZE a page) and add-comment (stored for a user of users.json),
 * over stubs/data/comments.json.
 */
class CommentRoutes {

    static final int PAGE_SIZE = 10;

    static void register(NewsApiServer server) {
        server.route(NewsApiServer.MAIN + "get-comment-pagging", request -> {
            JsonObject refused = NewsApiServer.refuseWithoutSecret(request);
            if (refused != null) {
                return refused;
            }
            synchronized (server.data) {
                return page(server, request);
            }
        });
        server.route(NewsApiServer.MAIN + "add-comment", request -> {
            JsonObject refused = NewsApiServer.refuseWithoutSecret(request);
            if (refused != null) {
                return refused;
            }
            synchronized (server.data) {
                return add(server, request);
            }
        });
    }

    private static JsonObject page(NewsApiServer server, NewsApiServer.Request request) {
        String objectId = request.field("object_id");
        String objectType = request.field("object_type");
        int pageIndex = request.intField("page_index", 1);
        if (objectId == null || objectId.isEmpty() || pageIndex < 1) {
            return NewsApiServer.envelope(0, "Thiếu thông tin bài viết.", null);
        }
        JsonArray list = comments(server);
        JsonArray page = new JsonArray();
        int skip = (pageIndex - 1) * PAGE_SIZE;
        for (int i = list.size() - 1; i >= 0 && page.size() < PAGE_SIZE; i--) {
            JsonObject comment = list.get(i).getAsJsonObject();
            if (objectId.equals(comment.get("object_id").getAsString())
                    && comment.get("object_type").getAsString().equals(objectType) && skip-- <= 0) {
                page.add(comment);
            }
        }
        return NewsApiServer.envelope(1, "", page);
    }

    private static JsonObject add(NewsApiServer server, NewsApiServer.Request request) {
        String content = request.field("content");
        if (UserRoutes.find(server, "id", request.field("user_id")) == null) {
            return NewsApiServer.envelope(0, "Vui lòng đăng nhập để bình luận.", null);
        }
        if (content == null || content.trim().isEmpty() || request.field("object_id") == null
                || request.field("object_id").isEmpty()) {
            return NewsApiServer.envelope(0, "Nội dung bình luận rỗng.", null);
        }
        JsonArray list = comments(server);
        int next = 1;
        for (JsonElement each : list) {
            next = Math.max(next, each.getAsJsonObject().get("id").getAsInt() + 1);
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", String.valueOf(next));
        comment.addProperty("pid", request.field("parent_id"));
        for (String key : new String[]{"object_id", "object_type", "object_title", "object_url", "content",
                "sender_email", "sender_fullname", "zone_id", "user_id"}) {
            comment.addProperty(key, request.field(key));
        }
        comment.addProperty("created_date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
        list.add(comment);
        return NewsApiServer.envelope(1, "", null);
    }

    private static JsonArray comments(NewsApiServer server) {
        return server.data.getAsJsonObject("comments").getAsJsonArray("list");
    }
}
