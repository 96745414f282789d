/*
 * Stand-in for the app's backend (its REST API and its Cloud Endpoints API): a small HTTP server on
 * 127.0.0.1 that answers from an in-memory Store loaded from the files of stubs/backend/seed. It is not the
 * real backend; tests start it in their JVM and the README's start command runs it beside the app.
 */
package com.cyteza.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    /** The system property through which the app reaches this server (see API and EndpointManager). */
    public static final String URL_PROPERTY = "globalmls.backend.url";

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Answers one request. */
    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    public static class Request {
        public String method;
        public String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> params = new LinkedHashMap<>();
        public Map<String, List<String>> headers;
        public byte[] body;

        public String bodyText() {
            return body == null ? "" : new String(body, StandardCharsets.UTF_8);
        }

        public JsonElement json() {
            String text = bodyText();
            return text.isEmpty() ? null : JsonParser.parseString(text);
        }

        /** A path parameter, else a query parameter. */
        public String param(String name) {
            return params.containsKey(name) ? params.get(name) : query.get(name);
        }
    }

    public static class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(int status, Object body) {
            String text = body instanceof JsonElement ? body.toString() : GSON.toJson(body);
            return new Response(status, "application/json; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Store store;
    private HttpServer server;

    public BackendServer(Store store) {
        this.store = store;
        Routes.registerAll(this);
    }

    public Store store() {
        return store;
    }

    /**
     * Adds a route; {name} in the path matches one path segment and is read with Request.param.
     * method "*" matches any method.
     */
    public void route(String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{([^/}]+)\\}").matcher(path);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    /** Starts on 127.0.0.1 at the port (0 takes a free one) and sets the app's URL property to it. */
    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::exchange);
        server.start();
        System.setProperty(URL_PROPERTY, url());
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** A server with the seed's store, started on a free port. */
    public static BackendServer startWithSeed() throws IOException {
        return new BackendServer(Store.fromSeed()).start(0);
    }

    private void exchange(HttpExchange exchange) throws IOException {
        Response response;
        try {
            Request request = new Request();
            request.method = exchange.getRequestMethod();
            request.path = exchange.getRequestURI().getRawPath();
            request.headers = exchange.getRequestHeaders();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                    request.query.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            request.body = readAll(exchange.getRequestBody());
            response = dispatch(request);
        } catch (Exception e) {
            e.printStackTrace();
            response = Response.json(500, error(500, String.valueOf(e)));
        }
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        byte[] body = response.body == null ? new byte[0] : response.body;
        exchange.sendResponseHeaders(response.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private Response dispatch(Request request) throws Exception {
        String path = decode(request.path);
        for (Route route : routes) {
            if (!route.method.equals("*") && !route.method.equalsIgnoreCase(request.method)) {
                continue;
            }
            Matcher m = route.pattern.matcher(path);
            if (m.matches()) {
                for (int i = 0; i < route.names.size(); i++) {
                    request.params.put(route.names.get(i), m.group(i + 1));
                }
                synchronized (store) {
                    return route.handler.handle(request);
                }
            }
        }
        return Response.json(404, error(404, "No route for " + request.method + " " + path));
    }

    /** The body of an error answer. */
    public static Map<String, Object> error(int code, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("message", message);
        return body;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** Runs the stand-in on the given port (default 8080) until the process ends. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = new BackendServer(Store.fromSeed()).start(port);
        System.out.println("Backend stand-in at " + server.url());
    }
}
