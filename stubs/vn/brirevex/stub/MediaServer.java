package vn.brirevex.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the video and live stream hosts the app plays from (their URLs come from the news
 * and stream APIs): an HTTP server on 127.0.0.1 serving media files made on request, no stored
 * file. GET /media/NAME-Ns.wav answers an N-second tone (WAV, G.711 mu-law, 8 kHz mono), and
 * /media/NAME-Ns.mp3 N seconds of silence (MPEG-1 Layer III, 32 kHz mono, 32 kbit/s: the audio ads
 * of the VAST stand-in), whole or the byte range the player asks for; any other path is 404.
 * Counts the requests per path.
 * Mu-law, not plain PCM: the Robolectric host has no decoder for it, so ExoPlayer plays it on its
 * own clock, in step with the looper clock (PCM would go to Robolectric's AudioTrack, which takes
 * it as fast as it is written).
 */
public class MediaServer implements Closeable {

    private static final Pattern MEDIA = Pattern.compile("/media/[A-Za-z0-9_]+-(\\d{1,4})s\\.(wav|mp3)");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");
    private static final int SAMPLE_RATE = 8000;

    public final Map<String, AtomicInteger> requests = new ConcurrentHashMap<>();
    private final HttpServer server;

    public MediaServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** The URL of the media at path, e.g. url("/media/live-60s.wav"). */
    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** How many times path was asked for. */
    public int requestCount(String path) {
        AtomicInteger count = requests.get(path);
        return count == null ? 0 : count.get();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.computeIfAbsent(path, key -> new AtomicInteger()).incrementAndGet();
        Matcher media = MEDIA.matcher(path);
        if (!media.matches()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        boolean mp3 = media.group(2).equals("mp3");
        byte[] file = mp3 ? silence(Integer.parseInt(media.group(1))) : tone(Integer.parseInt(media.group(1)));
        int from = 0;
        int to = file.length - 1;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher bytes = range == null ? null : RANGE.matcher(range);
        if (bytes != null && bytes.matches()) {
            from = (int) Math.min(Long.parseLong(bytes.group(1)), file.length);
            if (!bytes.group(2).isEmpty()) {
                to = (int) Math.min(Long.parseLong(bytes.group(2)), to);
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
        }
        int length = Math.max(0, to - from + 1);
        exchange.getResponseHeaders().set("Content-Type", mp3 ? "audio/mpeg" : "audio/wav");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(bytes != null && bytes.matches() ? 206 : 200, head ? -1 : length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(file, from, length);
            }
        } catch (IOException e) {
            // the player closed the connection before the end (a seek, or it has buffered enough)
        }
    }

    /** A WAV file of the given length: a 440 Hz square wave. */
    private static byte[] tone(int seconds) {
        int samples = seconds * SAMPLE_RATE;
        byte[] file = new byte[44 + samples];
        writeAscii(file, 0, "RIFF");
        writeInt(file, 4, 36 + samples);
        writeAscii(file, 8, "WAVEfmt ");
        writeInt(file, 16, 16);
        file[20] = 7;                         // G.711 mu-law
        file[22] = 1;                         // mono
        writeInt(file, 24, SAMPLE_RATE);
        writeInt(file, 28, SAMPLE_RATE);      // bytes per second
        file[32] = 1;                         // block align
        file[34] = 8;                         // bits per sample
        writeAscii(file, 36, "data");
        writeInt(file, 40, samples);
        for (int i = 0; i < samples; i++) {
            file[44 + i] = (byte) ((i * 440 * 2 / SAMPLE_RATE) % 2 == 0 ? 0xa0 : 0x20);
        }
        return file;
    }

    /**
     * An MP3 file of the given length: frames of 1152 samples (36 ms) whose side information is all
     * zero, which decode to silence; no tag, so players take it as constant bitrate.
     */
    private static byte[] silence(int seconds) {
        int frames = (seconds * 32000 + 1151) / 1152;
        byte[] file = new byte[frames * 144];
        for (int at = 0; at < file.length; at += 144) {
            file[at] = (byte) 0xff;                // frame sync, MPEG-1, Layer III, no CRC
            file[at + 1] = (byte) 0xfb;
            file[at + 2] = 0x18;                   // 32 kbit/s, 32 kHz, no padding
            file[at + 3] = (byte) 0xc0;            // mono
        }
        return file;
    }

    private static void writeAscii(byte[] into, int at, String text) {
        for (int i = 0; i < text.length(); i++) {
            into[at + i] = (byte) text.charAt(i);
        }
    }

    private static void writeInt(byte[] into, int at, int value) {
        for (int i = 0; i < 4; i++) {
            into[at + i] = (byte) (value >> (8 * i));
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
