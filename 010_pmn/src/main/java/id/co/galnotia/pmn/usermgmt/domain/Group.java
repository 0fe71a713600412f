/*
 * Holds one group's permissions, menu and role key as a Jackson bean that ignores unknown
 * properties; save stamps the audit fields from the operator and stores it under the group
 * document type.
 */
package id.co.galnotia.pmn.usermgmt.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import id.co.galnotia.pmn.security.model.User;
import id.co.galnotia.pmn.usermgmt.constant.ApplicationConstant;
import id.co.galnotia.pmn.usermgmt.domain.base.AuditableModel;

import java.util.List;

/**
 * A PmnUserGroup document; roleId is the key of its PmnUserRole.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Group extends AuditableModel {

    private List<String> permissions;
    private String menu;
    private String roleId;

    public List<String> getPermissions() { return permissions; }
    public void setPermissions(List<String> permissions) { this.permissions = permissions; }
    public String getMenu() { return menu; }
    public void setMenu(String menu) { this.menu = menu; }
    public String getRoleId() { return roleId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }

    /**
     * A group without an id is stamped as created and one with an id as updated; operateBy must be
     * non-null either way.
     */
    public void save(User operateBy) {
        save(operateBy, ApplicationConstant.DOCTYPE_GROUP);
    }
}
