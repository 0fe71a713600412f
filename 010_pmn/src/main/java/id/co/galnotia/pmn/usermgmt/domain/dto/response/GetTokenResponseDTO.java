/*
 * A bean with one property, so the reply serializes as a JSON object with the accessToken key that
 * BusCalls.login reads.
 */
package id.co.galnotia.pmn.usermgmt.domain.dto.response;

import java.io.Serializable;

/**
 * API-token reply: the access token only.
 */
public class GetTokenResponseDTO implements Serializable {

    private String accessToken;

    public String getAccessToken() { return accessToken; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
}
