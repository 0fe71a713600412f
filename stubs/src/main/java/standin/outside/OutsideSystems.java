/*
 * Starts the stand-ins of the outside systems the jobs call (each class of this package says what it stands in
 * for) and keeps what they receive: one list, served at GET /standin/requests as a JSON array of
 * {path or operation, headers, body}. Their own seed documents are in bucket StandIn of the document store
 * (seed file stubs/data/standin.json).
 */
package standin.outside;

import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Message;
import com.sun.net.httpserver.Headers;

import io.vertx.core.json.DecodeException;
import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.UnaryOperator;

import standin.Bus;
import standin.HttpListener;
import standin.store.DocumentStore;

public final class OutsideSystems {
    private static final List<JsonObject> RECEIVED = new CopyOnWriteArrayList<>();

    /** What an HTTP stand-in answers: a status and a JSON body. */
    record Reply(int status, String body) {
        static Reply ok(Object body) {
            return new Reply(200, Json.encode(body));
        }
    }

    @FunctionalInterface
    interface Handler {
        /** path: the rest of the request path after the prefix, without its leading "/". */
        Reply handle(String path, Headers headers, String body) throws Exception;
    }

    private OutsideSystems() {
    }

    public static void start() {
        HttpListener.route("/standin/requests", exchange -> HttpListener.answer(exchange, 200, "application/json",
                new JsonArray(new ArrayList<>(RECEIVED)).encode()));
        Sessions.start();
        Bpm.start();
        TpaGateway.start();
        CuApiLayer.start();
        HospitalApi.start();
        DocService.start();
        Ldap.start();
    }

    /** Adds HTTP paths under prefix; a request that cannot be read (bad JSON) gets 400. */
    static void route(String prefix, Handler handler) {
        HttpListener.route(prefix, exchange -> {
            String body = HttpListener.readBody(exchange);
            String path = exchange.getRequestURI().getRawPath();
            JsonObject headers = new JsonObject();
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name, String.join(",", values)));
            keep("path", path, headers, body);
            Reply reply;
            try {
                reply = handler.handle(path.substring(prefix.length()).replaceFirst("^/", ""),
                        exchange.getRequestHeaders(), body);
            } catch (Exception e) {
                reply = new Reply(400, new JsonObject().put("message", String.valueOf(e.getMessage())).encode());
            }
            HttpListener.answer(exchange, reply.status(), "application/json", reply.body());
        });
    }

    /** Serves a bus operation: JSON object in, JSON object out, status code 0. */
    static void serve(String operation, UnaryOperator<JsonObject> service) {
        Bus.register(operation, request -> {
            JsonObject properties = new JsonObject();
            if (request instanceof GenericMessage<?> message) {
                message.getProperty().forEach((k, v) -> properties.put(k, String.valueOf(v)));
            }
            keep("operation", operation, properties, request.getBodyAsString());
            Message<?> reply = request.reply();
            reply.getStatus().setCode(0);
            reply.setBodyAsString(service.apply(new JsonObject(request.getBodyAsString())).encode());
            return reply;
        });
    }

    private static void keep(String kind, String name, JsonObject headers, String body) {
        Object content = body;
        try {
            content = body == null || body.isEmpty() ? null : Json.decodeValue(body);
        } catch (DecodeException e) {
            // kept as text
        }
        RECEIVED.add(new JsonObject().put(kind, name).put("headers", headers).put("body", content));
    }

    /** A seed document of the stand-ins (bucket StandIn of the store); empty when there is none. */
    static JsonObject seed(String id) {
        JsonObject doc = DocumentStore.get("StandIn", id);
        return doc == null ? new JsonObject() : doc;
    }
}
