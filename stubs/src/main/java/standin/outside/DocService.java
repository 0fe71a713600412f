/*
 * Stand-in for the document service, mounted at /doc-service (DOC_SERVICE=http://127.0.0.1:<port>/doc-service/).
 * POST generate keeps the request it is sent as the document (JSON, <type>.json); POST upload keeps the base64
 * content of "data" (mime from its first bytes, <type>.<extension>); both answer {code: 200, uniqueId}, or
 * {code: 400} without a document. GET retrieve/<URL-encoded uniqueId> answers {base64, filename, mime, size}
 * (404 with an empty base64 for an unknown id).
 */
package standin.outside;

import io.vertx.core.json.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class DocService {
    private static final Map<String, JsonObject> DOCUMENTS = new ConcurrentHashMap<>();

    private DocService() {
    }

    static void start() {
        OutsideSystems.route("/doc-service", (path, headers, body) -> {
            if (path.startsWith("retrieve/")) {
                JsonObject doc = DOCUMENTS.get(URLDecoder.decode(path.substring(9), StandardCharsets.UTF_8));
                return doc == null ? new OutsideSystems.Reply(404, new JsonObject().put("base64", "").encode())
                        : OutsideSystems.Reply.ok(doc);
            }
            if (!path.equals("generate") && !path.equals("upload")) {
                return new OutsideSystems.Reply(404, "{}");
            }
            JsonObject request = body.isBlank() ? new JsonObject() : new JsonObject(body);
            String type = request.getString("type", "document");
            byte[] content;
            String name;
            String mime;
            if (path.equals("generate")) {
                content = body.getBytes(StandardCharsets.UTF_8);
                name = type + ".json";
                mime = "application/json";
            } else if (request.getValue("data") instanceof String data && !data.isEmpty()) {
                content = Base64.getMimeDecoder().decode(data.replaceFirst("^data:[^,]*,", ""));
                String[] kind = kind(content);
                name = type + "." + kind[0];
                mime = kind[1];
            } else {
                return new OutsideSystems.Reply(400, new JsonObject().put("code", 400).putNull("uniqueId").encode());
            }
            String uniqueId = UUID.randomUUID().toString();
            DOCUMENTS.put(uniqueId, new JsonObject().put("base64", Base64.getEncoder().encodeToString(content))
                    .put("filename", name).put("mime", mime).put("size", content.length));
            return OutsideSystems.Reply.ok(new JsonObject().put("code", 200).put("uniqueId", uniqueId));
        });
    }

    /** Extension and mime type from the first bytes. */
    private static String[] kind(byte[] content) {
        String start = new String(content, 0, Math.min(8, content.length), StandardCharsets.ISO_8859_1);
        if (start.startsWith("%PDF")) {
            return new String[] {"pdf", "application/pdf"};
        } else if (start.startsWith("\u0089PNG")) {
            return new String[] {"png", "image/png"};
        } else if (start.startsWith("\u00ff\u00d8")) {
            return new String[] {"jpg", "image/jpeg"};
        }
        return new String[] {"bin", "application/octet-stream"};
    }
}
