// Stand-in for the app's login / filing-info server and for its SMS gateway (each code is printed to stdout).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Routes (JSON answers {@code {"code":0|<http status>,"message":...,"data":...}}; the token goes in
 * {@code Authorization: Bearer <token>}):
 * <ul>
 * <li>POST /api/sms/code {phone} - issues and prints a 6-digit code</li>
 * <li>POST /api/login {phone, code} - {token, user:{nickname, avatar, mobile}}</li>
 * <li>POST /api/login/tourist - {token}</li>
 * <li>POST /api/logout - ends the token</li>
 * <li>POST /api/account/cancel - deletes the token's user and ends its tokens</li>
 * <li>GET /api/extra-info?projectId=&amp;appClient= - {text, link}, the filing info</li>
 * <li>GET /pages/agreement.html, /pages/privacy.html</li>
 * </ul>
 * Run: {@code java -cp target/classes:<gson jar> stubserver.StubServer [port]} (default 8080).
 */
public final class StubServer {
    static final String FILING_TEXT = "ICP备案号：京ICP备00000000号-1A";
    static final String FILING_LINK = "https://beian.miit.gov.cn/";
    private static final String TOURIST = "tourist";

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new ConcurrentHashMap<>();            // phone -> code
    private final Map<String, Map<String, String>> users = new ConcurrentHashMap<>(); // phone -> user
    private final Map<String, String> tokens = new ConcurrentHashMap<>();           // token -> phone or TOURIST

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("StubServer listening on http://localhost:" + server.getAddress().getPort());
    }

    /** Starts a fresh server (empty users and tokens) on [port] of localhost; 0 picks a free port. */
    public static HttpServer start(int port) throws IOException {
        StubServer stub = new StubServer();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                stub.handle(exchange);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        switch (path) {
            case "/api/sms/code": {
                String phone = str(body(ex), "phone");
                if (!phone.matches("\\d{11}")) { error(ex, 400, "手机号无效！"); return; }
                String code = String.format("%06d", random.nextInt(1_000_000));
                codes.put(phone, code);
                System.out.println("SMS code for " + phone + ": " + code);
                ok(ex, null);
                return;
            }
            case "/api/login": {
                JsonObject body = body(ex);
                String phone = str(body, "phone");
                String code = str(body, "code");
                if (code.isEmpty()) { error(ex, 400, "请输入验证码！"); return; }
                if (!code.equals(codes.get(phone))) { error(ex, 400, "验证码错误，请重新输入！"); return; }
                codes.remove(phone);
                Map<String, String> user = users.computeIfAbsent(phone, p -> {
                    Map<String, String> u = new LinkedHashMap<>();
                    u.put("nickname", p.substring(0, 3) + "****" + p.substring(7));
                    u.put("avatar", "");
                    u.put("mobile", p);
                    return u;
                });
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("token", newToken(phone));
                data.put("user", user);
                ok(ex, data);
                return;
            }
            case "/api/login/tourist":
                ok(ex, Map.of("token", newToken(TOURIST)));
                return;
            case "/api/logout": {
                String token = token(ex);
                if (token == null || tokens.remove(token) == null) { error(ex, 401, "未登录"); return; }
                ok(ex, null);
                return;
            }
            case "/api/account/cancel": {
                String token = token(ex);
                String phone = token == null ? null : tokens.get(token);
                if (phone == null) { error(ex, 401, "未登录"); return; }
                if (phone.equals(TOURIST)) { error(ex, 403, "游客账号无法注销"); return; }
                users.remove(phone);
                tokens.values().removeIf(phone::equals);
                ok(ex, null);
                return;
            }
            case "/api/extra-info": {
                Map<String, String> query = query(ex);
                if (query.getOrDefault("projectId", "").isEmpty()) { error(ex, 400, "缺少 projectId"); return; }
                ok(ex, Map.of("text", FILING_TEXT, "link", FILING_LINK));
                return;
            }
            case "/pages/agreement.html":
                send(ex, 200, "text/html", page("用户协议", "这是用户协议。"));
                return;
            case "/pages/privacy.html":
                send(ex, 200, "text/html", page("隐私政策", "这是隐私政策。"));
                return;
            default:
                error(ex, 404, "Not found: " + path);
        }
    }

    private String newToken(String owner) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, owner);
        return token;
    }

    private static String token(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : null;
    }

    private static JsonObject body(HttpExchange ex) {
        try (InputStreamReader reader = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString().trim() : "";
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private void ok(HttpExchange ex, Object data) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 0);
        reply.put("message", "ok");
        reply.put("data", data);
        send(ex, 200, "application/json", gson.toJson(reply));
    }

    private void error(HttpExchange ex, int status, String message) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", status);
        reply.put("message", message);
        send(ex, status, "application/json", gson.toJson(reply));
    }

    private static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
