/*
 * Carries the editable division fields of a request body, with id coming from BaseModel; the class
 * has no audit fields, so ignoreUnknown drops any createdBy or updatedTime a caller sends.
 */
package id.co.galnotia.pmn.usermgmt.domain.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import id.co.galnotia.pmn.usermgmt.domain.Hospital;
import id.co.galnotia.pmn.usermgmt.domain.base.BaseModel;

import java.util.List;

/**
 * Division create/update/delete body; id (and type_ in the list update) for existing divisions.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DivisionDTO extends BaseModel {

    private String name;
    private List<String> permissions;
    /**
     * status is free text; nothing here checks its value.
     */
    private String status;
    private String menu;
    /**
     * Hospital is read as a nested {id, name} object; a bare string here would not bind.
     */
    private Hospital hospital;
    private String groupId;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<String> getPermissions() { return permissions; }
    public void setPermissions(List<String> permissions) { this.permissions = permissions; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMenu() { return menu; }
    public void setMenu(String menu) { this.menu = menu; }
    public Hospital getHospital() { return hospital; }
    public void setHospital(Hospital hospital) { this.hospital = hospital; }
    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
}
