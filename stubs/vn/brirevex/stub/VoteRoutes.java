package vn.brirevex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Polls on the news API (vote/result, vote/add, vote/get-by-id) and the vote service's history of
 * a user's votes (voteanswerlucky/history), from stubs/data/vote.json. Sending an answer adds one
 * to its count. The festival vote (voteanswerlucky/add) votes for a video of videos.json: one vote
 * per user and video, stored with a prize code and counted on the video.
 */
class VoteRoutes {

    static void register(NewsApiServer server) {
        server.route(NewsApiServer.MAIN + "vote/get-by-id", request -> {
            JsonObject refused = NewsApiServer.refuseWithoutSecret(request);
            if (refused != null) {
                return refused;
            }
            JsonObject poll = poll(server, request.intField("id", -1));
            return poll == null ? notFound() : NewsApiServer.envelope(1, "", data(poll));
        });
        server.route(NewsApiServer.MAIN + "vote/result", request -> {
            JsonObject refused = NewsApiServer.refuseWithoutSecret(request);
            if (refused != null) {
                return refused;
            }
            JsonObject poll = poll(server, request.intField("id", -1));
            if (poll == null) {
                return notFound();
            }
            JsonArray counts = new JsonArray();
            for (JsonElement answer : poll.getAsJsonArray("Answers")) {
                JsonObject count = new JsonObject();
                count.add("Id", answer.getAsJsonObject().get("Id"));
                count.add("VoteRate", answer.getAsJsonObject().get("VoteRate"));
                counts.add(count);
            }
            return NewsApiServer.envelope(1, "", data(counts));
        });
        server.route(NewsApiServer.MAIN + "vote/add", request -> {
            JsonObject refused = NewsApiServer.refuseWithoutSecret(request);
            if (refused != null) {
                return refused;
            }
            JsonObject poll = poll(server, request.intField("id", -1));
            if (poll == null) {
                return notFound();
            }
            int answerId = request.intField("rate_answers", -1);
            for (JsonElement element : poll.getAsJsonArray("Answers")) {
                JsonObject answer = element.getAsJsonObject();
                if (answer.get("Id").getAsInt() == answerId) {
                    answer.addProperty("VoteRate", answer.get("VoteRate").getAsInt() + 1);
                    return NewsApiServer.envelope(1, "", null);
                }
            }
            return NewsApiServer.envelope(0, "Không có câu trả lời này", null);
        });
        // The vote service checks its x-secret-key header, and lists the votes of one user on one
        // channel.
        server.route(NewsApiServer.VOTE + "voteanswerlucky/history", request -> {
            String key = System.getProperty("brirevex.secret.vote.header", "YOUR_VOTE_HEADER_KEY");
            if (!key.equals(request.headers.get("x-secret-key"))) {
                return NewsApiServer.envelope(0, "Sai x-secret-key", null);
            }
            JsonArray votes = new JsonArray();
            for (JsonElement vote : server.data.getAsJsonObject("vote").getAsJsonArray("lucky")) {
                JsonObject item = vote.getAsJsonObject();
                if (item.get("channel_id").getAsString().equals(request.field("channel_id"))
                        && item.get("user_id").getAsString().equals(request.field("user_id"))) {
                    votes.add(item);
                }
            }
            return NewsApiServer.envelope(1, "", votes);
        });
        // Checks the header and the secret_key field (the app's vote key); the vote_id is a video.
        server.route(NewsApiServer.VOTE + "voteanswerlucky/add", request -> {
            String key = System.getProperty("brirevex.secret.vote.header", "YOUR_VOTE_HEADER_KEY");
            String secret = System.getProperty("brirevex.secret.vote", "YOUR_VOTE_SECRET_KEY");
            if (!key.equals(request.headers.get("x-secret-key")) || !secret.equals(request.field("secret_key"))) {
                return NewsApiServer.envelope(0, "Sai secret_key", null);
            }
            synchronized (server.data) {
                return voteLucky(server, request);
            }
        });
    }

    private static JsonObject voteLucky(NewsApiServer server, NewsApiServer.Request request) {
        String userId = request.field("user_id");
        String videoId = request.field("vote_id");
        JsonObject video = videoId == null || !videoId.matches("\\d+") ? null
                : VideoRoutes.find(server, Integer.parseInt(videoId));
        if (userId == null || userId.isEmpty() || request.field("channel_id") == null) {
            return NewsApiServer.envelope(0, "Vui lòng đăng nhập để bình chọn.", null);
        }
        if (video == null) {
            return NewsApiServer.envelope(0, "Không tìm thấy video.", null);
        }
        if (hasVoted(server, userId, videoId)) {
            return NewsApiServer.envelope(0, "Bạn đã bình chọn video này.", null);
        }
        JsonArray lucky = server.data.getAsJsonObject("vote").getAsJsonArray("lucky");
        int next = 1;
        for (JsonElement each : lucky) {
            next = Math.max(next, each.getAsJsonObject().get("id").getAsInt() + 1);
        }
        JsonObject vote = new JsonObject();
        vote.addProperty("id", String.valueOf(next));
        vote.addProperty("vote_id", videoId);
        vote.addProperty("value", String.format(Locale.US, "TS-%04d", next % 10000));
        vote.addProperty("user_id", userId);
        vote.addProperty("channel_id", request.field("channel_id"));
        vote.addProperty("option_id", videoId);
        vote.addProperty("comment", request.field("comment"));
        vote.addProperty("voted_date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
        lucky.add(vote);
        video.addProperty("count_voted", video.get("count_voted").getAsInt() + 1);

        JsonObject message = new JsonObject();
        message.add("item_vote", vote);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 1);
        reply.add("message", message);
        return reply;
    }

    /** Whether the user has voted for this video (vote_id) in the festival vote. */
    static boolean hasVoted(NewsApiServer server, String userId, String videoId) {
        for (JsonElement vote : server.data.getAsJsonObject("vote").getAsJsonArray("lucky")) {
            JsonObject item = vote.getAsJsonObject();
            if (item.get("user_id").getAsString().equals(userId) && item.get("vote_id").getAsString().equals(videoId)) {
                return true;
            }
        }
        return false;
    }

    static JsonObject poll(NewsApiServer server, int id) {
        for (JsonElement poll : server.data.getAsJsonObject("vote").getAsJsonArray("polls")) {
            if (poll.getAsJsonObject().get("Id").getAsInt() == id) {
                return poll.getAsJsonObject();
            }
        }
        return null;
    }

    /** The news API's poll replies carry their content one level down, under data.Data. */
    private static JsonObject data(JsonElement content) {
        JsonObject data = new JsonObject();
        data.add("Data", content);
        return data;
    }

    private static JsonObject notFound() {
        return NewsApiServer.envelope(0, "Không tìm thấy khảo sát", null);
    }
}
