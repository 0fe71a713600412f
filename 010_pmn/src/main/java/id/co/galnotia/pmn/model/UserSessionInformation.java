package id.co.galnotia.pmn.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A row of the user-session queries: uuId is the PmnUser document key, sessions its sessionId list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserSessionInformation {

    private String uuId;
    private List<String> sessions;

    public String getUuId() { return uuId; }
    public void setUuId(String uuId) { this.uuId = uuId; }
    public List<String> getSessions() { return sessions; }
    public void setSessions(List<String> sessions) { this.sessions = sessions; }
}
