/*
 * Stand-in for the university's API server, its web sign-in service and its socket.io channel
 * (a plain replacement, not the real services): one small program on this machine's loopback that
 * answers the app's requests from the seeded data file src/main/resources/seed.json, per signed-in
 * student. The addresses are the app's own settings (src/main/res/values/settings.xml).
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiStandIn {

    private final Map<Integer, HttpServer> servers = new LinkedHashMap<>();
    private final LiveChannel liveChannel;
    private final JsonObject data;

    private ApiStandIn(String apiBaseUrl, String apiKey, String socketUrl, String authorizeUrl, String tokenUrl, String logoutUrl, JsonObject data) throws IOException {
        this.data = data;
        Tokens tokens = new Tokens(data.getAsJsonObject("settings"));
        liveChannel = new LiveChannel(socketUrl);
        try {
            UniversityApi api = new UniversityApi(data, tokens, liveChannel, apiBaseUrl, apiKey);
            SignIn signIn = new SignIn(data, tokens, api);
            context(apiBaseUrl, api.router(path(apiBaseUrl)));
            context(authorizeUrl, new Http.Router(path(authorizeUrl), null, api::notFound)
                    .on("GET", "", Http.Access.PAGE, signIn::authorize).on("POST", "", Http.Access.PAGE, signIn::authorize));
            context(tokenUrl, new Http.Router(path(tokenUrl), null, api::notFound).on("POST", "", Http.Access.PAGE, signIn::token));
            context(logoutUrl, new Http.Router(path(logoutUrl), null, api::notFound).on("GET", "", Http.Access.PAGE, signIn::logout));
            servers.values().forEach(HttpServer::start);
        } catch (IOException | RuntimeException e) {
            stop();
            throw e;
        }
    }

    /**
     * Starts the stand-in with the given data (Seed.load(), changed as a caller needs), at the
     * app's settings of the same names: the API under api_base_url, taking requests that carry
     * api_key as x-api-key; socket.io at socket_url; the sign-in service's oauth_authorize_url,
     * oauth_token_url and oauth_logout_url. Each listens on its URL's host and port.
     */
    public static ApiStandIn start(String apiBaseUrl, String apiKey, String socketUrl, String authorizeUrl, String tokenUrl, String logoutUrl, JsonObject data) throws IOException {
        return new ApiStandIn(apiBaseUrl, apiKey, socketUrl, authorizeUrl, tokenUrl, logoutUrl, data);
    }

    /** The live data the stand-in answers from (the seed with what requests changed since). */
    public JsonObject data() {
        return data;
    }

    public void stop() {
        servers.values().forEach(server -> {
            server.stop(0);
            ((ExecutorService) server.getExecutor()).shutdownNow();
        });
        liveChannel.stop();
    }

    private void context(String url, Http.Router router) throws IOException {
        URI uri = URI.create(url);
        HttpServer server = servers.get(uri.getPort());
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
            server.setExecutor(Executors.newCachedThreadPool());
            servers.put(uri.getPort(), server);
        }
        server.createContext(path(url), router);
    }

    private static String path(String url) {
        String path = URI.create(url).getPath();
        return path == null || path.isEmpty() ? "/" : path;
    }

    /**
     * Starts the stand-in at the addresses of the app's settings file (the first argument, by
     * default the app's src/main/res/values/settings.xml) and runs until stopped.
     */
    public static void main(String[] args) throws IOException {
        Path file = Path.of(args.length > 0 ? args[0] : "src/main/res/values/settings.xml");
        if (!Files.exists(file) && args.length == 0) {
            file = Path.of("../../src/main/res/values/settings.xml");
        }
        Map<String, String> settings = new LinkedHashMap<>();
        Matcher matcher = Pattern.compile("<string\\s+name=\"([^\"]+)\"[^>]*>([^<]*)</string>").matcher(Files.readString(file, StandardCharsets.UTF_8));
        while (matcher.find()) {
            settings.put(matcher.group(1), matcher.group(2).trim().replace("&amp;", "&"));
        }
        ApiStandIn standIn = start(settings.get("api_base_url"), settings.get("api_key"), settings.get("socket_url"),
                settings.get("oauth_authorize_url"), settings.get("oauth_token_url"), settings.get("oauth_logout_url"), Seed.load());
        Runtime.getRuntime().addShutdownHook(new Thread(standIn::stop));
        System.out.println("API stand-in at " + settings.get("api_base_url") + ", socket.io at " + settings.get("socket_url")
                + ", sign-in at " + settings.get("oauth_authorize_url"));
    }
}
