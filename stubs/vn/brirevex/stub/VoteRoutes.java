package vn.brirevex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Polls on the news API (vote/result, vote/add, vote/get-by-id) and the vote service's history of
 * a user's votes (voteanswerlucky/history), from stubs/data/vote.json. Sending an answer adds one
 * to its count.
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
    }

    private static JsonObject poll(NewsApiServer server, int id) {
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
