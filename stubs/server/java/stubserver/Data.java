// Part of the replacement server that stands in for the company's server.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** In-memory state, loaded from the seed files on the class path. */
public class Data {

    private static JSONObject seed;
    private static JSONObject orders;
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static final AtomicInteger FILE_NO = new AtomicInteger();

    /** seed.json: the engineer, sessions, sms codes, wallet, comments, versions, banks. */
    public static synchronized JSONObject seed() {
        if (seed == null) {
            reset();
        }
        return seed;
    }

    /** orders.json: orders, catalogues, messages. */
    public static synchronized JSONObject orders() {
        if (orders == null) {
            reset();
        }
        return orders;
    }

    public static synchronized void reset() {
        seed = load("seed.json");
        orders = load("orders.json");
    }

    /** Keeps an upload and returns the URL it is served at. */
    public static String storeFile(String name, byte[] data) {
        String unique = FILE_NO.incrementAndGet() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        FILES.put(unique, data);
        return "http://127.0.0.1:" + StubServer.port() + "/files/" + unique;
    }

    static byte[] file(String name) {
        return FILES.get(name);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static JSONObject load(String name) {
        try (InputStream in = Data.class.getResourceAsStream(name)) {
            if (in == null) {
                return new JSONObject(true);
            }
            return JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
