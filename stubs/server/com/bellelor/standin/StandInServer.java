// Stand-in of the game's backend (not the real server): HTTP, sessions, routing and the start.
package com.bellelor.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Serves the app's endpoints under /BabyTouch on 127.0.0.1, all GET, with the query read as form
 * data. Known routes answer HTTP 200 with a JSON object whose result is 0 or a refusal code
 * (ReturnResultEnum); unknown routes answer 404. Images are the files of the folder img beside the
 * seed, under /BabyTouch/img (the app's image_url); a file that isn't there answers 404. The
 * session is the cookie JSESSIONID set at login; without it every route but login and /master/*
 * answers result 5.
 * <p>
 * Run alone: java ... com.bellelor.standin.StandInServer [port, default 8080] [seed file, default
 * stubs/server/seed.json]. In a test: StandInServer.start(port), then server.state, server.stop().
 */
public class StandInServer {

    public static final String CONTEXT = "/BabyTouch";
    public static final String SEED = "stubs/server/seed.json";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Thrown by Call.user() when the call has no valid session. */
    static class NotLoggedIn extends RuntimeException {
    }

    /** One request: its parameters, its session, and a cookie to set. */
    static class Call {
        final State state;
        final Map<String, String> params;
        State.Session session;
        String newSessionId;

        Call(State state, Map<String, String> params, State.Session session) {
            this.state = state;
            this.params = params;
            this.session = session;
        }

        String get(String name) {
            return params.get(name);
        }

        long getLong(String name) {
            try {
                return Long.parseLong(params.get(name).trim());
            } catch (RuntimeException e) {
                return 0;
            }
        }

        int getInt(String name) {
            return (int) getLong(name);
        }

        /** The session's user, with the coupons that came back since the last call. */
        State.User user() {
            if (session == null) {
                throw new NotLoggedIn();
            }
            State.User user = state.user(session.userId);
            state.regenCoupons(user);
            return user;
        }

        void startSession(State.User user) {
            session = new State.Session();
            session.userId = user.userId;
            newSessionId = UUID.randomUUID().toString().replace("-", "");
            state.sessions.put(newSessionId, session);
        }
    }

    public final State state;
    private final HttpServer http;

    private StandInServer(int port, String seedPath) throws IOException {
        state = new State(seedPath);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(CONTEXT, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        final Path images = Paths.get(seedPath).toAbsolutePath().resolveSibling("img").normalize();
        http.createContext(CONTEXT + "/img", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath().substring(exchange.getHttpContext().getPath().length());
                Path file = images.resolve(path.replaceFirst("^/+", "")).normalize();
                send(exchange, "image/png", file.startsWith(images) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null);
            }
        });
    }

    public static StandInServer start(int port) throws IOException {
        return start(port, SEED);
    }

    public static StandInServer start(int port, String seedPath) throws IOException {
        StandInServer server = new StandInServer(port, seedPath);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port, args.length > 1 ? args[1] : SEED);
        System.out.println("Stand-in backend on http://127.0.0.1:" + port + CONTEXT);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(CONTEXT.length());
        JsonObject out;
        String newSessionId;
        synchronized (state) {
            Call call = new Call(state, parseQuery(exchange.getRequestURI().getRawQuery()),
                    state.sessions.get(sessionId(exchange.getRequestHeaders().get("Cookie"))));
            state.tick();
            try {
                out = route(path, call);
            } catch (NotLoggedIn e) {
                out = fail(5, "请重新登录");
            } catch (RuntimeException e) {
                e.printStackTrace();
                out = fail(1000, "系统错误");
            }
            newSessionId = call.newSessionId;
        }
        if (newSessionId != null) {
            exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + newSessionId + "; Path=/");
        }
        send(exchange, "application/json;charset=UTF-8", out == null ? null : GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** The body with its type, or 404 for none. */
    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream os = exchange.getResponseBody();
        os.write(body);
        os.close();
    }

    /** Each area answers its own routes, null for a route it doesn't know. */
    private static JsonObject route(String path, Call call) {
        JsonObject out = UserApi.answer(path, call);
        if (out == null) {
            out = RoomApi.answer(path, call);
        }
        if (out == null) {
            out = ShopApi.answer(path, call);
        }
        return out;
    }

    private static String sessionId(List<String> cookieHeaders) {
        if (cookieHeaders != null) {
            for (String header : cookieHeaders) {
                for (String cookie : header.split(";")) {
                    String[] pair = cookie.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].equals("JSESSIONID")) {
                        return pair[1];
                    }
                }
            }
        }
        return "";
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String part : query.split("&")) {
                String[] pair = part.split("=", 2);
                params.put(decode(pair[0]), pair.length == 2 ? decode(pair[1]) : "");
            }
        }
        return params;
    }

    /** Form decoding; a value with a stray '%' is kept as it came. */
    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return text;
        }
    }

    static JsonObject ok() {
        JsonObject out = new JsonObject();
        out.addProperty("result", 0);
        out.addProperty("resultMessage", "成功");
        return out;
    }

    static JsonObject ok(String key, Object value) {
        JsonObject out = ok();
        out.add(key, GSON.toJsonTree(value));
        return out;
    }

    static JsonObject fail(int result, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("result", result);
        out.addProperty("resultMessage", message);
        return out;
    }

    /** A paged list: data {pages, total, dataList}; pageNum counts from firstPage. */
    static JsonObject page(List<?> rows, Call call, int defaultSize, int firstPage) {
        int size = call.getInt("pageSize") > 0 ? call.getInt("pageSize") : defaultSize;
        int from = Math.max(0, call.getInt("pageNum") - firstPage) * size;
        JsonObject data = new JsonObject();
        data.addProperty("pages", (rows.size() + size - 1) / size);
        data.addProperty("total", rows.size());
        data.add("dataList", GSON.toJsonTree(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))));
        return ok("data", data);
    }
}
