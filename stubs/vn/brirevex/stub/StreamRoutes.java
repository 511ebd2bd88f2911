package vn.brirevex.stub;

import com.google.gson.JsonObject;

import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;

/**
 * Stand-in for the stream service (StreamService, base path NewsApiServer.STREAM): get-stream-app
 * answers the live stream of a channel of stubs/data/tivi.json, a URL of the media stand-in, when
 * the Authorization header is "Bearer " and a JWT signed with HMAC-SHA256 under the stream key
 * (the setting brirevex.secret.stream as it was when the server started) that has not expired.
 * Any other request gets success false.
 */
class StreamRoutes {

    static void register(NewsApiServer server) {
        byte[] key = System.getProperty("brirevex.secret.stream", "YOUR_STREAM_JWT_KEY").getBytes();
        server.route(NewsApiServer.STREAM + "get-stream-app", request -> {
            String authorization = request.headers.get("authorization");
            if (authorization == null || !authorization.startsWith("Bearer ")) {
                return refusal("Thiếu token.");
            }
            try {
                // Checks the signature and the expiry; a token with no signature is refused too.
                Jwts.parser().setSigningKey(key).parseClaimsJws(authorization.substring("Bearer ".length()));
            } catch (JwtException | IllegalArgumentException e) {
                return refusal("Token không hợp lệ.");
            }
            JsonObject channel;
            synchronized (server.data) {
                channel = TiviRoutes.channel(server, request.intField("channel", -1));
            }
            if (channel == null) {
                return refusal("Không có kênh này.");
            }
            JsonObject data = new JsonObject();
            data.addProperty("stream", server.media.url(channel.get("Stream").getAsString()));
            JsonObject reply = new JsonObject();
            reply.addProperty("success", true);
            reply.add("data", data);
            return reply;
        });
    }

    private static JsonObject refusal(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", false);
        reply.addProperty("message", message);
        return reply;
    }
}
