/*
 * Holds one division's data as a bean that Jackson reads and writes, skipping unknown JSON
 * properties, and stores it under the division document type through the save it inherits, which
 * stamps the audit fields.
 */
package id.co.galnotia.pmn.usermgmt.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import id.co.galnotia.pmn.security.model.User;
import id.co.galnotia.pmn.usermgmt.constant.ApplicationConstant;
import id.co.galnotia.pmn.usermgmt.domain.base.AuditableModel;

import java.util.List;

/**
 * A PmnUserDivision document: a hospital's permission set for its CASUAL_ADMIN users; groupId is
 * the key of its PmnUserGroup.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Division extends AuditableModel {

    private List<String> permissions;
    private String menu;
    /**
     * The hospital is embedded as a whole {id, name} object, not held as a key like groupId.
     */
    private Hospital hospital;
    private String groupId;

    public List<String> getPermissions() { return permissions; }
    public void setPermissions(List<String> permissions) { this.permissions = permissions; }
    public String getMenu() { return menu; }
    public void setMenu(String menu) { this.menu = menu; }
    public Hospital getHospital() { return hospital; }
    public void setHospital(Hospital hospital) { this.hospital = hospital; }
    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }

    /**
     * operateBy must not be null: its email fills createdBy when the division has no id yet and
     * updatedBy when it has one, before the document is stored under DOCTYPE_DIVISION.
     */
    public void save(User operateBy) {
        save(operateBy, ApplicationConstant.DOCTYPE_DIVISION);
    }
}
