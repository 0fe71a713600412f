package id.co.galnotia.pmn.security;

import id.co.galnotia.pmn.security.model.Principal;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.vertx.core.json.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * Issues and reads the signed tokens (HS256). The signing key comes from the setting JWT_SIGNING_KEY.
 */
public class JwtUtil {

	private static byte[] signingKey() {
		String key = System.getenv("JWT_SIGNING_KEY");
		if (key == null || key.isEmpty()) {
			throw new IllegalStateException("JWT_SIGNING_KEY is not set");
		}
		return key.getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * The claims are the principal's fields plus sessionId; the token expires ttlMillis from now.
	 */
	public static String createJWT(long ttlMillis, String sessionId, Principal principal) {
		long now = System.currentTimeMillis();
		JsonObject claims = JsonObject.mapFrom(principal).put("sessionId", sessionId);
		return Jwts.builder().setClaims(claims.getMap()).setIssuedAt(new Date(now))
				.setExpiration(new Date(now + ttlMillis)).signWith(SignatureAlgorithm.HS256, signingKey()).compact();
	}

	/**
	 * Throws io.jsonwebtoken's ExpiredJwtException, SignatureException or MalformedJwtException for a token
	 * that is expired, tampered or not a token.
	 */
	public static Claims decodeJWT(String jwt) {
		return Jwts.parser().setSigningKey(signingKey()).parseClaimsJws(jwt).getBody();
	}
}
