// Part of the replacement server that stands in for the company's server.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The replacement server: JDK HTTP server routing each app path to an Api. */
public class StubServer {

    private static final Map<String, Api> ROUTES = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> NEED_LOGIN = new ConcurrentHashMap<>();
    private static HttpServer server;
    private static ExecutorService pool;
    private static int port;

    public static void main(String[] a) {
        start(8089);
        System.out.println("替代服务器已启动：http://127.0.0.1:" + port + "/");
    }

    public static synchronized void start(int port) {
        if (server != null) {
            return;
        }
        AccountApi.register();
        MineApi.register();
        WebApi.register();
        OrderApi.register();
        PlanApi.register();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        StubServer.port = port;
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", StubServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
        }
    }

    public static void route(String path, boolean needLogin, Api api) {
        ROUTES.put(path, api);
        NEED_LOGIN.put(path, needLogin);
    }

    static int port() {
        return port;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            if (path.startsWith("/files/")) {
                byte[] data = Data.file(path.substring(7));
                String type = URLConnection.guessContentTypeFromName(path);
                send(ex, data == null ? 404 : 200, type == null ? "application/octet-stream" : type,
                        data == null ? new byte[0] : data);
                return;
            }
            if (!ROUTES.containsKey(path) && path.contains("&")) { // "...path&a=b" without a '?'
                query = path.substring(path.indexOf('&') + 1) + (query == null ? "" : "&" + query);
                path = path.substring(0, path.indexOf('&'));
            }
            Api api = ROUTES.get(path);
            if (api == null) {
                send(ex, 404, "application/json;charset=UTF-8", JSON.toJSONBytes(Reply.fail("接口不存在：" + path)));
                return;
            }
            Object out;
            try {
                Req req = new Req(ex, query);
                synchronized (Data.class) { // one request at a time on the shared state
                    out = NEED_LOGIN.get(path) && req.engineerId() == null ? Reply.notLoggedIn() : api.call(req);
                }
            } catch (Exception e) {
                out = Reply.fail("服务器错误：" + e);
            }
            if (out instanceof String) {
                send(ex, 200, "text/html;charset=UTF-8", ((String) out).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json;charset=UTF-8", JSON.toJSONString(out).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }
}
