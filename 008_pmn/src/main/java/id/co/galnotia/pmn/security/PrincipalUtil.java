/*
 * Checks the token carried on a message and turns its claims into a Principal. Each kind of token
 * failure maps to its own CustomException.
 */
package id.co.galnotia.pmn.security;

import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Message;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.exception.InvalidSignatureException;
import id.co.galnotia.pmn.exception.InvalidTokenException;
import id.co.galnotia.pmn.exception.TokenExpireException;
import id.co.galnotia.pmn.security.model.Principal;

import io.jsonwebtoken.ExpiredJwtException;
import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.SignatureException;
import io.vertx.core.json.Json;

/**
 * Reads the principal from the access token in the message's "token" property.
 */
public class PrincipalUtil {

	public static Principal tokenToPrincipal(Message<?> m) throws CustomException {
		// Only a GenericMessage has the property map; any other Message type fails this cast.
		Object token = ((GenericMessage<?>) m).getProperty().get("token");
		if (token == null || token.toString().isEmpty()) {
			throw new InvalidTokenException();
		}
		try {
			// The claims are re-encoded as JSON and bound to Principal, whose ignoreUnknown drops
			// iat, exp and any other extra claim.
			return Json.decodeValue(Json.encode(JwtUtil.decodeJWT(token.toString())), Principal.class);
		} catch (ExpiredJwtException e) {
			throw new TokenExpireException();
		} catch (SignatureException e) {
			throw new InvalidSignatureException();
		} catch (JwtException | IllegalArgumentException e) {
			throw new InvalidTokenException();
		}
	}
}
