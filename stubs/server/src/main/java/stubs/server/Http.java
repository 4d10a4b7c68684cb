// Part of the API stand-in (stubs/server), not the real server: its HTTP plumbing.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The plumbing of the stand-in's HTTP side: one request, one answer, and a table of routes. */
final class Http {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Http() {
    }

    /** One request as a handler sees it. */
    static final class Call {
        final String method;
        /** The path below the context, without leading or doubled slashes. */
        final String path;
        final Map<String, String> query;
        final Map<String, String> headers = new LinkedHashMap<>();
        final byte[] body;
        String[] params = new String[0];
        Tokens.Session session;

        Call(HttpExchange exchange, String contextPath) throws IOException {
            method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            // The request target as sent: a doubled slash ("//v1/classes") is no authority here.
            String[] target = exchange.getRequestURI().toString().split("\\?", 2);
            String raw = target[0].replaceAll("/+", "/");
            path = raw.substring(Math.min(contextPath.length(), raw.length())).replaceAll("^/|/$", "");
            query = form(target.length > 1 ? target[1] : null);
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(Locale.ROOT), values.get(0)));
            body = exchange.getRequestBody().readAllBytes();
        }

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as a JSON object; an empty or non-object body gives an empty object. */
        JsonObject json() {
            try {
                JsonElement element = JsonParser.parseString(text());
                return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        long longParam(int index) {
            return Long.parseLong(params[index]);
        }
    }

    /** An answer: status, content type, body and extra headers. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement value) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        static Reply ok(JsonElement value) {
            return json(200, value);
        }

        static Reply html(String page) {
            return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }

        static Reply redirect(String location) {
            Reply reply = new Reply(302, "text/plain", new byte[0]);
            reply.headers.put("Location", location);
            return reply;
        }
    }

    /** A failure that answers with the given reply. */
    static final class Failure extends RuntimeException {
        final Reply reply;

        Failure(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    interface Handler {
        Reply handle(Call call) throws IOException;
    }

    /** Who may call a route: anyone (a page), a caller with the API key, or a signed-in student. */
    enum Access { PAGE, KEY, SESSION }

    /** Runs ahead of every route and answers instead of it, or gives null to let it go on. */
    interface Guard {
        Reply check(Call call, Access access);
    }

    private record Route(String method, Pattern pattern, Access access, Handler handler) {
    }

    /** Routes by method and a path pattern whose groups become the call's params. */
    static final class Router implements HttpHandler {
        private final List<Route> routes = new ArrayList<>();
        private final String contextPath;
        private final Guard guard;
        private final Handler notFound;

        Router(String contextPath, Guard guard, Handler notFound) {
            this.contextPath = contextPath;
            this.guard = guard;
            this.notFound = notFound;
        }

        Router on(String method, String pattern, Access access, Handler handler) {
            routes.add(new Route(method, Pattern.compile(pattern), access, handler));
            return this;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            Reply reply;
            try {
                Call call = new Call(exchange, contextPath);
                reply = route(call);
            } catch (Failure failure) {
                reply = failure.reply;
            } catch (RuntimeException e) {
                e.printStackTrace();
                JsonObject error = new JsonObject();
                error.addProperty("statusCode", 500);
                error.addProperty("code", "INTERNAL_ERROR");
                error.addProperty("messageEn", String.valueOf(e));
                reply = Reply.json(500, error);
            }
            send(exchange, reply);
        }

        private Reply route(Call call) throws IOException {
            for (Route route : routes) {
                Matcher matcher = route.pattern().matcher(call.path);
                if (route.method().equals(call.method) && matcher.matches()) {
                    call.params = new String[matcher.groupCount()];
                    for (int i = 0; i < call.params.length; i++) {
                        call.params[i] = matcher.group(i + 1);
                    }
                    Reply early = guard == null ? null : guard.check(call, route.access());
                    return early != null ? early : route.handler().handle(call);
                }
            }
            return notFound.handle(call);
        }
    }

    static void send(HttpExchange exchange, Reply reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** Decodes application/x-www-form-urlencoded text (or a query string). */
    static Map<String, String> form(String text) {
        Map<String, String> values = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return values;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }
}
