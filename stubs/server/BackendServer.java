// Stand-in for the app's backend, which can't be had: a small server on this machine that answers the
// calls the native code makes and keeps what it receives under its data folder.
//   java stubs/server/BackendServer.java [port (8090)] [data folder (target/server)]
// The page points the app at it with setBackendUrl / setLanguage / the URLs it passes ("http://127.0.0.1:8090").
//   - every request: one line in <data>/requests.log (method, path, the app's headers, the fields or the body's size);
//   - PUT of a body: kept as <data>/files/<path>; GET or POST <path>: that file (the hot-load's app-config.json and zip,
//     the Gensee lecturer check's "true", ...);
//   - GET .../cloud-i18n/file/list/common?languageCode=X: [{code, url}] for each files/language/X/<code>.json;
//   - multipart POST (upload): the "file" part kept under files/uploads/<fileKey>/; answers [attachment];
//     a look-up by fileKey (form field, or an MD5 as the path's end) answers {attachments:[...]} or {};
//   - a form with "score" (POST businessId, or PUT .../id): kept; answers {avgScore}; GET .../<id>: {score}, or,
//     for an id not scored yet, no body (404), which the app reads as unscored;
//   - a form with "collectName" (collect): answers {id}; DELETE .../<id> removes it (404 if unknown);
//   - GET ...?attachmentId=X (the video token): a new token, kept; answers {token};
//   - any other POST: {} (it is in the log); anything else: 404 with no body.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

public class BackendServer {
    private final Path data;

    BackendServer(Path data) {
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        Path data = Path.of(args.length > 1 ? args[1] : "target/server");
        Files.createDirectories(data.resolve("files"));
        BackendServer backend = new BackendServer(data);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                backend.handle(exchange);
            } catch (Exception e) {
                e.printStackTrace();
                backend.send(exchange, 500, "{}");
            }
        });
        server.start();
        System.out.println("backend on http://127.0.0.1:" + port + "/, data in " + data.toAbsolutePath());
    }

    synchronized void handle(HttpExchange ex) throws Exception {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        String last = path.substring(path.lastIndexOf('/') + 1);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> fields = parseQuery(ex.getRequestURI().getRawQuery());
        Map<String, byte[]> files = new LinkedHashMap<>();
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), fields, files);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            fields.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
        }
        log(ex, method, fields, files.isEmpty() ? body.length : files.values().iterator().next().length);

        if (!files.isEmpty()) {
            send(ex, 200, "[" + upload(fields, files) + "]");
        } else if (fields.containsKey("fileKey") || (method.equals("GET") && last.matches("[0-9a-f]{32}"))) {
            String key = fields.getOrDefault("fileKey", last);
            Path dir = dir("files/uploads/" + key);
            send(ex, 200, Files.isDirectory(dir) ? "{\"attachments\":[" + attachment(key, dir) + "]}" : "{}");
        } else if (path.endsWith("/cloud-i18n/file/list/common")) {
            send(ex, 200, languages(ex, fields.get("languageCode")));
        } else if (fields.containsKey("score")) {
            String id = fields.getOrDefault("businessId", fields.getOrDefault("id", last));
            Path scores = dir("scores").resolve(id);
            Files.writeString(scores, fields.get("score") + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            double avg = Files.readAllLines(scores).stream().mapToDouble(Double::parseDouble).average().orElse(0);
            send(ex, 200, "{\"avgScore\":" + Math.round(avg) + "}");
        } else if (method.equals("GET") && !last.isEmpty() && Files.exists(dir("scores").resolve(last))) {
            List<String> scores = Files.readAllLines(dir("scores").resolve(last));
            send(ex, 200, "{\"score\":" + scores.get(scores.size() - 1) + "}");
        } else if (fields.containsKey("collectName")) {
            String id = UUID.randomUUID().toString();
            Files.writeString(dir("collects").resolve(id), fields.toString());
            send(ex, 200, "{\"id\":\"" + id + "\"}");
        } else if (method.equals("DELETE") && Files.exists(dir("collects").resolve(last))) {
            Files.delete(dir("collects").resolve(last));
            send(ex, 200, "{}");
        } else if (fields.containsKey("attachmentId")) {
            String token = UUID.randomUUID().toString();
            Files.writeString(dir("tokens").resolve(fields.get("attachmentId")), token);
            send(ex, 200, "{\"token\":\"" + token + "\"}");
        } else if (method.equals("PUT") && body.length > 0) {
            Path file = data.resolve("files" + path).normalize();
            Files.createDirectories(file.getParent());
            Files.write(file, body);
            send(ex, 200, "{}");
        } else if ((method.equals("GET") || method.equals("POST")) && Files.isRegularFile(data.resolve("files" + path).normalize())) {
            send(ex, 200, Files.readAllBytes(data.resolve("files" + path).normalize()));
        } else if (method.equals("POST")) {
            send(ex, 200, "{}");
        } else {
            send(ex, 404, "");
        }
    }

    /** Keeps the "file" part under files/uploads/<fileKey (its MD5 unless given)>/<its name>. */
    private String upload(Map<String, String> fields, Map<String, byte[]> files) throws Exception {
        Map.Entry<String, byte[]> file = files.entrySet().iterator().next();
        String key = fields.get("fileKey");
        if (key == null || key.isEmpty()) {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(file.getValue())) hex.append(String.format("%02x", b));
            key = hex.toString();
        }
        Path dir = dir("files/uploads/" + key);
        Files.write(dir.resolve(Path.of(file.getKey()).getFileName().toString()), file.getValue());
        return attachment(key, dir);
    }

    private String attachment(String key, Path dir) throws IOException {
        try (Stream<Path> list = Files.list(dir)) {
            Path file = list.findFirst().orElseThrow();
            String name = file.getFileName().toString();
            return "{\"id\":\"" + key + "\",\"fileKey\":\"" + key + "\",\"fileName\":\"" + json(name) + "\",\"size\":"
                    + Files.size(file) + ",\"path\":\"/uploads/" + key + "/" + json(name) + "\"}";
        }
    }

    private String languages(HttpExchange ex, String code) throws IOException {
        List<String> items = new ArrayList<>();
        Path dir = dir("files/language/" + (code == null ? "" : code));
        try (Stream<Path> list = Files.walk(dir)) {
            for (Path file : (Iterable<Path>) list.filter(p -> p.toString().endsWith(".json")).sorted()::iterator) {
                String name = file.getFileName().toString();
                String url = "http://" + ex.getRequestHeaders().getFirst("Host") + "/" + data.resolve("files").relativize(file);
                items.add("{\"code\":\"" + json(name.substring(0, name.length() - 5)) + "\",\"url\":\"" + json(url) + "\"}");
            }
        }
        return "[" + String.join(",", items) + "]";
    }

    private void log(HttpExchange ex, String method, Map<String, String> fields, int size) throws IOException {
        StringBuilder line = new StringBuilder(method).append(' ').append(ex.getRequestURI());
        for (String header : new String[]{"Authorization", "muCompanyNameHeader", "Version"}) {
            if (ex.getRequestHeaders().containsKey(header)) line.append(' ').append(header).append('=').append(ex.getRequestHeaders().getFirst(header));
        }
        line.append(' ').append(fields).append(" bytes=").append(size).append('\n');
        System.out.print(line);
        Files.writeString(data.resolve("requests.log"), line, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    private Path dir(String name) throws IOException {
        return Files.createDirectories(data.resolve(name).normalize());
    }

    void send(HttpExchange ex, int code, String text) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, code, text.getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange ex, int code, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) return map;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Splits a multipart body: text parts into fields, file parts (with a filename) into files by name. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, Map<String, byte[]> files) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> marks = new ArrayList<>();
        for (int i = 0; i + delimiter.length <= body.length; i++) {
            int j = 0;
            while (j < delimiter.length && body[i + j] == delimiter[j]) j++;
            if (j == delimiter.length) {
                marks.add(i);
                i += delimiter.length - 1;
            }
        }
        for (int m = 0; m + 1 < marks.size(); m++) {
            int start = marks.get(m) + delimiter.length + 2;
            int end = marks.get(m + 1) - 2;
            String part = new String(body, start, Math.max(0, end - start), StandardCharsets.ISO_8859_1);
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String name = headers.replaceAll("(?s).*?name=\"([^\"]*)\".*", "$1");
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            content.write(body, start + split + 4, end - start - split - 4);
            if (headers.contains("filename=\"")) {
                files.put(headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"), content.toByteArray());
            } else {
                fields.put(name, content.toString(StandardCharsets.UTF_8));
            }
        }
    }

    private static String json(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
