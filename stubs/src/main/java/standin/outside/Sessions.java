/*
 * Stand-in for the portal's notification and session service reached through the bus: pmnNotifSubscribe opens a
 * session, pmnCheckSession and pmnNotifUnSubscribe check and end it, pmnNotifPush keeps notifications per session,
 * pmnCheckUsage counts a session's calls of an operation in an entry that lives ttl ms from its first call.
 */
package standin.outside;

import io.vertx.core.json.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class Sessions {
    private record Session(String email, String hospitalId, List<JsonObject> notifications) {
    }

    private record Usage(int countUsage, long created) {
    }

    private static final Map<String, Session> LIVE = new ConcurrentHashMap<>();
    private static final Map<String, Usage> USAGE = new ConcurrentHashMap<>();

    private Sessions() {
    }

    static void start() {
        OutsideSystems.serve("pmnNotifSubscribe", body -> {
            String sessionId = UUID.randomUUID().toString();
            LIVE.put(sessionId, new Session(body.getString("email"), body.getString("hospitalId"),
                    new CopyOnWriteArrayList<>()));
            return new JsonObject().put("sessionId", sessionId);
        });
        OutsideSystems.serve("pmnCheckSession", body -> status(LIVE.containsKey(id(body))));
        OutsideSystems.serve("pmnNotifUnSubscribe", body -> status(LIVE.remove(id(body)) != null));
        OutsideSystems.serve("pmnNotifPush", body -> {
            Session session = LIVE.get(id(body));
            if (session != null) {
                session.notifications().add(body);
            }
            return status(session != null);
        });
        OutsideSystems.serve("pmnCheckUsage", body -> {
            long now = System.currentTimeMillis();
            long ttl = body.getLong("ttl", 0L);
            Usage usage = USAGE.compute(id(body) + "::" + body.getString("operation"), (k, u) ->
                    u == null || now - u.created() >= ttl ? new Usage(1, now) : new Usage(u.countUsage() + 1, u.created()));
            return new JsonObject().put("countUsage", usage.countUsage()).put("created", usage.created());
        });
    }

    private static String id(JsonObject body) {
        return String.valueOf(body.getString("sessionId"));
    }

    private static JsonObject status(boolean ok) {
        return new JsonObject().put("STATUS", ok ? "OK" : "NO");
    }
}
