/*
 * Binds the email and password of a login or token request; other body fields are ignored and a
 * missing one stays null, and BusCalls.login sends exactly these two keys.
 */
package id.co.galnotia.pmn.usermgmt.domain.dto.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Login and API-token body: email and password.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginRequestDTO {

    private String email;
    private String password;

    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
}
