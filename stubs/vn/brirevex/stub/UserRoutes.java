package vn.brirevex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the accounts of the news API (user/login, user/register) and for the mail
 * service's verify-email.htm (EmailService, setting brirevex.api.mail), over
 * stubs/data/users.json. Users are stored with their password; an e-mail account made while the
 * config's verify_required is 1 stays unverified and is refused at login (code 423, the message
 * carrying the user id before a '#') until verified; a Facebook or Google id that no account
 * holds is refused with code 451. The mail service does not send mail: it checks the address
 * against the stored user and keeps the verification mail in "mails".
 */
class UserRoutes {

    static void register(NewsApiServer server) {
        server.route(NewsApiServer.MAIN + "user/login", request -> {
            JsonObject refused = NewsApiServer.refuseWithoutSecret(request);
            if (refused != null) {
                return refused;
            }
            synchronized (server.data) {
                return login(server, request);
            }
        });
        server.route(NewsApiServer.MAIN + "user/register", request -> {
            JsonObject refused = NewsApiServer.refuseWithoutSecret(request);
            if (refused != null) {
                return refused;
            }
            synchronized (server.data) {
                return signUp(server, request);
            }
        });
        server.route(NewsApiServer.MAIL + "verify-email.htm", request -> {
            synchronized (server.data) {
                return verifyEmail(server, request);
            }
        });
    }

    /** Type 1: e-mail and password; 2: Facebook id; 3: Google id. */
    private static JsonObject login(NewsApiServer server, NewsApiServer.Request request) {
        int type = request.intField("type", 0);
        JsonObject user;
        if (type == 1) {
            user = find(server, "email", request.field("email"));
            if (user == null || !user.get("password").getAsString().equals(request.field("password"))) {
                return NewsApiServer.envelope(0, "Email hoặc mật khẩu không đúng.", null);
            }
            if (!user.get("verified").getAsBoolean() && verifyRequired(server)) {
                return reply(0, 423, user.get("id").getAsString() + "#Tài khoản chưa được xác thực email.");
            }
        } else if (type == 2 || type == 3) {
            user = find(server, type == 2 ? "facebook_id" : "google_id", socialId(request, type));
            if (user == null) {
                return reply(0, 451, "Tài khoản chưa được đăng ký.");
            }
        } else {
            return NewsApiServer.envelope(0, "Sai kiểu đăng nhập.", null);
        }
        JsonObject data = user.deepCopy();
        data.remove("password");
        data.remove("verified");
        return NewsApiServer.envelope(1, "", data);
    }

    private static JsonObject signUp(NewsApiServer server, NewsApiServer.Request request) {
        int type = request.intField("type", 0);
        JsonObject user = new JsonObject();
        user.addProperty("name", request.field("name"));
        user.addProperty("password", request.field("password"));
        if (type == 1) {
            String email = request.field("email");
            if (empty(request.field("name")) || empty(email) || !email.contains("@") || empty(request.field("password"))) {
                return NewsApiServer.envelope(0, "Thông tin đăng ký không hợp lệ.", null);
            }
            if (find(server, "email", email) != null) {
                return NewsApiServer.envelope(0, "Email đã được sử dụng.", null);
            }
            user.addProperty("email", email);
            user.addProperty("verified", !verifyRequired(server));
        } else if (type == 2 || type == 3) {
            String key = type == 2 ? "facebook_id" : "google_id";
            String id = socialId(request, type);
            if (empty(id)) {
                return NewsApiServer.envelope(0, "Thông tin đăng ký không hợp lệ.", null);
            }
            if (find(server, key, id) != null) {
                return NewsApiServer.envelope(0, "Tài khoản đã tồn tại.", null);
            }
            user.addProperty(key, id);
            user.addProperty("verified", true);
        } else {
            return NewsApiServer.envelope(0, "Sai kiểu đăng ký.", null);
        }
        JsonArray list = users(server);
        int next = 1;
        for (JsonElement each : list) {
            next = Math.max(next, each.getAsJsonObject().get("id").getAsInt() + 1);
        }
        user.addProperty("id", String.valueOf(next));
        list.add(user);
        return NewsApiServer.envelope(1, "", String.valueOf(next));
    }

    /** Replies 200 when userid names a stored user of that address, and keeps the mail. */
    private static JsonObject verifyEmail(NewsApiServer server, NewsApiServer.Request request) {
        JsonObject user = find(server, "id", request.field("userid"));
        String email = request.field("email");
        JsonObject reply = new JsonObject();
        if (user == null || user.get("email") == null || !user.get("email").getAsString().equalsIgnoreCase(email)) {
            reply.addProperty("status", 404);
            reply.addProperty("message", "Không tìm thấy tài khoản.");
            return reply;
        }
        JsonObject mail = new JsonObject();
        mail.addProperty("to", email);
        mail.addProperty("userid", user.get("id").getAsString());
        server.data.getAsJsonObject("users").getAsJsonArray("mails").add(mail);
        reply.addProperty("status", 200);
        reply.addProperty("message", "Đã gửi email xác thực.");
        return reply;
    }

    /** The account id a social request carries: facebook_id for type 2, google_id for type 3. */
    private static String socialId(NewsApiServer.Request request, int type) {
        return request.field(type == 2 ? "facebook_id" : "google_id");
    }

    static JsonObject find(NewsApiServer server, String key, String value) {
        if (empty(value)) {
            return null;
        }
        for (JsonElement each : users(server)) {
            JsonElement field = each.getAsJsonObject().get(key);
            if (field != null && field.getAsString().equalsIgnoreCase(value)) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray users(NewsApiServer server) {
        return server.data.getAsJsonObject("users").getAsJsonArray("list");
    }

    private static boolean verifyRequired(NewsApiServer server) {
        return server.data.getAsJsonObject("config").getAsJsonObject("app").get("verify_required").getAsInt() == 1;
    }

    private static JsonObject reply(int status, int code, String message) {
        JsonObject reply = NewsApiServer.envelope(status, message, null);
        reply.addProperty("code", code);
        return reply;
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
