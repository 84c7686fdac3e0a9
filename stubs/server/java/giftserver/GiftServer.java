// Stands in for the app's backend (the server behind net/service/ApiService.java): a small HTTP
// server on 127.0.0.1 that answers every API path from state held in memory, loaded from data.json.
package giftserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GiftServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Store store;
    private final Api api;
    /** The placeholder pictures that data.json names under /images/. */
    private final Path images;

    private GiftServer(int port, boolean log) throws IOException {
        String data = System.getProperty("gift.data", "stubs/server/data.json");
        store = Store.load(data);
        images = Paths.get(data).resolveSibling("images");
        store.log = log;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store.base = "http://127.0.0.1:" + http.getAddress().getPort();
        api = new Api(store);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on the given port (0 = any free port), bound to 127.0.0.1 only. */
    public static GiftServer start(int port) {
        return start(port, false);
    }

    private static GiftServer start(int port, boolean log) {
        try {
            return new GiftServer(port, log);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The last verification code issued for the phone, or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.lastCodes.get(phone);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        GiftServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, true);
        System.out.println("gift server: http://127.0.0.1:" + server.getPort() + "/api/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            if (store.log) {
                System.out.println(ex.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
            }
            if (path.startsWith("/files/") || path.startsWith("/images/")) {
                byte[] file = null;
                if (path.startsWith("/images/")) {
                    Path image = images.resolve(path.substring(8));
                    if (Files.isRegularFile(image)) file = Files.readAllBytes(image);
                } else {
                    synchronized (store) {
                        Store.FileRec rec = store.files.get(path.substring(7));
                        file = rec == null ? null : rec.bytes;
                    }
                }
                String type = URLConnection.guessContentTypeFromName(path);
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file,
                        type == null ? "application/octet-stream" : type);
                return;
            }
            Api.H handler = path.startsWith("/api/") ? api.routes.get(path.substring(5)) : null;
            Map<String, Object> reply = new LinkedHashMap<>();
            if (handler == null) {
                reply.put("code", 404);
                reply.put("msg", "接口不存在");
                reply.put("data", null);
                sendJson(ex, 404, reply);
                return;
            }
            Api.Req req = request(ex, query);
            try {
                Object data;
                synchronized (store) {
                    data = handler.run(req);
                }
                reply.put("code", 200);
                reply.put("msg", "操作成功");
                reply.put("data", data);
            } catch (Store.Fail f) {
                reply.put("code", f.code);
                reply.put("msg", f.getMessage());
                reply.put("data", null);
            } catch (Exception e) {
                e.printStackTrace();
                reply.put("code", 500);
                reply.put("msg", "服务器错误，请稍后再试");
                reply.put("data", null);
            }
            sendJson(ex, 200, reply);
        } finally {
            ex.close();
        }
    }

    private static Api.Req request(HttpExchange ex, String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (pair.isEmpty()) continue;
                query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        JsonObject json = null;
        Map<String, Api.Part> parts = new HashMap<>();
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            parts = multipart(body, type);
        } else if (body.length > 0) {
            try {
                JsonElement e = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonElement.class);
                if (e != null && e.isJsonObject()) json = e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON: the handler sees no body parameters
            }
        }
        return new Api.Req(query, json, parts, ex.getRequestHeaders().getFirst("Authorization"));
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static final Pattern NAME = Pattern.compile("(?i)(?<![a-z])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    private static Map<String, Api.Part> multipart(byte[] body, String type) {
        Map<String, Api.Part> parts = new HashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!b.find()) return parts;
        byte[] delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher n = NAME.matcher(head);
            Matcher f = FILENAME.matcher(head);
            if (n.find()) {
                parts.put(n.group(1), new Api.Part(f.find() ? f.group(1) : null,
                        Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2))));
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static void sendJson(HttpExchange ex, int status, Object reply) throws IOException {
        send(ex, status, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }
}
