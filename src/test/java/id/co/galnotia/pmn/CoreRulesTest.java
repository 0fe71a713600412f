/*
 * Checks three core rules against the running platform: permission checks in
 * StatelessMessageHandler, status filling in ResponseUtil, and the round trip of a JWT through
 * JwtUtil and PrincipalUtil. principal() builds the caller and withToken() sets the token property
 * the way BusCalls.send does. The permission test needs a live bus context and a session opened by
 * pmnNotifSubscribe.
 */
package id.co.galnotia.pmn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;
import com.prudential.platform.stream.env.Env;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.constant.LanguageCode;
import id.co.galnotia.pmn.exception.InvalidSignatureException;
import id.co.galnotia.pmn.exception.InvalidTokenException;
import id.co.galnotia.pmn.exception.TokenExpireException;
import id.co.galnotia.pmn.exception.UnAuthorizedException;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.JwtUtil;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.security.model.User;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Objects;

import org.junit.jupiter.api.Test;

class CoreRulesTest {

    /**
     * Builds a MASTER_ADMIN principal for user Pmn::User::1 whose permissions are the given names
     * in order; sessionId may be null, as the token test passes its session to createJWT
     * separately.
     */
    private static Principal principal(String sessionId, String... permissions) {
        Principal p = new Principal();
        User user = new User();
        user.setId("Pmn::User::1");
        user.setEmail("a@example.com");
        p.setUser(user);
        p.setSessionId(sessionId);
        p.setUserType("MASTER_ADMIN");
        p.setPermissions(Arrays.asList(permissions));
        return p;
    }

    /**
     * A message whose only property is token, null included, which is the property
     * tokenToPrincipal is handed here.
     */
    private static Message<?> withToken(String token) {
        GenericMessage<Object> m = new GenericMessage<>("op");
        m.addProperty("token", token);
        return m;
    }

    /** Grants an operation named like the permission it needs. */
    static class Handler extends StatelessMessageHandler {
        Handler() {
            super(true);
        }

        @Override
        public void setAllowedOperation(List<String> operations) {
            allowedOperations.addAll(operations);
        }

        @Override
        public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
            return m.reply();
        }

        @Override
        public void process(Message<?> reply, Message<?> source, StatelessFunction.Context inv) {
        }
    }

    @Test
    void checkPermissionsRefusesAnOperationNotGrantedAndADeadSession() throws Exception {
        // Fails at once with a NullPointerException when the platform environment is not started,
        // before any bus call.
        Objects.requireNonNull(Env.instance);
        StatelessFunction.Context inv = new StatelessFunction.BusContext();
        // Subscribing opens a real session, and the sessionId from its reply is what
        // checkPermissions will look up.
        Message<?> subscribe = inv.newMessage("pmnNotifSubscribe");
        subscribe.setBodyAsString(new JsonObject().put("email", "a@example.com").put("hospitalId", "H1").encode());
        String session = new JsonObject(inv.invoke(subscribe).getBodyAsString()).getString("sessionId");

        Handler handler = new Handler();
        handler.setOperation("pmnGranted");
        // Passes without an exception because the operation name equals a granted permission.
        handler.checkPermissions(principal(session, "pmnGranted"), inv);
        handler.setOperation("pmnOther");
        // The same principal is refused once the operation changes to a name it was not granted.
        assertThrows(UnAuthorizedException.class, () -> handler.checkPermissions(principal(session, "pmnGranted"), inv));
        // Restoring the granted operation first makes the next failure come from the unknown
        // session alone.
        handler.setOperation("pmnGranted");
        assertThrows(InvalidTokenException.class, () -> handler.checkPermissions(principal("no-such-session", "pmnGranted"), inv));
    }

    @Test
    void responseUtilKeepsAStatusMessageAlreadySetAndLooksUpAMissingOrDefaultOne() {
        Message<?> reply = new GenericMessage<>("op");
        reply.getStatus().setMessage("Mohon lengkapi field mandatory");
        ResponseUtil.set(reply, null, GeneralStatus.CLIENT_ERROR_MANDATORY_FIELD_NULL, LanguageCode.ID);
        assertEquals("Mohon lengkapi field mandatory", reply.getStatus().getMessage());
        // The message is kept, yet the code still comes from the status given: 1 for the
        // mandatory-field case.
        assertEquals(1, reply.getStatus().getCode());

        Message<?> fresh = new GenericMessage<>("op");
        // A reply with no message set gets the English text looked up for DATA_NOT_FOUND, together
        // with its short code.
        ResponseUtil.set(fresh, "{}", GeneralStatus.DATA_NOT_FOUND, LanguageCode.EN);
        assertEquals("Data not found", fresh.getStatus().getMessage());
        assertEquals("DATA_NOT_FOUND", fresh.getStatus().getShortCode());

        // Reusing the same reply shows that a looked-up message counts as a default and is
        // replaced: Data not found becomes Success.
        ResponseUtil.set(fresh, "{}", GeneralStatus.SUCCESS, LanguageCode.EN);
        assertEquals("Success", fresh.getStatus().getMessage());
    }

    @Test
    void aTokenComesBackAsTheSamePrincipalAndATamperedOrExpiredOneIsRefused() throws Exception {
        // The session S1 passed to createJWT, not the principal's null one, is what comes back in
        // the decoded principal.
        String token = JwtUtil.createJWT(60000L, "S1", principal(null, "Settings:User"));
        Principal p = PrincipalUtil.tokenToPrincipal(withToken(token));
        assertEquals("S1", p.getSessionId());
        assertEquals("Pmn::User::1", p.getUser().getId());
        assertEquals(List.of("Settings:User"), p.getPermissions());

        // A JWT is header.payload.signature; only the payload is altered and the old signature is
        // kept.
        String[] parts = token.split("\\.");
        String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)
                .replace("Settings:User", "Settings:Role");
        // Re-encodes as URL-safe base64 without padding, the form JWT segments use, so only the
        // signature check can reject it.
        String forged = parts[0] + "." + Base64.getUrlEncoder().withoutPadding()
                .encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + "." + parts[2];
        assertThrows(InvalidSignatureException.class, () -> PrincipalUtil.tokenToPrincipal(withToken(forged)));
        // A message carrying a null token is refused as invalid.
        assertThrows(InvalidTokenException.class, () -> PrincipalUtil.tokenToPrincipal(withToken(null)));
        // A negative lifetime gives a token already expired when created, so decoding it reports
        // expiry.
        String expired = JwtUtil.createJWT(-1000L, "S1", principal(null));
        assertThrows(TokenExpireException.class, () -> PrincipalUtil.tokenToPrincipal(withToken(expired)));
    }
}
