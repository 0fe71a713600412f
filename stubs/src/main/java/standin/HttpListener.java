/*
 * Stand-in for the message platform's HTTP gateway: POST /{operation} or /{endpoint}/{operation}; the body is the
 * message body, headers token, locale, entity.id, entity.bucket, entity.type (EntityMessageSpec), event and instanceId
 * become message properties or workflow fields. The outside stand-ins add their own paths on the same listener.
 */
package standin;

import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Message;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import io.vertx.core.json.DecodeException;
import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public final class HttpListener {
    private static HttpServer server;

    private HttpListener() {
    }

    static synchronized void start() {
        String setting = System.getenv("PLATFORM_PORT");
        int port = setting == null || setting.isEmpty() ? 8080 : Integer.parseInt(setting);
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", HttpListener::operation);
        server.start();
    }

    public static int port() {
        return server.getAddress().getPort();
    }

    /** Adds a path of an outside stand-in. */
    public static synchronized void route(String pathPrefix, HttpHandler handler) {
        server.createContext(pathPrefix, handler);
    }

    public static String readBody(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    public static void answer(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void operation(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        if (!"POST".equals(exchange.getRequestMethod()) || path.length > 2 || path[0].isEmpty()) {
            answer(exchange, 404, "application/json", status(2, "NOT_FOUND", "POST /{operation} or /{endpoint}/{operation}"));
            return;
        }
        String endpoint = path.length == 2 ? path[0] : null;
        GenericMessage<Object> request = new GenericMessage<>(path[path.length - 1]);
        String body = readBody(exchange);
        request.setBodyAsString(body.isEmpty() ? null : body);
        for (String header : new String[] {"token", "locale", "entity.id", "entity.bucket", "entity.type"}) {
            String value = exchange.getRequestHeaders().getFirst(header);
            if (value != null) {
                request.addProperty(header, value);
            }
        }
        request.setEvent(exchange.getRequestHeaders().getFirst("event"));
        request.setInstanceId(exchange.getRequestHeaders().getFirst("instanceId"));
        Message<?> reply = Bus.invoke(endpoint, request);
        if (reply == null) {
            answer(exchange, 404, "application/json",
                    status(2, "NOT_FOUND", "no handler serves operation " + request.getOperation()));
            return;
        }
        JsonObject answer = new JsonObject().put("code", reply.getStatus().getCode())
                .put("shortCode", reply.getStatus().getShortCode()).put("message", reply.getStatus().getMessage());
        String replyBody = reply.getBodyAsString();
        try {
            answer.put("body", replyBody == null ? null : Json.decodeValue(replyBody));
        } catch (DecodeException e) {
            answer.put("body", replyBody);
        }
        String instanceId = ((GenericMessage<?>) reply).getInstanceId();
        if (instanceId != null) {
            answer.put("instanceId", instanceId);
        }
        answer(exchange, 200, "application/json", answer.encode());
    }

    private static String status(int code, String shortCode, String message) {
        return new JsonObject().put("code", code).put("shortCode", shortCode).put("message", message).encode();
    }
}
