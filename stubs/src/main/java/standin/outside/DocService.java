/*
 * Stand-in for the document service, mounted at /doc-service (DOC_SERVICE=http://127.0.0.1:<port>/doc-service/).
 * POST generate makes a PDF (Apache PDFBox) of the request it is sent: its type, then each field of its references and
 * data as "path: value" lines, page after page (<type>.pdf); POST upload keeps the base64
 * content of "data" (mime from its first bytes, <type>.<extension>); both answer {code: 200, uniqueId}, or
 * {code: 400} without a document. GET retrieve/<URL-encoded uniqueId> answers {base64, filename, mime, size}
 * (404 with an empty base64 for an unknown id).
 */
package standin.outside;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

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
                List<String> lines = new ArrayList<>();
                lines(lines, "references", request.getValue("references"));
                lines(lines, "data", request.getValue("data"));
                content = pdf(type, lines);
                name = type + ".pdf";
                mime = "application/pdf";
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

    /** The leaves of a JSON value as "path: value" lines. */
    private static void lines(List<String> out, String path, Object value) {
        if (value instanceof JsonObject o) {
            o.forEach(e -> lines(out, path + "." + e.getKey(), e.getValue()));
        } else if (value instanceof JsonArray a) {
            for (int i = 0; i < a.size(); i++) {
                lines(out, path + "[" + i + "]", a.getValue(i));
            }
        } else if (value != null) {
            out.add(path + ": " + value);
        }
    }

    /** A PDF with the title and the lines, in Helvetica, as many A4 pages as they need. */
    private static byte[] pdf(String title, List<String> lines) throws IOException {
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            List<String> all = new ArrayList<>(List.of(title, ""));
            all.addAll(lines);
            for (int start = 0; start < all.size(); start += 60) {
                PDPage page = new PDPage(PDRectangle.A4);
                doc.addPage(page);
                try (PDPageContentStream text = new PDPageContentStream(doc, page)) {
                    text.beginText();
                    text.setFont(PDType1Font.HELVETICA, 9);
                    text.setLeading(12);
                    text.newLineAtOffset(40, 800);
                    for (String line : all.subList(start, Math.min(all.size(), start + 60))) {
                        // the standard 14 fonts know WinAnsi only; other characters become '?'
                        text.showText(line.replaceAll("[^\\x20-\\x7E\\xA0-\\xFF]", "?"));
                        text.newLine();
                    }
                    text.endText();
                }
            }
            doc.save(out);
            return out.toByteArray();
        }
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
