/*
 * Stand-in for the app's own server (the backend behind ServerUrl.domain), which can't be had here.
 * A plain Java program on the JDK's HttpServer and Gson: it answers the /newapp/*.php calls of
 * RetrofitAPI (form and multipart POST) from its in-memory Store, seeded from seed.json beside it,
 * and serves the /msub/... pages that the app's WebViews load as plain HTML. Every reply is worked
 * out from the request and the store. The start and the tests run it in-process on a free loopback
 * port; `mvn -q test-compile exec:java -Dexec.args=PORT` runs it alone.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Backend {

    /** One endpoint: its answer is a JsonObject (sent as JSON), a Page, an Upload (its file) or anything Gson writes. */
    public interface Endpoint {
        Object answer(Request request) throws Exception;
    }

    /** An HTML page, for the /msub/... addresses that the WebViews load. */
    public static final class Page {
        public final String html;

        public Page(String title, String body) {
            this.html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                    + body + "</body></html>";
        }
    }

    /** A file part of a multipart request, or a file that an endpoint answers. */
    public static final class Upload {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** The fields (query, form or multipart text parts) and files of one request. */
    public static final class Request {
        public final String path;
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, List<Upload>> files = new LinkedHashMap<>();

        Request(String path) {
            this.path = path;
        }

        /** The field's value, "" when it wasn't sent. */
        public String field(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }

        public boolean has(String name) {
            return fields.containsKey(name);
        }

        public List<Upload> files(String name) {
            List<Upload> list = files.get(name);
            return list == null ? Collections.<Upload>emptyList() : list;
        }

        public Upload file(String name) {
            List<Upload> list = files(name);
            return list.isEmpty() ? null : list.get(0);
        }
    }

    public final Store store = new Store();
    /** What the server did that a real one would do outside its replies (SMS sent, pages served). */
    public final List<String> log = new CopyOnWriteArrayList<>();

    private final Map<String, Endpoint> endpoints = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer server;

    public Backend() {
        register();
    }

    private void register() {
        StartApi.register(this);
        JoinApi.register(this);
        AttendApi.register(this);
        AlarmApi.register(this);
        AgencyApi.register(this);
        RequestApi.register(this);
        MapApi.register(this);
        MyPageApi.register(this);
        BoardApi.register(this);
        PaperApi.register(this);
        SiteApi.register(this);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Starts on the loopback address; port 0 takes a free one. */
    public static Backend start(int port) throws IOException {
        Backend backend = new Backend();
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    /** The address to put in ServerUrl.domain. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Back to the seed data and the usual endpoints, with an empty log. */
    public void reset() {
        register();
        synchronized (store) {
            store.load();
            uploads.clear();
        }
        log.clear();
    }

    public void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    /** Keeps an uploaded file and gives the absolute URL that serves it back. */
    public String keep(Upload upload) {
        synchronized (store) {
            String name = "/uploads/" + (uploads.size() + 1) + "_" + upload.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            uploads.put(name, upload);
            return url() + name;
        }
    }

    /** An amount as the app shows it: 180,000원. */
    public static String won(long amount) {
        return new DecimalFormat("#,###").format(amount) + "원";
    }

    /** Text made safe inside HTML, attribute values included. */
    public static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    public static JsonObject result(String result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        return answer;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] reply;
        String type;
        int status = 200;
        try {
            Upload upload;
            synchronized (store) {
                upload = uploads.get(path);
            }
            if (upload != null) {
                reply = upload.bytes;
                type = upload.contentType;
            } else {
                Endpoint endpoint = endpoints.get(path);
                Request request = read(exchange, path);
                if (endpoint == null) {
                    status = 404;
                    reply = ("no such page: " + path).getBytes(StandardCharsets.UTF_8);
                    type = "text/plain; charset=utf-8";
                    log("404 " + path);
                } else {
                    Object answer;
                    synchronized (store) {
                        answer = endpoint.answer(request);
                    }
                    if (answer instanceof Page) {
                        reply = ((Page) answer).html.getBytes(StandardCharsets.UTF_8);
                        type = "text/html; charset=utf-8";
                    } else if (answer instanceof Upload) {
                        reply = ((Upload) answer).bytes;
                        type = ((Upload) answer).contentType;
                    } else {
                        reply = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
                        type = "application/json; charset=utf-8";
                    }
                    log(path + " " + request.fields);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static Request read(HttpExchange exchange, String path) throws IOException {
        Request request = new Request(path);
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null)
            readForm(query, request);
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType == null || body.length == 0)
            return request;
        if (contentType.startsWith("multipart/form-data")) {
            String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
            readMultipart(body, boundary, request);
        } else {
            readForm(new String(body, StandardCharsets.UTF_8), request);
        }
        return request;
    }

    private static void readForm(String form, Request request) throws IOException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty())
                continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            request.fields.put(name, value);
        }
    }

    private static void readMultipart(byte[] body, String boundary, Request request) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            if (headersStart > body.length || body[start + delimiter.length] == '-')
                break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersEnd);
            if (headersEnd < 0 || next < 0)
                break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            if (fileName == null) {
                request.fields.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                String type = "application/octet-stream";
                for (String line : headers.split("\r\n"))
                    if (line.toLowerCase().startsWith("content-type:"))
                        type = line.substring(13).trim();
                request.files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Upload(fileName, type, content));
            }
            start = next;
        }
    }

    private static String headerParam(String headers, String param) {
        int at = headers.indexOf("; " + param + "=\"");
        if (at < 0)
            return null;
        int from = at + param.length() + 4;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++)
                if (data[i + j] != part[j])
                    continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in on " + backend.url() + " (set ServerUrl.domain to it)");
    }
}
