// Stand-in for the app's own backend server (not available): a small HTTP server on 127.0.0.1
// (JDK com.sun.net.httpserver) that answers each request with the JSON document stored for its
// endpoint and records what the app sent. It holds no answers of its own.
//
// Documents are keyed by request path, and by path + interface_type where the app sends that
// parameter (query or form body). From a folder: path /a/b -> DIR/a/b.json, with interface_type X
// -> DIR/a/b@X.json (falling back to DIR/a/b.json). Documents put by a test win over files.
// A path with no document is answered with the file at that path under DIR as it is (images such
// as ads, banners and avatars), or with the bytes a test put for it (putFile); the content type
// comes from the file name. Anything else answers 404 {"status":404,"msg":"no document for /x"}.
//
// In a test:  BackendStub s = BackendStub.start(0, dataDirOrNull); ... s.url() ... s.stop();
// From the command line:  java -cp ... stub.backend.BackendStub --port N --data DIR
package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendStub {

    public static final String INTERFACE_TYPE = "interface_type";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Charset LATIN1 = Charset.forName("ISO-8859-1");

    /** One file part of a multipart/form-data request. */
    public static final class FilePart {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final int size;

        FilePart(String field, String fileName, String contentType, int size) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.size = size;
        }

        @Override
        public String toString() {
            return field + "=" + fileName + " (" + size + " bytes)";
        }
    }

    /** One request as the stand-in received it. */
    public static final class Recorded {
        public final String method;
        public final String path;
        /** Raw query string, or null. */
        public final String query;
        /** Query, form fields (urlencoded or multipart plain fields) and "body" (other bodies, raw), merged. */
        public final Map<String, String> params;
        /** Uploaded files of a multipart body, in order. */
        public final List<FilePart> files;
        /** Request headers, lower-case names, first value. */
        public final Map<String, String> headers;
        /** HTTP status the stand-in answered with. */
        public final int status;

        Recorded(String method, String path, String query, Map<String, String> params, List<FilePart> files,
                 Map<String, String> headers, int status) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.params = Collections.unmodifiableMap(params);
            this.files = Collections.unmodifiableList(files);
            this.headers = Collections.unmodifiableMap(headers);
            this.status = status;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String interfaceType() {
            return params.get(INTERFACE_TYPE);
        }

        /** Field name -> file name of the uploaded files (last one wins for a repeated field). */
        public Map<String, String> fileNames() {
            Map<String, String> m = new LinkedHashMap<>();
            for (FilePart f : files) m.put(f.field, f.fileName);
            return m;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params + (files.isEmpty() ? "" : " files=" + files) + " -> " + status;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final File dataDir;
    private final Map<String, String> documents = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<Recorded> requests = new ArrayList<>();
    private volatile boolean log;

    private BackendStub(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1 ({@code port} 0 = any free port); {@code dataDir} may be null. */
    public static BackendStub start(int port, File dataDir) {
        try {
            BackendStub s = new BackendStub(port, dataDir);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend stub could not start on port " + port, e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base URL without a trailing slash, e.g. http://127.0.0.1:41234 */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** Stores the document answered for {@code path} (any interface_type); null removes it. */
    public BackendStub put(String path, String json) {
        return put(path, null, json);
    }

    /** Stores the document answered for {@code path} with {@code interfaceType}; null json removes it. */
    public BackendStub put(String path, String interfaceType, String json) {
        String key = key(normalize(path), interfaceType);
        if (json == null) documents.remove(key);
        else documents.put(key, json);
        return this;
    }

    /** Stores the bytes answered as they are for {@code path} when it has no document. */
    public BackendStub putFile(String path, byte[] bytes) {
        files.put(normalize(path), bytes);
        return this;
    }

    public List<Recorded> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public List<Recorded> requests(String path) {
        String p = normalize(path);
        List<Recorded> out = new ArrayList<>();
        for (Recorded r : requests()) if (r.path.equals(p)) out.add(r);
        return out;
    }

    /** The latest request to {@code path}, or null. */
    public Recorded last(String path) {
        List<Recorded> l = requests(path);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** The latest request to {@code path} with {@code interfaceType}, or null. */
    public Recorded last(String path, String interfaceType) {
        List<Recorded> l = requests(path);
        for (int i = l.size() - 1; i >= 0; i--) {
            if (interfaceType.equals(l.get(i).interfaceType())) return l.get(i);
        }
        return null;
    }

    public void clear() {
        synchronized (requests) {
            requests.clear();
        }
    }

    // ---------------------------------------------------------------- serving

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = normalize(ex.getRequestURI().getPath());
            String query = ex.getRequestURI().getRawQuery();
            Map<String, String> params = new LinkedHashMap<>();
            List<FilePart> files = new ArrayList<>();
            parseUrlEncoded(query, params);
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (body.length > 0) parseBody(body, contentType, params, files);
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
            }

            String type = params.get(INTERFACE_TYPE);
            String doc = find(path, type);
            byte[] file = doc == null ? findFile(path) : null;
            int status = doc != null || file != null ? 200 : 404;
            if (doc == null && file == null) {
                String what = type == null ? path : path + " (interface_type " + type + ")";
                doc = "{\"status\":404,\"msg\":\"no document for " + escape(what) + "\"}";
            }
            Recorded rec = new Recorded(ex.getRequestMethod(), path, query, params, files, headers, status);
            synchronized (requests) {
                requests.add(rec);
            }
            if (log) System.out.println(rec);
            byte[] out = file != null ? file : doc.getBytes(UTF8);
            String fileType = URLConnection.guessContentTypeFromName(path);
            ex.getResponseHeaders().set("Content-Type", file == null ? "application/json; charset=utf-8"
                    : fileType != null ? fileType : "application/octet-stream");
            ex.sendResponseHeaders(status, out.length);
            OutputStream os = ex.getResponseBody();
            os.write(out);
            os.close();
        } catch (RuntimeException e) {
            byte[] out = ("{\"status\":500,\"msg\":\"" + escape(String.valueOf(e)) + "\"}").getBytes(UTF8);
            ex.sendResponseHeaders(500, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    private String find(String path, String type) throws IOException {
        if (type != null && !type.isEmpty()) {
            String d = documents.get(key(path, type));
            if (d == null) d = readDoc(path + "@" + type);
            if (d != null) return d;
        }
        String d = documents.get(key(path, null));
        return d != null ? d : readDoc(path);
    }

    private String readDoc(String name) throws IOException {
        if (dataDir == null || name.contains("..") || name.contains("\\")) return null;
        File f = new File(dataDir, name.substring(1) + ".json");
        return f.isFile() ? new String(Files.readAllBytes(f.toPath()), UTF8) : null;
    }

    /** Bytes put for the path, else the file at the path under the data folder, else null. */
    private byte[] findFile(String path) throws IOException {
        byte[] b = files.get(path);
        if (b != null || dataDir == null || path.contains("..") || path.contains("\\")) return b;
        File f = new File(dataDir, path.substring(1));
        return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
    }

    private static String key(String path, String type) {
        return type == null || type.isEmpty() ? path : path + "@" + type;
    }

    /** Leading slash, no repeated or trailing slashes; "/" becomes "/index". */
    static String normalize(String path) {
        String p = ("/" + (path == null ? "" : path)).replaceAll("/+", "/");
        if (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.equals("/") ? "/index" : p;
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    // ---------------------------------------------------------------- request bodies

    private static void parseBody(byte[] body, String contentType, Map<String, String> params, List<FilePart> files) {
        String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, UTF8), params);
        } else if (ct.startsWith("multipart/")) {
            String boundary = headerParam(contentType, "boundary");
            if (boundary != null) parseMultipart(body, boundary, params, files);
        } else {
            params.put("body", new String(body, UTF8));
        }
    }

    private static void parseUrlEncoded(String s, Map<String, String> params) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, List<FilePart> files) {
        byte[] delim = ("--" + boundary).getBytes(LATIN1);
        byte[] crlf2 = {'\r', '\n', '\r', '\n'};
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next >= 2 && body[next - 2] == '\r' && body[next - 1] == '\n' ? next - 2 : next;
            int headerEnd = indexOf(body, crlf2, start);
            if (headerEnd >= 0 && headerEnd <= end) {
                String disposition = null, type = null;
                for (String line : new String(body, start, headerEnd - start, UTF8).split("\r\n")) {
                    int colon = line.indexOf(':');
                    if (colon < 0) continue;
                    String name = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                    if (name.equals("content-disposition")) disposition = line.substring(colon + 1);
                    else if (name.equals("content-type")) type = line.substring(colon + 1).trim();
                }
                int dataStart = headerEnd + 4;
                int size = Math.max(0, end - dataStart);
                String field = headerParam(disposition, "name");
                String fileName = headerParam(disposition, "filename");
                if (field != null) {
                    if (fileName != null) files.add(new FilePart(field, fileName, type, size));
                    else params.put(field, new String(body, dataStart, size, UTF8));
                }
            }
            pos = next;
        }
    }

    /** Value of {@code key=...} in a header such as {@code form-data; name="a"; filename="b.png"}. */
    private static String headerParam(String header, String key) {
        if (header == null) return null;
        for (String part : header.split(";")) {
            int eq = part.indexOf('=');
            if (eq < 0 || !part.substring(0, eq).trim().equalsIgnoreCase(key)) continue;
            String v = part.substring(eq + 1).trim();
            if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
            return v;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- command line

    public static void main(String[] args) throws InterruptedException {
        int port = 8080;
        File data = null;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--port") && i + 1 < args.length) port = Integer.parseInt(args[++i]);
            else if (args[i].equals("--data") && i + 1 < args.length) data = new File(args[++i]);
            else {
                System.err.println("usage: BackendStub [--port N] [--data DIR]");
                System.exit(2);
            }
        }
        BackendStub s = start(port, data);
        s.log = true;
        System.out.println("backend stand-in on " + s.url() + (data == null ? "" : " serving " + data.getAbsolutePath()));
        Thread.currentThread().join();
    }
}
