package id.co.galnotia.pmn;

import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Message;

import io.vertx.core.json.JsonObject;

import standin.Bus;

/** Sends a message on the stand-in bus as the HTTP listener does (body, and the token property when given). */
public final class BusClient {

    private BusClient() {
    }

    public static Message<?> send(String op, Object body, String token) {
        GenericMessage<Object> m = new GenericMessage<>(op);
        m.setBodyAsString(body.toString());
        if (token != null) {
            m.addProperty("token", token);
        }
        return Bus.invoke(m);
    }

    /** The access token of a login operation (pmnLoginUser, pmnApiGetToken). */
    public static String login(String op, String email, String password) {
        return new JsonObject(send(op, new JsonObject().put("email", email).put("password", password), null).getBodyAsString())
                .getString("accessToken");
    }
}
