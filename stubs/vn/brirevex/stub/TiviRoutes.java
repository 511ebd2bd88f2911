package vn.brirevex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The live TV part of the news API, over stubs/data/tivi.json (the channels, each with the grid
 * of its day's programmes, the programmes and the zones of the TV tab) and the stored videos
 * (stubs/data/videos.json, when there): the channel list (channels), the TV tab (video/home), a
 * channel's page (video/channel) and a channel's schedule of one day (schedule-by-date). A day's
 * schedule is the channel's grid timed on that date, without the slots kept for other weekdays;
 * the programme on air is the last slot of today's schedule that has begun, by this machine's
 * clock and time zone.
 */
class TiviRoutes {

    /** How many videos a box of videos holds. */
    private static final int BOX_SIZE = 6;

    private static final DateTimeFormatter SCHEDULE_DATE = DateTimeFormatter.ofPattern("yyyy/M/d");

    static void register(NewsApiServer server) {
        server.route(NewsApiServer.MAIN + "channels", request -> guarded(server, request, () -> {
            JsonArray channels = new JsonArray();
            for (JsonObject channel : channels(server)) {
                JsonObject copy = channel.deepCopy();
                // The stream is the stream service's answer, the grid is served as schedules.
                copy.remove("Stream");
                copy.remove("Grid");
                copy.remove("Programs");
                channels.add(copy);
            }
            JsonObject data = new JsonObject();
            data.add("Channels", channels);
            return NewsApiServer.envelope(1, "", data);
        }));
        server.route(NewsApiServer.MAIN + "video/home", request -> guarded(server, request, () -> {
            LocalDateTime now = LocalDateTime.now();
            JsonArray liveTvBoxes = new JsonArray();
            for (JsonObject channel : channels(server)) {
                JsonObject box = new JsonObject();
                box.add("LiveTv", liveTv(channel, now));
                box.add("Schedules", schedule(channel, now.toLocalDate()));
                liveTvBoxes.add(box);
            }
            JsonArray videoByZone = new JsonArray();
            for (JsonElement element : server.data.getAsJsonObject("tivi").getAsJsonArray("zones")) {
                JsonObject zone = element.getAsJsonObject();
                int zoneId = zone.get("ZoneId").getAsInt();
                JsonArray videos = videos(server, video -> video.get("ZoneId").getAsInt() == zoneId, 0);
                if (videos.size() > 0) {
                    JsonObject box = new JsonObject();
                    box.add("Zone", zone);
                    box.add("Data", videos);
                    videoByZone.add(box);
                }
            }
            JsonObject data = new JsonObject();
            data.add("LiveTvBox", liveTvBoxes);
            data.add("VideoHighlight", highlights(server));
            data.add("VideoByZone", videoByZone);
            return NewsApiServer.envelope(1, "", data);
        }));
        server.route(NewsApiServer.MAIN + "video/channel", request -> guarded(server, request, () -> {
            JsonObject channel = channel(server, request.intField("channel_id", -1));
            if (channel == null) {
                return NewsApiServer.envelope(0, "Không tìm thấy kênh.", null);
            }
            LocalDateTime now = LocalDateTime.now();
            JsonArray programs = new JsonArray();
            JsonArray videoInPrograms = new JsonArray();
            for (JsonElement programId : channel.getAsJsonArray("Programs")) {
                JsonObject program = program(server, programId.getAsInt());
                int id = program.get("ProgramId").getAsInt();
                JsonArray videos = videos(server, video -> video.has("ProgramId") && video.get("ProgramId").getAsInt() == id, 1);
                JsonObject box = new JsonObject();
                box.add("Program", program);
                if (videos.size() > 0) {
                    box.add("Top1Video", videos.remove(0));
                }
                box.add("VideoSlideBox", videos);
                programs.add(program);
                videoInPrograms.add(box);
            }
            JsonObject data = new JsonObject();
            data.addProperty("AllowPlay", 1);
            data.add("LiveTv", liveTv(channel, now));
            data.add("Schedules", schedule(channel, now.toLocalDate()));
            data.add("Programs", programs);
            data.add("VideoHighlightSlideBox", highlights(server));
            data.add("VideoInPrograms", videoInPrograms);
            return NewsApiServer.envelope(1, "", data);
        }));
        server.route(NewsApiServer.MAIN + "schedule-by-date", request -> guarded(server, request, () -> {
            JsonObject channel = channel(server, request.intField("channel_id", -1));
            if (channel == null) {
                return NewsApiServer.envelope(0, "Không tìm thấy kênh.", null);
            }
            LocalDate date;
            try {
                date = LocalDate.parse(String.valueOf(request.field("date")), SCHEDULE_DATE);
            } catch (DateTimeParseException e) {
                return NewsApiServer.envelope(0, "Sai ngày.", null);
            }
            JsonObject data = new JsonObject();
            data.add("Schedules", schedule(channel, date));
            return NewsApiServer.envelope(1, "", data);
        }));
    }

    /** The stored channels, by priority. */
    static List<JsonObject> channels(NewsApiServer server) {
        List<JsonObject> channels = new ArrayList<>();
        for (JsonElement channel : server.data.getAsJsonObject("tivi").getAsJsonArray("channels")) {
            channels.add(channel.getAsJsonObject());
        }
        channels.sort(Comparator.comparingInt(channel -> channel.get("Priority").getAsInt()));
        return channels;
    }

    /** The stored channel with this id, or null. */
    static JsonObject channel(NewsApiServer server, int id) {
        for (JsonObject channel : channels(server)) {
            if (channel.get("Id").getAsInt() == id) {
                return channel;
            }
        }
        return null;
    }

    private static JsonObject program(NewsApiServer server, int id) {
        for (JsonElement program : server.data.getAsJsonObject("tivi").getAsJsonArray("programs")) {
            if (program.getAsJsonObject().get("ProgramId").getAsInt() == id) {
                return program.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no programme " + id);
    }

    /**
     * The channel's schedule on date: its grid, without the slots of other weekdays (Weekdays,
     * 1 Monday to 7 Sunday), each slot timed on that date.
     */
    private static JsonArray schedule(JsonObject channel, LocalDate date) {
        JsonArray schedule = new JsonArray();
        for (JsonElement element : channel.getAsJsonArray("Grid")) {
            JsonObject slot = element.getAsJsonObject();
            if (!airsOn(slot, date.getDayOfWeek().getValue())) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("RowIndex", String.valueOf(schedule.size() + 1));
            item.add("ChannelId", channel.get("Id"));
            item.addProperty("Date", date.toString());
            item.addProperty("ScheduleTime", date + "T" + slot.get("time").getAsString() + ":00");
            item.add("Title", slot.get("Title"));
            item.addProperty("Description", slot.has("Description") ? slot.get("Description").getAsString() : "");
            item.addProperty("ZoneVideoId", slot.has("ZoneVideoId") ? slot.get("ZoneVideoId").getAsInt() : 0);
            item.addProperty("ZoneName", slot.has("ZoneName") ? slot.get("ZoneName").getAsString() : "");
            item.addProperty("ShowOnSchedule", true);
            schedule.add(item);
        }
        return schedule;
    }

    private static boolean airsOn(JsonObject slot, int weekday) {
        if (!slot.has("Weekdays")) {
            return true;
        }
        for (JsonElement day : slot.getAsJsonArray("Weekdays")) {
            if (day.getAsInt() == weekday) {
                return true;
            }
        }
        return false;
    }

    /**
     * What the channel shows at now: the programme on air and the one after it; none for a channel
     * with nothing on today.
     */
    private static JsonObject liveTv(JsonObject channel, LocalDateTime now) {
        JsonArray today = schedule(channel, now.toLocalDate());
        String time = now.format(DateTimeFormatter.ofPattern("HH:mm"));
        JsonObject onAir = today.size() == 0 ? null : today.get(0).getAsJsonObject();
        JsonObject next = null;
        for (JsonElement element : today) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("ScheduleTime").getAsString().substring(11, 16).compareTo(time) <= 0) {
                onAir = item;
                next = null;
            } else if (next == null) {
                next = item;
            }
        }
        JsonObject liveTv = new JsonObject();
        liveTv.add("ChannelId", channel.get("Id"));
        liveTv.add("ChannelName", channel.get("Name"));
        liveTv.add("ZoneVideoId", channel.get("ZoneVideoId"));
        liveTv.add("urlShare", channel.get("urlShare"));
        if (onAir != null) {
            liveTv.add("Title", onAir.get("Title"));
            liveTv.add("Description", onAir.get("Description"));
            liveTv.add("LiveTime", onAir.get("ScheduleTime"));
            liveTv.add("ZoneVideoProgramId", onAir.get("ZoneVideoId"));
        }
        if (next != null) {
            liveTv.add("NextTitle", next.get("Title"));
        }
        return liveTv;
    }

    /** The videos marked for the top (IsGim 1), newest first. */
    private static JsonArray highlights(NewsApiServer server) {
        return videos(server, video -> video.has("IsGim") && video.get("IsGim").getAsInt() == 1, 0);
    }

    /**
     * The stored videos that match, newest first, at most BOX_SIZE + extra, as the app receives
     * them: a media path made a URL of the media stand-in.
     */
    private static JsonArray videos(NewsApiServer server, Predicate<JsonObject> filter, int extra) {
        List<JsonObject> matching = new ArrayList<>();
        if (server.data.has("videos")) {
            for (JsonElement video : server.data.getAsJsonArray("videos")) {
                if (filter.test(video.getAsJsonObject())) {
                    matching.add(video.getAsJsonObject());
                }
            }
        }
        matching.sort(Comparator.comparing((JsonObject video) -> video.get("DistributionDate").getAsString()).reversed());
        JsonArray videos = new JsonArray();
        for (int i = 0; i < matching.size() && i < BOX_SIZE + extra; i++) {
            JsonObject copy = matching.get(i).deepCopy();
            if (copy.has("FileName") && copy.get("FileName").getAsString().startsWith("/")) {
                copy.addProperty("FileName", server.media.url(copy.get("FileName").getAsString()));
            }
            videos.add(copy);
        }
        return videos;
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
