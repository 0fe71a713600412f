package id.co.galnotia.pmn;

import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Message;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import standin.Bus;

/** Messages sent on the bus as the HTTP listener sends them, for the job tests. */
public final class BusCalls {

    private BusCalls() {
    }

    public static Message<?> send(String operation, Object body, String token) {
        GenericMessage<Object> m = new GenericMessage<>(operation);
        m.setBodyAsString(body.toString());
        if (token != null) {
            m.addProperty("token", token);
        }
        return Bus.invoke(m);
    }

    /** The access token of a login through part 010's pmnLoginUser. */
    public static String login(String email, String password) {
        return login("pmnLoginUser", email, password);
    }

    /** The access token of a login operation of part 010 (pmnLoginUser, pmnApiGetToken). */
    public static String login(String operation, String email, String password) {
        Message<?> reply = send(operation, new JsonObject().put("email", email).put("password", password), null);
        return new JsonObject(reply.getBodyAsString()).getString("accessToken");
    }

    /** The rows of a statement run on the document store. */
    public static JsonArray query(String statement, JsonObject params) {
        return new JsonArray(send("queryEntityAlt", new JsonObject().put("query", statement).put("namedParams", params), null)
                .getBodyAsString());
    }

    /** The bodies of the requests the outside stand-ins received on the given path, oldest first. */
    public static JsonArray received(String path) throws Exception {
        String url = "http://127.0.0.1:" + System.getenv("PLATFORM_PORT") + "/standin/requests";
        String all = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        JsonArray found = new JsonArray();
        new JsonArray(all).stream().map(JsonObject.class::cast).filter(r -> path.equals(r.getString("path")))
                .forEach(r -> found.add(r.getValue("body")));
        return found;
    }
}
