/*
 * Stand-in for the platform's document store (Couchbase): JSON documents by bucket and id, in memory, loaded at start
 * from the *.json seed files under the folders in PLATFORM_DATA (default stubs/data), each shaped
 * {"<bucket>": {"<id>": {document}, ...}, ...}. It serves the data operations on the bus (query, read, create, update,
 * delete with the helpers' suffixes) and Couchbase's query REST form on POST /query/service.
 */
package standin.store;

import com.prudential.platform.domain.Message;
import com.sun.net.httpserver.HttpExchange;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import standin.Bus;
import standin.HttpListener;

public final class DocumentStore {
    private static final Logger log = LoggerFactory.getLogger(DocumentStore.class);

    private static final String DEFAULT_BUCKET = "PRUTOPIA";

    /** The data operations the helpers send (008 helper/DataEntityHelper*, 010 usermgmt/util/CommonData). */
    private static final List<String> OPERATIONS = List.of("queryEntityAlt", "queryEntityExt",
            "queryEntityPI", "queryEntityFailover", "queryEntityAsyncAlt", "queryEntityAsyncExt", "readEntityAlt",
            "readEntityExt", "readEntityPI", "readEntityFailover", "readEntityAsyncAlt", "readEntityAsyncExt",
            "createEntityAlt", "createEntityExt", "createEntityPI", "createEntityFailover",
            "updateEntityAlt", "updateEntityExt", "updateEntityPI", "updateEntityFailover",
            "updateEntityAsyncAlt", "updateEntityAsyncExt", "deleteEntityAlt", "deleteEntityExt", "deleteEntityPI",
            "deleteEntityFailover");

    private record Doc(JsonObject content, long expiry) {
    }

    private static final Map<String, TreeMap<String, Doc>> BUCKETS = new LinkedHashMap<>();

    private DocumentStore() {
    }

    public static void start() {
        dataFolders().forEach(DocumentStore::load);
        OPERATIONS.forEach(op -> Bus.register(op, DocumentStore::serve));
        HttpListener.route("/query/service", DocumentStore::queryService);
    }

    /** The seed folders: PLATFORM_DATA (a path list), default stubs/data; a missing folder is skipped. */
    public static List<Path> dataFolders() {
        String setting = System.getenv("PLATFORM_DATA");
        return Arrays.stream((setting == null || setting.isEmpty() ? "stubs/data" : setting).split(File.pathSeparator))
                .map(Path::of).filter(Files::isDirectory).toList();
    }

    /** Loads a seed file, or every *.json file under a folder; a document whose id is already there is merged into it. */
    public static synchronized void load(Path path) {
        try (Stream<Path> files = Files.walk(path)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                JsonObject seed = new JsonObject(Files.readString(file));
                for (String bucket : seed.fieldNames()) {
                    JsonObject docs = seed.getJsonObject(bucket);
                    for (String id : docs.fieldNames()) {
                        JsonObject doc = live(bucket, id);
                        if (doc == null) {
                            put(bucket, id, docs.getJsonObject(id));
                        } else {
                            merge(doc, docs.getJsonObject(id));
                        }
                    }
                }
                log.info("loaded {}", file);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("cannot load seed documents from " + path, e);
        }
    }

    public static synchronized void put(String bucket, String id, JsonObject document) {
        BUCKETS.computeIfAbsent(bucket, b -> new TreeMap<>()).put(id, new Doc(document.copy(), 0));
    }

    /** A copy of the document, or null when there is none. */
    public static synchronized JsonObject get(String bucket, String id) {
        JsonObject doc = live(bucket, id);
        return doc == null ? null : doc.copy();
    }

    /** The stored document itself (for the query engine), or null; an expired document is dropped. */
    static synchronized JsonObject live(String bucket, String id) {
        TreeMap<String, Doc> docs = BUCKETS.get(bucket);
        Doc doc = docs == null ? null : docs.get(id);
        if (doc != null && doc.expiry() != 0 && doc.expiry() <= System.currentTimeMillis()) {
            docs.remove(id);
            return null;
        }
        return doc == null ? null : doc.content();
    }

    /** The live documents of a bucket in key order. */
    static synchronized Map<String, JsonObject> scan(String bucket) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (String id : List.copyOf(BUCKETS.getOrDefault(bucket, new TreeMap<>()).keySet())) {
            JsonObject doc = live(bucket, id);
            if (doc != null) {
                out.put(id, doc);
            }
        }
        return out;
    }

    /** Runs a statement and answers its rows as JSON text. */
    static synchronized String query(String statement, JsonObject named, JsonArray positional) {
        return N1ql.run(statement, named, positional).encode();
    }

    private static synchronized Message<?> serve(Message<?> request) {
        Message<?> reply = request.reply();
        String op = request.getOperation();
        JsonObject body = request.getBodyAsString() == null ? new JsonObject() : new JsonObject(request.getBodyAsString());
        if (op.startsWith("query")) {
            try {
                reply.setBodyAsString(query(body.getString("query"), body.getJsonObject("namedParams"),
                        body.getJsonArray("posParams")));
            } catch (N1ql.QueryException e) {
                log.warn("{} failed: {} in {}", op, e.getMessage(), body.getString("query"));
                reply.getStatus().setCode(2);
                reply.getStatus().setShortCode("SERVER_ERROR");
                reply.getStatus().setMessage(e.getMessage());
            }
            return reply;
        }
        String bucket = body.getString("bucket", DEFAULT_BUCKET);
        String id = body.getString("entityId");
        JsonObject content = body.getJsonObject("content");
        if ((op.startsWith("create") || op.startsWith("update")) && (id == null || id.isEmpty())) {
            // as Couchbase's client, which refuses such a key
            reply.getStatus().setCode(2);
            reply.getStatus().setShortCode("SERVER_ERROR");
            reply.getStatus().setMessage("The Document ID must not be null or empty.");
            return reply;
        }
        JsonObject doc = live(bucket, id);
        if (op.startsWith("create")) {
            put(bucket, id, content);
        } else if (op.startsWith("update")) {
            doc = doc == null ? new JsonObject() : doc;
            merge(doc, content == null ? new JsonObject() : content);
            Integer ttl = body.getInteger("ttl");
            BUCKETS.computeIfAbsent(bucket, b -> new TreeMap<>())
                    .put(id, new Doc(doc, ttl == null || ttl <= 0 ? 0 : System.currentTimeMillis() + ttl * 1000L));
        } else if (doc == null) {
            reply.getStatus().setCode(5);
            reply.getStatus().setShortCode("DATA_NOT_FOUND");
            reply.getStatus().setMessage("no document " + id + " in bucket " + bucket);
            return reply;
        } else if (op.startsWith("delete")) {
            BUCKETS.get(bucket).remove(id);
        }
        reply.setBodyAsString(op.startsWith("delete") ? "{}" : live(bucket, id).encode());
        return reply;
    }

    /** Objects are merged key by key; arrays and scalars replace what was there. */
    private static void merge(JsonObject target, JsonObject patch) {
        for (String key : patch.fieldNames()) {
            Object value = patch.getValue(key);
            if (value instanceof JsonObject p && target.getValue(key) instanceof JsonObject t) {
                merge(t, p);
            } else {
                target.put(key, value instanceof JsonObject o ? o.copy() : value instanceof JsonArray a ? a.copy() : value);
            }
        }
    }

    /** Couchbase's query REST form: form fields statement, args and $name; creds is ignored. */
    private static void queryService(HttpExchange exchange) throws IOException {
        String text = HttpListener.readBody(exchange);
        JsonObject answer;
        int status = 200;
        try {
            JsonObject fields = new JsonObject();
            // Only a form-encoded body is read here; a JSON request body, which Couchbase's query
            // service also accepts, finds no statement field and gets 400.
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            JsonObject named = new JsonObject();
            JsonArray args = null;
            for (String key : fields.fieldNames()) {
                if (key.startsWith("$")) {
                    named.put(key.substring(1), Json.decodeValue(fields.getString(key)));
                } else if (key.equals("args")) {
                    args = new JsonArray(fields.getString(key));
                }
            }
            if (fields.getString("statement") == null) {
                throw new N1ql.QueryException("no statement");
            }
            // Couchbase's answer also carries fields such as requestID, signature and metrics;
            // this stub answers only results and status.
            answer = new JsonObject().put("results", new JsonArray(query(fields.getString("statement"), named, args)))
                    .put("status", "success");
        } catch (RuntimeException e) {
            status = 400;
            answer = new JsonObject().put("errors", new JsonArray().add(new JsonObject().put("msg", String.valueOf(e.getMessage()))))
                    .put("status", "fatal");
        }
        HttpListener.answer(exchange, status, "application/json", answer.encode());
    }
}
