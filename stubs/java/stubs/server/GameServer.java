package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A plain stand-in for the app's game server (the real server is not rebuilt). It serves canned
 * JSON over HTTP and speaks the app's WebSocket protocol on 127.0.0.1 only.
 *
 * <p>HTTP: every ApiService path (e.g. {@code GET /site/data/config}) is answered, whatever the
 * method, with the file {@code <dataDir>/site/data/config.json}. A path ending in a numeric id
 * with no file of its own ({@code user/challenge/detail/12}) falls back to
 * {@code user/challenge/detail.json}. A path with no file gets HTTP 200 with
 * {@code {"code":404,"message":"no stand-in data for <path>","data":null}}. {@link #answer}
 * overrides a path's answer at run time. Every request is recorded ({@link #requests()}).
 *
 * <p>WebSocket: on {@code ws://127.0.0.1:<wsPort>/ws}. Each new connection is sent
 * {@code {"type":"connect","client_id":"stub-client-N","statues":"success"}} (WsUtils drops any
 * frame without a non-"fail" {@code statues}, so the field is needed). Frames from the app are
 * recorded ({@link #frames()}); {@link #send} pushes a frame to every connected client.
 *
 * <p>In a test:
 * <pre>
 *   GameServer server = GameServer.start(0, 0, new File("stubs/data"));
 *   // point the app at server.apiUrl() and server.wsUrl()
 *   server.answer("user/user/show", "{\"code\":500,\"message\":\"boom\",\"data\":null}");
 *   ...
 *   GameServer.Request r = server.lastRequest("user/login/mobile");
 *   server.stop();
 * </pre>
 * By hand, from /work/main: {@code java -cp <classes>:<libs> stubs.server.GameServer [httpPort
 * [wsPort [dataDir]]]} (defaults 18080, 18081, stubs/data). It prints each request and frame;
 * each line typed on stdin is sent to the connected clients as a frame.
 */
public class GameServer {

    /** One recorded HTTP request. */
    public static class Request {
        public final String method;
        /** Path without leading or trailing slash, e.g. {@code site/data/config}. */
        public final String path;
        /** Decoded query parameters (first value of each name). */
        public final Map<String, String> query;
        /** Raw body text (UTF-8); empty when there is none. */
        public final String body;
        /** Request headers, names case-insensitive. */
        public final Map<String, String> headers;

        Request(String method, String path, Map<String, String> query, String body,
                Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
        }

        /**
         * Value of a parameter: from the query string, else from a url-encoded body, else from a
         * top-level key of a JSON object body (the app's POSTs send a JSON map). Null if absent.
         */
        public String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            String text = body.trim();
            if (text.startsWith("{")) {
                try {
                    JsonElement value = JsonParser.parseString(text).getAsJsonObject().get(name);
                    if (value == null || value.isJsonNull()) {
                        return null;
                    }
                    return value.isJsonPrimitive() ? value.getAsString() : value.toString();
                } catch (RuntimeException e) {
                    return null;
                }
            }
            String type = headers.getOrDefault("Content-Type", "");
            if (type.startsWith("application/x-www-form-urlencoded")) {
                return decodeForm(text).get(name);
            }
            return null;
        }

        @Override
        public String toString() {
            return method + " " + path + (query.isEmpty() ? "" : " " + query)
                    + (body.isEmpty() ? "" : " " + body);
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final File dataDir;
    private final HttpServer http;
    private final ExecutorService httpExecutor = Executors.newCachedThreadPool();
    private final SocketSide ws;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, Integer> statuses = new ConcurrentHashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private final List<String> frames = new ArrayList<>();
    private final AtomicInteger clientCount = new AtomicInteger();
    private volatile String lastClientId;
    private volatile boolean verbose;

    private GameServer(int httpPort, int wsPort, File dataDir) throws IOException {
        this.dataDir = dataDir.getCanonicalFile();
        InetAddress local = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(local, httpPort), 0);
        http.createContext("/", this::handle);
        http.setExecutor(httpExecutor);
        ws = new SocketSide(new InetSocketAddress(local, wsPort));
    }

    /** Starts both sides; a port of 0 picks a free port. */
    public static GameServer start(int httpPort, int wsPort, File dataDir) {
        try {
            GameServer server = new GameServer(httpPort, wsPort, dataDir);
            server.http.start();
            server.ws.setReuseAddr(true);
            server.ws.start();
            if (!server.ws.started.await(10, TimeUnit.SECONDS) || server.ws.startError != null) {
                server.stop();
                throw new IOException("WebSocket side did not start", server.ws.startError);
            }
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        http.stop(0);
        httpExecutor.shutdownNow();
        try {
            ws.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int wsPort() {
        return ws.getPort();
    }

    /** Base URL for the app's API, e.g. {@code http://127.0.0.1:18080/}. */
    public String apiUrl() {
        return "http://127.0.0.1:" + httpPort() + "/";
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + wsPort() + "/ws";
    }

    /** Answers {@code path} with {@code json} instead of its file; a null json removes this. */
    public void answer(String path, String json) {
        if (json == null) {
            answers.remove(trim(path));
        } else {
            answers.put(trim(path), json);
        }
    }

    /** Answers {@code path} with the HTTP status {@code status} (else 200), its JSON as before. */
    public void answerStatus(String path, int status) {
        statuses.put(trim(path), status);
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Latest request to {@code path} (leading/trailing slashes ignored), or null. */
    public Request lastRequest(String path) {
        String wanted = trim(path);
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).path.equals(wanted)) {
                    return requests.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Forgets the recorded requests and frames, and the answers set by {@link #answer} and
     * {@link #answerStatus}.
     */
    public void clear() {
        answers.clear();
        statuses.clear();
        synchronized (requests) {
            requests.clear();
        }
        synchronized (frames) {
            frames.clear();
        }
    }

    /** Text frames received from the app, oldest first. */
    public List<String> frames() {
        synchronized (frames) {
            return new ArrayList<>(frames);
        }
    }

    /** Sends a text frame to every connected client. */
    public void send(String frameJson) {
        ws.broadcast(frameJson);
    }

    /** Waits until at least one client is connected; true if one is. */
    public boolean awaitConnection(long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (clientCount) {
            while (clientCount.get() == 0) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return false;
                }
                clientCount.wait(left);
            }
            return true;
        }
    }

    /** The client_id sent to the most recent connection, or null. */
    public String lastClientId() {
        return lastClientId;
    }

    // ---- HTTP side ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = trim(exchange.getRequestURI().getPath());
            int status = statuses.getOrDefault(path, 200);
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name, values.get(0)));
            Request request = new Request(exchange.getRequestMethod(), path,
                    Collections.unmodifiableMap(decodeForm(exchange.getRequestURI().getRawQuery())),
                    body, Collections.unmodifiableMap(headers));
            synchronized (requests) {
                requests.add(request);
            }
            if (verbose) {
                System.out.println("HTTP " + request);
            }
            byte[] reply = answerFor(path).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        } finally {
            exchange.close();
        }
    }

    private String answerFor(String path) throws IOException {
        int slash = path.lastIndexOf('/');
        String parent = slash > 0 && path.substring(slash + 1).matches("\\d+")
                ? path.substring(0, slash) : null;
        String json = answers.get(path);
        if (json == null && parent != null) {
            json = answers.get(parent);
        }
        if (json == null) {
            json = readData(path);
        }
        if (json == null && parent != null) {
            json = readData(parent);
        }
        if (json == null) {
            JsonObject missing = new JsonObject();
            missing.addProperty("code", 404);
            missing.addProperty("message", "no stand-in data for " + path);
            missing.add("data", null);
            json = GSON.toJson(missing);
        }
        return json;
    }

    /** Contents of {@code <dataDir>/<path>.json}, or null when there is no such file. */
    private String readData(String path) throws IOException {
        if (path.isEmpty()) {
            return null;
        }
        File file = new File(dataDir, path + ".json").getCanonicalFile();
        if (!file.toPath().startsWith(dataDir.toPath()) || !file.isFile()) {
            return null;
        }
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static String trim(String path) {
        String p = path == null ? "" : path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private static Map<String, String> decodeForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.putIfAbsent(name, value);
        }
        return map;
    }

    // ---- WebSocket side ----

    private class SocketSide extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        volatile Exception startError;
        private final AtomicInteger nextId = new AtomicInteger();

        SocketSide(InetSocketAddress address) {
            super(address);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            if (!"/ws".equals(handshake.getResourceDescriptor().split("\\?")[0])) {
                conn.close(CloseFrame.POLICY_VALIDATION, "unknown path");
                return;
            }
            String clientId = "stub-client-" + nextId.incrementAndGet();
            conn.setAttachment(clientId);
            lastClientId = clientId;
            JsonObject connect = new JsonObject();
            connect.addProperty("type", "connect");
            connect.addProperty("client_id", clientId);
            connect.addProperty("statues", "success");
            conn.send(GSON.toJson(connect));
            if (verbose) {
                System.out.println("WS open " + clientId);
            }
            synchronized (clientCount) {
                clientCount.incrementAndGet();
                clientCount.notifyAll();
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            if (verbose) {
                System.out.println("WS close " + code + " " + reason);
            }
            if (conn.getAttachment() != null) {
                clientCount.decrementAndGet();
            }
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            synchronized (frames) {
                frames.add(message);
            }
            if (verbose) {
                System.out.println("WS <- " + message);
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) {
                // The server itself failed (e.g. port taken) before or while starting.
                startError = ex;
                started.countDown();
            }
            if (verbose) {
                System.out.println("WS error " + ex);
            }
        }
    }

    // ---- by hand ----

    public static void main(String[] args) throws IOException {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        int wsPort = args.length > 1 ? Integer.parseInt(args[1]) : 18081;
        File dataDir = new File(args.length > 2 ? args[2] : "stubs/data");
        GameServer server = start(httpPort, wsPort, dataDir);
        server.verbose = true;
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Game server stand-in: API " + server.apiUrl() + ", WebSocket "
                + server.wsUrl() + ", data " + dataDir.getAbsolutePath());
        System.out.println("Type a JSON frame and Enter to send it to the connected clients.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (!line.trim().isEmpty()) {
                server.send(line.trim());
            }
        }
        // stdin closed (e.g. started in the background): keep serving until killed.
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            server.stop();
        }
    }
}
