/*
 * Carries a role's name, permissions and status from a request body, with id inherited from
 * BaseModel; fields absent from the body stay null, so the required-on-create rule is not enforced
 * by this class.
 */
package id.co.galnotia.pmn.usermgmt.domain.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import id.co.galnotia.pmn.usermgmt.domain.base.BaseModel;

import java.util.List;

/**
 * Role create/update body: name and permissions are required on create; id on update.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RoleDTO extends BaseModel {

    private String name;
    private List<String> permissions;
    private String status;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<String> getPermissions() { return permissions; }
    public void setPermissions(List<String> permissions) { this.permissions = permissions; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
}
