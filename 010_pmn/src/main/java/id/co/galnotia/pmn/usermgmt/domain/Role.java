/*
 * Holds a role's permission list as a Jackson bean and stores it under the role document type with
 * its audit fields stamped.
 */
package id.co.galnotia.pmn.usermgmt.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import id.co.galnotia.pmn.security.model.User;
import id.co.galnotia.pmn.usermgmt.constant.ApplicationConstant;
import id.co.galnotia.pmn.usermgmt.domain.base.AuditableModel;

import java.util.List;

/**
 * A PmnUserRole document: a named permission set.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Role extends AuditableModel {

    private List<String> permissions;

    public List<String> getPermissions() { return permissions; }
    public void setPermissions(List<String> permissions) { this.permissions = permissions; }

    /**
     * Calling it on a role read back with its id records an update, not a second creation.
     */
    public void save(User operateBy) {
        save(operateBy, ApplicationConstant.DOCTYPE_ROLE);
    }
}
