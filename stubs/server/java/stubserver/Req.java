// Part of the replacement server that stands in for the company's server.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One request: query, form, multipart or JSON body, and the session of its skey header or cookie. */
public class Req {

    private final HttpExchange ex;
    private final Map<String, String> query = new HashMap<>();
    private final Map<String, String> form = new HashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, String> fileNames = new HashMap<>();
    private final String body;
    private JSONObject json;

    Req(HttpExchange ex, String rawQuery) throws IOException {
        this.ex = ex;
        decode(rawQuery, query);
        byte[] raw = Data.readAll(ex.getRequestBody());
        String type = header("Content-Type") == null ? "" : header("Content-Type").toLowerCase();
        body = new String(raw, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            multipart(raw, header("Content-Type").replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            decode(body, form);
        } else if (body.trim().startsWith("{")) {
            json = JSON.parseObject(body);
        }
    }

    /** Query, form or multipart text field, or a top-level field of the JSON body, in that order. */
    public String param(String name) {
        if (query.containsKey(name)) {
            return query.get(name);
        }
        if (form.containsKey(name)) {
            return form.get(name);
        }
        return json == null ? null : json.getString(name);
    }

    public JSONObject json() {
        return json;
    }

    public String body() {
        return body;
    }

    public byte[] file(String field) {
        return files.get(field);
    }

    public List<String> fileFields() {
        return new ArrayList<>(files.keySet());
    }

    public String fileName(String field) {
        return fileNames.get(field);
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** The skey header, or the session cookie set at log-in when the header names none. */
    public String skey() {
        String skey = header("skey");
        Matcher cookie = Pattern.compile("(?:^|;)\\s*JSESSIONID=([^;\\s]+)").matcher(String.valueOf(header("Cookie")));
        return (skey == null || skey.isEmpty()) && cookie.find() ? cookie.group(1) : skey;
    }

    /** The engineer of this request's session, null when the skey is missing or unknown. */
    public String engineerId() {
        String skey = skey();
        return skey == null || skey.isEmpty() ? null : Data.seed().getJSONObject("sessions").getString(skey);
    }

    /** Sets a session cookie on the reply. */
    public void cookie(String name, String value) {
        ex.getResponseHeaders().add("Set-Cookie", name + "=" + value + "; Path=/");
    }

    private static void decode(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void multipart(byte[] raw, String boundary) {
        // ISO-8859-1 maps bytes one to one, so positions in the string are positions in raw
        String s = new String(raw, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = s.indexOf(delim);
        while (pos >= 0 && !s.startsWith("--", pos + delim.length())) {
            int next = s.indexOf("\r\n" + delim, pos + delim.length());
            if (next < 0) {
                break;
            }
            String part = s.substring(pos + delim.length() + 2, next);
            int split = part.indexOf("\r\n\r\n");
            String head = part.substring(0, split);
            byte[] data = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName != null) {
                files.put(name, data);
                fileNames.put(name, new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                form.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
