/*
 * Carries a group's name, permissions, menu, role key and status from a request body; unknown
 * properties are skipped and any field absent from the body stays null.
 */
package id.co.galnotia.pmn.usermgmt.domain.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import id.co.galnotia.pmn.usermgmt.domain.base.BaseModel;

import java.util.List;

/**
 * Group create/update body; id on update.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupDTO extends BaseModel {

    private String name;
    private List<String> permissions;
    private String menu;
    /**
     * roleId is the key of a role, given as text; this class does not check that the role exists.
     */
    private String roleId;
    private String status;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<String> getPermissions() { return permissions; }
    public void setPermissions(List<String> permissions) { this.permissions = permissions; }
    public String getMenu() { return menu; }
    public void setMenu(String menu) { this.menu = menu; }
    public String getRoleId() { return roleId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
}
