/*
 * Holds a user account as a Jackson bean that writes no null field and ignores unknown ones on
 * read; save stamps the audit fields from the operator and stores it under the user document type.
 * Because only nulls are left out, a groupId, divisionId or role set to an empty string is still
 * written and no longer counts as missing.
 */
package id.co.galnotia.pmn.usermgmt.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import id.co.galnotia.pmn.usermgmt.constant.ApplicationConstant;
import id.co.galnotia.pmn.usermgmt.domain.base.AuditableModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A PmnUser document. passwd is EncryptorMD5.getSecurePassword(password, salt). A user with a
 * divisionId is a CASUAL_ADMIN, with a groupId a WEB_ADMIN, else SUPER_ADMIN or (masterAdmin)
 * MASTER_ADMIN. Null fields are left out of the document, as the queries test groupId, divisionId
 * and role with IS MISSING.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class User extends AuditableModel {

    private String email;
    private String oldEmail;
    private String phoneNumber;
    private Hospital hospital;
    private String groupId;
    private String divisionId;
    private String role;
    /**
     * The stored hash only matches a typed password hashed again with the salt kept next to it, so
     * the two must change together.
     */
    private String passwd;
    private String salt;
    /**
     * A primitive, so NON_NULL never drops it and a new user is written with loginAttempt 0.
     */
    private int loginAttempt;
    /**
     * These flags are primitives as well and are always written, false unless set.
     */
    private boolean locked;
    private boolean verified;
    private boolean masterAdmin;
    private boolean apiClient;
    private String lastLogin;
    /**
     * Null, and so absent from the document, until a list is set.
     */
    private List<String> historyPassword;
    /**
     * Starts as an empty list rather than null, so a new user is written with sessionId [] and
     * getSessionId() can be added to at once; setSessionId(null) drops the field again.
     */
    private List<String> sessionId = new ArrayList<>();

    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getOldEmail() { return oldEmail; }
    public void setOldEmail(String oldEmail) { this.oldEmail = oldEmail; }
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
    public Hospital getHospital() { return hospital; }
    public void setHospital(Hospital hospital) { this.hospital = hospital; }
    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
    public String getDivisionId() { return divisionId; }
    public void setDivisionId(String divisionId) { this.divisionId = divisionId; }
    public String getRole() { return role; }
    public void setRole(String role) { this.role = role; }
    public String getPasswd() { return passwd; }
    public void setPasswd(String passwd) { this.passwd = passwd; }
    public String getSalt() { return salt; }
    public void setSalt(String salt) { this.salt = salt; }
    public int getLoginAttempt() { return loginAttempt; }
    public void setLoginAttempt(int loginAttempt) { this.loginAttempt = loginAttempt; }
    public boolean isLocked() { return locked; }
    public void setLocked(boolean locked) { this.locked = locked; }
    public boolean isVerified() { return verified; }
    public void setVerified(boolean verified) { this.verified = verified; }
    public boolean isMasterAdmin() { return masterAdmin; }
    public void setMasterAdmin(boolean masterAdmin) { this.masterAdmin = masterAdmin; }
    public boolean isApiClient() { return apiClient; }
    public void setApiClient(boolean apiClient) { this.apiClient = apiClient; }
    public String getLastLogin() { return lastLogin; }
    public void setLastLogin(String lastLogin) { this.lastLogin = lastLogin; }
    public List<String> getHistoryPassword() { return historyPassword; }
    public void setHistoryPassword(List<String> historyPassword) { this.historyPassword = historyPassword; }
    public List<String> getSessionId() { return sessionId; }
    public void setSessionId(List<String> sessionId) { this.sessionId = sessionId; }

    /**
     * Names the security-model User in full because this class's own name hides it; operateBy must
     * be non-null, as its email is read on both the create and update paths.
     */
    public void save(id.co.galnotia.pmn.security.model.User operateBy) {
        save(operateBy, ApplicationConstant.DOCTYPE_USER);
    }
}
