package vn.brirevex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the display ad SDK's servers (ads.check.ConfigProvider's SDK check,
 * ads.core.AdManager's SDK config, ads2.AdsRequester's ad request), from stubs/data/adserver.json.
 * Ad services are not rebuilt: the check answers the stored flags, the config points the ad
 * domain and the ad pages' scripts at this server, and an ad request gets one ad for each
 * requested slot the data lists (the others get none), of the display type the data gives it; a
 * native ad carries its feed.
 */
class AdServerRoutes {

    /** The check's and the config's paths, as in the SDK's URLs. */
    static final String CHECK = "/ssp/api/v1/sdk/check";
    static final String CONFIG = "/ssp/api/v1/sdk/config";
    static final String ADS = "/ssp_request/app";

    static void register(NewsApiServer server) {
        AtomicInteger requests = new AtomicInteger();
        server.route(CHECK, request -> {
            if (isEmpty(request.field("appid")) || isEmpty(request.field("device_id"))) {
                throw refused("appid and device_id are required");
            }
            return ads(server).getAsJsonObject("check");
        });
        server.route(CONFIG, request -> {
            if (isEmpty(request.field("v"))) {
                throw refused("v is required");
            }
            JsonObject config = ads(server).getAsJsonObject("config").deepCopy();
            String base = server.url("");
            JsonObject domain = new JsonObject();
            domain.addProperty("dev", base);
            domain.addProperty("release", base);
            config.add("domain", domain);
            JsonObject web = config.getAsJsonObject("web");
            web.addProperty("base_html", "<html><head><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<script>var dataAppMobile=%%HTML%%;</script></head><body>"
                    + "<script src=\"" + base + "/core/mobileapp-dev.js\"></script></body></html>");
            web.getAsJsonObject("partner_inject_js").addProperty("default_js",
                    "(function(){var s=document.createElement('script');s.src='" + base + "/dev/inapp.js';"
                            + "document.head.appendChild(s);})()");
            config.addProperty("redirect_close_ads_url", base + "/actionsdk/close.html");
            return config;
        });
        server.route(ADS, request -> {
            String slots = request.field("adslots");
            if (isEmpty(request.field("appid")) || slots == null) {
                throw refused("appid and adslots are required");
            }
            JsonObject stored = ads(server).getAsJsonObject("slots");
            JsonArray data = new JsonArray();
            for (String slot : slots.split(",")) {
                JsonObject ad = stored.getAsJsonObject(slot);
                if (ad == null) {
                    continue;
                }
                int number = requests.incrementAndGet();
                JsonObject src = new JsonObject();
                src.addProperty("src", ad.has("feed") ? feed(server, slot, ad.getAsJsonObject("feed"))
                        : server.url("/creative/" + slot + ".html"));
                src.add("width", ad.get("width"));
                src.add("height", ad.get("height"));
                src.add("company", ad.get("company"));
                src.addProperty("adId", slot + "-" + number);
                JsonArray srcs = new JsonArray();
                srcs.add(src);
                JsonObject detail = new JsonObject();
                detail.addProperty("requestid", request.field("lsn") + "-" + number);
                detail.add("zone_id", ad.get("zone_id"));
                detail.addProperty("ad_slot_id", slot);
                detail.add("display_type", ad.get("display_type"));
                detail.addProperty("location", "");
                detail.add("src", srcs);
                data.add(detail);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("code", 200);
            reply.addProperty("status", 1);
            reply.addProperty("message", data.size() + " ads");
            reply.add("data", data);
            return reply;
        });
    }

    /**
     * A native slot's src is its feed, as JSON text, with the slot's number; the feed's paths (a
     * string starting with "/") point at this server.
     */
    private static String feed(NewsApiServer server, String slot, JsonObject stored) {
        JsonObject feed = stored.deepCopy();
        feed.addProperty("sspid", 1);
        feed.addProperty("ad_slot_id", Long.parseLong(slot));
        return feed.toString().replace("\"/", "\"" + server.url("/"));
    }

    private static JsonObject ads(NewsApiServer server) {
        return server.data.getAsJsonObject("adserver");
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** A request the server refuses: the stand-in answers it with an error status. */
    private static IllegalArgumentException refused(String message) {
        return new IllegalArgumentException(message);
    }
}
