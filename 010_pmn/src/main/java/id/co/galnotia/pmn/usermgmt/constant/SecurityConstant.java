/*
 * Enum giving each settings area a permission label such as "Settings:Role" and the operation
 * names that label grants, exposed through ISecurityConstant. The constructor stores both values
 * and the getters return them as stored. Some operation names appear under several areas, so one
 * operation can be reached through more than one permission.
 */
package id.co.galnotia.pmn.usermgmt.constant;

import com.prudential.platform.stream.compute.NonBlocking;

import id.co.galnotia.pmn.constant.ISecurityConstant;

public enum SecurityConstant implements ISecurityConstant {
    SETTINGS_ROLE("Settings:Role", new String[]{"pmnCreateUserRole", "pmnReadUserRole", "pmnFindUserRole", "pmnUpdateUserRole", "pmnUpdateUserRoles", "pmnDeleteUserRole", "pmnDeleteUserRoles"}),
    SETTINGS_GROUP("Settings:Group", new String[]{"pmnCreateUserGroup", "pmnReadUserGroup", "pmnFindUserGroup", "pmnUpdateUserGroup", "pmnUpdateUserGroups", "pmnDeleteUserGroup", "pmnDeleteUserGroups"}),
    /**
     * Besides its own division operations, this area also grants pmnReadUserGroup, the same name
     * SETTINGS_GROUP lists.
     */
    SETTINGS_DIVISION("Settings:Divisi", new String[]{"pmnCreateUserDivision", "pmnReadUserDivision", "pmnFindUserDivision", "pmnUpdateUserDivision", "pmnUpdateUserDivisions", "pmnDeleteUserDivision", "pmnDeleteUserDivisions", "pmnReadUserGroup"}),
    SETTINGS_USER("Settings:User", new String[]{"pmnCreateUser", "pmnReadUser", "pmnFindUser", "pmnUpdateUser", "pmnUpdateUsers", "pmnDeleteUser", "pmnDeleteUsers", "pmnLockUsers", "pmnResetPassword", "pmnForgotPassword", "pmnChangeEmail"}),
    /**
     * pmnResetPassword and pmnForgotPassword also appear under SETTINGS_USER and SETTINGS_GENERAL,
     * and pmnChangeEmail under SETTINGS_USER.
     */
    SETTINGS_PENDING("Settings:Pending", new String[]{"pmnReadPending", "pmnFindPending", "pmnActivatePending", "pmnResetPassword", "pmnForgotPassword", "pmnChangeEmail"}),
    SETTINGS_AUDITLOG("Settings:AuditLog", new String[]{"pmnFindAuditlog", "pmnReadAuditlog"}),
    SETTINGS_GENERAL("Settings:General", new String[]{"pmnGeneralRead", "pmnGeneralUpdate", "pmnResetPassword", "pmnForgotPassword"}),

    /**
     * The lone semicolon ends the constant list, so a new area can be added above it with a
     * trailing comma.
     */
    ;

    private String permission;
    private String[] operations;

    SecurityConstant(String permission, String[] operations) {
        this.permission = permission;
        this.operations = operations;
    }

    @Override
    public @NonBlocking String getPermission() {
        return permission;
    }

    @Override
    public void setPermission(String permission) {
        // Enum constants are single shared instances, so this setter changes the permission for
        // every holder of the constant for the rest of the run.
        this.permission = permission;
    }

    @Override
    public String[] getOperations() {
        // Returns the stored array itself, so changing an element changes the constant's
        // operations everywhere.
        return operations;
    }

    @Override
    public void setOperations(String[] operations) {
        this.operations = operations;
    }
}
