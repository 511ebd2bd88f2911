package vn.brirevex.stub;

import com.google.gson.JsonObject;

/**
 * The app config (config-app) and the update check, from stubs/data/config.json.
 */
class ConfigRoutes {

    static void register(NewsApiServer server) {
        server.route(NewsApiServer.MAIN + "config-app", request -> {
            JsonObject refused = NewsApiServer.refuseWithoutSecret(request);
            return refused != null ? refused : server.data.getAsJsonObject("config").getAsJsonObject("app");
        });
        // The update check is a plain GET with no key; the reply carries the latest version.
        server.route(NewsApiServer.UPDATE, request -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("status", 1);
            reply.addProperty("msg", "");
            reply.add("update", server.data.getAsJsonObject("config").getAsJsonObject("update"));
            return reply;
        });
    }
}
