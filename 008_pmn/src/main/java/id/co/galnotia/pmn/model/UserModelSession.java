package id.co.galnotia.pmn.model;

import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** A user row of the session query, with the user's portal session ids. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserModelSession {
    private List<String> sessionId;
}
