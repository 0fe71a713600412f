/*
 * Request body carrying a single user password string; Jackson binds it and ignores any other JSON
 * properties sent with it.
 */
package id.co.galnotia.pmn.usermgmt.domain.dto.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfirmPassword {
    private String passwordUser;

    public String getPasswordUser() {
        return passwordUser;
    }

    public void setPasswordUser(String passwordUser) {
        this.passwordUser = passwordUser;
    }
}
