package vn.brirevex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * The QR-code event service (QRCodeService), from stubs/data/qrcode.json: the captcha, the user's
 * info read and saved, the user's history and the events' results, in pages. Signed requests send
 * policy (Base64 JSON) and signature (Base64 HMAC of policy, keyed with the app's HMAC setting as
 * it was when this server started); a wrong signature is refused. A captcha serves for one save;
 * each one has its own image URL, so an image loader's cache never shows an earlier code.
 */
class QRCodeRoutes {

    static final int PAGE_SIZE = 10;

    static void register(NewsApiServer server) {
        String hmacKey = System.getProperty("brirevex.secret.hmac", "YOUR_HMAC_KEY");
        JsonObject data = server.data.getAsJsonObject("qrcode");
        Random random = new Random();
        AtomicInteger captchas = new AtomicInteger();

        server.route(NewsApiServer.QRCODE + "get-captcha", request -> {
            JsonObject policy = signedPolicy(request, hmacKey);
            if (policy == null) {
                return badSignature();
            }
            String userId = policy.get("user_id").getAsString();
            data.getAsJsonObject("captcha").addProperty(userId, String.format("%04d", random.nextInt(10000)));
            JsonObject image = new JsonObject();
            image.addProperty("Image", server.url(NewsApiServer.QRCODE + "captcha.png?user_id=" + userId
                    + "&n=" + captchas.incrementAndGet()));
            return NewsApiServer.envelope(1, "", image);
        });
        server.route(NewsApiServer.QRCODE + "captcha.png", request -> {
            JsonElement code = data.getAsJsonObject("captcha").get(request.field("user_id"));
            return code == null ? null : captchaImage(code.getAsString());
        });
        server.route(NewsApiServer.QRCODE + "get-user-info", request -> {
            if (!qrcodeSecret().equals(request.field("secret_key"))) {
                return NewsApiServer.envelope(0, "Sai secret_key", null);
            }
            String userId = request.field("user_id");
            JsonObject info = data.getAsJsonObject("users").getAsJsonObject(userId);
            if (info == null) {
                // A user who has saved nothing yet has a record with only the id.
                info = new JsonObject();
                info.addProperty("UID", userId);
            }
            return NewsApiServer.envelope(1, "", info);
        });
        server.route(NewsApiServer.QRCODE + "save-user-info", request -> {
            JsonObject policy = signedPolicy(request, hmacKey);
            if (policy == null) {
                return badSignature();
            }
            String userId = policy.get("user_id").getAsString();
            JsonElement captcha = data.getAsJsonObject("captcha").remove(userId);
            if (captcha == null || !captcha.getAsString().equals(policy.get("captcha").getAsString())) {
                return NewsApiServer.envelope(0, "Mã xác nhận không đúng", null);
            }
            JsonObject info = new JsonObject();
            info.addProperty("UID", userId);
            info.add("Name", policy.get("name"));
            info.add("Email", policy.get("email"));
            info.add("SDT", policy.get("sdt"));
            info.add("CMT", policy.get("cmt"));
            info.add("Address", policy.get("address"));
            data.getAsJsonObject("users").add(userId, info);
            return NewsApiServer.envelope(1, "Lưu thông tin thành công", null);
        });
        server.route(NewsApiServer.QRCODE + "get-history-user", request -> {
            JsonObject policy = signedPolicy(request, hmacKey);
            if (policy == null) {
                return badSignature();
            }
            JsonArray history = data.getAsJsonObject("history").getAsJsonArray(policy.get("user_id").getAsString());
            return NewsApiServer.envelope(1, "", page(history, request.intField("page_index", 1)));
        });
        server.route(NewsApiServer.QRCODE + "get-result", request -> {
            if (!qrcodeSecret().equals(request.field("secret_key"))) {
                return NewsApiServer.envelope(0, "Sai secret_key", null);
            }
            return NewsApiServer.envelope(1, "", page(data.getAsJsonArray("results"), request.intField("page_index", 1)));
        });
    }

    private static String qrcodeSecret() {
        return System.getProperty("brirevex.secret.qrcode", "YOUR_QRCODE_SECRET_KEY");
    }

    private static JsonObject badSignature() {
        return NewsApiServer.envelope(0, "Sai chữ ký", null);
    }

    /** The decoded policy when the signature matches it, else null. */
    private static JsonObject signedPolicy(NewsApiServer.Request request, String key) {
        String policy = request.field("policy");
        String signature = request.field("signature");
        if (policy == null || signature == null) {
            return null;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] expected = mac.doFinal(policy.getBytes(StandardCharsets.UTF_8));
            if (!MessageDigest.isEqual(expected, Base64.getDecoder().decode(signature))) {
                return null;
            }
            return JsonParser.parseString(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (GeneralSecurityException | RuntimeException e) {
            return null;
        }
    }

    /** Page pageIndex (from 1) of list; empty past the end or for no list. */
    private static JsonArray page(JsonArray list, int pageIndex) {
        JsonArray page = new JsonArray();
        for (int i = (pageIndex - 1) * PAGE_SIZE; list != null && i >= 0 && i < list.size() && page.size() < PAGE_SIZE; i++) {
            page.add(list.get(i));
        }
        return page;
    }

    /** The code drawn as dark seven-segment digits on a light ground, as a PNG. */
    private static byte[] captchaImage(String code) throws IOException {
        // segments a-g of each digit, a bit each: a top, b top right, c bottom right, d bottom,
        // e bottom left, f top left, g middle
        int[] digits = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        int[][] segments = {{2, 0, 8, 2}, {10, 2, 2, 8}, {10, 12, 2, 8}, {2, 20, 8, 2}, {0, 12, 2, 8}, {0, 2, 2, 8}, {2, 10, 8, 2}};
        BufferedImage image = new BufferedImage(16 * code.length() + 8, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, 0xF1F1F1);
            }
        }
        for (int i = 0; i < code.length(); i++) {
            int bits = digits[code.charAt(i) - '0'];
            for (int s = 0; s < 7; s++) {
                if ((bits >> s & 1) == 0) {
                    continue;
                }
                int[] r = segments[s];
                for (int x = 0; x < r[2]; x++) {
                    for (int y = 0; y < r[3]; y++) {
                        image.setRGB(6 + 16 * i + r[0] + x, 4 + r[1] + y, 0x333333);
                    }
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
