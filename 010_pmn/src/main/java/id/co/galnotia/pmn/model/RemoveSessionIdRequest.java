package id.co.galnotia.pmn.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Body of pmnRemoveSessionIdUser: the user's email and the session to drop.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RemoveSessionIdRequest {

    private String email;
    private String sessionId;

    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
}
