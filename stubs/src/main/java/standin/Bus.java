/*
 * Stand-in for the message platform's bus: operation name to handler, in process. invoke delivers a message
 * synchronously to whatever serves its operation and returns the reply; nothing serving it gives null.
 */
package standin;

import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Message;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Bus {
    private static final Logger log = LoggerFactory.getLogger(Bus.class);

    /** What serves an operation: a registered handler, the store or a stand-in service. */
    @FunctionalInterface
    public interface Service {
        Message<?> serve(Message<?> request);
    }

    private record Route(String endpoint, boolean stateless, Service service) {
    }

    private static final Map<String, List<Route>> ROUTES = new ConcurrentHashMap<>();

    private Bus() {
    }

    public static void register(String endpoint, String operation, boolean stateless, Service service) {
        List<Route> routes = ROUTES.computeIfAbsent(operation, k -> new CopyOnWriteArrayList<>());
        routes.removeIf(r -> r.endpoint().equals(endpoint));
        routes.add(new Route(endpoint, stateless, service));
    }

    /** A stand-in service of the environment itself (store, outside systems). */
    public static void register(String operation, Service service) {
        register("standin", operation, true, service);
    }

    public static Message<?> invoke(Message<?> request) {
        return invoke(null, request);
    }

    /** Delivers to the endpoint named (or, when null, the first stateless one serving the operation). */
    public static Message<?> invoke(String endpoint, Message<?> request) {
        Route route = find(endpoint, request.getOperation());
        if (route == null) {
            log.warn("no handler serves operation {}{}", request.getOperation(),
                    endpoint == null ? "" : " on endpoint " + endpoint);
            return null;
        }
        try {
            return route.service().serve(request);
        } catch (RuntimeException e) {
            log.error("operation {} failed", request.getOperation(), e);
            GenericMessage<?> reply = (GenericMessage<?>) request.reply();
            reply.getStatus().setCode(2);
            reply.getStatus().setShortCode("SERVER_ERROR");
            reply.getStatus().setMessage(String.valueOf(e));
            return reply;
        }
    }

    private static Route find(String endpoint, String operation) {
        List<Route> routes = ROUTES.get(operation);
        if (routes == null || routes.isEmpty()) {
            return null;
        }
        for (Route r : routes) {
            if (endpoint == null ? r.stateless() : r.endpoint().equals(endpoint)) {
                return r;
            }
        }
        return endpoint == null ? routes.get(0) : null;
    }
}
