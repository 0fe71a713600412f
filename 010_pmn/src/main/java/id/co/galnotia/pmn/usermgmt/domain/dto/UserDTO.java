/*
 * Carries the user fields a request may set, with id from BaseModel; it has no passwd, salt or
 * session fields, so with ignoreUnknown a body cannot write the stored hash or sessions through
 * it. groupId, divisionId and role stay null when the body leaves them out.
 */
package id.co.galnotia.pmn.usermgmt.domain.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import id.co.galnotia.pmn.usermgmt.domain.Hospital;
import id.co.galnotia.pmn.usermgmt.domain.base.BaseModel;

/**
 * User create/update/delete body; id for existing users. encryptedPassword is the password to set
 * on create when the caller may choose one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserDTO extends BaseModel {

    private String name;
    private String email;
    private String phoneNumber;
    private Hospital hospital;
    private String groupId;
    private String divisionId;
    private String role;
    private String status;
    private String encryptedPassword;
    /**
     * A primitive, so a body that omits locked reads as false, the same as one that sends false.
     */
    private boolean locked;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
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
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getEncryptedPassword() { return encryptedPassword; }
    public void setEncryptedPassword(String encryptedPassword) { this.encryptedPassword = encryptedPassword; }
    public boolean isLocked() { return locked; }
    public void setLocked(boolean locked) { this.locked = locked; }
}
