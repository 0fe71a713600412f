package id.co.galnotia.pmn.security.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Who sends a message: the user, the entity, the user type, the permissions and the session, as carried by
 * the access token. Read from a user row or from token claims, so unknown fields are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Principal {
	private String sessionId;
	private User user;
	private Entity entity;
	private String userType;
	private List<String> permissions;

	public String getSessionId() { return sessionId; }
	public void setSessionId(String sessionId) { this.sessionId = sessionId; }
	public User getUser() { return user; }
	public void setUser(User user) { this.user = user; }
	public Entity getEntity() { return entity; }
	public void setEntity(Entity entity) { this.entity = entity; }
	public String getUserType() { return userType; }
	public void setUserType(String userType) { this.userType = userType; }
	public List<String> getPermissions() { return permissions; }
	public void setPermissions(List<String> permissions) { this.permissions = permissions; }
}
