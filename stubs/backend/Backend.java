/*
 * Stand-in for the merchant backend (the operator's server, which can't be had here): one small
 * HTTP server on the loopback address and port of service.properties' apiUrl, answering every
 * request of MerchantApi and ApiService in the app's envelope {code, message, data}. It keeps in
 * memory what the app sends and serves it back; one seeded account (Seed) makes a fresh start
 * usable. Requests after login need the session cookie, else they get code 4. SMS codes are not
 * sent anywhere: lastSms(phone) tells them (and they are logged).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.logging.Logger;

import app.activity.ServiceConfig;

public final class Backend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Random RANDOM = new Random();
    private static final Logger LOG = Logger.getLogger("Backend");
    private static Backend running;

    /** One request's handling: returns the reply object, written as JSON. */
    interface Handler {
        Object handle(Req req) throws Exception;
    }

    final String baseUrl = ServiceConfig.apiUrl;
    private final HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> needsLogin = new HashMap<>();

    // everything the backend knows, kept in memory
    final Map<String, Map<String, Object>> accounts = new LinkedHashMap<>();   // phone -> account
    final Map<String, Map<String, Object>> merchants = new LinkedHashMap<>();  // dmCode -> merchant
    final Map<String, Map<String, Object>> sessions = new HashMap<>();         // cookie value -> session
    final Map<String, String> smsCodes = new HashMap<>();                     // phone -> last SMS code
    final Map<String, Long> smsTimes = new HashMap<>();                       // phone -> when it was sent
    final Map<String, String> captchas = new HashMap<>();                     // captchaKey -> text
    final Map<String, Map<String, Object>> files = new LinkedHashMap<>();     // resourceId -> upload

    private Backend(HttpServer server) {
        this.server = server;
    }

    /** Starts the backend once, on apiUrl's host and port, seeded with the sample account. */
    public static synchronized Backend start() throws IOException {
        if (running == null) {
            URI uri = URI.create(ServiceConfig.apiUrl);
            HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
            Backend backend = new Backend(server);
            Account.register(backend);
            Wallets.register(backend);
            Cards.register(backend);
            Onboarding.register(backend);
            Identity.register(backend);
            Seed.fill(backend);
            server.createContext("/", backend::serve);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            running = backend;
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    /** The SMS code last sent to a phone (the stand-in sends none). */
    public String lastSms(String phone) {
        return smsCodes.get(phone);
    }

    /** The text of a picture code (what the user reads off the picture). */
    public String captcha(String captchaKey) {
        return captchas.get(captchaKey);
    }

    /** The feedback an account has sent, as sent. */
    public List<Map<String, Object>> feedback(String phone) {
        return list(accounts.get(phone), "feedback");
    }

    /** A request open to everyone. */
    void on(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** A request that needs the session cookie. */
    void auth(String method, String path, Handler handler) {
        on(method, path, handler);
        needsLogin.put(method + " " + path, true);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Object reply;
        String contentType = "application/json;charset=utf-8";
        byte[] body;
        try {
            Req req = new Req(this, exchange);
            String key = exchange.getRequestMethod() + " " + req.path;
            Handler handler = routes.get(key);
            if (req.path.startsWith("resource/file/")) {
                Map<String, Object> file = files.get(req.path.substring("resource/file/".length()));
                reply = null;
                body = file == null ? new byte[0] : (byte[]) file.get("bytes");
                contentType = "image/jpeg";
                exchange.sendResponseHeaders(file == null ? 404 : 200, body.length == 0 ? -1 : body.length);
                write(exchange, body);
                return;
            } else if (handler == null) {
                reply = fail(404, "没有这个接口：" + key);
            } else if (needsLogin.containsKey(key) && req.session == null) {
                reply = fail(4, "登录信息失效，请重新登录！");
            } else {
                reply = handler.handle(req);
            }
            for (Map.Entry<String, String> cookie : req.setCookies.entrySet()) {
                exchange.getResponseHeaders().add("Set-Cookie", cookie.getKey() + "=" + cookie.getValue() + "; Path=/; HttpOnly");
            }
        } catch (Exception e) {
            LOG.warning("backend: " + e);
            reply = fail(500, "服务器错误：" + e.getMessage());
        }
        body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length);
        write(exchange, body);
    }

    private static void write(HttpExchange exchange, byte[] body) throws IOException {
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- replies

    static Map<String, Object> ok(Object data) {
        return map("code", 1, "message", "操作成功", "data", data);
    }

    /** Success with an empty object as data (handleResult needs a non-null data). */
    static Map<String, Object> ok() {
        return ok(new LinkedHashMap<>());
    }

    static Map<String, Object> fail(int code, String message) {
        return map("code", code, "message", message);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** One page of the records that pass the filter: {rows, total}. */
    static Map<String, Object> page(List<Map<String, Object>> records, Predicate<Map<String, Object>> filter, int pageNum, int pageSize) {
        List<Map<String, Object>> matching = new ArrayList<>();
        for (Map<String, Object> record : records) {
            if (filter.test(record)) {
                matching.add(record);
            }
        }
        int from = Math.min(Math.max(pageNum - 1, 0) * pageSize, matching.size());
        int to = Math.min(from + pageSize, matching.size());
        return map("rows", new ArrayList<>(matching.subList(from, to)), "total", matching.size());
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> owner, String key) {
        return (List<Map<String, Object>>) owner.computeIfAbsent(key, k -> new ArrayList<>());
    }

    /** A copy of a record, so what the app sends can't change what is stored behind its back. */
    static Map<String, Object> copy(Map<String, Object> record) {
        return GSON.fromJson(GSON.toJson(record), new TypeToken<LinkedHashMap<String, Object>>() {
        }.getType());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String id() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    static String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) {
            s.append(RANDOM.nextInt(10));
        }
        return s.toString();
    }

    /** Sends an SMS code to a phone: the stand-in keeps it and logs it. */
    String sendSms(String phone) {
        String code = digits(6);
        smsCodes.put(phone, code);
        smsTimes.put(phone, System.currentTimeMillis());
        LOG.info("SMS to " + phone + ": " + code);
        return code;
    }

    boolean checkSms(String phone, String code) {
        return code != null && code.equals(smsCodes.get(phone));
    }

    /** The signed-in session's merchant. */
    Map<String, Object> merchant(Req req) {
        return merchants.get((String) req.session.get("dmCode"));
    }

    Map<String, Object> account(Req req) {
        return accounts.get((String) req.session.get("phone"));
    }

    /** Opens a session for the phone on its first merchant and sets the cookie. */
    void signIn(Req req, String phone) {
        String cookie = UUID.randomUUID().toString();
        Map<String, Object> session = map("phone", phone, "dmCode", null);
        List<?> dmCodes = (List<?>) accounts.get(phone).get("dmCodes");
        session.put("dmCode", dmCodes.isEmpty() ? null : dmCodes.get(0));
        sessions.put(cookie, session);
        req.setCookies.put("SESSION", cookie);
    }

    /** One request: its query, form, multipart or JSON parameters, files and session. */
    static final class Req {
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        Map<String, Object> json = new LinkedHashMap<>();
        final Map<String, Object> session;
        final Map<String, String> setCookies = new LinkedHashMap<>();
        /** The address the request came from, as the network sees it. */
        final String remoteIp;

        Req(Backend backend, HttpExchange exchange) throws IOException {
            remoteIp = exchange.getRemoteAddress().getAddress().getHostAddress();
            URI uri = exchange.getRequestURI();
            String base = URI.create(backend.baseUrl).getPath();
            path = uri.getPath().substring(Math.min(base.length(), uri.getPath().length()));
            parseQuery(uri.getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/json") && body.length > 0) {
                Object parsed = GSON.fromJson(new String(body, StandardCharsets.UTF_8), Object.class);
                if (parsed instanceof Map) {
                    json = castMap(parsed);
                } else {
                    json.put("body", parsed);
                }
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            }
            String cookie = exchange.getRequestHeaders().getFirst("cookie");
            String value = cookie != null && cookie.startsWith("SESSION=") ? cookie.substring(8) : null;
            session = value == null ? null : backend.sessions.get(value);
        }

        @SuppressWarnings("unchecked")
        private static Map<String, Object> castMap(Object o) {
            return (Map<String, Object>) o;
        }

        /** A parameter from the query, form or JSON body, as text; null if absent. */
        String param(String key) {
            if (params.containsKey(key)) {
                return params.get(key);
            }
            Object value = json.get(key);
            if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
                return String.valueOf(((Double) value).longValue());
            }
            return value == null ? null : value instanceof String ? (String) value : GSON.toJson(value);
        }

        int intParam(String key, int fallback) {
            String value = param(key);
            try {
                return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The JSON body, or the parameters when the request has none. */
        Map<String, Object> body() {
            Map<String, Object> body = new LinkedHashMap<>(params);
            body.putAll(json);
            return body;
        }

        private void parseQuery(String query) {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary)) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                int n = head.indexOf("name=\"");
                String name = head.substring(n + 6, head.indexOf('"', n + 6));
                if (head.contains("filename=")) {
                    files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
