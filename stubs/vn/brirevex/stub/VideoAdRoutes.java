package vn.brirevex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the video ad servers, from stubs/data/videoads.json. Ad services are not rebuilt:
 * the ad lookup (MainService.FactoryV2 requestVideoAds, video/app) answers the url of a VAST
 * document for a zone the data lists (no result for others); that document (video/vast) holds the
 * zone's stored ads, their media on the media stand-in (NewsApiServer.media), or no ad when the
 * zone has none; the tracking urls it names (video/track) are kept in "tracked" as "ad:event".
 * The VPAID ad page (setting brirevex.ads.vpaid) is not served.
 */
class VideoAdRoutes {

    /** The ads host's base path, as in the app's default URL (brirevex.api.ads). */
    static final String BASE = "/ssp_request/";
    static final String VAST = BASE + "video/vast";
    static final String TRACK = BASE + "video/track";
    static final String VPAID = BASE + "video/vpaid.html?vast=";

    /** The events each ad's tracking urls report, by their VAST names. */
    private static final String[] EVENTS = {"start", "firstQuartile", "midpoint", "thirdQuartile", "complete",
            "pause", "resume", "mute", "unmute", "close"};

    static void register(NewsApiServer server) {
        AtomicInteger requests = new AtomicInteger();
        server.route(BASE + "video/app", request -> {
            String zone = request.field("z");
            if (isEmpty(request.field("appid")) || isEmpty(zone)) {
                throw new IllegalArgumentException("appid and z are required");
            }
            JsonArray result = new JsonArray();
            if (zones(server).has(zone)) {
                String requestId = zone + "-" + requests.incrementAndGet();
                JsonObject ad = new JsonObject();
                ad.addProperty("requestid", requestId);
                JsonArray src = new JsonArray();
                src.add(server.url(VAST + "?z=" + zone + "&r=" + requestId));
                ad.add("src", src);
                ad.addProperty("zone_id", Long.parseLong(zone));
                result.add(ad);
            }
            JsonObject reply = new JsonObject();
            reply.add("result", result);
            return reply;
        });
        server.route(VAST, request -> {
            JsonObject zone = zones(server).getAsJsonObject(request.field("z"));
            if (zone == null) {
                return null;
            }
            StringBuilder vast = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<VAST version=\"3.0\">");
            for (JsonElement stored : zone.getAsJsonArray("ads")) {
                JsonObject ad = stored.getAsJsonObject();
                String id = ad.get("id").getAsString();
                String track = server.url(TRACK + "?ad=" + encode(id) + "&r=" + encode(request.field("r")) + "&e=");
                vast.append("<Ad id=\"").append(id).append("\"><InLine><AdSystem>Stand-in</AdSystem>")
                        .append("<AdTitle>").append(ad.get("title").getAsString()).append("</AdTitle>")
                        .append("<Impression><![CDATA[").append(track).append("impression]]></Impression>")
                        .append("<Error><![CDATA[").append(track).append("error]]></Error>")
                        .append("<Creatives><Creative><Linear skipoffset=\"").append(ad.get("skipoffset").getAsString())
                        .append("\"><Duration>").append(ad.get("duration").getAsString()).append("</Duration><TrackingEvents>");
                for (String event : EVENTS) {
                    vast.append("<Tracking event=\"").append(event).append("\"><![CDATA[").append(track).append(event)
                            .append("]]></Tracking>");
                }
                vast.append("</TrackingEvents><VideoClicks><ClickThrough><![CDATA[")
                        .append(server.url("/landing/" + encode(id))).append("]]></ClickThrough></VideoClicks>")
                        .append("<MediaFiles><MediaFile delivery=\"progressive\" type=\"audio/mpeg\" width=\"640\" height=\"360\">")
                        .append("<![CDATA[").append(server.media.url(ad.get("media").getAsString())).append("]]></MediaFile>")
                        .append("</MediaFiles></Linear></Creative></Creatives></InLine></Ad>");
            }
            return vast.append("</VAST>").toString();
        });
        server.route(TRACK, request -> {
            if (isEmpty(request.field("ad")) || isEmpty(request.field("e"))) {
                throw new IllegalArgumentException("ad and e are required");
            }
            JsonArray tracked = server.data.getAsJsonObject("videoads").getAsJsonArray("tracked");
            synchronized (tracked) {
                tracked.add(request.field("ad") + ":" + request.field("e"));
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("status", 1);
            return reply;
        });
    }

    private static JsonObject zones(NewsApiServer server) {
        return server.data.getAsJsonObject("videoads").getAsJsonObject("zones");
    }

    private static String encode(String value) {
        return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
